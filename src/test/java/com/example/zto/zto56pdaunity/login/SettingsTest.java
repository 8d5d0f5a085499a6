/*
 * Checks the settings screen row by row: navigation to in-app screens and Android settings pages,
 * logout, the editable server addresses, file copy with log upload and data clearing, the offline
 * request queue and the version rows. Each test opens CenterInformationMainActivity, seeds rows,
 * files or backend tables as needed, clicks rows through the AppTest helpers, and asserts on
 * started intents, preferences, static Common fields, the database and toasts. One test changes
 * the static Common.versionsType and restores it in a finally block, so the value cannot leak into
 * other tests.
 */
package com.example.zto.zto56pdaunity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.contre.activity.information.BluetoothRingActivity;
import com.example.zto.zto56pdaunity.contre.activity.information.CenterInformationMainActivity;
import com.example.zto.zto56pdaunity.contre.activity.tools.ScanDataTestActivity;
import com.example.zto.zto56pdaunity.db.DateBaseHelper;
import com.example.zto.zto56pdaunity.station.activity.settings.DataDownloadActivity;
import com.example.zto.zto56pdaunity.tool.bluetooth.Activity_DeviceList;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.Files;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppTest {
    private CenterInformationMainActivity open() {
        return open(CenterInformationMainActivity.class, null);
    }

    @Test
    public void rowsOpenTheirScreensAndAndroidsSettings() {
        CenterInformationMainActivity settings = open();
        // Each pair is a row id and what it must start. In-app screens are named by class, and
        // Android settings pages and the uninstall row are named by intent action.
        Object[][] rows = {{R.id.ll_settings_item_data_download, DataDownloadActivity.class.getName()},
                {R.id.ll_settings_item_bluetooth_settings, Activity_DeviceList.class.getName()},
                {R.id.ll_settings_item_scan_data, ScanDataTestActivity.class.getName()},
                {R.id.ll_settings_item_bluetooth_w28, BluetoothRingActivity.class.getName()},
                {R.id.ll_settings_item_wifi_settings, Settings.ACTION_WIFI_SETTINGS},
                {R.id.ll_settings_item_time_synchronization, Settings.ACTION_DATE_SETTINGS},
                {R.id.ll_settings_item_voice, Settings.ACTION_SOUND_SETTINGS},
                {R.id.ll_settings_item_nfc_settings, Settings.ACTION_NFC_SETTINGS},
                {R.id.ll_settings_item_unload_app, Intent.ACTION_DELETE}};
        for (Object[] row : rows) {
            click(settings, (Integer) row[0]);
            Intent started = nextStarted(settings);
            // An explicit intent is compared by component class name, and an implicit one by its
            // action.
            assertEquals(row[1], started.getComponent() != null ? started.getComponent().getClassName() : started.getAction());
        }
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndReturnsToLogin() {
        loggedInAs("1001");
        CenterInformationMainActivity settings = open();
        click(settings, R.id.ll_img_settings_item_logout);
        // Logout happens only after the confirmation dialog is accepted.
        confirm();
        Intent login = nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so no earlier screen remains
        // behind it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", PrefTool.getString(app, "user_id", ""));
        assertEquals("", PrefTool.getString(app, "employee_zx_team_list", ""));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void serverAddressIsEditedAndKept() {
        CenterInformationMainActivity settings = open();
        click(settings, R.id.ll_service_address_item);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog opens filled with the current background address.
        assertEquals(backend.backgroundUrl(), ((EditText) dialog.findViewById(R.id.et_background_address)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_background_address)).setText("http://localhost:9/background");
        ((EditText) dialog.findViewById(R.id.et_app_service_address)).setText("http://localhost:9/appService");
        confirm();
        // Confirming puts the background address into the static Common field and stores the app
        // service address as a preference.
        assertEquals("http://localhost:9/background", Common.backgroundAddressUrl);
        assertEquals("http://localhost:9/appService", PrefTool.getString(app, Common.APP_SERVICE_ADDRESS_KEY, ""));
    }

    @Test
    public void fileCopyLogUploadAndDataClear() throws Exception {
        loggedInAs("1001");
        // This line goes into today's log file, and later checks look for it in the copy and in
        // the upload.
        Log.e("SettingsTest 日志一行");
        // Photo folders are made through Files.getPath, so data clearing can be checked to remove
        // whole folders.
        File photos = new File(Files.getPath("5ZT300001"), "1.jpg");
        assertTrue(photos.createNewFile());
        File sealPhoto = new File(Files.getPath("SealCheck1"), "seal1.jpg");
        assertTrue(sealPhoto.createNewFile());
        PDAApplication.database.execSQL("insert into pdaScanData(MainBillNum,ScanBillNum,ScanType,isScan) values('ZT300001','ZT30000100010001',1,0)");
        CenterInformationMainActivity settings = open();

        // File copy puts the database file and today's log into the copy folder.
        click(settings, R.id.ll_settings_item_file_copy);
        assertTrue(new File(Files.getPath("copy"), DateBaseHelper.name).exists());
        assertTrue(new File(Files.getPath("copy"), Log.logFile(new java.util.Date()).getName()).exists());

        click(settings, R.id.ll_settings_item_file_upload);
        waitFor(() -> "日志上传成功".equals(toast()));
        // The upload carries the logged-in user's id together with the log content.
        assertEquals("10001", backend.table("logUploads").get(0).getAsJsonObject().get("userId").getAsString());
        assertTrue(backend.table("logUploads").get(0).getAsJsonObject().get("content").getAsString().contains("SettingsTest 日志一行"));

        // Data clearing empties pdaScanData and deletes the photo folders but keeps the copy
        // folder.
        click(settings, R.id.ll_settings_item_data_clear);
        confirm();
        assertEquals(0, count("select count(1) from pdaScanData"));
        assertFalse(photos.getParentFile().exists());
        assertFalse(sealPhoto.getParentFile().exists());
        assertTrue(new File(Files.getPath("copy"), DateBaseHelper.name).exists());
    }

    @Test
    public void offlineUploadSendsEachWaitingRequestAndKeepsTheRefusedOnes() throws Exception {
        loggedInAs("1001");
        // Two queued requests are inserted, one with a service code the app knows and one with a
        // code it does not know.
        PDAApplication.database.execSQL("insert into pdaNetWorkData(ServiceCode,Param,CreatedTime) values(?,?,?),(?,?,?)", new Object[]{
                "PDA_LOG_UPLOAD", "{\"fileName\":\"a.txt\",\"fileString\":\"YQ==\"}", "2024-01-01 10:00:00",
                "NO_SUCH_CODE", "{}", "2024-01-01 10:00:01"});
        CenterInformationMainActivity settings = open();
        TextView dataNum = settings.findViewById(R.id.tv_data_num);
        // tv_data_num shows how many requests are waiting.
        assertEquals("2", dataNum.getText().toString());
        click(settings, R.id.ll_settings_item_net_work_upload);
        // The upload sends each waiting request. A sent one is removed, so the count falls to 1,
        // and the refused one is kept.
        waitFor(() -> "1".equals(dataNum.getText().toString()));
        assertEquals("离线数据上传完成：成功1条，失败1条", toast());
        assertEquals("a.txt", backend.table("logUploads").get(0).getAsJsonObject().get("fileName").getAsString());
        // The kept row records the refusal message and the time of the attempt.
        try (Cursor c = PDAApplication.database.rawQuery("select ServiceCode,netErrMsg,requestTime from pdaNetWorkData", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("NO_SUCH_CODE", c.getString(0));
            assertEquals("未知的服务代码：NO_SUCH_CODE", c.getString(1));
            assertFalse(c.getString(2).isEmpty());
        }
    }

    @Test
    public void versionRowsSayWhenThereIsNothingNewer() throws Exception {
        CenterInformationMainActivity settings = open();
        click(settings, R.id.ll_settings_item_scan_apk_download);
        // With no versions row the download row reports that nothing is newer.
        waitFor(() -> "暂无更新,当前已是最新版本".equals(toast()));
        click(settings, R.id.ll_settings_item_version_monitor);
        // Without a devices row the version-monitor row is refused.
        waitFor(() -> "设备未绑定网点，请先登录".equals(toast()));
        // versionsType is a static field, so it is set back in finally to keep other tests
        // unaffected.
        Common.versionsType = "9";
        try {
            click(settings, R.id.ll_settings_item_scan_apk_download);
            // With no package of type 9 the toast names the missing type.
            waitFor(() -> "无此类型的安装包：9".equals(toast()));
            JsonObject dotted = new JsonObject();
            dotted.addProperty("apkType", "9");
            // A dotted versionNo cannot be read as a number, so the reply is reported as a parse
            // error.
            dotted.addProperty("versionNo", "1.0.266");
            backend.table("versions").add(dotted);
            click(settings, R.id.ll_settings_item_scan_apk_download);
            waitFor(() -> "接口参数解析错误".equals(toast()));
        } finally {
            Common.versionsType = "1";
        }
    }
}
