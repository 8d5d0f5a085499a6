package com.example.zto.zto56pdaunity.contre.activity.business;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.support.v4.app.ActivityCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.tool.CodeUtils;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

/**
 * 签到、签退页面的拍照识别：fl_photo_scan 盖住 ll_catalogue_info，相机预览在 surface_layout 里；
 * 拍照后识别出的条码交给页面的 onScan，和扫描枪扫到的一样。
 */
class SignPhotoScan implements SurfaceHolder.Callback {
    private final BaseActivity activity;
    private final LinearLayout content;
    private final FrameLayout overlay;
    private final LinearLayout surfaceLayout;
    private Camera camera;
    private boolean lightOn;

    SignPhotoScan(BaseActivity activity, LinearLayout content, FrameLayout overlay, LinearLayout surfaceLayout) {
        this.activity = activity;
        this.content = content;
        this.overlay = overlay;
        this.surfaceLayout = surfaceLayout;
    }

    boolean isShowing() {
        return overlay.getVisibility() == View.VISIBLE;
    }

    void open() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e("SignPhotoScan.open" + e);
        }
        if (camera == null) {
            ToastUtil.showToastAndSuond(activity, "相机打开失败");
            return;
        }
        SurfaceView surfaceView = new SurfaceView(activity);
        surfaceView.getHolder().addCallback(this);
        surfaceLayout.addView(surfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.setVisibility(View.GONE);
        overlay.setVisibility(View.VISIBLE);
    }

    /** Takes a picture and hands the code it shows to the screen's onScan. */
    void capture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            String code = bitmap == null ? null : CodeUtils.decode(bitmap);
            if (code == null || code.trim().isEmpty()) {
                ToastUtil.showToastAndSuond(activity, "未识别到条码，请重新拍照");
                cam.startPreview();
                return;
            }
            close();
            activity.onScan(code.trim());
        });
    }

    void switchLight() {
        if (camera == null) {
            return;
        }
        lightOn = !lightOn;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    void close() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        lightOn = false;
        surfaceLayout.removeAllViews();
        overlay.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e("SignPhotoScan.surfaceCreated" + e);
            ToastUtil.showToastAndSuond(activity, "相机打开失败");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
