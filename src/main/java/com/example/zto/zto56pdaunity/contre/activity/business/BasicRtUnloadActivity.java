/*
 * Pipeline unloading screen built on UnloadTaskActivity's views and task download, under its own
 * layout. When started with an ewbsListNo extra, it fills the list number field and downloads that
 * task for the logged-in site at once. Without the extra, nothing is loaded on creation.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.PrefTool;

import butterknife.ButterKnife;

/**
 * 流水线卸车: the task that BasicUnloadingActivity started (extra ewbsListNo), downloaded at once.
 */
public class BasicRtUnloadActivity extends UnloadTaskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_rt_unload);
        ButterKnife.bind(this);
        initTask("流水线卸车");
        String ewbsListNo = getIntent().getStringExtra("ewbsListNo");
        if (ewbsListNo != null) {
            etEwbsListNo.setText(ewbsListNo);
            downloadTask("QUERY_UNLOAD_TASK", BackgroundRequest.param("ewbsListNo", ewbsListNo,
                    "siteId", PrefTool.getString(this, "siteId", "")), "");
        }
    }
}
