/*
 * Records arrival scans for this device's site. onScan checks that the number is non-empty,
 * matches the master or sub-bill pattern and is not already stored for scanType(), then asks
 * QUERY_PDA_WAYBILL_INFO_BEFORE_SIGN about the bill; only when a reply arrives does it insert a
 * PdaScanData row and redraw the list through showScans. scanType() is the one hook a subclass
 * changes, and it feeds the title, the duplicate check, the isArrive flag and the stored row. An
 * "ewbNo" extra is scanned as soon as the screen is built.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaScanDataDB;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaScanData;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.ScanType;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;

import java.util.Date;

import org.json.JSONObject;

/**
 * 到件扫描: each scanned or typed bill (or the extra "ewbNo") is looked up and recorded in
 * pdaScanData as an arrival scan of this site; the day's scans are listed.
 * DeliveryScanActivity does the same for dispatch scans.
 */
public class ReachScanActivity extends BaseActivity {
    private ClearEditText etBillNumber;
    private TextView tvScanInfo;
    private TextView tvScanList;

    /**
     * Returns the arrival type here; every type-dependent step reads it through this method rather
     * than from a field.
     */
    protected int scanType() {
        return ScanType.ArriveScan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reach_scan);
        ((TextView) findViewById(R.id.title_text)).setText(ScanType.getSanTypeString(scanType()));
        findViewById(R.id.right_title_button).setVisibility(View.INVISIBLE);
        etBillNumber = findViewById(R.id.et_bill_number);
        tvScanInfo = findViewById(R.id.tv_scan_info);
        tvScanList = findViewById(R.id.tv_scan_list);
        findViewById(R.id.left_title_button).setOnClickListener(v -> finish());
        // Typed numbers go through the same checks as scanned ones.
        findViewById(R.id.btn_query_billnum).setOnClickListener(v -> onScan(etBillNumber.getText().toString().trim()));
        showScans();
        String ewbNo = getIntent().getStringExtra("ewbNo");
        // Scanned after showScans so the list is already on screen; an empty extra is ignored.
        if (ewbNo != null && !"".equals(ewbNo)) {
            onScan(ewbNo);
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // The input field shows the number even when the checks below reject it.
        etBillNumber.setText(result);
        if ("".equals(result)) {
            ToastUtil.showToastAndSuond(this, "单号不能为空");
            return;
        }
        if (!RegexTool.isMasterBill(result, this) && !RegexTool.isSonBill(result, this)) {
            ToastUtil.showToastAndSuond(this, "请输入有效单号");
            return;
        }
        // Duplicates are checked per scan type on the raw scanned number, so the same bill can be
        // scanned once for each type.
        if (PdaScanDataDB.selectBill(scanType(), result) != null) {
            ToastUtil.showToastAndSuond(this, "该单号已扫描");
            return;
        }
        JSONObject root = new JSONObject();
        try {
            root.put("ewbNo", result);
            // The stored site id is parsed as a long; a non-numeric value throws, and the catch
            // below shows the parameter error and stops.
            root.put("siteId", Long.parseLong(PrefTool.getString(this, "siteId", "0")));
            // isArrive is 1 only for the arrival type and 0 for any override.
            root.put("isArrive", scanType() == ScanType.ArriveScan ? 1 : 0);
        } catch (Exception e) {
            Log.e("ReachScanActivity.onScan" + e);
            ToastUtil.showToastAndSuond(this, "QUERY_PDA_WAYBILL_INFO_BEFORE_SIGN参数异常,请联系管理员");
            return;
        }
        BackgroundRequest.post(this, "QUERY_PDA_WAYBILL_INFO_BEFORE_SIGN", root, dataRoot -> {
            JSONObject date = dataRoot.getJSONObject("date");
            PdaScanData data = new PdaScanData();
            // The main bill comes from the reply, so a sub-bill scan is stored with its master
            // number while ScanBillNum keeps what was scanned.
            data.setMainBillNum(date.getString("ewbNo"));
            data.setScanBillNum(result);
            data.setSiteID(PrefTool.getString(this, "siteId", ""));
            data.setSiteName(PrefTool.getString(this, "siteName", ""));
            data.setReceiveEmployeeId(PrefTool.getString(this, "employee_id", ""));
            data.setScanType(scanType());
            data.setIsInterceptReturn(date.optInt("interceptEwbNo", 0));
            if (!PdaScanDataDB.insertDate(data, PrefTool.getString(this, "employee_name", ""))) {
                ToastUtil.showToastAndSuond(this, "扫描数据保存失败");
                return;
            }
            // The details are shown, and the input cleared, only after the row is saved.
            tvScanInfo.setText(result + "\n收件人：" + date.getString("recieveCustomer") + "    件数：" + date.getString("piece"));
            ToastUtil.showToast(this, "扫描成功");
            etBillNumber.setText("");
            showScans();
        });
    }

    /** The day's scans of this kind. */
    private void showScans() {
        StringBuilder list = new StringBuilder();
        int count = 0;
        // The day key is the first ten characters of the formatted current time; every row of this
        // type for that day is listed, with the count on top.
        for (PdaScanData data : PdaScanDataDB.selectAll(scanType(), DateUtil.getDateTime(new Date()).substring(0, 10))) {
            list.append(data.getScanBillNum()).append('\n');
            count++;
        }
        tvScanList.setText("今日已扫描" + count + "票\n" + list);
    }
}
