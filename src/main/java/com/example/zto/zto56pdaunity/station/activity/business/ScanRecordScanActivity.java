/*
 * Shows a registered truck's details, taken from the intent ScanRecordActivity builds, and one
 * list tab per entry of SCAN_TYPES, each listing that type's records of today from PdaScanDataDB.
 * A scan is validated, checked for duplicates within the current tab's type, stored locally and
 * shown, and then uploaded. The upload reply sets the stored upload status, which each list row
 * turns into text. refreshPage is the one path that reloads a tab and, for the visible tab, the
 * count in tvScanNum.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaScanDataDB;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaScanData;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.model.OperationSelectModel;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.ScanType;
import com.example.zto.zto56pdaunity.tool.diyview.MarqueeText;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The scans of a registered truck: one tab per scan type (send, arrival), each listing that type's
 * scans of the day; a scan is stored with the tab's type and uploaded at once.
 */
public class ScanRecordScanActivity extends BaseActivity {
    TextView titleText;
    TextView rightBtn;
    TextView tvCarNun;
    TextView tvCarName;
    TextView tvCarPhone;
    MarqueeText tvEwbsListNo;
    TextView tvNextSiteName;
    TextView tvScanNum;
    ViewPager recordScanViewPager;
    TabLayout tlScanSelectType;

