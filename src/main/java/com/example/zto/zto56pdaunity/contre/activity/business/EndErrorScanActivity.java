/*
 * Records end-of-line error scans for the current site in pdaBasicErrorData and uploads them. Each
 * accepted scan is stored with the site's first matching pipeline from pdaBasicData and
 * updateStatus '0'. Upload sends every row for the site not yet marked '1' and, on success, sets
 * those numbers to '1'. The right title button deletes rows already marked '1'. After every change
 * the list is reloaded from the database, newest first.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 末端错误扫描：扫描的每一件记为流水线末端错误（pdaBasicErrorData，流水线取自基础数据
 * pdaBasicData）；上传（UPLOAD_BASIC_ERROR_SCAN）未上传的记录；右上角清除已上传的记录。
 */
public class EndErrorScanActivity extends BaseActivity {
    TextView titleText;
    TextView rightBtn;
    RecyclerView rvErrorScanDate;
    Button btnTrayUploading;

    /**
     * Each entry holds hewbNo, pipelineSn, scanTime and updateStatus, in the column order of
     * loadRows' query; convert reads them by those indexes.
     */
    private final List<String[]> rows = new ArrayList<>();
    private BaseQuickAdapter<String[], BaseViewHolder> rowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_error_scan);
        ButterKnife.bind(this);
        titleText.setText("末端错误扫描");
        rightBtn.setText("清除已上传");
        rowAdapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_error_scan, rows) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                // The status text is "已上传" only when updateStatus is exactly "1"; any other value
                // shows as not uploaded.
                helper.setText(R.id.tv_error_bill, item[0])
                        .setText(R.id.tv_error_info, item[1] + "  " + item[2] + "  " + ("1".equals(item[3]) ? "已上传" : "未上传"));
            }
        };
        rvErrorScanDate.setLayoutManager(new LinearLayoutManager(this));
        rvErrorScanDate.setAdapter(rowAdapter);
        loadRows();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.right_title_button:
                // Only uploaded rows of this site are deleted; rows still waiting to upload
                // remain.
                PDAApplication.database.execSQL("delete from pdaBasicErrorData where siteId=? and updateStatus='1'",
                        new Object[]{PrefTool.getString(this, "siteId", "")});
                loadRows();
                break;
            case R.id.btn_tray_uploading:
                postUploadErrors();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // ErrorScanActivity.isNewPiece decides from the scan and the current rows whether to
        // record it; when it returns false nothing is written.
        if (!ErrorScanActivity.isNewPiece(this, result, rows)) {
            return;
        }
        String siteId = PrefTool.getString(this, "siteId", "");
        String basicSn = PrefTool.getString(this, "employee_basic_num", "");
        String pipelineCode;
        String pipelineSn;
        // With an empty employee_basic_num the condition ?='' holds, so the first pipeline of the
        // site by Id is used. With a value, only a pipeline whose PipelineSn equals it matches. If
        // nothing matches, the scan is dropped with a prompt to download base data.
        try (Cursor cursor = PDAApplication.database.rawQuery("select PipelineCode,PipelineSn from pdaBasicData where SiteId=? "
                + "and (?='' or PipelineSn=?) order by Id", new String[]{siteId, basicSn, basicSn})) {
            if (!cursor.moveToFirst()) {
                ToastUtil.showToastAndSuond(this, "没有本场地的流水线，请先下载基础数据");
                return;
            }
            pipelineCode = cursor.getString(0);
            pipelineSn = cursor.getString(1);
        }
        String scanTime = DateUtil.getDateTime(new Date());
        // New rows start with updateStatus '0', so the next upload picks them up; scanSoure takes
        // the pda_data_type preference.
        PDAApplication.database.execSQL("insert into pdaBasicErrorData(pipelineCode,pipelineSn,siteId,hewbNo,scanTime,createdBy,"
                        + "scanSoure,updateStatus) values(?,?,?,?,?,?,?,'0')",
                new Object[]{pipelineCode, pipelineSn, siteId, result, scanTime, PrefTool.getString(this, "user_id", ""),
                        PrefTool.getString(this, "pda_data_type", "")});
        loadRows();
    }

    private void loadRows() {
        rows.clear();
        // Ordered by Id descending, so the latest scan is at the top of the list.
        try (Cursor cursor = PDAApplication.database.rawQuery("select hewbNo,pipelineSn,scanTime,updateStatus from pdaBasicErrorData "
                + "where siteId=? order by Id desc", new String[]{PrefTool.getString(this, "siteId", "")})) {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)});
            }
        }
        rowAdapter.notifyDataSetChanged();
    }

    /**
     * The rows to send are collected before anything is checked. The empty check comes after the
     * try, so no request is made when nothing is pending.
     */
    private void postUploadErrors() {
        final List<String> hewbNos = new ArrayList<>();
        JSONObject root = new JSONObject();
        try {
            JSONArray errorList = new JSONArray();
            // The filter updateStatus!='1' selects the not-yet-uploaded rows. hewbNos keeps the
            // same numbers so the success callback knows which rows to mark.
            try (Cursor cursor = PDAApplication.database.rawQuery("select hewbNo,pipelineCode,pipelineSn,scanTime from pdaBasicErrorData "
                    + "where siteId=? and updateStatus!='1'", new String[]{PrefTool.getString(this, "siteId", "")})) {
                while (cursor.moveToNext()) {
                    hewbNos.add(cursor.getString(0));
                    errorList.put(new JSONObject().put("hewbNo", cursor.getString(0)).put("pipelineCode", cursor.getString(1))
                            .put("pipelineSn", cursor.getString(2)).put("scanTime", cursor.getString(3)));
                }
            }
            root.put("siteId", PrefTool.getString(this, "siteId", ""));
            root.put("userId", PrefTool.getString(this, "user_id", ""));
            root.put("errorList", errorList);
        } catch (Exception e) {
            Log.e("EndErrorScanActivity.postUploadErrors" + e);
            ToastUtil.showToastAndSuond(this, "UPLOAD_BASIC_ERROR_SCAN参数异常,请联系管理员");
            return;
        }
        if (hewbNos.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "没有需要上传的数据");
            return;
        }
        // Every row in the batch gets the same updateTime. Marking is by siteId and hewbNo, so
        // every row of the site with one of those numbers is set to '1'.
        BackgroundRequest.post(this, "UPLOAD_BASIC_ERROR_SCAN", root, dataRoot -> {
            String updateTime = DateUtil.getDateTime(new Date());
            for (String hewbNo : hewbNos) {
                PDAApplication.database.execSQL("update pdaBasicErrorData set updateStatus='1',updateTime=? where siteId=? and hewbNo=?",
                        new Object[]{updateTime, PrefTool.getString(this, "siteId", ""), hewbNo});
            }
            loadRows();
            ToastUtil.showToast(this, "上传成功" + hewbNos.size() + "件");
        });
    }
}
