package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单地址: looks up a waybill's receiver, address and delivering site.
 */
public class OrderAddressActivity extends BaseActivity {

    TextView rightBtn;
    TextView titleText;
    RecyclerView rvScanInfo;
    EditText etBillNum;

    private final List<JSONObject> addresses = new ArrayList<>();
    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_address);
        ButterKnife.bind(this);
        titleText.setText("订单地址");
        rightBtn.setVisibility(View.INVISIBLE);
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_order_address, addresses) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_order_bill, item.optString("ewbNo"))
                        .setText(R.id.tv_order_receiver, item.optString("receiveName") + "  " + item.optString("phone"))
                        .setText(R.id.tv_order_address, item.optString("address"))
                        .setText(R.id.tv_order_site, "派送网点：" + item.optString("dispatchSiteName") + "  " + item.optString("addressDeliveryType")
                                + "  " + item.optString("addressDeliveryRemark"));
            }
        };
        rvScanInfo.setLayoutManager(new LinearLayoutManager(this));
        rvScanInfo.setAdapter(adapter);
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        etBillNum.setText(result);
        queryAddress(result);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_query:
                queryAddress(etBillNum.getText().toString().trim());
                break;
            case R.id.btn_clear:
                etBillNum.setText("");
                addresses.clear();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void queryAddress(String bill) {
        if (RegexTool.isSonBill(bill, this)) {
            bill = bill.substring(0, bill.length() - 8);
        } else if (!RegexTool.isMasterBill(bill, this)) {
            ToastUtil.showToastAndSuond(this, "单号不符合规则：" + bill);
            return;
        }
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject param = new JSONObject();
            param.put("ewbNo", bill);
            param.put("siteId", PrefTool.getString(this, "siteId", ""));
            map.put("param", param.toString());
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5((param.toString() + Common.ztoKey).getBytes())).trim());
            map.put("service_code", "QUERY_EWB_ADDRESS");
        } catch (Exception e) {
            ToastUtil.showToastAndSuond(this, "查询地址请求参数异常" + e);
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToastAndSuond(OrderAddressActivity.this, "服务器或网络错误，请联系管理员");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (!object.optBoolean("status")) {
                        ToastUtil.showToastAndSuond(OrderAddressActivity.this, object.optString("errMessage"));
                        return;
                    }
                    JSONObject date = object.getJSONObject("date");
                    // 同一单号只保留最新的查询结果，放在最前
                    for (int i = addresses.size() - 1; i >= 0; i--) {
                        if (addresses.get(i).optString("ewbNo").equals(date.optString("ewbNo"))) {
                            addresses.remove(i);
                        }
                    }
                    addresses.add(0, date);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    ToastUtil.showToastAndSuond(OrderAddressActivity.this, "查询地址解析异常" + e);
                }
            }
        });
    }
}
