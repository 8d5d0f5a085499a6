/*
 * Tests the hub's loading screens end to end: picking or creating a loading task, scanning pieces
 * into a cage, repealing a scan, the inventory and missing-piece lists, departure, trunk tasks
 * found by car, receipt mode, temporary storage and refused inputs. Each test drives the
 * activities through the base-class helpers. It then checks two places: the device database
 * through count queries, and the tables the backend stub received. Most tests start from
 * loadingScreen, which chooses seeded task 3630000001 and waits until its data is shown. Results
 * arrive after the clicks, so the tests poll with waitFor before asserting.
 */
package com.example.zto.zto56pdaunity.center;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.contre.activity.business.AddLoadingTaskActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterReceiptScanActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterTemporaryLoadingRepealActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.RepealBillNumActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.TemporaryStorageActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.provision.ProvisionLoadingTaskActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.provision.ProvisionRealTimeLoadingActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.provision.ProvisionTrunkLoadingActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import pdastub.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HubLoadingTest extends CenterTest {
    /**
     * Counts rows of operation type '1' that are already marked uploaded. The tests poll this
     * count to know that a scan has reached the backend.
     */
    private int uploaded() {
        return count("select count(*) from pdaRealTimeCarOperation where operationType='1' and uploadStatus='1'");
    }

    private String dialogText() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The seeded task 3630000001 (to 杭州萧山网点), chosen in the task list and opened for loading. */
    private ProvisionRealTimeLoadingActivity loadingScreen() throws InterruptedException {
        ProvisionLoadingTaskActivity tasks = open(ProvisionLoadingTaskActivity.class, null);
        click(tasks, R.id.btn_query_task);
        ListView list = tasks.findViewById(R.id.lv_task_info);
        // Two seeded tasks are expected. Item 0 is clicked only after both have loaded, so the
        // click lands on task 3630000001.
        waitFor(() -> list.getCount() == 2);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(tasks, R.id.btn_confirm);
        ProvisionRealTimeLoadingActivity screen = open(ProvisionRealTimeLoadingActivity.class, started(tasks));
        // A provision weight of "24" shows that the chosen task's details have arrived, so callers
        // can scan right away.
        waitFor(() -> text(screen, R.id.tv_provision_weight).equals("24"));
        return screen;
    }

    @Test
    public void aTaskIsCreatedForACarAndASiteAMissingCarRefused() throws Exception {
        // Seeds the two sites. The send site then shows the hub's name, and the site picker is
        // expected to offer 杭州萧山网点 as its first row.
        PDAApplication.database.execSQL("insert into pdaSite(SiteId,SiteName,SiteCode,SiteTypeId) values('1001','杭州转运中心','571000','1'),"
                + "('2001','杭州萧山网点','571001','2')");
        AddLoadingTaskActivity screen = fromMenu("中心装车", "新增装车任务");
        assertEquals("杭州转运中心", text(screen, R.id.tv_send_site));
        click(screen, R.id.ll_site_select);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_info), 0));
        assertEquals("杭州萧山网点", text(screen, R.id.et_site_name));
        type(screen, R.id.et_car_code, "浙A36999");
        click(screen, R.id.btn_confirm);
        // An unknown car is refused with a toast, and no task is created for it.
        waitFor(() -> toast().equals("车辆不存在：浙A36999"));
        type(screen, R.id.et_car_code, "浙A36103");
        click(screen, R.id.btn_query_by_car);
        // The car query fills the car details before the second confirm, which then goes through.
        waitFor(() -> text(screen, R.id.tv_car_info).startsWith("9.6米厢式"));
        click(screen, R.id.btn_confirm);
        Intent loading = started(screen);
        // The new task takes list number 3630000003, after the seeded 3630000001 and 3630000002.
        // The started intent also carries the chosen site and the car's rated weight, and the
        // backend's loadTasks table ends with three rows.
        assertEquals("3630000003", loading.getStringExtra("ewbsListNo"));
        assertEquals("2001", loading.getStringExtra("nextSiteId"));
        assertEquals("10000", loading.getStringExtra("ratedWeight"));
        assertEquals(3, backend.table("loadTasks").size());
    }

    @Test
    public void piecesAreLoadedIntoACageAnInterceptedOneRefused() throws Exception {
        ProvisionRealTimeLoadingActivity screen = loadingScreen();
        click(screen, R.id.btn_set_cage);
        scan("LC36001");
        scan("3600001100020001");
        waitFor(() -> uploaded() == 1);
        scan("3600001200010001");
        // The intercepted piece is refused with a toast and not uploaded; the upload count only
        // reaches 3 through the next two pieces.
        waitFor(() -> toast().equals("该件已拦截，请退回发件网点"));
        scan("3600001100020002");
        scan("3600001300020001");
        // Waits for three uploads and three help records, one of each per accepted piece.
        waitFor(() -> uploaded() == 3 && count("select count(*) from pdaHelpWorkData") == 3);
        // Two accepted pieces belong to bill 36000011 and one to bill 36000013, which gives 2
        // bills and 3 pieces.
        assertEquals("2票/3件", text(screen, R.id.tv_ewb_count));
        assertEquals("1", text(screen, R.id.tv_cage_count));
        assertEquals("14/0.14", text(screen, R.id.tv_reality_weight_vol));
        assertEquals("10/0.1", text(screen, R.id.tv_operation_weight_vol));
        assertEquals(3, count("select count(*) from pdaScanTrayData where trayNo='LC36001' and trayType='2'"));
        assertEquals(3, backend.table("loadScans").size());
    }

    @Test
    public void aScanIsRepealedTheInventoryShowsTheRestAndTheTruckDeparts() throws Exception {
        ProvisionRealTimeLoadingActivity screen = loadingScreen();
        scan("3600001100020001");
        scan("3600001300020001");
        waitFor(() -> uploaded() == 2);
        click(screen, R.id.btn_repeal_bill);
        Intent repeal = started(screen);
        // The repeal screen is started with loadingType 1 for loading; the unloading repeal at the
        // end of HubUnloadingTest uses 2.
        assertEquals(1, repeal.getIntExtra("loadingType", 0));
        open(RepealBillNumActivity.class, repeal);
        scan("3600001300020001");
        // Scanning an already loaded piece on the repeal screen deletes its row, so the 2 rows
        // drop to 1.
        waitFor(() -> count("select count(*) from pdaRealTimeCarOperation") == 1);
        back();
        // After returning, the counters show only the piece of bill 36000011 that is left.
        assertEquals("1票/1件", text(screen, R.id.tv_ewb_count));
        click(screen, R.id.back_btn_refresh);
        // The operation weight only changes after the refresh click, so the test waits for the new
        // value.
        waitFor(() -> text(screen, R.id.tv_operation_weight_vol).equals("19/0.19"));
        click(screen, R.id.btn_inventory_check);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The inventory check lists each bill of the task with its stock count; the missing-piece
        // list below shows the same three bills with their unscanned counts.
        assertEquals("36000011  库存1件\n36000012  库存1件\n36000013  库存2件", dialogText());
        click(screen, R.id.btn_query_miss_ewb_no);
        assertEquals("36000011  未扫1件\n36000012  未扫1件\n36000013  未扫2件", dialogText());
        click(screen, R.id.btn_send_car);
        confirm();
        waitFor(screen::isFinishing);
        // Departing needs the confirm dialog. Afterwards the screen finishes and the backend marks
        // the task with status "2".
        assertEquals("2", BackendStub.str(backend.find("loadTasks", "ewbsListNo", "3630000001"), "status"));
    }

    @Test
    public void aTrunkTaskIsFoundByCar() throws Exception {
        ProvisionLoadingTaskActivity tasks = open(ProvisionLoadingTaskActivity.class, null);
        click(tasks, R.id.btn_trunk_loading);
        ProvisionTrunkLoadingActivity screen = open(ProvisionTrunkLoadingActivity.class, started(tasks));
        type(screen, R.id.et_car_code, "浙A36102");
        click(screen, R.id.btn_query_by_car);
        waitFor(() -> text(screen, R.id.tv_next_site_name).equals("上海转运中心"));
        assertEquals("1票/1件", text(screen, R.id.tv_ewbslist_number));
        // The hidden progress bar and the single stored car-operation row for 3630000002 show that
        // the trunk task's data has been processed.
        assertEquals(View.GONE, screen.findViewById(R.id.pb_data_dispose).getVisibility());
        assertEquals(1, count("select count(*) from pdaCarOperationData where ewbsListNo='3630000002'"));
        click(screen, R.id.btn_confirm);
        assertEquals("3630000002", started(screen).getStringExtra("ewbsListNo"));
    }

    @Test
    public void inReceiptModeLoadingSkipsTheTeamLimit() throws Exception {
        // Shrinks the team to one member, below the limit of two. The scan that follows is still
        // uploaded because receipt mode is on.
        team("2001");
        CenterReceiptScanActivity receipt = open(CenterReceiptScanActivity.class, null);
        click(receipt, R.id.ll_receipt_rt_load);
        assertEquals(ProvisionLoadingTaskActivity.class.getName(), started(receipt).getComponent().getClassName());
        // Choosing real-time loading from the receipt screen stores the receipt-mode flag as "1"
        // before the task list opens.
        assertEquals("1", PrefTool.getString(app, "pda_is_receipt", "0"));
        loadingScreen();
        scan("3600001100020001");
        waitFor(() -> uploaded() == 1);
    }

    @Test
    public void twoStoredParcelsAreConfirmed() throws Exception {
        // a parcel of a second task: the menu's screen lists both tasks' parcels, a list's screen its own
        JsonObject other = backend.table("temporaryStorage").get(0).getAsJsonObject().deepCopy();
        other.addProperty("taskNo", "3650000002");
        other.addProperty("ewbsListNo", "3610000002");
        other.addProperty("hewbNo", "3600000700010001");
        backend.table("temporaryStorage").add(other);
        RecyclerView all = open(TemporaryStorageActivity.class, null).findViewById(R.id.rv_ts_info);
        // Opened without a list number, the screen shows all three rows: the two seeded rows of
        // list 3610000001 plus the copy.
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        TemporaryStorageActivity screen = open(TemporaryStorageActivity.class,
                new Intent(app, TemporaryStorageActivity.class).putExtra("ewbsListNo", "3610000001"));
        RecyclerView list = screen.findViewById(R.id.rv_ts_info);
        // Opened with list 3610000001, the screen shows only that list's two rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("3650000001", text(screen, R.id.tv_ts_no));
        click(screen, R.id.btn_task_ok);
        // Confirming stores both rows of the list as uploaded. The added row of the other list
        // keeps status "0", while seeded row 1 becomes "1".
        waitFor(() -> count("select count(*) from temporaryLoadlingData where uploadState='1'") == 2);
        assertEquals("0", BackendStub.str(other, "status"));
        assertEquals("1", BackendStub.str(backend.table("temporaryStorage").get(1).getAsJsonObject(), "status"));
    }

    @Test
    public void aTemporarilyLoadedParcelIsRepealed() throws Exception {
        RecyclerView stored = open(TemporaryStorageActivity.class, null).findViewById(R.id.rv_ts_info);
        // The storage screen loads the two stored parcels first; the repeal screen then reports
        // those 2 rows.
        waitFor(() -> stored.getAdapter().getItemCount() == 2);
        CenterTemporaryLoadingRepealActivity screen = open(CenterTemporaryLoadingRepealActivity.class, null);
        assertEquals("2", text(screen, R.id.tv_bill_num_count));
        scan("3600000600020001");
        // Scanning a stored piece adds it to the repeal count without sending anything yet; the
        // send happens on the accomplish click.
        assertEquals("1", text(screen, R.id.tv_repeal_num_count));
        click(screen, R.id.btn_accomplish);
        waitFor(screen::isFinishing);
        assertEquals("2", BackendStub.str(backend.find("temporaryStorage", "hewbNo", "3600000600020001"), "status"));
        // Only the scanned piece gets status "2", and its sibling keeps "0".
        assertEquals("0", BackendStub.str(backend.find("temporaryStorage", "hewbNo", "3600000600020002"), "status"));
    }

    @Test
    public void refusedInputs() throws Exception {
        ProvisionLoadingTaskActivity tasks = open(ProvisionLoadingTaskActivity.class, null);
        // Confirming with no task chosen is refused.
        click(tasks, R.id.btn_confirm);
        assertEquals("请先选择装车任务", toast());
        AddLoadingTaskActivity add = open(AddLoadingTaskActivity.class, null);
        click(add, R.id.btn_confirm);
        assertEquals("请输入车牌号", toast());
        loadingScreen();
        // This piece belongs to unloading list 3610000001, not to the chosen loading task, so it
        // is refused.
        scan("3600000100030001");
        assertEquals("该件不在本车的装车库存中", toast());
        CenterTemporaryLoadingRepealActivity repeal = open(CenterTemporaryLoadingRepealActivity.class, null);
        // The same piece that was repealed earlier is refused here because this test never opened
        // the storage list first.
        scan("3600000600020001");
        assertEquals("该单号不在暂存装车明细中", toast());
        click(repeal, R.id.btn_accomplish);
        assertEquals("请先扫描要撤销的单号", toast());
        // None of the refused inputs reached the backend's load scans.
        assertTrue(backend.table("loadScans").size() == 0);
    }
}
