/*
 * Repeals scans of one handover list on the server. Numbers are collected in the adapter only,
 * each row holding the number, its master number and a result column, and nothing is sent until
 * the confirm button calls repealScan. The REPEAL_SCAN_EWB reply fills the result of each matching
 * row, and successful numbers gather in repealed, which goes back to the caller as the "repealed"
 * extra of the result.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 撤销扫描: scanned bills of a handover list (extra "ewbsListNo") are repealed on the server, with
 * the result per bill.
 */
public class RepealScanActivity extends BaseActivity {
    TextView titleText;
    TextView rightBtn;
    TextView listItemTwo;
    TextView listItemThree;
    EditText etBillNumBer;
    RecyclerView rvInfoList;

    /**
     * Never null after onCreate; a missing extra becomes empty and is still sent with the repeal.
     */
    private String ewbsListNo;
    private BaseQuickAdapter<String[], BaseViewHolder> adapter;
    /** The pieces repealed here, handed back to the loading screen. */
    private final ArrayList<String> repealed = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeal_scan);
        ButterKnife.bind(this);
        ewbsListNo = getIntent().getStringExtra("ewbsListNo");
        ewbsListNo = ewbsListNo == null ? "" : ewbsListNo;
        titleText.setText("撤销扫描");
        rightBtn.setText(ewbsListNo);
        listItemTwo.setText("主单号");
        listItemThree.setText("结果");
        adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_station_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                helper.setText(R.id.tv_row_one, item[0]).setText(R.id.tv_row_two, item[1]).setText(R.id.tv_row_three, item[2]);
            }
        };
        rvInfoList.setLayoutManager(new LinearLayoutManager(this));
        rvInfoList.setAdapter(adapter);
        etBillNumBer.setOnEditorActionListener((v, actionId, event) -> {
            // A null event means an IME action; otherwise only key-up scans, so one Enter press
            // does not scan twice.
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                onScan(etBillNumBer.getText().toString().trim());
            }
            // Returns true so the action counts as handled in every case.
            return true;
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_confirm:
                repealScan();
                break;
            case R.id.btn_query_miss_ewb_no:
                Intent intent = new Intent(this, LeakageSelectActivity.class);
                intent.putExtra("ewbsListNo", ewbsListNo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // The sub-bill check runs first, and its result decides the master column.
        boolean isSon = RegexTool.isSonBill(result, this);
        if (!isSon && !RegexTool.isMasterBill(result, this)) {
            ToastUtil.showToastAndSuond(this, "请扫描正确的单号");
            return;
        }
        for (String[] item : adapter.getData()) {
            // Duplicates are matched against the scanned number in column 0.
            if (item[0].equals(result)) {
                ToastUtil.showToastAndSuond(this, "重复扫描：" + result);
                return;
            }
        }
        // A sub-bill's master is the number minus its last 8 characters; for a 20-character
        // sub-bill that is its first 12. A master bill is its own master. The result column starts
        // empty.
        adapter.getData().add(new String[]{result, isSon ? result.substring(0, result.length() - 8) : result, ""});
        adapter.notifyDataSetChanged();
        etBillNumBer.setText("");
    }

    private void repealScan() {
        // Every listed row, including any repealed by an earlier confirm, is sent in hewbNos in
        // one request.
        if (adapter.getData().isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请先扫描需要撤销的单号");
            return;
        }
        JSONObject param = new JSONObject();
        try {
            JSONArray hewbNos = new JSONArray();
            for (String[] item : adapter.getData()) {
                hewbNos.put(item[0]);
            }
            param.put("ewbsListNo", ewbsListNo);
            param.put("hewbNos", hewbNos);
        } catch (Exception e) {
            Log.e("RepealScanActivity.repealScan" + e);
        }
        BackgroundRequest.postAsUser(this, "REPEAL_SCAN_EWB", param, reply -> {
            JSONArray date = reply.getJSONArray("date");
            for (int i = 0; i < date.length(); i++) {
                JSONObject row = date.getJSONObject(i);
                JSONObject resultInfo = row.getJSONObject("resultInfo");
                for (String[] item : adapter.getData()) {
                    if (item[0].equals(row.optString("hewbNo"))) {
                        // Status "S" counts as success; any other status shows the server's
                        // errorMsg in the result column. Rows absent from the reply keep their
                        // previous result.
                        item[2] = "S".equals(resultInfo.optString("status")) ? "撤销成功" : resultInfo.optString("errorMsg");
                        if ("S".equals(resultInfo.optString("status"))) {
                            repealed.add(item[0]);
                        }
                    }
                }
            }
            // The result intent is replaced on each reply with the whole list so far, so the
            // caller gets every success of this visit when the screen closes.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("repealed", repealed));
            adapter.notifyDataSetChanged();
        });
    }
}
