/*
 * Extends the unloading task screen with a second way to fetch the task: by car number and seal
 * number instead of by handover list. Clicking the header switches which of the two input areas is
 * visible. Every other click is left to UnloadTaskActivity.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import butterknife.ButterKnife;

/**
 * 无纸化卸车: the unloading task by handover list, or without paper by car and seal number.
 */
public class GatherNoPaperRtUnloadingActivity extends UnloadTaskActivity {
    LinearLayout llScanInfo;
    LinearLayout llNoPaperInfo;
    EditText etCarNo;
    EditText etSealNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gather_no_paper_rt_unloading);
        ButterKnife.bind(this);
        // initTask runs after setContentView and bind, so it works on this layout's bound views.
        initTask("无纸化卸车");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_scan_info: {
                // 交接单与车签两种下载方式切换
                boolean noPaperShown = llNoPaperInfo.getVisibility() == View.VISIBLE;
                // The two areas are kept opposite: showing the car and seal inputs hides the
                // parent of the handover list field, and the reverse.
                llNoPaperInfo.setVisibility(noPaperShown ? View.GONE : View.VISIBLE);
                ((View) etEwbsListNo.getParent()).setVisibility(noPaperShown ? View.VISIBLE : View.GONE);
                break;
            }
            case R.id.btn_car_task_download: {
                String carNo = etCarNo.getText().toString().trim();
                String sealNo = etSealNo.getText().toString().trim();
                // Both trimmed values are required. A blank one stops with a toast and sound
                // before any request.
                if (carNo.isEmpty() || sealNo.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请输入车牌号和封签号");
                    return;
                }
                // The site id from preferences is added to the query. The final '1' is passed to
                // downloadTask as is.
                downloadTask("QUERY_UNLOAD_TASK_BY_CAR", BackgroundRequest.param("carNo", carNo, "sealNo", sealNo,
                        "siteId", PrefTool.getString(this, "siteId", "")), "1");
                break;
            }
            default:
                // Every other id is handled by the parent's onClick.
                super.onClick(view);
                break;
        }
    }
}
