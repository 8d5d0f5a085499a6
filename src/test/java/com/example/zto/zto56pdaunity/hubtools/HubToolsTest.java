/*
 * Exercises the hub screens as employee 2001. Each test opens a screen from its menu and drives it
 * with typed text, scans and clicks. It then checks toasts, local tables such as pdaNetWorkData
 * and pdaOutsourcingData, and the records in the backend's tables. The forklift test also follows
 * the offline path: a move made while the service address points at an unreachable port is queued
 * locally, then sent from the settings screen once the real addresses are saved again.
 */
package com.example.zto.zto56pdaunity.hubtools;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterSealScanActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.EndSignActivity;
import com.example.zto.zto56pdaunity.contre.activity.information.CenterInformationMainActivity;
import com.example.zto.zto56pdaunity.station.activity.TakePictureActivity;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hub's seal check, outsourced workers' sign-in and sign-out, car sign, forklift and error scans. */
public class HubToolsTest extends AppTest {
    @Before
    public void hubUser() {
        loggedInAs("2001");
    }

    @Test
    public void carSealCheckIsUploadedWithListsSealAndPhotoButNotWithoutPhoto() throws Exception {
        Activity select = fromMenu("中心装车", "封签检查");
        // Choosing the car option starts the seal scan screen with sealType SEAL_TYPE_CAR, which
        // shows the car code field.
        click(select, R.id.ll_seal_check_car);
        Intent intent = nextStarted(select);
        assertEquals(CenterSealScanActivity.SEAL_TYPE_CAR, intent.getIntExtra("sealType", 0));
        Activity seal = Robolectric.buildActivity(CenterSealScanActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, seal.findViewById(R.id.ll_car_code).getVisibility());
        type(seal, R.id.et_car_code, "浙A37001");
        click(seal, R.id.btn_upload_car_code);
        ListView lists = seal.findViewById(R.id.lv_ewbslistno_scan_item);
        // Uploading the car code loads the car's two handover lists.
        waitFor(() -> lists.getAdapter().getCount() == 2);
        type(seal, R.id.et_receipt_scan, "3700000001");
        // Adding a list that is already loaded is refused with a toast, so the count stays at 2.
        click(seal, R.id.btn_ewbsno_add);
        assertEquals("该交接单已添加", toast());
        // Focus on the seal field makes the next scan a seal number.
        seal.findViewById(R.id.et_seal_scan).requestFocus();
        scan("QF37000001");
        assertEquals("交接单：2  封签：1", text(seal, R.id.tv_ewbs_scan_count));

        // Upload is refused while there is no seal photo.
        click(seal, R.id.btn_upload);
        assertEquals("请拍摄封签照片", toast());
        // Camera permission is granted so that the photo button starts the camera screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(seal, R.id.btn_photo);
        Intent camera = nextStarted(seal);
        assertEquals(TakePictureActivity.class.getName(), camera.getComponent().getClassName());
        // what the camera screen leaves: a photo in the folder, then result code 3
        try (FileOutputStream out = new FileOutputStream(camera.getStringExtra("folderPath") + "seal1.jpg")) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Request code 1 with result code 3 makes the screen pick up the photo from the folder,
        // giving one image row.
        shadowOf(seal).callOnActivityResult(1, 3, null);
        assertEquals(1, rows(seal, R.id.image_recycler));
        click(seal, R.id.btn_upload);
        waitFor(() -> backend.table("sealChecks").size() == 1);
        JsonObject check = backend.table("sealChecks").get(0).getAsJsonObject();
        assertEquals("浙A37001", check.get("carNo").getAsString());
        // Both list numbers and the seal go up as JSON arrays, along with the photo's file name.
        assertEquals("[\"3700000001\",\"3700000002\"]", check.get("ewbsListNos").toString());
        assertEquals("[\"QF37000001\"]", check.get("sealNos").toString());
        assertEquals("seal1.jpg", check.getAsJsonArray("images").get(0).getAsJsonObject().get("fileName").getAsString());
        // A successful upload clears the lists.
        waitFor(() -> lists.getAdapter().getCount() == 0);
    }

