package com.example.zto.zto56pdaunity.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * The parent of every screen. While a screen is in front it receives the scanner's broadcast and
 * hands each code to {@link #onScan(String)} on the main thread; {@link com.example.zto.zto56pdaunity.tool.common.MyDialog}
 * calls back into {@link #dialogOnclick(int)} and {@link #dialogCancel(int)}.
 */
public class BaseActivity extends Activity {
    /** The broadcast the PDA's scanner sends for every code it reads. */
    public static final String SCAN_ACTION = "com.android.server.scannerservice.broadcast";
    /** The extra that holds the code. */
    public static final String SCAN_EXTRA = "scannerdata";

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra(SCAN_EXTRA);
            if (code != null && !code.trim().isEmpty()) {
                onScan(code.trim());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(SCAN_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(scanReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(scanReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        unregisterReceiver(scanReceiver);
        super.onPause();
    }

    public void onScan(String result) {
    }

    public void dialogOnclick(int type) {
    }

    public void dialogCancel(int type) {
    }
}
