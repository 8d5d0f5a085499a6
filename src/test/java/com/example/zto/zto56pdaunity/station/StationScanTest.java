/*
 * Exercises the station's send, detain, revocation, repeal and leakage screens against the test
 * backend and the app's local pdaScanData table. Before each test it logs in as 1001 and inserts
 * two sites, hub 1001 and station 2001, into pdaSite. sendThreePieces builds the common start of
 * three stored send scans for most tests. Stored rows are counted with scanRows, and uploads are
 * checked both by UploadStatus=1 rows and by records in the backend's stationScans table. piece
 * and scanRows are package-static so StationLoadingTest reuses them.
 */
package com.example.zto.zto56pdaunity.station;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.station.activity.business.BusinessMainActivity;
import com.example.zto.zto56pdaunity.station.activity.business.LeakageSelectActivity;
import com.example.zto.zto56pdaunity.station.activity.business.NewSendScanActivity;
import com.example.zto.zto56pdaunity.station.activity.business.RepealScanActivity;
import com.example.zto.zto56pdaunity.station.activity.business.RevocationActivity;
import com.example.zto.zto56pdaunity.station.activity.select.CargoDetailsActivity;
import com.example.zto.zto56pdaunity.station.activity.tools.KeepScanActivity;
import com.example.zto.zto56pdaunity.station.activity.tools.KeepScanSelectActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send, detain, revoke, repeal and leakage, through the screens as the menus join them. */
public class StationScanTest extends AppTest {
    /**
     * The main bill number; every piece number starts with it, and the leakage query searches by
     * it.
     */
    static final String BILL = "35000001";

    static String piece(int index) {
        // Builds BILL + "0004" + the index padded to four digits, so piece(3) is 3500000100040003.
        // An index of 10000 or more gives a longer number.
        return BILL + "0004" + String.format("%04d", index);
    }

    @Before
    public void login() {
        loggedInAs("1001");
        // the site list as the data download leaves it
        PDAApplication.database.execSQL("insert into pdaSite(SiteId,SiteName,SiteCode,SiteTypeId) values('1001','杭州转运中心','571000','1')");
        PDAApplication.database.execSQL("insert into pdaSite(SiteId,SiteName,SiteCode,SiteTypeId) values('2001','杭州萧山网点','571001','2')");
    }

    static int scanRows(String where) {
        // The where clause is pasted into the SQL unchanged, so callers write stored column names
        // such as ScanType=2 and quote string values themselves.
        return count("select count(*) from pdaScanData where " + where);
    }

