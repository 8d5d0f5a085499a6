/*
 * Records send scans for the chosen next site and keeps the day's list and totals in step with
 * them. Each scan goes through onScan, which needs a next site from selectNextSite, asks the
 * server for the bill's pieces, weight and flags, caches that reply in ewbInfos and inserts a
 * PdaScanData row. refreshList then reloads today's rows from the database and recomputes counts
 * and weights from the cache. Car, handover list and storage area come from server lists through
 * postQueryList and are read off the screen only when uploadData builds its request, which passes
 * refreshList as its callback.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaScanDataDB;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaScanData;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.select.CargoDetailsActivity;
import com.example.zto.zto56pdaunity.station.activity.tools.KeepScanActivity;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.ScanType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * 发件扫描: the pieces leaving the station for the chosen next site, stored locally and uploaded
 * on finish.
 */
public class NewSendScanActivity extends BaseActivity {
    TextView titleText;
    TextView rightBtn;
    ImageView ivScanButton;
    TextView tvEwbBillNum;
    TextView tvEwbSumNum;
    TextView tvScanWeight;
    TextView tvOrderWeight;
    RecyclerView rvEwbInfo;
    TextView etNextSite;
    EditText etCarNum;
    TextView etEwbName;
    TextView etAreaName;
    LinearLayout llAreaInfo;

    /**
     * Site id picked in selectNextSite; empty means none is picked yet, and onScan refuses to
     * record until it is set. It is also sent with every info and list query.
     */
    private String nextSiteId = "";
    /**
     * Set only when a storage area is picked in postQueryList; uploaded next to the area name
     * shown on screen.
     */
    private String areaId = "";
    //运单号 → QUERY_SEND_SCAN_EWB_INFO 的结果（件数、重量、拦截、易碎）
    private final Map<String, JSONObject> ewbInfos = new HashMap<>();
    /**
     * Rows are today's send scans; convert reads ewbInfos for the marks, so a row shows no marks
     * until its bill's info has arrived.
     */
    private BaseQuickAdapter<PdaScanData, BaseViewHolder> adapter;

