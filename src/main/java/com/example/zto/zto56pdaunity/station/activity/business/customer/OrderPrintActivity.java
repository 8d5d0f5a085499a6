/*
 * Looks up a typed or scanned sub-order number on a back-end service, builds a Template5 label
 * model from the reply and sends it to one of three printer paths, chosen by the launch extra
 * index. onCreate opens the device-list screen at once. Its result connects a label machine,
 * records a plain connection flag, or sets up the PrintManager printer, and those flags decide
 * whether later queries may run. Queries come from the query button, from onScan, or from text the
 * label machine sends back through mHandler, and all of them end in selectOrderInfo. Each
 * successful query is added to infoList, which fills the list view and drives the repeat-print
 * confirmation. onDestroy closes whichever printer connections were opened.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zicox.cpcl.ConnectStateEnum;
import com.example.zicox.cpcl.IprinterListen;
import com.example.zicox.cpcl.zkBluetoothPrinter;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.station.activity.business.customer.adapter.PrintInfoAdapter;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.BlueDeviceModel;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.Template5;
import com.example.zto.zto56pdaunity.station.activity.business.customer.tool.PrintManager;
import com.example.zto.zto56pdaunity.tool.CodeUtils;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.DeviceManagerMy;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.MySound;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.bluetooth.Activity_DeviceList;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;
import com.example.zto.zto56pdaunity.tool.hynewprint.RouteInfoModels;
import com.example.zto.zto56pdaunity.tool.print.HYOutPut;
import com.example.zto.zto56pdaunity.tool.print.TBJPrint;
import com.zto.printer.DeviceInfo;
import com.zto.printer.listener.ConnectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *类描述：订单打印
 *index==1 使用 HYOutPut 打印
 *index==2 使用贴标机打印
 *其他情况使用极客打印机打印
 ***/
public class OrderPrintActivity extends BaseActivity {

