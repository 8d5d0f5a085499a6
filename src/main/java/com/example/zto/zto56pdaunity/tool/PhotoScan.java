/*
 * Lets a screen read a code from a camera photo instead of the scanner. open checks the camera
 * permission, opens the camera, adds a SurfaceView whose surfaceCreated starts the preview, and
 * swaps the content for the overlay. The overlay's buttons reach onClick, and taking a picture
 * leads to onPictureTaken. A recognised code closes everything and goes to the activity's onScan;
 * an unreadable picture restarts the preview for another try. close releases the camera and
 * restores the layout.
 */
package com.example.zto.zto56pdaunity.tool;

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

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;

/**
 * 拍照识别（登录、录单扫描、外包签到、签退）：fl_photo_scan 盖住 ll_catalogue_info，相机预览在 surface_layout 里；
 * 拍照后识别出的条码交给页面的 onScan，和扫描枪扫到的一样。
 */
public class PhotoScan implements SurfaceHolder.Callback, Camera.PictureCallback {
    private final BaseActivity activity;
    /** What the picture should show, for the message when none is found: 二维码, 条码, 单号. */
    private final String codeName;
    private final LinearLayout content;
    private final FrameLayout overlay;
    private final LinearLayout surfaceLayout;
    /** Public for the tests. */
    public Camera camera;
    private boolean lightOn;

    public PhotoScan(BaseActivity activity, String codeName, LinearLayout content, FrameLayout overlay, LinearLayout surfaceLayout) {
        this.activity = activity;
        this.codeName = codeName;
        this.content = content;
        this.overlay = overlay;
        this.surfaceLayout = surfaceLayout;
    }

    public void open() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, the request is made and this call returns, so the camera
            // opens only on a later call to open.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            ToastUtil.showToastAndSuond(activity, "请允许使用相机后重试");
            return;
        }
        try {
            // Camera.open() returns null when there is no back camera and throws when the camera
            // is busy; both leave camera null for the check below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e("PhotoScan.open" + e);
        }
        if (camera == null) {
            ToastUtil.showToastAndSuond(activity, "相机打开失败");
            return;
        }
        SurfaceView surfaceView = new SurfaceView(activity);
        // The preview can start only once the surface exists, so it is started in surfaceCreated
        // rather than here.
        surfaceView.getHolder().addCallback(this);
        surfaceLayout.addView(surfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.setVisibility(View.GONE);
        overlay.setVisibility(View.VISIBLE);
    }

    /** The overlay's buttons: lv_photo_scan_black closes, lv_photo_scan_ok takes a picture, lv_photo_scan_flicker the torch. */
    public void onClick(View view) {
        if (view.getId() == R.id.lv_photo_scan_black) {
            close();
        } else if (view.getId() == R.id.lv_photo_scan_ok && camera != null) {
            // This object is the JPEG callback, so the picture's bytes arrive in onPictureTaken.
            camera.takePicture(null, null, this);
        } else if (view.getId() == R.id.lv_photo_scan_flicker && camera != null) {
            // The torch state is tracked here rather than read back from the camera, and close
            // resets it.
            lightOn = !lightOn;
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    /** Hands the code the picture shows to the screen's onScan. */
    @Override
    public void onPictureTaken(byte[] data, Camera cam) {
        Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        String code = bitmap == null ? null : CodeUtils.decode(bitmap);
        if (code == null || code.trim().isEmpty()) {
            ToastUtil.showToastAndSuond(activity, "未识别到" + codeName + "，请重新拍照");
            // Taking a picture stops the preview, so it is restarted for the next try.
            cam.startPreview();
            return;
        }
        // close runs before onScan, so the camera is released and the normal content is visible
        // before the screen handles the code.
        close();
        activity.onScan(code.trim());
    }

    public void close() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field lets onClick and surfaceCreated skip a released camera and lets
            // open start again.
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
            Log.e("PhotoScan.surfaceCreated" + e);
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
