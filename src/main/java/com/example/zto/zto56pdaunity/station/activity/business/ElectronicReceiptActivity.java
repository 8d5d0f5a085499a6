/*
 * Loads a waybill, photographs its receipt and uploads the photos. A waybill number can come from
 * an intent extra, a scan or the typed field. It must pass the master or sub bill format check,
 * and then selectData posts RECEIPT_VALIDATE. On success the response fills the labels, and
 * imageFilePath points at that waybill's photo folder. The photo button goes through
 * checkPermission to TakePictureActivity. onActivityResult then rereads the folder into
 * filePathList, which the horizontal strip shows. uploadData sends every file in the folder as
 * base64 under RECEIPT_REGISTER; on success it deletes the folder and finishes with result 5.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.station.activity.ReviewPhotoActivity;
import com.example.zto.zto56pdaunity.station.activity.TakePictureActivity;
import com.example.zto.zto56pdaunity.station.adapter.ProblemRecyclerGridViewAdapter;
import com.example.zto.zto56pdaunity.tool.DeleteFileUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.Files;
import com.example.zto.zto56pdaunity.tool.common.MD5;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ElectronicReceiptActivity extends BaseActivity {

    /**
     * These view fields are filled by ElectronicReceiptActivity_ViewBinding during
     * ButterKnife.bind, so they are null before onCreate binds.
     */
    TextView titleText;
    TextView rightBtn;
    TextView tvBillNum;
    TextView tvReceiptNum;
    TextView tvReceiptType;
    ClearEditText etBillNumber;
    EditText etReorderRem;
    EditText etSignRemark;
    RecyclerView problemRecycler;

    /**
     * Created on the first refresh. It stays null until then, which is why the other methods check
     * it before notifying.
     */
    private ProblemRecyclerGridViewAdapter problemAdapter;
    /**
     * Time of the last accepted upload, used by the 2000 ms throttle in uploadData. It starts at
     * 0, so the first upload always passes.
     */
    private long lastClickTime = 0;
    /**
     * Photo folder for the loaded waybill, set when a waybill is loaded or the camera is opened.
     * Paths are built by appending a file name directly to it.
     */
    private String imageFilePath = "";
    /**
     * The adapter holds this same list object. The list is therefore cleared and refilled in
     * place, never replaced, or the adapter would keep showing the old contents.
     */
    private List<String> filePathList = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_receipt);
        // Binding has to follow setContentView, because the binding searches the window's decor
        // view for the required views.
        ButterKnife.bind(this);
        initTitle();
        // A waybill passed in by the caller is loaded at once. It goes through the same format
        // check as a scanned code.
        if (getIntent() != null && getIntent().getStringExtra("ewbNo") != null) {
            String ewbNo = getIntent().getStringExtra("ewbNo");
            if (!TextUtils.isEmpty(ewbNo)) {
                onScan(ewbNo);
            }
        }
    }

    private void initTitle() {
        titleText.setText("电子回单回传");
        rightBtn.setVisibility(View.INVISIBLE);
    }

    @Override public void onScan(String result) {
        super.onScan(result);
        // The trimmed code must match either the master or the sub bill pattern. If it does not, a
        // toast is shown and no query is sent.
        if (!(RegexTool.isMasterBill(result.trim(), this) || RegexTool.isSonBill(result.trim(), this))) {
            ToastUtil.showToastAndSuond(this, "请输入正确运单号");
            return;
        }
        selectData(result.trim());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_query_billnum:
                if (!(RegexTool.isMasterBill(etBillNumber.getText().toString().trim(), this) || RegexTool.isSonBill(etBillNumber.getText()
                    .toString()
                    .trim(), this))) {
                    ToastUtil.showToastAndSuond(this, "请输入正确运单号");
                    return;
                }
                selectData(etBillNumber.getText().toString().trim());
                break;
            case R.id.btn_sign_upload_data:
                // tvBillNum is only filled by a successful RECEIPT_VALIDATE response, so an empty
                // label means no waybill is loaded yet.
                if ("".equals(tvBillNum.getText().toString())) {
                    ToastUtil.showToastAndSuond(this, "请先加载单号信息");
                    return;
                }
                // Counts the entries in the photo folder. If the folder does not exist, len stays
                // 0 and the upload is refused.
                int len = 0;
                File file = new File(imageFilePath);
                if (file.exists()) {
                    for (String str : file.list()) {
                        ++len;
                    }
                }
                if (len == 0) {
                    ToastUtil.showToastAndSuond(this, "图片上传不能为空");
                    return;
                }
                uploadData();
                break;
            case R.id.scan_issue_photo:
                // The photo folder name comes from the loaded waybill number, so the camera cannot
                // be opened before a waybill is loaded.
                if ("".equals(tvBillNum.getText().toString())) {
                    ToastUtil.showToastAndSuond(this, "请先加载单号信息");
                    return;
                }
                checkPermission();
                break;
        }
    }

    /**
     * 检测相机权限，有权限时打开拍照，否则申请权限
     */
    private void checkPermission() {
        String[] perms = { Manifest.permission.CAMERA };
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // The folder is keyed by "11" plus the trimmed waybill number. For example, waybill
            // 123 gives Files.getPath("11123").
            imageFilePath = Files.getPath("11" + tvBillNum.getText().toString().trim());
            Intent intent = new Intent(this, TakePictureActivity.class);
            intent.putExtra("folderPath", imageFilePath);
            intent.putExtra("light", false);
            // Sends the camera screen the target folder, the light turned off and a maxPhoto value
            // of 6. Request code 1 is also used for the review screen.
            intent.putExtra("maxPhoto", 6);
            startActivityForResult(intent, 1);
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // 没有权限时进行申请
            ActivityCompat.requestPermissions(this, perms, 1);
        }
    }

    /**
     * 拍照或预览页面返回后刷新图片
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked; only resultCode 3 causes a reload. That result can come back
        // from either the camera or the review screen.
        if (resultCode == 3) {
            File file = new File(imageFilePath);
            String[] fname = file.list();
            // list() returns null when the folder is missing. A missing or empty folder both clear
            // the strip.
            if (fname != null && fname.length > 0) {
                refreshRecyclerView(fname);
            } else {
                filePathList.clear();
                if (problemAdapter != null) {
                    problemAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 刷新图片数据
     *
     * @param fname 图片文件名
     */
    private void refreshRecyclerView(String[] fname) {
        // Each entry is the folder path with the file name appended directly. For example,
        // "/p/11123/" plus "a.jpg" gives "/p/11123/a.jpg".
        filePathList.clear();
        for (String name : fname) {
            filePathList.add(imageFilePath + name);
        }
        // The first refresh creates the adapter over the current list. Later refreshes only notify
        // it, because the list was changed in place.
        if (problemAdapter == null) {
            initRecyclerView();
        } else {
            problemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        problemAdapter = new ProblemRecyclerGridViewAdapter(R.layout.problem_recyclerview_item, filePathList);
        problemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        problemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The review screen gets the folder and the tapped index, not the path list. It is
                // started with request code 1, so returning with result 3 reloads the strip.
                Intent intent = new Intent(ElectronicReceiptActivity.this, ReviewPhotoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("path", imageFilePath);
                startActivityForResult(intent, 1);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.canScrollHorizontally();
        // A horizontal linear layout shows the photos as a single scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        problemRecycler.setLayoutManager(layoutManager);
        problemRecycler.setAdapter(problemAdapter);

        problemRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Tapping the strip outside an item opens the review at the first photo. If the folder has
        // no files, the user is asked to take one first.
        problemRecycler.setOnClickListener((view) -> {
            File file = new File(imageFilePath);
            String[] names = file.list();
            if (names != null && names.length > 0) {
                Intent intent = new Intent(this, ReviewPhotoActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("path", imageFilePath);
                startActivityForResult(intent, 1);
            } else {
                ToastUtil.showToastAndSuond(this, "请先拍摄照片");
            }
        });
    }

    /**
     * 上传数据
     */
    private void uploadData() {
        // Repeat uploads within 2 s are dropped without a message. For example, if an upload is
        // accepted at t=10000, a tap at 11500 is ignored and a tap at 12000 is accepted.
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        try {
            JSONObject obj = new JSONObject();
            JSONArray piclist = new JSONArray();
            File file = new File(imageFilePath);
            // If the folder does not exist, the "images" key is left out of the request
            // altogether.
            if (file.exists()) {
                String[] fname = file.list();
                JSONObject picobj;
                for (String name : fname) {
                    picobj = new JSONObject();
                    picobj.put("fileName", name);
                    // Each photo is read and base64-encoded whole into the request, so the request
                    // size grows with the number and size of the photos.
                    picobj.put("fileString", Files.imageForBase64(imageFilePath + name));
                    piclist.put(picobj);
                }
                obj.put("images", piclist);
            }
            obj.put("ewbNo", tvBillNum.getText().toString().trim());
            obj.put("siteId", PrefTool.getString(this, "siteId", ""));
            obj.put("userId", PrefTool.getString(this, "user_id", ""));
            // "param" carries the full JSON, images included, because it is stored before images
            // is removed below.
            params.put("param", obj.toString());
            // The images are removed before signing. The digest is Base64(MD5(json +
            // Common.ztoKey)) over the JSON holding only ewbNo, siteId and userId.
            obj.remove("images");
            params.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5((obj + Common.ztoKey).getBytes())).trim());
            params.put("service_code", "RECEIPT_REGISTER");
        } catch (Exception e) {
            Log.e("ElectronicReceiptActivity.uploadData" + e);
            ToastUtil.showToastAndSuond(this, "RECEIPT_REGISTER 参数异常,请联系管理员");
            return;
        }
        if (params.get("param") == null) {
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.backgroundAddressUrl, params, new OkhttpUtil.OkCallback() {
            @Override public void onFailure(Exception e) {
                ToastUtil.showToastAndSuond(ElectronicReceiptActivity.this, "服务器或网络错误，请联系管理员");
            }

            @Override public void onResponse(String jsonStr) {
                try {
                    JSONObject responseObj = new JSONObject(jsonStr);
                    // On success the server message is shown, the photo folder is deleted, result
                    // 5 is returned and the screen closes. On failure the photos are kept, so a
                    // retry can resend them.
                    if (responseObj.getBoolean("status")) {
                        ToastUtil.showToast(ElectronicReceiptActivity.this, responseObj.getString("errMessage"));
                        DeleteFileUtil.deleteDirectory(imageFilePath);
                        setResult(5);
                        finish();
                    } else {
                        ToastUtil.showToastAndSuond(ElectronicReceiptActivity.this, responseObj.getString("errMessage"));
                    }
                } catch (Exception e) {
                    // A body that is not JSON, or one missing "status" or "errMessage", ends up
                    // here.
                    Log.e("ElectronicReceiptActivity.uploadData" + e);
                    ToastUtil.showToastAndSuond(ElectronicReceiptActivity.this, "上传请求解析异常");
                }
            }
        });
    }

    /**
     * 根据单号查询
     *
     * @param ewbNo 运单号
     */
    private void selectData(String ewbNo) {
        Map<String, String> params = new HashMap<>();
        try {
            JSONObject obj = new JSONObject();
            obj.put("ewbNo", ewbNo);
            obj.put("siteId", PrefTool.getString(this, "siteId", ""));
            params.put("param", obj.toString());
            // Signed the same way as the upload: MD5 of the exact param string with Common.ztoKey
            // appended, then Base64.
            params.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5((obj + Common.ztoKey).getBytes())).trim());
            params.put("service_code", "RECEIPT_VALIDATE");
        } catch (Exception e) {
            Log.e("ElectronicReceiptActivity.selectData" + e);
            ToastUtil.showToastAndSuond(this, "RECEIPT_VALIDATE 参数异常,请联系管理员");
            return;
        }
        if (params.get("param") == null) {
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.backgroundAddressUrl, params, new OkhttpUtil.OkCallback() {
            @Override public void onFailure(Exception e) {
                ToastUtil.showToastAndSuond(ElectronicReceiptActivity.this, "服务器或网络错误，请联系管理员");
            }

            @Override public void onResponse(String jsonStr) {
                try {
                    JSONObject responseObj = new JSONObject(jsonStr);
                    if (responseObj.getBoolean("status")) {
                        // Data sits under "date". The three getString fields are required; if any
                        // is absent it throws into the parse-error toast. The two remarks use
                        // optString, so a missing remark shows as empty.
                        JSONObject dateObj = responseObj.getJSONObject("date");
                        tvBillNum.setText(dateObj.getString("ewbNo"));
                        tvReceiptNum.setText(dateObj.getString("rEwbNo"));
                        tvReceiptType.setText(dateObj.getString("bewbType"));
                        etReorderRem.setText(dateObj.optString("bewbReorderRemark"));
                        etSignRemark.setText(dateObj.optString("bewbSignRemark"));
                        // The loaded waybill's own folder: photos of a waybill loaded before stay with it.
                        imageFilePath = Files.getPath("11" + tvBillNum.getText().toString().trim());
                        String[] fname = new File(imageFilePath).list();
                        // A folder that does not exist yet becomes an empty array. The strip is
                        // then cleared instead of still showing the previous waybill's photos.
                        refreshRecyclerView(fname == null ? new String[0] : fname);
                    } else {
                        ToastUtil.showToastAndSuond(ElectronicReceiptActivity.this, responseObj.getString("errMessage"));
                    }
                } catch (Exception e) {
                    Log.e("ElectronicReceiptActivity.selectData" + e);
                    ToastUtil.showToastAndSuond(ElectronicReceiptActivity.this, "查询请求解析异常");
                }
            }
        });
    }
}
