/*
 * Signs one waybill at a time. queryBill loads the bill, scanned or typed, into pdaSignData. The
 * user then picks normal or abnormal (signType), a drawn signature or photos (signAttFlag), and a
 * delivery method, and uploadData sends the files of the chosen folder with one sign record.
 * pdaSignData gates photos, signing and upload, so a successful query must come first. Each loaded
 * bill gets its own photo and signature folders, emptied by clearSign and at load time; results
 * from CustomViewActivity and ReviewPhotoActivity arrive in onActivityResult by result code. A
 * successful upload resets the screen for the next bill.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.dialog.BottomDialog;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaSignData;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.CustomViewActivity;
import com.example.zto.zto56pdaunity.station.activity.ReviewPhotoActivity;
import com.example.zto.zto56pdaunity.station.activity.TakePictureActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.WaresTypeResult;
import com.example.zto.zto56pdaunity.station.adapter.ProblemRecyclerGridViewAdapter;
import com.example.zto.zto56pdaunity.station.adapter.QuickBillingGoodTypeSelectAdapter;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.DeleteFileUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.MySound;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Files;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * 普通签收, the older sign screen: a queried waybill is signed normally or abnormally (with a slip
 * type and a description), by the receiver's drawn signature or by photos with the signer's name,
 * and uploaded with QUERY_SIGN_PDA as on 新快速签收, which its right title button opens.
 */
