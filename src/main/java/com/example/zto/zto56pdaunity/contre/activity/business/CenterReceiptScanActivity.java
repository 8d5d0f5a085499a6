/*
 * Menu for receipt (补件) mode. Each entry stores pda_is_receipt as "1" in prefs before opening the
 * provision loading task list or real-time unloading, so those screens start with the flag set.
 * Nothing in this screen clears the flag.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.provision.ProvisionLoadingTaskActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;

import butterknife.ButterKnife;

/**
 * 补件: loading or unloading in receipt mode (pref pda_is_receipt "1"; the menu sets it back).
 */
public class CenterReceiptScanActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_receipt_scan);
        ButterKnife.bind(this);
        titleText.setText("补件");
        rightBtn.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.ll_receipt_rt_load:
                // Written before startActivity, so the flag is already in prefs when the next
                // screen reads it.
                PrefTool.setString(this, "pda_is_receipt", "1");
                startActivity(new Intent(this, ProvisionLoadingTaskActivity.class));
                break;
            case R.id.ll_receipt_rt_unload:
                // The unloading entry sets the same flag, so both paths enter receipt mode the
                // same way.
                PrefTool.setString(this, "pda_is_receipt", "1");
                startActivity(new Intent(this, RealtimeUnloadingActivity.class));
                break;
            default:
                break;
        }
    }
}
