package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.adapter.TextRowAdapter;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.station.apitools.CheckHelpWorkUtils;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 撤销协助: cancels the team's help record of a piece (pdaHelpWorkData).
 */
public class RepealHelpActivity extends BaseActivity {
    TextView rightBtn;
    TextView titleText;
    RecyclerView lvInfoList;
    TextView tvRepealCount;
    EditText etBillNum;

    private int repealCount = 0;
    private final List<String> rows = new ArrayList<>();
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_confirm:
                repeal(etBillNum.getText().toString().trim());
                break;
            case R.id.btn_query_miss_ewb_no:
                showRecords();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        etBillNum.setText(result);
        repeal(result);
    }

    private void showRecords() {
        rows.clear();
        for (JSONObject row : PdaCarOperationDB.selectHelpWork()) {
            rows.add(row.optString("ewbNum") + "  " + ("1".equals(row.optString("status")) ? "已撤销" : "协助") + "  " + row.optString("saveTime"));
        }
        adapter.notifyDataSetChanged();
    }

    private void repeal(final String hewbNo) {
        if (hewbNo.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请输入或扫描单号");
            return;
        }
        if (!PdaCarOperationDB.hasHelpWork(hewbNo)) {
            ToastUtil.showToastAndSuond(this, "没有该单号的协助记录");
            return;
        }
        CheckHelpWorkUtils.getInstance().postHelpWork(hewbNo, 1, PdaCarOperationDB.UNLOADING, "", "", "", this, (flag, msg) -> {
            if (flag) {
                PdaCarOperationDB.cancelHelpWork(hewbNo);
                repealCount++;
                tvRepealCount.setText(String.valueOf(repealCount));
                etBillNum.setText("");
                ToastUtil.showToast(this, msg.isEmpty() ? "撤销成功" : msg);
                showRecords();
            } else {
                ToastUtil.showToastAndSuond(this, msg.isEmpty() ? "本站点不记录协助" : msg);
            }
        });
    }
}
