/*
 * Drives the station's unloading, loading, truck scan-record, problem and expected-shipment
 * screens under Robolectric against the test backend. Each test runs logged in as employee 1001. A
 * test seeds backend tables (teamLimits, loadTasks) or the local pdaSite table, opens a screen
 * from a menu or builds it from a captured Intent, then acts through click, type and scan. It
 * checks views, toasts, started Intents and backend tables, and waits with waitFor for any
 * asynchronous result before asserting on it. The piece numbers and the scanRows query are shared
 * with StationScanTest.
 */
package com.example.zto.zto56pdaunity.station;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.contre.activity.business.AddLoadingTaskActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterRtUnloadingActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.provision.ProvisionLoadingTaskActivity;
import com.example.zto.zto56pdaunity.station.activity.business.LeakageSelectActivity;
import com.example.zto.zto56pdaunity.station.activity.business.RepealScanActivity;
import com.example.zto.zto56pdaunity.station.activity.business.RtUnloadActivity;
import com.example.zto.zto56pdaunity.station.activity.business.ScanRecordActivity;
import com.example.zto.zto56pdaunity.station.activity.business.ScanRecordScanActivity;
import com.example.zto.zto56pdaunity.station.activity.business.provision.StationProvisionRealTimeLoadingActivity;
import com.example.zto.zto56pdaunity.station.activity.select.CargoDetailsActivity;
import com.example.zto.zto56pdaunity.station.activity.tools.ProblemSelectActivity;
import com.example.zto.zto56pdaunity.station.activity.tools.ShipmentAnticipatedActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.example.zto.zto56pdaunity.station.StationScanTest.piece;
import static com.example.zto.zto56pdaunity.station.StationScanTest.scanRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-time unloading and loading, the truck's scan record, problems and expected shipments. */
public class StationLoadingTest extends AppTest {
    @Before
    public void login() {
        // Runs before every test, so every screen opened below works under employee 1001's login.
        loggedInAs("1001");
    }

    /** The stand-in's team limit of the station (LOAD_ASTRICT): it needs siteLimit team members. */
    private void teamLimit(int siteLimit) {
        // Each call appends one more record for site 2001 to the live backend table, which table()
        // creates on first use, so calling it twice in one test leaves two limits.
        JsonObject limit = new JsonObject();
        limit.addProperty("siteId", "2001");
        limit.addProperty("limitLevel", siteLimit);
        backend.table("teamLimits").add(limit);
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the target's own class, so a field declared in a
        // superclass throws NoSuchFieldException here.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void anUnloadingTaskIsDownloadedAndItsStartChecksTheTeam() throws Exception {
        // With a limit of 3, the first start below fails on team size, and the second passes once
        // the preference lists three chosen members.
        teamLimit(3);
        RtUnloadActivity unload = fromMenu("网点操作", "实时卸车");
        // Both refusals are asserted without waitFor, so they come synchronously: starting before
        // any task is downloaded, and downloading with an empty list number.
        click(unload, R.id.btn_station_rt_unloading);
        assertEquals("请先下载卸车任务", toast());
        click(unload, R.id.btn_task_download);
        assertEquals("请输入交接单号", toast());
        type(unload, R.id.et_ewbs_list_no, "3599999999");
        click(unload, R.id.btn_task_download);
        // An unknown list number is answered by the backend with a failure, and the screen shows
        // its message, so the toast is awaited.
        waitFor(() -> "交接单不存在：3599999999".equals(toast()));
        type(unload, R.id.et_ewbs_list_no, "3500200001");
        click(unload, R.id.btn_task_download);
        // The header of list 3500200001 is filled from seeded data: car, stand site, weight/volume
        // as 38/0.38, then the counts 2 and 5.
        waitFor(() -> "浙A35009".equals(text(unload, R.id.tv_rt_unload_car_no)));
        assertEquals("杭州转运中心", text(unload, R.id.tv_rt_unload_stand_site_name));
        assertEquals("38/0.38", text(unload, R.id.tv_rt_unload_weight_and_vol));
        assertEquals("2", text(unload, R.id.tv_ewb_list_no_count));
        assertEquals("5", text(unload, R.id.tv_list_number));
        // a team of one where the site needs three
        click(unload, R.id.btn_station_rt_unloading);
        waitFor(() -> "卸车人员人数不足，请先维护装卸团队".equals(toast()));
        // The team preference is a JSON array of employees with a choose flag, and three chosen
        // entries meet the limit of 3.
        PrefTool.setString(app, "employee_zx_team_list",
                "[{\"employeeNo\":\"1001\",\"choose\":true},{\"employeeNo\":\"1002\",\"choose\":true},{\"employeeNo\":\"1003\",\"choose\":true}]");
        click(unload, R.id.btn_station_rt_unloading);
        Intent scanScreen = started(unload);
        assertEquals(CenterRtUnloadingActivity.class.getName(), scanScreen.getComponent().getClassName());
        assertEquals("3500200001", scanScreen.getStringExtra("ewbsListNo"));
    }