    private static final String TAG = "OrderPrintActivity";
    @BindView(R.id.left_title_button)
    ImageView leftTitleButton;
    @BindView(R.id.title_text)
    TextView tvTitle;
    @BindView(R.id.right_title_button)
    TextView rightBtn;
    @BindView(R.id.et_order_number)
    EditText etOrderNumber;
    @BindView(R.id.btn_query_order)
    Button btnQueryOrder;
    @BindView(R.id.ll_select_info)
    LinearLayout llSelectInfo;
    @BindView(R.id.lv_print_info)
    ListView lvPrintInfo;
    /**
     * Set to true by result code 3 when is_connected is 0, and by result code 2 when geenk is 1.
     * Queries are blocked without it only when index is 1 or 3.
     */
    private boolean bluePrintFlag = false;//蓝牙已经连接标识
    /**
     * In the fallback print branch (index neither 1 nor 2), labels are sent only while this is
     * true. Otherwise a successful query is still added to infoList, but nothing is printed.
     */
    private boolean bluePrintIsGEENK = false;//极客打印机已连接
    /**
     * Derived from the stored device name when result code 2 arrives. When true, the connection
     * goes through getPrintPP_CPCLPrint and printing goes through newPrint5ForQr386A, ahead of the
     * isPddLeft choice.
     */
    private boolean bluePrintIsQr386A = false;//QR-386A-2937 打印机，走 PrintPP_CPCL
    /**
     * Stays null until result code 2 with geenk 1 and a non-empty device name. onDestroy returns
     * early on null for this reason.
     */
    private PrintManager printManager;
    private PrintInfoAdapter mAdapter;
    /**
     * Holds the same list instance given to mAdapter, so changes must be made in place and
     * followed by notifyDataSetChanged. It also serves as the duplicate-print lookup in
     * selectOrderInfo.
     */
    private ArrayList<BlueDeviceModel> infoList;//打印信息的list
    /**
     * Created only in initTieBiaoJi. onScan treats null as "label machine not connected" when
     * index is 2.
     */
    private zkBluetoothPrinter zkPrinter;
    /**
     * Read from the launching Intent with a default of 1. 1 prints through HYOutPut, 2 through
     * TBJPrint on zkPrinter, and any other value through PrintManager.
     */
    private int index;
    /**
     * Saved just before the repeat-print dialog opens, so dialogCancel can query the same number
     * again after the dialog closes.
     */
    private String dialogArticleNumber;//弹窗之前搜索的子单号
    //每次获取数据后将数据返回给界面
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1 is handled; that is the code initTieBiaoJi puts on received data.
            // Returning false lets the Handler's own handleMessage run as well.
            if (msg.what == 1) {
                Log.d("1111111111" + msg.obj);
                // Appending "" turns msg.obj into a String. Passing false keeps the duplicate
                // check, so a number already in infoList opens the repeat dialog.
                selectOrderInfo(msg.obj + "", false);
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initTitle and initUI, because both use the bound
        // views. index must be read before initTitle, which picks the title from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_print);
        ButterKnife.bind(this);
        index = getIntent().getIntExtra("index", 1);
        initTitle();
        initUI();
        // Runs last and leaves the activity straight away for the device-list screen. Connection
        // flags stay false until onActivityResult handles the reply.
        initBluePrint();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initTitle() {
        // Index 1 and 3 share one title and index 2 gets its own. Any other value keeps whatever
        // title the layout sets.
        if (index == 1 || index == 3) {
            tvTitle.setText("订单打印");
        } else if (index == 2) {
            tvTitle.setText("订单贴标机打印");
        }
        // INVISIBLE hides the right button but keeps its space in the title bar.
        rightBtn.setVisibility(View.INVISIBLE);
    }

    public void initUI() {
        infoList = new ArrayList<>();
        // The adapter is built over infoList itself. Later add, remove and notifyDataSetChanged
        // calls reach the list view only because infoList is never reassigned.
        mAdapter = new PrintInfoAdapter(this, infoList);
        lvPrintInfo.setAdapter(mAdapter);
    }

    @OnClick({R.id.left_title_button, R.id.btn_query_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_query_order://开始执行函数
                // The trimmed text is compared with "", so input made only of spaces also gives
                // the sound and the empty-number toast.
                if ("".equals(etOrderNumber.getText().toString().trim())) {
                    MySound.getMySound(OrderPrintActivity.this).playSound(1);
                    ToastUtil.showToast(OrderPrintActivity.this, "箱号不能为空");
                    return;
                }
                // For index 1 and 3 a query needs bluePrintFlag. For other index values the button
                // queries without any printer check.
                if (index == 1 || index == 3) {
                    if (bluePrintFlag) {
                        selectOrderInfo(etOrderNumber.getText().toString().trim(), false);
                    } else {
                        MySound.getMySound(OrderPrintActivity.this).playSound(1);
                        ToastUtil.showToast(OrderPrintActivity.this, "请连接打印机");
                    }
                } else {
                    selectOrderInfo(etOrderNumber.getText().toString().trim(), false);
                }

                break;
        }
    }

    public void initBluePrint() {
        //跳转到选择蓝牙界面
        Intent intent = new Intent(this, Activity_DeviceList.class);
        // Tells the device-list screen which kind of device to offer. The reply is sorted by
        // resultCode in onActivityResult, not by the request code 3 given here.
        intent.putExtra("index", index);//通过索引告诉蓝牙界面要连接什么蓝牙设备
        startActivityForResult(intent, 3);
    }

    @Override
    public void onScan(String barCode) {
        super.onScan(barCode);
        // Every scan is shown as a toast first, before any printer check.
        ToastUtil.showToast(OrderPrintActivity.this,barCode+"");
        // For index 2 the scan is refused only while zkPrinter is null. Otherwise it reaches the
        // else branch below and is queried.
        if (index == 2) {
            if (zkPrinter == null) {
                ToastUtil.showToast(OrderPrintActivity.this, "请连接贴标机");
                return;
            }
        }

        // Same gating as the query button: index 1 and 3 need bluePrintFlag, and any other index
        // goes straight to selectOrderInfo.
        if (index == 1||index==3) {
            if (bluePrintFlag) {
                selectOrderInfo(barCode, false);
            } else {
                ToastUtil.showToast(OrderPrintActivity.this, "请连接打印机");
            }
        } else {
            selectOrderInfo(barCode, false);
        }
    }

    /**
     * 完成界面跳转回来的执行界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All branches sit in one try. A null data Intent, or an invalid address in
        // getRemoteDevice, is logged and dropped, and super.onActivityResult still runs
        // afterwards.
        try {
            // The device-list screen reports which kind of printer was picked through the result
            // code: 0 for a label machine, 3 for a plain connection report, 2 for the PrintManager
            // printer.
            switch (resultCode) {
                case 0://标签机
                    int tiebiaoji = data.getExtras().getInt("tiebiaoji");
                    // A tiebiaoji value of 0 starts the label-machine connection; any other value
                    // leaves zkPrinter as it was.
                    if (tiebiaoji == 0) {
                        initTieBiaoJi();
                    }
                    break;
                case 3:
                    int is_connected = data.getExtras().getInt("is_connected");
                    // is_connected 0 means success. Any other value is shown in the failure toast
                    // and clears bluePrintFlag.
                    if (is_connected == 0) {
                        ToastUtil.showToast(OrderPrintActivity.this, "连接成功");
                        bluePrintFlag = true;
                    } else {
                        bluePrintFlag = false;
                        ToastUtil.showToast(this, "连接失败" + is_connected);
                    }
                    break;
                case 2://GEENK
                    int geenk = data.getExtras().getInt("geenk");
                    if (geenk == 1) {
                        // Both flags are set before the device name is checked, then cleared again
                        // if the name turns out to be empty.
                        bluePrintFlag = true;
                        bluePrintIsGEENK = true;
                        // The address and name come from stored preferences, with "" when absent.
                        // The name picks the printer driver and the address is the connection
                        // target.
                        String blueToothMac = PrefTool.getString(OrderPrintActivity.this, "blueToothMac", "");
                        String blueToothName = PrefTool.getString(OrderPrintActivity.this, "blueToothName", "");

                        if ("".equals(blueToothName)) {
                            ToastUtil.showToast(OrderPrintActivity.this, "蓝牙机器名获取为空，请选择极客打印机，连接极客打印机");
                            bluePrintFlag = false;
                            bluePrintIsGEENK = false;
                            // This return leaves onActivityResult early, so super.onActivityResult
                            // is not called on this path.
                            return;
                        }
                        printManager = PrintManager.getInstance();
                        // The device name is handed to PrintManager before either connection path
                        // below uses getPrintPP_CPCLPrint or getiPrint.
                        printManager.init(blueToothName);
                        bluePrintIsQr386A = blueToothName.contains("QR-386A-2937");
                        // A name that contains the model tag connects through the CPCL printer
                        // object. The break skips the listener-based connection that follows.
                        if (bluePrintIsQr386A) {
                            printManager.getPrintPP_CPCLPrint().connect(blueToothMac);
                            break;
                        }
                        // Both callbacks are empty, so the connection result does not change
                        // bluePrintFlag or bluePrintIsGEENK, which were already set to true.
                        ConnectListener connectListener = new ConnectListener() {
                            @Override
                            public void onSuccess(DeviceInfo deviceInfo) {
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        };
                        printManager.getiPrint().init(connectListener);
                        // Stored in a static field shared by every instance. getDefaultAdapter
                        // returns null on hardware without Bluetooth; in that case the method
                        // returns without connecting and without calling super.
                        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                        if (myBluetoothAdapter == null) {
                            return;
                        }
                        // getRemoteDevice throws IllegalArgumentException for a malformed address.
                        // The outer catch logs it.
                        BluetoothDevice device = myBluetoothAdapter.getRemoteDevice(blueToothMac);
                        printManager.getiPrint().connect(device, 8000);
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("Activity_Main --> onActivityResult " + e.getMessage());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so it outlives this activity and is shared with any other instance of it.
     */
    public static BluetoothAdapter myBluetoothAdapter;

    public void initTieBiaoJi() {
        // The stored address is accepted only if it contains a colon. Otherwise a toast asks the
        // user to connect in settings, and zkPrinter stays null.
        String strAddress = PrefTool.getString(OrderPrintActivity.this, "blueToothMac", "");
        if (strAddress.contains(":")) {
        } else {
            Toast.makeText(OrderPrintActivity.this, "请先前往设置连接蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        zkPrinter = new zkBluetoothPrinter(new IprinterListen() {
            @Override
            public void onBluetoothState(ConnectStateEnum cse) {

            }

            @Override
            public void onReceiveData(byte[] data, int len) {
                // The whole buffer is decoded with the platform default charset, and only the
                // first len characters are kept. For example, a buffer holding "ABC123" and two
                // padding bytes with len 6 sends "ABC123".
                String dataStr = new String(data);
                Log.d(len + "11111111111 " + (dataStr).length() + "   " + dataStr.substring(0, len));
                //将收到的数据交给主线程查询
                Message mes = new Message();
                mes.what = 1;
                mes.obj = dataStr.substring(0, len);
                mHandler.sendMessage(mes);
            }
        });
        zkPrinter.connect(strAddress);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PortClose is always called, whether or not an HPRT port was opened here, so its
        // exception is caught and printed.
        try {
            HPRTPrinterHelper.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // zkPrinter exists only after initTieBiaoJi ran with a valid address.
        if (zkPrinter != null) {
            zkPrinter.disconnect();
        }

        // A null printManager means result code 2 never set up the PrintManager path, so neither
        // of its printers needs closing.
        if (printManager == null) {
            return;
        }

        // Each of PrintManager's two printer objects is closed only if it exists.
        if (printManager.getPrintPP_CPCLPrint() != null) {
            printManager.getPrintPP_CPCLPrint().disconnect();
        }
        if (printManager.getiPrint() != null) {
            printManager.getiPrint().disConnect(0);
        }
    }

    @Override
    public void dialogCancel(int type) {
        super.dialogCancel(type);
        // Type 1 is the type given to the repeat-print dialog in selectOrderInfo. Passing true
        // skips the infoList check, so the same number is queried and printed again.
        if (type == 1) {//已打印 查询是否重复打印
            selectOrderInfo(dialogArticleNumber, true);
        }
    }

    /**
     * Checks for duplicates, builds a form request for the configured print type, posts it, and in
     * the callback turns the reply into a Template5, prints it and records the number. The print
     * type is read from preferences again in the callback.
     */
    private void selectOrderInfo(final String number, boolean isRePrint) {
        if (!isRePrint) {//是否重新打印
            // Scans infoList, which holds at most 21 entries. A matching name stores the number,
            // opens the two-button dialog and stops, so no request is sent.
            for (BlueDeviceModel printed : infoList) {
                if (printed.getName().equals(number)) {
                    dialogArticleNumber = number;
                    MyDialog.showDialogDiyTwoMessage("子单号：" + number + "已打印，是否重复打印？", "取消", "打印", this, 1);
                    return;
                }
            }
        }

        // If building params throws, for example when Long.valueOf gets a non-numeric user_id, the
        // catch only prints it. The post still goes out with url as "" and only the params already
        // filled in.
        String url = "";
        Map<String, String> params = new HashMap<>();

        try {
            // The first print type sends articleNumber and a numeric createdBy, signed as
            // described below, to backgroundAddressUrl.
            if ("萧山一部".equals(PrefTool.getString(this, "pda_print_type", ""))) {
                JSONObject obj = new JSONObject();
                obj.put("articleNumber", number);
                obj.put("createdBy", Long.valueOf(PrefTool.getString(this, "user_id", "0")));
                String signStr = obj.toString() + Common.ztoKey;
                params.put("param", obj.toString());
                // The digest is Base64 of the MD5 of the exact JSON text sent in param plus
                // Common.ztoKey, and trim removes surrounding whitespace. Any change to obj after
                // this would make param and digest disagree.
                params.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(signStr.getBytes())).trim());
                params.put("service_code", "QUERY_PRINTED");
                url = Common.backgroundAddressUrl;
            } else if ("比亚迪打印".equals(PrefTool.getString(this, "pda_print_type", ""))) {
                JSONObject obj = new JSONObject();
                obj.put("orderNo", number);
                obj.put("ecId", 3121);
                obj.put("userId", PrefTool.getString(this, "user_id", ""));
                obj.put("siteId", PrefTool.getString(this, "siteId", ""));
                obj.put("sourceId", PrefTool.getString(this, "pda_data_type", ""));
                // Adding obj to a String calls obj.toString(), so the signed text is the same as
                // the param value.
                String signStr = obj + Common.ztoKey;
                params.put("param", obj.toString());
                params.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(signStr.getBytes())).trim());
                params.put("service_code", "QUERY_PDA_PRINT_TAG");
                url = Common.backgroundAddressUrl;
            } else {
                params.put("uname", "serviceUser");
                JSONObject obj = new JSONObject();
                obj.put("articleNumber", number);
                obj.put("createdBy", Long.valueOf(PrefTool.getString(this, "user_id", "0")));
                params.put("params", obj.toString());
                params.put("upasswd", "YOUR_PASSWORD");
                if ("唯品会".equals(PrefTool.getString(this, "pda_print_type", ""))) {
                    params.put("serviceCode", "202007171601");
                } else {
                    params.put("serviceCode", "201909201357");
                }
                url = Common.appServiceAddressUrl;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, url, params, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                // A network or server failure only gives a toast and a sound; infoList and the
                // printers are left alone.
                ToastUtil.showToast(OrderPrintActivity.this, "网络或服务器异常,请联系管理员");
                MySound.getMySound(OrderPrintActivity.this).playSound(1);
            }

