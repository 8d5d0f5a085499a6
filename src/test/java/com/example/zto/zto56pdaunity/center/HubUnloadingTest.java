/*
 * Tests the hub's unloading screens: downloading a task and picking an area, scanning pieces and a
 * tray, intercepted and foreign pieces, help records, repealing a scan, the missing-piece list and
 * the data check, and finishing a task. It also covers the team-size limit, queueing scans while
 * the backend is down, basic pipeline unloading, paperless lookup by car and seal, clearance by
 * task number, hand-added bills, cancelling help, receipt mode and refused inputs. Most tests
 * reach the scan screen through scanScreen, which downloads list 3610000001 through downloaded and
 * opens the intent the task screen started. Results are checked through counts of
 * pdaRealTimeCarOperation and other local tables, and through the backend stub's tables.
 */
package com.example.zto.zto56pdaunity.center;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.contre.activity.business.BasicRtUnloadActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.BasicUnloadingActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterNumberClearanceActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterRtUnloadingActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.GatherNoPaperRtUnloadingActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.HandAddClearanceActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.RealtimeUnloadingActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.RepealBillNumActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.RepealHelpActivity;
import com.example.zto.zto56pdaunity.contre.activity.information.CenterInformationMainActivity;
import com.example.zto.zto56pdaunity.login.TeamManageMentActivity;
import com.example.zto.zto56pdaunity.station.apitools.CheckHelpWorkUtils;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import pdastub.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HubUnloadingTest extends CenterTest {
    /**
     * A piece of bill 36000001 in list 3610000001.
     */
    private static final String PIECE1 = "3600000100030001";
    /**
     * A piece that the scan screen accepts and uploads, but with an interception warning.
     */
    private static final String INTERCEPTED = "3600000200020001";

    private RealtimeUnloadingActivity downloaded(String ewbsListNo) throws InterruptedException {
        RealtimeUnloadingActivity screen = open(RealtimeUnloadingActivity.class, null);
        type(screen, R.id.et_ewbs_list_no, ewbsListNo);
        click(screen, R.id.btn_task_download);
        // A filled car number is the sign that the downloaded task is on screen.
        waitFor(() -> !text(screen, R.id.tv_rt_unload_car_no).isEmpty());
        return screen;
    }

    private CenterRtUnloadingActivity scanScreen() throws InterruptedException {
        RealtimeUnloadingActivity task = downloaded("3610000001");
        click(task, R.id.btn_center_rt_unloading);
        return open(CenterRtUnloadingActivity.class, started(task));
    }

    private int scans() {
        // Counts all local unload scans, uploaded or not; uploaded below counts only those marked
        // '1'.
        return count("select count(*) from pdaRealTimeCarOperation");
    }

    private int uploaded() {
        return count("select count(*) from pdaRealTimeCarOperation where uploadStatus='1'");
    }

    @Test
    public void menuOpensRealtimeUnloadingWhichDownloadsTheTaskAndPicksAnArea() throws Exception {
        RealtimeUnloadingActivity screen = fromMenu("中心卸车", "实时卸车");
        type(screen, R.id.et_ewbs_list_no, "3610000001");
        click(screen, R.id.btn_task_download);
        waitFor(() -> !text(screen, R.id.tv_rt_unload_car_no).isEmpty());
        assertEquals("浙A36001", text(screen, R.id.tv_rt_unload_car_no));
        assertEquals("杭州萧山网点", text(screen, R.id.tv_rt_unload_stand_site_name));
        assertEquals("47/0.45", text(screen, R.id.tv_rt_unload_weight_and_vol));
        // The task holds 6 pieces spread over three stored car-operation rows.
        assertEquals("6", text(screen, R.id.tv_list_number));
        assertEquals(3, count("select count(*) from pdaCarOperationData where ewbsListNo='3610000001'"));
        click(screen, R.id.iv_area_select);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Row 1 of the area picker is expected to be area B.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_info), 1));
        assertEquals("B区", text(screen, R.id.et_area_name));
        click(screen, R.id.btn_center_rt_unloading);
        Intent scan = started(screen);
        assertEquals(CenterRtUnloadingActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("3610000001", scan.getStringExtra("ewbsListNo"));
        // The scan screen receives both the list number and the chosen area as extras.
        assertEquals("B区", scan.getStringExtra("areaName"));
    }

    @Test
    public void piecesAndATrayAreScannedCheckedUploadedAndHelpIsRecorded() throws Exception {
        CenterRtUnloadingActivity screen = scanScreen();
        scan(PIECE1);
        waitFor(() -> uploaded() == 1);
        scan("3600000900010001");
        // This piece belongs to clearance task 3620000001, not to this list, so it is refused with
        // a toast.
        assertEquals("该件不属于本卸车任务", toast());
        scan("TP36001");
        // Scanning the tray label starts a tray. The toast only appears after the reply, so the
        // test waits for it.
        waitFor(() -> toast().startsWith("托盘已开始"));
        scan("3600000100030002");
        waitFor(() -> uploaded() == 2);
        scan("3600000100030003");
        // The third piece hits the tray-full toast. Uploading the tray then sets the tray counter
        // to 1.
        waitFor(() -> toast().contains("托盘已满"));
        click(screen, R.id.btn_tray_uploading);
        waitFor(() -> text(screen, R.id.tv_scan_tray_num_and_size).equals("1"));
        scan(INTERCEPTED);
        // Waits until three scans have reached the backend, each with its help record, before
        // checking both backend tables.
        waitFor(() -> uploaded() == 3 && count("select count(*) from pdaHelpWorkData") == 3);
        assertEquals("该件已拦截退回，请单独存放", toast());
        assertEquals(3, backend.table("unloadScans").size());
        assertEquals(3, backend.table("helpRecords").size());
        assertEquals("2/3", text(screen, R.id.tv_scan_rt_num_and_size));
        assertEquals("3", text(screen, R.id.tv_title_differenceNum));
        assertEquals(1, count("select count(*) from pdaScanTrayData where trayNo='TP36001' and uploadStatus='1'"));
    }

    @Test
    public void aScanIsRepealed() throws Exception {
        CenterRtUnloadingActivity screen = scanScreen();
        scan(PIECE1);
        waitFor(() -> uploaded() == 1);
        click(screen, R.id.btn_repeal_unloading_bill);
        RepealBillNumActivity repeal = open(RepealBillNumActivity.class, started(screen));
        scan(PIECE1);
        // Repealing the only scan deletes its local row, and the backend's unloadScans table
        // empties with it.
        waitFor(() -> scans() == 0);
        assertEquals("1", text(repeal, R.id.tv_repeal_count));
        assertEquals(0, backend.table("unloadScans").size());
        // The query's single value, scanNum for bill 36000001, is expected to be back at 0.
        assertEquals(0, count("select scanNum from pdaCarOperationData where ewbNo='36000001'"));
        back();
        // After returning, the scan screen's counter shows no scanned pieces.
        assertEquals("0/0", text(screen, R.id.tv_scan_rt_num_and_size));
    }

    @Test
    public void theMissingListAndTheCheckShowTheRestThenTheTaskFinishes() throws Exception {
        CenterRtUnloadingActivity screen = scanScreen();
        scan("3600000300010001");
        waitFor(() -> uploaded() == 1);
        click(screen, R.id.btn_unloading_query_miss_ewb_no);
        String missing = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The task has 6 pieces: 3 of 36000001, 2 of 36000002 and 1 of 36000003. Scanning the one
        // piece of 36000003 leaves 3 + 2 unscanned.
        assertEquals("36000001  未扫3件\n36000002  未扫2件", missing);
        confirm();
        click(screen, R.id.btn_unload_data_check);
        // The data check reports the same 5 pieces as short.
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("少货：5件"));
        click(screen, R.id.btn_unloading_upload);
        waitFor(screen::isFinishing);
        // Uploading finishes the screen, and the backend sets the task to status "2".
        assertEquals("2", BackendStub.str(backend.find("unloadTasks", "ewbsListNo", "3610000001"), "status"));
    }

    @Test
    public void aTeamBelowTheLimitIsToldAndCannotScan() throws Exception {
        team("2001");
        CenterRtUnloadingActivity screen = scanScreen();
        // With only one member the scan screen warns that the team is too small, and it drops
        // scans until the check passes.
        waitFor(() -> toast().equals("装卸小组人数不足，请先维护装卸小组"));
        scan(PIECE1);
        assertEquals(0, scans());
        // the team screen opens; with the team grown the check passes on return
        Intent teamScreen = started(screen);
        assertEquals(TeamManageMentActivity.class.getName(), teamScreen.getComponent().getClassName());
        team("2001", "3601");
        // Returning RESULT_OK from the team screen makes the scan screen run the team check again.
        shadowOf(screen).receiveResult(teamScreen, Activity.RESULT_OK, null);
        // the new check's reply lets scans through again
        waitFor(() -> {
            try {
                // The check's outcome is held only in the private field userLimitOk, so the test
                // reads it by reflection. A reflection failure is rethrown so the test fails
                // instead of polling forever.
                Field limitOk = CenterRtUnloadingActivity.class.getDeclaredField("userLimitOk");
                limitOk.setAccessible(true);
                return limitOk.getBoolean(screen);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        scan(PIECE1);
        waitFor(() -> scans() == 1);
    }

    @Test
    public void aScanWhileTheBackendIsDownWaitsInTheQueueAndIsSentFromSettings() throws Exception {
        scanScreen();
        backend.stop();
        scan(PIECE1);
        // With the backend stopped, the scan is queued in pdaNetWorkData under UPLOAD_UNLOAD_SCAN
        // with the piece number inside its Param; the local row stays unmarked.
        waitFor(() -> count("select count(*) from pdaNetWorkData where ServiceCode='UPLOAD_UNLOAD_SCAN' and Param like ?", "%" + PIECE1 + "%") == 1);
        assertEquals(0, uploaded());
        backend = new BackendStub().start(0);
        // Saves the new stub's addresses so later requests go to it rather than to the stopped
        // one.
        Common.saveAddress(app, backend.backgroundUrl(), backend.appServiceUrl());
        // the settings screen's offline upload
        CenterInformationMainActivity settings = open(CenterInformationMainActivity.class, null);
        // The settings screen shows one queued request. Its upload empties the queue, sends the
        // piece and marks the local row as uploaded.
        assertEquals("1", text(settings, R.id.tv_data_num));
        click(settings, R.id.ll_settings_item_net_work_upload);
        waitFor(() -> count("select count(*) from pdaNetWorkData") == 0);
        assertEquals(PIECE1, BackendStub.str(backend.table("unloadScans").get(0).getAsJsonObject(), "hewbNo"));
        assertEquals(1, uploaded());
    }

    @Test
    public void basicUnloadingStartsAndFinishesThePipelineTask() throws Exception {
        // Stores the employee's basic code before the pipeline task list opens; one task is then
        // expected.
        PrefTool.setString(app, "employee_basic_num", "PL36");
        BasicUnloadingActivity tasks = open(BasicUnloadingActivity.class, null);
        RecyclerView list = tasks.findViewById(R.id.rv_task_item);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(tasks, R.id.btn_task_select);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_info), 0));
        click(tasks, R.id.btn_task_start);
        BasicRtUnloadActivity unload = open(BasicRtUnloadActivity.class, started(tasks));
        waitFor(() -> text(unload, R.id.tv_rt_unload_car_no).equals("浙B36003"));
        assertEquals("1", BackendStub.str(backend.find("unloadTasks", "ewbsListNo", "3610000003"), "status"));
        click(tasks, R.id.btn_task_ok);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("2", BackendStub.str(backend.find("unloadTasks", "ewbsListNo", "3610000003"), "status"));
    }

    @Test
    public void paperlessUnloadingFindsTheTaskByCarAndSeal() throws Exception {
        GatherNoPaperRtUnloadingActivity screen = open(GatherNoPaperRtUnloadingActivity.class, null);
        click(screen, R.id.ll_scan_info);
        // Tapping the scan-info row reveals the car and seal fields used for the paperless lookup.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_paper_info).getVisibility());
        type(screen, R.id.et_car_no, "浙B36002");
        type(screen, R.id.et_seal_no, "36F0002");
        click(screen, R.id.btn_car_task_download);
        // The car and seal number resolve to list 3610000002, which fills the list field.
        waitFor(() -> text(screen, R.id.et_ewbs_list_no).equals("3610000002"));
        assertEquals("宁波北仑网点", text(screen, R.id.tv_rt_unload_stand_site_name));
        click(screen, R.id.btn_center_rt_unloading);
        // The scan screen is told to run paperless through the "noPaper" extra.
        assertEquals("1", started(screen).getStringExtra("noPaper"));
    }

    @Test
    public void taskNumberClearanceListsTheDepartureSitesAndScansTheWholeTask() throws Exception {
        CenterNumberClearanceActivity screen = open(CenterNumberClearanceActivity.class, null);
        type(screen, R.id.et_taskNo, "3620000001");
        click(screen, R.id.btn_task_download);
        RecyclerView sites = screen.findViewById(R.id.rv_clearance_stand_site_name);
        // The task number resolves to two departure sites.
        waitFor(() -> sites.getAdapter().getItemCount() == 2);
        click(screen, R.id.btn_center_rt_unloading);
        Intent intent = started(screen);
        assertEquals("3620000001", intent.getStringExtra("taskIds"));
        open(CenterRtUnloadingActivity.class, intent);
        // The piece refused for list 3610000001 is accepted here, and its upload carries the
        // clearance task number.
        scan("3600000900010001");
        waitFor(() -> uploaded() == 1);
        assertEquals("3620000001", BackendStub.str(backend.table("unloadScans").get(0).getAsJsonObject(), "taskIds"));
    }

    @Test
    public void handAddedBillsAreStoredAsUnloadedAndUploaded() throws Exception {
        HandAddClearanceActivity screen = open(HandAddClearanceActivity.class, null);
        type(screen, R.id.et_bill, "36000003");
        click(screen, R.id.btn_task_download);
        // Bill 36000003 is looked up on its own; the backend places it in list 3610000001, as
        // checked below.
        waitFor(() -> text(screen, R.id.tv_rt_num_and_size).equals("1票/1件"));
        click(screen, R.id.btn_storage_rt_car_operation);
        waitFor(() -> uploaded() == 1);
        JsonObject stored = backend.table("unloadScans").get(0).getAsJsonObject();
        assertEquals("36000003", BackendStub.str(stored, "hewbNo"));
        assertEquals("3610000001", BackendStub.str(stored, "ewbsListNo"));
        click(screen, R.id.left_title_button);
        // The title's left button closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aHelpRecordIsCancelled() throws Exception {
        scanScreen();
        scan(PIECE1);
        waitFor(() -> count("select count(*) from pdaHelpWorkData") == 1);
        RepealHelpActivity screen = open(RepealHelpActivity.class, null);
        scan(PIECE1);
        // Repealing the help scan sets the local help record to status '1' and the backend record
        // to "1".
        waitFor(() -> count("select count(*) from pdaHelpWorkData where status='1'") == 1);
        assertEquals("1", text(screen, R.id.tv_repeal_count));
        assertEquals("1", BackendStub.str(backend.table("helpRecords").get(0).getAsJsonObject(), "status"));
    }

    @Test
    public void inReceiptModeTheTrunkReceiptIsUploaded() throws Exception {
        PrefTool.setString(app, "pda_is_receipt", "1");
        RealtimeUnloadingActivity screen = downloaded("3610000001");
        // The trunk receipt block only shows in receipt mode, and only after a task has been
        // downloaded.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_is_trunk_receipt).getVisibility());
        type(screen, R.id.et_trunk_num, "36GX001");
        click(screen, R.id.btn_trunk_upload);
        waitFor(() -> backend.table("trunkReceipts").size() == 1);
        assertEquals("36GX001", BackendStub.str(backend.table("trunkReceipts").get(0).getAsJsonObject(), "trunkNo"));
    }

    @Test
    public void theScanScreenDownloadsATaskItIsOpenedWithout() throws Exception {
        CenterRtUnloadingActivity screen = open(CenterRtUnloadingActivity.class,
                new Intent(app, CenterRtUnloadingActivity.class).putExtra("ewbsListNo", "3610000001"));
        // Opened with only a list number, the scan screen downloads the task itself, here 3
        // scanned of 6 pieces, and then accepts scans.
        waitFor(() -> text(screen, R.id.tv_rt_num_and_size).equals("3/6"));
        scan(PIECE1);
        waitFor(() -> uploaded() == 1);
    }

    @Test
    public void refusedInputs() throws Exception {
        RealtimeUnloadingActivity screen = open(RealtimeUnloadingActivity.class, null);
        click(screen, R.id.btn_center_rt_unloading);
        // The scan screen cannot be opened before a task has been downloaded.
        assertEquals("请先下载卸车任务", toast());
        type(screen, R.id.et_ewbs_list_no, "3699999999");
        click(screen, R.id.btn_task_download);
        waitFor(() -> toast().equals("交接单不存在：3699999999"));
        Intent intent = new Intent(app, RepealBillNumActivity.class).putExtra("ewbsListNo", "3610000001").putExtra("loadingType", 2);
        open(RepealBillNumActivity.class, intent);
        scan(PIECE1);
        // Repealing a piece that was never scanned is refused; loadingType 2 selects unloading,
        // where loading used 1.
        assertEquals("该单号未扫描，不能撤销", toast());
        // getInstance hands out one shared instance.
        assertSame(CheckHelpWorkUtils.getInstance(), CheckHelpWorkUtils.getInstance());
    }
}