    @Test
    public void aLoadingTakesThreeScansListsTheMissingPiecesAndDeparts() throws Exception {
        // A limit of 1 lets the logged-in team pass, so limitPassed turns true without any change
        // to the team preference.
        teamLimit(1);
        JsonObject task = new JsonObject();
        // The task object stays referenced after it is added, because JsonArray.add stores this
        // same instance; the status change that departure makes is read from it at the end.
        for (String[] field : new String[][]{{"ewbsListNo", "3500100001"}, {"carNo", "浙A35001"}, {"siteId", "2001"},
                {"nextSiteId", "1001"}, {"nextSiteName", "杭州转运中心"}, {"status", "0"}}) {
            task.addProperty(field[0], field[1]);
        }
        backend.table("loadTasks").add(task);
        // the loading task list opens a station's task on the station's loading screen
        ProvisionLoadingTaskActivity tasks = fromMenu("中心装车", "装车任务");
        click(tasks, R.id.btn_query_task);
        ListView taskList = tasks.findViewById(R.id.lv_task_info);
        waitFor(() -> taskList.getCount() == 1);
        // performItemClick needs a row view, so row 0 is built from the adapter to select the only
        // listed task before confirming.
        taskList.performItemClick(taskList.getAdapter().getView(0, null, taskList), 0, 0);
        click(tasks, R.id.btn_confirm);
        Intent started = nextStarted(tasks);
        assertEquals(StationProvisionRealTimeLoadingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("nextSiteId"));
        StationProvisionRealTimeLoadingActivity loading = open(StationProvisionRealTimeLoadingActivity.class, started);
        assertEquals("杭州转运中心", text(loading, R.id.tv_load_site_name));
        // The private flag is polled by reflection; any reflection failure is rethrown unchecked,
        // because the lambda cannot throw checked exceptions.
        waitFor(() -> {
            try {
                return (Boolean) field(loading, "limitPassed");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        ListView list = loading.findViewById(R.id.lv_real_time_loading);
        // Each scan is awaited until the list has one more row before the next one, so pieces 1 to
        // 3 of the same bill are taken in order.
        for (int i = 1; i <= 3; i++) {
            scan(piece(i));
            final int n = i;
            waitFor(() -> list.getAdapter().getCount() == n);
        }
        // The duplicate is refused and changes nothing: 1 bill of 3 pieces, 30.0/0.3 scanned
        // against 40.0/0.4 for the bill, which is 10.0/0.1 per piece.
        scan(piece(3));
        assertEquals("重复扫描：" + piece(3), toast());
        assertEquals("1/3", text(loading, R.id.tv_ewb_count));
        assertEquals("30.0/0.3", text(loading, R.id.tv_reality_weight_vol));
        assertEquals("40.0/0.4", text(loading, R.id.tv_operation_weight_vol));
        // a piece repealed leaves the list and the totals, and is loaded again
        click(loading, R.id.btn_repeal_bill);
        Intent repealIntent = nextStarted(loading);
        RepealScanActivity repeal = open(RepealScanActivity.class, repealIntent);
        scan(piece(3));
        click(repeal, R.id.btn_confirm);
        waitFor(() -> shadowOf(repeal).getResultIntent() != null);
        Intent repealed = shadowOf(repeal).getResultIntent();
        back();
        shadowOf(loading).receiveResult(repealIntent, Activity.RESULT_OK, repealed);
        waitFor(() -> "1/2".equals(text(loading, R.id.tv_ewb_count)));
        assertEquals("20.0/0.2", text(loading, R.id.tv_reality_weight_vol));
        assertEquals(2, list.getAdapter().getCount());
        // Once repealed, piece 3 is no longer a duplicate, so it is taken again and the list
        // returns to three rows.
        scan(piece(3));
        waitFor(() -> list.getAdapter().getCount() == 3);

        click(loading, R.id.btn_query_miss_ewb_no);
        // The leakage screen is built from the Intent the loading screen started, and its query is
        // awaited until two missing rows arrive.
        LeakageSelectActivity leakage = Robolectric.buildActivity(LeakageSelectActivity.class, nextStarted(loading)).setup().get();
        click(leakage, R.id.btn_query_miss_ewb_no);
        RecyclerView missing = leakage.findViewById(R.id.rv_info_list);
        waitFor(() -> missing.getAdapter().getItemCount() == 2);

        // Departure asks for confirmation first. The positive button sends it, the screen
        // finishes, and the backend records one stationDepartures entry for list 3500100001 and
        // sets the task's status to 2.
        click(loading, R.id.btn_send_car);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(loading::isFinishing);
        assertEquals("3500100001", backend.table("stationDepartures").get(0).getAsJsonObject().get("ewbsListNo").getAsString());
        assertEquals("2", task.get("status").getAsString());
    }

    @Test
    public void theSiteStockIsShownInTheCargoDetails() throws Exception {
        teamLimit(1);
        // The screen is built directly with the extras the task list passes, ewbsListNo and
        // nextSiteId, skipping the menu.
        StationProvisionRealTimeLoadingActivity loading = Robolectric.buildActivity(StationProvisionRealTimeLoadingActivity.class,
                new Intent().putExtra("ewbsListNo", "3500100001").putExtra("nextSiteId", "1001")).setup().get();
        click(loading, R.id.btn_inventory_check);
        Intent started = started(loading);
        CargoDetailsActivity stock = Robolectric.buildActivity(CargoDetailsActivity.class, started).setup().get();
        // the header and the three seeded waybills in stock at this site
        assertEquals(4, rows(stock, R.id.lv_scan_details));
    }

    @Test
    public void aTruckIsRegisteredAndItsScansAreListedUnderTheirTab() throws Exception {
        ScanRecordActivity record = fromMenu("网点操作", "扫描记录");
        // Confirming needs a car number first, then an 11-digit phone: 1390000 has 7 digits and is
        // refused, and 13900000001 is accepted.
        click(record, R.id.btn_ok);
        assertEquals("请输入车牌号", toast());
        type(record, R.id.et_car_num, "浙A35001");
        type(record, R.id.et_car_name, "王五");
        type(record, R.id.et_car_phone, "1390000");
        click(record, R.id.btn_ok);
        assertEquals("请输入11位手机号", toast());
        type(record, R.id.et_car_phone, "13900000001");
        click(record, R.id.btn_ok);
        Intent started = started(record);
        ScanRecordScanActivity scans = Robolectric.buildActivity(ScanRecordScanActivity.class, started).setup().get();
        assertEquals("3509000001", text(scans, R.id.tv_ewbs_list_no));
        assertEquals("杭州转运中心", text(scans, R.id.tv_next_site_name));
        // A scan on the first tab is stored as ScanType 2 with the driver's phone, and it is
        // uploaded before the count shows 1.
        scan(piece(1));
        waitFor(() -> scanRows("ScanType=2 and UploadStatus=1 and sendPhone='13900000001'") == 1);
        assertEquals("1", text(scans, R.id.tv_scan_num));
        ((ViewPager) scans.findViewById(R.id.record_scan_viewpager)).setCurrentItem(1);
        assertEquals("0", text(scans, R.id.tv_scan_num));
        scan("35000002");
        waitFor(() -> scanRows("ScanType=3 and UploadStatus=1") == 1);
        assertEquals("1", text(scans, R.id.tv_scan_num));
        // Index 1 is the second backend scan record, which is the type-3 scan, and it carries the
        // registered list number.
        JsonObject arrival = backend.table("stationScans").get(1).getAsJsonObject();
        assertEquals("3", arrival.get("scanType").getAsString());
        assertEquals("3509000001", arrival.get("ewbsListNo").getAsString());
    }

    @Test
    public void aBillsProblemsAndAWeeksExpectedShipmentsAreShown() throws Exception {
        ProblemSelectActivity problems = fromMenu("网点操作", "问题件查询");
        // Querying with no bill number is refused at once; piece 1's number then returns two
        // problem records from the backend.
        click(problems, R.id.btn_select_problem);
        assertEquals("请输入单号", toast());
        type(problems, R.id.et_bill_number, piece(1));
        click(problems, R.id.btn_select_problem);
        RecyclerView records = problems.findViewById(R.id.rv_problem_info);
        waitFor(() -> records.getAdapter().getItemCount() == 2);

        ShipmentAnticipatedActivity shipments = fromMenu("网点操作", "预计到货");
        // The seven-day button sets the start date to now minus 7 × 86400000 ms, formatted
        // yyyy-MM-dd, and the test computes the same value to compare.
        shipments.findViewById(R.id.rb_time_seven_day).performClick();
        String weekAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 7 * 86400000L));
        assertEquals(weekAgo, text(shipments, R.id.query_statistics_startdate));
        click(shipments, R.id.query_statistics_query_button);
        // Two expected shipments total 120.0 price, 46.0 charged weight and 500.0 collect charge;
        // the volume is checked only by its leading 0.38.
        waitFor(() -> "2".equals(text(shipments, R.id.tv_shipment_total_votes)));
        assertEquals("120.0", text(shipments, R.id.tv_shipment_total_price));
        assertEquals("46.0", text(shipments, R.id.tv_shipment_clac_weight));
        assertEquals("500.0", text(shipments, R.id.tv_shipment_collect_charge));
        assertEquals(2, rows(shipments, R.id.rv_shipment_info));
        assertTrue(text(shipments, R.id.tv_shipment_vol).startsWith("0.38"));
        // a picked date stays: a start after the end is refused
        click(shipments, R.id.query_statistics_startdate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's callback is invoked directly; month 0 is January, because DatePickerDialog
        // counts months from 0.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), 2099, 0, 1);
        assertEquals("2099-01-01", text(shipments, R.id.query_statistics_startdate));
        click(shipments, R.id.query_statistics_query_button);
        assertEquals("开始日期不能晚于结束日期", toast());
    }

    @Test
    public void aNewLoadingTaskOfAStationOpensTheStationsLoadingScreen() throws Exception {
        // The site picker lists rows of the local pdaSite table, so one site is inserted before
        // the screen opens.
        PDAApplication.database.execSQL("insert into pdaSite(SiteId,SiteName) values('1001','杭州转运中心')");
        AddLoadingTaskActivity screen = fromMenu("中心装车", "新增装车任务");
        click(screen, R.id.ll_site_select);
        // Row 0 of the picker dialog's list chooses the inserted site before the car code is typed
        // and confirmed.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_info), 0));
        type(screen, R.id.et_car_code, "浙A36103");
        click(screen, R.id.btn_confirm);
        assertEquals(StationProvisionRealTimeLoadingActivity.class.getName(), started(screen).getComponent().getClassName());
    }
}
