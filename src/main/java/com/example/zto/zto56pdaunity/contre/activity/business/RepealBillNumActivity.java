/*
 * Repeals single scanned pieces of one task. repeal finds the piece among the local scans of the
 * handover list and loading type, then posts REPEAL_CAR_OPERATION_HEWB. On success it deletes the
 * scan and subtracts its piece, weight and volume from the totals. The task and type come from the
 * intent extras that start sets.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.tool.Weights;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * 撤销扫描: repeals a scanned piece of a loading or unloading task (extras ewbsListNo and
 * loadingType, 1 loading, 2 unloading).
 */
public class RepealBillNumActivity extends RepealBaseActivity {
    ListView lvInfoList;
    Button btnQueryMissEwbNo;

    private String ewbsListNo;
    private int loadingType;
    private ArrayAdapter<String> adapter;

    /** Opens the repeal of a task's scans (loadingType 1 loading, 2 unloading). */
    public static void start(BaseActivity activity, String ewbsListNo, int loadingType) {
        activity.startActivity(new Intent(activity, RepealBillNumActivity.class).putExtra("ewbsListNo", ewbsListNo)
                .putExtra("loadingType", loadingType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeal_bill_num);
        ButterKnife.bind(this);
        ewbsListNo = getIntent().getStringExtra("ewbsListNo");
        // Without the extra, the screen works on unloading scans.
        loadingType = getIntent().getIntExtra("loadingType", PdaCarOperationDB.UNLOADING);
        // Any value other than LOADING gets the unloading title.
        titleText.setText(loadingType == PdaCarOperationDB.LOADING ? "装车撤销" : "卸车撤销");
        rightBtn.setVisibility(View.GONE);
        // The adapter shares rows with the base class, so showRows only has to refill the list and
        // notify.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        lvInfoList.setAdapter(adapter);
    }

    @Override
    void showRows() {
        rows.clear();
        // Rows are not loaded in onCreate. They appear after the query button or a successful
        // repeal.
        for (JSONObject row : PdaCarOperationDB.selectScans(ewbsListNo, loadingType)) {
            rows.add(row.optString("hewbNo") + "  " + row.optString("scanTime"));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    void repeal(final String hewbNo) {
        JSONObject scan = null;
        // If a number appears more than once, the loop keeps the last match, not the first.
        for (JSONObject row : PdaCarOperationDB.selectScans(ewbsListNo, loadingType)) {
            if (hewbNo.equals(row.optString("hewbNo"))) {
                scan = row;
            }
        }
        if (scan == null) {
            ToastUtil.showToastAndSuond(this, "该单号未扫描，不能撤销");
            return;
        }
        final JSONObject row = scan;
        BackgroundRequest.post(this, "REPEAL_CAR_OPERATION_HEWB", BackgroundRequest.param("ewbsListNo", ewbsListNo, "hewbNo", hewbNo,
                "loadingType", loadingType, "siteId", PrefTool.getString(this, "siteId", ""),
                "userId", PrefTool.getString(this, "user_id", "")), root -> {
            // Local changes happen only in the reply callback, so when that callback does not run,
            // the scan and totals stay as they were.
            PdaCarOperationDB.deleteScan(ewbsListNo, hewbNo, loadingType);
            // Negated values undo what addScan added when the piece was scanned. A scan with no
            // piece value counts as 1, so it subtracts one piece.
            PdaCarOperationDB.addScan(ewbsListNo, row.optString("ewbNo"), -row.optInt("piece", 1),
                    -Weights.num(row.optString("weight")), -Weights.num(row.optString("vol")));
            repealed("撤销成功");
        });
    }
}