            @Override
            public void onResponse(String text) {
                // Parsing and printing share one try. A missing key read with getString, getInt or
                // getDouble throws and ends in the catch below. Labels sent before that point have
                // already been printed.
                try {
                    if ("比亚迪打印".equals(PrefTool.getString(OrderPrintActivity.this, "pda_print_type", ""))) {
                        JSONObject jsonData = new JSONObject(text);
                        // This print type reports success under "status" and keeps the record
                        // under the key "date".
                        if (jsonData.getBoolean("status")) {
                            JSONObject date = jsonData.getJSONObject("date");
                            Template5 template = new Template5();
                            template.setAddress1(date.getString("dispatchCenterSiteName"));//派送中心名称
                            template.setAddress2(date.getString("dispatchSiteName"));//终点 派送网点
                            template.setAddress3("[派送]" + date.getString("address") + "[收件人]" + date.getString("receiveName") + "[送货方式]" + date.optString("shippingMethodName"));//地址
                            template.setPrintSite(PrefTool.getString(OrderPrintActivity.this, "siteName", ""));
                            template.setPrintDate(DateUtil.getDateTime(new Date()));
                            template.setPrintPerson(PrefTool.getString(OrderPrintActivity.this, "employee_name", ""));
                            // Doubles are formatted by Java string concatenation, so 12.5 gives
                            // "12.5kg" and 3 gives "3.0kg".
                            template.setWeight(date.getDouble("weight") + "kg");
                            template.setVol(date.getDouble("volume") + "m3");
                            template.setAddress4(date.getString("firstCenterSiteName"));//第一中心第四栏
                            template.setPackageName(date.getString("packageType"));
                            template.setGoodsName(date.getString("goodsName"));
                            template.setStartSite(date.getString("sendSiteName"));//始发点
                            template.setGoodsCategory(date.getInt("goodsCategory") + "");//是否易破品
                            String DispatchSecondSiteName = date.getString("dispatchSecondSiteName");
                            // A second-level site name of "0" means none and is replaced with "".
                            // The other reply branch falls back to dispatchSiteName instead.
                            template.setDispatchSecondSiteName("0".equals(DispatchSecondSiteName) ? "" : date.getString("dispatchSecondSiteName"));//二级网点
                            template.setVipFlag(date.getInt("customerVipFlag") + "");//总部VIP
                            template.setVipCode(date.optString("customerCode"));//客户编码
                            template.setServiceType(date.optString("serviceType"));
                            template.setIsProvinceIn(date.optString("isProvinceIn","0"));
                            template.setIfTemu(date.optString("ifTemu", "0"));
                            template.setIfTemuName(date.optString("ifTemuName", ""));
                            template.setIfTemuInverse(date.optString("IfTemuInverse", "0"));
                            template.setTopTitle(date.optString("topTitle", ""));
                            template.setBottomTitle(date.optString("bottomTitle", ""));
                            template.setIsPddLeft(date.optString("isPddLeft", "0"));
                            template.setStandard(date.optString("standard", ""));
                            JSONArray routeInfoJsonArray = date.optJSONArray("routeInfo");
                            List<RouteInfoModels> routeInfo = new ArrayList<>();
                            // A missing routeInfo array gives one blank entry, so the printers get
                            // a single element. A present but empty array gives an empty list.
                            if (routeInfoJsonArray == null) {
                                routeInfo.add(new RouteInfoModels("", ""));
                            } else {
                                if (routeInfoJsonArray.length() > 0) {
                                    for (int i = 0; i < routeInfoJsonArray.length(); i++) {
                                        JSONObject routeJson = routeInfoJsonArray.getJSONObject(i);
                                        if (i == 0) {
                                            StringBuffer stringBuffer = new StringBuffer();
                                            stringBuffer.append(routeJson.optString("routeSiteName"));
                                            // The storehouse tab is inserted four characters
                                            // before the end of the first route site name. For
                                            // example, "ABCDEFGH" with tab "X" becomes
                                            // "ABCDXEFGH". A name shorter than four characters
                                            // stays whole, with the tab put before it.
                                            stringBuffer.insert(Math.max(routeJson.optString("routeSiteName").length() - 4, 0), date.optString("storehouseTab"));
                                            routeInfo.add(new RouteInfoModels(stringBuffer.toString(), routeJson.optString("numberId")));
                                        } else {
                                            // Only the first route entry gets the storehouse tab;
                                            // later entries keep their site names unchanged.
                                            routeInfo.add(new RouteInfoModels(routeJson.optString("routeSiteName"), routeJson.optString("numberId")));
                                        }
                                    }
                                }
                            }
                            template.setRouteInfoModels(routeInfo);
                             // routeCode wins when it is non-empty. A missing or empty routeCode
                             // falls back to sectionsCode.
                             if ("".equals(date.optString("routeCode"))) {//routeCode为空时使用sectionsCode
                                 template.setSectionsCode(date.optString("sectionsCode"));
                             } else {
                                 template.setSectionsCode(date.optString("routeCode"));
                             }
                            template.setStorehouseTab(date.optString("storehouseTab"));//仓库代码
                            // One label per piece, with i counting from 1 to piece, so a piece of
                            // 0 prints nothing but still records the number. Example: ewbNo "A1",
                            // piece 3, i 2 gives "A1" + "0003" + "0002" = "A100030002".
                            for (int i = 1; i <= date.getInt("piece"); i++) {
                                String taskNo = date.getString("ewbNo") + String.format("%04d", date.getInt("piece")) + String.format("%04d", i);
                                //输出号码
                                int num = Integer.valueOf(taskNo.substring(taskNo.length() - 4));
                                template.setNumber(num + "/" + date.getInt("piece"));
                                template.setTaskNo(taskNo);
                                // The same template object is reused for every piece; only number,
                                // taskNo and code change. The barcode value is taskNo with any
                                // spaces removed.
                                template.setCode(taskNo.replace(" ", ""));
                                // The printer follows index. isPddLeft "1" selects the Left
                                // variant of the HYOutPut layout and of the PrintManager layout.
                                if (index == 1) {//打印热敏机
                                    if ("1".equals(template.isPddLeft)) {//带热敏面单
                                        new HYOutPut().newPrint7Left(template, OrderPrintActivity.this);
                                    } else {
                                        new HYOutPut().newPrint7(template, OrderPrintActivity.this);
                                    }
                                } else if (index == 2) {//打印贴标机
                                    TBJPrint.getInstance().print_3stLableDemo(zkPrinter, template);
                                } else {
                                     // In the fallback branch the model-tag printer takes
                                     // precedence. Without bluePrintIsGEENK no label is sent.
                                     if (bluePrintIsGEENK) {//打印极客机器
                                         if (bluePrintIsQr386A) {
                                             printManager.newPrint5ForQr386A(template);
                                         } else if ("1".equals(template.isPddLeft)) {
                                             printManager.newPrint5Left(template, OrderPrintActivity.this);
                                         } else {
                                             printManager.newPrint5(template, OrderPrintActivity.this);
                                         }
                                     }
                                 }
                            }
                            // One entry per query, not per piece. It holds the number the user
                            // entered and the dispatch site name.
                            BlueDeviceModel printed = new BlueDeviceModel();
                            printed.setName(number);
                            printed.setAddress(date.getString("dispatchSiteName"));
                            // The oldest entry is dropped once the size is over 20 before adding.
                            // For example, 21 becomes 20 and then 21 again, so the list holds at
                            // most 21 entries.
                            if (infoList.size() > 20) {
                                infoList.remove(0);
                            }
                            infoList.add(printed);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            MySound.getMySound(OrderPrintActivity.this).playSound(1);
                            MySound.getMySound(OrderPrintActivity.this).Vibrate(500);
                            // Both error keys are read with optString, so the one that is absent
                            // adds "" to the toast.
                            ToastUtil.showToast(OrderPrintActivity.this, "查询子单打印信息" + jsonData.optString("errorMsg") + jsonData.optString("errMessage"));
                        }
                    } else {
                        JSONObject jsonData = new JSONObject(text);
                        // By default success and record are read from "Status" and "Message", and
                        // the error text also comes from "Message". The first print type switches
                        // to "status", "date" and "errMessage".
                        String statusKey = "Status";
                        String dataKey = "Message";
                        String errorKey = "Message";
                        if ("萧山一部".equals(PrefTool.getString(OrderPrintActivity.this, "pda_print_type", ""))) {
                            errorKey = "errMessage";
                            statusKey = "status";
                            dataKey = "date";
                        }

                        if (jsonData.getBoolean(statusKey)) {
                            JSONObject date = jsonData.getJSONObject(dataKey);
                            Template5 template = new Template5();
                            // This reply describes a single label, taken from HEWB_NO with
                            // surrounding spaces trimmed; there is no per-piece loop here.
                            String taskNo = date.getString("HEWB_NO").trim();
                            template.setTaskNo(taskNo);
                            template.setAddress1(date.getString("dispatchCenterSiteName"));
                            template.setAddress2(date.getString("dispatchSiteName"));
                            template.setAddress3("[派送]" + date.getString("receiveAddress") + "[收件人]" + date.optString("receiveName") + "[送货方式]" + date.optString("shippingMethodName"));//地址
                            // This branch prints the site id where the other branch prints the
                            // site name.
                            template.setPrintSite(PrefTool.getString(OrderPrintActivity.this, "siteId", ""));
                            template.setPrintDate(DateUtil.getDateTime(new Date()));
                            template.setPrintPerson(PrefTool.getString(OrderPrintActivity.this, "employee_name", ""));

                            // The last four characters of taskNo give the piece number. For
                            // example, a taskNo ending "0003" with piece 5 gives "3/5". Fewer than
                            // four characters, or non-digits, throw and end in the catch.
                            int num = Integer.valueOf(taskNo.substring(taskNo.length() - 4));
                            template.setNumber(num + "/" + date.getInt("piece"));

                            template.setWeight(date.getDouble("weight") + "kg");
                            template.setVol(date.getDouble("tiji") + "m3");
                            template.setAddress4(date.getString("FirstCenterSiteName"));
                            template.setDate(date.getString("ewbdate"));
                            template.setCode(taskNo.replace(" ", ""));

                            template.setPackageName(date.getString("packageType"));
                            template.setGoodsName(date.getString("goodsName"));
                            template.setStartSite(date.getString("sendSiteName"));
                            template.setGoodsCategory(date.getInt("goodsCategory") + "");
                            String DispatchSecondSiteName = date.getString("DispatchSecondSiteName");
                            // A second-level name of "0" falls back to the dispatch site name
                            // here.
                            template.setDispatchSecondSiteName("0".equals(DispatchSecondSiteName) ? date.getString("dispatchSiteName") : date.getString("DispatchSecondSiteName"));
                            template.setVipFlag(date.getInt("customerVipFlag") + "");
                            // The customer code is fixed to "0" for these replies.
                            template.setVipCode("0");
                            template.setServiceType(date.optString("serviceType"));
                            template.setIfTemu(date.optString("ifTemu", "0"));
                            template.setIfTemuName(date.optString("ifTemuName", ""));
                            template.setIfTemuInverse(date.optString("IfTemuInverse", "0"));
                            template.setTopTitle(date.optString("topTitle", ""));
                            template.setBottomTitle(date.optString("bottomTitle", ""));
                            template.setIsPddLeft(date.optString("isPddLeft", "0"));
                            template.setStandard(date.optString("standard", ""));

                            JSONArray routeInfoJsonArray = date.optJSONArray("routeInfo");
                            List<RouteInfoModels> routeInfo = new ArrayList<>();
                            if (routeInfoJsonArray == null) {
                                routeInfo.add(new RouteInfoModels("", ""));
                            } else {
                                if (routeInfoJsonArray.length() > 0) {
                                    for (int i = 0; i < routeInfoJsonArray.length(); i++) {
                                        JSONObject routeJson = routeInfoJsonArray.getJSONObject(i);
                                        if (i == 0) {
                                            StringBuffer stringBuffer = new StringBuffer();
                                            stringBuffer.append(routeJson.optString("routeSiteName"));
                                            // The same tab insertion as in the other reply branch:
                                            // the tab goes four characters before the end of the
                                            // first route name.
                                            stringBuffer.insert(Math.max(routeJson.optString("routeSiteName").length() - 4, 0), date.optString("storehouseTab"));
                                            routeInfo.add(new RouteInfoModels(stringBuffer.toString(), routeJson.optString("numberId")));
                                        } else {
                                            routeInfo.add(new RouteInfoModels(routeJson.optString("routeSiteName"), routeJson.optString("numberId")));
                                        }
                                    }
                                }
                            }
                            template.setRouteInfoModels(routeInfo);
                            // Only sectionsCode is used here; this reply has no routeCode
                            // fallback.
                            template.setSectionsCode(date.optString("sectionsCode"));//代码段
                            template.setStorehouseTab(date.optString("storehouseTab"));//仓库代码
                            if (index == 1) {//打印热敏机
                                if ("1".equals(template.isPddLeft)) {//带热敏面单
                                    new HYOutPut().newPrint7Left(template, OrderPrintActivity.this);
                                } else {
                                    new HYOutPut().newPrint7(template, OrderPrintActivity.this);
                                }
                            } else if (index == 2) {//打印贴标机
                                TBJPrint.getInstance().print_3stLableDemo(zkPrinter, template);
                            } else {
                                if (bluePrintIsGEENK) {//打印极客机器
                                    if (bluePrintIsQr386A) {
                                        printManager.newPrint5ForQr386A(template);
                                    } else if ("1".equals(template.isPddLeft)) {
                                        printManager.newPrint5Left(template, OrderPrintActivity.this);
                                    } else {
                                        printManager.newPrint5(template, OrderPrintActivity.this);
                                    }
                                }
                            }
                            BlueDeviceModel printed = new BlueDeviceModel();
                            printed.setName(number);
                            printed.setAddress(date.getString("dispatchSiteName"));
                            //将查询过的子单放入集合中显示在listview中
                            if (infoList.size() > 20) {
                                infoList.remove(0);
                            }
                            infoList.add(printed);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            MySound.getMySound(OrderPrintActivity.this).playSound(1);
                            // getString throws if the error key is missing. The catch below then
                            // shows the exception instead.
                            ToastUtil.showToast(OrderPrintActivity.this, "查询子单数据" + jsonData.getString(errorKey));
                        }
                    }

                } catch (Exception e) {
                    // The raw reply is logged so that unexpected JSON can be inspected, and the
                    // toast shows the exception text.
                    Log.d(text);
                    MySound.getMySound(OrderPrintActivity.this).playSound(1);
                    ToastUtil.showToast(OrderPrintActivity.this, "查询子单数据" + e);
                }
            }
        });
    }

    /**
     * Draws one CPCL page on zkPrinter: the sections code, a Code 128 barcode, the task number, a
     * ruled frame, up to four route columns, the wrapped address, sites, a QR code, piece count,
     * VIP mark, sender, staff, date, package and weight. print_CPCL then sends it. object.put may
     * throw JSONException.
     */
    private void print_3stLableDemo(Template5 template5) throws JSONException {
        this.zkPrinter.setPage_CPCL(586, 840);
        this.zkPrinter.drawText_CPCL(240, 0, template5.getSectionsCode() + "", 5, 0, true, false, false);
        this.zkPrinter.DrawBarcode1D_CPCL(60, 35, template5.code, "128", 2, 90, 0);
        this.zkPrinter.drawText_CPCL(120, 130, template5.taskNo + "", 4, 0, false, false, false);

        //最外围大框
        this.zkPrinter.drawLine_CPCL(10, 165, 550, 165, 2);
        this.zkPrinter.drawLine_CPCL(10, 700, 550, 700, 2);
        this.zkPrinter.drawLine_CPCL(10, 165, 10, 700, 2);
        this.zkPrinter.drawLine_CPCL(550, 165, 550, 700, 2);

        // Three vertical rules split the 10 to 550 band into four 135-wide route columns, starting
        // at 10, 145, 280 and 415.
        this.zkPrinter.drawLine_CPCL(145, 165, 145, 300, 2);
        this.zkPrinter.drawLine_CPCL(280, 165, 280, 300, 2);
        this.zkPrinter.drawLine_CPCL(415, 165, 415, 300, 2);
        this.zkPrinter.drawLine_CPCL(10, 300, 550, 300, 2);//第一长线第二部分的第一条横线，也是中转代码上面的那条横线
        this.zkPrinter.drawLine_CPCL(10, 400, 550, 400, 2);
        this.zkPrinter.drawLine_CPCL(190, 400, 190, 580, 2);
        this.zkPrinter.drawLine_CPCL(390, 400, 390, 580, 2);
        this.zkPrinter.drawLine_CPCL(10, 480, 190, 480, 2);
        this.zkPrinter.drawLine_CPCL(10, 540, 190, 540, 2);

        this.zkPrinter.drawLine_CPCL(390, 540, 550, 540, 2);
        this.zkPrinter.drawLine_CPCL(390, 500, 550, 500, 2);
        this.zkPrinter.drawLine_CPCL(10, 580, 550, 580, 2);
        this.zkPrinter.drawLine_CPCL(10, 620, 550, 620, 2);
        this.zkPrinter.drawLine_CPCL(10, 660, 280, 660, 2);

        this.zkPrinter.drawLine_CPCL(280, 580, 280, 700, 2);

        //条件语句判断将线路数据根据长度截取显示

        int size = template5.getRouteInfoModels().size();
        // At most four route entries are drawn; any after the fourth are left out.
        if (template5.getRouteInfoModels().size() > 4) {
            size = 4;
        }
        for (int i = 0; i < size; i++) {
            // Text sits 15 right of each column's left rule: x = 25 + i * 135 gives 25, 160, 295
            // and 430.
            zkPrinter.drawText_CPCL(25 + i * 135, 250, template5.getRouteInfoModels().get(i).getNumBerid(), 5, 0, true, false, false);
            // Route names of length 6, 7 and 8 or more are cut to 2, 3 and 4 characters. Other
            // lengths show numberId in the name row too. A 6-character name with a 1-character tab
            // inserted becomes 7 characters and shows 3.
            if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 6) {
                zkPrinter.drawText_CPCL(25 + i * 135, 185, template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 2), 5, 0, true, false, false);
            } else if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 7) {
                zkPrinter.drawText_CPCL(25 + i * 135, 185, template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 3), 5, 0, true, false, false);
            } else if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() >= 8) {
                zkPrinter.drawText_CPCL(25 + i * 135, 185, template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 4), 5, 0, true, false, false);
            } else {
                zkPrinter.drawText_CPCL(25 + i * 135, 185, template5.getRouteInfoModels().get(i).getNumBerid(), 5, 0, true, false, false);
            }
        }

        //根据地址的长度判断换行
        if (template5.address3.length() > 19) {
            if (template5.address3.length() > 38) {
                this.zkPrinter.drawText_CPCL(20, 310, template5.address3.substring(0, 19), 4, 0, false, false, false);
                this.zkPrinter.drawText_CPCL(20, 340, template5.address3.substring(19, 38), 4, 0, false, false, false);
                this.zkPrinter.drawText_CPCL(20, 370, template5.address3.substring(38), 4, 0, false, false, false);
            } else {
                this.zkPrinter.drawText_CPCL(20, 310, template5.address3.substring(0, 19), 4, 0, false, false, false);
                this.zkPrinter.drawText_CPCL(20, 340, template5.address3.substring(19), 4, 0, false, false, false);
            }
        } else {
            this.zkPrinter.drawText_CPCL(20, 310, template5.address3, 4, 0, false, false, false);
        }

        // The dispatch site name breaks after five characters into two lines, and the second line
        // keeps the rest.
        if (template5.address2.length() > 5) {
            this.zkPrinter.drawText_CPCL(20, 420, template5.address2.substring(0, 5), 5, 0, true, false, false);
            this.zkPrinter.drawText_CPCL(20, 450, template5.address2.substring(5), 5, 0, true, false, false);
        } else {
            this.zkPrinter.drawText_CPCL(20, 420, template5.address2, 5, 0, true, false, false);
        }
        this.zkPrinter.drawText_CPCL(400, 420, template5.getDispatchSecondSiteName(), 5, 0, true, false, false);
        // split drops trailing empty parts, so "A--B--" gives two parts. One to three parts fill
        // k1 to k3, with "" for the missing ones. Four or more parts set none of k1 to k3.
        String[] sec = template5.getSectionsCode().split("--");
        JSONObject object = new JSONObject();
        if (sec.length == 1) {
            object.put("k1", sec[0]);
            object.put("k2", "");
            object.put("k3", "");
        }
        if (sec.length == 2) {
            object.put("k1", sec[0]);
            object.put("k2", sec[1]);
            object.put("k3", "");
        }
        if (sec.length == 3) {
            object.put("k1", sec[0]);
            object.put("k2", sec[1]);
            object.put("k3", sec[2]);
        }
        object.put("k4", template5.getTaskNo());
        object.put("k5", template5.getServiceType());
        // The QR payload is the fixed prefix followed by the JSON with k1 to k5.
        this.zkPrinter.drawBitmap_CPCL(175, 380, CodeUtils.createQrcode("ZTOKY=" + object.toString()), 0);
        this.zkPrinter.drawText_CPCL(20, 490, template5.getNumber(), 5, 0, true, false, false);
        this.zkPrinter.drawText_CPCL(20, 550, template5.getServiceType(), 5, 0, true, false, false);

        // This shortens goodsName in the template itself, so anything that uses the same template
        // afterwards sees at most five characters.
        if (template5.goodsName.length() > 5) {
            template5.goodsName = template5.goodsName.substring(0, 5);
        }

        this.zkPrinter.drawText_CPCL(400, 505, template5.goodsName, 5, 0, true, false, false);

        //判断总部VIP
        if (!"0".equals(template5.vipFlag)) {
            if ("1".equals(template5.vipFlag)) {
                this.zkPrinter.drawText_CPCL(400, 550, "总部VIP", 5, 0, true, false, false);
            } else {
                this.zkPrinter.drawText_CPCL(400, 550, "网点VIP", 5, 0, true, false, false);
            }
        }

        this.zkPrinter.drawText_CPCL(20, 590, template5.startSite + "P", 5, 0, true, false, false);
        this.zkPrinter.drawText_CPCL(20, 630, template5.getPrintPerson(), 4, 0, false, false, false);
        this.zkPrinter.drawText_CPCL(20, 670, template5.getPrintDate(), 3, 0, false, false, false);

        //判断易破品
        if ("1".equals(template5.goodsCategory)) {
            this.zkPrinter.drawText_CPCL(290, 590, "【易碎品】" + template5.packageName, 4, 0, false, false, false);
        } else {
            this.zkPrinter.drawText_CPCL(290, 590, template5.packageName, 4, 0, false, false, false);
        }

        this.zkPrinter.drawText_CPCL(290, 645, template5.weight, 4, 0, false, false, false);
        this.zkPrinter.print_CPCL(0, 1);
    }

    /**
     * Draws the alternative CPCL layout on a 586 by 900 page. It has a box grid, a logo chosen by
     * device, print site and date, task number, sections code, centre and dispatch names, routes,
     * the address, piece count, weight, second-level site, first centre with storehouse tab,
     * sender, package, goods and two barcodes.
     */
    private void print_2stLableDemo(Template5 template5) {
        this.zkPrinter.setPage_CPCL(586, 900);
        this.zkPrinter.drawBox_CPCL(90, 105, 575, 725, 2);
        this.zkPrinter.drawLine_CPCL(90, 205, 575, 205, 2);
        this.zkPrinter.drawLine_CPCL(90, 265, 575, 265, 2);
        this.zkPrinter.drawLine_CPCL(90, 325, 575, 325, 2);
        this.zkPrinter.drawLine_CPCL(90, 425, 575, 425, 2);
        this.zkPrinter.drawLine_CPCL(90, 470, 310, 470, 2);
        this.zkPrinter.drawLine_CPCL(90, 515, 575, 515, 2);
        this.zkPrinter.drawLine_CPCL(310, 565, 575, 565, 2);
        this.zkPrinter.drawLine_CPCL(90, 615, 575, 615, 2);
        this.zkPrinter.drawLine_CPCL(310, 105, 310, 205, 2);
        this.zkPrinter.drawLine_CPCL(210, 205, 210, 325, 2);
        this.zkPrinter.drawLine_CPCL(330, 205, 330, 325, 2);
        this.zkPrinter.drawLine_CPCL(450, 205, 450, 325, 2);
        this.zkPrinter.drawLine_CPCL(310, 425, 310, 615, 2);
        this.zkPrinter.drawText_CPCL(260, 0, "打印网点:" + template5.printSite, 3, 0, false, false, false);
        this.zkPrinter.drawText_CPCL(10, 60, template5.printDate, 2, 0, false, false, false);
        this.zkPrinter.drawText_CPCL(90, 75, template5.taskNo, 5, 0, false, false, false);
        // The manufacturer string picks the logo. Only two models of the matching manufacturer get
        // the alternative bitmap; every other device gets the default.
        String manufacturer = DeviceManagerMy.getManufacturer();
        if (!manufacturer.equals("GEENK")) {
            this.zkPrinter.drawBitmap_CPCL(10, 0, BitmapFactory.decodeResource(getResources(), R.drawable.bitmaplog), 0);
        } else if ("GEENK_X9".equals(Build.MODEL) || "GEENK_X9S".equals(Build.MODEL)) {
            this.zkPrinter.drawBitmap_CPCL(10, 0, BitmapFactory.decodeResource(getResources(), R.drawable.bitmaplog_geenk), 0);
        } else {
            this.zkPrinter.drawBitmap_CPCL(10, 0, BitmapFactory.decodeResource(getResources(), R.drawable.bitmaplog), 0);
        }
        this.zkPrinter.drawText_CPCL(260, 30, template5.getSectionsCode(), 5, 0, true, false, false);
        // A trailing two-character suffix is stripped from address1; for example, a six-character
        // name ending in it keeps four characters. Names longer than four characters use font 5
        // and shorter ones font 6.
        if (template5.address1 != null && template5.address1.endsWith("中心")) {
            template5.address1 = template5.address1.substring(0, template5.address1.length() - 2);
        }
        if (template5.address1.length() > 4) {
            this.zkPrinter.drawText_CPCL(100, 130, template5.address1, 5, 0, false, false, false);
        } else {
            this.zkPrinter.drawText_CPCL(100, 130, template5.address1, 6, 0, false, false, false);
        }
        if (template5.address2.length() > 4) {
            this.zkPrinter.drawText_CPCL(320, 130, template5.address2, 5, 0, false, false, false);
        } else {
            this.zkPrinter.drawText_CPCL(320, 130, template5.address2, 6, 0, false, false, false);
        }
        int size = template5.getRouteInfoModels().size();
        if (template5.getRouteInfoModels().size() > 4) {
            size = 4;
        }
        // Route columns start at x = 100 and are 120 apart, giving 100, 220, 340 and 460, just
        // right of the rules at 210, 330 and 450.
        for (int i = 0; i < size; i++) {
            this.zkPrinter.drawText_CPCL((i * 120) + 100, 275, template5.getRouteInfoModels().get(i).getNumBerid(), 5, 0, true, false, false);
            // Lengths 6, 7 and exactly 8 are cut to 2, 3 and 4 characters. Any other length prints
            // the full route site name.
            if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 6) {
                this.zkPrinter.drawText_CPCL((i * 120) + 100, 215, template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 2), 5, 0, true, false, false);
            } else if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 7) {
                this.zkPrinter.drawText_CPCL((i * 120) + 100, 215, template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 3), 5, 0, true, false, false);
            } else if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 8) {
                this.zkPrinter.drawText_CPCL((i * 120) + 100, 215, template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 4), 5, 0, true, false, false);
            } else {
                this.zkPrinter.drawText_CPCL((i * 120) + 100, 215, template5.getRouteInfoModels().get(i).getRouteSiteName(), 5, 0, true, false, false);
            }
        }
        String address = template5.address3;
        // The address splits once at 20 characters, and the second line keeps the whole remainder.
        if (address.length() > 20) {
            String firstLine = address.substring(0, 20);
            String secondLine = address.substring(20, address.length());
            this.zkPrinter.drawText_CPCL(100, 335, firstLine, 3, 0, false, false, false);
            this.zkPrinter.drawText_CPCL(100, 365, secondLine, 3, 0, false, false, false);
        } else {
            this.zkPrinter.drawText_CPCL(100, 335, template5.address3, 3, 0, false, false, false);
        }
        this.zkPrinter.drawText_CPCL(130, 430, template5.number, 5, 0, false, false, false);
        this.zkPrinter.drawText_CPCL(115, 480, template5.weight, 3, 0, false, false, false);
        // The second-level site is drawn only when it is non-empty and not "0". Font 5 is used
        // above four characters, font 6 otherwise.
        if (!TextUtils.isEmpty(template5.DispatchSecondSiteName) && !"0".equals(template5.DispatchSecondSiteName)) {
            if (template5.DispatchSecondSiteName.length() > 4) {
                this.zkPrinter.drawText_CPCL(320, 450, template5.DispatchSecondSiteName, 5, 0, false, false, false);
            } else {
                this.zkPrinter.drawText_CPCL(320, 450, template5.DispatchSecondSiteName, 6, 0, false, false, false);
            }
        }
        // An empty storehouse tab prints address4 alone; otherwise the tab is added in brackets
        // after it.
        if ("".equals(template5.storehouseTab)) {
            this.zkPrinter.drawText_CPCL(130, 575, template5.address4, 3, 0, false, false, false);
        } else {
            this.zkPrinter.drawText_CPCL(130, 575, template5.address4 + "(" + template5.storehouseTab + ")", 3, 0, false, false, false);
        }
        this.zkPrinter.drawText_CPCL(130, 525, template5.startSite + "P", 3, 0, false, false, false);
        // goodsCategory "1" prints the package name in font 4 instead of 3.
        if ("1".equals(template5.goodsCategory)) {
            this.zkPrinter.drawText_CPCL(320, 525, template5.packageName, 4, 0, false, false, false);
        } else {
            this.zkPrinter.drawText_CPCL(320, 525, template5.packageName, 3, 0, false, false, false);
        }
        this.zkPrinter.drawText_CPCL(320, 575, template5.goodsName, 3, 0, false, false, false);
        // The same code value is drawn twice as Code 128, in two positions and at two bar heights.
        this.zkPrinter.DrawBarcode1D_CPCL(10, 460, template5.code, "128", 1, 75, 1);
        this.zkPrinter.DrawBarcode1D_CPCL(120, 620, template5.code, "128", 1, 100, 0);
        this.zkPrinter.print_CPCL(0, 1);
    }
}
