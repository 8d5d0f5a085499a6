/*
 * Builds a reprint list of bills and prints the ticked ones. Sign-copy data is fetched from the
 * server and stored in PdaSignPrintDB. As soon as the screen is created it opens the Bluetooth
 * device list, and that result picks one of two print paths, recorded in bluePrintFlag and
 * bluePrintIsGEENK; printChecked and onDestroy follow those flags. printList is refilled from the
 * table by loadList at creation, after each insert and after clearing.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaSignPrintDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.business.customer.tool.PrintManager;
import com.example.zto.zto56pdaunity.station.adapter.SignPrintAdapter;
import com.example.zto.zto56pdaunity.station.model.SignPrintModel;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.bluetooth.Activity_DeviceList;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;
import com.example.zto.zto56pdaunity.tool.print.HYOutPut;
import com.google.gson.Gson;
import com.zto.printer.DeviceInfo;
import com.zto.printer.listener.ConnectListener;

import java.util.ArrayList;
import java.util.List;


/**
 * 标签补打：查询运单的签收联数据存入补打列表（pdaSignPrintData），勾选后打印签收联和留存联。
 * 打印机与订单打印一样由蓝牙设备列表连接：HPRT 用 HYOutPut.print8，极客等用 PrintManager.newPrint8。
 */
public class LabelReprintActivity extends BaseActivity {
    ImageView leftBtn;
    ImageView rightBtn;
    TextView titleText;
    CheckBox cbAll;
    ListView lvPrintInfo;
    EditText etBillNum;
    Button btnQuery;
    Button btnPrint;
    TextView tvBillNum;
    LinearLayout llLibelReprint;