public class SignOperationActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    LinearLayout llAbnormalSignView;
    LinearLayout spSignOperationWhy;
    LinearLayout llSignOperationWhy;
    LinearLayout llProblemDescribe;
    TextView tvSignOperationWhy;
    LinearLayout spPop;
    TextView tvPop;
    EditText etBillNumber;
    TextView tvRecieveCustomer;
    TextView tvPhone;
    TextView tvPicec;
    TextView tvPackageType;
    TextView tvFreightCharge;
    EditText etSignUser;
    EditText etProblemDescribe;
    RecyclerView problemRecycler;
    Button btnQueryBillnum;
    TextView tvSignTypeNormal;
    ImageView imgSignTypeNormal;
    TextView tvSignTypeAbnormal;
    ImageView imgSignTypeAbnormal;
    TextView tvSignTypeElectronic;
    ImageView imgSignTypeElectronic;
    TextView tvSignTypePhoto;
    ImageView imgSignTypePhoto;
    TextView tvSignType;

    /** The loaded waybill; null until a query succeeds. */
    private PdaSignData pdaSignData;
    /** 0 normal, 1 abnormal. */
    private int signType = 0;
    /** 2 drawn signature, 1 photos. */
    private int signAttFlag = 2;
    /**
     * Id of the chosen delivery method. It starts at 1, the id of 派送, which onCreate shows as the
     * default.
     */
    private int distribute = 1;
    /**
     * Id of the chosen abnormal type. It is null until picked, reset by clearSign, and required
     * for an abnormal upload.
     */
    private Long slipTypeId;
    /**
     * Photo folder and signature folder of the loaded bill, set by queryBill. uploadData reads one
     * of the two depending on signAttFlag.
     */
    private String imageFilePath = "";
    private String signImageFilePath = "";
    /**
     * Shared with problemAdapter, so it is changed in place and then notified.
     */
    private final List<String> filePathList = new ArrayList<>();
    private ProblemRecyclerGridViewAdapter problemAdapter;
    /**
     * Filled from SLIP_TYPE_LIST when abnormal is chosen while the list is still empty. It stays
     * empty until that reply arrives.
     */
    private final List<WaresTypeResult> slipTypes = new ArrayList<>();
    private final List<WaresTypeResult> deliveryMethodTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_operation);
        ButterKnife.bind(this);
        titleText.setText("普通签收");
        rightBtn.setText("新快速签收");
        // The third value marks the preselected entry in the picker. Only 派送 starts marked, which
        // matches the start value of distribute.
        deliveryMethodTypeList.add(new WaresTypeResult(1L, "派送", 1));
        deliveryMethodTypeList.add(new WaresTypeResult(2L, "村组自提", 0));
        deliveryMethodTypeList.add(new WaresTypeResult(3L, "镇上自提", 0));
        deliveryMethodTypeList.add(new WaresTypeResult(4L, "网点自提", 0));
        tvPop.setText(deliveryMethodTypeList.get(0).getWaresTypeName());
        problemAdapter = new ProblemRecyclerGridViewAdapter(R.layout.problem_recyclerview_item, filePathList);
        problemAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ReviewPhotoActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("path", imageFilePath);
            startActivityForResult(intent, 1);
        });
        problemRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        problemRecycler.setAdapter(problemAdapter);
        // Applies the field defaults, so the checkmarks and the abnormal panel match signType and
        // signAttFlag from the start.
        selectSignType(0);
        selectSignAttFlag(2);
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // A scan replaces the typed number and queries it at once.
        etBillNumber.setText(result);
        queryBill(result);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.right_title_button: {
                // Hands the current trimmed number, which may be empty, to
                // NewSignOperationActivity as ewbNo.
                Intent intent = new Intent(this, NewSignOperationActivity.class);
                intent.putExtra("ewbNo", etBillNumber.getText().toString().trim());
                startActivity(intent);
                break;
            }
            case R.id.btn_query_billnum:
                queryBill(etBillNumber.getText().toString().trim());
                break;
            case R.id.ll_sign_type_normal:
                selectSignType(0);
                break;
            case R.id.ll_sign_type_abnormal:
                selectSignType(1);
                break;
            case R.id.sp_sign_operation_why:
                // With no loaded types (request pending or failed), the picker opens empty and
                // nothing can be chosen.
                showPicker("异常类型", slipTypes, (adapter, v, position) -> {
                    tvSignOperationWhy.setText(slipTypes.get(position).getWaresTypeName());
                    slipTypeId = slipTypes.get(position).getWaresTypeId();
                });
                break;
            case R.id.sp_pop:
                showPicker("派送方式", deliveryMethodTypeList, (adapter, v, position) -> {
                    tvPop.setText(deliveryMethodTypeList.get(position).getWaresTypeName());
                    // The delivery ids 1 to 4 become distribute, which the upload sends unchanged.
                    distribute = deliveryMethodTypeList.get(position).getWaresTypeId().intValue();
                });
                break;
            case R.id.ll_sign_type_electronic:
                // With a bill loaded, choosing a drawn signature starts over: the old signature
                // files are deleted, the folder is rebuilt from "10" plus the main bill number,
                // and the signing screen gets that folder and the bill as JSON. Without a loaded
                // bill only the mode changes.
                selectSignAttFlag(2);
                if (pdaSignData != null) {
                    DeleteFileUtil.deleteDirectory(signImageFilePath);
                    signImageFilePath = Files.getPath("10" + pdaSignData.getMainBillNum());
                    Intent intent = new Intent(this, CustomViewActivity.class);
                    intent.putExtra("folderPath", signImageFilePath);
                    intent.putExtra("dateMode", new Gson().toJson(pdaSignData));
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_sign_type_photo:
                selectSignAttFlag(1);
                break;
            case R.id.scan_issue_photo:
                // Photos need a loaded bill because their folder is "5" plus its main bill number.
                // imageFilePath is updated only if the camera screen starts.
                if (pdaSignData == null) {
                    ToastUtil.showToastAndSuond(this, "请先加载单号信息");
                    return;
                }
                if (TakePictureActivity.start(this, Files.getPath("5" + pdaSignData.getMainBillNum()))) {
                    imageFilePath = Files.getPath("5" + pdaSignData.getMainBillNum());
                }
                break;
            case R.id.btn_sign_upload_data:
                // Checks stop at the first failure, in this order: loaded bill, files for the
                // chosen mode, signer name in photo mode, then type and description when abnormal.
                // For example, photo mode with photos but a blank name stops at 请填写签收人; a drawn
                // signature needs no signer name.
                if (pdaSignData == null) {
                    ToastUtil.showToastAndSuond(this, "请先加载单号信息");
                    return;
                }
                if (signAttFlag == 2 && fileNames(signImageFilePath).length == 0) {
                    ToastUtil.showToastAndSuond(this, "签字录入不能为空");
                    return;
                }
                if (signAttFlag == 1 && filePathList.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "签收图片录入不能为空");
                    return;
                }
                if (signAttFlag == 1 && "".equals(etSignUser.getText().toString().trim())) {
                    ToastUtil.showToastAndSuond(this, "请填写签收人");
                    return;
                }
                if (signType == 1 && slipTypeId == null) {
                    ToastUtil.showToastAndSuond(this, "异常签收签收必须选择异常类型");
                    return;
                }
                if (signType == 1 && "".equals(etProblemDescribe.getText().toString().trim())) {
                    ToastUtil.showToastAndSuond(this, "异常签收签收必须填写异常描述");
                    return;
                }
                uploadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are not checked, so each branch depends only on the result code. Each
        // branch rereads its folder, so files deleted by the other screen are reflected.
        if (resultCode == 3) {//普通图片
            filePathList.clear();
            for (String name : fileNames(imageFilePath)) {
                filePathList.add(imageFilePath + name);
            }
            problemAdapter.notifyDataSetChanged();
        }
        if (resultCode == 4) {//签收图片
            // The label shows whether the signature folder holds any file after the signing screen
            // returns.
            tvSignType.setText(fileNames(signImageFilePath).length > 0 ? "已签名" : "未签名");
        }
    }

    /**
     * File.list returns null when the folder is missing or is not a directory. The empty array
     * lets callers loop and test the length without a null check.
     */
    private static String[] fileNames(String folder) {
        String[] names = new File(folder).list();
        return names == null ? new String[0] : names;
    }

    private void selectSignType(int type) {
        signType = type;
        imgSignTypeNormal.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        imgSignTypeAbnormal.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        // GONE, not INVISIBLE, so the abnormal fields take no space in normal mode.
        llAbnormalSignView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Types load only while the list is empty, so a failed load is retried the next time
        // abnormal is picked.
        if (type == 1 && slipTypes.isEmpty()) {
            loadSlipTypes();
        }
    }

    private void selectSignAttFlag(int flag) {
        signAttFlag = flag;
        imgSignTypeElectronic.setVisibility(flag == 2 ? View.VISIBLE : View.INVISIBLE);
        imgSignTypePhoto.setVisibility(flag == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void showPicker(String title, List<WaresTypeResult> options, BaseQuickAdapter.OnItemClickListener onPick) {
        // options is the caller's own list, so the isSelect marks set here persist and show the
        // last choice the next time the picker opens.
        View inflate = getLayoutInflater().inflate(R.layout.service_info_dialog, null);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText(title);
        RecyclerView rvInfo = inflate.findViewById(R.id.rv_info);
        QuickBillingGoodTypeSelectAdapter adapter = new QuickBillingGoodTypeSelectAdapter(R.layout.item_service_info, options);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setAdapter(adapter);
        BottomDialog dialog = new BottomDialog(this, 0, 0, inflate, R.style.DialogTheme);
        inflate.findViewById(R.id.dismiss).setOnClickListener(v -> dialog.dismiss());
        // Exactly one option ends up marked, and the caller's handler runs before the dialog
        // closes.
        adapter.setOnItemClickListener((a, v, position) -> {
            for (WaresTypeResult option : options) {
                option.setIsSelect(0);
            }
            options.get(position).setIsSelect(1);
            onPick.onItemClick(a, v, position);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void queryBill(String billNum) {
        if ("".equals(billNum)) {
            ToastUtil.showToastAndSuond(this, "签收验单单号不能为空");
            return;
        }
        // Both master and child bill numbers are accepted; on success the reply's ewbNo replaces
        // the field text.
        if (!RegexTool.isMasterBill(billNum, this) && !RegexTool.isSonBill(billNum, this)) {
            ToastUtil.showToastAndSuond(this, "请输入有效单号");
            return;
        }
        JSONObject root = new JSONObject();
        try {
            root.put("ewbNo", billNum);
            // siteId is sent as a number. A stored value that is not a long makes parseLong throw,
            // which lands in the catch and stops the query.
            root.put("siteId", Long.parseLong(PrefTool.getString(this, "siteId", "0")));
            root.put("isArrive", 0);
        } catch (Exception e) {
            Log.e("SignOperationActivity.queryBill" + e);
            ToastUtil.showToastAndSuond(this, "QUERY_PDA_WAYBILL_INFO_BEFORE_SIGN参数异常,请联系管理员");
            return;
        }
        BackgroundRequest.post(this, "QUERY_PDA_WAYBILL_INFO_BEFORE_SIGN", root, dataRoot -> {
            JSONObject date = dataRoot.getJSONObject("date");
            PdaSignData data = new PdaSignData();
            data.setMainBillNum(date.getString("ewbNo"));
            data.setSignUserName(date.getString("recieveCustomer"));
            data.setSignUserPhone(date.getString("phone"));
            data.setSignPiece(date.getInt("piece"));
            data.setSignPackageType(date.getString("packageType"));
            data.setSignFreightCharge(date.getDouble("freightCharge"));
            data.setSendCustomer(date.getString("sendCustomer"));
            data.setSendPhone(date.getString("sendPhone"));
            data.setCalcWeight(date.getString("calcWeight"));
            data.setVolume(date.getString("volume"));
            data.setCodCharge(date.getString("codCharge"));
            data.setPickGoodMode(date.getString("pickGoodMode"));
            // The sign time is fixed when the bill is loaded and later sent as signTime, so it
            // records the query time, not the upload time.
            data.setSignScanTime(DateUtil.getDateTime(new Date()));
            pdaSignData = data;
            etBillNumber.setText(data.getMainBillNum());
            tvRecieveCustomer.setText(data.getSignUserName());
            tvPhone.setText(data.getSignUserPhone());
            tvPicec.setText(String.valueOf(data.getSignPiece()));
            tvPackageType.setText(data.getSignPackageType());
            // Freight is shown from the reply's string form, not from the parsed double kept in
            // pdaSignData.
            tvFreightCharge.setText(date.getString("freightCharge"));
            // clearSign must run before the folder paths change, so that it deletes the previous
            // bill's files. The new bill's folders are then emptied too, so older leftovers are
            // not uploaded with it.
            clearSign();
            imageFilePath = Files.getPath("5" + data.getMainBillNum());
            signImageFilePath = Files.getPath("10" + data.getMainBillNum());
            DeleteFileUtil.deleteDirectory(imageFilePath);
            DeleteFileUtil.deleteDirectory(signImageFilePath);
        });
    }

    /** Empties what was given for the last waybill. */
    private void clearSign() {
        // Also resets the sign type to normal, but keeps the signature mode and the delivery
        // method.
        DeleteFileUtil.deleteDirectory(imageFilePath);
        DeleteFileUtil.deleteDirectory(signImageFilePath);
        filePathList.clear();
        problemAdapter.notifyDataSetChanged();
        tvSignType.setText("未签名");
        etSignUser.setText("");
        etProblemDescribe.setText("");
        tvSignOperationWhy.setText("");
        slipTypeId = null;
        for (WaresTypeResult slipType : slipTypes) {
            slipType.setIsSelect(0);
        }
        selectSignType(0);
    }

    private void loadSlipTypes() {
        // Replaces slipTypes with the reply's id and name pairs, all unmarked. On error it shows
        // the server message, or the exception text when there is one.
        BackgroundRequest.post(this, "SLIP_TYPE_LIST", BackgroundRequest.param("slipType", "slipType"), dataRoot -> {
            JSONArray date = dataRoot.getJSONArray("date");
            slipTypes.clear();
            for (int i = 0; i < date.length(); i++) {
                JSONObject slipType = date.getJSONObject(i);
                slipTypes.add(new WaresTypeResult(slipType.getLong("slipTypeId"), slipType.getString("slipTypeName"), 0));
            }
        }, (message, e) -> ToastUtil.showToastAndSuond(this, e == null ? message : "加载异常类型请求失败" + e.toString()));
    }

    private void uploadData() {
        JSONObject root = new JSONObject();
        JSONObject sign = new JSONObject();
        JSONArray images = new JSONArray();
        try {
            JSONArray signs = new JSONArray();
            // Only the folder of the chosen mode is sent: signature files for a drawn signature,
            // photos otherwise.
            String folder = signAttFlag == 2 ? signImageFilePath : imageFilePath;
            for (String name : fileNames(folder)) {
                JSONObject image = new JSONObject();
                image.put("fileName", name);
                image.put("fileString", Files.imageForBase64(folder + name));
                images.put(image);
            }
            sign.put("deviceCode", PrefTool.getString(this, "manufacturer", ""));
            sign.put("ewbNo", pdaSignData.getMainBillNum());
            sign.put("scanSourceId", PrefTool.getString(this, "pda_data_type", ""));
            // signMan is sent only when a name was typed, which photo mode requires.
            if (!"".equals(etSignUser.getText().toString().trim())) {
                sign.put("signMan", etSignUser.getText().toString().trim());
            }
            sign.put("signAttFlag", signAttFlag);
            sign.put("signType", signType);
            // Abnormal signs add the cleaned description and the slip type id; normal signs send
            // neither.
            if (signType == 1) {
                sign.put("slipDesc", RegexTool.cleanIllegalCharacter2(etProblemDescribe.getText().toString()));
                sign.put("slipTypeId", slipTypeId);
            }
            sign.put("signTime", pdaSignData.getSignScanTime());
            // addressDistribute is always 1, while distribute carries the picked delivery method.
            sign.put("addressDistribute", 1);
            sign.put("distribute", distribute);
            signs.put(sign);
            root.put("signs", signs);
            root.put("siteId", PrefTool.getString(this, "siteId", ""));
            root.put("userId", PrefTool.getString(this, "user_id", ""));
            root.put("employeeCode", PrefTool.getString(this, "employee_code", ""));
            root.put("siteCode", PrefTool.getString(this, "siteCode", ""));
            root.put("employeeId", PrefTool.getString(this, "employee_id", ""));
        } catch (Exception e) {
            Log.e("SignOperationActivity.uploadData" + e);
            ToastUtil.showToastAndSuond(this, "QUERY_SIGN_PDA参数异常,请联系管理员");
            return;
        }
        //签名不包含图片
        BackgroundRequest.post(this, "QUERY_SIGN_PDA", root, sign, images, dataRoot -> {
            // The outcome is in the first row of the reply's date array. Status S clears the form
            // and drops pdaSignData, so the next upload needs a new query.
            JSONObject resultInfo = dataRoot.getJSONArray("date").getJSONObject(0).getJSONObject("resultInfo");
            if ("S".equals(resultInfo.getString("status"))) {
                ToastUtil.showToast(this, "上传成功");
                clearSign();
                pdaSignData = null;
                etBillNumber.setText("");
                tvRecieveCustomer.setText("");
                tvPhone.setText("");
                tvPicec.setText("");
                tvPackageType.setText("");
                tvFreightCharge.setText("");
            } else {
                ToastUtil.showToastAndSuond(this, resultInfo.getString("errorMsg"));
                // A 运单重复 error also plays an extra sound (index 3) after the toast.
                if ("运单重复".equals(resultInfo.getString("errorMsg"))) {
                    MySound.getMySound(this).playSound(3);
                }
            }
        });
    }
}
