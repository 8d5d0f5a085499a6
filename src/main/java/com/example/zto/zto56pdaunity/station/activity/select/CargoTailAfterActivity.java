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
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        if (ewbNo != null && !"".equals(ewbNo)) {
            onScan(ewbNo);
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        etBillNumber.setText(result);
        if (!RegexTool.isMasterBill(result, this) && !RegexTool.isSonBill(result, this)) {
            ToastUtil.showToastAndSuond(this, "请输入有效单号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject root = new JSONObject();
            root.put("ewbNo", result);
            String source = root.toString() + Common.ztoKey;
            map.put("param", root.toString());
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(source.getBytes())).trim());
            map.put("service_code", "QUERY_EWB_TRACE");
        } catch (Exception e) {
            Log.e("CargoTailAfterActivity.onScan" + e);
            ToastUtil.showToastAndSuond(this, "QUERY_EWB_TRACE参数异常,请联系管理员");
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToastAndSuond(CargoTailAfterActivity.this, "服务器或网络错误，请联系管理员");
            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject dataRoot = new JSONObject(json);
                    traces.clear();
                    if (dataRoot.getBoolean("status")) {
                        JSONArray date = dataRoot.getJSONArray("date");
                        for (int i = 0; i < date.length(); i++) {
                            JSONObject trace = date.getJSONObject(i);
                            traces.add(trace.getString("scanTime") + "  " + trace.getString("siteName") + "\n" + trace.getString("desc"));
                        }
                    } else {
                        ToastUtil.showToastAndSuond(CargoTailAfterActivity.this, dataRoot.getString("errMessage"));
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("CargoTailAfterActivity.onScan" + e);
                    ToastUtil.showToastAndSuond(CargoTailAfterActivity.this, "运单跟踪解析失败");
                }
            }
        });
    }
}