    private final List<SignPrintModel> printList = new ArrayList<>();
    private SignPrintAdapter mAdapter;
    private boolean bluePrintFlag = false;//打印机已连接
    private boolean bluePrintIsGEENK = false;//极客等打印机（PrintManager）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_reprint);
        ButterKnife.bind(this);
        titleText.setText("标签补打");
        mAdapter = new SignPrintAdapter(this, printList);
        lvPrintInfo.setAdapter(mAdapter);
        // Sets every row's tick to the box state, replacing any earlier per-row ticks.
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (SignPrintModel model : printList) {
                model.setCheck(isChecked);
            }
            mAdapter.notifyDataSetChanged();
        });
        loadList();
        //跳转到选择蓝牙界面
        Intent intent = new Intent(this, Activity_DeviceList.class);
        // Passes on the caller's index extra, 1 when absent, with request code 3; onActivityResult
        // does not check the request code.
        intent.putExtra("index", getIntent().getIntExtra("index", 1));
        startActivityForResult(intent, 3);
    }

    private void loadList() {
        printList.clear();
        printList.addAll(PdaSignPrintDB.selectAll());
        mAdapter.notifyDataSetChanged();
        // The label shows the number of stored rows, not the ticked count.
        tvBillNum.setText(String.valueOf(printList.size()));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.right_title_button:
                // Only asks for confirmation; dialogOnclick with type 1 does the clearing.
                MyDialog.showDialogDiyTwoMessage("确定清空补打列表？", "清空", "取消", this, 1);
                break;
            case R.id.btn_query:
                String billNum = etBillNum.getText().toString().trim();
                if ("".equals(billNum)) {
                    ToastUtil.showToastAndSuond(this, "运单号不能为空");
                    return;
                }
                querySignPrint(billNum);
                break;
            case R.id.btn_print:
                printChecked();
                break;
        }
    }

    @Override
    public void onScan(String barCode) {
        super.onScan(barCode);
        etBillNum.setText(barCode);
        querySignPrint(barCode);
    }

    @Override
    public void dialogOnclick(int type) {
        super.dialogOnclick(type);
        if (type == 1) {//清空补打列表
            // Deletes all stored rows; if the box was ticked, unchecking it runs its listener over
            // the old rows before loadList reloads the empty table.
            PdaSignPrintDB.deleteDate();
            cbAll.setChecked(false);
            loadList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || data.getExtras() == null) {
            return;
        }
        // The print path depends on the stored device name. A name containing the excluded
        // fragment never uses PrintManager; any other name containing one of the four listed
        // fragments does. For example, a name containing HM goes to PrintManager, and a name
        // containing none goes to the helper path.
        String blueToothName = PrefTool.getString(this, "blueToothName", "");
        //极客、汉印等打印机按名称走 PrintManager，与快速开单相同
        boolean managerPrinter = !blueToothName.contains("QR-386A-2937") && (blueToothName.contains("HM")
                || blueToothName.contains("QR") || blueToothName.contains("ZTO588") || blueToothName.contains("ZTO688"));
        // Result 3 without a manager name: is_connected 0 means connected, and any other value is
        // shown in the failure toast.
        if (resultCode == 3 && !managerPrinter) {//HPRT 热敏打印机
            int isConnected = data.getExtras().getInt("is_connected");
            bluePrintFlag = isConnected == 0;
            ToastUtil.showToast(this, bluePrintFlag ? "连接成功" : "连接失败" + isConnected);
        } else if (resultCode == 3 || (resultCode == 2 && data.getExtras().getInt("geenk") == 1)) {//极客等打印机
            HPRTPrinterHelper.PortClose();
            String blueToothMac = PrefTool.getString(this, "blueToothMac", "");
            PrintManager printManager = PrintManager.getInstance();
            printManager.init(PrefTool.getString(this, "blueToothName", ""));
            // A null printer object after init ends here without changing either flag.
            if (printManager.getiPrint() == null) {
                ToastUtil.showToastAndSuond(this, "不支持该打印机");
                return;
            }
            printManager.getiPrint().init(new ConnectListener() {
                // Both callbacks post their toast through runOnUiThread, so it shows on the UI
                // thread whichever thread calls the listener.
                @Override
                public void onSuccess(DeviceInfo deviceInfo) {
                    runOnUiThread(() -> ToastUtil.showToast(LabelReprintActivity.this, "连接成功"));
                }

                @Override
                public void onError(int i, String s) {
                    runOnUiThread(() -> ToastUtil.showToast(LabelReprintActivity.this, "连接失败" + s));
                }
            });
            printManager.getiPrint().connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(blueToothMac), 8000);
            // Both flags are set right after connect is called; printChecked relies on them, not
            // on the listener's outcome.
            bluePrintFlag = true;
            bluePrintIsGEENK = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HPRTPrinterHelper.PortClose();
        if (bluePrintIsGEENK) {
            // Only the PrintManager path is disconnected; the helper port is closed in either
            // case.
            PrintManager.getInstance().getiPrint().disConnect(0);
        }
    }

    //查询签收联数据，加入补打列表
    private void querySignPrint(final String billNum) {
        // A bill already in the table is not fetched again.
        if (PdaSignPrintDB.selectByBill(billNum)) {
            ToastUtil.showToastAndSuond(this, "运单号：" + billNum + "已在补打列表中");
            return;
        }
        // Sends ewbNo with the stored siteId; on error the toast appends the server's message when
        // there is no exception, or shows a fixed network or server text when there is one.
        BackgroundRequest.post(this, "QUERY_PDA_SIGN_PRINT", BackgroundRequest.param("ewbNo", billNum,
                "siteId", PrefTool.getString(this, "siteId", "")), jsonData -> {
            SignPrintModel model = new Gson().fromJson(jsonData.getJSONObject("date").toString(), SignPrintModel.class);
            //二三维、二级网点两列不可为空
            model.setEcId(model.getEcId() == null ? "" : model.getEcId());
            // Null values become empty text before the insert.
            model.setDispatchSecondSiteName(model.getDispatchSecondSiteName() == null ? "" : model.getDispatchSecondSiteName());
            if (PdaSignPrintDB.insertDate(model)) {
                etBillNum.setText("");
                loadList();
            } else {
                ToastUtil.showToastAndSuond(this, "保存补打数据失败");
            }
        }, (message, e) -> ToastUtil.showToastAndSuond(this, e == null ? "查询签收联数据" + message : "网络或服务器异常,请联系管理员"));
    }

    //打印勾选的运单：签收联 + 留存联
    private void printChecked() {
        List<SignPrintModel> checked = new ArrayList<>();
        for (SignPrintModel model : printList) {
            if (model.getCheck()) {
                checked.add(model);
            }
        }
        // Checks for ticked rows first, then for a connection.
        if (checked.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请勾选要打印的运单");
            return;
        }
        if (!bluePrintFlag) {
            ToastUtil.showToastAndSuond(this, "请连接打印机");
            return;
        }
        // One try covers the whole loop, so an exception skips the remaining bills and the count
        // toast.
        try {
            for (SignPrintModel model : checked) {
                if (bluePrintIsGEENK) {
                    // Each ticked bill goes to the path chosen when the printer was connected.
                    PrintManager.getInstance().newPrint8(model, this, false);
                } else {
                    new HYOutPut().print8(model, this);
                }
            }
            ToastUtil.showToast(this, "已打印" + checked.size() + "单");
        } catch (Exception e) {
            ToastUtil.showToastAndSuond(this, "打印失败" + e);
        }
    }
}