    /**
     * The row adapter must exist before refreshList, which fills it. The info queries after it
     * refill the cache for bills scanned earlier today, because ewbInfos starts empty on every
     * launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_send_scan);
        ButterKnife.bind(this);
        titleText.setText("发件扫描");
        adapter = new BaseQuickAdapter<PdaScanData, BaseViewHolder>(R.layout.item_station_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PdaScanData item) {
                JSONObject info = ewbInfos.get(item.getMainBillNum());
                String marks = "";
                // optInt gives 0 when the key is missing, so only an explicit 1 adds a mark; both
                // marks can appear together.
                if (info != null && info.optInt("interceptEwbNo") == 1) {
                    marks += "拦截 ";
                }
                if (info != null && info.optInt("goodsCategory") == 1) {
                    marks += "易碎";
                }
                // Upload status 1 shows uploaded, 2 shows upload failed, and any other value shows
                // not uploaded.
                helper.setText(R.id.tv_row_one, item.getScanBillNum())
                        .setText(R.id.tv_row_two, marks)
                        .setText(R.id.tv_row_three, item.getUploadStatus() == 1 ? "已上传" : item.getUploadStatus() == 2 ? "上传失败" : "未上传")
                        .setText(R.id.tv_row_four, item.getUploadMessage());
            }
        };
        rvEwbInfo.setLayoutManager(new LinearLayoutManager(this));
        rvEwbInfo.setAdapter(adapter);
        refreshList();
        //今天已扫描的运单重新查询重量和标记
        Set<String> bills = new LinkedHashSet<>();
        for (PdaScanData data : adapter.getData()) {
            bills.add(data.getMainBillNum());
        }
        for (final String bill : bills) {
            BackgroundRequest.postAsUser(this, "QUERY_SEND_SCAN_EWB_INFO", BackgroundRequest.param("ewbNo", bill, "hewbNo", bill,
                    "nextSiteId", nextSiteId), reply -> {
                // Each reply both fills the cache and redraws, so the totals grow as replies come
                // in, in whatever order they arrive.
                ewbInfos.put(bill, reply.getJSONObject("date"));
                refreshList();
            });
        }
    }

    //刷新今天的发件扫描列表和合计
    private void refreshList() {
        // Rebuilds the adapter contents and the four totals from the database on every call, so it
        // can follow any insert, delete or upload without tracking changes itself.
        List<PdaScanData> list = PdaScanDataDB.selectAll(ScanType.SendScan, KeepScanActivity.day(0));
        adapter.setNewData(list);
        Map<String, Integer> bills = new LinkedHashMap<>();
        double scanWeight = 0;
        for (PdaScanData data : list) {
            // bills maps each main bill to its scanned piece count; its size is the bill total and
            // the list size is the piece total.
            Integer count = bills.get(data.getMainBillNum());
            bills.put(data.getMainBillNum(), count == null ? 1 : count + 1);
            JSONObject info = ewbInfos.get(data.getMainBillNum());
            if (info != null) {
                // A scan of the main number itself counts the whole bill's weight; a sub-piece
                // counts weight divided by piece count, with the divisor held at 1 or more.
                // Example: weight 30 and piece 3 with two sub-pieces scanned gives 10 + 10 = 20.
                // Bills whose info has not arrived add nothing.
                scanWeight += data.getScanBillNum().equals(data.getMainBillNum()) ? info.optDouble("weight", 0)
                        : info.optDouble("weight", 0) / Math.max(1, info.optInt("piece", 1));
            }
        }
        double orderWeight = 0;
        // Order weight adds each distinct bill's full weight once, so in the example above it
        // shows 30.00 while scan weight shows 20.00.
        for (String bill : bills.keySet()) {
            JSONObject info = ewbInfos.get(bill);
            if (info != null) {
                orderWeight += info.optDouble("weight", 0);
            }
        }
        tvEwbBillNum.setText(String.valueOf(bills.size()));
        tvEwbSumNum.setText(String.valueOf(list.size()));
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        tvScanWeight.setText(String.format(Locale.US, "%.2f", scanWeight));
        tvOrderWeight.setText(String.format(Locale.US, "%.2f", orderWeight));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.ll_site_select:
                selectNextSite();
                break;
            case R.id.iv_car_select:
                // The three pickers share postQueryList; the third argument is the JSON key shown
                // in the list, and it also decides which field the choice fills.
                postQueryList("QUERY_SITE_CAR_LIST", "车辆", "carNo");
                break;
            case R.id.ll_ewb_select:
                postQueryList("QUERY_EWBS_LIST", "交接单", "ewbsListNo");
                break;
            case R.id.ll_area_info:
                postQueryList("QUERY_STOREHOUSE_AREA", "库区", "areaName");
                break;
            case R.id.iv_scan_button:
                // Manual entry goes through the same onScan path as a hardware scan.
                final EditText input = new EditText(this);
                input.setSingleLine(true);
                new AlertDialog.Builder(this).setTitle("手输单号").setView(input)
                        .setPositiveButton("确定", (d, w) -> onScan(input.getText().toString().trim()))
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.btn_scan_finish:
                uploadData();
                break;
            case R.id.btn_scan_repeal:
                Intent repeal = new Intent(this, RevocationActivity.class);
                repeal.putExtra("scanType", ScanType.SendScan);
                // The request code is not checked on return; onActivityResult refreshes for any
                // result.
                startActivityForResult(repeal, 1);
                break;
            case R.id.btn_leakage_select:
                Intent leakage = new Intent(this, LeakageSelectActivity.class);
                // The leakage query uses whatever handover list number is on screen, which may be
                // empty.
                leakage.putExtra("ewbsListNo", etEwbName.getText().toString().trim());
                startActivity(leakage);
                break;
            case R.id.btn_num_check:
                numCheck();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes after every returning activity, since a revocation may have deleted rows of
        // today's list.
        refreshList();
    }

    //下一站：下载的网点资料
    private void selectNextSite() {
        // Reads downloaded site data from the local pdaSite table, leaving out this device's own
        // siteId and ordered by SiteId. A failing query is logged and keeps whatever rows were
        // read, which may be none; an empty result ends with a prompt to download base data.
        final List<String[]> sites = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = PDAApplication.database.rawQuery("select SiteId,SiteName from pdaSite where SiteId!=? order by SiteId",
                    new String[]{PrefTool.getString(this, "siteId", "")});
            while (cursor.moveToNext()) {
                sites.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        } catch (Exception e) {
            Log.i("NewSendScanActivity.selectNextSite:" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (sites.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "没有网点资料，请先下载基础资料");
            return;
        }
        String[] names = new String[sites.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = sites.get(i)[1];
        }
        new AlertDialog.Builder(this).setTitle("选择下一站").setItems(names, (d, which) -> {
            // which indexes names, which was built in the same order as sites, so id and name stay
            // paired.
            nextSiteId = sites.get(which)[0];
            etNextSite.setText(sites.get(which)[1]);
        }).show();
    }

    //车辆、交接单、库区的选择
    private void postQueryList(final String serviceCode, final String title, final String key) {
        // Every list service gets the same two parameters, the current next site and the car
        // number typed so far, whichever list is asked for. An empty or missing "date" array ends
        // with a "nothing to choose" toast.
        BackgroundRequest.postAsUser(this, serviceCode, BackgroundRequest.param("nextSiteId", nextSiteId,
                "carNo", etCarNum.getText().toString().trim()), reply -> {
            final JSONArray date = reply.optJSONArray("date");
            if (date == null || date.length() == 0) {
                ToastUtil.showToastAndSuond(this, "没有可选的" + title);
                return;
            }
            String[] names = new String[date.length()];
            for (int i = 0; i < names.length; i++) {
                names[i] = date.getJSONObject(i).optString(key);
            }
            new AlertDialog.Builder(this).setTitle("选择" + title).setItems(names, (d, which) -> {
                // The choice indexes the same array the names came from. Any key other than carNo
                // or ewbsListNo is treated as the area, which also sets areaId.
                JSONObject item = date.optJSONObject(which);
                if ("carNo".equals(key)) {
                    etCarNum.setText(item.optString("carNo"));
                } else if ("ewbsListNo".equals(key)) {
                    etEwbName.setText(item.optString("ewbsListNo"));
                } else {
                    areaId = item.optString("areaId");
                    etAreaName.setText(item.optString("areaName"));
                }
            }).show();
        });
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // nextSiteId is checked before anything else, so no query or row is made until a site is
        // picked.
        if ("".equals(nextSiteId)) {
            ToastUtil.showToastAndSuond(this, "请先选择下一站");
            return;
        }
        // A null main bill ends the scan here with nothing stored; mainBill receives this screen's
        // scan type and the raw scan.
        final String mainBill = KeepScanActivity.mainBill(this, ScanType.SendScan, result);
        if (mainBill == null) {
            return;
        }
        BackgroundRequest.postAsUser(this, "QUERY_SEND_SCAN_EWB_INFO", BackgroundRequest.param("ewbNo", mainBill, "hewbNo", result,
                "nextSiteId", nextSiteId), reply -> {
            JSONObject info = reply.getJSONObject("date");
            // Caching before the insert lets refreshList use this bill's weight and marks right
            // away.
            ewbInfos.put(mainBill, info);
            PdaScanData data = new PdaScanData();
            data.setMainBillNum(mainBill);
            data.setScanBillNum(result);
            data.setScanType(ScanType.SendScan);
            // The row's site is the chosen next site, not this device's site, and its name is
            // copied from the screen.
            data.setSiteID(nextSiteId);
            data.setSiteName(etNextSite.getText().toString());
            data.setSendPhone(info.optString("sendPhone"));
            data.setIsInterceptReturn(info.optInt("interceptEwbNo"));
            data.setGoodsCategory(info.optInt("goodsCategory"));
            data.setNoticeMsg(info.optString("noticeMsg"));
            // Rows are saved locally with the employee name from preferences; a failed insert
            // stops here with no prompt about the bill's flags, though its info stays cached.
            if (!PdaScanDataDB.insertDate(data, PrefTool.getString(this, "employee_name", ""))) {
                ToastUtil.showToastAndSuond(this, "保存失败：" + result);
                return;
            }
            refreshList();
            // Only one prompt is given, in this order: intercept first, then any server notice,
            // then fragile; only the fragile prompt is a plain toast.
            if (data.getIsInterceptReturn() == 1) {
                ToastUtil.showToastAndSuond(this, "拦截件，请退回：" + result);
            } else if (!"".equals(data.getNoticeMsg())) {
                ToastUtil.showToastAndSuond(this, data.getNoticeMsg());
            } else if (data.getGoodsCategory() == 1) {
                ToastUtil.showToast(this, "易碎件，请轻拿轻放");
            }
        });
    }

    //件数核对：每票已扫件数/总件数
    private void numCheck() {
        // Counts come from the rows currently in the adapter, the same rows refreshList loaded.
        // The first row is the header; a bill without cached info shows "-" as its total.
        Map<String, Integer> bills = new LinkedHashMap<>();
        for (PdaScanData data : adapter.getData()) {
            Integer count = bills.get(data.getMainBillNum());
            bills.put(data.getMainBillNum(), count == null ? 1 : count + 1);
        }
        ArrayList<String[]> details = new ArrayList<>();
        details.add(new String[]{"运单号", "已扫件数", "总件数"});
        for (Map.Entry<String, Integer> bill : bills.entrySet()) {
            JSONObject info = ewbInfos.get(bill.getKey());
            details.add(new String[]{bill.getKey(), String.valueOf(bill.getValue()), info == null ? "-" : info.optString("piece")});
        }
        Intent intent = new Intent(this, CargoDetailsActivity.class);
        intent.putExtra("title", "件数核对");
        intent.putExtra("details", details);
        startActivity(intent);
    }

    //上传未上传的发件扫描
    private void uploadData() {
        // Rows are chosen by PdaScanDataDB.selectByType with today and the previous day as
        // arguments. Car, handover list and area are read from the screen at upload time and apply
        // to every row in the request.
        List<PdaScanData> pending = PdaScanDataDB.selectByType(ScanType.SendScan, KeepScanActivity.day(0), KeepScanActivity.day(-1));
        if (pending.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "没有需要上传的数据");
            return;
        }
        JSONObject param = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            for (PdaScanData data : pending) {
                JSONObject row = new JSONObject();
                row.put("ewbNo", data.getMainBillNum());
                row.put("hewbNo", data.getScanBillNum());
                row.put("nextSiteId", data.getSiteID());
                row.put("nextSiteName", data.getSiteName());
                row.put("receiveEmployeeId", data.getReceiveEmployeeId());
                list.put(row);
            }
            param.put("scanType", ScanType.SendScan);
            param.put("carNo", etCarNum.getText().toString().trim());
            param.put("ewbsListNo", etEwbName.getText().toString().trim());
            param.put("areaId", areaId);
            param.put("areaName", etAreaName.getText().toString().trim());
            param.put("list", list);
        } catch (Exception e) {
            Log.e("NewSendScanActivity.uploadData" + e);
        }
        // refreshList is passed as the callback so the upload status column can be redrawn.
        BackgroundRequest.uploadPdaScanData(this, ScanType.SendScan, param, this::refreshList);
    }
}
