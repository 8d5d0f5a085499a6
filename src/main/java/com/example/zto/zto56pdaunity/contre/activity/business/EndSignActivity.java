/*
 * Signs out outsourced workers one scan at a time. Each code that reaches onScan is sent as an
 * idNumber in a signType 2 UPLOAD_EMPLOYEE_SIGN request, and each worker in the reply is put at
 * the top of the list. The right title button opens the PhotoScan view, the three photo-scan
 * buttons are passed to it, and onPause closes it. Nothing is stored locally: the list lives only
 * in the workers field while the screen is open.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.model.OutsourcingWorker;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.PhotoScan;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 外包人员签退：每扫描（或拍照识别）一个工牌或身份证即签退（UPLOAD_EMPLOYEE_SIGN，signType 2），
 * 签退的人员列在下方。
 */
public class EndSignActivity extends BaseActivity {
    TextView titleText;
    ImageView rightBtn;
    LinearLayout llCatalogueInfo;
    FrameLayout flPhotoScan;
    ImageView lvPhotoScanBlack;
    ImageView lvPhotoScanOk;
    ImageView lvPhotoScanFlicKer;
    LinearLayout surfaceLayout;
    RecyclerView rvUserItem;

    /**
     * Workers signed out on this screen, newest first. It backs workerAdapter, so every change to
     * it must be followed by notifyDataSetChanged.
     */
    private final List<OutsourcingWorker> workers = new ArrayList<>();
    private BaseQuickAdapter<OutsourcingWorker, BaseViewHolder> workerAdapter;
    private PhotoScan photoScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_sign);
        ButterKnife.bind(this);
        titleText.setText("外包签退");
        // PhotoScan gets the layouts it works with. The only calls made to it here are open,
        // onClick and close.
        photoScan = new PhotoScan(this, "条码", llCatalogueInfo, flPhotoScan, surfaceLayout);
        workerAdapter = new BaseQuickAdapter<OutsourcingWorker, BaseViewHolder>(R.layout.item_sign_worker, workers) {
            @Override
            protected void convert(BaseViewHolder helper, OutsourcingWorker item) {
                // Each row shows the name and idNumber with the sign-in and sign-out times.
                // Passing false to setGone hides the choose checkbox, because nothing is ticked
                // before signing out.
                helper.setText(R.id.tv_worker_name, item.getEmployeeName())
                        .setText(R.id.tv_worker_info, item.getIdNumber() + "  签到 " + item.getStartTime()
                                + "  签退 " + item.getEndTime())
                        .setGone(R.id.cb_worker_choose, false);
            }
        };
        rvUserItem.setLayoutManager(new LinearLayoutManager(this));
        rvUserItem.setAdapter(workerAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.right_title_button:
                photoScan.open();
                break;
            case R.id.lv_photo_scan_black:
            case R.id.lv_photo_scan_ok:
            case R.id.lv_photo_scan_flicker:
                photoScan.onClick(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // No format or duplicate check is made, so scanning the same code twice sends two
        // requests.
        postSignOut(result);
    }

    @Override
    protected void onPause() {
        // Closing before super.onPause means the photo scan is shut whenever the screen leaves the
        // foreground.
        photoScan.close();
        super.onPause();
    }

    private void postSignOut(String code) {
        // signParam sets signType 2 and the current time as clockTime. The employee list has a
        // single entry whose idNumber is the scanned code, whether that was a badge or an ID
        // number.
        BackgroundRequest.post(this, "UPLOAD_EMPLOYEE_SIGN", StartSignActivity.signParam(this, 2, DateUtil.getDateTime(new Date()),
                new JSONArray().put(BackgroundRequest.param("idNumber", code))), dataRoot -> {
            // The reply array is read under the key date, and each element is mapped by Gson to an
            // OutsourcingWorker.
            JSONArray date = dataRoot.getJSONArray("date");
            for (int i = 0; i < date.length(); i++) {
                OutsourcingWorker worker = new Gson().fromJson(date.getJSONObject(i).toString(), OutsourcingWorker.class);
                // Inserting at index 0 keeps the latest sign-out on top. A reply with three
                // workers adds them in reverse, the last one ending first, with one toast per
                // worker.
                workers.add(0, worker);
                ToastUtil.showToast(this, "签退成功：" + worker.getEmployeeName());
            }
            workerAdapter.notifyDataSetChanged();
        });
    }
}
