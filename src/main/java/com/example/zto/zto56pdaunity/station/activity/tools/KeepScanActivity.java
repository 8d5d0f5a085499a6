/*
 * Records detain scans at the station. The user first picks a reason from the stay types saved in
 * preferences, then scans bills. Each bill is checked by mainBill, saved as a PdaScanData row, and
 * today's list and counters are reloaded. The upload button sends the rows that PdaScanDataDB
 * returns for today and yesterday, together with the currently chosen reason, as one JSON request.
 * reasonId is the state shared between the reason dialog, scanning and upload. While it is empty,
 * both scanning and upload are refused.
 */
package com.example.zto.zto56pdaunity.station.activity.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaScanDataDB;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaScanData;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.ScanType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 留仓件扫描: parcels kept at the station, with the reason chosen from the downloaded stay types
 * (pref "stay_type_list", [{id, name}]).
 */
public class KeepScanActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    TextView tvScanSum;
    TextView tvNotPass;
    TextView tvKeepInfo;
    RecyclerView rvKeepScanItem;
    EditText etKeepScanBillNum;

    /**
     * Stays "" until a reason is picked in selectReason. onScan and uploadData both test for "" to
     * block work without a reason.
     */
    private String reasonId = "";
    /**
     * Built by KeepScanSelectActivity.scanAdapter, so this screen and the query screen render rows
     * the same way.
     */
    private BaseQuickAdapter<PdaScanData, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_scan);
        ButterKnife.bind(this);
        titleText.setText("留仓件扫描");
        rightBtn.setText("查询");
        adapter = KeepScanSelectActivity.scanAdapter(rvKeepScanItem);
        etKeepScanBillNum.setOnEditorActionListener((v, actionId, event) -> {
            // The event is null for a soft-keyboard action. A hardware enter key calls this for
            // both down and up, so only ACTION_UP scans, which keeps one press from saving the
            // bill twice. Returning true consumes the action in every case.
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                onScan(etKeepScanBillNum.getText().toString().trim());
            }
            return true;
        });
        // Fills the list and counters with today's rows as soon as the screen opens.
        refreshList();
    }

    public static String day(int offset) {
        // The offset is in whole days of 86400000 ms. The L literal makes the multiplication long.
        // For example, day(-1) is yesterday and day(0) is today in yyyy-MM-dd. Locale.US keeps the
        // digits ASCII, so the string matches the dates stored with the rows.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    private void refreshList() {
        // Only today's DetainScan rows are shown, even though uploadData also sends yesterday's.
        List<PdaScanData> list = PdaScanDataDB.selectAll(ScanType.DetainScan, day(0));
        adapter.setNewData(list);
        int notPass = 0;
        for (PdaScanData data : list) {
            // Status 2 is the failed state, which scanAdapter labels 上传失败. With five rows of which
            // two have status 2, the counters read 5 and 2.
            if (data.getUploadStatus() == 2) {
                notPass++;
            }
        }
        tvScanSum.setText(String.valueOf(list.size()));
        tvNotPass.setText(String.valueOf(notPass));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.right_title_button:
                // The right title button, labelled 查询, opens the day-by-day query screen.
                startActivity(new Intent(this, KeepScanSelectActivity.class));
                break;
            case R.id.sp_keep_info:
                selectReason();
                break;
            case R.id.btn_keep_scan_upload:
                uploadData();
                break;
            default:
                break;
        }
    }

    private void selectReason() {
        final JSONArray stayTypes;
        try {
            // A missing preference falls back to "[]". That yields the "no stay types" message
            // below rather than a parse error.
            stayTypes = new JSONArray(PrefTool.getString(this, "stay_type_list", "[]"));
        } catch (Exception e) {
            Log.e("KeepScanActivity.selectReason" + e);
            ToastUtil.showToastAndSuond(this, "留仓类型解析错误，请重新下载");
            return;
        }
        if (stayTypes.length() == 0) {
            ToastUtil.showToastAndSuond(this, "没有留仓类型，请先下载基础资料");
            return;
        }
        // Dialog items keep the array order, so the index the dialog returns points back to the
        // same JSON object for both id and name.
        String[] names = new String[stayTypes.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = stayTypes.optJSONObject(i).optString("name");
        }
        new AlertDialog.Builder(this).setTitle("选择留仓原因").setItems(names, (d, which) -> {
            // The id is kept for requests and the name is shown in tvKeepInfo. uploadData later
            // reads that label back as reasonName.
            reasonId = stayTypes.optJSONObject(which).optString("id");
            tvKeepInfo.setText(stayTypes.optJSONObject(which).optString("name"));
        }).show();
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // A bill scanned before any reason is chosen is not saved at all. It is not kept for
        // later.
        if ("".equals(reasonId)) {
            ToastUtil.showToastAndSuond(this, "请先选择留仓原因");
            return;
        }
        // A null result means mainBill has already shown its own message, so this method just
        // stops.
        String mainBill = mainBill(this, ScanType.DetainScan, result);
        if (mainBill == null) {
            return;
        }
        PdaScanData data = new PdaScanData();
        data.setMainBillNum(mainBill);
        data.setScanBillNum(result);
        data.setScanType(ScanType.DetainScan);
        data.setSiteID(PrefTool.getString(this, "siteId", ""));
        data.setSiteName(PrefTool.getString(this, "siteName", ""));
        // The employee name from preferences is passed with the row. On failure the input is left
        // as is, so the same bill can be retried.
        if (!PdaScanDataDB.insertDate(data, PrefTool.getString(this, "employee_name", ""))) {
            ToastUtil.showToastAndSuond(this, "保存失败：" + result);
            return;
        }
        // Clearing the field only after a successful save lets the next scan start on an empty
        // input.
        etKeepScanBillNum.setText("");
        refreshList();
    }

    /** The master bill of a new scan of scanType; null, told, when result is no bill or scanned already. */
    public static String mainBill(Activity activity, int scanType, String result) {
        // A bill is accepted if it is either a sub bill or a master bill by RegexTool. The
        // sub-bill test runs first because its result also decides how the master is derived
        // below.
        boolean isSon = RegexTool.isSonBill(result, activity);
        if (!isSon && !RegexTool.isMasterBill(result, activity)) {
            ToastUtil.showToastAndSuond(activity, "请扫描正确的单号");
            return null;
        }
        // Duplicates are checked on the scanned string for this scan type. Two different sub bills
        // of one master both pass.
        if (PdaScanDataDB.selectBill(scanType, result) != null) {
            ToastUtil.showToastAndSuond(activity, "重复扫描：" + result);
            return null;
        }
        // A sub bill's master is the bill without its last 8 characters. A 20-character sub bill
        // gives its first 12 characters, while a master bill is returned unchanged.
        return isSon ? result.substring(0, result.length() - 8) : result;
    }

    private void uploadData() {
        if ("".equals(reasonId)) {
            ToastUtil.showToastAndSuond(this, "请先选择留仓原因");
            return;
        }
        // The query gets today's and yesterday's dates. Which of those rows count as pending is
        // decided inside PdaScanDataDB.
        List<PdaScanData> pending = PdaScanDataDB.selectByType(ScanType.DetainScan, day(0), day(-1));
        if (pending.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "没有需要上传的数据");
            return;
        }
        JSONObject param = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            // ewbNo carries the master bill and hewbNo the scanned bill. The rows store no reason,
            // so the reason chosen now is sent for every row, including rows scanned under another
            // reason.
            for (PdaScanData data : pending) {
                JSONObject row = new JSONObject();
                row.put("ewbNo", data.getMainBillNum());
                row.put("hewbNo", data.getScanBillNum());
                list.put(row);
            }
            param.put("scanType", ScanType.DetainScan);
            param.put("reasonId", reasonId);
            param.put("reasonName", tvKeepInfo.getText().toString());
            param.put("list", list);
        } catch (Exception e) {
            // A JSON error is only logged. The request below is still sent with whatever param
            // holds at that point.
            Log.e("KeepScanActivity.uploadData" + e);
        }
        // refreshList is handed to BackgroundRequest as the callback so the counters and row
        // states can be redrawn after the upload.
        BackgroundRequest.uploadPdaScanData(this, ScanType.DetainScan, param, this::refreshList);
    }
}
