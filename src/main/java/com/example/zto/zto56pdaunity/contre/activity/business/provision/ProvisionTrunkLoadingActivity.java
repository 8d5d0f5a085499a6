/*
 * Looks up the trunk loading task for a car number typed on the screen, stores that task's
 * waybills locally and shows its totals; confirming then opens the real-time loading screen for
 * that task. The query posts QUERY_TRUNK_LOAD_TASK with the car number and the stored siteId. On
 * success, the response's "date" object replaces the local rows through
 * PdaCarOperationDB.replaceTask and is kept in task. Confirm refuses to go on while task is still
 * null, so a successful query must come first.
 */
package com.example.zto.zto56pdaunity.contre.activity.business.provision;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.model.CarOperationModel;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 干线装车: finds the trunk loading task of a car and downloads its waybills.
 */
public class ProvisionTrunkLoadingActivity extends BaseActivity {
    TextView rightBtn;
    TextView titleText;
    Button btnQueryByCar;
    EditText etCarCode;
    ProgressBar pbDataDispose;
    TextView tvNextSiteName;
    TextView tvWeightVol;
    TextView tvEwbsList;
    Button btnConfirm;

    /**
     * The "date" object of the last successful query, or null before one. A failed later query
     * leaves the previous task here.
     */
    private JSONObject task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provision_trunk_loading);
        ButterKnife.bind(this);
        titleText.setText("干线装车");
        rightBtn.setVisibility(View.GONE);
        // Hidden until a query is sent; both query callbacks hide it again.
        pbDataDispose.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_query_by_car: {
                String carNo = etCarCode.getText().toString().trim();
                // A number that is empty after trimming only gives a toast, and no request is
                // sent.
                if (carNo.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请输入车牌号");
                    return;
                }
                pbDataDispose.setVisibility(View.VISIBLE);
                BackgroundRequest.post(this, "QUERY_TRUNK_LOAD_TASK", BackgroundRequest.param("carNo", carNo,
                        "siteId", PrefTool.getString(this, "siteId", "")), root -> {
                    // The payload sits under the key "date"; its ewbsList array is parsed with
                    // Gson into CarOperationModel rows.
                    JSONObject date = root.getJSONObject("date");
                    List<CarOperationModel> models = new Gson().fromJson(date.getJSONArray("ewbsList").toString(),
                            new TypeToken<List<CarOperationModel>>() {
                            }.getType());
                    // The local rows for ewbsListNo are replaced before task is set, so confirm
                    // can only go on once the waybills are stored.
                    PdaCarOperationDB.replaceTask(date.getString("ewbsListNo"), models);
                    task = date;
                    pbDataDispose.setVisibility(View.GONE);
                    tvNextSiteName.setText(date.optString("nextSiteName"));
                    // For example, weight "12.5" and vol "3" show as "12.5/3"; optString gives ""
                    // for a missing key, which leaves just "/".
                    tvWeightVol.setText(date.optString("weight") + "/" + date.optString("vol"));
                    // For example, ewbNum 20 and piece 35 show as "20票/35件".
                    tvEwbsList.setText(date.optString("ewbNum") + "票/" + date.optString("piece") + "件");
                }, (message, e) -> {
                    // On failure the message is shown, and task and the shown totals stay as they
                    // were.
                    pbDataDispose.setVisibility(View.GONE);
                    ToastUtil.showToastAndSuond(this, message);
                });
                break;
            }
            case R.id.btn_confirm:
                if (task == null) {
                    ToastUtil.showToastAndSuond(this, "请先查询干线任务");
                    return;
                }
                // The whole "date" object of the query is handed to the next screen.
                startActivity(ProvisionRealTimeLoadingActivity.intent(this, task));
                break;
            default:
                break;
        }
    }
}
