/*
 * Signs for the tasks a car brings to the site. QUERY_CAR_TASK loads them into CarSignTask objects
 * through Gson; the user ticks rows one by one or all at once; UPLOAD_CAR_SIGN sends the ticked
 * task numbers. carNo holds the plate of the last handled query, not the field's current text, so
 * a sign refers to the car whose tasks are on screen. Signed tasks are removed from the list
 * afterwards.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.model.CarSignTask;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 车辆签收：查询车辆的待签收任务（QUERY_CAR_TASK），勾选后签收（UPLOAD_CAR_SIGN）。
 */
public class CenterCarSignActivity extends BaseActivity {
    TextView titleText;
    TextView rightBtn;
    RecyclerView rvCarInfo;
    EditText etCarNum;
    CheckBox cbIsAll;

    private final List<CarSignTask> tasks = new ArrayList<>();
    private BaseQuickAdapter<CarSignTask, BaseViewHolder> taskAdapter;
    /**
     * Set only in the query's response callback; empty until then.
     */
    private String carNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_car_sign);
        ButterKnife.bind(this);
        titleText.setText("车辆签收");
        rightBtn.setVisibility(View.GONE);
        taskAdapter = new BaseQuickAdapter<CarSignTask, BaseViewHolder>(R.layout.item_car_task, tasks) {
            @Override
            protected void convert(BaseViewHolder helper, CarSignTask item) {
                helper.setText(R.id.tv_task_no, item.getTaskNo() + "  交接单 " + item.getEwbsListNo())
                        .setText(R.id.tv_task_info, item.getSendSiteName() + "  " + item.getPiece() + "件  " + item.getWeight() + "kg")
                        .setChecked(R.id.cb_task_choose, item.getChoose());
            }
        };
        // A tap flips the row's choose flag. The list is redrawn because convert reads the
        // checkbox state from the model.
        taskAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarSignTask task = tasks.get(position);
            task.setChoose(!task.getChoose());
            taskAdapter.notifyDataSetChanged();
        });
        rvCarInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCarInfo.setAdapter(taskAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            // The select-all box copies its new state to every loaded task. The box is unchecked
            // again whenever the list is reloaded or a sign succeeds.
            case R.id.cb_is_all:
                for (CarSignTask task : tasks) {
                    task.setChoose(cbIsAll.isChecked());
                }
                taskAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_query_car_task:
                postQueryCarTask();
                break;
            case R.id.btn_upload_data:
                postCarSign();
                break;
            default:
                break;
        }
    }

    private void postQueryCarTask() {
        final String car = etCarNum.getText().toString().trim();
        if (car.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请输入车牌号");
            return;
        }
        BackgroundRequest.post(this, "QUERY_CAR_TASK", BackgroundRequest.param("carNo", car,
                "siteId", PrefTool.getString(this, "siteId", "")), dataRoot -> {
            JSONArray date = dataRoot.getJSONArray("date");
            // The plate is committed only when the response is handled, so a query that never
            // reaches this callback leaves the earlier car and list in place.
            carNo = car;
            tasks.clear();
            for (int i = 0; i < date.length(); i++) {
                // Each element is turned back into a string and mapped by Gson onto CarSignTask by
                // field name.
                tasks.add(new Gson().fromJson(date.getJSONObject(i).toString(), CarSignTask.class));
            }
            // A freshly loaded list starts with nothing ticked, so the select-all box is cleared
            // to match.
            cbIsAll.setChecked(false);
            taskAdapter.notifyDataSetChanged();
            if (tasks.isEmpty()) {
                ToastUtil.showToastAndSuond(this, "该车辆没有待签收的任务");
            }
        });
    }

    private void postCarSign() {
        // chosen is fixed before the request and reused in the callback, so the rows removed
        // afterwards are exactly those whose numbers were sent.
        final List<CarSignTask> chosen = new ArrayList<>();
        for (CarSignTask task : tasks) {
            if (task.getChoose()) {
                chosen.add(task);
            }
        }
        if (chosen.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请勾选要签收的任务");
            return;
        }
        JSONObject root = new JSONObject();
        // JSONObject.put declares the checked JSONException, hence the try. A failure here only
        // logs and toasts; nothing is sent.
        try {
            JSONArray taskNos = new JSONArray();
            for (CarSignTask task : chosen) {
                taskNos.put(task.getTaskNo());
            }
            root.put("carNo", carNo);
            root.put("siteId", PrefTool.getString(this, "siteId", ""));
            root.put("userId", PrefTool.getString(this, "user_id", ""));
            root.put("signTime", DateUtil.getDateTime(new Date()));
            root.put("taskNos", taskNos);
        } catch (Exception e) {
            Log.e("CenterCarSignActivity.postCarSign" + e);
            ToastUtil.showToastAndSuond(this, "UPLOAD_CAR_SIGN参数异常,请联系管理员");
            return;
        }
        BackgroundRequest.post(this, "UPLOAD_CAR_SIGN", root, dataRoot -> {
            // removeAll drops the signed task objects and leaves unticked ones for a later sign.
            // The toast counts chosen.size(), for example 3 ticked tasks give 签收成功3个任务.
            tasks.removeAll(chosen);
            cbIsAll.setChecked(false);
            taskAdapter.notifyDataSetChanged();
            ToastUtil.showToast(this, "签收成功" + chosen.size() + "个任务");
        });
    }
}
