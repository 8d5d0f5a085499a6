/*
 * Collects one seal check: handover-list numbers, seal numbers and photos, all uploaded together
 * as UPLOAD_SEAL_CHECK. Handover numbers come from typing, from scanning while the seal field
 * lacks focus, or in bulk from QUERY_CAR_EWBS_LIST by plate number. Seal numbers come only from
 * scanning into the focused seal field. Photos are files in a per-type folder filled by
 * TakePictureActivity and reread after it returns. Each list is held in a final field and wrapped
 * directly by its adapter, so each change is followed by a notify call. A successful upload clears
 * the lists and the photo folder for the next check.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.TakePictureActivity;
import com.example.zto.zto56pdaunity.station.adapter.ProblemRecyclerGridViewAdapter;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.DeleteFileUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Files;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 封签扫描：车辆（或笼车）的交接单、封签号和封签照片一起上传（UPLOAD_SEAL_CHECK）。
 * 照片由拍照页面（TakePictureActivity，extras folderPath/light/maxPhoto，返回 resultCode 3）存入
 * imageFilePath 文件夹。
 */
public class CenterSealScanActivity extends BaseActivity {
    /**
     * The type value is sent as "sealType" in the upload and also names the photo folder, so
     * vehicle and cage checks keep separate photos.
     */
    public static final int SEAL_TYPE_CAR = 1;
    public static final int SEAL_TYPE_BOX = 2;

    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    ListView lvEwbsList;
    ListView lvSealList;
    EditText etReceiptScan;
    EditText etSealScan;
    LinearLayout llCarCode;
    EditText etCarCode;
    Button btnUpload;
    TextView tvEwbsScanCount;
    RecyclerView imageRecycler;
    Button btnPhoto;

