/*
 * Looks up a waybill's trace. A typed number goes through the same onScan path as a scanner read,
 * and an "ewbNo" extra starts a query at once. onScan writes the number into the input, checks its
 * format and then posts QUERY_EWB_TRACE. Each trace entry becomes one row of time, site and
 * description, in the order the reply gives.
 */
package com.example.zto.zto56pdaunity.station.activity.select;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 运单跟踪: the trace of a scanned or typed waybill (or of the extra "ewbNo"), oldest first.
 */
public class CargoTailAfterActivity extends BaseActivity {
    private ClearEditText etBillNumber;
    private final List<String> traces = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargo_tail_after);
        ((TextView) findViewById(R.id.title_text)).setText("运单跟踪");
        findViewById(R.id.right_title_button).setVisibility(View.INVISIBLE);
        findViewById(R.id.left_title_button).setOnClickListener(v -> finish());
        etBillNumber = findViewById(R.id.et_bill_number);
        // The query button passes the trimmed text through onScan, so typed and scanned numbers
        // get the same check.
        findViewById(R.id.btn_query_billnum).setOnClickListener(v -> onScan(etBillNumber.getText().toString().trim()));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_info, traces) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_info, item);
            }
        };
        RecyclerView rvTrace = findViewById(R.id.rv_trace);
        rvTrace.setLayoutManager(new LinearLayoutManager(this));
        rvTrace.setAdapter(adapter);
        String ewbNo = getIntent().getStringExtra("ewbNo");
        // Skips the automatic query when the extra is absent or empty.
        if (ewbNo != null && !"".equals(ewbNo)) {
            onScan(ewbNo);
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // The number is shown even when it is then rejected, so the user can see and correct what
        // was read.
        etBillNumber.setText(result);
        if (!RegexTool.isMasterBill(result, this) && !RegexTool.isSonBill(result, this)) {
            ToastUtil.showToastAndSuond(this, "请输入有效单号");
            return;
        }
        BackgroundRequest.post(this, "QUERY_EWB_TRACE", BackgroundRequest.param("ewbNo", result), dataRoot -> {
            // The old rows are cleared only when a reply arrives, so a rejected number leaves the
            // previous trace on screen.
            traces.clear();
            JSONArray date = dataRoot.getJSONArray("date");
            for (int i = 0; i < date.length(); i++) {
                JSONObject trace = date.getJSONObject(i);
                // Uses getString rather than optString, so each entry is expected to carry
                // scanTime, siteName and desc.
                traces.add(trace.getString("scanTime") + "  " + trace.getString("siteName") + "\n" + trace.getString("desc"));
            }
            adapter.notifyDataSetChanged();
        }, (message, e) -> {
            // A null exception means the server refused the query, which clears the list; when
            // there is an exception the previous trace stays and only the message is shown.
            if (e == null) {
                traces.clear();
                adapter.notifyDataSetChanged();
            }
            ToastUtil.showToastAndSuond(this, message);
        });
    }
}
