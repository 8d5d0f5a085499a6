/*
 * Records unloading errors. Each scanned sub-bill number passes isNewPiece, is written to
 * pdaMoveErrorData as an unloading error, and is queued in pdaNetWorkData as an
 * UPLOAD_BASIC_ERROR_SCAN request. loadRows then rebuilds the list from the database. The list
 * holds today's records of the current site, and the right title shows their count. isNewPiece is
 * a package-visible static method that takes the activity and the rows as arguments.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 错误扫描：扫描的每一件记为装卸错误（pdaMoveErrorData），并放入 pdaNetWorkData 等待上传
 * （UPLOAD_BASIC_ERROR_SCAN）；列出当天本场地的记录，右上角是件数。
 */
public class ErrorScanActivity extends BaseActivity {
    /** errorLoadingType of an unloading error. */
    private static final String ERROR_UNLOADING = "2";

    TextView titleText;
    TextView rightBtn;
    RecyclerView rvErrorScanDate;

    /**
     * Each row is {hewbNo, scanTime}. isNewPiece compares row[0] with the scan, so the number must
     * stay first.
     */
    private final List<String[]> rows = new ArrayList<>();
    private BaseQuickAdapter<String[], BaseViewHolder> rowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_scan);
        ButterKnife.bind(this);
        titleText.setText("错误扫描");
        rowAdapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_error_scan, rows) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                helper.setText(R.id.tv_error_bill, item[0]).setText(R.id.tv_error_info, item[1]);
            }
        };
        rvErrorScanDate.setLayoutManager(new LinearLayoutManager(this));
        rvErrorScanDate.setAdapter(rowAdapter);
        // Loading in onCreate shows records already stored today, so a piece scanned before the
        // screen was reopened still counts as a duplicate.
        loadRows();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // Duplicates are judged only against the loaded rows, that is, today's records of this
        // site. A piece recorded on an earlier day can be recorded again.
        if (!isNewPiece(this, result, rows)) {
            return;
        }
        String siteId = PrefTool.getString(this, "siteId", "");
        String userId = PrefTool.getString(this, "user_id", "");
        String scanTime = DateUtil.getDateTime(new Date());
        String param;
        // The upload param is built first. If building it fails, nothing is written to either
        // table, so the two inserts below are always made together.
        try {
            JSONObject error = new JSONObject();
            error.put("hewbNo", result);
            error.put("errorLoadingType", ERROR_UNLOADING);
            error.put("scanTime", scanTime);
            JSONObject root = new JSONObject();
            root.put("siteId", siteId);
            root.put("userId", userId);
            root.put("errorList", new JSONArray().put(error));
            param = root.toString();
        } catch (Exception e) {
            Log.e("ErrorScanActivity.onScan" + e);
            return;
        }
        // The empty ewbsListNo and nextSiteId and the uploadStatus '0' are stored literally.
        // errorMsg is fixed to the unloading-error text, and errorLoadingType matches the one in
        // the upload param.
        PDAApplication.database.execSQL("insert into pdaMoveErrorData(hewbNo,ewbsListNo,siteId,nextSiteId,errorMsg,scanTime,"
                        + "userId,uploadStatus,errorLoadingType) values(?,'',?,'',?,?,?,'0',?)",
                new Object[]{result, siteId, "卸车错误", scanTime, userId, ERROR_UNLOADING});
        // UploadStatus 0 leaves the request in pdaNetWorkData to be sent later. Nothing is posted
        // from this screen.
        PDAApplication.database.execSQL("insert into pdaNetWorkData(ServiceCode,Param,CreatedTime,UploadStatus) values(?,?,?,0)",
                new Object[]{"UPLOAD_BASIC_ERROR_SCAN", param, scanTime});
        ToastUtil.showToast(this, "错误扫描已记录");
        // Reloading, rather than adding one row, puts the new record on top through the Id order
        // and refreshes the count.
        loadRows();
    }

    /** false after a toast when result is no sub-bill or is listed already (a row's first item: the number). */
    static boolean isNewPiece(BaseActivity activity, String result, List<String[]> rows) {
        // Format is checked before duplicates, so an invalid code gets the sub-bill toast and
        // sound, never the duplicate one.
        if (!RegexTool.isSonBill(result, activity)) {
            ToastUtil.showToastAndSuond(activity, "请扫描子单号");
            return false;
        }
        for (String[] row : rows) {
            // The comparison is exact and case-sensitive.
            if (row[0].equals(result)) {
                ToastUtil.showToastAndSuond(activity, "该件已扫描");
                return false;
            }
        }
        return true;
    }

    /** Today's rows of this site, newest first. */
    private void loadRows() {
        rows.clear();
        // The first ten characters of the getDateTime text are taken as the day. Appending '%'
        // makes the LIKE match every scanTime stored with that same leading text.
        String today = DateUtil.getDateTime(new Date()).substring(0, 10);
        // try-with-resources closes the cursor even if reading throws. Ordering by Id desc puts
        // the newest first.
        try (Cursor cursor = PDAApplication.database.rawQuery("select hewbNo,scanTime from pdaMoveErrorData where siteId=? "
                + "and scanTime like ? order by Id desc", new String[]{PrefTool.getString(this, "siteId", ""), today + "%"})) {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        rowAdapter.notifyDataSetChanged();
        // The count is the number of rows loaded, that is, today's records for this site.
        rightBtn.setText(rows.size() + "件");
    }
}
