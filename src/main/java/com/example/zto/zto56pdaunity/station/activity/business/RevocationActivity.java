/*
 * Lets the user undo local scans of one type before upload. onScan accepts a number only when
 * PdaScanDataDB.selectRevocationData finds it for this type, looks up its master bill, flags the
 * row with updateDate(1, ...) and lists it. Confirm deletes every listed number for this type,
 * returns RESULT_OK and finishes. The title back button and system back both go through
 * onBackPressed, which writes 0 back to each listed row.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.ScanType;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 撤销: scans of one type (extra "scanType") not yet uploaded are marked, and deleted on confirm;
 * leaving without confirming restores them.
 */
public class RevocationActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    EditText etBillNumber;
    RecyclerView lvInfo;
    TextView tvBillCount;

    private int scanType;
    private BaseQuickAdapter<String[], BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revocation);
        ButterKnife.bind(this);
        // The default is send scans; the type also sets the title and is passed to every database
        // call, so all queries here act on one type.
        scanType = getIntent().getIntExtra("scanType", ScanType.SendScan);
        titleText.setText("撤销" + ScanType.getSanTypeString(scanType));
        adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_station_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                helper.setText(R.id.tv_row_one, item[0]).setText(R.id.tv_row_two, item[1]);
            }
        };
        lvInfo.setLayoutManager(new LinearLayoutManager(this));
        lvInfo.setAdapter(adapter);
        etBillNumber.setOnEditorActionListener((v, actionId, event) -> {
            // A null event means an IME action; otherwise only key-up scans, so one press scans
            // the field once.
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                onScan(etBillNumber.getText().toString().trim());
            }
            return true;
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                onBackPressed();
                break;
            case R.id.btn_revocation:
                onScan(etBillNumber.getText().toString().trim());
                break;
            case R.id.btn_revocation_ok:
                // An empty list stops here without setting a result.
                if (adapter.getData().isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请先扫描需要撤销的单号");
                    return;
                }
                for (String[] item : adapter.getData()) {
                    // Deletion is by number and type, once for each listed row.
                    PdaScanDataDB.deleteDataByScanType(item[0], scanType);
                }
                ToastUtil.showToast(this, "撤销成功" + adapter.getData().size() + "条");
                // finish() bypasses onBackPressed, so the deleted rows are not given the 0 flag
                // back.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        if ("".equals(result)) {
            ToastUtil.showToastAndSuond(this, "请输入单号");
            return;
        }
        // An empty string from the lookup means this type has no revocable row for the number; the
        // message covers both not found and already uploaded.
        if ("".equals(PdaScanDataDB.selectRevocationData(scanType, result))) {
            ToastUtil.showToastAndSuond(this, "单号不存在或已上传,不能撤销");
            return;
        }
        String mainBill = PdaScanDataDB.selectMainRevocationData(scanType, result);
        // The row is flagged in the database at once, before any confirm, which is why leaving has
        // to clear it.
        PdaScanDataDB.updateDate(1, result, scanType);
        adapter.getData().add(new String[]{result, mainBill});
        adapter.notifyDataSetChanged();
        tvBillCount.setText(String.valueOf(adapter.getData().size()));
        etBillNumber.setText("");
    }

    //未确认就离开：恢复标记的单号
    @Override
    public void onBackPressed() {
        // Writes 0 back to the flag of every listed number before the screen closes.
        for (String[] item : adapter.getData()) {
            PdaScanDataDB.updateDate(0, item[0], scanType);
        }
        super.onBackPressed();
    }
}
