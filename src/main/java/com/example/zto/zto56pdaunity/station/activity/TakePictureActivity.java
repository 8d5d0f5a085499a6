/*
 * Uses the android.hardware.Camera API. onResume opens the camera and onPause releases it, and the
 * preview starts only once both the camera and the surface holder exist, in whichever order they
 * arrive. Each capture is saved as a new JPEG named by the current time in milliseconds. The
 * folder's entry count, read from disk each time, serves as both the limit check and the displayed
 * counter. The taking flag allows one capture at a time, and the capture callback restarts the
 * preview.
 */
package com.example.zto.zto56pdaunity.station.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The camera: each picture is written as a JPEG into the folder of the extra "folderPath" (ending
 * with "/"), up to "maxPhoto" pictures in that folder; "light" turns the torch on. Leaving returns
 * result 3, and the caller reads the folder.
 */
public class TakePictureActivity extends BaseActivity implements SurfaceHolder.Callback {
    private Camera camera;
    private SurfaceHolder holder;
    private String folderPath;
    private boolean light;
    private int maxPhoto;
    /**
     * True from takePicture until its JPEG callback ends, so a second tap during a capture is
     * ignored.
     */
    private boolean taking;
    private TextView tvPhotoCount;

    /** Takes up to 6 photos into folder (request 1) once the camera is allowed; false when it had to be asked for. */
    public static boolean start(Activity activity, String folder) {
        // A missing permission is only requested, with code 1, and nothing starts; the caller must
        // call start again once it is granted.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            return false;
        }
        activity.startActivityForResult(new Intent(activity, TakePictureActivity.class).putExtra("folderPath", folder)
                .putExtra("light", false).putExtra("maxPhoto", 6), 1);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_picture);
        folderPath = getIntent().getStringExtra("folderPath");
        light = getIntent().getBooleanExtra("light", false);
        maxPhoto = getIntent().getIntExtra("maxPhoto", 6);
        new File(folderPath).mkdirs();
        ((TextView) findViewById(R.id.title_text)).setText("拍照");
        findViewById(R.id.right_title_button).setVisibility(View.INVISIBLE);
        tvPhotoCount = findViewById(R.id.tv_photo_count);
        ((SurfaceView) findViewById(R.id.sv_camera)).getHolder().addCallback(this);
        for (int id : new int[]{R.id.left_title_button, R.id.btn_take_picture, R.id.btn_finish}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        showCount();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_take_picture:
                takePicture();
                break;
            case R.id.left_title_button:
            case R.id.btn_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(3);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open() returns null when there is no back-facing camera; that null, or a
            // camera in use, ends in the RuntimeException catch.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            // The torch is set only when requested and listed as supported; getSupportedFlashModes
            // may return null.
            if (light && parameters.getSupportedFlashModes() != null
                    && parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            camera.setParameters(parameters);
            // Rotates only the preview for a portrait screen; the JPEG bytes passed to the
            // callback are not rotated.
            camera.setDisplayOrientation(90);
            startPreview();
        } catch (RuntimeException e) {
            Log.e("TakePictureActivity.onResume" + e);
            ToastUtil.showToastAndSuond(this, "相机打开失败");
        }
    }

    @Override
    protected void onPause() {
        // Releasing here frees the camera; the null makes takePicture and startPreview treat it as
        // closed until onResume.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        // Called from both onResume and surfaceCreated; whichever runs second finds both present
        // and starts the preview.
        if (camera == null || holder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e("TakePictureActivity.startPreview" + e);
        }
    }

    private int photoCount() {
        // Counts every entry in the folder, not only JPEGs; a missing folder gives null and so 0.
        String[] files = new File(folderPath).list();
        return files == null ? 0 : files.length;
    }

    private void showCount() {
        tvPhotoCount.setText("已拍" + photoCount() + "/" + maxPhoto + "张");
    }

    private void takePicture() {
        if (camera == null) {
            ToastUtil.showToastAndSuond(this, "相机打开失败");
            return;
        }
        // Checked against the live folder count before each capture, so files removed elsewhere
        // free their slots; with maxPhoto 6 and 6 entries the tap is refused.
        if (photoCount() >= maxPhoto) {
            ToastUtil.showToastAndSuond(this, "最多拍摄" + maxPhoto + "张照片");
            return;
        }
        if (taking) {
            return;
        }
        taking = true;
        // Only the JPEG callback is given; the camera stops its preview after a capture, hence
        // startPreview at the end.
        camera.takePicture(null, null, (data, cam) -> {
            long name = System.currentTimeMillis();
            // Finds a free name: if 1000.jpg exists the photo becomes 1001.jpg, and so on.
            while (new File(folderPath + name + ".jpg").exists()) {
                name++;
            }
            try (FileOutputStream out = new FileOutputStream(folderPath + name + ".jpg")) {
                out.write(data);
            } catch (Exception e) {
                Log.e("TakePictureActivity.takePicture" + e);
                ToastUtil.showToastAndSuond(this, "照片保存失败");
            }
            // Reset even after a failed write, so capturing works again.
            taking = false;
            showCount();
            startPreview();
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The cleared holder keeps startPreview off a destroyed surface; the camera stays open
        // until onPause.
        holder = null;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
