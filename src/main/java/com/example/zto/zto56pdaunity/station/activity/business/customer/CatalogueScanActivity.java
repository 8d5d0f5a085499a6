/*
 * Runs one waybill-entry task. A form of shared attributes (customer, goods, payment, delivery,
 * weight, volume, salesman) is stored in PdaCatalogueDB as the current task, restored at start and
 * saved on pause. Each accepted scan saves the form and inserts a bill row that copies it and adds
 * its own number, weight and volume. loadBills rereads those rows into allBills and the filtered
 * shownBills and recounts them. uploadBills sends the rows not yet uploaded and writes each result
 * back. The form's pickers draw on dictionaries loaded at start, a goods-classification service or
 * the local employee table, and a paired Bluetooth scale can fill the weight.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.contre.dialog.BottomDialog;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCatalogueDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.http.tool.DispatchRequestCenter;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.ChildrenType;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.QuickBillingDate;
import com.example.zto.zto56pdaunity.station.activity.business.billing.tool.GridItemDecoration;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.CustomerNewModel;
import com.example.zto.zto56pdaunity.station.activity.tools.MySwitch;
import com.example.zto.zto56pdaunity.station.adapter.QuickBillingDataSelectAdapter;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PhotoScan;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;
import com.example.zto.zto56pdaunity.tool.common.ScanType;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;
import com.example.zto.zto56pdaunity.tool.view.MyMaxHeightRv;
import com.example.zto.zto56pdaunity.tool.view.MyScrollView;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 录单扫描: one task holds a customer's shared waybill attributes; each scanned bill is stored
 * with a copy of them and uploaded in a batch.
 */
public class CatalogueScanActivity extends BaseActivity {

    /**
     * Request code for the customer screen; onActivityResult also requires result code 13 and
     * non-null data before applying a customer.
     */
    private static final int REQUEST_CUSTOMER = 13;
    /**
     * Dialog types for MyDialog, matched again in dialogOnclick to delete rows, finish the task or
     * leave the screen.
     */
    private static final int DIALOG_DELETE = 2;
    private static final int DIALOG_ACCOMPLISH = 3;
    private static final int DIALOG_BREAK = 4;
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord when connecting to a scale.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    LinearLayout ivBreak;
    TextView tvTitle;
    TextView tvReceiptType;
    TextView tvErrorSite;
    LinearLayout llShowInfo;
    MyScrollView scShowInfo;
    LinearLayout llShowInfoNew;
    ImageView ivShowAndHint;
    TextView tvShowAndHint;
    TextView tvArticleType;
    TextView tvPayModel;
    TextView tvShippingType;
    TextView tvDeliveryType;
    RecyclerView rvBillInfo;
    EditText etVolume;
    EditText etWeight;
    EditText etVolumeLength;
    EditText etVolumeWidth;
    EditText etVolumeHeight;
    LinearLayout llFreightCharge;
    EditText etArticleName;
    EditText etPackageType;
    EditText etInsuredAmount;
    EditText etFreightCharge;
    CheckBox cbCategory;
    CheckBox cbVip;
    Switch swForceScanFlag;
    Switch swOcrScanFlag;
    TextView tvSucceedCount;
    TextView tvCount;
    TextView tvFailCount;
    TextView ceCustomerName;
    TextView tvCustomerInfoName;
    TextView tvCustomerGoodModelName;
    LinearLayout llCalculatorGroup;
    Button btnCalculator;
    CheckBox cbIsNeedVol;
    CheckBox cbIsNeedWeight;
    CheckBox cbPieceOpen;
    CheckBox cbIsCountWeight;
    CheckBox cbIsCountVolume;
    ClearEditText ctPiece;
    EditText tvSalesmanInfoName;
    LinearLayout customLayout;
    LinearLayout salesmanLayout;
    RecyclerView salesmanRecycler;
    Button btnPhotScan;
    LinearLayout llCatalogueInfo;
    FrameLayout flPhotoScan;
    ImageView lvPhotoScanBlack;
    ImageView lvPhotoScanOk;
    ImageView lvPhotoScanFlicKer;
    LinearLayout surfaceLayout;
    CheckBox cbSelectAll;
    TextView tvConnectBluetooth;
    MySwitch swSpecialOpen;
    ListView lvBlueInfo;
    Button btnBlueScale;
    TextView tvBlueHint;