    @Test
    public void twoWorkersSignInAndOneSignsOutButNotOneNeverSignedIn() throws Exception {
        Activity start = fromMenu("人员", "外包签到");
        // the camera overlay reads a code as the scanner does; a picture without one is refused
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(start, R.id.right_title_button);
        assertEquals(View.VISIBLE, start.findViewById(R.id.fl_photo_scan).getVisibility());
        click(start, R.id.lv_photo_scan_ok);
        assertEquals("未识别到条码，请重新拍照", toast());
        click(start, R.id.lv_photo_scan_black);
        assertEquals(View.GONE, start.findViewById(R.id.fl_photo_scan).getVisibility());
        // A scan is refused until a company has been chosen.
        scan("37W0001");
        assertEquals("请先选择外包公司", toast());
        click(start, R.id.btn_company_name);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(row(dialog.findViewById(R.id.rv_info), 0));
        assertEquals("杭州众力劳务", text(start, R.id.btn_company_name));
        // Three workers of the chosen company are added by work code or by ID number; the fourth
        // code is not on the company's list.
        scan("37W0001");
        scan("330101199202023702");
        scan("33010119930303370X");
        scan("37W0004");
        assertEquals("该人员不在所选外包公司名单中", toast());
        RecyclerView users = start.findViewById(R.id.rv_user_item);
        assertEquals(3, users.getAdapter().getItemCount());
        // the third is unticked and stays behind
        click(row(users, 2));
        click(start, R.id.btn_user_is_set);
        click(start, R.id.btn_user_is_ok);
        // Only the two ticked workers are signed in: the backend gets two signs, one worker stays
        // on screen, and pdaOutsourcingData holds two rows, the first under company 3701.
        waitFor(() -> backend.table("employeeSigns").size() == 2);
        waitFor(() -> users.getAdapter().getItemCount() == 1);
        try (Cursor c = PDAApplication.database.rawQuery("select employeeName,outsourcId from pdaOutsourcingData order by Id", null)) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("王五", c.getString(0));
            assertEquals("3701", c.getString(1));
        }

