/*
 * Runs the unloading scan of one task. The task's waybill rows are read from the local database by
 * ewbsListNo, and are downloaded and stored first if absent. Each scanned sub-bill is matched to
 * its waybill, checked for interception and, while a tray or cage is open, checked against that
 * tray; it is then saved locally, counted into its model and uploaded. A tray or cage is opened by
 * scanning its code and closed by uploading its piece list. A team-size check gates every scan,
 * and the upload button sends pending scans before finishing the task; the static helpers are
 * shared with other scan screens.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.adapter.TextRowAdapter;
import com.example.zto.zto56pdaunity.contre.model.CarOperationModel;
import com.example.zto.zto56pdaunity.contre.tool.Weights;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.login.TeamManageMentActivity;
import com.example.zto.zto56pdaunity.station.apitools.CheckCargoTrayUtils;
import com.example.zto.zto56pdaunity.station.apitools.CheckHelpWorkUtils;
import com.example.zto.zto56pdaunity.tool.CheckUserLimitUtils;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * 卸车扫描: scans the pieces of one unloading task (extra ewbsListNo, the handover list or task
 * number its rows are stored under; areaName, noPaper, taskIds) one by one or into a tray or cage
 * (codes TP… and LC…), uploads each scan and records the team's help.
 */
public class CenterRtUnloadingActivity extends BaseActivity {
    ImageView leftBtn;
    ImageView ivScanButton;
    TextView rightBtn;
    TextView tvTitleDifferenceNum;
    TextView tvTitleOutStockPiece;
    TextView tvUnloadSiteName;
    TextView titleText;
    TextView tvCalcWeightVol;
    TextView tvActWeightVol;
    TextView tvScanTrayNum;
    TextView tvScanTrayNumText;
    TextView tvRtNumAndSize;
    TextView tvScanRtNumAndSize;
    TextView tvScanTrayNumAndSize;
    TextView tvReceiptNum;
    RecyclerView rvUnloadingScanInfo;
    Button btnUnloadingUpload;
    View btnUnloadingUploadView;
    Button btnUnloadingQueryMissEwbNo;
    Button unloadDataCheck;
    LinearLayout llRtNumAndSize;

