/*
 * Shows the scans stored through PdaScanDataDB in a list and lets the user delete all of them
 * after a confirmation. Each code the scanner delivers while this screen is open is added at the
 * top as a "扫描测试" row. The list loaded in onCreate is the adapter's data, and both the deletion
 * and onScan change it in place. Test rows are only added to the list, so they are gone when the
 * screen is opened again.
 */
package com.example.zto.zto56pdaunity.contre.activity.tools;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaScanDataDB;
import com.example.zto.zto56pdaunity.station.model.OperationSelectModel;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;

import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The scans kept on the device, newest first; a code the scanner reads here is shown on top, so
 * that the scanner can be tried out.
 */
public class ScanDataTestActivity extends BaseActivity {
    /**
     * Type code that MyDialog hands back to dialogOnclick.
     */
    private static final int DIALOG_CLEAR = 1;

    TextView rightBtn;
    TextView titleText;
    RecyclerView rvScanInfo;
    Button btnClear;

    private List<OperationSelectModel> scans;
    private BaseQuickAdapter<OperationSelectModel, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_data_test);
        ButterKnife.bind(this);
        titleText.setText("扫描数据");
        rightBtn.setVisibility(View.GONE);
        // Loaded once with these arguments; scans stored later only show after the screen is
        // opened again.
        scans = PdaScanDataDB.selectOperationData(0, "", 0, 1000, "");
        adapter = new BaseQuickAdapter<OperationSelectModel, BaseViewHolder>(R.layout.item_scan_data, scans) {
            @Override
            protected void convert(BaseViewHolder helper, OperationSelectModel item) {
                helper.setText(R.id.tv_scan_bill, item.getBillNumber())
                        .setText(R.id.tv_scan_type, item.getOperationType())
                        .setText(R.id.tv_scan_time, item.getOperationTime() + "  " + item.getUserName());
            }
        };
        rvScanInfo.setLayoutManager(new LinearLayoutManager(this));
        rvScanInfo.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_clear:
                MyDialog.showDialogDiyTwoMessage("确定删除本机全部扫描数据吗？", "确定", "取消", this, DIALOG_CLEAR);
                break;
            default:
                break;
        }
    }

    @Override
    public void dialogOnclick(int type) {
        super.dialogOnclick(type);
        // The list is cleared only when deleteData reports success; otherwise nothing changes and
        // no toast is shown.
        if (type == DIALOG_CLEAR && PdaScanDataDB.deleteData()) {
            // Clearing the list also removes the test rows added by onScan.
            scans.clear();
            adapter.notifyDataSetChanged();
            ToastUtil.showToast(this, "扫描数据已删除");
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        OperationSelectModel scan = new OperationSelectModel();
        scan.setBillNumber(result);
        scan.setOperationType("扫描测试");
        scan.setOperationTime(DateUtil.getDateTime(new Date()));
        // Inserted at index 0 so the newest code is on top, then scrolled into view.
        scans.add(0, scan);
        adapter.notifyDataSetChanged();
        rvScanInfo.scrollToPosition(0);
    }
}
