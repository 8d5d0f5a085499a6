/*
 * Lists the site's loading tasks and opens the one the user picks. A query posts
 * QUERY_LOAD_TASK_LIST and rebuilds tasks and rows side by side, so position i in the list view
 * maps to tasks.get(i). Confirm builds the intent through ProvisionRealTimeLoadingActivity.intent.
 * For a site that RegexTool.isCentre does not accept, it switches only the target class to the
 * station screen, keeping the same extras. The trunk button opens ProvisionTrunkLoadingActivity
 * with no extras.
 */
package com.example.zto.zto56pdaunity.contre.activity.business.provision;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.business.provision.StationProvisionRealTimeLoadingActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 装车任务: the site's loading tasks; the chosen one is loaded in real time, or a trunk task is
 * found by car.
 */
public class ProvisionLoadingTaskActivity extends BaseActivity {
    TextView rightBtn;
    TextView titleText;
    ListView lvTaskInfo;
    Button btnTrunkLoading;

    /**
     * tasks and rows are filled in step, one entry each per task, so a checked row index is also
     * the task index.
     */
    private final List<JSONObject> tasks = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provision_loading_task);
        ButterKnife.bind(this);
        titleText.setText("装车任务");
        rightBtn.setVisibility(View.GONE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, rows);
        lvTaskInfo.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        lvTaskInfo.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_query_task:
                BackgroundRequest.post(this, "QUERY_LOAD_TASK_LIST", BackgroundRequest.param("siteId", PrefTool.getString(this, "siteId", "")), root -> {
                    JSONArray array = root.getJSONArray("date");
                    tasks.clear();
                    rows.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject task = array.getJSONObject(i);
                        tasks.add(task);
                        // A task without ewbsListNo throws from getString, while a missing carNo
                        // or nextSiteName shows as empty text. A task row reads like "L1  CAR  →
                        // Next".
                        rows.add(task.getString("ewbsListNo") + "  " + task.optString("carNo") + "  → " + task.optString("nextSiteName"));
                    }
                    // Clears the old selection so a position checked in the previous list cannot
                    // pick a task from the new one.
                    lvTaskInfo.clearChoices();
                    adapter.notifyDataSetChanged();
                    if (tasks.isEmpty()) {
                        ToastUtil.showToast(this, "没有装车任务");
                    }
                });
                break;
            case R.id.btn_confirm: {
                int position = lvTaskInfo.getCheckedItemPosition();
                // getCheckedItemPosition is -1 when nothing is checked. The upper bound also
                // rejects a position left over from a list that has since shrunk.
                if (position < 0 || position >= tasks.size()) {
                    ToastUtil.showToastAndSuond(this, "请先选择装车任务");
                    return;
                }
                Intent intent = ProvisionRealTimeLoadingActivity.intent(this, tasks.get(position));
                // siteTypeId must hold a number: Long.valueOf throws NumberFormatException on
                // anything else. A missing preference reads as 0.
                if (!RegexTool.isCentre(Long.valueOf(PrefTool.getString(this, "siteTypeId", "0")))) {
                    // a station loads on the station's own screen, with the same task
                    intent.setClass(this, StationProvisionRealTimeLoadingActivity.class);
                }
                startActivity(intent);
                break;
            }
            case R.id.btn_trunk_loading:
                startActivity(new Intent(this, ProvisionTrunkLoadingActivity.class));
                break;
            default:
                break;
        }
    }
}