    /**
     * Key of the current task. It is created here as a millisecond timestamp string, and bills are
     * selected and checked for duplicates by it.
     */
    private String taskId;
    /**
     * An empty string means no customer has been chosen, and the classification picker refuses to
     * open until one is.
     */
    private String customerId = "";
    private String smsTypeId = "";
    /**
     * A value of 0 means no classification, which blocks the model picker. Choosing a new customer
     * resets it to 0.
     */
    private long goodsClassifyId;
    /**
     * Dict id of the chosen delivery type, set as a string by the delivery picker's callback and
     * stored with the task.
     */
    private String deliveryMode = "";
    /**
     * Set from the salesman picker and stored with the task; it stays 0 until a salesman is picked
     * or restored.
     */
    private int employeeId;
    /** 全部 -1，上传成功 1，未成功 0 */
    private int filter = -1;
    /**
     * allBills holds every row of the task and shownBills the rows the filter lets through. The
     * adapter shows shownBills, and both lists hold the same map objects, so an isSelect written
     * through a row lasts until the next loadBills.
     */
    private final List<Map<String, String>> allBills = new ArrayList<>();
    private final List<Map<String, String>> shownBills = new ArrayList<>();
    /**
     * Keyed by type code and filled when the reply of initSpinner arrives; until then
     * showDictionary finds no entries.
     */
    private final Map<String, List<ChildrenType>> dictionaries = new HashMap<>();
    /**
     * Backs the salesman list; its click handler reads the picked entry from here by position.
     */
    private final List<ChildrenType> salesmen = new ArrayList<>();
    private BaseQuickAdapter<Map<String, String>, BaseViewHolder> billAdapter;
    private PhotoScan photoScan;
    private BluetoothSocket scaleSocket;
    /**
     * Written by the scale's reader thread and read on the UI thread; volatile makes the latest
     * reading visible. An empty string means no reading yet.
     */
    private volatile String scaleWeight = "";

