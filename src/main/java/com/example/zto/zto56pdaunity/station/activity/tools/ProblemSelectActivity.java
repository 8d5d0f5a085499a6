/*
 * Looks up the problem records of one waybill. The number comes either from the text field and the
 * query button, or from a scan, which also fills the field. queryProblem checks for an empty or
 * malformed number and reduces a sub bill to its master the same way KeepScanActivity.mainBill
 * does. It then posts QUERY_PROBLEM_EWB, and LeakageSelectActivity.showRows renders the reply into
 * this adapter, with its own text for the no-records case.
 */
package com.example.zto.zto56pdaunity.station.activity.tools;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.business.LeakageSelectActivity;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 问题件查询: the problem records of a waybill.
 */
public class ProblemSelectActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    RecyclerView rvProblemInfo;
    EditText etBillNumber;

    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_select);
        ButterKnife.bind(this);
        titleText.setText("问题件查询");
        // Four columns: problem type and description, registering site and person, register time,
        // and deal status. optString gives "" for a missing key, so absent fields show blank
        // rather than failing.
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_station_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_row_one, item.optString("problemTypeName") + "\n" + item.optString("problemDesc"))
                        .setText(R.id.tv_row_two, item.optString("registerSiteName") + "\n" + item.optString("registerBy"))
                        .setText(R.id.tv_row_three, item.optString("registerTime"))
                        .setText(R.id.tv_row_four, item.optString("dealStatus"));
            }
        };
        rvProblemInfo.setLayoutManager(new LinearLayoutManager(this));
        rvProblemInfo.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_select_problem:
                // The typed number is trimmed before the query, while a scanned one is passed as
                // received.
                queryProblem(etBillNumber.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // The field is filled first, so the scanned number stays visible and a later button press
        // repeats the same query.
        etBillNumber.setText(result);
        queryProblem(result);
    }

    private void queryProblem(String billNumber) {
        // An empty number stops here with its own message, before the format check would reject
        // it.
        if ("".equals(billNumber)) {
            ToastUtil.showToastAndSuond(this, "请输入单号");
            return;
        }
        // Same test as for scanning: a sub bill or a master bill by RegexTool, with the sub-bill
        // result reused for the reduction below.
        boolean isSon = RegexTool.isSonBill(billNumber, this);
        if (!isSon && !RegexTool.isMasterBill(billNumber, this)) {
            ToastUtil.showToastAndSuond(this, "请输入正确的单号");
            return;
        }
        // A sub bill is sent as its master by dropping its last 8 characters, so every sub bill of
        // one waybill returns the same records.
        BackgroundRequest.postAsUser(this, "QUERY_PROBLEM_EWB", BackgroundRequest.param("ewbNo",
                isSon ? billNumber.substring(0, billNumber.length() - 8) : billNumber), reply -> LeakageSelectActivity.showRows(this, adapter, reply, "该运单没有问题件记录"));
    }
}
