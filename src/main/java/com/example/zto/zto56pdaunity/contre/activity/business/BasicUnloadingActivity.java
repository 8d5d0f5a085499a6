/*
 * Lists the unloading tasks of the logged-in site and pipeline code (pref employee_basic_num). The
 * user selects one by tapping a row or through a picker, then posts start or finish for it. rows
 * holds the display text and ewbsListNos the task numbers at the same index, so the adapter's
 * selected position indexes both lists. Starting opens BasicRtUnloadActivity with the task number
 * and reloads the list; finishing and the refresh button reload it too.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.adapter.TextRowAdapter;
import com.example.zto.zto56pdaunity.contre.tool.CenterPicker;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 流水线卸车任务: the unloading tasks of the logged-in pipeline; one is selected, started (then
 * unloaded in BasicRtUnloadActivity) or finished.
 */
public class BasicUnloadingActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    RecyclerView rvTaskItem;
    Button btnTaskOk;
    Button btnTaskStart;

    /**
     * Filled together with ewbsListNos in queryTasks: rows[i] is the text shown for the task whose
     * number is ewbsListNos[i].
     */
    private final List<String> rows = new ArrayList<>();
    private final List<String> ewbsListNos = new ArrayList<>();
    private TextRowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_unloading);
        ButterKnife.bind(this);
        titleText.setText("流水线卸车任务");
        rightBtn.setText("刷新");
        adapter = new TextRowAdapter(rows);
        // A tap only marks the row as selected. Nothing is posted until start or finish is
        // pressed.
        adapter.setOnItemClickListener((a, v, position) -> adapter.setSelected(position));
        rvTaskItem.setLayoutManager(new LinearLayoutManager(this));
        rvTaskItem.setAdapter(adapter);
        // The task list is requested as soon as the screen is created.
        queryTasks();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.right_title_button:
                queryTasks();
                break;
            case R.id.btn_task_select:
                if (rows.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "没有卸车任务");
                    return;
                }
                // The picker shows the same rows and writes its choice back into the adapter, so
                // both ways of selecting share one selected index.
                CenterPicker.show(this, "选择卸车任务", rows, adapter.getSelected(), position -> adapter.setSelected(position));
                break;
            case R.id.btn_task_start: {
                final String ewbsListNo = selected();
                if (ewbsListNo == null) {
                    return;
                }
                // The unload screen opens only from START_UNLOAD_TASK's response callback. The
                // list is then reloaded so that task's status text updates.
                BackgroundRequest.post(this, "START_UNLOAD_TASK", taskParam(ewbsListNo), root -> {
                    Intent intent = new Intent(this, BasicRtUnloadActivity.class);
                    intent.putExtra("ewbsListNo", ewbsListNo);
                    startActivity(intent);
                    queryTasks();
                });
                break;
            }
            case R.id.btn_task_ok: {
                String ewbsListNo = selected();
                if (ewbsListNo == null) {
                    return;
                }
                BackgroundRequest.post(this, "FINISH_UNLOAD_TASK", taskParam(ewbsListNo), root -> {
                    ToastUtil.showToast(this, "卸车任务已完成");
                    queryTasks();
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns the ewbsListNo at the adapter's selected index, or null after a toast. A negative
     * index or one past the current list both count as no selection.
     */
    private String selected() {
        if (adapter.getSelected() < 0 || adapter.getSelected() >= ewbsListNos.size()) {
            ToastUtil.showToastAndSuond(this, "请先选择卸车任务");
            return null;
        }
        return ewbsListNos.get(adapter.getSelected());
    }

    /**
     * Start and finish send the same four fields; pipelineCode is the employee_basic_num pref.
     */
    private JSONObject taskParam(String ewbsListNo) {
        return BackgroundRequest.param("ewbsListNo", ewbsListNo, "siteId", PrefTool.getString(this, "siteId", ""),
                "userId", PrefTool.getString(this, "user_id", ""), "pipelineCode", PrefTool.getString(this, "employee_basic_num", ""));
    }

    private void queryTasks() {
        BackgroundRequest.post(this, "QUERY_BASIC_UNLOAD_TASK_LIST", BackgroundRequest.param("siteId", PrefTool.getString(this, "siteId", ""),
                "pipelineCode", PrefTool.getString(this, "employee_basic_num", "")), root -> {
            JSONArray tasks = root.getJSONArray("date");
            // The selected task is remembered by number, not by position, so after a reload it
            // stays selected wherever it now sits.
            String selected = adapter.getSelected() >= 0 ? ewbsListNos.get(adapter.getSelected()) : "";
            rows.clear();
            ewbsListNos.clear();
            for (int i = 0; i < tasks.length(); i++) {
                JSONObject task = tasks.getJSONObject(i);
                ewbsListNos.add(task.getString("ewbsListNo"));
                // status "1" shows as in progress and any other value as not started. Each row
                // joins number, car plate, sending site and status with two spaces.
                rows.add(task.getString("ewbsListNo") + "  " + task.optString("carNo") + "  " + task.optString("sendSiteName")
                        + "  " + ("1".equals(task.optString("status")) ? "卸车中" : "未开始"));
            }
            // indexOf gives -1 when the remembered task is no longer listed or nothing was
            // selected, which clears the selection.
            adapter.setSelected(ewbsListNos.indexOf(selected));
        });
    }
}
