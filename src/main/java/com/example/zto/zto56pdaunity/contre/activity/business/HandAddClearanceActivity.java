/*
 * Records waybills as unloaded by hand. A typed master bill number is looked up with
 * QUERY_UNLOAD_TASK and added to an in-memory list. store then writes each listed bill as one
 * unloading row covering all its pieces: it inserts into pdaRealTimeCarOperation, adds piece,
 * weight and volume to the scan totals through addScan, and uploads the row. refresh rebuilds the
 * text rows and the bill and piece totals from bills after every change. The data check uses the
 * handover list of the last bill looked up.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.adapter.TextRowAdapter;
import com.example.zto.zto56pdaunity.contre.model.CarOperationModel;
import com.example.zto.zto56pdaunity.contre.tool.Weights;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 手工补录: waybills that cannot be scanned are looked up by number and stored as unloaded,
 * all their pieces at once.
 */
public class HandAddClearanceActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    TextView tvRtNumAndSize;
    EditText etBill;
    RecyclerView rvBillItem;

    /**
     * Bills looked up but not yet stored. rows is derived from bills by refresh and is not edited
     * directly.
     */
    private final List<CarOperationModel> bills = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private TextRowAdapter adapter;
    /** The handover list of the last bill looked up, for the data check. */
    private String ewbsListNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_add_clearance);
        ButterKnife.bind(this);
        titleText.setText("手工补录");
        rightBtn.setVisibility(View.GONE);
        leftBtn.setOnClickListener(v -> finish());
        adapter = new TextRowAdapter(rows);
        rvBillItem.setLayoutManager(new LinearLayoutManager(this));
        rvBillItem.setAdapter(adapter);
        // Runs once at start, so the total reads 0票/0件 before any lookup.
        refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_task_download:
                queryBill(etBill.getText().toString().trim());
                break;
            case R.id.btn_storage_rt_car_operation:
                store();
                break;
            case R.id.btn_unload_data_check:
                if (ewbsListNo.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请先添加运单");
                    return;
                }
                CenterRtUnloadingActivity.dataCheck(this, ewbsListNo);
                break;
            default:
                break;
        }
    }

    private void queryBill(final String ewbNo) {
        // Only master bill numbers are accepted, since the whole waybill is stored at once. A
        // number already in the pending list is refused before any request.
        if (!RegexTool.isMasterBill(ewbNo, this)) {
            ToastUtil.showToastAndSuond(this, "请输入正确的运单号");
            return;
        }
        for (CarOperationModel bill : bills) {
            if (ewbNo.equals(bill.getEwbNo())) {
                ToastUtil.showToastAndSuond(this, "该单号已添加");
                return;
            }
        }
        BackgroundRequest.post(this, "QUERY_UNLOAD_TASK", BackgroundRequest.param("ewbNo", ewbNo,
                "siteId", PrefTool.getString(this, "siteId", "")), root -> {
            JSONObject date = root.getJSONObject("date");
            // Only the first entry of ewbsList is used. The handover list number comes from the
            // outer object and is copied onto the bill, because store and the scanned check key on
            // it.
            CarOperationModel bill = new Gson().fromJson(date.getJSONArray("ewbsList").getJSONObject(0).toString(), CarOperationModel.class);
            ewbsListNo = date.getString("ewbsListNo");
            bill.setEwbsListNo(ewbsListNo);
            bills.add(bill);
            // The input is cleared inside the reply handler, so it is emptied only once a reply
            // has been handled.
            etBill.setText("");
            refresh();
        });
    }

    private void store() {
        if (bills.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请先添加运单");
            return;
        }
        String scanTime = DateUtil.getDateTime(new Date());
        for (CarOperationModel bill : bills) {
            // A bill already recorded as unloaded for its handover list is skipped, so storing
            // twice does not double the totals. It is still counted in the toast.
            if (PdaCarOperationDB.isScanned(bill.getEwbsListNo(), bill.getEwbNo(), PdaCarOperationDB.UNLOADING)) {
                continue;
            }
            // hewbNo is set to the waybill number itself and piece to the bill's full piece count,
            // so one row stands for every piece. For example, a bill of 5 pieces adds 5 to the
            // totals in a single insert.
            JSONObject row = BackgroundRequest.param("ewbsListNo", bill.getEwbsListNo(), "ewbNo", bill.getEwbNo(), "hewbNo", bill.getEwbNo(),
                    "operationType", String.valueOf(PdaCarOperationDB.UNLOADING), "siteId", PrefTool.getString(this, "siteId", ""),
                    "carNo", bill.getCarNo(), "trayNo", "", "piece", String.valueOf(bill.getPiece()), "weight", bill.getMainWeight(),
                    "vol", bill.getMainVol(), "scanTime", scanTime, "userId", PrefTool.getString(this, "user_id", ""),
                    "deviceCode", PrefTool.getString(this, "manufacturer", ""), "uploadStatus", "0");
            PdaCarOperationDB.insert("pdaRealTimeCarOperation", row);
            // Weights.num converts the weight and volume texts to numbers for the totals.
            PdaCarOperationDB.addScan(bill.getEwbsListNo(), bill.getEwbNo(), bill.getPiece(),
                    Weights.num(bill.getMainWeight()), Weights.num(bill.getMainVol()));
            // The upload callback is empty. The row is already stored locally with uploadStatus 0
            // before the upload is started.
            BackgroundRequest.uploadScan(this, "UPLOAD_UNLOAD_SCAN", row, uploaded -> {
            });
        }
        // The count is bills.size(), taken before clearing, so it includes bills skipped as
        // already scanned.
        ToastUtil.showToast(this, "已保存" + bills.size() + "票");
        bills.clear();
        refresh();
    }

    private void refresh() {
        int piece = 0;
        rows.clear();
        for (CarOperationModel bill : bills) {
            // For example, two bills of 3 and 5 pieces show 2票/8件.
            piece += bill.getPiece();
            rows.add(bill.getEwbNo() + "  " + bill.getPiece() + "件  " + bill.getEwbsListNo());
        }
        adapter.notifyDataSetChanged();
        tvRtNumAndSize.setText(bills.size() + "票/" + piece + "件");
    }
}
