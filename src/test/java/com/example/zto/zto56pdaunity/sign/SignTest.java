/*
 * Robolectric tests for the quick and older sign screens, electronic receipts, sign appeals,
 * arrival scans, the camera and the trace screen, checked through toasts, view text and the
 * records the backend receives. Each test starts logged in as 1001 with camera and location
 * permissions granted. On the quick sign screen an upload takes two steps: upload opens a dialog,
 * and fixAt then supplies a GPS position, or the test lets the location wait run out. Helpers
 * build each child screen from the intent its caller started and hand its result code back with
 * receiveResult.
 */
package com.example.zto.zto56pdaunity.sign;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaScanDataDB;
import com.example.zto.zto56pdaunity.station.activity.CustomViewActivity;
import com.example.zto.zto56pdaunity.station.activity.TakePictureActivity;
import com.example.zto.zto56pdaunity.station.activity.business.BusinessMainActivity;
import com.example.zto.zto56pdaunity.station.activity.business.ElectronicReceiptActivity;
import com.example.zto.zto56pdaunity.station.activity.business.NewSignOperationActivity;
import com.example.zto.zto56pdaunity.station.activity.business.ReachScanActivity;
import com.example.zto.zto56pdaunity.station.activity.business.SignAppealActivity;
import com.example.zto.zto56pdaunity.station.activity.business.SignOperationActivity;
import com.example.zto.zto56pdaunity.station.activity.select.CargoTailAfterActivity;
import com.example.zto.zto56pdaunity.tool.common.Files;
import com.example.zto.zto56pdaunity.tool.common.ScanType;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import pdastub.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignTest extends AppTest {
    /** Near the seeded receivers' addresses (within the stand-in's 2000 m), at site 2001. */
    private static final double LAT = 30.1852;
    /**
     * With LAT, a position inside the range for 31000001 but, as the appeal test shows, outside it
     * for 31000005.
     */
    private static final double LON = 120.2647;

    @Before
    public void login() throws Exception {
        loggedInAs("1001");
        // Granted before any screen opens, so the camera and location steps below run with the
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * A signature sign of 31000001 is stored with signType 0, signAttFlag 2 and ifInScope true,
     * and the form is cleared; signing the same bill again gets a duplicate toast and adds no
     * record.
     */
    @Test
    public void signatureSignUploadsOnceAndASecondSignIsARepeat() throws Exception {
        NewSignOperationActivity sign = signScreenFromMenu();
        query(sign, "31000001");
        assertEquals("王芳", text(sign, R.id.tv_recieve_customer));
        drawSignature(sign);
        upload(sign);
        // The upload waits for a position, and this one lets it complete.
        fixAt(LAT, LON);
        waitFor(() -> "上传成功".equals(toast()));
        JsonObject record = backend.table("signs").get(0).getAsJsonObject();
        assertEquals("31000001", record.get("ewbNo").getAsString());
        assertEquals(0, record.get("signType").getAsInt());
        assertEquals(2, record.get("signAttFlag").getAsInt());
        assertEquals(1, record.get("imageCount").getAsInt());
        assertTrue(record.get("ifInScope").getAsBoolean());
        // After a successful upload the receiver field goes back to its blank placeholder, showing
        // the form was reset.
        assertEquals("- - - ", text(sign, R.id.tv_recieve_customer));

        // Because the form was cleared, query, signature and upload all have to be repeated for
        // the second attempt.
        query(sign, "31000001");
        drawSignature(sign);
        upload(sign);
        fixAt(LAT, LON);
        waitFor(() -> "运单重复".equals(toast()));
        assertEquals(1, backend.table("signs").size());
    }

    /**
     * An abnormal sign with reason, description, photo type and signer uploads with signType 1,
     * slipTypeId 1 for reason row 0, signAttFlag 1 for a photo, and no position field when none
     * arrives.
     */
    @Test
    public void abnormalSignWithSlipTypeAndPhotoUploadsWithoutAFix() throws Exception {
        NewSignOperationActivity sign = signScreenFromMenu();
        query(sign, "31000002");
        click(sign.findViewById(R.id.ll_sign_type));
        // Row 1 of the sign type picker is the abnormal type; the reason row becomes visible only
        // after it is confirmed.
        pickRow(1);
        confirm();
        waitFor(() -> sign.findViewById(R.id.ll_sign_operation_why).getVisibility() == View.VISIBLE);
        click(sign.findViewById(R.id.ll_sign_operation_why));
        pickRow(0);
        type(sign, R.id.et_problem_describe, "外箱破损");
        click(sign.findViewById(R.id.tv_sign_type_photo));
        type(sign, R.id.et_sign_user, "赵强");
        click(sign.findViewById(R.id.scan_issue_photo));
        takeOnePhoto(sign);
        upload(sign);
        // no fix comes: after the location time-out the sign still goes up, without a position
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Looper time is advanced, not wall time, so the test does not sleep for 31 seconds.
        waitFor(() -> backend.table("signs").size() == 1);
        JsonObject record = backend.table("signs").get(0).getAsJsonObject();
        assertEquals(1, record.get("signType").getAsInt());
        assertEquals(1, record.get("slipTypeId").getAsInt());
        assertEquals("外箱破损", record.get("slipDesc").getAsString());
        assertEquals(1, record.get("signAttFlag").getAsInt());
        assertEquals("赵强", record.get("signMan").getAsString());
        assertEquals(1, record.get("imageCount").getAsInt());
        assertFalse(record.has("longitudeLatitude"));
    }

    /**
     * Batch sign (type row 2) refuses to upload until sub-bills are scanned in the batch dialog,
     * ignores a repeated scan, and sends the scanned sub-bills in scan order with scan_piece 2.
     */
    @Test
    public void batchSignNeedsScannedSubBillsThenUploadsThem() throws Exception {
        NewSignOperationActivity sign = signScreenFromMenu();
        query(sign, "31000003");
        click(sign.findViewById(R.id.ll_sign_type));
        pickRow(2);
        waitFor(() -> sign.findViewById(R.id.ll_batches_info).getVisibility() == View.VISIBLE);
        click(sign.findViewById(R.id.tv_sign_explain_scan));
        drawSignature(sign);
        // the three sub-bills that arrived here are listed, but none is scanned yet
        click(sign.findViewById(R.id.btn_sign_upload_data));
        assertEquals("请点击弹框扫描此次部分签收单号", toast());

        click(sign.findViewById(R.id.ll_batches_sign_dialog));
        Dialog batches = ShadowDialog.getLatestDialog();
        // Waybill 31000003, three pieces, piece 1.
        scan("3100000300030001");
        scan("3100000300030002");
        // a sub-bill scanned twice is refused
        scan("3100000300030002");
        click(batches.findViewById(R.id.tv_confirm));
        // Two, not three: the repeated scan was not counted.
        assertEquals("已扫描2项", text(sign, R.id.tv_sign_item_num));
        upload(sign);
        fixAt(LAT, LON);
        waitFor(() -> backend.table("signs").size() == 1);
        JsonObject record = backend.table("signs").get(0).getAsJsonObject();
        assertEquals(2, record.get("signType").getAsInt());
        assertEquals(2, record.get("batchesOperateType").getAsInt());
        assertEquals(2, record.get("scan_piece").getAsInt());
        // Compared as JSON text, so order and quoting must match exactly.
        assertEquals("[\"3100000300030001\",\"3100000300030002\"]", record.get("batchesEwbNo").toString());
    }

    @Test
    public void batchSignAfterARefusedArrivalQueryScansAndRefusesTheUploadWithoutCrashing() throws Exception {
        // Makes the arrival and dispatch query fail, so the test waits for that toast instead of
        // the piece sum that query() waits on.
        backend.background("QUERY_HEWB_ARRIVE_AND_DISPATCH", p -> BackendStub.fail("到件查询失败"));
        NewSignOperationActivity sign = signScreenFromMenu();
        type(sign, R.id.et_bill_number, "31000003");
        click(sign.findViewById(R.id.btn_query_billnum));
        waitFor(() -> "到件查询失败".equals(toast()));
        click(sign.findViewById(R.id.ll_sign_type));
        pickRow(2);
        waitFor(() -> sign.findViewById(R.id.ll_batches_info).getVisibility() == View.VISIBLE);
        click(sign.findViewById(R.id.tv_sign_explain_scan));
        drawSignature(sign);
        click(sign.findViewById(R.id.ll_batches_sign_dialog));
        Dialog batches = ShadowDialog.getLatestDialog();
        scan("3100000300030001");
        click(batches.findViewById(R.id.tv_confirm));
        assertEquals("已扫描1项", text(sign, R.id.tv_sign_item_num));
        // the waybill's piece count is unknown: the sign is refused, not sent
        click(sign.findViewById(R.id.btn_sign_upload_data));
        assertEquals("签收件数总和不能大于录单件数", toast());
    }

    /**
     * The receipt screen opened from the main menu loads receipt number R31000004 and its type,
     * needs a photo, then registers it and finishes with result code 5.
     */
    @Test
    public void electronicReceiptFromTheMainMenuIsValidatedPhotographedAndRegistered() throws Exception {
        BusinessMainActivity main = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_business_receipt_scan));
        Intent started = nextStarted(main);
        assertEquals(ElectronicReceiptActivity.class.getName(), started.getComponent().getClassName());
        ElectronicReceiptActivity receipt = Robolectric.buildActivity(ElectronicReceiptActivity.class, started).setup().get();
        type(receipt, R.id.et_bill_number, "31000004");
        click(receipt.findViewById(R.id.btn_query_billnum));
        waitFor(() -> "R31000004".equals(text(receipt, R.id.tv_receipt_num)));
        assertEquals("电子回单", text(receipt, R.id.tv_receipt_type));
        click(receipt.findViewById(R.id.scan_issue_photo));
        takeOnePhoto(receipt);
        click(receipt.findViewById(R.id.btn_sign_upload_data));
        waitFor(receipt::isFinishing);
        assertEquals(5, shadowOf(receipt).getResultCode());
        JsonObject record = backend.find("receipt_registers", "ewbNo", "31000004");
        assertEquals(1, record.get("imageCount").getAsInt());
        assertEquals("电子回单登记成功", toast());
    }

    /**
     * A photo belongs to the bill that was loaded when it was taken: after switching to 31000099
     * the upload is refused for lack of photos, and the photo stays in the folder named from
     * 31000004.
     */
    @Test
    public void aReceiptQueriedAfterAnotherIsNotSentWithTheOthersPhotos() throws Exception {
        // deepCopy keeps the new ewbNo off the seeded 31000004 record, giving a second waybill
        // with the same data.
        JsonObject other = backend.find("waybills", "ewbNo", "31000004").deepCopy();
        other.addProperty("ewbNo", "31000099");
        backend.table("waybills").add(other);
        ElectronicReceiptActivity receipt = Robolectric.buildActivity(ElectronicReceiptActivity.class).setup().get();
        type(receipt, R.id.et_bill_number, "31000004");
        click(receipt.findViewById(R.id.btn_query_billnum));
        waitFor(() -> "31000004".equals(text(receipt, R.id.tv_bill_num)));
        click(receipt.findViewById(R.id.scan_issue_photo));
        takeOnePhoto(receipt);
        type(receipt, R.id.et_bill_number, "31000099");
        click(receipt.findViewById(R.id.btn_query_billnum));
        waitFor(() -> "31000099".equals(text(receipt, R.id.tv_bill_num)));
        click(receipt.findViewById(R.id.btn_sign_upload_data));
        assertEquals("图片上传不能为空", toast());
        assertEquals(1, new File(Files.getPath("1131000004")).list().length);
    }

    /**
     * At this position 31000005 is out of range: the sign is still stored with ifInScope false,
     * and the alert's negative button opens an appeal with the bill filled in.
     */
    @Test
    public void signOutOfRangeLeadsToAnAppealThatUploads() throws Exception {
        NewSignOperationActivity sign = signScreenFromMenu();
        query(sign, "31000005");
        drawSignature(sign);
        upload(sign);
        fixAt(LAT, LON);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(backend.table("signs").get(0).getAsJsonObject().get("ifInScope").getAsBoolean());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent started = nextStarted(sign);
        assertEquals(SignAppealActivity.class.getName(), started.getComponent().getClassName());
        SignAppealActivity appeal = Robolectric.buildActivity(SignAppealActivity.class, started).setup().get();
        assertEquals("31000005", text(appeal, R.id.et_bill_number));
        type(appeal, R.id.et_problem_describe, "收件人在隔壁小区代收");
        // The counter shows the description length against 200; the description has 10 characters.
        assertEquals("10/200", text(appeal, R.id.et_problem_describe_num));
        click(appeal.findViewById(R.id.scan_issue_photo));
        takeOnePhoto(appeal);
        click(appeal.findViewById(R.id.btn_sign_upload_data));
        waitFor(appeal::isFinishing);
        assertEquals("收件人在隔壁小区代收", backend.find("sign_appeals", "ewbNo", "31000005").get("appealDesc").getAsString());
    }

    /**
     * An empty query and an upload before loading are refused; a bill with no arrival scan leads
     * to ReachScanActivity; the camera stops at maxPhoto.
     */
    @Test
    public void refusedInputsAndAMissingArrivalScan() throws Exception {
        NewSignOperationActivity sign = signScreenFromMenu();
        click(sign.findViewById(R.id.btn_query_billnum));
        assertEquals("签收验单单号不能为空", toast());
        click(sign.findViewById(R.id.btn_sign_upload_data));
        assertEquals("请先加载单号信息", toast());

        // a bill not yet arrival-scanned here: the sign screen offers the arrival scan, which records it
        type(sign, R.id.et_bill_number, "31000006");
        click(sign.findViewById(R.id.btn_query_billnum));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        confirm();
        Intent started = nextStarted(sign);
        assertEquals(ReachScanActivity.class.getName(), started.getComponent().getClassName());
        // Only setting up the arrival screen from that intent is needed to record the scan in the
        // local database; no further input is given.
        Robolectric.buildActivity(ReachScanActivity.class, started).setup();
        waitFor(() -> PdaScanDataDB.selectBill(ScanType.ArriveScan, "31000006") != null);
        assertEquals("扫描成功", toast());

        // the camera keeps to its maximum
        String folder = Files.getPath("limit");
        // Opened directly with a folder and maxPhoto 1, so the second tap must be refused.
        TakePictureActivity camera = Robolectric.buildActivity(TakePictureActivity.class, new Intent()
                .putExtra("folderPath", folder).putExtra("maxPhoto", 1)).setup().get();
        click(camera.findViewById(R.id.btn_take_picture));
        click(camera.findViewById(R.id.btn_take_picture));
        assertEquals("最多拍摄1张照片", toast());
        assertEquals(1, new File(folder).list().length);
    }

    /**
     * The older sign screen needs a signer before a photo sign uploads, which stores signAttFlag
     * 1; the trace screen then shows two rows, the last ending with the site and the sign line.
     */
    @Test
    public void olderSignScreenSignsWithPhotosAndTheTraceFromTheMainMenuShowsIt() throws Exception {
        SignOperationActivity sign = fromMenu("网点操作", "普通签收");
        type(sign, R.id.et_bill_number, "31000007");
        click(sign.findViewById(R.id.btn_query_billnum));
        waitFor(() -> "冯伟".equals(text(sign, R.id.tv_recieve_customer)));
        click(sign.findViewById(R.id.ll_sign_type_photo));
        click(sign.findViewById(R.id.scan_issue_photo));
        takeOnePhoto(sign);
        click(sign.findViewById(R.id.btn_sign_upload_data));
        assertEquals("请填写签收人", toast());
        type(sign, R.id.et_sign_user, "冯伟");
        click(sign.findViewById(R.id.btn_sign_upload_data));
        waitFor(() -> "上传成功".equals(toast()));
        assertEquals(1, backend.find("signs", "ewbNo", "31000007").get("signAttFlag").getAsInt());

        BusinessMainActivity main = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_business_express_check));
        CargoTailAfterActivity trace = Robolectric.buildActivity(CargoTailAfterActivity.class, nextStarted(main)).setup().get();
        type(trace, R.id.et_bill_number, "31000007");
        click(trace.findViewById(R.id.btn_query_billnum));
        RecyclerView rows = trace.findViewById(R.id.rv_trace);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The row is checked through toString of the adapter's second data item.
        String last = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(1).toString();
        assertTrue(last, last.endsWith("杭州萧山网点\n正常签收 签收人：冯伟"));
    }

    private NewSignOperationActivity signScreenFromMenu() {
        // The new quick sign entry under 网点操作.
        return fromMenu("网点操作", "新快速签收");
    }

    /** Queries the bill and waits for the batch data, the last of its three replies. */
    private void query(NewSignOperationActivity sign, String bill) throws InterruptedException {
        type(sign, R.id.et_bill_number, bill);
        click(sign.findViewById(R.id.btn_query_billnum));
        waitFor(() -> "0".equals(text(sign, R.id.tv_sum_piece)));
        // The piece sum can read 0 before every reply is applied, so the looper keeps being idled
        // every 20 ms for another 300 ms of wall time to let the remaining replies land.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * Draws one stroke on the signature pad, saves it and returns result code 4 to the sign
     * screen, whose signature preview must then be visible.
     */
    private void drawSignature(NewSignOperationActivity sign) {
        click(sign.findViewById(R.id.tv_sign_photo));
        Intent started = nextStarted(sign);
        CustomViewActivity pad = Robolectric.buildActivity(CustomViewActivity.class, started).setup().get();
        View view = pad.findViewById(R.id.sv_sign_name);
        // Down at (10,10), move to (60,40), up at (90,50), 10 ms apart, so the pad holds a drawn
        // stroke when it is saved.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 50, 0));
        click(pad.findViewById(R.id.btn_save));
        assertEquals(4, shadowOf(pad).getResultCode());
        // Robolectric does not deliver the pad's result by itself, so it is passed back with the
        // same code and no data.
        shadowOf(sign).receiveResult(started, 4, null);
        assertEquals(View.VISIBLE, sign.findViewById(R.id.iv_sign_photo_image).getVisibility());
    }

    /**
     * The caller must have just started TakePictureActivity; one photo is taken, the camera
     * finishes with result code 3, and that code returns to the caller without data.
     */
    private void takeOnePhoto(Activity caller) {
        Intent started = nextStarted(caller);
        assertEquals(TakePictureActivity.class.getName(), started.getComponent().getClassName());
        TakePictureActivity camera = Robolectric.buildActivity(TakePictureActivity.class, started).setup().get();
        click(camera.findViewById(R.id.btn_take_picture));
        click(camera.findViewById(R.id.btn_finish));
        assertEquals(3, shadowOf(camera).getResultCode());
        shadowOf(caller).receiveResult(started, 3, null);
    }

    private void upload(NewSignOperationActivity sign) {
        click(sign.findViewById(R.id.btn_sign_upload_data));
        // Only checks that some dialog has been shown; the sign itself goes up after fixAt or the
        // location time-out.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    private void fixAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        // Stamped with the current time and 10 m accuracy.
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        // Idles so the location delivery runs on the main looper before the test goes on.
        idle();
    }

    /** Picks a row of the open picker dialog. */
    private void pickRow(int position) {
        // Lets the picker dialog show before its list is read.
        idle();
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_info), position));
    }
}
