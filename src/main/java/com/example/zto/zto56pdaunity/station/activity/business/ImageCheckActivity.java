/*
 * Shows one image in a zoomable view and closes when the image is tapped. The "type" extra picks
 * the source: with "file" the "url" extra is loaded as a local file path, and otherwise it is
 * handed to Picasso as a URI string.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.tool.view.ZoomImageView;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 图片查看
 */
public class ImageCheckActivity extends BaseActivity {

    ZoomImageView zoomImageView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iamge_check);

        zoomImageView = (ZoomImageView) findViewById(R.id.zoom_image);
        String url = getIntent().getStringExtra("url");
        String type = getIntent().getStringExtra("type");
        // The caller must supply the "type" extra. If it is missing, type is null and this call
        // throws.
        if (type.equals("file")) {
            Picasso.with(this)
                    .load(new File(url))
                    .config(Bitmap.Config.RGB_565)
                    .into(zoomImageView);
        } else {
            Picasso.with(this)
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .into(zoomImageView);
        }

        // Tapping the image closes the screen.
        zoomImageView.setOnClickListener(view -> {
            finish();
        });
    }
}
