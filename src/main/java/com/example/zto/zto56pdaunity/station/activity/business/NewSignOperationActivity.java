/*
 * Runs a single-waybill sign-off screen: a scanned or typed bill number is loaded by
 * postQueryBillNum, checked by selectBillError, and supplied with its sub-bill lists by
 * selectHewbArrive. The user picks normal, abnormal or batch signing and a handwritten-signature
 * or photo proof, and the upload click validates that choice before newShowGPSContacts asks for
 * one AMap location fix. The location listener then calls uploadData, which posts the form and
 * images and resets the screen on success. Every request sends a JSON param, an MD5-then-Base64
 * digest of that param plus the key in Common, and a service code.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.adapter.NewSignBatchesAdapter;
import com.example.zto.zto56pdaunity.contre.dialog.BottomDialog;
import com.example.zto.zto56pdaunity.contre.dialog.CargoTimeDialog;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaSignData;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.station.activity.CustomViewActivity;
import com.example.zto.zto56pdaunity.station.activity.ReviewPhotoActivity;
import com.example.zto.zto56pdaunity.station.activity.TakePictureActivity;
import com.example.zto.zto56pdaunity.station.activity.business.billing.tool.GridItemDecoration;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.WaresTypeResult;
import com.example.zto.zto56pdaunity.station.activity.select.CargoTailAfterActivity;
import com.example.zto.zto56pdaunity.station.adapter.ProblemRecyclerGridViewAdapter;
import com.example.zto.zto56pdaunity.station.adapter.QuickBillingGoodTypeSelectAdapter;
import com.example.zto.zto56pdaunity.station.model.BatchesSignModel;
import com.example.zto.zto56pdaunity.station.model.RequestModelFromList;
import com.example.zto.zto56pdaunity.station.model.results.SignOperationSlipType;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.DeleteFileUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.MySound;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.Files;
import com.example.zto.zto56pdaunity.tool.common.MD5;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;
import com.example.zto.zto56pdaunity.tool.view.MyMaxHeightRv;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSignOperationActivity extends BaseActivity {
    ImageView leftBtn;
    TextView titleText;
    ClearEditText etBillNumber;
    TextView tvBillNum;
    TextView tvPicec;
    TextView tvFreightCharge;
    TextView tvRecieveCustomer;
    ImageView ivCallPhone;
    EditText etProblemDescribe;
    Button btnQueryBillnum;
    TextView tvSignDispatcherName;
    TextView tvDeliveryMethodName;
    TextView tvSignTypeName;
    TextView tvShippingType;
    LinearLayout llSignOperationWhy;
    LinearLayout llSignPhoto;
    LinearLayout llProblemDescribe;
    RecyclerView problemRecycler;
    ImageView ivSignPhotoImage;
    TextView tvSignPhoto;
    TextView etProblemDescribeXin;
    TextView etProblemDescribeNum;
    ClearEditText etSignUser;
    TextView tvSignOperationWhy;
    TextView tvSignTypeElectronic;
    TextView tvSignTypePhoto;
    LinearLayout llSignHandwritten;
    LinearLayout llSignUser;
    LinearLayout llElectronicReceiptNoUpload;
    LinearLayout llElectronicReceipt;
    LinearLayout llElectronicReceiptUpload;
    LinearLayout llBillInfo;
    LinearLayout llBatchesInfo;
    LinearLayout llBatchesLittle;
    LinearLayout llBatchesLittleThree;
    View vBatchesLittle;
    View vBatchesLittleThree;
    TextView tvSignExplainPrice;
    TextView tvSignExplainScan;
    TextView tvSumPiece;
    TextView tvBeforePiece;
    TextView tvSignItemNum;
    ClearEditText etSignPiece;
    /**
     * Current sign mode: 0 normal, 1 abnormal, 2 batch. signSelectType also uses it as an index
     * into signTypeList, so these values must keep matching the order of the entries added in
     * initSpinner.
     */
    private int signOperationType = 0;
    /**
     * Proof mode: 1 means a handwritten signature, which needs a file in the signature folder and
     * is sent as signAttFlag 2; 0 means photos, which need a file in the photo folder and are sent
     * as signAttFlag 1.
     */
    private int isElectronicSign = 1;
    private PdaSignData pdaSignData;
    /**
     * Folder for the proof photos, built as Files.getPath("5" + bill number). Code elsewhere
     * appends bare file names to it, so the path it returns must already end with a separator.
     */
    private String imageFilePath = "";
    /**
     * Folder for the handwritten signature, built as Files.getPath("10" + bill number). It is
     * deleted and rebuilt each time the signature screen is opened.
     */
    private String signImageFilePath = "";
    private LinearLayoutManager linearLayoutManager;
    /**
     * Full paths of the proof photos. problemAdapter holds this same list instance, so the list is
     * cleared and refilled and the adapter notified; it is never replaced by a new list.
     */
    private List<String> filePathLsit = new ArrayList<>();
    private ProblemRecyclerGridViewAdapter problemAdapter;
    private String signImageFilePathUrl;
    /**
     * Abnormal-sign reasons, filled from the server by loadingSignOperationWhy and offered by
     * initTypeDialog(4).
     */
    private List<WaresTypeResult> signOperationSlipTypes = new ArrayList<>();
    /**
     * Id of the chosen abnormal reason, sent as slipTypeId. It is null until a reason is picked or
     * preselected, and the upload check refuses an abnormal sign while it is null.
     */
    private Long SignOperationWhyNum;
    private Bundle mSavedInstanceState;
    /**
     * The dispatcher, delivery-method and sign-type option lists are filled once in initSpinner.
     * Entry 0 of each is the default that the load and reset paths reselect.
     */
    private List<WaresTypeResult> dispatcherTypeList = new ArrayList<>();
    private List<WaresTypeResult> deliveryMethodTypeList = new ArrayList<>();
    private List<WaresTypeResult> signTypeList = new ArrayList<>();
    /**
     * Id of the chosen delivery method, parsed from the list entry's id. Together with
     * addressDistribute and the normal sign mode, the value 1 turns on distance reporting in
     * uploadData and in the location listener.
     */
    private int distribute = 1;
    /**
     * Id of the chosen dispatcher; the value 1 is part of the same distance-reporting condition as
     * distribute.
     */
    private int addressDistribute = 1;
    /**
     * Set to 1 when the bill response carried a "lon,lat" recipient address. The distance to that
     * address is only computed when this flag is 1.
     */
    private int isHaveSignLocation = 0;
    /**
     * Set to 1 by the location listener when the fix succeeded (error code 0) and to 0 otherwise.
     * uploadData sends coordinates and the distance only when it is 1.
     */
    private int signInLocation = 0;
    private int isForceSign = 0;
    /**
     * Straight-line distance in metres between the fix and the recipient address, from
     * AMapUtils.calculateLineDistance. It is reset to 0 for each new bill and after each
     * successful upload.
     */
    private float airLine = 0;
    private CargoTimeDialog cargoTimeDialog;
    private BottomDialog bottomDialog;
    /**
     * Recipient phone from the bill response. The call row dials it only while ivCallPhone is
     * visible, which is only between a bill load and the next reset.
     */
    private String callPhone;
    /**
     * Index in batchesSignModels of the row whose delete icon was tapped. dialogOnclick(3) removes
     * that index once the user confirms.
     */
    private int selectPosition;
    /**
     * Reports location as available when either the GPS provider or the network provider is
     * enabled, so one of them is enough for the single fix that upload requests.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }
    /**
     * Permission gate in front of upload. On Android 6.0+ with fine location granted, or on any
     * older version, it calls upload directly. Otherwise, while the pref "access_fine_location" is
     * "0", it asks the system for permission and sets the pref to "1" when the system says a
     * rationale should be shown. Once the pref is "1", it shows a dialog whose confirm button
     * opens the app's settings page instead.
     */
    public void newShowGPSContacts() {
        // 如果是6.0以上，先检查是否开启GPS权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                upload();
            } else {
                if ("0".equals(PrefTool.getString(NewSignOperationActivity.this, "access_fine_location", "0"))) {

                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "请您设置允许APP定位用于进行签收操作");
                    // The request is asynchronous. onRequestPermissionsResult only shows a toast,
                    // so the user has to tap upload again once permission is granted.
                    ActivityCompat.requestPermissions(this, LOCATIONGPS, BAIDU_READ_PHONE_STATE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            PrefTool.setString(NewSignOperationActivity.this, "access_fine_location", "1");
                        }
                    }
                } else {
                    // Dialog code 1: confirming it reaches dialogOnclick(1), which opens this
                    // app's details page in system settings.
                    MyDialog.showDialogDiyTwoMessageByLocation("请您设置允许APP定位\n用于进行签收操作", "去设置", "暂不设置", this, 1);
                }


            }

        } else {
            upload();
        }
    }

    /**
     * 定位后上传数据
     */
    private void upload() {
        // 检测GPS是否打开
        if (!isOPen(this)) {
            // With both providers off, no fix could come back, so the user is sent to the system
            // location settings and the upload stops here; it has to be started again afterwards.
            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "请您开启定位服务用于进行签收操作");
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        // The client was set up in initLocation for a single fresh fix. The result arrives in
        // mLocationListener, which dismisses this dialog and calls uploadData. progressDialog is
        // created in showGPSContacts, so that must have run first.
        mLocationClient.startLocation();
        progressDialog.show();

    }

    /**
     * Total piece count of the waybill, from selectHewbArrive. A batch sign may not push the
     * signed total above it.
     */
    private int sumPiece;
    /**
     * Mode used by earlier batches of this bill, from the server: 1 means piece counts were typed,
     * 2 means sub-bills were scanned. The two mode tabs refuse the other mode, and
     * signTypeIsBatches preselects the matching one.
     */
    private int batchesOperateType;//批次签收类型
    /**
     * Mode chosen for this batch: 1 means count entry through etSignPiece, 2 means sub-bill
     * scanning. It is set by signExplainPrice and signExplainScan and sent as batchesOperateType.
     */
    private int batcherOperateTypeSelect;//选中批次签收类型
    /**
     * Sub-bills the server lists as repeats. onScan marks a new scan found in it with type "2",
     * and the sign-type picker picks its warning text based on whether it has entries.
     */
    private JSONArray repeatList;

    /**
     * Loads the arrival and dispatch sub-bill lists for the bill in the input field and appends
     * them to batchesSignModels: repeats as type "-1", arrival-list entries as type "0". Neither
     * type is counted by the "> 0" filters used elsewhere. It also sets batchesOperateType and
     * sumPiece and seeds both piece fields. It does not clear the list, so postQueryBillNum clears
     * it before calling.
     */
    private void selectHewbArrive() {

        Map<String, String> map = new HashMap<>();
        try {
            JSONObject root = new JSONObject();
            //传输数据
            root.put("ewbNo", etBillNumber.getText().toString().trim());//运单号
            root.put("siteId", PrefTool.getString(NewSignOperationActivity.this, "siteId", ""));//签收站点
            // The digest is computed over exactly the string sent as param, with the shared key
            // appended, so root must not change between building source and putting param.
            String source = root.toString() + Common.ztoKey;
            map.put("param", root.toString());
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(source.getBytes())).trim());
            map.put("service_code", "QUERY_HEWB_ARRIVE_AND_DISPATCH");

        } catch (Exception e) {
            Log.e("NewSignOperationActivity.selectHewbArrive" + e.toString());
            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "QUERY_HEWB_ARRIVE_AND_DISPATCH 参数异常,请联系管理员");
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(final Exception e) {
                ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "加载分批单号请求失败" + e.toString());
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject dataRoot = new JSONObject(result);

                    if (dataRoot.optBoolean("status")) {
                        // The payload sits under the key "date". optJSONObject returns null when
                        // that key is missing, and the next line then throws; the catch below
                        // reports this as a parse failure.
                        JSONObject jsonObject = dataRoot.optJSONObject("date");
                        JSONArray ewbNoList = jsonObject.optJSONArray("ewbNoList");//到件扫描的列表
                        repeatList = jsonObject.optJSONArray("repeatList");//重复的列表
                        // Repeat entries are appended before the arrival-list entries, so they
                        // come first in the batch list.
                        if (repeatList != null && repeatList.length() >= 1) {
                            for (int i = 0; i < repeatList.length(); i++) {
                                BatchesSignModel model = new BatchesSignModel();
                                model.setIsType("-1");
                                model.setEwbNo(repeatList.getString(i));
                                batchesSignModels.add(model);
                            }
                        }
                        if (ewbNoList != null && ewbNoList.length() >= 1) {
                            for (int i = 0; i < ewbNoList.length(); i++) {
                                BatchesSignModel model = new BatchesSignModel();
                                model.setIsType("0");
                                model.setEwbNo(ewbNoList.getString(i));
                                batchesSignModels.add(model);
                            }
                        }
                        batchesOperateType = jsonObject.optInt("batchesOperateType", 0);
                        sumPiece = jsonObject.optInt("piece", 0);
                        // scanPiece is the number of pieces signed in earlier batches.
                        // tvBeforePiece keeps it as the fixed baseline, while tvSumPiece is later
                        // recomputed as that baseline plus this batch.
                        tvSumPiece.setText(jsonObject.optString("scanPiece", ""));
                        tvBeforePiece.setText(jsonObject.optString("scanPiece", ""));


                    } else {
                        ToastUtil.showToastAndSuond(NewSignOperationActivity.this, dataRoot.optString("errMessage"));
                    }
                } catch (Exception e) {
                    Log.e("NewSignOperationActivity.selectHewbArrive" + e.toString());
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "加载分批单号解析失败" + e.toString());
                }
            }
        });
    }
    /**
     * Shows a bottom-sheet picker over one list chosen by type: 1 dispatcher, 2 delivery method, 3
     * sign type, 4 abnormal reason. The adapter is given the list itself, so resetting and setting
     * isSelect on the entries also drives the check marks. The click handler branches on the same
     * type to update the matching label and field. Callers pass only 1 to 4.
     */
    private void  initTypeDialog(int type) {
        LayoutInflater inflater = getLayoutInflater();
        View inflate = inflater.inflate(R.layout.service_info_dialog, null);
        MyMaxHeightRv rvInfo = inflate.findViewById(R.id.rv_info);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        ImageView dismiss = inflate.findViewById(R.id.dismiss);
        QuickBillingGoodTypeSelectAdapter  infoAdapter = null;
        if (type == 1) {//派送方
            infoAdapter =
                    new QuickBillingGoodTypeSelectAdapter(R.layout.item_service_info, dispatcherTypeList);
            tvTitle.setText("派送方");

        } else if (type == 2) {//派送方式
            infoAdapter =
                    new QuickBillingGoodTypeSelectAdapter(R.layout.item_service_info, deliveryMethodTypeList);
            tvTitle.setText("派送方式");
        }else if (type == 3) {//签收类型
            infoAdapter =
                    new QuickBillingGoodTypeSelectAdapter(R.layout.item_service_info, signTypeList);
            tvTitle.setText("签收类型");
        }else if (type == 4) {//异常类型
            infoAdapter =
                    new QuickBillingGoodTypeSelectAdapter(R.layout.item_service_info, signOperationSlipTypes);
            tvTitle.setText("异常类型");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvInfo.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvInfo.setAdapter(infoAdapter);
        GridItemDecoration dividerItemDecoration = new GridItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_back_divider));
        rvInfo.addItemDecoration(dividerItemDecoration);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The list is capped at 65% of the screen height; on a 1280 px tall screen that is 832 px,
        // after which it scrolls.
        rvInfo.setMaxHeight((int) (displayMetrics.heightPixels*0.65));
        // This local shadows the bottomDialog field, so opening a picker does not change the field
        // that onScan checks to decide whether scans go into the batch list.
        BottomDialog bottomDialog = new BottomDialog(this, 0, 0, inflate, R.style.DialogTheme);
        bottomDialog.setCancelable(true);
        bottomDialog.show();
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {//派送方
                    for (WaresTypeResult collectResult : dispatcherTypeList
                    ) {
                        collectResult.setIsSelect(0);
                    }
                    dispatcherTypeList.get(position).setIsSelect(1);
                    tvSignDispatcherName.setText(dispatcherTypeList.get(position).getWaresTypeName());
                    // Entry ids are Longs and are parsed back into ints; for example "三方" with id
                    // 2 gives addressDistribute 2.
                    addressDistribute = Integer.parseInt(dispatcherTypeList.get(position).getWaresTypeId().toString());

                } else if (type == 2) {//派送方式
                    for (WaresTypeResult collectResult : deliveryMethodTypeList
                    ) {
                        collectResult.setIsSelect(0);
                    }
                    deliveryMethodTypeList.get(position).setIsSelect(1);
                    tvDeliveryMethodName.setText(deliveryMethodTypeList.get(position).getWaresTypeName());
                    distribute = Integer.parseInt(deliveryMethodTypeList.get(position).getWaresTypeId().toString());

                }else if (type == 3) {//签收类型
                    for (WaresTypeResult collectResult : signTypeList
                    ) {
                        collectResult.setIsSelect(0);
                    }
                    signTypeList.get(position).setIsSelect(1);
                    tvSignTypeName.setText(signTypeList.get(position).getWaresTypeName());
                    //选中异常签收时需要提示
                    if (position != 0&&position!=2){
                       if (repeatList!=null&&repeatList.length()>=1){
                            MyDialog.showDialogDiyMessageSignExplain("请确保整票货物送齐后再选择异常签收", "我知道了", NewSignOperationActivity.this, 5);
                        }else {
                            MyDialog.showDialogDiyMessageSignExplain("请确认此件是否存在货物派送等异常情况\n（如：破损等），分批派送请选择分批签收", "我知道了", NewSignOperationActivity.this, 5);
                        }
                    }else {
                        selectBillError(etBillNumber.getText().toString().trim(),position);
                    }
                }else if (type == 4) {//异常类型
                    for (WaresTypeResult collectResult : signOperationSlipTypes
                    ) {
                        collectResult.setIsSelect(0);
                    }
                    signOperationSlipTypes.get(position).setIsSelect(1);
                    tvSignOperationWhy.setText(signOperationSlipTypes.get(position).getWaresTypeName());
                    // This id is what uploadData sends as slipTypeId for an abnormal sign.
                    SignOperationWhyNum = signOperationSlipTypes.get(position).getWaresTypeId();
                }

                bottomDialog.dismiss();
            }
        });
    }

        /**
         * Single click handler for the screen, switching on the clicked view id.
         */
        public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bill_info: {
                Intent intent = new Intent(this, CargoTailAfterActivity.class);
                intent.putExtra("ewbNo", tvBillNum.getText().toString().trim());
                startActivity(intent);
                break;
            }
            // ElectronicReceiptActivity answers with result code 5, which onActivityResult treats
            // as a registered receipt. Every launch here uses request code 1, and onActivityResult
            // branches on the result code only.
            case R.id.tv_upload_electronic_receipt: {
                Intent intent = new Intent(this, ElectronicReceiptActivity.class);
                intent.putExtra("ewbNo", tvBillNum.getText().toString().trim());
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.ll_sign_dispatcher: {
                initTypeDialog(1);
                break;
            }
            case R.id.ll_sign_delivery_method_name: {
                initTypeDialog(2);
                break;
            }
            // The sign-type check sends the bill number to the server, so the field must not be
            // empty.
            case R.id.ll_sign_type: {//先选签收类型再选
                if (etBillNumber.getText().toString().trim().equals("")) {
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "请先填写运单");
                    return;
                }
                initTypeDialog(3);
                break;
            }
            case R.id.ll_call_phone: {
                // The phone icon is made visible only by a successful bill load and hidden again
                // by signType, so a stale or empty number is not dialed.
                if (ivCallPhone.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + callPhone));
                    startActivity(intent);
                }

                break;
            }
            case R.id.btn_query_billnum: {
                String billnum = etBillNumber.getText().toString().trim();
                if ("".equals(billnum)) {
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "签收验单单号不能为空");
                } else {
                    // Both master and sub-bill formats are accepted; postQueryBillNum then
                    // replaces the input with the ewbNo the server returns.
                    if (!RegexTool.isMasterBill(billnum, NewSignOperationActivity.this) && !RegexTool.isSonBill(billnum, NewSignOperationActivity.this)) {
                        ToastUtil.showToastAndSuond(this, "请输入有效单号");
                        return;
                    }
                    postQueryBillNum(billnum);
                }
                break;
            }
            case R.id.scan_issue_photo: {
                // "- - - " in the recipient field is the placeholder for "no bill loaded";
                // uploadData restores it after a successful upload, and several branches and
                // selectBillError test for it.
                if ("- - - ".equals(tvRecieveCustomer.getText().toString())) {
                    ToastUtil.showToastAndSuond(this, "请先加载单号信息");
                    return;
                }
                checkPermission();
                break;
            }
            case R.id.ll_sign_photo:
            case R.id.tv_sign_photo: {
                if ("- - - ".equals(tvRecieveCustomer.getText().toString())) {
                    ToastUtil.showToastAndSuond(this, "请先加载单号信息");
                    return;
                }
                // The previous signature folder is deleted before the path is rebuilt for the
                // current bill, so an old signature cannot be uploaded. CustomViewActivity gets
                // the folder and the serialized pdaSignData and answers with result code 4.
                DeleteFileUtil.deleteDirectory(signImageFilePath);
                signImageFilePath = Files.getPath("10" + etBillNumber.getText().toString().trim());
                Intent intent = new Intent(this, CustomViewActivity.class);
                intent.putExtra("folderPath", signImageFilePath);
                intent.putExtra("dateMode", new Gson().toJson(pdaSignData));
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.iv_sign_photo_image: {
                // signImageFilePathUrl is set by onActivityResult to the first file in the
                // signature folder.
                Intent intent = new Intent(this, ImageCheckActivity.class);
                intent.putExtra("url", signImageFilePathUrl);
                intent.putExtra("type", "file");
                startActivity(intent);
                break;
            }
            // Checks run in this order: a bill is loaded, a sign type is chosen, proof exists for
            // the proof mode, abnormal or batch details are filled in, and for a normal sign of an
            // electronic-receipt bill the receipt is registered. Only then does the location and
            // upload flow start.
            case R.id.btn_sign_upload_data: {
                if ("- - - ".equals(tvRecieveCustomer.getText().toString())) {
                    ToastUtil.showToastAndSuond(this, "请先加载单号信息");
                    return;
                }
                if (signOperationType == -1) {
                    ToastUtil.showToastAndSuond(this, "请选择签收类型");
                    return;
                }
                // Counts the files in the photo folder; a folder that does not exist counts as 0.
                File file = new File(imageFilePath);
                int photoFileNum = 0;
                if (file.exists()) {
                    String fileList[] = file.list();
                    for (String str : fileList) {
                        photoFileNum++;
                    }
                }
                File signFolder = new File(signImageFilePath);
                int signNum = 0;
                if (signFolder.exists()) {
                    String fileList[] = signFolder.list();
                    for (String str : fileList) {
                        signNum++;
                    }
                }
                // Signature mode needs at least one signature file and photo mode at least one
                // photo; the other folder is not checked.
                if (isElectronicSign == 1 && signNum == 0) {
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "签字录入不能为空");
                    return;
                }
                if (isElectronicSign == 0 && photoFileNum == 0) {
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "签收图片录入不能为空");
                    return;
                }
                if (signOperationType == 1) {
                    if (tvSignOperationWhy.getText().toString().trim().equals("")) {//判断是否选择了异常类型
                        ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "异常签收签收必须选择异常类型");
                        return;
                    }
                    if ("".equals(etProblemDescribe.getText().toString())) {//判断是否填写异常描述
                        ToastUtil.showToastAndSuond(this, "异常签收签收必须填写异常描述");
                        return;
                    }
                    if ("".equals(tvSignOperationWhy.getText().toString().trim()) || SignOperationWhyNum == null) {
                        ToastUtil.showToastAndSuond(this,"异常签收，需上传异常签收类型，请检查");
                        return;
                    }
                } else if (signOperationType != 0) {//分批签收
                    // Pieces signed in earlier batches; a blank field counts as 0.
                    int beforePiece = tvBeforePiece.getText().toString().trim().equals("") ? 0 : Integer.parseInt(tvBeforePiece.getText().toString().trim());
                    if (batcherOperateTypeSelect ==  1) {
                        if (etSignPiece.getText().toString().trim().equals("") || etSignPiece.getText().toString().trim().equals("0")) {
                            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "请填写此次部分签收件数");
                            return;
                        } else if (sumPiece < (Integer.parseInt(etSignPiece.getText().toString().trim()) + beforePiece)) {
                            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "签收件数总和不能大于录单件数");
                            return;
                        }
                    } else {
                        // Scan mode counts rows whose type is above 0, meaning this batch's scans
                        // and reports, and leaves out server rows of type -1 and 0. With sumPiece
                        // 10, a baseline of 8 and 3 counted rows, the total of 11 is rejected.
                        int i = 0;
                        for (BatchesSignModel model:batchesSignModels
                             ) {
                            if (Integer.parseInt(model.getIsType())>0){
                                i++;
                            }
                        }
                        if (i==0){
                            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "请点击弹框扫描此次部分签收单号");
                            return;
                        }else {
                            if (sumPiece < (i + beforePiece)) {
                                ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "签收件数总和不能大于录单件数");
                                return;
                            }
                        }
                    }
                }
                // Applies only to a normal sign of a bill whose receipt row is shown and still
                // marked as not uploaded; bills without an electronic receipt hide that row and
                // skip this check.
                if (signOperationType == 0 && llElectronicReceipt.getVisibility() == View.VISIBLE && llElectronicReceiptNoUpload.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "请先登记电子回单");
                    return;
                }
                // This only starts the permission and location flow; the data is sent later, from
                // mLocationListener.
                newShowGPSContacts();


                break;
            }
            // Proof mode changes only when the other mode is tapped, because switching deletes the
            // photos and the signature taken so far.
            case R.id.tv_sign_type_electronic: {
                if (isElectronicSign == 0) {
                    signTypeIsElectronic();
                }

                break;
            }
            case R.id.tv_sign_type_photo: {
                if (isElectronicSign == 1) {
                    signTypeIsPhoto();
                }

                break;
            }
            case R.id.tv_sign_explain: {

                MyDialog.showDialogDiyMessageSignExplain("1、件数必须以客户实际收到件数为准\n2、签收满足件数总和不得超过录单总件数", "我知道了", NewSignOperationActivity.this, 0);
                break;
            }
            case R.id.tv_sign_explain_price: {
                // batchesOperateType from the server locks this bill to the mode of its earlier
                // batches: 2 forbids typed counts and 1 forbids scanning.
                if (batchesOperateType == 2) {
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this,"本票货物上批次签收的方式为（扫描子单件数）不能在选择输入件数哦");
                    return;
                }
                signExplainPrice();
                break;
            }
            case R.id.tv_sign_explain_scan: {
                if (batchesOperateType == 1) {
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this,"本票货物上批次签收的方式为（输入手输件数）不能在选择扫描子单哦");
                    return;
                }
                signExplainScan();
                break;
            }
            case R.id.ll_sign_operation_why: {
                initTypeDialog(4);
                break;
            }
            case R.id.left_title_button: {
                finish();
                break;
            }
            // Opens the batch scan dialog and keeps it in the bottomDialog field, so onScan sends
            // scans to this list while it is showing.
            case R.id.ll_batches_sign_dialog: {
                LayoutInflater inflater = getLayoutInflater();
                View inflate = inflater.inflate(R.layout.dialog_new_sign_batches, null);
                TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
                RecyclerView rvSignBatchesInfo = inflate.findViewById(R.id.rv_sign_batches_info);

                bottomDialog = new BottomDialog(this, 0, 0, inflate, R.style.DialogTheme);
                //点击返回键不能取消
                bottomDialog.setCancelable(false);
                bottomDialog.show();
                // Back cannot close the dialog. Key presses and releases are passed to the
                // activity's onKeyDown and onKeyUp so key handling goes on while the dialog has
                // focus.
                bottomDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // 按下
                        return onKeyDown(keyCode, event);
                    } else if (event.getAction() == KeyEvent.ACTION_UP) {
                        // 松开
                        return onKeyUp(keyCode, event);
                    }
                    return true;
                });
                // The adapter is given batchesSignModels itself, so adding or removing rows and
                // calling notifyDataSetChanged updates the dialog.
                newSignBatchesAdapter = new NewSignBatchesAdapter(R.layout.dialog_new_sign_batches_item, batchesSignModels);
                //新建一个线性布局管理器
                LinearLayoutManager manager = new LinearLayoutManager(this);
                //从底部开始堆叠并倒序显示
                manager.setStackFromEnd(true);
                // With a reversed layout stacked from the end, the most recently appended row is
                // drawn at the top.
                manager.setReverseLayout(true);
                //加载线性布局管理器
                rvSignBatchesInfo.setLayoutManager(manager);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rvSignBatchesInfo.setAdapter(newSignBatchesAdapter);
                // Recomputes the running total when the dialog opens: baseline plus rows of type
                // above 0; a baseline of 4 and 2 scanned rows show 6.
                int i = 0;
                for (BatchesSignModel batchesSignModel : batchesSignModels
                ) {
                    if (Integer.parseInt(batchesSignModel.getIsType()) >0) {
                        i++;
                    }
                }
                int beforePiece = 0;
                if (!tvBeforePiece.getText().toString().trim().equals("")) {
                    beforePiece = Integer.parseInt(tvBeforePiece.getText().toString().trim());
                }
                beforePiece += i;
                tvSumPiece.setText(beforePiece + "");
                // Confirm closes the dialog and sets the summary label from the counted rows
                // ("已扫描3项" for 3, blank for none). It also recomputes the total in the same way as
                // when the dialog opens.
                tvConfirm.setOnClickListener(v -> {
                    bottomDialog.dismiss();
                    int scannedItems = 0;
                    for (BatchesSignModel batchesSignModel : batchesSignModels
                    ) {
                        if (Integer.parseInt(batchesSignModel.getIsType()) > 0) {
                            scannedItems++;
                        }
                    }
                    if (scannedItems == 0) {
                        tvSignItemNum.setText("");
                    } else {
                        tvSignItemNum.setText("已扫描" + scannedItems + "项");
                    }
                    int totalPiece = 0;
                    if (!tvBeforePiece.getText().toString().trim().equals("")) {
                        totalPiece = Integer.parseInt(tvBeforePiece.getText().toString().trim());
                    }
                    totalPiece += scannedItems;
                    tvSumPiece.setText(totalPiece + "");
                });

                // The delete icon only stores the row index and asks for confirmation with dialog
                // code 3; dialogOnclick(3) does the removal.
                newSignBatchesAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
                    switch (childView.getId()) {
                        case R.id.iv_is_close:
                            selectPosition = position;
                            MyDialog.showDialogDiyTwoMessage("为避免签收件数错误，请确保该子单存在重复扫描再进行删除。", "删除", "取消", this, 3);
                            break;
                    }
                });
                break;
            }

            default: {
                break;
            }
        }
    }
    /**
     * Switches the batch section to scan mode: the scan tab is highlighted, the scan row shown and
     * the count-entry row hidden.
     */
    private void signExplainScan() {
        tvSignExplainPrice.setTextColor(Color.parseColor("#FF8E6DE2"));
        tvSignExplainPrice.setBackgroundResource(R.drawable.back_btn_sign_type_white_new);
        tvSignExplainScan.setTextColor(Color.parseColor("#ffffffff"));
        tvSignExplainScan.setBackgroundResource(R.drawable.back_btn_sign_type_new);
        llBatchesInfo.setVisibility(View.VISIBLE);
        llBatchesLittle.setVisibility(View.VISIBLE);
        vBatchesLittle.setVisibility(View.VISIBLE);
        llBatchesLittleThree.setVisibility(View.GONE);
        vBatchesLittleThree.setVisibility(View.GONE);
        batcherOperateTypeSelect = 2;
    }

    /**
     * Switches the batch section to count-entry mode, the mirror of signExplainScan.
     */
    private void signExplainPrice() {
        tvSignExplainPrice.setTextColor(Color.parseColor("#ffffffff"));
        tvSignExplainPrice.setBackgroundResource(R.drawable.back_btn_sign_type_new);
        tvSignExplainScan.setTextColor(Color.parseColor("#FF8E6DE2"));
        tvSignExplainScan.setBackgroundResource(R.drawable.back_btn_sign_type_white_new);
        llBatchesInfo.setVisibility(View.VISIBLE);
        llBatchesLittle.setVisibility(View.GONE);
        vBatchesLittle.setVisibility(View.GONE);
        llBatchesLittleThree.setVisibility(View.VISIBLE);
        vBatchesLittleThree.setVisibility(View.VISIBLE);
        batcherOperateTypeSelect = 1;
    }

    /**
     * Sub-bill whose repeat scan raised the report dialog; dialogOnclick(2) reads it.
     */
    private String dialogSignBill;

    /**
     * Handles confirmations from this screen's dialogs by code: 1 opens app settings, 2 reports a
     * repeated sub-bill, 3 deletes a batch row, 5 continues to the abnormal-sign check.
     */
    @Override
    public void dialogOnclick(int type) {
        super.dialogOnclick(type);
        if (type == 1) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);


        }
        // Looks for the first row holding the reported sub-bill. A server-flagged repeat of type
        // -1 becomes type 2; otherwise a new type-3 row is appended. Either way, one more row
        // counts toward the batch. The total field is refreshed when the dialog's confirm button
        // is tapped.
        if (type == 2) {
            for (BatchesSignModel model : batchesSignModels
            ) {
                if (model.getEwbNo().equals(dialogSignBill)) {
                    if (model.getIsType().equals("-1")) {
                        model.setIsType("2");
                    } else {
                        BatchesSignModel reportedModel = new BatchesSignModel();
                        reportedModel.setIsType("3");
                        reportedModel.setEwbNo(dialogSignBill);
                        batchesSignModels.add(reportedModel);
                    }

                    newSignBatchesAdapter.notifyDataSetChanged();
                    return;
                }
            }

        }
        if (type == 3) {
            // Removes the confirmed row and recomputes the total as baseline plus the remaining
            // rows of type above 0.
            batchesSignModels.remove(selectPosition);
            newSignBatchesAdapter.notifyDataSetChanged();
            int i = 0;
            for (BatchesSignModel batchesSignModel : batchesSignModels
            ) {
                if (Integer.parseInt(batchesSignModel.getIsType()) > 0) {
                    i++;
                }
            }
            int beforePiece = 0;
            if (!tvBeforePiece.getText().toString().trim().equals("")) {
                beforePiece = Integer.parseInt(tvBeforePiece.getText().toString().trim());
            }
            beforePiece += i;
            tvSumPiece.setText(beforePiece + "");
        }
        // Reached after the abnormal-sign warning is acknowledged; type 1 switches the form to
        // abnormal only if the server check passes.
        if (type == 5) {
            selectBillError(etBillNumber.getText().toString().trim(), 1);
        }


    }

    //    批量签收的数据
    private NewSignBatchesAdapter newSignBatchesAdapter;
    /**
     * Rows of the batch dialog with string types parsed as ints: -1 server repeat and 0 arrival
     * entry are not counted; 1 new scan, 2 scan found in the repeat list and 3 reported repeat are
     * counted and uploaded. The list is cleared on each bill load and after upload, then refilled
     * by selectHewbArrive.
     */
    private List<BatchesSignModel> batchesSignModels = new ArrayList<>();

    /**
     * Sends a scan down one of two paths: while the batch dialog is showing, it is added as a
     * sub-bill of the loaded bill; otherwise it is loaded as a new bill. onCreate also feeds an
     * ewbNo intent extra through here.
     */
    @Override
    public void onScan(String scanResult) {
        super.onScan(scanResult);
        if (bottomDialog != null && bottomDialog.isShowing()) {
            if ("".equals(scanResult)) {
                ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "签收验单单号不能为空");
            } else {
                // A batch scan must be a sub-bill and must contain the number in the bill input
                // field as a substring.
                if (!RegexTool.isSonBill(scanResult, this)) {
                    ToastUtil.showToastAndSuond(this, "请扫描子单号");
                    return;
                }
                if (!scanResult.contains(etBillNumber.getText().toString().trim())) {
                    ToastUtil.showToastAndSuond(this, "请扫描当前这一票货物哦");
                    return;
                }
                if (batchesSignModels != null) {
                    // A sub-bill already in the list with any type other than "0" is refused as a
                    // repeat, and the report dialog is raised with a sound and a 500 ms vibration.
                    // A type-"0" arrival-list match does not block the scan.
                    for (BatchesSignModel batchesSignModel : batchesSignModels
                    ) {
                        if (batchesSignModel.getEwbNo().equals(scanResult)) {
                            if (!batchesSignModel.getIsType().equals("0")) {
                                dialogSignBill = scanResult;
                                MyDialog.showDialogDiyTwoMessage("[" + scanResult + "]该子单已扫描，不可重复扫描！请核实是否为面单重复使用？如确认存在面单重复，请点击举报如不存在面单重复使用，请点击取消。", "举报", "取消", this, 2);
                                MySound.getMySound(this).playSound(1);
                                MySound.getMySound(this).Vibrate(500);
                                return;
                            }
                        }
                    }

                }

                BatchesSignModel batchesSignModel = new BatchesSignModel();
                batchesSignModel.setEwbNo(scanResult);
                //0.此次件数
                //1.此次批数
                //2.此单号重复
                // -1.重复单号
                //3.举报的重复单号
                if (repeatList != null && repeatList.toString().contains(scanResult)) {//是不是在重复列表里
                    batchesSignModel.setIsType("2");
                } else {
                    batchesSignModel.setIsType("1");
                }
                batchesSignModels.add(batchesSignModel);
                newSignBatchesAdapter.notifyDataSetChanged();
                // Recomputes the total after the new row: baseline plus rows of type above 0.
                int i = 0;
                for (BatchesSignModel model : batchesSignModels
                ) {
                    if (Integer.parseInt(model.getIsType()) > 0) {
                        i++;
                    }
                }
                int beforePiece = 0;
                if (!tvBeforePiece.getText().toString().trim().equals("")) {
                    beforePiece = Integer.parseInt(tvBeforePiece.getText().toString().trim());
                }
                beforePiece += i;

                tvSumPiece.setText(beforePiece + "");
            }
        } else {
            if ("".equals(scanResult)) {
                ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "签收验单单号不能为空");
            } else {
                if (!RegexTool.isMasterBill(scanResult, this)&&!RegexTool.isSonBill(scanResult, this)) {
                    ToastUtil.showToastAndSuond(this, "请输入有效单号");
                    return;
                }

                // Outside the batch dialog, master and sub-bill formats are both loaded as the
                // bill to sign.
                postQueryBillNum(scanResult);
            }
        }

    }

    /**
     * Loads waybill details before signing, with isArrive 0 and siteId parsed as a number. On
     * success it resets the dispatcher, delivery method, location flags, sign and proof modes,
     * batch state, abnormal reason, photos and signature. It builds a new pdaSignData from the
     * response and fills the display. An intercepted bill is steered to abnormal signing; any
     * other bill is checked for normal signing. Both paths then load the sub-bill lists.
     */
    private void postQueryBillNum(String billnum) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject root = new JSONObject();
            root.put("ewbNo", billnum);

            // A non-numeric siteId pref makes Long.parseLong throw; the catch reports it as a
            // parameter error and nothing is sent.
            root.put("siteId", Long.parseLong(PrefTool.getString(NewSignOperationActivity.this, "siteId", "0")));

            root.put("isArrive", 0);
            String source = root.toString() + Common.ztoKey;
            map.put("param", root.toString());
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(source.getBytes())).trim());
            map.put("service_code", "QUERY_PDA_WAYBILL_INFO_BEFORE_SIGN");

        } catch (Exception e) {
            Log.e("NewSignOperationActivity.postQueryBillNum" + e.toString());
            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "QUERY_PDA_WAYBILL_INFO_BEFORE_SIGN参数异常,请联系管理员");
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(final Exception e) {
                ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "服务器或网络错误，请联系管理员");
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject dataRoot = new JSONObject(result);

                    // Required fields are read with get*, so a missing field throws JSONException.
                    // The catch then shows the parse-failure toast, leaving whatever was set
                    // before that point.
                    if (dataRoot.getBoolean("status")) {
                        JSONObject jsonObject = dataRoot.getJSONObject("date");
                        // A non-empty server remark is shown in a dialog; the load continues
                        // behind it.
                        if (!jsonObject.optString("remark", "").equals("")) {
                            MyDialog.showDialogDiyMessage(jsonObject.optString("remark", ""), "我知道了", NewSignOperationActivity.this, 0);
                        }
                        for (WaresTypeResult collectResult : dispatcherTypeList
                        ) {
                            collectResult.setIsSelect(0);
                        }
                        dispatcherTypeList.get(0).setIsSelect(1);
                        tvSignDispatcherName.setText(dispatcherTypeList.get(0).getWaresTypeName());
                        addressDistribute = Integer.parseInt(dispatcherTypeList.get(0).getWaresTypeId().toString());
                        for (WaresTypeResult collectResult : deliveryMethodTypeList
                        ) {
                            collectResult.setIsSelect(0);
                        }
                        deliveryMethodTypeList.get(0).setIsSelect(1);
                        tvDeliveryMethodName.setText(deliveryMethodTypeList.get(0).getWaresTypeName());
                        distribute = Integer.parseInt(deliveryMethodTypeList.get(0).getWaresTypeId().toString());
                        isHaveSignLocation = 0;
                        signInLocation = 0;
                        airLine = 0;
                        isForceSign = 0;
                        if (signOperationType != 0) {
                            signTypeIsNormal();
                        }
                        if (isElectronicSign == 0) {
                            signTypeIsElectronic();

                        }
                        signType();
                        // A new object is made for each bill so no field carries over from the
                        // previous one.
                        pdaSignData = new PdaSignData();
                        // addressLocation is "longitude,latitude"; "120.1,30.2" stores longitude
                        // 120.1 and latitude 30.2 and sets isHaveSignLocation to 1. Without a
                        // comma, no distance can be computed later.
                        if (!jsonObject.optString("addressLocation", "").equals("") && jsonObject.getString("addressLocation").contains(",")) {
                            String addressLocations[] = jsonObject.getString("addressLocation").split(",");
                            pdaSignData.setAddressLongitude(addressLocations[0]);
                            pdaSignData.setAddressLatitude(addressLocations[1]);
                            isHaveSignLocation = 1;
                        }
                        pdaSignData.setMainBillNum(jsonObject.getString("ewbNo"));
                        pdaSignData.setSignUserName(jsonObject.getString("recieveCustomer"));
                        pdaSignData.setSignUserPhone(jsonObject.getString("phone"));
                        pdaSignData.setSignPiece(jsonObject.getInt("piece"));
                        pdaSignData.setSignPackageType(jsonObject.getString("packageType"));
                        pdaSignData.setSignFreightCharge(jsonObject.getDouble("freightCharge"));
                        pdaSignData.setIsInterceptReturn(jsonObject.optInt("interceptEwbNo", 0));
                        pdaSignData.setSendCustomer(jsonObject.getString("sendCustomer"));
                        pdaSignData.setSendPhone(jsonObject.getString("sendPhone"));
                        pdaSignData.setCalcWeight(jsonObject.getString("calcWeight"));
                        pdaSignData.setVolume(jsonObject.getString("volume"));
                        pdaSignData.setCodCharge(jsonObject.getString("codCharge"));
                        pdaSignData.setPickGoodMode(jsonObject.getString("pickGoodMode"));
                        // A missing or empty deliveryWay is stored as "派送".
                        pdaSignData.setDeliveryWay(!jsonObject.optString("deliveryWay", "派送").equals("") ? jsonObject.optString("deliveryWay", "派送") : "派送");

                        // The sign time is taken when the bill loads, not at upload, and
                        // uploadData sends this value as signTime.
                        pdaSignData.setSignScanTime(DateUtil.getDateTime(new Date()));
                        etBillNumber.setText(jsonObject.getString("ewbNo"));
                        tvBillNum.setText(jsonObject.getString("ewbNo"));
                        llBillInfo.setVisibility(View.VISIBLE);
                        tvRecieveCustomer.setText(jsonObject.getString("recieveCustomer"));
                        callPhone = jsonObject.getString("phone");
                        ivCallPhone.setVisibility(View.VISIBLE);
                        tvPicec.setText(jsonObject.getString("piece"));
                        tvShippingType.setText(jsonObject.getString("shippingMethodName"));
                        boolean electronicFlag = jsonObject.optBoolean("electronicFlag", false);//是否电子回单
                        boolean uploadFlag = jsonObject.optBoolean("uploadFlag", false);//电子回单是否已上传
                        // The receipt block appears only for electronic-receipt bills, and within
                        // it exactly one of the uploaded or not-uploaded rows is shown, depending
                        // on uploadFlag.
                        llElectronicReceipt.setVisibility(electronicFlag ? View.VISIBLE : View.GONE);
                        llElectronicReceiptUpload.setVisibility(uploadFlag ? View.VISIBLE : View.GONE);
                        llElectronicReceiptNoUpload.setVisibility(uploadFlag ? View.GONE : View.VISIBLE);
                        tvFreightCharge.setText(jsonObject.getString("freightCharge"));
                        llBatchesInfo.setVisibility(View.GONE);//批次单信息隐藏
                        tvSumPiece.setText("");
                        tvBeforePiece.setText("");
                        batchesSignModels.clear();
                        tvSignItemNum.setText("");
                        tvSignOperationWhy.setText("");
                        SignOperationWhyNum = null;
                        batchesSignModels.clear();
                        etProblemDescribe.setText("");
                        // Points the photo folder at this bill and empties it, so photos taken
                        // before the load cannot be uploaded.
                        imageFilePath = Files.getPath("5" + pdaSignData.getMainBillNum());
                        DeleteFileUtil.deleteDirectory(imageFilePath);
                        deleteSignPhone();
                        filePathLsit.clear();
                        if (null != problemAdapter) {
                            problemAdapter.notifyDataSetChanged();
                        }
                        //如果是拦截件
                        if (pdaSignData.getIsInterceptReturn() == 1 && signOperationType != 1) {
                            // For an intercepted bill the form switches to abnormal at once, which
                            // loads the reasons and preselects the intercept reason, and the check
                            // runs with type 1. Other bills are checked with type 0, which
                            // switches back to normal on success.
                            signTypeIsAbnormal();
                            selectBillError(etBillNumber.getText().toString().trim(), 1);
                            selectHewbArrive();

                            return;
                        }
                        //校验到件扫描和派件扫描
                        selectBillError(etBillNumber.getText().toString().trim(), 0);
                        selectHewbArrive();

                    } else {
                        ToastUtil.showToastAndSuond(NewSignOperationActivity.this, dataRoot.getString("errMessage"));
                    }
                } catch (Exception e) {
                    Log.e("NewSignOperationActivity.postQueryBillNum" + e.toString());
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "签收运单信息查询请求解析失败" + e.toString());
                }
            }
        });
    }


    /**
     * Called from onCreate after initSpinner, which must run first because signType ends in
     * signSelectType, which indexes signTypeList.
     */
    public void initTitle() {
        signType();
        titleText.setText("新快速签收");
    }

    /**
     * Switches to photo proof: the signature block is hidden, the signer-name field shown, and all
     * photos and the signature taken so far are deleted.
     */
    private void signTypeIsPhoto() {
        tvSignTypeElectronic.setTextColor(Color.parseColor("#FF8E6DE2"));
        tvSignTypePhoto.setTextColor(Color.parseColor("#FFFFFFFF"));
        tvSignTypeElectronic.setBackgroundResource(R.drawable.back_btn_sign_type_white_new);
        tvSignTypePhoto.setBackgroundResource(R.drawable.back_btn_sign_type_new);
        llSignHandwritten.setVisibility(View.GONE);
        isElectronicSign = 0;
        DeleteFileUtil.deleteDirectory(imageFilePath);
        deleteSignPhone();
        filePathLsit.clear();
        if (null != problemAdapter) {
            problemAdapter.notifyDataSetChanged();
        }
        llSignUser.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to normal signing and hides the abnormal-reason, description and batch sections.
     */
    private void signTypeIsNormal() {
        signOperationType = 0;

        llSignOperationWhy.setVisibility(View.GONE);
        llProblemDescribe.setVisibility(View.GONE);
        llBatchesInfo.setVisibility(View.GONE);

        signSelectType(signOperationType);
    }

    /**
     * Switches to signature proof: the signature block is shown, the signer-name field hidden, and
     * photos and signature deleted, the mirror of signTypeIsPhoto.
     */
    private void signTypeIsElectronic() {
        tvSignTypeElectronic.setTextColor(Color.parseColor("#FFFFFFFF"));
        tvSignTypePhoto.setTextColor(Color.parseColor("#FF8E6DE2"));
        tvSignTypeElectronic.setBackgroundResource(R.drawable.back_btn_sign_type_new);
        tvSignTypePhoto.setBackgroundResource(R.drawable.back_btn_sign_type_white_new);
        llSignHandwritten.setVisibility(View.VISIBLE);
        llSignPhoto.setVisibility(View.GONE);
        isElectronicSign = 1;
        DeleteFileUtil.deleteDirectory(imageFilePath);
        deleteSignPhone();
        filePathLsit.clear();
        if (null != problemAdapter) {
            problemAdapter.notifyDataSetChanged();
        }
        llSignUser.setVisibility(View.GONE);
    }

    /**
     * Sets abnormal mode at once. The reason and description rows only become visible when
     * loadingSignOperationWhy succeeds.
     */
    private void signTypeIsAbnormal() {
        signOperationType = 1;
        //加载签收异常原因
        loadingSignOperationWhy();
        llBatchesInfo.setVisibility(View.GONE);
        signSelectType(signOperationType);

    }

    /**
     * Batch mode shows the description field without its mandatory asterisk and clears the signer
     * name. It preselects scan mode when earlier batches were scanned, and count entry in every
     * other case.
     */
    private void signTypeIsBatches() {
        signOperationType = 2;
        etProblemDescribeXin.setVisibility(View.INVISIBLE);
        llSignOperationWhy.setVisibility(View.GONE);
        llProblemDescribe.setVisibility(View.VISIBLE);

        etSignUser.setText("");
        if (batchesOperateType == 2) {
            signExplainScan();
        } else if (batchesOperateType == 1) {
            signExplainPrice();
        } else {
            signExplainPrice();
        }

        signSelectType(signOperationType);
    }

    /**
     * type is used as an index into signTypeList: 0, 1 and 2 select normal, abnormal and batch, in
     * the order added in initSpinner.
     */
    private void signSelectType(int type) {
        for (WaresTypeResult collectResult : signTypeList
        ) {
            collectResult.setIsSelect(0);
        }
        signTypeList.get(type).setIsSelect(1);
        tvSignTypeName.setText(signTypeList.get(type).getWaresTypeName());
    }

    /**
     * Returns the form to its "no bill" state: normal mode, signature proof, and the phone icon,
     * signer name, signature preview and bill row hidden.
     */
    private void signType() {
        signTypeIsNormal();
        signTypeIsElectronic();
        ivCallPhone.setVisibility(View.GONE);
        llSignUser.setVisibility(View.GONE);
        llSignPhoto.setVisibility(View.GONE);
        llBillInfo.setVisibility(View.GONE);
    }

    /**
     * The ids given here are what is sent as addressDistribute and distribute, and id 1 in the
     * first two lists is part of the distance-reporting condition. The first entry of each list is
     * flagged as selected and is the default.
     */
    private void initSpinner() {
        dispatcherTypeList.add(new WaresTypeResult(1L, "网点", 1));
        dispatcherTypeList.add(new WaresTypeResult(2L, "三方", 0));
        dispatcherTypeList.add(new WaresTypeResult(3L, "中心", 0));
        deliveryMethodTypeList.add(new WaresTypeResult(1L, "派送", 1));
        deliveryMethodTypeList.add(new WaresTypeResult(2L, "村组自提", 0));
        deliveryMethodTypeList.add(new WaresTypeResult(3L, "镇上自提", 0));
        deliveryMethodTypeList.add(new WaresTypeResult(4L, "网点自提", 0));
        signTypeList.add(new WaresTypeResult(1L, "正常签收", 1));
        signTypeList.add(new WaresTypeResult(2L, "异常签收", 0));
        signTypeList.add(new WaresTypeResult(3L, "分批签收", 0));
        etProblemDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, so "  abc " shows "3/200". The asterisk
                // hides while there is text, and stays hidden on empty text in batch mode, where
                // the description is optional.
                etProblemDescribeNum.setText(s.toString().trim().length() + "/200");
                if (s.length() > 0) {
                    etProblemDescribeXin.setVisibility(View.INVISIBLE);
                } else {
                    if (signOperationType == 2) {
                        return;
                    }
                    etProblemDescribeXin.setVisibility(View.VISIBLE);
                }
            }
        });
        etSignPiece.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Running total in count mode: baseline plus the typed count; a baseline of 4 and
                // "3" typed show 7, and an empty field counts as 0.
                int i = s.toString().equals("") ? 0 : Integer.parseInt(s.toString());
                int beforePiece = 0;
                if (!tvBeforePiece.getText().toString().trim().equals("")) {
                    beforePiece = Integer.parseInt(tvBeforePiece.getText().toString().trim());
                }
                beforePiece += i;

                tvSumPiece.setText(beforePiece + "");
            }
        });
    }

    /**
     * Loads the abnormal reasons with Gson into RequestModelFromList and replaces
     * signOperationSlipTypes with them. It then shows the reason and description rows. For an
     * intercepted bill it also preselects the reason named "拦截退回" and stores its id.
     */
    private void loadingSignOperationWhy() {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject root = new JSONObject();
            root.put("slipType", "slipType");
            String source = root.toString() + Common.ztoKey;
            map.put("param", root.toString());
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(source.getBytes())).trim());
            map.put("service_code", "SLIP_TYPE_LIST");

        } catch (Exception e) {
            Log.e("NewSignOperationActivity.loadingSignOperationWhy" + e.toString());
            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "SLIP_TYPE_LIST参数异常,请联系管理员");
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(final Exception e) {
                ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "加载异常类型请求失败" + e.toString());
            }

            @Override
            public void onResponse(String result) {
                try {


                    // The date format only affects date fields in the parsed response.
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();

                    Type type = new TypeToken<RequestModelFromList<SignOperationSlipType>>() {
                    }.getType();
                    RequestModelFromList<SignOperationSlipType> requestModelFromList = gson.fromJson(result, type);
                    // Status is compared as the string "true", so the model's status getter must
                    // return text.
                    if ("true".equals(requestModelFromList.getStatus())) {
                        signOperationSlipTypes.clear();
                        for (SignOperationSlipType slipType : requestModelFromList.getDate()) {
                            signOperationSlipTypes.add(new WaresTypeResult(slipType.getSlipTypeId(), slipType.getSlipTypeName(), 0));
                        }
                        llSignOperationWhy.setVisibility(View.VISIBLE);
                        llProblemDescribe.setVisibility(View.VISIBLE);
                        if (pdaSignData != null && pdaSignData.getIsInterceptReturn() == 1) {
                            tvSignOperationWhy.setText("拦截退回");
                            for (WaresTypeResult waresTypeResult : signOperationSlipTypes
                            ) {
                                if (waresTypeResult.getWaresTypeName().equals("拦截退回")) {
                                    SignOperationWhyNum = waresTypeResult.getWaresTypeId();
                                    waresTypeResult.setIsSelect(1);
                                    break;
                                }
                            }
                        }
                    } else {
                        ToastUtil.showToastAndSuond(NewSignOperationActivity.this, requestModelFromList.getErrMessage());
                    }
                } catch (Exception e) {
                    Log.e("NewSignOperationActivity.loadingSignOperationWhy" + e.toString());
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "加载异常类型解析失败" + e.toString());
                }
            }
        });
    }

    /**
     * Server check before signing. On success, type picks the form mode: 0 normal, 1 abnormal, any
     * other value batch (the picker passes 2). On failure the mode stays as it is, and the message
     * text picks the reaction: an intercept dialog, a shortcut to arrival scanning or dispatch
     * scanning, or a plain toast.
     */
    private void selectBillError(String billNum, int type) {
        if (("- - - ").equals(tvRecieveCustomer.getText().toString())) {
            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "请先加载单号信息");
            return;
        }
        if (type != 2) {//分批签收时不提示
            //如果是拦截件
            if (pdaSignData != null && pdaSignData.getIsInterceptReturn() == 1 && tvSignOperationWhy.getText().toString().trim().equals("拦截退回")) {
                // The intercept reminder appears only once the reason already reads "拦截退回", that
                // is after loadingSignOperationWhy has preselected it.
                Toast.makeText(NewSignOperationActivity.this, billNum + "此运单已被拦截，请做异常签收！", Toast.LENGTH_LONG).show();
            }
        }
        // siteId is sent here as the raw pref string, while postQueryBillNum sends it as a number.
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject root = new JSONObject();
            //传输数据
            root.put("ewbNo", billNum);//运单号
            root.put("siteId", PrefTool.getString(NewSignOperationActivity.this, "siteId", ""));//签收站点
            String source = root.toString() + Common.ztoKey;
            map.put("param", root.toString());
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(source.getBytes())).trim());
            map.put("service_code", "QUERY_PDA_WAYBILL_CHECK_BEFORE_SIGN");

        } catch (Exception e) {
            Log.e("NewSignOperationActivity.selectBillError" + e.toString());
            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "QUERY_PDA_WAYBILL_CHECK_BEFORE_SIGN 参数异常,请联系管理员");
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(final Exception e) {
                ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "加载运单校验请求失败" + e.toString());
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject dataRoot = new JSONObject(result);

                    // On a true status the response body is not read; only the mode switch runs.
                    if (dataRoot.getBoolean("status")) {
                        if (type == 1) {
                            signTypeIsAbnormal();
                        } else if (type == 0) {
                            signTypeIsNormal();
                        } else {
                            signTypeIsBatches();

                        }
                    } else {
                        // An exact "拦截件" message gets a dialog; the next two branches match by
                        // substring and offer to open the missing scan screen with this bill
                        // number.
                        if (dataRoot.getString("errMessage").equals("拦截件")) {
                            MySound.getMySound(NewSignOperationActivity.this).playSound(1);
                            MySound.getMySound(NewSignOperationActivity.this).Vibrate(500);

                            MyDialog.showDialogDiyMessage(dataRoot.getString("errMessage"), "确定", NewSignOperationActivity.this, 0);

                        } else if (dataRoot.getString("errMessage").contains("到件扫描")) {
                            MySound.getMySound(NewSignOperationActivity.this).playSound(1);
                            MySound.getMySound(NewSignOperationActivity.this).Vibrate(500);
                            MyDialog.showDialogWithTitle("提示", "该运单未做到件扫描，请扫描后签收", "去扫描", "取消", NewSignOperationActivity.this, v -> {
                                Intent intent = new Intent(NewSignOperationActivity.this, ReachScanActivity.class);
                                intent.putExtra("ewbNo", billNum);
                                startActivity(intent);
                            }, v -> {
                            });

                        } else if (dataRoot.getString("errMessage").contains("派件扫描")) {
                            MySound.getMySound(NewSignOperationActivity.this).playSound(1);
                            MySound.getMySound(NewSignOperationActivity.this).Vibrate(500);
                            MyDialog.showDialogWithTitle("提示", "该运单未做派件扫描，请扫描后签收", "去扫描", "取消", NewSignOperationActivity.this, v -> {
                                Intent intent = new Intent(NewSignOperationActivity.this, DeliveryScanActivity.class);
                                intent.putExtra("ewbNo", billNum);
                                startActivity(intent);
                            }, v -> {
                            });

                        } else {
                            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, dataRoot.getString("errMessage"));
                        }
                    }
                } catch (Exception e) {
                    Log.e("NewSignOperationActivity.selectBillError" + e.toString());
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "加载运单校验解析失败" + e.toString());
                }
            }
        });
    }

    /**
     * With camera permission, opens the capture screen for up to 6 photos into this bill's "5"
     * folder; it answers with result code 3 in onActivityResult. Without permission it only
     * requests it, so the user must tap again once permission is granted.
     */
    public void checkPermission() {
        String permissionArr[] = {Manifest.permission.CAMERA};
        int code = 1;
        int cameraPermission = ActivityCompat.checkSelfPermission(this, permissionArr[0]);//检测是否有调用相机的权限
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            imageFilePath = Files.getPath("5" + etBillNumber.getText().toString().trim());
            Intent intent = new Intent(this, TakePictureActivity.class);
            intent.putExtra("folderPath", imageFilePath);
            intent.putExtra("light", false);
            intent.putExtra("maxPhoto", 6);
            startActivityForResult(intent, code);

        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is not handled in onRequestPermissionsResult, which only reacts to
            // location code 100.
            ActivityCompat.requestPermissions(this, permissionArr, code);
        }
    }

    /**
     * Rebuilds the displayed paths from the folder listing by joining the folder path and each
     * file name; the adapter is created on first use and notified afterwards.
     */
    private void refreshRecyclerView(String[] files) {
        filePathLsit.clear();
        for (String fileName : files) {
            filePathLsit.add(imageFilePath + fileName);
        }
        if (null == problemAdapter) {
            initRecyclerView();
        } else {
            problemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the horizontal photo strip. Tapping a photo opens ReviewPhotoActivity on that folder
     * at the tapped position; when it answers with result code 3, onActivityResult reloads
     * whatever is left in the folder.
     */
    private void initRecyclerView() {
        problemAdapter = new ProblemRecyclerGridViewAdapter(R.layout.problem_recyclerview_item, filePathLsit);
        problemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        problemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewSignOperationActivity.this, ReviewPhotoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("path", imageFilePath);
                startActivityForResult(intent, 1);
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.canScrollHorizontally();
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        problemRecycler.setLayoutManager(linearLayoutManager);
        problemRecycler.setAdapter(problemAdapter);
        problemRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Tapping the strip outside an item opens the review screen at the first photo, or asks
        // for a photo first when the folder is empty or cannot be listed.
        problemRecycler.setOnClickListener(v -> {
            File file = new File(imageFilePath);
            String[] fileList = file.list();
            if (null == fileList || fileList.length <= 0) {
                ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "请先拍摄照片");
                return;
            }
            Intent intent = new Intent(NewSignOperationActivity.this, ReviewPhotoActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("path", imageFilePath);
            startActivityForResult(intent, 1);
        });
    }

    /**
     * Branches on result code only, because every launch from this screen uses request code 1: 3
     * reloads the photos, 4 loads the signature, and 5 marks the electronic receipt as registered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3) {//普通图片
            File file = new File(imageFilePath);
            String fileList[] = file.list();
            if (null != fileList && fileList.length > 0) {
                refreshRecyclerView(fileList);
            } else {
                filePathLsit.clear();
                if (null != problemAdapter) {
                    problemAdapter.notifyDataSetChanged();
                }
            }
        }
        if (resultCode == 4) {//签收图片
            File file = new File(signImageFilePath);
            String fileList[] = file.list();
            if (null != fileList && fileList.length > 0) {
                ivSignPhotoImage.setVisibility(View.VISIBLE);
                tvSignPhoto.setVisibility(View.GONE);
                llSignPhoto.setVisibility(View.VISIBLE);
                // Only the first file in the signature folder is previewed and offered to the
                // image viewer.
                ivSignPhotoImage.setImageURI(Uri.parse(signImageFilePath + fileList[0]));
                signImageFilePathUrl = signImageFilePath + fileList[0];
            } else {
                deleteSignPhone();
            }
        }
        if (resultCode == 5) {//电子回单已登记
            llElectronicReceipt.setVisibility(View.VISIBLE);
            llElectronicReceiptUpload.setVisibility(View.VISIBLE);
            llElectronicReceiptNoUpload.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes the signature folder and returns the signature area to its "no signature" state; it
     * runs on every bill load and proof-mode change.
     */
    private void deleteSignPhone() {
        DeleteFileUtil.deleteDirectory(signImageFilePath);
        ivSignPhotoImage.setVisibility(View.GONE);
        tvSignPhoto.setVisibility(View.VISIBLE);
        llSignPhoto.setVisibility(View.GONE);
    }


    /**
     * Builds one sign record with Base64 images from both folders, the mode-specific fields, the
     * load-time sign time and, when the fix succeeded, the coordinates and distance data. Then it
     * posts it with QUERY_SIGN_PDA. On success it resets the screen, may offer an appeal when the
     * server says the sign was out of range, and may close the screen.
     */
    public void uploadData(PdaSignData pdaSignData, String lon, String lat) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject root = new JSONObject();
            JSONArray signs = new JSONArray();
            JSONObject sign = new JSONObject();
            JSONArray images = new JSONArray();
            // Photos and signature images go into one images array, each as its file name plus
            // Base64 content; a missing folder adds nothing.
            File file = new File(imageFilePath);
            if (file.exists()) {
                String fileList[] = file.list();
                for (String fileName : fileList
                ) {
                    JSONObject image = new JSONObject();
                    image.put("fileName", fileName);
                    image.put("fileString", Files.imageForBase64(imageFilePath + fileName));
                    images.put(image);
                }
            }
            File signFolder = new File(signImageFilePath);
            if (signFolder.exists()) {
                String fileList[] = signFolder.list();
                for (String fileName : fileList
                ) {
                    JSONObject image = new JSONObject();
                    image.put("fileName", fileName);
                    image.put("fileString", Files.imageForBase64(signImageFilePath + fileName));
                    images.put(image);
                }
            }
            sign.put("images", images);
            sign.put("deviceCode", PrefTool.getString(this, "manufacturer", ""));
            sign.put("ewbNo", etBillNumber.getText().toString().trim());
            sign.put("scanSourceId", PrefTool.getString(this, "pda_data_type", ""));
            // The signer name is sent only when one was typed, which happens in photo mode, where
            // the field is shown.
            if (!etSignUser.getText().toString().trim().equals("")) {
                sign.put("signMan", etSignUser.getText().toString().trim());
            }
            // signAttFlag 2 marks signature proof and 1 marks photo proof.
            if (isElectronicSign == 1) {
                sign.put("signAttFlag", 2);
            } else {
                sign.put("signAttFlag", 1);
            }
            if (signOperationType == 1) {
                sign.put("signType", 1);
                sign.put("slipDesc", RegexTool.cleanIllegalCharacter2(etProblemDescribe.getText().toString()));
                sign.put("slipTypeId", SignOperationWhyNum);
            } else if (signOperationType == 0) {
                sign.put("signType", 0);
            } else if (signOperationType == 2) {
                sign.put("signType", 2);

                JSONArray batchesEwbNos = new JSONArray();
                int i = 0;

                for (BatchesSignModel batchesSignModel : batchesSignModels
                ) {//遍历计算总件数和单号列表
                    if (Integer.parseInt(batchesSignModel.getIsType()) > 0) {
                        batchesEwbNos.put(batchesSignModel.getEwbNo());
                        i++;
                    }
                }
                // Count mode sends the typed text as scan_piece. Scan mode sends the counted
                // sub-bill numbers and their count, so 3 counted rows give scan_piece 3 and three
                // entries in batchesEwbNo.
                if (batcherOperateTypeSelect == 1) {
                    sign.put("scan_piece", etSignPiece.getText().toString().trim());
                } else {
                    sign.put("batchesEwbNo", batchesEwbNos);
                    sign.put("scan_piece", i);
                }
                sign.put("batchesOperateType", batcherOperateTypeSelect);
            }
            sign.put("signTime", pdaSignData.getSignScanTime());
            if (signInLocation == 1) {
                // Rejects empty or zero coordinates and any "lon,lat" text shorter than 10
                // characters, such as "1.5,2.5" (7). A rejected fix is only logged and reported,
                // and the upload continues without longitudeLatitude.
                if (lon.equals("0") || lon.equals("") || Double.parseDouble(lon) == 0 || lat.equals("0") || lat.equals("") || Double.parseDouble(lat) == 0 || (lon + "," + lat).length() < 10) {
                    Log.d("longitudeLatitude--err" + lon + "," + lat);
                    ToastUtil.showToastAndSuond(this, "定位异常，请上传日志联系管理员");
                } else {
                    sign.put("longitudeLatitude", lon + "," + lat);
                }
            }
            sign.put("addressDistribute", addressDistribute);
            sign.put("distribute", distribute);
            // Location flags are sent only for a normal sign delivered by the first dispatcher and
            // first delivery method with pick-up mode "派送". The distance is added only when both
            // the address and the fix were available, the same condition the listener uses before
            // computing airLine.
            if (signOperationType == 0 && distribute == 1 && addressDistribute == 1 && pdaSignData.getPickGoodMode().equals("派送")) {
                sign.put("signInLocation", signInLocation);
                sign.put("isForceSign", isForceSign);
                if (isHaveSignLocation == 1 && signInLocation == 1) {
                    sign.put("airLine", String.valueOf(airLine));
                }
            }
            signs.put(sign);
            root.put("signs", signs);
            root.put("siteId", PrefTool.getString(this, "siteId", ""));//签收站点
            root.put("userId", PrefTool.getString(this, "user_id", ""));
            root.put("employeeCode", PrefTool.getString(this, "employee_code", ""));
            root.put("siteCode", PrefTool.getString(this, "siteCode", ""));
            root.put("employeeId", PrefTool.getString(this, "employee_id", ""));
            //传输数据
            map.put("param", root.toString());//json传值

            //签名不包含图片
            JSONArray signArray = root.getJSONArray("signs");
            // param was serialized above with the images included. Removing them afterwards from
            // the same objects leaves param as it is and keeps the images out of the digest, so
            // the two steps must stay in this order.
            for (int i = 0; i < signArray.length(); i++) {
                JSONObject signItem = (JSONObject) signArray.get(i);
                signItem.remove("images");
            }
            String source = root.toString() + Common.ztoKey;
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(source.getBytes())).trim());//签名
            map.put("service_code", "QUERY_SIGN_PDA");
        } catch (Exception e) {
            Log.e("NewSignOperationActivity.uploadData" + e.toString());
            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "QUERY_SIGN_PDA参数异常,请联系管理员");
            return;
        }
        // Only reached after the try block has stored param.
        if (map.get("param") == null) {
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(final Exception e) {
                ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "服务器或网络错误，请联系管理员");
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject dataRoot = new JSONObject(result);
                    if (dataRoot.getBoolean("status")) {
                        // Success needs a true top-level status and "S" in the first result's
                        // resultInfo.
                        JSONObject jsonObject = dataRoot.getJSONArray("date").getJSONObject(0);
                        JSONObject resultInfo = jsonObject.getJSONObject("resultInfo");
                        if ("S".equals(resultInfo.getString("status"))) {
                            ToastUtil.showToast(NewSignOperationActivity.this, "上传成功");
                            filePathLsit.clear();
                            if (null != problemAdapter) {
                                problemAdapter.notifyDataSetChanged();
                            }
                            if (signOperationType != 0) {
                                signTypeIsNormal();
                            }
                            if (isElectronicSign == 0) {
                                signTypeIsElectronic();

                            }
                            // Full reset after a successful sign: the "- - - " placeholders
                            // restore the "no bill" state that other checks test for, and all
                            // selections, batch data, photos and signature are cleared.
                            signType();
                            etBillNumber.setText("");
                            tvBillNum.setText("- - - ");
                            tvRecieveCustomer.setText("- - - ");
                            tvShippingType.setText("- - - ");
                            llElectronicReceipt.setVisibility(View.GONE);
                            callPhone = "";

                            tvPicec.setText("- - - ");
                            tvFreightCharge.setText("- - - ");
                            etSignUser.setText("");
                            for (WaresTypeResult collectResult : dispatcherTypeList
                            ) {
                                collectResult.setIsSelect(0);
                            }
                            dispatcherTypeList.get(0).setIsSelect(1);
                            tvSignDispatcherName.setText(dispatcherTypeList.get(0).getWaresTypeName());
                            addressDistribute = Integer.parseInt(dispatcherTypeList.get(0).getWaresTypeId().toString());
                            for (WaresTypeResult collectResult : deliveryMethodTypeList
                            ) {
                                collectResult.setIsSelect(0);
                            }
                            deliveryMethodTypeList.get(0).setIsSelect(1);
                            tvDeliveryMethodName.setText(deliveryMethodTypeList.get(0).getWaresTypeName());
                            distribute = Integer.parseInt(deliveryMethodTypeList.get(0).getWaresTypeId().toString());
                            isHaveSignLocation = 0;
                            signInLocation = 0;
                            airLine = 0;
                            isForceSign = 0;
                            llBatchesInfo.setVisibility(View.GONE);//批次单信息隐藏
                            tvSumPiece.setText("");
                            tvBeforePiece.setText("");
                            batchesSignModels.clear();
                            tvSignItemNum.setText("");
                            etSignPiece.setText("");
                            tvSignOperationWhy.setText("");
                            SignOperationWhyNum = null;
                            etProblemDescribe.setText("");
                            DeleteFileUtil.deleteDirectory(imageFilePath);
                            deleteSignPhone();
                            filePathLsit.clear();
                            if (null != problemAdapter) {
                                problemAdapter.notifyDataSetChanged();
                            }
                            //判断是否在签收范围
                            if (!jsonObject.optBoolean("ifInScope", true)) {

                                // When the server reports the sign as out of range (ifInScope
                                // false; a missing value counts as in range), the response's
                                // distance is shown and an appeal for this bill is offered. The
                                // return skips the close-after-success step below.
                                MyDialog.showDialogWithTitle("提示", "签收位置与收件地址相距超过" + jsonObject.getString("kilometer") + "米，" +
                                        "您可以进行申诉操作，是否申诉?", "不申诉", "申诉", NewSignOperationActivity.this, v -> {
                                }, v -> {
                                    Intent intent = new Intent(NewSignOperationActivity.this, SignAppealActivity.class);
                                    intent.putExtra("billNumber", jsonObject.optString("ewbNo"));
                                    startActivity(intent);
                                });
                                return;

                            }
                            // A caller that starts this screen with needResult 0 gets result code
                            // 100, and the screen closes after one successful sign. The default of
                            // 1 keeps it open for the next bill.
                            if (getIntent().getIntExtra("needResult", 1) == 0) {
                                setResult(100);
                                finish();
                            }

                        } else if ("运单重复".equals(resultInfo.getString("errorMsg"))) {
                            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, resultInfo.getString("errorMsg"));
                            MySound.getMySound(NewSignOperationActivity.this).playSound(3);
                        } else {
                            ToastUtil.showToastAndSuond(NewSignOperationActivity.this, resultInfo.getString("errorMsg"));
                        }
                    } else {
                        "签收网点非运单目的网点或其下属二级网点，请更换正确签收账号".equals(dataRoot.getString("errMessage"));
                        ToastUtil.showToastAndSuond(NewSignOperationActivity.this, dataRoot.getString("errMessage"));
                    }
                } catch (JSONException e) {
                    Log.e("RtUnloadActivity.uploadData" + e.toString());
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "上传请求解析异常");
                }
            }

        });
    }


    /**
     * Created in initLocation and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Receives the single fix started by upload and dismisses the waiting dialog. A successful fix
     * (error code 0) marks the location as valid, computes the address distance when the delivery
     * conditions hold, and uploads with the fix's coordinates. A failed fix uploads with "0","0"
     * and the flag at 0, so no coordinates are sent.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            progressDialog.dismiss();
            Log.d("111111111111" + "经度:" + location.getLongitude() + "   纬度:" + location.getLatitude() + "   地址:" + location.getAddress());
            Log.d("111111111111" + "来源:" + location.getLocationType() + "   精度:" + location.getAccuracy() + "   建筑ID:" + location.getBuildingId());
            Log.d("111111111111" + "GPS状态:" + location.getGpsAccuracyStatus() + "   街道门牌号信息:" + location.getStreetNum());
            Log.d("111111111111" + "错误" + location.getErrorInfo());
            try {
                if (location.getErrorCode() == 0) {
                    signInLocation = 1;
                    //计算签收位置与收件地址的直线距离
                    if (signOperationType == 0 && distribute == 1 && addressDistribute == 1 && pdaSignData.getPickGoodMode().equals("派送") && isHaveSignLocation == 1) {
                        // LatLng takes latitude first. The stored address strings are parsed here,
                        // so a non-numeric value throws, the catch below shows a toast, and
                        // nothing is uploaded.
                        LatLng startPoint = new LatLng(location.getLatitude(), location.getLongitude());
                        LatLng endPoint = new LatLng(Double.valueOf(pdaSignData.getAddressLatitude()), Double.valueOf(pdaSignData.getAddressLongitude()));
                        // The result is in metres and is sent as a string by uploadData.
                        airLine = AMapUtils.calculateLineDistance(endPoint, startPoint);
                    }
                    uploadData(pdaSignData, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));

                } else {
                    signInLocation = 0;
                    uploadData(pdaSignData, String.valueOf(0), String.valueOf(0));
                }
            } catch (Exception e) {
                ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "定位上传异常" + e.toString());
            }
        }
    };
    private LocationManager lm;
    private ProgressDialog progressDialog;
    /**
     * Both coarse and fine location are requested together, and the result handler expects them in
     * this order.
     */
    private static final String[] LOCATIONGPS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Request code that marks location permission requests in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;

    /**
     * Sets up the AMap client for one high-accuracy fix with caching off, so each upload uses a
     * fresh position rather than a stored one.
     */
    public void initLocation() {
        // 隐私合规：设置隐私政策弹窗合规
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //只定位一次。
        mLocationOption.setOnceLocation(true);

        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);

        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

    }

    /**
     * Asks for location permission when the screen opens, if it is missing, and creates the
     * waiting dialog that upload shows during the fix.
     */
    public void showGPSContacts() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 如果是6.0以上，先检查是否开启GPS权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, LOCATIONGPS, BAIDU_READ_PHONE_STATE);
        }

        // Not cancelable, so it stays up until the location listener dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在定位中...");
        progressDialog.setCancelable(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Warns unless both location permissions were granted; nothing is retried.
                if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToastAndSuond(NewSignOperationActivity.this, "需要定位权限！！！");
                }
                break;
        }
    }

    /**
     * Setup order matters: initSpinner fills the lists that initTitle indexes, showGPSContacts
     * creates the progress dialog that upload needs, and initLocation creates the client. An ewbNo
     * extra is then handled as a scan, and since no batch dialog is open yet, it loads that bill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sign_operation);
        ButterKnife.bind(this);

        initSpinner();
        initTitle();
        showGPSContacts();
        initLocation();

        mSavedInstanceState = savedInstanceState;
        if (getIntent() != null && getIntent().getStringExtra("ewbNo") != null && !TextUtils.equals(getIntent().getStringExtra("ewbNo"), "")) {
            onScan(getIntent().getStringExtra("ewbNo"));
        }
    }


    /**
     * Dismisses the waiting and cargo dialogs and releases the location client when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (cargoTimeDialog != null) {
            cargoTimeDialog.dismiss();
            cargoTimeDialog.cancel();
        }
        mLocationClient.onDestroy();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the focused text field, the keyboard is hidden and focus cleared
        // before normal dispatch; other touch actions go to the window first and then to
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isShouldHideInput(v, ev) && getSystemService(INPUT_METHOD_SERVICE) != null) {

                closeKeyboard(v);
                getWindow().getDecorView().getRootView().clearFocus();
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True when the focused view is an EditText and the touch lies outside its bounds in window
     * coordinates. A field at left 20 and 300 px wide hides the keyboard for a touch at x 400, and
     * because the bounds are strict, a touch exactly on an edge also counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void closeKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