    static void pick(int item) {
        // Clicks an item of the most recent AlertDialog, so it must follow the click that opens
        // the picker; in the send screen's site list, item 0 is hub 1001.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** The send scan from the main screen's row, with the hub chosen as next site and three pieces scanned. */
    private NewSendScanActivity sendThreePieces() throws InterruptedException {
        BusinessMainActivity main = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        // Going through the main screen's row also checks which screen that row starts.
        click(main, R.id.ll_business_send_scan);
        Intent started = nextStarted(main);
        assertEquals(NewSendScanActivity.class.getName(), started.getComponent().getClassName());
        NewSendScanActivity send = open(NewSendScanActivity.class, started);
        click(send, R.id.ll_site_select);
        pick(0);
        // Each stored row is awaited before the next scan, so the three lookups and inserts do not
        // overlap.
        for (int i = 1; i <= 3; i++) {
            scan(piece(i));
            final int n = i;
            waitFor(() -> scanRows("ScanType=2") == n);
        }
        return send;
    }

    @Test
    public void threePiecesAreSendScannedToTheChosenSite() throws Exception {
        BusinessMainActivity main = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        click(main, R.id.ll_business_send_scan);
        NewSendScanActivity send = Robolectric.buildActivity(NewSendScanActivity.class, nextStarted(main)).setup().get();
        // A scan before a next site is chosen is refused; after one is chosen, text that is not a
        // bill number is refused as well.
        scan(piece(1));
        assertEquals("请先选择下一站", toast());
        click(send, R.id.ll_site_select);
        pick(0);
        assertEquals("杭州转运中心", text(send, R.id.et_next_site));
        scan("ABC");
        assertEquals("请扫描正确的单号", toast());
        for (int i = 1; i <= 3; i++) {
            scan(piece(i));
            final int n = i;
            waitFor(() -> scanRows("ScanType=2 and SiteId='1001' and MainBillNum='" + BILL + "'") == n);
        }
        // The duplicate is refused without storing, so there are still three rows: one bill, three
        // pieces, 30.00 scanned against 40.00 ordered weight.
        scan(piece(2));
        assertEquals("重复扫描：" + piece(2), toast());
        assertEquals(3, scanRows("ScanType=2"));
        assertEquals("1", text(send, R.id.tv_ewb_bill_num));
        assertEquals("3", text(send, R.id.tv_ewb_son_num));
        assertEquals("30.00", text(send, R.id.tv_scan_weight));
        assertEquals("40.00", text(send, R.id.tv_order_weight));
        // opened again, the screen looks today's waybills up for their weights
        NewSendScanActivity again = Robolectric.buildActivity(NewSendScanActivity.class).setup().get();
        waitFor(() -> "30.00".equals(text(again, R.id.tv_scan_weight)));
        // the pickers: the site's cars, its lists to the next site, its areas
        click(send, R.id.iv_car_select);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        pick(0);
        assertEquals("浙A35001", text(send, R.id.et_car_num));
        click(send, R.id.ll_ewb_select);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        pick(0);
        assertEquals("3500100001", text(send, R.id.et_ewb_name));
        click(send, R.id.ll_area_info);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        pick(0);
        assertEquals("发件A区", text(send, R.id.et_area_name));
        // the count check lists scanned and total pieces per bill
        click(send, R.id.btn_num_check);
        CargoDetailsActivity details = Robolectric.buildActivity(CargoDetailsActivity.class, nextStarted(send)).setup().get();
        RecyclerView rows = details.findViewById(R.id.lv_scan_details);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void oneIsRevokedTheRestUploadedAndTheLeakageListsTheMissingPieces() throws Exception {
        NewSendScanActivity send = sendThreePieces();
        // The revocation screen is started with scanType 2, the type that send scans are stored
        // with.
        click(send, R.id.btn_scan_repeal);
        Intent started = nextStarted(send);
        assertEquals(2, started.getIntExtra("scanType", 0));
        RevocationActivity revocation = Robolectric.buildActivity(RevocationActivity.class, started).setup().get();
        // Confirming deletes piece 3's local row. The send screen's piece count drops to 2 only
        // once it gets the result, which the test delivers.
        scan(piece(3));
        assertEquals("1", text(revocation, R.id.tv_bill_num_count));
        click(revocation, R.id.btn_revocation_ok);
        assertTrue(revocation.isFinishing());
        assertEquals(0, scanRows("ScanBillNum='" + piece(3) + "'"));
        shadowOf(send).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals("2", text(send, R.id.tv_ewb_son_num));

        // Finishing uploads only the two remaining rows; both are marked UploadStatus=1, both
        // reach stationScans, and the toast reports 2.
        click(send, R.id.btn_scan_finish);
        waitFor(() -> scanRows("ScanType=2 and UploadStatus=1") == 2);
        assertEquals(2, backend.table("stationScans").size());
        assertEquals("上传成功2条", toast());

        click(send, R.id.btn_leakage_select);
        LeakageSelectActivity leakage = Robolectric.buildActivity(LeakageSelectActivity.class, nextStarted(send)).setup().get();
        // Querying by BILL lists one bill, and its third column reads 2, the same as the two
        // uploaded pieces.
        type(leakage, R.id.et_bill_number, BILL);
        click(leakage, R.id.btn_query_miss_ewb_no);
        RecyclerView missing = leakage.findViewById(R.id.rv_info_list);
        waitFor(() -> missing.getAdapter().getItemCount() == 1);
        assertEquals("2", text(row(missing, 0), R.id.tv_row_three));
    }

    @Test
    public void twoParcelsAreDetainedWithAReasonUploadedAndListedForTheDay() throws Exception {
        // Detain reasons come from this preference as id/name JSON, and pick(1) chooses id 2,
        // which the upload sends as reasonId.
        PrefTool.setString(app, "stay_type_list", "[{\"id\":\"1\",\"name\":\"客户要求留仓\"},{\"id\":\"2\",\"name\":\"地址不详\"}]");
        KeepScanActivity keep = fromMenu("网点操作", "留仓件扫描");
        scan(piece(1));
        assertEquals("请先选择留仓原因", toast());
        click(keep, R.id.sp_keep_info);
        pick(1);
        assertEquals("地址不详", text(keep, R.id.tv_keep_info));
        // With a reason chosen, piece 1 and 35000002 are taken; the second 35000002 is refused,
        // which leaves a count of 2.
        scan(piece(1));
        scan("35000002");
        scan("35000002");
        assertEquals("重复扫描：35000002", toast());
        assertEquals("2", text(keep, R.id.tv_scan_sum));
        click(keep, R.id.btn_keep_scan_upload);
        // Detained scans are stored and uploaded as ScanType 8; the first backend record carries
        // reason 2.
        waitFor(() -> scanRows("ScanType=8 and UploadStatus=1") == 2);
        JsonObject stored = backend.table("stationScans").get(0).getAsJsonObject();
        assertEquals("2", stored.get("reasonId").getAsString());
        assertEquals("8", stored.get("scanType").getAsString());

        click(keep, R.id.right_title_button);
        KeepScanSelectActivity day = Robolectric.buildActivity(KeepScanSelectActivity.class, nextStarted(keep)).setup().get();
        assertEquals("2/2", text(day, R.id.tv_keep_is_upload));
    }

    @Test
    public void repealedScansAreRepealedInTheStandInOnePerRow() throws Exception {
        NewSendScanActivity send = sendThreePieces();
        click(send, R.id.btn_scan_finish);
        waitFor(() -> scanRows("UploadStatus=1") == 3);
        // Built with an empty ewbsListNo instead of from a loading screen, after all three pieces
        // are uploaded.
        RepealScanActivity repeal = Robolectric.buildActivity(RepealScanActivity.class, new Intent().putExtra("ewbsListNo", "")).setup().get();
        scan(piece(1));
        // 35000002 was never sent, so its row gets the no-record message. Piece 1's row reports
        // success, and the backend marks its record repealed.
        scan("35000002");
        click(repeal, R.id.btn_confirm);
        waitFor(() -> backend.table("stationScans").get(0).getAsJsonObject().get("repealed").getAsBoolean());
        RecyclerView list = repeal.findViewById(R.id.rv_info_list);
        waitFor(() -> "没有该单号的扫描记录".equals(text(row(list, 1), R.id.tv_row_three)));
        assertEquals("撤销成功", text(row(list, 0), R.id.tv_row_three));
    }

    @Test
    public void refusedRevocationsUnknownWaybillsAndAnUnreachableServer() throws Exception {
        NewSendScanActivity send = sendThreePieces();
        // an unknown waybill is refused by the stand-in's lookup and not stored
        scan("36999999");
        waitFor(() -> "运单不存在：36999999".equals(toast()));
        assertEquals(3, scanRows("1=1"));
        click(send, R.id.btn_scan_finish);
        waitFor(() -> scanRows("UploadStatus=1") == 3);
        // With every row uploaded, a second finish is answered synchronously that there is nothing
        // to upload.
        click(send, R.id.btn_scan_finish);
        assertEquals("没有需要上传的数据", toast());
        // uploaded or unknown bills cannot be revoked; leaving unconfirmed restores the marks
        // in front of the send screen, which takes no scans meanwhile
        open(RevocationActivity.class, new Intent().putExtra("scanType", 2));
        scan(piece(1));
        assertEquals("单号不存在或已上传,不能撤销", toast());
        scan("36999999");
        assertEquals("单号不存在或已上传,不能撤销", toast());
        back();
        // a failed request is told, nothing is stored
        backend.stop();
        scan(piece(4));
        waitFor(() -> toast().contains("服务器或者网络异常"));
        assertEquals(3, scanRows("1=1"));
    }
}
