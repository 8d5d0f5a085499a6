/*
 * Downloads an unloading task by task number, stores its detail under that number through
 * UnloadTaskActivity.storeTask, and lists one row per handover list in the task. The unloading
 * button passes that same number as both ewbsListNo and taskIds to CenterRtUnloadingActivity,
 * which reads the stored rows by it. taskNo is set only after a download has been stored, so the
 * button refuses until then.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.adapter.TextRowAdapter;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 任务号卸车: downloads every handover list of a task number, lists their departure sites, then
 * opens the unloading scan for the whole task.
 */
public class CenterNumberClearanceActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    EditText etTaskNo;
    RecyclerView rvCleananceStandSiteName;

    private final List<String> sites = new ArrayList<>();
    private TextRowAdapter adapter;
    /**
     * Number of the last stored download. "" blocks opening the unloading scan.
     */
    private String taskNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_number_clearance);
        ButterKnife.bind(this);
        titleText.setText("任务号卸车");
        rightBtn.setVisibility(View.GONE);
        adapter = new TextRowAdapter(sites);
        rvCleananceStandSiteName.setLayoutManager(new LinearLayoutManager(this));
        rvCleananceStandSiteName.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_task_download: {
                final String no = etTaskNo.getText().toString().trim();
                if (no.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请输入任务号");
                    return;
                }
                // The request keys on taskNo rather than ewbsListNo, so the response covers every
                // handover list of the task.
                BackgroundRequest.post(this, "QUERY_UNLOAD_TASK", BackgroundRequest.param("taskNo", no,
                        "siteId", PrefTool.getString(this, "siteId", "")), root -> {
                    JSONObject date = root.getJSONObject("date");
                    // 明细按任务号保存，卸车扫描按任务号读取
                    UnloadTaskActivity.storeTask(no, date);
                    // Assigned after storeTask, so a number is never remembered without its stored
                    // rows.
                    taskNo = no;
                    sites.clear();
                    JSONArray array = date.getJSONArray("sites");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject site = array.getJSONObject(i);
                        // Each row joins send site, list number and ewbNum票/piece件. getString
                        // throws if a site lacks any of these keys.
                        sites.add(site.getString("sendSiteName") + "  " + site.getString("ewbsListNo") + "  "
                                + site.getString("ewbNum") + "票/" + site.getString("piece") + "件");
                    }
                    adapter.notifyDataSetChanged();
                });
                break;
            }
            case R.id.btn_center_rt_unloading: {
                if (taskNo.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请先下载卸车任务");
                    return;
                }
                Intent intent = new Intent(this, CenterRtUnloadingActivity.class);
                // ewbsListNo carries the task number because the rows were stored under it. The
                // non-empty taskIds also makes the scan screen query by taskNo if it has to
                // download again.
                intent.putExtra("ewbsListNo", taskNo);
                intent.putExtra("taskIds", taskNo);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
