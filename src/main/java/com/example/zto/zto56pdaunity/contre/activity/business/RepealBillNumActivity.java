package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.tool.Weights;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 撤销扫描: repeals a scanned piece of a loading or unloading task (extras ewbsListNo and
 * loadingType, 1 loading, 2 unloading).
 */
public class RepealBillNumActivity extends BaseActivity {
    TextView rightBtn;
    TextView titleText;
    ListView lvInfoList;
    TextView tvRepealCount;
    EditText etBillNum;
    Button btnQueryMissEwbNo;

    private String ewbsListNo;
    private int loadingType;
    private int repealCount = 0;
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeal_bill_num);
        ButterKnife.bind(this);
        ewbsListNo = getIntent().getStringExtra("ewbsListNo");
        loadingType = getIntent().getIntExtra("loadingType", PdaCarOperationDB.UNLOADING);
        titleText.setText(loadingType == PdaCarOperationDB.LOADING ? "装车撤销" : "卸车撤销");
        rightBtn.setVisibility(View.GONE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        lvInfoList.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_confirm:
                repeal(etBillNum.getText().toString().trim());
                break;
            case R.id.btn_query_miss_ewb_no:
                showScans();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        etBillNum.setText(result);
        repeal(result);
    }

    private void showScans() {
        rows.clear();
        for (JSONObject row : PdaCarOperationDB.selectScans(ewbsListNo, loadingType)) {
            rows.add(row.optString("hewbNo") + "  " + row.optString("scanTime"));
        }
        adapter.notifyDataSetChanged();
    }

    private void repeal(final String hewbNo) {
        if (hewbNo.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请输入或扫描单号");
            return;
        }
        JSONObject scan = null;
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
            PdaCarOperationDB.deleteScan(ewbsListNo, hewbNo, loadingType);
            PdaCarOperationDB.addScan(ewbsListNo, row.optString("ewbNo"), -row.optInt("piece", 1),
                    -Weights.num(row.optString("weight")), -Weights.num(row.optString("vol")));
            repealCount++;
            tvRepealCount.setText(String.valueOf(repealCount));
            etBillNum.setText("");
            ToastUtil.showToast(this, "撤销成功");
            showScans();
        });
    }
}
