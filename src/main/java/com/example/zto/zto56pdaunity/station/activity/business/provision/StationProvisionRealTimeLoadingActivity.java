/*
 * Runs a station's real-time loading screen for one handover list. onCreate reads the list number,
 * next site and car from the intent, then asks CheckUserLimitUtils whether the loading crew passes
 * and stores the answer in limitPassed. A scan must pass the crew check, the waybill-number check
 * and the duplicate check before it is posted to the server. Only when the server replies is the
 * scan added to scanned, shown at the top of the list and the totals refreshed. Returning from
 * RepealScanActivity drops the cancelled numbers and reloads the totals, and confirming the
 * send-car dialog posts the departure and closes the screen.
 */
package com.example.zto.zto56pdaunity.station.activity.business.provision;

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
import com.example.zto.zto56pdaunity.contre.activity.business.TemporaryStorageActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.business.LeakageSelectActivity;
import com.example.zto.zto56pdaunity.station.activity.business.RepealScanActivity;
import com.example.zto.zto56pdaunity.station.activity.select.CargoDetailsActivity;
import com.example.zto.zto56pdaunity.tool.CheckUserLimitUtils;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 实时装车 of a station: the loading task (extras ewbsListNo, nextSiteId, nextSiteName, carNo) takes
 * each scan at once; send car closes it.
 */
public class StationProvisionRealTimeLoadingActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    ListView lvRealTimeLoading;
    TextView tvEwbCount;
    Button btnSendCar;
    TextView tvRealityWv;
    TextView tvOperationWv;
    TextView tvNextSiteName;

    private String ewbsListNo;
    private String nextSiteId;
    private String carNo;
    //装车人员校验是否通过
    private boolean limitPassed = false;
    /**
     * Numbers the server has accepted in this session; the duplicate check and the send-car guard
     * both read it, and onActivityResult removes cancelled ones.
     */
    private final List<String> scanned = new ArrayList<>();
    /**
     * Display strings for the list, newest first, each built as the scanned number, two spaces,
     * then the reply's ewbNo; onActivityResult relies on that two-space separator to find a
     * number's row.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_provision_real_time_loading);
        ButterKnife.bind(this);
        ewbsListNo = extra("ewbsListNo");
        nextSiteId = extra("nextSiteId");
        carNo = extra("carNo");
        titleText.setText("实时装车");
        rightBtn.setText(ewbsListNo);
        tvNextSiteName.setText(extra("nextSiteName"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        lvRealTimeLoading.setAdapter(adapter);
        // The check answers through a callback, so limitPassed stays false and scans are refused
        // until it arrives; an empty message from the check is replaced by the crew-shortage text.
        CheckUserLimitUtils.getInstance().getPostUserLimit(null, "limitLevel", this, (flag, message) -> {
            limitPassed = flag;
            if (!flag) {
                ToastUtil.showToastAndSuond(this, "".equals(message) ? "装车人员人数不足，请先维护装卸团队" : message);
            }
        });
    }

    /**
     * Returns the named string extra, or "" when it is absent, so the text views and request
     * parameters never receive null.
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_send_car:
                // Sending the car is refused while nothing has been accepted in this session; the
                // dialog is opened with type 1, and its confirm button leads to dialogOnclick,
                // which posts the departure.
                if (scanned.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请先装车扫描");
                    return;
                }
                MyDialog.showDialogDiyTwoMessage("确认交接单" + ewbsListNo + "装车完成并发车？", "发车", "取消", this, 1);
                break;
            case R.id.btn_inventory_check:
                queryInventory();
                break;
            case R.id.btn_query_miss_ewb_no:
                intent = new Intent(this, LeakageSelectActivity.class);
                intent.putExtra("ewbsListNo", ewbsListNo);
                startActivity(intent);
                break;
            case R.id.btn_repeal_bill:
                intent = new Intent(this, RepealScanActivity.class);
                intent.putExtra("ewbsListNo", ewbsListNo);
                // Request code 1; onActivityResult does not look at the code and needs only
                // RESULT_OK and a "repealed" list.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_temporary_storage:
                startActivity(new Intent(this, TemporaryStorageActivity.class).putExtra("ewbsListNo", ewbsListNo));
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        if (!limitPassed) {
            ToastUtil.showToastAndSuond(this, "装车人员校验未通过，不能扫描");
            return;
        }
        // Accepts either a sub-waybill or a master waybill number; anything else is refused before
        // any request is made.
        if (!RegexTool.isSonBill(result, this) && !RegexTool.isMasterBill(result, this)) {
            ToastUtil.showToastAndSuond(this, "请扫描正确的单号");
            return;
        }
        if (scanned.contains(result)) {
            ToastUtil.showToastAndSuond(this, "重复扫描：" + result);
            return;
        }
        // The number joins scanned only inside the success callback, so a request that fails
        // leaves the number free to be scanned again.
        BackgroundRequest.postAsUser(this, "STATION_RT_LOADING_SCAN", BackgroundRequest.param("ewbsListNo", ewbsListNo, "hewbNo", result,
                "nextSiteId", nextSiteId, "carNo", carNo), reply -> {
            JSONObject date = reply.getJSONObject("date");
            scanned.add(result);
            // Inserting at position 0 keeps the latest scan at the top, e.g. the row "A123  B456"
            // for scanned number A123 whose reply carries ewbNo B456.
            rows.add(0, result + "  " + date.optString("ewbNo"));
            adapter.notifyDataSetChanged();
            showTotals(date);
        });
    }

    /**
     * Fills the three totals from a reply's date object as pairs: waybill count over scan count,
     * real weight over real volume, and operation weight over operation volume; a missing key
     * shows as an empty string through optString.
     */
    private void showTotals(JSONObject date) {
        tvEwbCount.setText(date.optString("ewbCount") + "/" + date.optString("scanCount"));
        tvRealityWv.setText(date.optString("realityWeight") + "/" + date.optString("realityVol"));
        tvOperationWv.setText(date.optString("operationWeight") + "/" + date.optString("operationVol"));
    }

    //撤销扫描后：撤销的货物从列表和合计中去掉，可以重新装车
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // For each cancelled number, removes it from scanned and removes every row that starts
        // with that number plus the two-space separator, so a number that is only a prefix of
        // another does not remove the other row.
        for (String hewbNo : data.getStringArrayListExtra("repealed")) {
            scanned.remove(hewbNo);
            for (Iterator<String> row = rows.iterator(); row.hasNext(); ) {
                if (row.next().startsWith(hewbNo + "  ")) {
                    row.remove();
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Totals are fetched again from the server rather than recalculated here, since the rows
        // hold no weights or volumes.
        BackgroundRequest.postAsUser(this, "QUERY_STATION_LOADING_TOTALS", BackgroundRequest.param("ewbsListNo", ewbsListNo),
                reply -> showTotals(reply.getJSONObject("date")));
    }

    @Override
    public void dialogOnclick(int type) {
        super.dialogOnclick(type);
        // The dialog type is not inspected, and the screen closes only after the server accepts
        // the departure.
        BackgroundRequest.postAsUser(this, "STATION_RT_LOADING_SEND_CAR", BackgroundRequest.param("ewbsListNo", ewbsListNo,
                "carNo", carNo), reply -> {
            ToastUtil.showToast(this, "发车成功");
            finish();
        });
    }

    //本网点库存
    private void queryInventory() {
        // Queries the next site's inventory and hands CargoDetailsActivity a header row followed
        // by one four-column row per waybill, which matches the four columns that screen draws.
        BackgroundRequest.postAsUser(this, "QUERY_SITE_INVENTORY", BackgroundRequest.param("nextSiteId", nextSiteId), reply -> {
            JSONArray date = reply.getJSONArray("date");
            ArrayList<String[]> details = new ArrayList<>();
            details.add(new String[]{"运单号", "件数", "已装件数", "重量"});
            for (int i = 0; i < date.length(); i++) {
                JSONObject row = date.getJSONObject(i);
                details.add(new String[]{row.optString("ewbNo"), row.optString("piece"), row.optString("scanPiece"), row.optString("weight")});
            }
            Intent intent = new Intent(this, CargoDetailsActivity.class);
            intent.putExtra("title", "库存");
            intent.putExtra("details", details);
            startActivity(intent);
        });
    }
}