        Activity end = fromMenu("人员", "外包签退");
        assertTrue(end instanceof EndSignActivity);
        // Signing out 37W0001 fills the endTime of the first sign and lists the worker; the
        // unticked worker, never signed in, is refused and the list stays at one.
        scan("37W0001");
        waitFor(() -> !backend.table("employeeSigns").get(0).getAsJsonObject().get("endTime").getAsString().isEmpty());
        RecyclerView signedOut = end.findViewById(R.id.rv_user_item);
        waitFor(() -> signedOut.getAdapter().getItemCount() == 1);
        scan("33010119930303370X");
        waitFor(() -> "钱七未签到，不能签退".equals(toast()));
        assertEquals(1, signedOut.getAdapter().getItemCount());
    }

    @Test
    public void aCarsTasksToThisHubAreSigned() throws Exception {
        Activity sign = fromMenu("中心装车", "车辆签收");
        type(sign, R.id.et_car_num, "沪B37001");
        click(sign, R.id.btn_upload_data);
        // Uploading before any task is ticked is refused.
        assertEquals("请勾选要签收的任务", toast());
        click(sign, R.id.btn_query_car_task);
        RecyclerView tasks = sign.findViewById(R.id.rv_car_info);
        waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        click(sign, R.id.cb_is_all);
        click(sign, R.id.btn_upload_data);
        waitFor(() -> tasks.getAdapter().getItemCount() == 0);
        // After all of the car's tasks are signed, each backend task has signStatus 1 only when
        // its next site is 1001 and 0 otherwise; the task number is the failure message.
        for (JsonElement e : backend.table("hubCarTasks")) {
            JsonObject task = e.getAsJsonObject();
            assertEquals(task.get("taskNo").getAsString(), "1001".equals(task.get("nextSiteId").getAsString()) ? 1 : 0,
                    task.get("signStatus").getAsInt());
        }
    }

    @Test
    public void forkliftIsCalledAndAMoveKeptWhileTheBackendIsUnreachableIsSentFromSettings() throws Exception {
        Activity forklift = fromMenu("中心卸车", "叫叉车");
        type(forklift, R.id.et_call_num, "12");
        click(forklift, R.id.btn_call);
        waitFor(() -> backend.table("forkliftCalls").size() == 1);
        // The toast shows the queue count from the call reply, 0 here.
        waitFor(() -> "叉车呼叫成功，前面还有0个呼叫".equals(toast()));
        type(forklift, R.id.et_bar_code_num, "37TP0001");
        click(forklift, R.id.btn_mobile_sacn);
        waitFor(() -> backend.table("forkliftMoves").size() == 1);

        // Port 1 on the loopback address makes the background service unreachable, so the second
        // move is queued in pdaNetWorkData under UPLOAD_FORKLIFT_MOVE and the backend still has
        // only one move.
        Common.backgroundAddressUrl = "http://127.0.0.1:1/background";
        type(forklift, R.id.et_bar_code_num, "37TP0002");
        click(forklift, R.id.btn_mobile_sacn);
        waitFor(() -> count("select count(*) from pdaNetWorkData where ServiceCode='UPLOAD_FORKLIFT_MOVE'") == 1);
        assertEquals(1, backend.table("forkliftMoves").size());
        // the settings screen's offline upload sends it
        Common.saveAddress(app, backend.backgroundUrl(), backend.appServiceUrl());
        click(open(CenterInformationMainActivity.class, null), R.id.ll_settings_item_net_work_upload);
        waitFor(() -> backend.table("forkliftMoves").size() == 2);
        assertEquals("37TP0002", backend.table("forkliftMoves").get(1).getAsJsonObject().get("barCode").getAsString());
    }

    @Test
    public void errorParcelsAreRecordedQueuedAndUploaded() throws Exception {
        Activity error = fromMenu("中心卸车", "错误扫描");
        // A master number is refused; only sub-bill numbers are recorded.
        scan("3700000001");
        assertEquals("请扫描子单号", toast());
        scan("370000000100020001");
        scan("370000000100020001");
        assertEquals("该件已扫描", toast());
        assertEquals("1件", text(error, R.id.right_title_button));
        // The piece is stored locally with errorLoadingType 2, along with one pending network task
        // at upload status 0.
        assertEquals(1, count("select count(*) from pdaMoveErrorData where hewbNo='370000000100020001' and errorLoadingType='2'"));
        assertEquals(1, count("select count(*) from pdaNetWorkData where ServiceCode='UPLOAD_BASIC_ERROR_SCAN' and UploadStatus=0"));

        Activity end = fromMenu("中心卸车", "末端错误扫描");
        scan("370000000200010001");
        // The end error scan needs a pipeline row for this site in pdaBasicData; inserting P37 for
        // site 1001 lets the next scans through.
        assertEquals("没有本场地的流水线，请先下载基础数据", toast());
        PDAApplication.database.execSQL("insert into pdaBasicData(PipelineCode,PipelineSn,SiteId) values('P37','37SN01','1001')");
        scan("370000000200010001");
        scan("370000000300020002");
        RecyclerView rows = end.findViewById(R.id.rv_error_scan_date);
        assertEquals(2, rows.getAdapter().getItemCount());
        click(end, R.id.btn_tray_uploading);
        waitFor(() -> backend.table("errorScans").size() == 2);
        // The uploaded scans carry the pipeline code, and both local rows then get updateStatus 1.
        assertEquals("P37", backend.table("errorScans").get(0).getAsJsonObject().get("pipelineCode").getAsString());
        waitFor(() -> count("select count(*) from pdaBasicErrorData where updateStatus='1'") == 2);
        // The title button then clears the on-screen list.
        click(end, R.id.right_title_button);
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
