/*
 * Marks temporarily loaded parcels of the current site for repeal and then submits them all
 * together. Rows come from temporaryLoadlingData with uploadState other than '3'. Marking sets a
 * row's state to "2" in the local database. The list and the two counters are always rebuilt from
 * a fresh query, not kept in memory. The finish button passes the same pending rows to
 * TemporaryStorageActivity.postState, and its callback closes the screen.
 */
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
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 暂存装车撤销: temporarily loaded parcels (temporaryLoadlingData) are marked, then repealed
 * together.
 */
public class CenterTemporaryLoadingRepealActivity extends BaseActivity {
    TextView rightBtn;
    TextView titleText;
    EditText etBill;
    RecyclerView rvBillInfo;
    TextView tvBillNumCount;
    TextView tvRepealNumCount;

    private final List<String> rows = new ArrayList<>();
    private TextRowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_temporary_loading_repeal);
        ButterKnife.bind(this);
        titleText.setText("暂存装车撤销");
        rightBtn.setVisibility(View.GONE);
        adapter = new TextRowAdapter(rows);
        rvBillInfo.setLayoutManager(new LinearLayoutManager(this));
        rvBillInfo.setAdapter(adapter);
        refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_bill_ok:
                mark(etBill.getText().toString().trim());
                break;
            case R.id.btn_accomplish:
                // Passes the pending rows, the marker state "2", the message for an empty
                // selection, the request name and "3" to the shared postState helper; the lambda
                // shows the success toast and closes the screen.
                TemporaryStorageActivity.postState(this, pending(), "2", "请先扫描要撤销的单号", "REPEAL_TEMPORARY_LOADING", null, "3", () -> {
                    ToastUtil.showToast(this, "撤销成功");
                    finish();
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // The scan is shown in the input box before marking; a successful mark clears it again.
        etBill.setText(result);
        mark(result);
    }

    /**
     * Returns both unmarked rows and rows already marked "2", in insertion order by Id; rows in
     * state '3' are left out.
     */
    private List<JSONObject> pending() {
        return PdaCarOperationDB.select("select * from temporaryLoadlingData where siteId=? and uploadState<>'3' order by Id",
                PrefTool.getString(this, "siteId", ""));
    }

    /**
     * The first pending row whose hewbNo matches decides the result. A row already in "2" is
     * refused, and a number whose only rows are in state '3' gets the "not in details" message. An
     * empty number never reaches the database.
     */
    private void mark(String hewbNo) {
        if (hewbNo.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请输入或扫描单号");
            return;
        }
        for (JSONObject row : pending()) {
            if (hewbNo.equals(row.optString("hewbNo"))) {
                if ("2".equals(row.optString("uploadState"))) {
                    ToastUtil.showToastAndSuond(this, "该单号已撤销");
                    return;
                }
                PdaCarOperationDB.setTemporaryState(hewbNo, "2");
                etBill.setText("");
                refresh();
                return;
            }
        }
        ToastUtil.showToastAndSuond(this, "该单号不在暂存装车明细中");
    }

    /**
     * Rebuilds the list text and counters from the database. For example, 5 pending rows with 2 in
     * state "2" show a total of 5, a repeal count of 2, and "  撤销" after those two numbers.
     */
    private void refresh() {
        int repealed = 0;
        rows.clear();
        List<JSONObject> all = pending();
        for (JSONObject row : all) {
            boolean marked = "2".equals(row.optString("uploadState"));
            repealed += marked ? 1 : 0;
            rows.add(row.optString("hewbNo") + (marked ? "  撤销" : ""));
        }
        adapter.notifyDataSetChanged();
        tvBillNumCount.setText(String.valueOf(all.size()));
        tvRepealNumCount.setText(String.valueOf(repealed));
    }
}
