/*
 * Signs outsourced workers in for a chosen outsourcing company. Companies come from
 * QUERY_OUTSOURCING_COMPANY and are picked in a bottom dialog. Each scanned code is matched by ID
 * number or badge number against that company's employees array and added to the list already
 * ticked. Tapping selects a row and a button toggles its tick. Confirming posts all ticked workers
 * in one signType 1 UPLOAD_EMPLOYEE_SIGN request; on success each is written to pdaOutsourcingData
 * and removed from the list. signParam is shared with the sign-out screen.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.contre.dialog.BottomDialog;
import com.example.zto.zto56pdaunity.contre.model.OutsourcingWorker;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PhotoScan;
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
 * 外包人员签到：选择外包公司，扫描（或拍照识别）工牌或身份证加入名单，勾选后签到
 * （UPLOAD_EMPLOYEE_SIGN，signType 1），签到记录存入 pdaOutsourcingData。
 */
public class StartSignActivity extends BaseActivity {
    TextView titleText;
    ImageView rightBtn;
    Button btnCompanyName;
    LinearLayout llCatalogueInfo;
    FrameLayout flPhotoScan;
    ImageView lvPhotoScanBlack;
    ImageView lvPhotoScanOk;
    ImageView lvPhotoScanFlicKer;
    LinearLayout surfaceLayout;
    RecyclerView rvUserItem;
    Button btnUserIsOk;