    /**
     * Called after a picker has written the name into its field, so callers can also keep the
     * entry's id.
     */
    private interface OnPick {
        void pick(ChildrenType item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogue_scan);
        ButterKnife.bind(this);
        photoScan = new PhotoScan(this, "单号", llCatalogueInfo, flPhotoScan, surfaceLayout);
        tvTitle.setText("录单扫描");
        // initAdapter must run before initTask, because initTask ends in loadBills, which notifies
        // billAdapter.
        initAdapter();
        initTask();
        initSpinner();
        // The photo-scan switch is kept in the "catalogue_photo_scan" preference across visits,
        // and its button is shown only when the switch is on.
        swOcrScanFlag.setChecked("1".equals(PrefTool.getString(this, "catalogue_photo_scan", "0")));
        btnPhotScan.setVisibility(swOcrScanFlag.isChecked() ? View.VISIBLE : View.GONE);
        TextWatcher calculator = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Length, width and height are in centimetres, and the product is turned into
                    // cubic metres. For example 50 × 40 × 30 = 60000 cm³, / 1,000,000 = "0.060".
                    // Locale.US keeps a dot as the decimal mark. If any field is empty or not a
                    // number, the volume is left unchanged.
                    double cm3 = Double.parseDouble(etVolumeLength.getText().toString()) * Double.parseDouble(etVolumeWidth.getText().toString())
                            * Double.parseDouble(etVolumeHeight.getText().toString());
                    etVolume.setText(String.format(java.util.Locale.US, "%.3f", cm3 / 1000000));
                } catch (NumberFormatException e) {
                    // 长宽高未填全
                }
            }
        };
        etVolumeLength.addTextChangedListener(calculator);
        etVolumeWidth.addTextChangedListener(calculator);
        etVolumeHeight.addTextChangedListener(calculator);
    }

    //加载各选择项的数据字典
    private void initSpinner() {
        List<String> typeCodes = new ArrayList<>();
        typeCodes.add("pay_mode");
        typeCodes.add("shipping_method");
        typeCodes.add("delivery_type");
        typeCodes.add("receipt_type");
        typeCodes.add("package_type");
        // Asks for the five dictionaries in one call. On failure it only shows a toast, and the
        // pickers later report empty data.
        DispatchRequestCenter.getQuickBillingData(this, typeCodes, (success, message, code, list) -> {
            if (!success) {
                ToastUtil.showToast(this, "加载基础数据异常" + message);
                return;
            }
            for (QuickBillingDate quickBillingDate : list) {
                // Each dictionary is stored under its type code; a repeated type code replaces the
                // earlier one.
                dictionaries.put(quickBillingDate.getTypeCode(), quickBillingDate.getChildren());
            }
        });
    }

    //恢复未完成的任务，没有则新建
    private void initTask() {
        // A null result means no task is stored, so a new one is created with the form's current,
        // initial values.
        Map<String, String> task = PdaCatalogueDB.selectTask();
        if (task == null) {
            taskId = String.valueOf(System.currentTimeMillis());
            PdaCatalogueDB.saveTask(taskValues());
        } else {
            taskId = task.get("taskId");
            etPackageType.setText(task.get("packageType"));
            etVolume.setText(task.get("vol"));
            etWeight.setText(task.get("weight"));
            tvDeliveryType.setText(task.get("deliveryName"));
            deliveryMode = task.get("deliveryMode");
            tvArticleType.setText(task.get("waresTypeName"));
            etArticleName.setText(task.get("goodsName"));
            etInsuredAmount.setText(task.get("insuredAmount"));
            tvPayModel.setText(task.get("payModeName"));
            tvShippingType.setText(task.get("serviceTypeName"));
            etFreightCharge.setText(task.get("freightCharge"));
            cbCategory.setChecked("1".equals(task.get("goodsCategory")));
            swForceScanFlag.setChecked("1".equals(task.get("forceScanFlag")));
            swSpecialOpen.setChecked("1".equals(task.get("taskPriceOpen")));
            llFreightCharge.setVisibility(swSpecialOpen.isChecked() ? View.VISIBLE : View.GONE);
            tvReceiptType.setText(task.get("receiptType"));
            smsTypeId = task.get("smsTypeId");
            ceCustomerName.setText(task.get("customerName"));
            customerId = task.get("customerId");
            tvCustomerInfoName.setText(task.get("customerGoodName"));
            // 分类的 id 不在任务表中，随任务存于 PrefTool
            goodsClassifyId = Long.parseLong(PrefTool.getString(this, "catalogue_goods_classify_id", "0"));
            tvCustomerGoodModelName.setText(task.get("customerModelName"));
            // The id was saved as an integer column and comes back here as a string.
            employeeId = Integer.parseInt(task.get("employeeId"));
            tvSalesmanInfoName.setText(task.get("employeeName"));
            cbVip.setChecked("1".equals(task.get("isVip")));
            cbIsCountWeight.setChecked("1".equals(task.get("isCountWeight")));
            cbIsCountVolume.setChecked("1".equals(task.get("isCountVolume")));
        }
        // Both branches end by loading the task's bills, so the list and counters match taskId.
        loadBills();
    }

    //任务的属性，即表单的内容
    private ContentValues taskValues() {
        // Builds the task row from the form as it is now. createTime is stamped at each call, and
        // flags are written as 1/0 (some as numbers, some as strings).
        ContentValues values = new ContentValues();
        values.put("taskId", taskId);
        values.put("createTime", DateUtil.getDateTime(new Date()));
        values.put("packageType", text(etPackageType));
        values.put("vol", text(etVolume));
        values.put("weight", text(etWeight));
        values.put("deliveryName", text(tvDeliveryType));
        values.put("deliveryMode", deliveryMode);
        values.put("waresTypeName", text(tvArticleType));
        values.put("goodsName", text(etArticleName));
        values.put("insuredAmount", text(etInsuredAmount));
        values.put("payModeName", text(tvPayModel));
        values.put("serviceTypeName", text(tvShippingType));
        values.put("freightCharge", text(etFreightCharge));
        values.put("goodsCategory", cbCategory.isChecked() ? 1 : 0);
        values.put("forceScanFlag", swForceScanFlag.isChecked() ? 1 : 0);
        values.put("taskPriceOpen", swSpecialOpen.isChecked() ? "1" : "0");
        // The special price is stored only while the special switch is on; otherwise taskPrice is
        // empty.
        values.put("taskPrice", swSpecialOpen.isChecked() ? text(etFreightCharge) : "");
        values.put("receiptType", text(tvReceiptType));
        values.put("smsTypeId", smsTypeId);
        values.put("customerName", text(ceCustomerName));
        values.put("customerId", customerId);
        values.put("customerGoodName", text(tvCustomerInfoName));
        values.put("customerModelName", text(tvCustomerGoodModelName));
        values.put("employeeId", employeeId);
        values.put("employeeName", text(tvSalesmanInfoName));
        values.put("isVip", cbVip.isChecked() ? "1" : "0");
        values.put("isCountWeight", cbIsCountWeight.isChecked() ? "1" : "0");
        values.put("isCountVolume", cbIsCountVolume.isChecked() ? "1" : "0");
        return values;
    }

    private static String text(TextView view) {
        // Trims, so a field holding only spaces counts as empty in the required-field checks.
        return view.getText().toString().trim();
    }

    @Override
    protected void onPause() {
        // The camera is closed before the screen goes to the background, and the form and
        // classification id are saved so initTask can restore them next time.
        photoScan.close();
        super.onPause();
        PdaCatalogueDB.saveTask(taskValues());
        PrefTool.setString(this, "catalogue_goods_classify_id", String.valueOf(goodsClassifyId));
    }

    @Override
    protected void onDestroy() {
        // Closing the scale socket makes the reader thread's readLine end, which stops that
        // thread.
        closeScale();
        super.onDestroy();
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        scanBill(result);
    }

    //录入一个单号
    private void scanBill(String bill) {
        // Checks run in this order: the number format, then duplicates within this task, then the
        // required weight, then the required volume. Nothing is stored unless all of them pass.
        if (!RegexTool.isMasterBill(bill, this) && !RegexTool.isSonBill(bill, this)) {
            ToastUtil.showToastAndSuond(this, "单号不符合规则：" + bill);
            return;
        }
        boolean repeat = PdaCatalogueDB.hasBill(taskId, bill);
        // A repeated number is accepted only while forced scanning is on, and its row is then
        // marked isForce 1.
        if (repeat && !swForceScanFlag.isChecked()) {
            ToastUtil.showToastAndSuond(this, "单号已扫描：" + bill);
            return;
        }
        if (cbIsNeedWeight.isChecked() && "".equals(text(etWeight))) {
            ToastUtil.showToastAndSuond(this, "请先录入重量");
            return;
        }
        if (cbIsNeedVol.isChecked() && "".equals(text(etVolume))) {
            ToastUtil.showToastAndSuond(this, "请先录入体积");
            return;
        }
        // The task is saved first, so it holds the form used for this bill. The bill row is then
        // those same values, without employeeName, plus the bill's own fields.
        ContentValues values = taskValues();
        PdaCatalogueDB.saveTask(values);
        values.remove("employeeName");
        values.put("bill", bill);
        values.put("billWeight", text(etWeight));
        values.put("billVolume", text(etVolume));
        values.put("isForce", repeat ? "1" : "0");
        // Upload status: "0" not uploaded, "1" uploaded, "2" upload failed (written by
        // uploadBills).
        values.put("uploadStatus", "0");
        PdaCatalogueDB.insertBill(values);
        // 每票必录时，下一票重新录入
        if (cbIsNeedWeight.isChecked()) {
            etWeight.setText("");
        }
        if (cbIsNeedVol.isChecked()) {
            etVolume.setText("");
        }
        ToastUtil.showToast(this, "扫描成功：" + bill);
        loadBills();
    }

    private void initAdapter() {
        billAdapter = new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_catalogue_bill, shownBills) {
            @Override
            protected void convert(BaseViewHolder helper, Map<String, String> item) {
                String state;
                // The row text follows the upload status: the site and delivery details for status
                // 1, the stored error message for status 2, otherwise not uploaded.
                if ("1".equals(item.get("uploadStatus"))) {
                    state = "上传成功  " + item.get("billSite") + " " + item.get("addressDeliveryType") + " " + item.get("addressDeliveryRemark");
                } else if ("2".equals(item.get("uploadStatus"))) {
                    state = "上传失败：" + item.get("state");
                } else {
                    state = "未上传";
                }
                helper.setText(R.id.tv_bill, item.get("bill") + ("1".equals(item.get("isForce")) ? "（强制）" : ""))
                        .setText(R.id.tv_bill_state, state + "  重量" + item.get("billWeight") + " 体积" + item.get("billVolume"))
                        .setChecked(R.id.cb_bill_select, "1".equals(item.get("isSelect")))
                        .addOnClickListener(R.id.cb_bill_select);
            }
        };
        // The checkbox already shows its new state, so only the map is updated and no redraw is
        // needed.
        billAdapter.setOnItemChildClickListener((adapter, view, position) ->
                shownBills.get(position).put("isSelect", ((CheckBox) view).isChecked() ? "1" : "0"));
        rvBillInfo.setLayoutManager(new LinearLayoutManager(this));
        rvBillInfo.setAdapter(billAdapter);
    }

    //重新读取任务的单号并更新统计
    private void loadBills() {
        // Counts run over every row, while the filter decides only what is shown. Filter -1 shows
        // all rows, 1 only uploaded rows, and 0 rows with any other status. For example, statuses
        // 1, 2 and 0 with filter 0 show two rows, with a total of 3, 1 succeeded and 1 failed.
        allBills.clear();
        allBills.addAll(PdaCatalogueDB.selectBills(taskId));
        int succeed = 0;
        int fail = 0;
        shownBills.clear();
        for (Map<String, String> bill : allBills) {
            boolean ok = "1".equals(bill.get("uploadStatus"));
            succeed += ok ? 1 : 0;
            fail += "2".equals(bill.get("uploadStatus")) ? 1 : 0;
            if (filter == -1 || (filter == 1) == ok) {
                shownBills.add(bill);
            }
        }
        tvCount.setText("共" + allBills.size() + "票");
        tvSucceedCount.setText(String.valueOf(succeed));
        tvFailCount.setText(String.valueOf(fail));
        // The rows are fresh maps from the database with no isSelect, so the select-all box is
        // reset to match.
        cbSelectAll.setChecked(false);
        billAdapter.notifyDataSetChanged();
        updateSummary();
    }

    private int pendingCount() {
        int pending = 0;
        for (Map<String, String> bill : allBills) {
            // Counts every row not uploaded successfully, that is, both never-uploaded and failed
            // rows.
            pending += "1".equals(bill.get("uploadStatus")) ? 0 : 1;
        }
        return pending;
    }

    private void updateSummary() {
        ((TextView) findViewById(R.id.tv_info_summary)).setText("客户：" + text(ceCustomerName) + "  物品：" + text(etArticleName)
                + "  付款：" + text(tvPayModel) + "  派送：" + text(tvDeliveryType));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_break:
                // Leaving asks for confirmation only while some rows are not uploaded; the back
                // key runs the same check.
                if (pendingCount() > 0) {
                    MyDialog.showDialogDiyTwoMessage("还有" + pendingCount() + "票未上传，确定退出吗？", "确定", "取消", this, DIALOG_BREAK);
                } else {
                    finish();
                }
                break;
            case R.id.ll_show_and_hint:
                boolean shown = llShowInfo.getVisibility() == View.VISIBLE;
                llShowInfo.setVisibility(shown ? View.GONE : View.VISIBLE);
                tvShowAndHint.setText(shown ? "展开" : "收起");
                ivShowAndHint.setImageResource(shown ? android.R.drawable.arrow_down_float : android.R.drawable.arrow_up_float);
                break;
            case R.id.tv_info_is_show:
                boolean full = scShowInfo.getVisibility() == View.VISIBLE;
                // The summary is rebuilt before the brief view can show, so it reflects the
                // current form.
                updateSummary();
                scShowInfo.setVisibility(full ? View.GONE : View.VISIBLE);
                llShowInfoNew.setVisibility(full ? View.VISIBLE : View.GONE);
                ((TextView) view).setText(full ? "详细" : "简要");
                break;
            case R.id.et_volume:
                llCalculatorGroup.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_calculator:
                llCalculatorGroup.setVisibility(llCalculatorGroup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.cb_is_need_vol:
            case R.id.cb_is_need_weight:
                // The toast uses the checkbox label with its first two characters removed.
                ToastUtil.showToast(this, ((CheckBox) view).isChecked() ? "每票扫描前须录入" + ((CheckBox) view).getText().toString().substring(2) : "已取消必录");
                break;
            case R.id.cb_piece_open:
                ctPiece.setEnabled(cbPieceOpen.isChecked());
                break;
            case R.id.sw_special_open:
                llFreightCharge.setVisibility(swSpecialOpen.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_special_desc:
                MyDialog.showDialogDiyMessageSignExplain("开启特价后，本任务上传的运单按填写的特价计算运费。", "知道了", this, 0);
                break;
            case R.id.sw_ocr_scan_flag:
                PrefTool.setString(this, "catalogue_photo_scan", swOcrScanFlag.isChecked() ? "1" : "0");
                btnPhotScan.setVisibility(swOcrScanFlag.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_photo_scan:
                photoScan.open();
                break;
            case R.id.lv_photo_scan_black:
            case R.id.lv_photo_scan_ok:
            case R.id.lv_photo_scan_flicker:
                photoScan.onClick(view);
                break;
            case R.id.tv_connect_bluetooth:
                listScales();
                break;
            case R.id.btn_bluetooth_scale:
                // Only the last value the reader thread parsed is copied. Nothing is copied while
                // no scale is connected or nothing has been read yet.
                if (scaleSocket == null) {
                    ToastUtil.showToastAndSuond(this, "蓝牙秤未连接");
                } else if ("".equals(scaleWeight)) {
                    ToastUtil.showToastAndSuond(this, "未读取到重量");
                } else {
                    etWeight.setText(scaleWeight);
                }
                break;
            case R.id.ll_article_type:
                // The article-type choices are fixed locally; each id comes from
                // ScanType.getItemType for the name.
                List<ChildrenType> types = new ArrayList<>();
                for (String name : new String[]{"物品", "文件", "混合件"}) {
                    ChildrenType type = new ChildrenType();
                    type.setDictId(Long.parseLong(ScanType.getItemType(name)));
                    type.setDictName(name);
                    types.add(type);
                }
                showPicker("物品类型", types, tvArticleType, null);
                break;
            case R.id.ll_pay_model:
                showDictionary("付款方式", "pay_mode", tvPayModel, null);
                break;
            case R.id.ll_shipping_type:
                showDictionary("运输方式", "shipping_method", tvShippingType, null);
                break;
            case R.id.ll_delivery_type:
                // Besides the shown name, the delivery pick keeps the entry's dict id as
                // deliveryMode.
                showDictionary("派送方式", "delivery_type", tvDeliveryType, item -> deliveryMode = String.valueOf(item.getDictId()));
                break;
            case R.id.ll_receipt_type:
                showDictionary("回单类型", "receipt_type", tvReceiptType, null);
                break;
            case R.id.iv_package_select:
                showDictionary("包装", "package_type", etPackageType, null);
                break;
            case R.id.ll_ce_customer_name:
                startActivityForResult(new Intent(this, CustomerNewActivity.class), REQUEST_CUSTOMER);
                break;
            case R.id.ll_customer_info_name:
                if ("".equals(customerId)) {
                    ToastUtil.showToastAndSuond(this, "请先选择客户");
                    return;
                }
                // Asks the service for the chosen customer's classifications. Picking one stores
                // its id and clears the model, because the model belongs to the previous
                // classification.
                postGoodsClassify("S2", "appCustomerId", Long.parseLong(customerId), "goodsClassifyId", "goodsClassifyName", "物品分类",
                        tvCustomerInfoName, item -> {
                            goodsClassifyId = item.getDictId();
                            tvCustomerGoodModelName.setText("");
                        });
                break;
            case R.id.ll_customer_good_model_name:
                if (goodsClassifyId == 0) {
                    ToastUtil.showToastAndSuond(this, "请先选择物品分类");
                    return;
                }
                // Asks the service for the models of the chosen classification; only the name is
                // kept.
                postGoodsClassify("S1", "goodsClassifyId", goodsClassifyId, "goodsModelId", "goodsModelName", "物品型号",
                        tvCustomerGoodModelName, null);
                break;
            case R.id.img_salesman_select:
                showSalesmen();
                break;
            case R.id.cb_select_all:
                // Select all touches only the shown rows, so rows hidden by the filter keep their
                // ticks.
                for (Map<String, String> bill : shownBills) {
                    bill.put("isSelect", cbSelectAll.isChecked() ? "1" : "0");
                }
                billAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete_bill:
                int selected = 0;
                // Counts ticks among the shown rows only, matching what DIALOG_DELETE will delete.
                for (Map<String, String> bill : shownBills) {
                    selected += "1".equals(bill.get("isSelect")) ? 1 : 0;
                }
                if (selected == 0) {
                    ToastUtil.showToastAndSuond(this, "请选择要删除的单号");
                } else {
                    MyDialog.showDialogDiyTwoMessage("确定删除选中的" + selected + "票吗？", "确定", "取消", this, DIALOG_DELETE);
                }
                break;
            case R.id.btn_bill_upload:
                uploadBills();
                break;
            case R.id.ll_catalogue_succeed:
                // Tapping the same counter twice goes back to showing all rows.
                filter = filter == 1 ? -1 : 1;
                loadBills();
                break;
            case R.id.ll_catalogue_nothing:
                filter = filter == 0 ? -1 : 0;
                loadBills();
                break;
            case R.id.btn_accomplish_task:
                // Finishing with rows not uploaded needs confirmation, since the message says
                // finishing will remove them.
                if (pendingCount() > 0) {
                    MyDialog.showDialogDiyTwoMessage("还有" + pendingCount() + "票未上传成功，完成任务将删除这些单号，确定完成吗？", "确定", "取消", this, DIALOG_ACCOMPLISH);
                } else {
                    accomplishTask();
                }
                break;
            case R.id.iv_scan:
                // Manual entry goes through the same scanBill checks as a scanned number.
                EditText input = new EditText(this);
                input.setSingleLine(true);
                new AlertDialog.Builder(this).setTitle("输入单号").setView(input)
                        .setPositiveButton("确定", (d, w) -> scanBill(input.getText().toString().trim()))
                        .setNegativeButton("取消", null).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the break button, including the confirmation for
        // rows not uploaded.
        onClick(ivBreak);
    }

    @Override
    public void dialogOnclick(int type) {
        super.dialogOnclick(type);
        switch (type) {
            case DIALOG_DELETE:
                // Deletes the ticked shown rows by their "Id" column, then reloads the list from
                // the database.
                for (Map<String, String> bill : shownBills) {
                    if ("1".equals(bill.get("isSelect"))) {
                        PdaCatalogueDB.deleteBill(bill.get("Id"));
                    }
                }
                loadBills();
                break;
            case DIALOG_ACCOMPLISH:
                accomplishTask();
                break;
            case DIALOG_BREAK:
                finish();
                break;
        }
    }

    //完成任务并开始新任务，表单内容留作新任务的属性
    private void accomplishTask() {
        // Drops the finished task and starts a new one under a new timestamp key, saving the
        // current form into it so the shared attributes carry over. The error text and filter are
        // reset, and loadBills shows the new task's empty list.
        PdaCatalogueDB.deleteTask(taskId);
        taskId = String.valueOf(System.currentTimeMillis());
        PdaCatalogueDB.saveTask(taskValues());
        tvErrorSite.setText("");
        filter = -1;
        loadBills();
        ToastUtil.showToast(this, "任务已完成，已开始新任务");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CUSTOMER && resultCode == 13 && data != null) {
            // The chosen customer arrives as Gson JSON. Classification and model are cleared
            // because they belonged to the previous customer.
            CustomerNewModel customer = new Gson().fromJson(data.getStringExtra("customerNewModel"), CustomerNewModel.class);
            ceCustomerName.setText(customer.getAppCustomerName());
            customerId = String.valueOf(customer.getAppCustomerId());
            smsTypeId = String.valueOf(customer.getSmsModeId());
            goodsClassifyId = 0;
            tvCustomerInfoName.setText("");
            tvCustomerGoodModelName.setText("");
        }
    }

    private void showDictionary(String title, String typeCode, TextView target, OnPick onPick) {
        List<ChildrenType> list = dictionaries.get(typeCode);
        // A missing or empty dictionary means the start-up load has not arrived yet, failed or
        // returned nothing.
        if (list == null || list.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "加载基础数据为空");
            return;
        }
        showPicker(title, list, target, onPick);
    }

    //底部单选框，选中项写入 target
    private void showPicker(String title, List<ChildrenType> list, TextView target, OnPick onPick) {
        for (ChildrenType item : list) {
            // Marks as selected the entry whose name equals the field's current text. This changes
            // the shared dictionary entries, which are marked again every time the picker opens.
            item.setIsSelect(item.getDictName().equals(text(target)) ? 1 : 0);
        }
        View view = getLayoutInflater().inflate(R.layout.service_info_dialog, null);
        MyMaxHeightRv recycle = view.findViewById(R.id.rv_info);
        QuickBillingDataSelectAdapter selectAdapter = new QuickBillingDataSelectAdapter(R.layout.item_service_info, list);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(selectAdapter);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, LinearLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_back_divider));
        recycle.addItemDecoration(gridItemDecoration);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Caps the list at 65% of the screen height; for example 1280 px gives 832 px.
        recycle.setMaxHeight((int) (dm.heightPixels * 0.65));
        BottomDialog dialog = new BottomDialog(this, 0, 0, view, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        view.findViewById(R.id.dismiss).setOnClickListener(v -> dialog.dismiss());
        // A pick writes the name into the target field, runs the optional callback, then closes
        // the dialog.
        selectAdapter.setOnItemClickListener((adapter, v, position) -> {
            target.setText(list.get(position).getDictName());
            if (onPick != null) {
                onPick.pick(list.get(position));
            }
            dialog.dismiss();
        });
    }

    //物品分类服务：S2 客户的分类，S1 分类的型号
    private void postGoodsClassify(String operationType, String idKey, long id, String resultIdKey, String resultNameKey,
                                   String title, TextView target, OnPick onPick) {
        Map<String, String> map = new HashMap<>();
        try {
            // The service expects params as a JSON string holding operationType and operationData,
            // an object {idKey: id}, sent together with the other form fields.
            JSONObject params = new JSONObject();
            params.put("operationType", operationType);
            params.put("operationData", new JSONObject().put(idKey, id));
            map.put("uname", "UNAME_PLACEHOLDER");
            map.put("params", params.toString());
            map.put("upasswd", "UPASSWD_PLACEHOLDER");
            map.put("serviceCode", "201909101422");
        } catch (Exception e) {
            ToastUtil.showToastAndSuond(this, "查询" + title + "请求参数异常" + e);
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.appServiceAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToastAndSuond(CatalogueScanActivity.this, "服务器或网络错误，请联系管理员");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray data = object.optJSONArray("date");
                    // The reply must have status true and an array under "date"; otherwise the
                    // server's errMessage is shown and no picker opens.
                    if (!object.optBoolean("status") || data == null) {
                        ToastUtil.showToastAndSuond(CatalogueScanActivity.this, object.optString("errMessage"));
                        return;
                    }
                    List<ChildrenType> list = new ArrayList<>();
                    // Each element is read through resultIdKey and resultNameKey into a
                    // ChildrenType, so both services share one picker.
                    for (int i = 0; i < data.length(); i++) {
                        ChildrenType item = new ChildrenType();
                        item.setDictId(data.getJSONObject(i).optLong(resultIdKey));
                        item.setDictName(data.getJSONObject(i).optString(resultNameKey));
                        list.add(item);
                    }
                    if (list.isEmpty()) {
                        ToastUtil.showToastAndSuond(CatalogueScanActivity.this, "无" + title + "信息");
                        return;
                    }
                    showPicker(title, list, target, onPick);
                } catch (Exception e) {
                    ToastUtil.showToastAndSuond(CatalogueScanActivity.this, "查询" + title + "解析异常" + e);
                }
            }
        });
    }

    //业务员：下载的员工，按输入的姓名或工号过滤
    private void showSalesmen() {
        salesmen.clear();
        // The text is wrapped as a LIKE pattern on name or number. An empty box gives "%%", which
        // matches every row whose name or number is not null.
        String key = "%" + text(tvSalesmanInfoName) + "%";
        try (android.database.Cursor cursor = PDAApplication.database.rawQuery("select EmployeeId,EmployeeNo,EmployeeName from pdaEmployee "
                + "where EmployeeName like ? or EmployeeNo like ?", new String[]{key, key})) {
            while (cursor.moveToNext()) {
                ChildrenType item = new ChildrenType();
                item.setDictId(cursor.getLong(0));
                // Shown as "name（number）"; the click handler cuts at the full-width bracket to get
                // the name back, for example "Name（0123）" gives "Name".
                item.setDictName(cursor.getString(2) + "（" + cursor.getString(1) + "）");
                salesmen.add(item);
            }
        }
        if (salesmen.isEmpty()) {
            salesmanLayout.setVisibility(View.GONE);
            ToastUtil.showToastAndSuond(this, "没有符合条件的业务员");
            return;
        }
        QuickBillingDataSelectAdapter adapter = new QuickBillingDataSelectAdapter(R.layout.item_service_info, salesmen);
        adapter.setOnItemClickListener((a, v, position) -> {
            // The employee id is read as a long from the table and narrowed to int to fit
            // employeeId.
            employeeId = (int) salesmen.get(position).getDictId();
            String name = salesmen.get(position).getDictName();
            tvSalesmanInfoName.setText(name.substring(0, name.indexOf('（')));
            salesmanLayout.setVisibility(View.GONE);
        });
        salesmanRecycler.setLayoutManager(new LinearLayoutManager(this));
        salesmanRecycler.setAdapter(adapter);
        salesmanLayout.setVisibility(View.VISIBLE);
    }

    //上传未成功的单号
    private void uploadBills() {
        List<Map<String, String>> pending = new ArrayList<>();
        // Failed rows count as pending too, so each upload retries them.
        for (Map<String, String> bill : allBills) {
            if (!"1".equals(bill.get("uploadStatus"))) {
                pending.add(bill);
            }
        }
        if (pending.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "没有需要上传的单号");
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("taskId", taskId);
            param.put("siteId", PrefTool.getString(this, "siteId", ""));
            param.put("createdBy", PrefTool.getString(this, "user_id", "0"));
            JSONArray bills = new JSONArray();
            for (Map<String, String> bill : pending) {
                // Every column of the row becomes a JSON field. isSelect is removed, the article
                // type is turned from its name into its code, and the piece count is taken from
                // the form at upload time, only while the piece box is ticked.
                JSONObject item = new JSONObject(bill);
                item.remove("isSelect");
                item.put("waresType", ScanType.getItemType(bill.get("waresTypeName")));
                item.put("piece", cbPieceOpen.isChecked() ? text(ctPiece) : "");
                bills.put(item);
            }
            param.put("bills", bills);
        } catch (Exception e) {
            ToastUtil.showToastAndSuond(this, "上传单号请求参数异常" + e);
            return;
        }
        // The button stays disabled until either callback runs, which blocks a second upload of
        // the same rows.
        btnBillUpload().setEnabled(false);
        BackgroundRequest.post(this, "UPLOAD_CATALOGUE_BILLS", param, reply -> {
            btnBillUpload().setEnabled(true);
            JSONArray results = reply.getJSONArray("date");
            StringBuilder errors = new StringBuilder();
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.getJSONObject(i);
                // Results are matched to rows by bill number, so a number stored more than once
                // through forced scanning has all its rows updated by one result.
                for (Map<String, String> bill : pending) {
                    if (bill.get("bill").equals(result.optString("bill"))) {
                        ContentValues values = new ContentValues();
                        values.put("uploadStatus", result.optBoolean("status") ? "1" : "2");
                        values.put("state", result.optString("errMessage"));
                        values.put("billSite", result.optString("billSite"));
                        values.put("addressDeliveryType", result.optString("addressDeliveryType"));
                        values.put("addressDeliveryRemark", result.optString("addressDeliveryRemark"));
                        PdaCatalogueDB.updateBill(bill.get("Id"), values);
                    }
                }
                if (!result.optBoolean("status")) {
                    errors.append(result.optString("bill")).append("：").append(result.optString("errMessage")).append("\n");
                }
            }
            // Lists each failed bill with its error on its own line; an upload with no failures
            // clears the text.
            tvErrorSite.setText(errors.toString().trim());
            loadBills();
            ToastUtil.showToast(this, "上传完成");
        }, (message, e) -> {
            btnBillUpload().setEnabled(true);
            ToastUtil.showToastAndSuond(this, message);
        });
    }

    private View btnBillUpload() {
        // The button is looked up by id on each call.
        return findViewById(R.id.btn_bill_upload);
    }

    //蓝牙秤：列出已配对的设备，点选后连接并持续读取重量
    private void listScales() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth, which gets the same
        // message as Bluetooth being off.
        if (adapter == null || !adapter.isEnabled()) {
            ToastUtil.showToastAndSuond(this, "请先打开蓝牙");
            return;
        }
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        if (bonded == null || bonded.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "没有已配对的蓝牙设备");
            return;
        }
        // The set is copied into a list so that a tapped position indexes devices in the same
        // order as names.
        List<BluetoothDevice> devices = new ArrayList<>(bonded);
        List<String> names = new ArrayList<>();
        for (BluetoothDevice device : devices) {
            names.add(device.getName() + "  " + device.getAddress());
        }
        lvBlueInfo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lvBlueInfo.setVisibility(View.VISIBLE);
        lvBlueInfo.setOnItemClickListener((parent, v, position, id) -> {
            lvBlueInfo.setVisibility(View.GONE);
            connectScale(devices.get(position));
        });
    }

    private void connectScale(BluetoothDevice device) {
        // Any earlier connection is closed first, so only one reader thread keeps a live socket.
        closeScale();
        tvBlueHint.setText("正在连接：" + device.getName());
        Thread reader = new Thread(() -> {
            BluetoothSocket socket = null;
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                // The socket is published only once connect succeeds, so the weight button treats
                // the scale as connected only after that.
                scaleSocket = socket;
                runOnUiThread(() -> tvBlueHint.setText("已连接：" + device.getName()));
                BufferedReader lines = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // The first number on each line is taken as the weight; for example "GS 12.50kg"
                // gives "12.50". Lines with no digits leave the last reading in place.
                Pattern number = Pattern.compile("\\d+(\\.\\d+)?");
                String line;
                // readLine returns null at the end of the stream or throws when the socket is
                // closed; either way the loop ends.
                while ((line = lines.readLine()) != null) {
                    Matcher matcher = number.matcher(line);
                    if (matcher.find()) {
                        scaleWeight = matcher.group();
                    }
                }
            } catch (Exception e) {
                Log.i("CatalogueScanActivity.connectScale:" + e);
            }
            // The state is cleared only if this thread's socket is still the current one, so a
            // thread ended by closeScale or a newer connection does not overwrite the newer state.
            if (scaleSocket == socket) {
                scaleSocket = null;
                runOnUiThread(() -> tvBlueHint.setText("蓝牙秤连接断开"));
            }
        });
        // As a daemon, the reader thread does not keep the process alive.
        reader.setDaemon(true);
        reader.start();
    }

    private void closeScale() {
        // Errors while closing are ignored; the reference and the last weight are cleared anyway,
        // so a reading from an old scale is not reused.
        try {
            if (scaleSocket != null) {
                scaleSocket.close();
            }
        } catch (Exception e) {
            // 已断开
        }
        scaleSocket = null;
        scaleWeight = "";
    }
}
