/*
 * Looks up bills with missing scans by handover-list number or bill number, typed, scanned or
 * passed in as the ewbsListNo extra. Each returned row is listed with its bill number, piece count
 * and missing-piece count. The request goes through BackgroundRequest.postAsUser and the reply
 * goes to showRows, which is public and static and needs only an activity and an adapter.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 漏扫查询: the bills of a handover list (extra "ewbsListNo") or one bill with pieces this site
 * has not scanned.
 */
public class LeakageSelectActivity extends BaseActivity {
    TextView titleText;
    TextView rightBtn;
    TextView listItemThree;
    EditText etBillNumBer;
    RecyclerView rvInfoList;

    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leakage_select);
        ButterKnife.bind(this);
        titleText.setText("漏扫查询");
        listItemThree.setText("漏扫件数");
        String ewbsListNo = getIntent().getStringExtra("ewbsListNo");
        // Only fills in the field; the query runs on the button or a scan.
        etBillNumBer.setText(ewbsListNo == null ? "" : ewbsListNo);
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_station_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                // optString gives empty text for a missing key, so a partial row still binds.
                helper.setText(R.id.tv_row_one, item.optString("ewbNo"))
                        .setText(R.id.tv_row_two, item.optString("piece"))
                        .setText(R.id.tv_row_three, item.optString("missPiece"));
            }
        };
        rvInfoList.setLayoutManager(new LinearLayoutManager(this));
        rvInfoList.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_query_miss_ewb_no:
                // Typed input is trimmed; scanned input in onScan is used as it is.
                queryMissEwbNo(etBillNumBer.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        etBillNumBer.setText(result);
        queryMissEwbNo(result);
    }

    private void queryMissEwbNo(String queryNo) {
        // Empty input is refused. A number RegexTool judges a sub-bill is sent without its last 8
        // characters, so 20 characters become the first 12 and the parent bill is queried.
        if ("".equals(queryNo)) {
            ToastUtil.showToastAndSuond(this, "请输入交接单号或运单号");
            return;
        }
        //子单号按运单号查询
        BackgroundRequest.postAsUser(this, "QUERY_MISS_EWB_NO", BackgroundRequest.param("queryNo",
                RegexTool.isSonBill(queryNo, this) ? queryNo.substring(0, queryNo.length() - 8) : queryNo), reply -> showRows(this, adapter, reply, "没有漏扫的运单"));
    }

    /** Shows the rows of the reply's date; emptyMessage when there are none. */
    public static void showRows(Activity activity, BaseQuickAdapter<JSONObject, BaseViewHolder> adapter, JSONObject reply,
                                String emptyMessage) throws JSONException {
        // getJSONArray throws JSONException when date is missing or not an array, and the
        // exception passes to the caller; each element must be an object.
        JSONArray date = reply.getJSONArray("date");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < date.length(); i++) {
            rows.add(date.getJSONObject(i));
        }
        // setNewData replaces all earlier rows, so an empty reply clears the list before the
        // toast.
        adapter.setNewData(rows);
        if (rows.isEmpty()) {
            ToastUtil.showToast(activity, emptyMessage);
        }
    }
}