    /**
     * Companies from the last query. The dialog adapter shows this list directly.
     */
    private final List<JSONObject> companies = new ArrayList<>();
    /**
     * The chosen company, null until one is picked. Scans are refused while it is null, and its
     * employees array is the lookup source.
     */
    private JSONObject company;
    private final List<OutsourcingWorker> workers = new ArrayList<>();
    /**
     * The position tapped last, or -1 for none. It only highlights a row and aims the toggle
     * button; it is not the tick.
     */
    private int selectedPosition = -1;
    private BaseQuickAdapter<OutsourcingWorker, BaseViewHolder> workerAdapter;
    private PhotoScan photoScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_sign);
        ButterKnife.bind(this);
        titleText.setText("外包签到");
        photoScan = new PhotoScan(this, "条码", llCatalogueInfo, flPhotoScan, surfaceLayout);
        workerAdapter = new BaseQuickAdapter<OutsourcingWorker, BaseViewHolder>(R.layout.item_sign_worker, workers) {
            @Override
            protected void convert(BaseViewHolder helper, OutsourcingWorker item) {
                // The highlight comes from getAdapterPosition, so each tap calls
                // notifyDataSetChanged to repaint both the old and the new selected row.
                helper.setText(R.id.tv_worker_name, item.getEmployeeName())
                        .setText(R.id.tv_worker_info, item.getIdNumber())
                        .setChecked(R.id.cb_worker_choose, item.getChoose())
                        .setBackgroundColor(R.id.ll_worker_row,
                                helper.getAdapterPosition() == selectedPosition ? 0xFFBBDEFB : 0xFFFFFFFF);
            }
        };
        workerAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            workerAdapter.notifyDataSetChanged();
        });
        rvUserItem.setLayoutManager(new LinearLayoutManager(this));
        rvUserItem.setAdapter(workerAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.right_title_button:
                photoScan.open();
                break;
            case R.id.lv_photo_scan_black:
            case R.id.lv_photo_scan_ok:
            case R.id.lv_photo_scan_flicker:
                photoScan.onClick(view);
                break;
            case R.id.btn_company_name:
                postQueryCompany();
                break;
            case R.id.btn_user_is_set:
                // Guards both the no-selection value -1 and a position beyond the list.
                if (selectedPosition < 0 || selectedPosition >= workers.size()) {
                    ToastUtil.showToastAndSuond(this, "请先选择人员");
                    return;
                }
                OutsourcingWorker worker = workers.get(selectedPosition);
                worker.setChoose(!worker.getChoose());
                workerAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_user_is_ok:
                postSignIn();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // Scans are refused until a company is chosen, because the employees to match come from
        // it.
        if (company == null) {
            ToastUtil.showToastAndSuond(this, "请先选择外包公司");
            return;
        }
        // Matching ignores case and accepts either the ID number or the badge number. For example,
        // scanning a worker's badge after the same worker was added by ID number is still caught
        // as a duplicate.
        for (OutsourcingWorker worker : workers) {
            if (result.equalsIgnoreCase(worker.getIdNumber()) || result.equalsIgnoreCase(worker.getBadgeNo())) {
                ToastUtil.showToastAndSuond(this, "该人员已添加");
                return;
            }
        }
        JSONArray employees = company.optJSONArray("employees");
        // A missing employees array is treated as empty, which leads to the not-in-list toast.
        for (int i = 0; employees != null && i < employees.length(); i++) {
            // Employees are parsed one by one on every scan until the first match. The matched
            // worker is added already ticked.
            OutsourcingWorker worker = new Gson().fromJson(employees.optJSONObject(i).toString(), OutsourcingWorker.class);
            if (result.equalsIgnoreCase(worker.getIdNumber()) || result.equalsIgnoreCase(worker.getBadgeNo())) {
                worker.setChoose(true);
                workers.add(worker);
                workerAdapter.notifyDataSetChanged();
                return;
            }
        }
        ToastUtil.showToastAndSuond(this, "该人员不在所选外包公司名单中");
    }

    @Override
    protected void onPause() {
        photoScan.close();
        super.onPause();
    }

    private void postQueryCompany() {
        BackgroundRequest.post(this, "QUERY_OUTSOURCING_COMPANY", BackgroundRequest.param("siteId",
                PrefTool.getString(this, "siteId", "")), dataRoot -> {
            // The reply array under date replaces the previous list, so the dialog shows the
            // latest query.
            JSONArray date = dataRoot.getJSONArray("date");
            companies.clear();
            for (int i = 0; i < date.length(); i++) {
                companies.add(date.getJSONObject(i));
            }
            // An empty reply stops before the dialog and leaves any earlier chosen company in
            // place.
            if (companies.isEmpty()) {
                ToastUtil.showToastAndSuond(this, "本场地没有外包公司");
                return;
            }
            showCompanyDialog();
        });
    }

    private void showCompanyDialog() {
        View view = getLayoutInflater().inflate(R.layout.service_info_dialog, null);
        RecyclerView recycle = view.findViewById(R.id.rv_info);
        ((TextView) view.findViewById(R.id.tv_title)).setText("选择外包公司");
        final BottomDialog dialog = new BottomDialog(this, 0, 0, view, R.style.DialogTheme);
        BaseQuickAdapter<JSONObject, BaseViewHolder> adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_service_info, companies) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_info, item.optString("outsourcName"))
                        .setVisible(R.id.iv_select, item == company);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            // Because identity is compared, after a new query even picking the same company counts
            // as a change and clears the listed workers.
            if (company != companies.get(position)) {
                // the workers listed belong to the company chosen before
                workers.clear();
                selectedPosition = -1;
                workerAdapter.notifyDataSetChanged();
            }
            company = companies.get(position);
            btnCompanyName.setText(company.optString("outsourcName"));
            dialog.dismiss();
        });
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        view.findViewById(R.id.dismiss).setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(true);
        dialog.show();
    }

    /** The UPLOAD_EMPLOYEE_SIGN param: signType 1 sign in, 2 sign out. */
    static JSONObject signParam(BaseActivity activity, int signType, String clockTime, JSONArray employeeList) {
        return BackgroundRequest.param("signType", signType, "siteId", PrefTool.getString(activity, "siteId", ""),
                "userId", PrefTool.getString(activity, "user_id", ""), "clockTime", clockTime, "employeeList", employeeList);
    }

    private void postSignIn() {
        // Only ticked workers are sent. Unticked ones stay in the list.
        final List<OutsourcingWorker> chosen = new ArrayList<>();
        for (OutsourcingWorker worker : workers) {
            if (worker.getChoose()) {
                chosen.add(worker);
            }
        }
        if (chosen.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请勾选要签到的人员");
            return;
        }
        // One clockTime is used for the request and for every stored row, so they match.
        final String clockTime = DateUtil.getDateTime(new Date());
        JSONObject root;
        // company.getString throws when a field is missing. That case and any JSON error end in a
        // log entry and a toast, with no request sent.
        try {
            JSONArray employeeList = new JSONArray();
            for (OutsourcingWorker worker : chosen) {
                employeeList.put(new JSONObject().put("idNumber", worker.getIdNumber()).put("employeeName", worker.getEmployeeName()));
            }
            root = signParam(this, 1, clockTime, employeeList);
            // company is non-null here, because workers can only be added after a company is
            // chosen and it is never reset to null.
            root.put("outsourcId", company.getString("outsourcId"));
            root.put("outsourcName", company.getString("outsourcName"));
        } catch (Exception e) {
            Log.e("StartSignActivity.postSignIn" + e);
            ToastUtil.showToastAndSuond(this, "UPLOAD_EMPLOYEE_SIGN参数异常,请联系管理员");
            return;
        }
        BackgroundRequest.post(this, "UPLOAD_EMPLOYEE_SIGN", root, dataRoot -> {
            for (OutsourcingWorker worker : chosen) {
                // Rows are stored only in the success callback, one per worker, with the company
                // recorded alongside.
                PDAApplication.database.execSQL("insert into pdaOutsourcingData(siteId,employeeName,idNumber,userId,siteCode,"
                                + "clockTime,outsourcId,outsourcName) values(?,?,?,?,?,?,?,?)",
                        new Object[]{PrefTool.getString(this, "siteId", ""), worker.getEmployeeName(), worker.getIdNumber(),
                                PrefTool.getString(this, "user_id", ""), PrefTool.getString(this, "siteCode", ""), clockTime,
                                company.getString("outsourcId"), company.getString("outsourcName")});
            }
            // Removing the chosen workers shifts positions, so the selection is reset to -1.
            workers.removeAll(chosen);
            selectedPosition = -1;
            workerAdapter.notifyDataSetChanged();
            ToastUtil.showToast(this, "签到成功" + chosen.size() + "人");
        });
    }
}
