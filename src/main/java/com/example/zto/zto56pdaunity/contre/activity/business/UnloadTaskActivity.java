/*
 * Holds the state and click handling shared by the hub's unloading task screens. A subclass calls
 * initTask after its views are bound. A task then arrives either from the typed list number or
 * from a subclass's own downloadTask call. downloadTask stores the waybills locally through
 * storeTask, sets taskKey and noPaper, and fills the summary views. A non-empty taskKey is
 * required before a trunk receipt can be uploaded and before CenterRtUnloadingActivity opens with
 * the list number, area and noPaper flag. storeTask and selectArea are static and take what they
 * need as parameters.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.model.CarOperationModel;
import com.example.zto.zto56pdaunity.contre.tool.CenterPicker;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the hub's unloading task screens (RealtimeUnloading, BasicRtUnload, GatherNoPaperRtUnloading)
 * share: the task download into pdaCarOperationData, its summary, the storehouse area, the trunk
 * receipt and the way on to the unloading scan.
 */
public abstract class UnloadTaskActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    EditText etEwbsListNo;
    TextView tvRtUnloadCarNo;
    TextView tvRtUnloadStandSiteName;
    TextView tvRtUnloadWeightAndVol;
    TextView tvEwbListNoCount;
    TextView tvListNumber;
    Button btnTaskDownload;
    LinearLayout llIsTrunkReceipt;
    EditText etTrunkNum;
    Button BtnTrunkUpload;
    EditText etAreaName;
    LinearLayout llAreaInfo;

    /** The downloaded task's ewbsListNo, "" before a download. */
    String taskKey = "";
    /**
     * Sent on to the unloading scan as the noPaper extra. It stays "" until a successful download
     * sets it from that download's flag.
     */
    String noPaper = "";

    /**
     * Touches titleText, rightBtn and llIsTrunkReceipt, so it must run after those views are
     * bound.
     */
    void initTask(String title) {
        titleText.setText(title);
        rightBtn.setVisibility(View.GONE);
        // 补件模式下显示干线回单
        llIsTrunkReceipt.setVisibility("1".equals(PrefTool.getString(this, "pda_is_receipt", "0")) ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_task_download: {
                // Trimmed first, so input of only spaces counts as empty and no request is made.
                String ewbsListNo = etEwbsListNo.getText().toString().trim();
                if (ewbsListNo.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请输入交接单号");
                    return;
                }
                // A download by list number passes an empty noPaper flag.
                downloadTask("QUERY_UNLOAD_TASK", BackgroundRequest.param("ewbsListNo", ewbsListNo,
                        "siteId", PrefTool.getString(this, "siteId", "")), "");
                break;
            }
            case R.id.iv_area_select:
            case R.id.ll_area_select:
                selectArea(this, etAreaName);
                break;
            case R.id.btn_trunk_upload:
                uploadTrunk();
                break;
            case R.id.btn_center_rt_unloading:
                // taskKey is "" until a download succeeds. A failed download keeps any earlier
                // task's key.
                if (taskKey.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请先下载卸车任务");
                    return;
                }
                Intent intent = new Intent(this, CenterRtUnloadingActivity.class);
                intent.putExtra("ewbsListNo", taskKey);
                // A null area field sends an empty area name instead of failing.
                intent.putExtra("areaName", etAreaName == null ? "" : etAreaName.getText().toString().trim());
                intent.putExtra("noPaper", noPaper);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /** noPaperFlag: "1" for a task found by car and seal. */
    void downloadTask(String serviceCode, JSONObject param, final String noPaperFlag) {
        BackgroundRequest.post(this, serviceCode, param, root -> {
            JSONObject date = root.getJSONObject("date");
            // The key comes from the reply rather than the typed text. The field is then
            // overwritten with it, so the screen always shows the task actually loaded.
            taskKey = date.getString("ewbsListNo");
            noPaper = noPaperFlag;
            storeTask(taskKey, date);
            etEwbsListNo.setText(taskKey);
            tvRtUnloadCarNo.setText(date.optString("carNo"));
            tvRtUnloadStandSiteName.setText(date.optString("sendSiteName"));
            // Shown as "weight/vol". For example, weight 120 and vol 3.5 give "120/3.5", and
            // missing keys leave just "/".
            tvRtUnloadWeightAndVol.setText(date.optString("weight") + "/" + date.optString("vol"));
            tvEwbListNoCount.setText(date.optString("ewbNum"));
            tvListNumber.setText(date.optString("piece"));
            ToastUtil.showToast(this, "卸车任务下载成功");
        });
    }

    /** Replaces the task's pdaCarOperationData rows with the reply's waybills (ewbsList). */
    static List<CarOperationModel> storeTask(String taskKey, JSONObject date) throws JSONException {
        // Gson cannot read org.json objects, so the array goes through its JSON text. Each element
        // maps to a CarOperationModel by field name.
        List<CarOperationModel> models = new Gson().fromJson(date.getJSONArray("ewbsList").toString(),
                new TypeToken<List<CarOperationModel>>() {
                }.getType());
        // Returns the models as well; the download path here ignores them.
        PdaCarOperationDB.replaceTask(taskKey, models);
        return models;
    }

    /** Picks a storehouse area of the site (QUERY_STOREHOUSE_AREA) into the field. */
    static void selectArea(final BaseActivity activity, final EditText etAreaName) {
        BackgroundRequest.post(activity, "QUERY_STOREHOUSE_AREA", BackgroundRequest.param("siteId", PrefTool.getString(activity, "siteId", "")), root -> {
            // Unlike the task replies, this reply's "date" is an array of area objects.
            JSONArray areas = root.getJSONArray("date");
            final List<String> names = new ArrayList<>();
            for (int i = 0; i < areas.length(); i++) {
                names.add(areas.getJSONObject(i).getString("areaName"));
            }
            // An empty area list stops here, so the picker never opens with no choices.
            if (names.isEmpty()) {
                ToastUtil.showToastAndSuond(activity, "本站点没有库区");
                return;
            }
            // Preselects the area already in the field; indexOf gives -1 when that text matches no
            // name.
            CenterPicker.show(activity, "库区", names, names.indexOf(etAreaName.getText().toString()),
                    position -> etAreaName.setText(names.get(position)));
        });
    }

    private void uploadTrunk() {
        String trunkNo = etTrunkNum.getText().toString().trim();
        // The task check comes before the receipt number check, so a missing task is reported
        // first.
        if (taskKey.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请先下载卸车任务");
            return;
        }
        if (trunkNo.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请输入干线回单号");
            return;
        }
        BackgroundRequest.post(this, "UPLOAD_TRUNK_RECEIPT", BackgroundRequest.param("ewbsListNo", taskKey, "trunkNo", trunkNo,
                "siteId", PrefTool.getString(this, "siteId", ""), "userId", PrefTool.getString(this, "user_id", "")), root -> {
            // The receipt field is cleared only after the server accepts it, so a failed upload
            // keeps the number for a retry.
            etTrunkNum.setText("");
            ToastUtil.showToast(this, "干线回单上传成功");
        });
    }
}
