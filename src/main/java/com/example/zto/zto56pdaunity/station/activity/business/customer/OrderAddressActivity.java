/*
 * Looks up where a waybill is delivered and lists the results, newest first. A scan or the query
 * button passes the number to queryAddress. When RegexTool.isSonBill accepts the number,
 * queryAddress cuts the last 8 characters; when neither pattern accepts it, it shows a toast with
 * a sound and stops. Otherwise it posts QUERY_EWB_ADDRESS with the stored siteId. The reply's
 * "date" object goes to the front of the addresses list, replacing any earlier row with the same
 * ewbNo. The adapter built in onCreate renders that list, and the clear button empties both the
 * field and the list.
 */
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
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单地址: looks up a waybill's receiver, address and delivering site.
 */
public class OrderAddressActivity extends BaseActivity {

    TextView rightBtn;
    TextView titleText;
    RecyclerView rvScanInfo;
    EditText etBillNum;

    /**
     * The adapter holds this same list object, so every change here must be followed by
     * notifyDataSetChanged. Because each reply first removes rows with its ewbNo, the list keeps
     * at most one row per number.
     */
    private final List<JSONObject> addresses = new ArrayList<>();
    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_address);
        ButterKnife.bind(this);
        titleText.setText("订单地址");
        rightBtn.setVisibility(View.INVISIBLE);
        // optString returns "" for a missing key, so an absent field prints as a blank rather than
        // "null". The site line joins the site name, delivery type and remark with two spaces
        // between each.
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
        // The scanned text goes into the field and is queried at once, without the trim that the
        // query button applies.
        etBillNum.setText(result);
        queryAddress(result);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_query:
                // The trim keeps stray spaces from a typed number from failing both pattern
                // checks.
                queryAddress(etBillNum.getText().toString().trim());
                break;
            case R.id.btn_clear:
                // Clearing does not stop a request already sent, so a reply that arrives later
                // still adds its row.
                etBillNum.setText("");
                addresses.clear();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void queryAddress(String bill) {
        // For example, a 20-character sub-bill is sent as its first 12 characters. The master
        // pattern is not checked on that shortened number.
        if (RegexTool.isSonBill(bill, this)) {
            bill = bill.substring(0, bill.length() - 8);
        } else if (!RegexTool.isMasterBill(bill, this)) {
            ToastUtil.showToastAndSuond(this, "单号不符合规则：" + bill);
            return;
        }
        // siteId falls back to "" when preferences hold none.
        BackgroundRequest.post(this, "QUERY_EWB_ADDRESS", BackgroundRequest.param("ewbNo", bill,
                "siteId", PrefTool.getString(this, "siteId", "")), reply -> {
            // getJSONObject throws JSONException when "date" is missing or is not an object. In
            // that case the list is left unchanged.
            JSONObject date = reply.getJSONObject("date");
            // 同一单号只保留最新的查询结果，放在最前
            for (int i = addresses.size() - 1; i >= 0; i--) {
                if (addresses.get(i).optString("ewbNo").equals(date.optString("ewbNo"))) {
                    addresses.remove(i);
                }
            }
            // Index 0 puts the latest query at the top of the list.
            addresses.add(0, date);
            adapter.notifyDataSetChanged();
        });
    }
}