    /**
     * This order sets both the tab order and the index-to-type mapping used by refreshPage and
     * onScan. views and pages are built in the same order, so index i of each refers to the same
     * type.
     */
    private static final int[] SCAN_TYPES = {ScanType.SendScan, ScanType.ArriveScan};
    /**
     * One adapter per tab, kept so refreshPage can replace a tab's data by position.
     */
    private final List<BaseQuickAdapter<OperationSelectModel, BaseViewHolder>> pages = new ArrayList<>();
    /**
     * Comes from the registration reply; it is stored on each scan and sent as nextSiteId in the
     * upload.
     */
    private String nextSiteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_record_scan);
        ButterKnife.bind(this);
        titleText.setText("扫描记录");
        tvCarNun.setText(getIntent().getStringExtra("carNum"));
        tvCarName.setText(getIntent().getStringExtra("carName"));
        tvCarPhone.setText(getIntent().getStringExtra("carPhone"));
        tvEwbsListNo.setText(getIntent().getStringExtra("ewbsListNo"));
        tvNextSiteName.setText(getIntent().getStringExtra("nextSiteName"));
        nextSiteId = getIntent().getStringExtra("nextSiteId");
        final List<RecyclerView> views = new ArrayList<>();
        // The loop variable is unused because only the number of scan types matters here: one
        // RecyclerView and one adapter per type.
        for (int ignored : SCAN_TYPES) {
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            BaseQuickAdapter<OperationSelectModel, BaseViewHolder> adapter =
                    new BaseQuickAdapter<OperationSelectModel, BaseViewHolder>(R.layout.item_station_row, new ArrayList<>()) {
                        @Override
                        protected void convert(BaseViewHolder helper, OperationSelectModel item) {
                            // Status text follows the value stored by onScan's reply: 1 shows 已上传,
                            // 2 shows 上传失败, and anything else 未上传. A time longer than 11
                            // characters is cut to the part from index 11 on, so a yyyy-MM-dd
                            // HH:mm:ss value shows only its time.
                            helper.setText(R.id.tv_row_one, item.getBillNumber())
                                    .setText(R.id.tv_row_two, item.getOperationTime().length() > 11 ? item.getOperationTime().substring(11) : item.getOperationTime())
                                    .setText(R.id.tv_row_three, item.getUserName())
                                    .setText(R.id.tv_row_four, item.getUpdateStatus() == 1 ? "已上传" : item.getUpdateStatus() == 2 ? "上传失败" : "未上传");
                        }
                    };
            recyclerView.setAdapter(adapter);
            views.add(recyclerView);
            pages.add(adapter);
        }
        // The pager hands out the prebuilt RecyclerViews. instantiateItem adds the view for the
        // position and returns it as its key, isViewFromObject compares by identity, and
        // destroyItem removes the view so it can be added again later.
        recordScanViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return ScanType.getSanTypeString(SCAN_TYPES[position]);
            }
        });
        tlScanSelectType.setupWithViewPager(recordScanViewPager);
        // Switching tabs reloads the selected tab, so its list and the count are current.
        recordScanViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshPage(position);
            }
        });
        // Initial load of every tab. The current item is 0 at this point, so only the first tab's
        // size ends up in tvScanNum.
        for (int i = 0; i < SCAN_TYPES.length; i++) {
            refreshPage(i);
        }
    }

    //当前类型今天的扫描
    private void refreshPage(int position) {
        // Only records dated today by the device clock are listed; Locale.US keeps the formatted
        // digits ASCII whatever the system locale.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        List<OperationSelectModel> list = PdaScanDataDB.selectOperationData(SCAN_TYPES[position], today, 0, 1000, "");
        pages.get(position).setNewData(list);
        // A background tab's reload, such as an upload reply for a tab the user has left, must not
        // overwrite the count of the visible tab.
        if (position == recordScanViewPager.getCurrentItem()) {
            tvScanNum.setText(String.valueOf(list.size()));
        }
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
        // The scan goes to the tab visible now. position and scanType are captured, so the upload
        // reply updates that same tab even if the user switches tabs meanwhile.
        final int position = recordScanViewPager.getCurrentItem();
        final int scanType = SCAN_TYPES[position];
        boolean isSon = RegexTool.isSonBill(result, this);
        if (!isSon && !RegexTool.isMasterBill(result, this)) {
            ToastUtil.showToastAndSuond(this, "请扫描正确的单号");
            return;
        }
        // Duplicates are checked per scan type, so the same bill can be recorded once in each tab.
        if (PdaScanDataDB.selectBill(scanType, result) != null) {
            ToastUtil.showToastAndSuond(this, "重复扫描：" + result);
            return;
        }
        PdaScanData data = new PdaScanData();
        // A child bill's main number is the scan without its last 8 characters; for example, a
        // 20-character child code gives a 12-character main number. A master bill is its own main
        // number.
        data.setMainBillNum(isSon ? result.substring(0, result.length() - 8) : result);
        data.setScanBillNum(result);
        data.setScanType(scanType);
        data.setSiteID(nextSiteId);
        data.setSiteName(tvNextSiteName.getText().toString());
        data.setSendPhone(tvCarPhone.getText().toString());
        // Nothing is uploaded unless the local insert succeeds, so every upload has a stored row
        // for updateUpload to mark.
        if (!PdaScanDataDB.insertDate(data, PrefTool.getString(this, "employee_name", ""))) {
            ToastUtil.showToastAndSuond(this, "保存失败：" + result);
            return;
        }
        refreshPage(position);
        JSONObject param = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            JSONObject row = new JSONObject();
            row.put("ewbNo", data.getMainBillNum());
            row.put("hewbNo", result);
            row.put("nextSiteId", nextSiteId);
            row.put("nextSiteName", data.getSiteName());
            row.put("sendPhone", data.getSendPhone());
            list.put(row);
            param.put("scanType", scanType);
            param.put("carNo", tvCarNun.getText().toString());
            param.put("ewbsListNo", tvEwbsListNo.getText().toString());
            param.put("list", list);
        } catch (Exception e) {
            Log.e("ScanRecordScanActivity.onScan" + e);
        }
        // The first row of the reply's date array carries the outcome. Status S stores 1 with
        // 上传成功, and anything else stores 2 with the server's errorMsg and shows it as a toast. The
        // tab is then reloaded to show the new status.
        BackgroundRequest.postAsUser(this, "UPLOAD_PDA_SCAN_DATA", param, reply -> {
            JSONObject row = reply.getJSONArray("date").getJSONObject(0);
            JSONObject resultInfo = row.getJSONObject("resultInfo");
            boolean ok = "S".equals(resultInfo.optString("status"));
            PdaScanDataDB.updateUpload(ok ? 1 : 2, result, ok ? "上传成功" : resultInfo.optString("errorMsg"), scanType);
            refreshPage(position);
            if (!ok) {
                ToastUtil.showToastAndSuond(this, resultInfo.optString("errorMsg"));
            }
        });
    }
}
