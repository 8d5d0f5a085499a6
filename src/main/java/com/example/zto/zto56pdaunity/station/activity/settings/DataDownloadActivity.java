/*
 * Downloads the kinds of base data whose boxes are ticked. The seven kinds are described by
 * parallel arrays indexed by kind, so CODES, NAMES, TABLES, PREFS, ROWS and boxes must stay in the
 * same order. Pressing download collects the ticked indices and calls download, which requests one
 * kind, stores it, then calls itself for the next and closes the progress dialog after the last. A
 * kind that fails is reported and skipped. Kinds kept in a table have their rows replaced inside a
 * transaction, and the others are stored as a JSON string in a pref.
 */
package com.example.zto.zto56pdaunity.station.activity.settings;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * Downloads the ticked kinds of base data, one after the other, each replacing its local rows.
 */
public class DataDownloadActivity extends BaseActivity {
    /**
     * Request code sent for each kind; index i here is kind i in every other array.
     */
    private static final String[] CODES = {"SITE_LIST", "EMPLOYEE_LIST", "PROBLEM_TYPE_LIST", "STAY_TYPE_LIST",
            "TRANSPORT_TYPE_LIST", "SLIP_TYPE_LIST", "BASIC_DATA_LIST"};
    private static final String[] NAMES = {"网点", "人员", "问题件类型", "留仓类型", "运输方式", "签收异常类型", "流水线"};
    /** The table, its columns and the reply's keys of each kind kept in a table; null for a kind kept as a pref. */
    private static final String[][] TABLES = {
            {"pdaSite", "SiteId,SiteName,SiteCode,SiteTypeId,provinceAreaId,provinceId",
                    "siteId,siteName,siteCode,siteTypeId,provinceAreaId,provinceId"},
            {"pdaEmployee", "EmployeeId,EmployeeNo,EmployeeName,SiteId,JobName,moveStatus,phoneSms,operationType,companyId",
                    "employeeId,employeeNo,employeeName,siteId,jobName,moveStatus,phoneSms,operationType,companyId"},
            {"pdaProblem", "ProblemTypeId,ProblemTypeName,IsUploadAnnex,ProblemTypeBelong",
                    "problemTypeId,problemTypeName,isUploadAnnex,problemTypeBelong"},
            null, null, null,
            {"pdaBasicData", "PipelineCode,PipelineSn,SiteId,UpdateTime", "pipelineCode,pipelineSn,siteId,updateTime"}};
    /**
     * Pref key for each kind whose TABLES entry is null; exactly those three kinds have a key
     * here.
     */
    private static final String[] PREFS = {null, null, null, "stay_type_list", "transport_type_list", "slip_type_list", null};
    /**
     * Clickable row of each kind, matched to its box by position in the default branch of onClick.
     */
    private static final int[] ROWS = {R.id.ll_cb_site, R.id.ll_cb_employee, R.id.ll_cb_problem, R.id.ll_cb_staytype,
            R.id.ll_cb_transport, R.id.ll_cb_sliptype, R.id.ll_cb_basic};

    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    CheckBox cbSite;
    CheckBox cbEmployee;
    CheckBox cbProblem;
    CheckBox cbStayType;
    CheckBox cbTransport;
    CheckBox cbSlipType;
    CheckBox cbBasic;
    CheckBox cbIsAll;
    Button btnDataDownload;

    private CheckBox[] boxes;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_download);
        ButterKnife.bind(this);
        titleText.setText("数据下载");
        rightBtn.setVisibility(View.GONE);
        // Built after bind so it holds the bound views, in kind order.
        boxes = new CheckBox[]{cbSite, cbEmployee, cbProblem, cbStayType, cbTransport, cbSlipType, cbBasic};
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.cb_is_all:
                for (CheckBox box : boxes) {
                    // Copies the state of "all" to every box, so it unticks as well as ticks, e.g.
                    // unticking "all" clears all seven.
                    box.setChecked(cbIsAll.isChecked());
                }
                break;
            case R.id.btn_data_download:
                List<Integer> kinds = new ArrayList<>();
                for (int i = 0; i < boxes.length; i++) {
                    if (boxes[i].isChecked()) {
                        kinds.add(i);
                    }
                }
                if (kinds.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请选择要下载的数据");
                    return;
                }
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("数据下载中...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The dialog cannot be cancelled, so it stays up until download has gone through
                // every chosen kind.
                download(kinds, 0);
                break;
            default:
                // a row toggles its box; every box keeps "all" in step
                for (int i = 0; i < ROWS.length; i++) {
                    if (view.getId() == ROWS[i]) {
                        boxes[i].toggle();
                    }
                }
                boolean all = true;
                for (CheckBox box : boxes) {
                    // "all" ends up ticked only when every one of the seven boxes is ticked.
                    all &= box.isChecked();
                }
                cbIsAll.setChecked(all);
                break;
        }
    }

    private void download(final List<Integer> kinds, final int index) {
        // Reaching the end of the list is the only point where the dialog is dismissed.
        if (index == kinds.size()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }
        final int kind = kinds.get(index);
        // SLIP_TYPE_LIST is requested with a fixed slipType parameter; every other kind is
        // filtered by the saved siteId, or "" if none is saved.
        JSONObject root = CODES[kind].equals("SLIP_TYPE_LIST") ? BackgroundRequest.param("slipType", "slipType")
                : BackgroundRequest.param("siteId", PrefTool.getString(this, "siteId", ""));
        BackgroundRequest.post(this, CODES[kind], root, jo -> {
            JSONArray date = jo.getJSONArray("date");
            if (TABLES[kind] == null) {
                PrefTool.setString(this, PREFS[kind], date.toString());
            } else {
                replaceRows(TABLES[kind], date);
            }
            ToastUtil.showToast(this, NAMES[kind] + "下载成功，共" + date.length() + "条");
            // The next kind starts only after this reply, so requests run one at a time in kind
            // order.
            download(kinds, index + 1);
        }, (message, e) -> {
            ToastUtil.showToastAndSuond(this, NAMES[kind] + (e == null ? "下载失败：" + message : "下载失败" + e.toString()));
            // Moves on after a failure too, so one failing kind does not stop the rest.
            download(kinds, index + 1);
        });
    }

    /** Replaces the table's rows by the downloaded ones, in one transaction. */
    private static void replaceRows(String[] table, JSONArray date) throws Exception {
        // Reply keys and column names are paired by position, e.g. siteId fills SiteId.
        String[] keys = table[2].split(",");
        // Builds one placeholder per key: for the six pdaSite keys, five copies of ",?" follow the
        // first "?", giving values(?,?,?,?,?,?).
        String sql = "insert into " + table[0] + "(" + table[1] + ") values(?" + new String(new char[keys.length - 1]).replace("\0", ",?") + ")";
        SQLiteDatabase db = PDAApplication.database;
        db.beginTransaction();
        try {
            // Because the delete and the inserts share one transaction, the old rows come back if
            // any insert throws before setTransactionSuccessful.
            db.execSQL("delete from " + table[0]);
            for (int i = 0; i < date.length(); i++) {
                JSONObject row = date.getJSONObject(i);
                Object[] values = new Object[keys.length];
                for (int k = 0; k < keys.length; k++) {
                    // Every value is bound as a string through optString, so a missing key is
                    // stored as "" rather than null.
                    values[k] = row.optString(keys[k]);
                }
                db.execSQL(sql, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
