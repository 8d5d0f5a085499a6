/*
 * Cancels a piece's help record. repeal checks pdaHelpWorkData for the number, then calls
 * postHelpWork with 1 and the unloading type. On success it marks the record cancelled locally and
 * counts the repeal. showRows lists every help record with its status.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.contre.adapter.TextRowAdapter;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.station.apitools.CheckHelpWorkUtils;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * 撤销协助: cancels the team's help record of a piece (pdaHelpWorkData).
 */
public class RepealHelpActivity extends RepealBaseActivity {
    /**
     * This is a RecyclerView, so it needs the layout manager set in onCreate.
     */
    RecyclerView lvInfoList;

    private TextRowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeal_help);
        ButterKnife.bind(this);
        titleText.setText("撤销协助");
        rightBtn.setVisibility(View.GONE);
        adapter = new TextRowAdapter(rows);
        lvInfoList.setLayoutManager(new LinearLayoutManager(this));
        lvInfoList.setAdapter(adapter);
    }

    @Override
    void showRows() {
        rows.clear();
        for (JSONObject row : PdaCarOperationDB.selectHelpWork()) {
            // A status of "1" shows as cancelled, any other value as help. Cancelled records stay
            // in the list.
            rows.add(row.optString("ewbNum") + "  " + ("1".equals(row.optString("status")) ? "已撤销" : "协助") + "  " + row.optString("saveTime"));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    void repeal(final String hewbNo) {
        // The local check comes first, so a number without a help record is refused without a
        // request.
        if (!PdaCarOperationDB.hasHelpWork(hewbNo)) {
            ToastUtil.showToastAndSuond(this, "没有该单号的协助记录");
            return;
        }
        CheckHelpWorkUtils.getInstance().postHelpWork(hewbNo, 1, PdaCarOperationDB.UNLOADING, "", "", "", this, (flag, msg) -> {
            // On success the local record is cancelled. An empty message falls back to the default
            // success text.
            if (flag) {
                PdaCarOperationDB.cancelHelpWork(hewbNo);
                repealed(msg.isEmpty() ? "撤销成功" : msg);
            } else {
                // On failure nothing local changes. An empty message is shown as the site not
                // recording help.
                ToastUtil.showToastAndSuond(this, msg.isEmpty() ? "本站点不记录协助" : msg);
            }
        });
    }
}
