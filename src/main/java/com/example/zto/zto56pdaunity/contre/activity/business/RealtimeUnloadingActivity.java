package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;

import com.example.zto.zto56pdaunity.R;

import butterknife.ButterKnife;

/**
 * 实时卸车: downloads the unloading task of a handover list, then opens the unloading scan.
 */
public class RealtimeUnloadingActivity extends UnloadTaskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realtime_unloading);
        ButterKnife.bind(this);
        initTask("实时卸车");
    }
}