    private int sealType;
    private String imageFilePath;
    /**
     * The ArrayAdapters wrap these list objects directly, so the lists are changed in place and
     * never reassigned; refreshCount then redraws them.
     */
    private final List<String> ewbsListNos = new ArrayList<>();
    private final List<String> sealNos = new ArrayList<>();
    /**
     * Built only by refreshPhotos from the folder contents; upload requires at least one entry.
     */
    private final List<String> photoPaths = new ArrayList<>();
    private ArrayAdapter<String> ewbsAdapter;
    private ArrayAdapter<String> sealAdapter;
    private ProblemRecyclerGridViewAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_seal_scan);
        ButterKnife.bind(this);
        // An Intent without the extra is treated as a vehicle check.
        sealType = getIntent().getIntExtra("sealType", SEAL_TYPE_CAR);
        titleText.setText(sealType == SEAL_TYPE_CAR ? "车辆封签检查" : "笼车封签检查");
        rightBtn.setVisibility(View.GONE);
        // Only vehicle checks show the plate-number row, and only they send a plate number in the
        // upload.
        llCarCode.setVisibility(sealType == SEAL_TYPE_CAR ? View.VISIBLE : View.GONE);
        ewbsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ewbsListNos);
        lvEwbsList.setAdapter(ewbsAdapter);
        sealAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sealNos);
        lvSealList.setAdapter(sealAdapter);
        // Car checks use the folder for "SealCheck1" and cage checks the one for "SealCheck2".
        imageFilePath = Files.getPath("SealCheck" + sealType);
        if (savedInstanceState == null) {
            // photos left by a check that was never uploaded do not belong to this one
            DeleteFileUtil.deleteDirectoryIn(imageFilePath);
        }
        initPhotoRecycler();
        refreshCount();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_upload_car_code:
                postQueryCarEwbsList();
                break;
            case R.id.btn_ewbsno_add:
                addEwbsList(etReceiptScan.getText().toString().trim());
                break;
            case R.id.btn_photo:
                checkPermission();
                break;
            case R.id.btn_upload:
                postUploadSealCheck();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // The focus of the seal field decides how a scan is used; with focus anywhere else, every
        // scan is taken as a handover number.
        if (etSealScan.hasFocus()) {
            addSeal(result);
        } else {
            addEwbsList(result);
        }
    }

    /**
     * Rejects empty and duplicate numbers with a sound toast. An accepted number clears the input
     * box, so a typed entry is not added twice.
     */
    private void addEwbsList(String ewbsListNo) {
        if (ewbsListNo.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请输入或扫描交接单号");
            return;
        }
        if (ewbsListNos.contains(ewbsListNo)) {
            ToastUtil.showToastAndSuond(this, "该交接单已添加");
            return;
        }
        ewbsListNos.add(ewbsListNo);
        etReceiptScan.setText("");
        refreshCount();
    }

    /**
     * Only duplicates are rejected here; scans are the only caller.
     */
    private void addSeal(String sealNo) {
        if (sealNos.contains(sealNo)) {
            ToastUtil.showToastAndSuond(this, "该封签号已扫描");
            return;
        }
        sealNos.add(sealNo);
        etSealScan.setText("");
        refreshCount();
    }

    /**
     * Both adapters are notified on every call, so any change to either list can go through this
     * one method.
     */
    private void refreshCount() {
        ewbsAdapter.notifyDataSetChanged();
        sealAdapter.notifyDataSetChanged();
        tvEwbsScanCount.setText("交接单：" + ewbsListNos.size() + "  封签：" + sealNos.size());
    }

    private void initPhotoRecycler() {
        // The photo strip shares photoPaths with the adapter, so refreshPhotos only has to refill
        // the list and notify.
        photoAdapter = new ProblemRecyclerGridViewAdapter(R.layout.problem_recyclerview_item, photoPaths);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecycler.setLayoutManager(layoutManager);
        imageRecycler.setAdapter(photoAdapter);
    }

    /**
     * 检测相机权限，有权限时打开拍照，否则申请权限
     */
    private void checkPermission() {
        // Without camera permission this only asks for it and returns; the user has to tap the
        // button again once it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        Intent intent = new Intent(this, TakePictureActivity.class);
        intent.putExtra("folderPath", imageFilePath);
        intent.putExtra("light", false);
        // The picture screen gets the shared folder and a limit of 6 photos; its results arrive as
        // files in that folder, not through the Intent.
        intent.putExtra("maxPhoto", 6);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 3 from the picture screen triggers a reload; the requestCode is not
        // checked.
        if (resultCode == 3) {
            refreshPhotos();
        }
    }

    /**
     * Rebuilds the photo list from the folder on disk, so files added or removed by the picture
     * screen are reflected. Names are sorted to give a stable order. Paths are built by plain
     * concatenation, so they are only valid when imageFilePath ends with a separator.
     */
    private void refreshPhotos() {
        photoPaths.clear();
        String[] names = new File(imageFilePath).list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                photoPaths.add(imageFilePath + name);
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    private void postQueryCarEwbsList() {
        String carNo = etCarCode.getText().toString().trim();
        if (carNo.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请输入车牌号");
            return;
        }
        BackgroundRequest.post(this, "QUERY_CAR_EWBS_LIST", BackgroundRequest.param("carNo", carNo,
                "siteId", PrefTool.getString(this, "siteId", "")), dataRoot -> {
            // Numbers are read from the "date" array in the reply. Ones already in the list are
            // skipped: if 3 come back and 1 is already present, 2 are added but the toast still
            // reports 3.
            JSONArray lists = dataRoot.getJSONArray("date");
            for (int i = 0; i < lists.length(); i++) {
                String ewbsListNo = lists.getJSONObject(i).getString("ewbsListNo");
                if (!ewbsListNos.contains(ewbsListNo)) {
                    ewbsListNos.add(ewbsListNo);
                }
            }
            refreshCount();
            ToastUtil.showToast(this, "已加载" + lists.length() + "个交接单");
        });
    }

    private void postUploadSealCheck() {
        // The checks run in order: handover numbers, then seals, then photos. Only the first
        // missing item is reported.
        if (ewbsListNos.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请添加交接单");
            return;
        }
        if (sealNos.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请扫描封签号");
            return;
        }
        if (photoPaths.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请拍摄封签照片");
            return;
        }
        JSONObject root = new JSONObject();
        JSONArray images = new JSONArray();
        try {
            root.put("sealType", sealType);
            // Cage checks send an empty carNo even if the plate box has text.
            root.put("carNo", sealType == SEAL_TYPE_CAR ? etCarCode.getText().toString().trim() : "");
            root.put("ewbsListNos", new JSONArray(ewbsListNos));
            root.put("sealNos", new JSONArray(sealNos));
            root.put("siteId", PrefTool.getString(this, "siteId", ""));
            root.put("userId", PrefTool.getString(this, "user_id", ""));
            root.put("checkTime", DateUtil.getDateTime(new Date()));
            for (String path : photoPaths) {
                JSONObject image = new JSONObject();
                image.put("fileName", new File(path).getName());
                // Each photo is read from disk and Base64-encoded while the request is built. Any
                // failure to encode one aborts the whole upload in the catch below.
                image.put("fileString", Files.imageForBase64(path));
                images.put(image);
            }
        } catch (Exception e) {
            // A JSON or file error is logged and reported, and nothing is sent.
            Log.e("CenterSealScanActivity.postUploadSealCheck" + e);
            ToastUtil.showToastAndSuond(this, "UPLOAD_SEAL_CHECK参数异常,请联系管理员");
            return;
        }
        // The encoded photos go in the separate images array passed to this call, not inside root.
        BackgroundRequest.post(this, "UPLOAD_SEAL_CHECK", root, root, images, dataRoot -> {
            ToastUtil.showToast(this, "封签检查上传成功");
            // After success the state is reset for a new check. The lists are cleared and the
            // photo folder emptied before refreshPhotos and refreshCount, so the screen shows the
            // empty state. The scan input boxes are left as they are.
            ewbsListNos.clear();
            sealNos.clear();
            etCarCode.setText("");
            DeleteFileUtil.deleteDirectoryIn(imageFilePath);
            refreshPhotos();
            refreshCount();
        });
    }
}
