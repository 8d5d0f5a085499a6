/*
 * Loads an unloading task by handover list number and starts the unloading scan for it. A typed or
 * scanned number goes to downloadTask, which posts QUERY_UNLOAD_TASK and fills the car, origin
 * site, weight and volume, bill count and piece fields from the reply. The unloading button needs
 * a downloaded list number and then a user-limit check through CheckUserLimitUtils before it opens
 * CenterRtUnloadingActivity; temporary storage opens without either check.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterRtUnloadingActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.TemporaryStorageActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.CheckUserLimitUtils;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * 实时卸车: downloads the unloading task of a handover list, then starts the unloading scan.
 */
public class RtUnloadActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    EditText etEwbsListNo;
    TextView tvRtUnloadCarNo;
    TextView tvRtUnloadStandSiteName;
    TextView tvRtUnloadWeightAndVol;
    TextView tvEwbListNoCount;
    TextView tvListNumber;

    //已下载任务的交接单号
    private String ewbsListNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rt_unload);
        ButterKnife.bind(this);
        titleText.setText("实时卸车");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_task_download:
                downloadTask(etEwbsListNo.getText().toString().trim());
                break;
            case R.id.btn_station_rt_unloading:
                if ("".equals(ewbsListNo)) {
                    ToastUtil.showToastAndSuond(this, "请先下载卸车任务");
                    return;
                }
                // The limit check runs on each press; its callback gives a flag and a message, and
                // an empty message is replaced by the team-size text.
                CheckUserLimitUtils.getInstance().getPostUserLimit(null, "limitLevel", this, (flag, message) -> {
                    if (!flag) {
                        ToastUtil.showToastAndSuond(this, "".equals(message) ? "卸车人员人数不足，请先维护装卸团队" : message);
                        return;
                    }
                    startActivity(new Intent(this, CenterRtUnloadingActivity.class).putExtra("ewbsListNo", ewbsListNo));
                });
                break;
            case R.id.btn_temporary_storage:
                // Opens with the current list number, which is empty when no task has been
                // downloaded.
                startActivity(new Intent(this, TemporaryStorageActivity.class).putExtra("ewbsListNo", ewbsListNo));
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // The scan is shown in the input and downloaded at once.
        etEwbsListNo.setText(result);
        downloadTask(result);
    }

    private void downloadTask(final String listNo) {
        // Empty numbers stop here without a request.
        if ("".equals(listNo)) {
            ToastUtil.showToastAndSuond(this, "请输入交接单号");
            return;
        }
        BackgroundRequest.postAsUser(this, "QUERY_UNLOAD_TASK", BackgroundRequest.param("ewbsListNo", listNo), reply -> {
            JSONObject task = reply.getJSONObject("date");
            // Taken from the reply rather than the input, so ewbsListNo stays empty until a reply
            // arrives and only then unlocks the unloading button.
            ewbsListNo = task.optString("ewbsListNo");
            tvRtUnloadCarNo.setText(task.optString("carNo"));
            tvRtUnloadStandSiteName.setText(task.optString("sendSiteName"));
            // Weight and volume share one field, written as weight/volume.
            tvRtUnloadWeightAndVol.setText(task.optString("weight") + "/" + task.optString("vol"));
            tvEwbListNoCount.setText(task.optString("ewbNum"));
            tvListNumber.setText(task.optString("piece"));
        });
    }
}