    /**
     * Request code for the team screen. Any return with it re-runs the team check, whatever the
     * result code.
     */
    private static final int REQUEST_TEAM = 1;
    /**
     * Key the task's rows are stored under. It may be a handover list number or a task number.
     */
    private String ewbsListNo;
    /**
     * Reloaded from the database in onResume and after a download. save also advances these
     * objects in memory, so refresh shows the new counts without reading again.
     */
    private List<CarOperationModel> models = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private TextRowAdapter adapter;
    /** The open tray or cage, "" when none; trayType "1" tray, "2" cage. */
    private String trayNo = "";
    private String trayType = "";
    /**
     * Scans saved since this screen was created. It is not read from the database, so reopening
     * the screen starts it at 0.
     */
    private int scanCount = 0;
    /** false once LOAD_ASTRICT says the team is too small. */
    private boolean userLimitOk = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_rt_unloading);
        ButterKnife.bind(this);
        ewbsListNo = getIntent().getStringExtra("ewbsListNo");
        titleText.setText("卸车扫描");
        rightBtn.setText(ewbsListNo);
        adapter = new TextRowAdapter(rows);
        rvUnloadingScanInfo.setLayoutManager(new LinearLayoutManager(this));
        rvUnloadingScanInfo.setAdapter(adapter);
        // Until the check's callback sets false, userLimitOk keeps its initial true, so scans are
        // accepted meanwhile.
        checkUserLimit();
        // An empty result means nothing is stored under this key yet. The downloaded rows are
        // stored under ewbsListNo so later reads find them.
        if (PdaCarOperationDB.selectTask(ewbsListNo).isEmpty()) {
            // 调用方未保存任务明细时下载
            String taskIds = getIntent().getStringExtra("taskIds");
            // A non-empty taskIds extra means ewbsListNo holds a task number, so the query uses
            // the taskNo key. CenterNumberClearanceActivity, for example, passes the same number
            // in both extras.
            boolean byTask = taskIds != null && !taskIds.isEmpty();
            BackgroundRequest.post(this, "QUERY_UNLOAD_TASK", BackgroundRequest.param(byTask ? "taskNo" : "ewbsListNo", ewbsListNo,
                    "siteId", PrefTool.getString(this, "siteId", "")), root -> {
                UnloadTaskActivity.storeTask(ewbsListNo, root.getJSONObject("date"));
                models = PdaCarOperationDB.selectTask(ewbsListNo);
                refresh();
            });
        }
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
        if (requestCode == REQUEST_TEAM) {
            checkUserLimit();
        }
    }

    private void checkUserLimit() {
        // flag false with an empty message means the team is too small: scanning is blocked and
        // the team screen opens. flag false with a message only toasts that message and leaves
        // scanning allowed.
        CheckUserLimitUtils.getInstance().getPostUserLimit(null, "limitLevel", this, (flag, message) -> {
            if (!flag && message.isEmpty()) {
                userLimitOk = false;
                ToastUtil.showToastAndSuond(this, "装卸小组人数不足，请先维护装卸小组");
                startActivityForResult(new Intent(this, TeamManageMentActivity.class), REQUEST_TEAM);
            } else {
                userLimitOk = true;
                if (!flag) {
                    ToastUtil.showToastAndSuond(this, message);
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.iv_scan_button: {
                // Manual entry goes through the same scanCode path as a scanner broadcast.
                final EditText input = new EditText(this);
                new AlertDialog.Builder(this).setTitle("输入单号").setView(input)
                        .setPositiveButton("确定", (d, w) -> scanCode(input.getText().toString().trim()))
                        .setNegativeButton("取消", null).show();
                break;
            }
            case R.id.btn_tray_uploading:
                closeTray("1");
                break;
            case R.id.btn_cage_uploading:
                closeTray("2");
                break;
            case R.id.btn_unloading_query_miss_ewb_no:
                showMissing(this, models, "没有未扫描的运单");
                break;
            case R.id.btn_unload_data_check:
                dataCheck(this, ewbsListNo);
                break;
            case R.id.btn_cargo_team:
                startActivityForResult(new Intent(this, TeamManageMentActivity.class), REQUEST_TEAM);
                break;
            case R.id.btn_repeal_unloading_bill:
                RepealBillNumActivity.start(this, ewbsListNo, PdaCarOperationDB.UNLOADING);
                break;
            case R.id.btn_unloading_upload:
                uploadPending();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // BaseActivity delivers codes already trimmed and non-empty.
        scanCode(result);
    }

    private void scanCode(final String code) {
        // While blocked, scans are dropped, not queued.
        if (!userLimitOk) {
            ToastUtil.showToastAndSuond(this, "装卸小组人数不足，请先维护装卸小组");
            return;
        }
        // TP and LC prefixes open a tray or cage instead of being treated as pieces.
        if (code.startsWith("TP") || code.startsWith("LC")) {
            openTray(code);
            return;
        }
        // pieceOf returns null after its own toast for an invalid sub-bill, a piece already
        // scanned or a piece outside this task.
        final CarOperationModel model = pieceOf(this, code, models, ewbsListNo, PdaCarOperationDB.UNLOADING, "该件不属于本卸车任务");
        if (model == null) {
            return;
        }
        // 拦截件只提醒，照常卸车
        CheckHelpWorkUtils.getInstance().postCheckLan(code, this, (intercepted, msg) -> {
            if (intercepted) {
                model.setReturnFlag(1);
                ToastUtil.showToastAndSuond(this, msg);
            } else if (!msg.isEmpty()) {
                ToastUtil.showToastAndSuond(this, msg);
            }
            if (trayNo.isEmpty()) {
                save(code, model);
                return;
            }
            // With a tray or cage open, the backend must accept this piece for it first. A
            // rejection only toasts, and the piece stays unscanned.
            CheckCargoTrayUtils.getInstance().postCargoTray(trayNo, code, this, (flag, message) -> {
                if (flag) {
                    save(code, model);
                } else {
                    ToastUtil.showToastAndSuond(this, message);
                }
            });
        });
    }

    /** The task's waybill of a sub-bill not scanned yet (operationType), or null after a toast. */
    public static CarOperationModel pieceOf(BaseActivity activity, String code, List<CarOperationModel> models, String ewbsListNo,
                                            int operationType, String notFound) {
        // Codes rejected by RegexTool.isSonBill never reach the substring below.
        if (!RegexTool.isSonBill(code, activity)) {
            ToastUtil.showToastAndSuond(activity, "请扫描正确的子单");
            return null;
        }
        for (CarOperationModel model : models) {
            // The waybill number is the code without its last 8 characters: a 20-character code is
            // matched on its first 12. The first model with that number is used.
            if (code.substring(0, code.length() - 8).equals(model.getEwbNo())) {
                // Duplicates are refused per list, sub-bill and operation type as recorded in the
                // database.
                if (PdaCarOperationDB.isScanned(ewbsListNo, code, operationType)) {
                    ToastUtil.showToastAndSuond(activity, "该件已扫描");
                    return null;
                }
                return model;
            }
        }
        // Reached only when no model's waybill number matches.
        ToastUtil.showToastAndSuond(activity, notFound);
        return null;
    }

    /** Lists the waybills with pieces not scanned yet in a dialog; none: the text when there are none. */
    public static void showMissing(BaseActivity activity, List<CarOperationModel> models, String none) {
        StringBuilder miss = new StringBuilder();
        for (CarOperationModel model : models) {
            // A waybill is listed while scanNum is below piece. With piece 5 and scanNum 3, its
            // line reads 未扫2件.
            if (model.getScanNum() < model.getPiece()) {
                miss.append(model.getEwbNo()).append("  未扫").append(model.getPiece() - model.getScanNum()).append("件\n");
            }
        }
        // The trailing newline is trimmed off. An empty builder shows the none text instead.
        MyDialog.showDialogDiyMessage(miss.length() == 0 ? none : miss.toString().trim(), "我知道了", activity, 0);
    }

    private void save(final String code, final CarOperationModel model) {
        // weight and vol are this single piece's share of the waybill's main weight and volume,
        // from Weights.share with a count of 1, formatted as text.
        String weight = Weights.text(Weights.share(model.getMainWeight(), model.getPiece(), 1));
        String vol = Weights.text(Weights.share(model.getMainVol(), model.getPiece(), 1));
        String scanTime = DateUtil.getDateTime(new Date());
        // The row records the open trayNo ("" when none) and the intent extras as passed.
        // uploadStatus starts as "0".
        JSONObject row = BackgroundRequest.param("ewbsListNo", ewbsListNo, "ewbNo", model.getEwbNo(), "hewbNo", code,
                "operationType", String.valueOf(PdaCarOperationDB.UNLOADING), "siteId", PrefTool.getString(this, "siteId", ""),
                "carNo", model.getCarNo(), "trayNo", trayNo, "piece", "1", "weight", weight, "vol", vol, "scanTime", scanTime,
                "userId", PrefTool.getString(this, "user_id", ""), "deviceCode", PrefTool.getString(this, "manufacturer", ""),
                "areaName", getIntent().getStringExtra("areaName"), "noPaper", getIntent().getStringExtra("noPaper"),
                "taskIds", getIntent().getStringExtra("taskIds"), "uploadStatus", "0");
        // The row is written to the database before the upload is attempted.
        PdaCarOperationDB.insert("pdaRealTimeCarOperation", row);
        // The same piece, weight and volume passed to addScan are then applied by hand to the
        // in-memory model.
        PdaCarOperationDB.addScan(ewbsListNo, model.getEwbNo(), 1, Weights.num(weight), Weights.num(vol));
        model.setScanNum(model.getScanNum() + 1);
        // outWeight and outVol accumulate as text: 10.5 plus a share of 2.1 is stored as
        // Weights.text(12.6).
        model.setOutWeight(Weights.text(Weights.num(model.getOutWeight()) + Weights.num(weight)));
        model.setOutVol(Weights.text(Weights.num(model.getOutVol()) + Weights.num(vol)));
        saveTray(this, trayNo, trayType, code, ewbsListNo, scanTime);
        scanCount++;
        refresh();
        // Help is recorded only in the scan upload's callback, with the same weight text that the
        // row holds.
        BackgroundRequest.uploadScan(this, "UPLOAD_UNLOAD_SCAN", row, uploaded -> recordHelp(this, code, weight, model, ewbsListNo,
                PdaCarOperationDB.UNLOADING));
    }

    /** Puts the piece into the open tray or cage (pdaScanTrayData); none open: trayNo "". */
    public static void saveTray(BaseActivity activity, String trayNo, String trayType, String code, String ewbsListNo, String scanTime) {
        // With no tray or cage open, nothing is written.
        if (!trayNo.isEmpty()) {
            PdaCarOperationDB.insert("pdaScanTrayData", BackgroundRequest.param("trayNo", trayNo, "hewbNo", code, "ewbsListNo", ewbsListNo,
                    "siteId", PrefTool.getString(activity, "siteId", ""), "userId", PrefTool.getString(activity, "user_id", ""),
                    "deviceCode", PrefTool.getString(activity, "manufacturer", ""), "createdTime", scanTime, "scanTime", scanTime,
                    "uploadStatus", "0", "trayType", trayType));
        }
    }

    /** Records the team's help with the scanned piece in pdaHelpWorkData. */
    public static void recordHelp(final BaseActivity activity, final String code, final String weight, CarOperationModel model,
                           String ewbsListNo, int loadingType) {
        // Sends the code with the model's inConfirmTime and scanTime. A true flag stores the piece
        // with the returned message; a false flag toasts the message if there is one.
        CheckHelpWorkUtils.getInstance().postHelpWork(code, 0, loadingType, model.getInConfirmTime(), model.getScanTime(), ewbsListNo,
                activity, (flag, msg) -> {
                    if (flag) {
                        PdaCarOperationDB.insertHelpWork(code, weight, msg);
                    } else if (!msg.isEmpty()) {
                        ToastUtil.showToastAndSuond(activity, msg);
                    }
                });
    }

    private void openTray(final String code) {
        // Only one tray or cage may be open at a time. Another code is refused until the open one
        // is closed.
        if (!trayNo.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请先完成当前托盘/笼车：" + trayNo);
            return;
        }
        // The check is called with an empty tray and the scanned code. Only a true flag makes that
        // code the open tray.
        CheckCargoTrayUtils.getInstance().postCargoTray("", code, this, (flag, message) -> {
            if (flag) {
                trayNo = code;
                // LC codes become type "2" (cage); the other codes reaching here start with TP and
                // become "1" (tray).
                trayType = code.startsWith("LC") ? "2" : "1";
                ToastUtil.showToast(this, ("2".equals(trayType) ? "笼车" : "托盘") + "已开始，请扫描货物");
                refresh();
            } else {
                ToastUtil.showToastAndSuond(this, message);
            }
        });
    }

    private void closeTray(String type) {
        final String name = "2".equals(type) ? "笼车" : "托盘";
        // The button must match the open type: the cage button refuses while a tray is open, and
        // the tray button refuses while a cage is open.
        if (trayNo.isEmpty() || !type.equals(trayType)) {
            ToastUtil.showToastAndSuond(this, "没有进行中的" + name);
            return;
        }
        JSONArray hewbNos = new JSONArray();
        // The piece list comes from this list's pdaScanTrayData rows for the tray, as written by
        // saveTray.
        for (JSONObject piece : PdaCarOperationDB.selectTray(ewbsListNo, trayNo)) {
            hewbNos.put(piece.optString("hewbNo"));
        }
        BackgroundRequest.post(this, "UPLOAD_TRAY_SCAN", BackgroundRequest.param("trayNo", trayNo, "trayType", trayType, "ewbsListNo", ewbsListNo,
                "siteId", PrefTool.getString(this, "siteId", ""), "userId", PrefTool.getString(this, "user_id", ""),
                "hewbNos", hewbNos), root -> {
            // The tray is marked uploaded and closed only in the response callback. If that
            // callback never runs, the tray stays open for another try.
            PdaCarOperationDB.setTrayUploaded(ewbsListNo, trayNo);
            trayNo = "";
            trayType = "";
            ToastUtil.showToast(this, name + "上传成功");
            refresh();
        });
    }

    /** Sends the scans not yet uploaded, then finishes the task. */
    private void uploadPending() {
        // FINISH_UNLOAD_TASK is posted only from the callback given to uploadPending, so it
        // follows the pending scans' upload.
        BackgroundRequest.uploadPending(this, "UPLOAD_UNLOAD_SCAN", PdaCarOperationDB.selectScans(ewbsListNo, PdaCarOperationDB.UNLOADING), () ->
                BackgroundRequest.post(this, "FINISH_UNLOAD_TASK", BackgroundRequest.param("ewbsListNo", ewbsListNo,
                        "siteId", PrefTool.getString(this, "siteId", ""), "userId", PrefTool.getString(this, "user_id", "")), root -> {
                    ToastUtil.showToast(this, "卸车任务已完成");
                    finish();
                }));
    }

    /** The backend's check of an unloading task (QUERY_UNLOAD_DATA_CHECK), shown in a dialog. */
    static void dataCheck(final BaseActivity activity, String ewbsListNo) {
        // Shows expected, unloaded and missing counts from the response. getString throws if any
        // of these keys is absent.
        BackgroundRequest.post(activity, "QUERY_UNLOAD_DATA_CHECK", BackgroundRequest.param("ewbsListNo", ewbsListNo,
                "siteId", PrefTool.getString(activity, "siteId", "")), root -> {
            JSONObject date = root.getJSONObject("date");
            MyDialog.showDialogDiyMessage("应卸：" + date.getString("ewbNum") + "票 " + date.getString("piece") + "件\n"
                    + "已卸：" + date.getString("scanEwbNum") + "票 " + date.getString("scanPiece") + "件\n"
                    + "少货：" + date.getString("missPiece") + "件", "我知道了", activity, 0);
        });
    }

    private void refresh() {
        // Totals are rebuilt from models on every call; nothing is kept between calls.
        int piece = 0;
        int scanPiece = 0;
        int scanEwb = 0;
        double calcWeight = 0;
        double vol = 0;
        double outWeight = 0;
        double outVol = 0;
        // LinkedHashSet drops repeated site names and keeps the order first seen for the joined
        // label.
        Set<String> sites = new LinkedHashSet<>();
        rows.clear();
        for (CarOperationModel model : models) {
            piece += model.getPiece();
            scanPiece += model.getScanNum();
            // A waybill counts as scanned once at least one of its pieces is.
            scanEwb += model.getScanNum() > 0 ? 1 : 0;
            calcWeight += Weights.num(model.getCalcWeight());
            vol += Weights.num(model.getMainVol());
            outWeight += Weights.num(model.getOutWeight());
            outVol += Weights.num(model.getOutVol());
            if (model.getSendSiteName() != null) {
                sites.add(model.getSendSiteName());
            }
            rows.add(model.getEwbNo() + "  " + model.getScanNum() + "/" + model.getPiece() + "件"
                    + (model.getReturnFlag() != null && model.getReturnFlag() == 1 ? "  拦截" : ""));
        }
        adapter.notifyDataSetChanged();
        tvTitleOutStockPiece.setText(String.valueOf(piece));
        // Difference is expected pieces minus scanned pieces: 30 and 27 show 3.
        tvTitleDifferenceNum.setText(String.valueOf(piece - scanPiece));
        tvUnloadSiteName.setText(TextUtils.join("、", sites));
        tvCalcWeightVol.setText(Weights.text(calcWeight) + "/" + Weights.text(vol));
        tvActWeightVol.setText(Weights.text(outWeight) + "/" + Weights.text(outVol));
        tvRtNumAndSize.setText(models.size() + "/" + piece);
        tvScanRtNumAndSize.setText(scanEwb + "/" + scanPiece);
        tvScanTrayNumText.setText(trayNo.isEmpty() ? "托盘/笼车" : ("2".equals(trayType) ? "笼车 " : "托盘 ") + trayNo);
        // The open tray's piece count is read from the database on each refresh; it shows 0 when
        // none is open.
        tvScanTrayNum.setText(String.valueOf(trayNo.isEmpty() ? 0 : PdaCarOperationDB.selectTray(ewbsListNo, trayNo).size()));
        // Counts this list's uploaded trays and cages in the database.
        tvScanTrayNumAndSize.setText(String.valueOf(PdaCarOperationDB.countUploadedTrays(ewbsListNo)));
        tvReceiptNum.setText(String.valueOf(scanCount));
    }
}
