/*
 * Shows the seal-check choice screen. Tapping the vehicle or cage option starts
 * CenterSealScanActivity with a sealType extra of SEAL_TYPE_CAR or SEAL_TYPE_BOX, and the
 * title-bar left button closes the screen. onCreate binds the views before it sets the title and
 * hides the right button, so the bind call has to come first.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * 封签检查：选择车辆封签或笼车封签，进入封签扫描。
 */
public class CenterSealCheckSelectActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_seal_check_select);
        ButterKnife.bind(this);
        titleText.setText("封签检查");
        rightBtn.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.ll_seal_check_car:
                openSealScan(CenterSealScanActivity.SEAL_TYPE_CAR);
                break;
            case R.id.ll_seal_check_box:
                openSealScan(CenterSealScanActivity.SEAL_TYPE_BOX);
                break;
            default:
                break;
        }
    }

    private void openSealScan(int sealType) {
        Intent intent = new Intent(this, CenterSealScanActivity.class);
        // The extra key "sealType" must match the key CenterSealScanActivity reads; that screen
        // falls back to SEAL_TYPE_CAR when the extra is absent.
        intent.putExtra("sealType", sealType);
        startActivity(intent);
    }
}
