/*
 * Runs one loading task piece by piece. intent() puts the task fields into extras; onCreate checks
 * the loading team and calls loadInventory. loadInventory replaces the task's local rows with the
 * remaining stock and rereads them into models. A scan either sets the cage number or, once the
 * team check passes, the piece is matched and checked for interception. save then writes the scan
 * locally, adds it to its waybill's counters, links it to the cage, redraws and uploads it,
 * recording team help from the upload callback. Departure uploads the pending loading scans first
 * and only then posts SEND_CAR.
 */
package com.example.zto.zto56pdaunity.contre.activity.business.provision;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterRtUnloadingActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.RepealBillNumActivity;
import com.example.zto.zto56pdaunity.contre.model.CarOperationModel;
import com.example.zto.zto56pdaunity.contre.tool.Weights;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.login.TeamManageMentActivity;
import com.example.zto.zto56pdaunity.station.apitools.CheckHelpWorkUtils;
import com.example.zto.zto56pdaunity.tool.CheckUserLimitUtils;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * 实时装车: scans pieces onto the truck of a loading task (extras ewbsListNo, carNo, nextSiteId,
 * nextSiteName, ratedWeight, ratedVol), each counted on its waybill's CarOperationModel, uploaded
 * and recorded as the team's help; then the truck departs.
 */
public class ProvisionRealTimeLoadingActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    ListView lvRealTimeLoading;
    TextView tvCageCount;
    TextView tvEwbCount;
    Button btnSendCar;
    TextView tvRealityWv;
    TextView tvOperationWv;
    TextView tvNextSiteName;
    TextView tvEwbRatedWeight;
    TextView tvEwbRatedVol;
    TextView tvProvisionWeight;
    TextView tvProvisionVol;

    /**
     * The same keys are copied into extras by intent() and read back by onCreate and save. A key
     * missing from the task object becomes "".
     */
    private static final String[] TASK_KEYS = {"ewbsListNo", "carNo", "nextSiteId", "nextSiteName", "ratedWeight", "ratedVol"};
    /**
     * The two codes route the send-car dialog in dialogOnclick and the team screen's result in
     * onActivityResult. The inventory dialog uses type 0, which dialogOnclick ignores.
     */
    private static final int DIALOG_SEND_CAR = 1;
    private static final int REQUEST_TEAM = 2;

    private String ewbsListNo;
    private List<CarOperationModel> models = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /** The cage the pieces go into, "" when none; waitingCage: the next scan is a cage number. */
    private String cageNo = "";
    private boolean waitingCage = false;
    /**
     * Starts true, so scans are accepted until the first team check answers.
     */
    private boolean userLimitOk = true;

    /** Opens a loading task (a reply's task object) in this screen. */
    public static Intent intent(Context context, JSONObject task) {
        Intent intent = new Intent(context, ProvisionRealTimeLoadingActivity.class);
        for (String key : TASK_KEYS) {
            intent.putExtra(key, task.optString(key));
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provision_real_time_loading);
        ButterKnife.bind(this);
        ewbsListNo = getIntent().getStringExtra("ewbsListNo");
        titleText.setText("实时装车");
        rightBtn.setText(getIntent().getStringExtra("carNo"));
        tvNextSiteName.setText(getIntent().getStringExtra("nextSiteName"));
        tvEwbRatedWeight.setText(getIntent().getStringExtra("ratedWeight"));
        tvEwbRatedVol.setText(getIntent().getStringExtra("ratedVol"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        lvRealTimeLoading.setAdapter(adapter);
        // Both calls are asynchronous, so the inventory can arrive before or after the team check.
        checkUserLimit();
        loadInventory(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 撤销扫描后重新读取
        models = PdaCarOperationDB.selectTask(ewbsListNo);
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The team may have changed in TeamManageMentActivity, so the check runs again whatever
        // the result code.
        if (requestCode == REQUEST_TEAM) {
            checkUserLimit();
        }
    }

    private void checkUserLimit() {
        CheckUserLimitUtils.getInstance().getPostUserLimit(null, "limitLevel", this, (flag, message) -> {
            // Scanning is blocked only when the check fails with an empty message. Flag false with
            // message "" blocks scanning and shows the default warning; flag false with a
            // non-empty message shows that message but still allows scanning.
            userLimitOk = flag || !message.isEmpty();
            if (!flag) {
                ToastUtil.showToastAndSuond(this, message.isEmpty() ? "装卸小组人数不足，请先维护装卸小组" : message);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_send_car:
                MyDialog.showDialogDiyTwoMessage("确认发车？", "确定", "取消", this, DIALOG_SEND_CAR);
                break;
            case R.id.btn_inventory_check:
                loadInventory(true);
                break;
            case R.id.back_btn_refresh:
                loadInventory(false);
                break;
            case R.id.btn_query_miss_ewb_no:
                CenterRtUnloadingActivity.showMissing(this, models, "没有未扫描的货物");
                break;
            case R.id.btn_set_cage:
                waitingCage = true;
                ToastUtil.showToast(this, "请扫描笼车号");
                break;
            case R.id.btn_repeal_bill:
                RepealBillNumActivity.start(this, ewbsListNo, PdaCarOperationDB.LOADING);
                break;
            case R.id.btn_cargo_team:
                startActivityForResult(new Intent(this, TeamManageMentActivity.class), REQUEST_TEAM);
                break;
            default:
                break;
        }
    }

    @Override
    public void dialogOnclick(int type) {
        if (type != DIALOG_SEND_CAR) {
            return;
        }
        // SEND_CAR is posted only from uploadPending's callback, so the car departs after the
        // stored loading scans have been handed to the upload.
        BackgroundRequest.uploadPending(this, "UPLOAD_LOAD_SCAN", PdaCarOperationDB.selectScans(ewbsListNo, PdaCarOperationDB.LOADING), () ->
                BackgroundRequest.post(this, "SEND_CAR", BackgroundRequest.param("ewbsListNo", ewbsListNo, "carNo", getIntent().getStringExtra("carNo"),
                        "siteId", PrefTool.getString(this, "siteId", ""), "userId", PrefTool.getString(this, "user_id", "")), root -> {
                    ToastUtil.showToast(this, "发车成功");
                    finish();
                }));
    }

    /** The stock still to load (QUERY_LOAD_INVENTORY) becomes the task's rows; show: list it. */
    private void loadInventory(final boolean show) {
        BackgroundRequest.post(this, "QUERY_LOAD_INVENTORY", BackgroundRequest.param("ewbsListNo", ewbsListNo,
                "siteId", PrefTool.getString(this, "siteId", "")), root -> {
            // The parsed stock is kept apart from models because the dialog below lists the
            // reply's inventoryPiece values, not the stored rows.
            List<CarOperationModel> stock = new Gson().fromJson(root.getJSONObject("date").getJSONArray("ewbsList").toString(),
                    new TypeToken<List<CarOperationModel>>() {
                    }.getType());
            PdaCarOperationDB.replaceTask(ewbsListNo, stock);
            models = PdaCarOperationDB.selectTask(ewbsListNo);
            refresh();
            if (show) {
                StringBuilder text = new StringBuilder();
                for (CarOperationModel model : stock) {
                    // Only waybills with stock left are listed. For example, inventoryPiece 3 on
                    // waybill E1 adds "E1  库存3件", and an empty text shows 库存已全部装车. trim drops the
                    // last newline.
                    if (model.getInventoryPiece() > 0) {
                        text.append(model.getEwbNo()).append("  库存").append(model.getInventoryPiece()).append("件\n");
                    }
                }
                MyDialog.showDialogDiyMessage(text.length() == 0 ? "库存已全部装车" : text.toString().trim(), "我知道了", this, 0);
            }
        });
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // A cage scan is handled first and skips the team and piece checks. Each press of the cage
        // button takes exactly one scan as the cage number.
        if (waitingCage) {
            waitingCage = false;
            cageNo = result;
            ToastUtil.showToast(this, "笼车号：" + cageNo);
            refresh();
            return;
        }
        if (!userLimitOk) {
            ToastUtil.showToastAndSuond(this, "装卸小组人数不足，请先维护装卸小组");
            return;
        }
        // A null result ends the scan here. The message passed in covers a piece that is not in
        // this task's loading stock.
        final CarOperationModel model = CenterRtUnloadingActivity.pieceOf(this, result, models, ewbsListNo, PdaCarOperationDB.LOADING,
                "该件不在本车的装车库存中");
        if (model == null) {
            return;
        }
        // 拦截件不能装车
        CheckHelpWorkUtils.getInstance().postCheckLan(result, this, (intercepted, msg) -> {
            if (intercepted) {
                ToastUtil.showToastAndSuond(this, msg.isEmpty() ? "该件已拦截，不能装车" : msg);
                return;
            }
            // A non-intercept message is shown as a warning, but the piece is still saved.
            if (!msg.isEmpty()) {
                ToastUtil.showToastAndSuond(this, msg);
            }
            save(result, model);
        });
    }

    private void save(final String code, final CarOperationModel model) {
        // Weights.share works from the waybill's mainWeight and piece count for a single piece.
        // The result is stored as text and parsed back with Weights.num for the counters, so the
        // scan row and the counters use the same value.
        String weight = Weights.text(Weights.share(model.getMainWeight(), model.getPiece(), 1));
        String vol = Weights.text(Weights.share(model.getMainVol(), model.getPiece(), 1));
        String scanTime = DateUtil.getDateTime(new Date());
        // trayNo is "" when no cage is set. uploadStatus starts at "0", and the piece count per
        // scan is always 1.
        JSONObject row = BackgroundRequest.param("ewbsListNo", ewbsListNo, "ewbNo", model.getEwbNo(), "hewbNo", code,
                "operationType", String.valueOf(PdaCarOperationDB.LOADING), "siteId", PrefTool.getString(this, "siteId", ""),
                "nextSiteId", getIntent().getStringExtra("nextSiteId"), "nextSiteName", getIntent().getStringExtra("nextSiteName"),
                "carNo", getIntent().getStringExtra("carNo"), "trayNo", cageNo, "piece", "1", "weight", weight, "vol", vol,
                "scanTime", scanTime, "userId", PrefTool.getString(this, "user_id", ""),
                "deviceCode", PrefTool.getString(this, "manufacturer", ""), "uploadStatus", "0");
        // The scan is written and counted locally before the upload starts, so it stays stored
        // even if the request fails.
        PdaCarOperationDB.insert("pdaRealTimeCarOperation", row);
        PdaCarOperationDB.addScan(ewbsListNo, model.getEwbNo(), 1, Weights.num(weight), Weights.num(vol));
        CenterRtUnloadingActivity.saveTray(this, cageNo, "2", code, ewbsListNo, scanTime);
        // models is reread from the store rather than changed in memory, so the totals come from
        // the stored counts.
        models = PdaCarOperationDB.selectTask(ewbsListNo);
        refresh();
        // Team help is recorded from the upload callback, with the scanned code, its weight text
        // and the waybill.
        BackgroundRequest.uploadScan(this, "UPLOAD_LOAD_SCAN", row, uploaded -> CenterRtUnloadingActivity.recordHelp(this, code, weight, model,
                ewbsListNo, PdaCarOperationDB.LOADING));
    }

    private void refresh() {
        int ewb = 0;
        int piece = 0;
        double weight = 0;
        double vol = 0;
        double outWeight = 0;
        double outVol = 0;
        for (CarOperationModel model : models) {
            // A waybill counts once if it has at least one scanned piece. For example, scan counts
            // 2 and 0 give "1票/2件".
            ewb += model.getScanNum() > 0 ? 1 : 0;
            piece += model.getScanNum();
            // The weight and volume totals cover every waybill of the task, scanned or not. The
            // operation figure is the main total minus the out total: main 100 with out 30 shows
            // "30" as real and "70" as operation.
            weight += Weights.num(model.getMainWeight());
            vol += Weights.num(model.getMainVol());
            outWeight += Weights.num(model.getOutWeight());
            outVol += Weights.num(model.getOutVol());
        }
        tvEwbCount.setText(ewb + "票/" + piece + "件");
        tvProvisionWeight.setText(Weights.text(weight));
        tvProvisionVol.setText(Weights.text(vol));
        tvRealityWv.setText(Weights.text(outWeight) + "/" + Weights.text(outVol));
        tvOperationWv.setText(Weights.text(weight - outWeight) + "/" + Weights.text(vol - outVol));
        Set<String> cages = new HashSet<>();
        rows.clear();
        for (JSONObject scan : PdaCarOperationDB.selectScans(ewbsListNo, PdaCarOperationDB.LOADING)) {
            // Each scan is inserted at index 0, reversing the order selectScans returns.
            rows.add(0, scan.optString("hewbNo") + "  " + scan.optString("scanTime"));
            if (!scan.optString("trayNo").isEmpty()) {
                cages.add(scan.optString("trayNo"));
            }
        }
        // The current cage counts even before any scan uses it. The set keeps a cage used by
        // several scans from being counted twice.
        if (!cageNo.isEmpty()) {
            cages.add(cageNo);
        }
        adapter.notifyDataSetChanged();
        tvCageCount.setText(String.valueOf(cages.size()));
    }
}
