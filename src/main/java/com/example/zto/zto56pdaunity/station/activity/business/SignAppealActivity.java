/*
 * Appeals a sign for a waybill. A bill number (prefilled from the billNumber extra), a description
 * and at least one photo are required, and all of them go out in one SIGN_SCOPE_APPEAL request.
 * TakePictureActivity takes photos into a folder derived from the bill number, and that folder is
 * listed into filePathList, which the horizontal adapter displays. Tapping a photo opens
 * ReviewPhotoActivity, and its result reloads the list. After a successful appeal the photo folder
 * is deleted and the screen closes.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.ReviewPhotoActivity;
import com.example.zto.zto56pdaunity.station.activity.TakePictureActivity;
import com.example.zto.zto56pdaunity.station.adapter.ProblemRecyclerGridViewAdapter;
import com.example.zto.zto56pdaunity.tool.DeleteFileUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * 签收申诉: a sign the backend found too far from the receiver's address is appealed with a
 * description and photos (extra "billNumber").
 */
public class SignAppealActivity extends BaseActivity {
    TextView titleText;
    TextView rightBtn;
    EditText etBillNumber;
    EditText etProblemDescribe;
    RecyclerView problemRecycler;
    TextView etProblemDescribeNum;

    /**
     * Folder of the current bill's photos. It stays empty until a camera start succeeds, and it is
     * used both to list the photos and to delete them after upload.
     */
    private String imageFilePath = "";
    /**
     * Shared with problemAdapter, so it is changed in place and followed by notifyDataSetChanged
     * instead of being replaced.
     */
    private final List<String> filePathList = new ArrayList<>();
    private ProblemRecyclerGridViewAdapter problemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_appeal);
        ButterKnife.bind(this);
        titleText.setText("签收申诉");
        rightBtn.setVisibility(View.INVISIBLE);
        if (getIntent().getStringExtra("billNumber") != null) {
            etBillNumber.setText(getIntent().getStringExtra("billNumber"));
        }
        etProblemDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed length only; for example, "  ab " shows 2/200. The counter
                // does not limit what is typed.
                etProblemDescribeNum.setText(s.toString().trim().length() + "/200");
            }
        });
        problemAdapter = new ProblemRecyclerGridViewAdapter(R.layout.problem_recyclerview_item, filePathList);
        // Tapping a thumbnail opens the review screen with the tapped index and the photo folder.
        // Its result comes back through onActivityResult.
        problemAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ReviewPhotoActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("path", imageFilePath);
            startActivityForResult(intent, 1);
        });
        problemRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        problemRecycler.setAdapter(problemAdapter);
    }

    public void onClick(View view) {
        // Read once and trimmed before the switch, so the photo branch and the upload branch see
        // the same bill number.
        String billNum = etBillNumber.getText().toString().trim();
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.scan_issue_photo:
                if ("".equals(billNum)) {
                    ToastUtil.showToastAndSuond(this, "请输入运单号");
                    return;
                }
                // The folder is Files.getPath of "12" plus the bill number; for example, bill 123
                // gives Files.getPath("12123"). imageFilePath is kept only when the camera screen
                // actually starts.
                if (TakePictureActivity.start(this, Files.getPath("12" + billNum))) {
                    imageFilePath = Files.getPath("12" + billNum);
                }
                break;
            case R.id.btn_sign_upload_data:
                if ("".equals(billNum)) {
                    ToastUtil.showToastAndSuond(this, "请输入运单号");
                    return;
                }
                if ("".equals(etProblemDescribe.getText().toString().trim())) {
                    ToastUtil.showToastAndSuond(this, "请填写申诉描述");
                    return;
                }
                if (filePathList.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请拍摄申诉图片");
                    return;
                }
                uploadData(billNum);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 rebuilds the list from the files the folder holds now, so photos removed
        // during review disappear. A missing folder gives a null list and leaves the list empty.
        // Joining folder and name assumes Files.getPath returns a path ending in a separator.
        if (resultCode == 3) {
            filePathList.clear();
            String[] names = new File(imageFilePath).list();
            if (names != null) {
                for (String name : names) {
                    filePathList.add(imageFilePath + name);
                }
            }
            problemAdapter.notifyDataSetChanged();
        }
    }

    private void uploadData(String billNum) {
        JSONObject root = new JSONObject();
        JSONArray images = new JSONArray();
        try {
            // Each photo is sent as its bare file name plus Base64 content. Any exception while
            // building, such as from reading a file, stops the upload with a toast.
            for (String path : filePathList) {
                JSONObject image = new JSONObject();
                image.put("fileName", new File(path).getName());
                image.put("fileString", Files.imageForBase64(path));
                images.put(image);
            }
            root.put("ewbNo", billNum);
            // The description passes through cleanIllegalCharacter2 before sending, while the
            // checks in onClick ran on the trimmed raw text.
            root.put("appealDesc", RegexTool.cleanIllegalCharacter2(etProblemDescribe.getText().toString()));
            root.put("siteId", PrefTool.getString(this, "siteId", ""));
            root.put("userId", PrefTool.getString(this, "user_id", ""));
        } catch (Exception e) {
            Log.e("SignAppealActivity.uploadData" + e);
            ToastUtil.showToastAndSuond(this, "SIGN_SCOPE_APPEAL参数异常,请联系管理员");
            return;
        }
        //签名不包含图片
        BackgroundRequest.post(this, "SIGN_SCOPE_APPEAL", root, root, images, dataRoot -> {
            ToastUtil.showToast(this, "申诉成功");
            DeleteFileUtil.deleteDirectory(imageFilePath);
            finish();
        });
    }
}
