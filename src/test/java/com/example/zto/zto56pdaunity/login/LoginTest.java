/*
 * Exercises the login screen and what it leads to: online and offline login, logout, site refresh,
 * basic-mode pipeline choice, the APK version check and download, the settings and contact links,
 * and the camera QR overlay. Tests steer the server through the backend object from AppTest,
 * adding rows to its devices and versions tables or stopping it. Results are read back from
 * preferences, started intents, toasts and view state. Some steps depend on order: offline login
 * accepts only a user who logged in online earlier, and the site update answers only once a
 * devices row names this device.
 */
package com.example.zto.zto56pdaunity.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.contre.activity.information.CenterInformationMainActivity;
import com.example.zto.zto56pdaunity.station.activity.business.BusinessMainActivity;
import com.example.zto.zto56pdaunity.station.activity.menu.MenuTable;
import com.example.zto.zto56pdaunity.station.activity.menu.SecondMenuActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    /**
     * Opens a fresh LoginActivity with no intent extras.
     */
    private LoginActivity open() {
        return open(LoginActivity.class, null);
    }

    private void type(LoginActivity login, String user, String password) {
        login.etUserid.setText(user);
        login.etUserpwd.setText(password);
    }

    /**
     * Missing keys read as "", so a cleared value and one never set compare equal.
     */
    private String pref(String key) {
        return PrefTool.getString(app, key, "");
    }

    @Test
    public void seededUserLogsInAndEachMenuGroupOpensItsList() throws Exception {
        // A fixed Wi-Fi MAC lets the MAC label on the login screen be checked exactly.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("02:11:22:33:44:55");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        LoginActivity login = open();
        assertEquals("MAC：02:11:22:33:44:55", text(login, R.id.tv_mac));
        type(login, "1001", "123456");
        // Ticking remember-password before logging in is what makes the reopened screen below show
        // the password.
        click(login.cbRmPwd);
        click(login.btnLogin);
        Intent main = started(login);
        assertEquals(BusinessMainActivity.class.getName(), main.getComponent().getClassName());
        // The stored user_id differs from the typed number 1001, so the preference holds the id
        // the server returns, not the login name.
        assertEquals("10001", pref("user_id"));
        assertEquals("2", pref("siteTypeId"));
        assertEquals("杭州萧山网点", pref("siteName"));
        assertEquals("1", pref("pda_data_type"));
        // A successful login starts the team with the logged-in user as its member.
        assertTrue(pref("employee_zx_team_list").contains("\"employeeNo\":\"1001\""));
        // the stand-in bound this device to the user's site
        assertEquals("2001", backend.find("devices", "deviceCode", pref("manufacturer")).get("siteId").getAsString());
        // the password is remembered for the next start
        assertEquals("123456", open().etUserpwd.getText().toString());

        // The menu is built from the exact intent the login started.
        BusinessMainActivity menu = Robolectric.buildActivity(BusinessMainActivity.class, main).setup().get();
        RecyclerView groups = menu.findViewById(R.id.rv_menu_item_info);
        // One row per group from MenuTable.shownGroups(), in the same order, so index i matches
        // row i.
        assertEquals(MenuTable.shownGroups().size(), groups.getAdapter().getItemCount());
        // For each group the row opens SecondMenuActivity. Its title and entry count must match
        // the group, and its first entry must start that entry's screen class.
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            click(row(groups, i));
            Intent second = nextStarted(menu);
            SecondMenuActivity list = Robolectric.buildActivity(SecondMenuActivity.class, second).setup().get();
            MenuTable.Group group = MenuTable.shownGroups().get(i);
            assertEquals(group.title, text(list, R.id.title_text));
            RecyclerView entries = list.findViewById(R.id.second_menu_recycler);
            assertEquals(group.entries.size(), entries.getAdapter().getItemCount());
            click(row(entries, 0));
            assertEquals(group.entries.get(0).screen.getName(), nextStarted(list).getComponent().getClassName());
        }
        // another user's login, without logout, starts his own team
        LoginActivity next = open();
        type(next, "2001", "123456");
        click(next.btnLogin);
        // started() consumes the login's start so it does not leak into later checks.
        started(next);
        // The team list is replaced with the new user rather than appended to.
        assertTrue(pref("employee_zx_team_list").contains("\"employeeNo\":\"2001\""));
        assertFalse(pref("employee_zx_team_list").contains("\"employeeNo\":\"1001\""));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        LoginActivity login = open();
        // The user number is checked before the password, so each empty field gets its own toast.
        click(login.btnLogin);
        assertEquals("请输入工号", toast());
        type(login, "1001", "");
        click(login.btnLogin);
        assertEquals("请输入密码", toast());
        type(login, "1001", "654321");
        click(login.btnLogin);
        // A wrong password is refused by the server, so the test waits for the toast. Afterwards
        // no screen has been started and no user_id has been stored.
        waitFor(() -> "密码错误".equals(toast()));
        assertNull(nextStarted(login));
        assertEquals("", pref("user_id"));
    }

    @Test
    public void logoutClearsTheLoginAndOfflineLoginServesOnlyTheLastOnlineUser() throws Exception {
        LoginActivity login = open();
        type(login, "1001", "123456");
        click(login.btnLogin);
        started(login);

        // Logout clears the user and the team but keeps the site name for the next login.
        click(login.btnOutLogin);
        assertEquals("", pref("user_id"));
        assertEquals("", pref("employee_zx_team_list"));
        assertEquals("杭州萧山网点", pref("siteName"));

        // With the server stopped, only the offline login button can work.
        backend.stop();
        type(login, "2001", "123456");
        // 2001 is refused because offline login serves only the last user who logged in online,
        // here 1001. That user's password is then checked locally.
        click(login.btnNoNetBtn);
        assertEquals("离线登录仅限上次在线登录的用户", toast());
        type(login, "1001", "000000");
        click(login.btnNoNetBtn);
        assertEquals("密码错误", toast());
        type(login, "1001", "123456");
        click(login.btnNoNetBtn);
        // A successful offline login still opens the main menu and restores user_id and the team.
        assertEquals(BusinessMainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("10001", pref("user_id"));
        assertTrue(pref("employee_zx_team_list").contains("1001"));
    }

    @Test
    public void siteUpdateAsksForTheDevicesSite() throws Exception {
        LoginActivity login = open();
        // The device is not in the devices table yet, so the update is refused.
        click(login.tvSiteUpdate);
        waitFor(() -> "设备未绑定网点，请先登录".equals(toast()));
        JsonObject device = new JsonObject();
        device.addProperty("deviceCode", pref("manufacturer"));
        device.addProperty("siteId", "1002");
        // Once a row binds this device to site 1002, the same click fills the site name, type and
        // id.
        backend.table("devices").add(device);
        click(login.tvSiteUpdate);
        waitFor(() -> "上海转运中心".equals(pref("siteName")));
        assertEquals("1", pref("siteTypeId"));
        assertEquals("210000", login.tvSiteId.getText().toString());
    }

    @Test
    public void basicModePicksADownloadedPipeline() throws Exception {
        // siteId must be set so that the picker lists only the pipelines of site 1001.
        PrefTool.setString(app, "siteId", "1001");
        PDAApplication.database.execSQL("insert into pdaBasicData(PipelineCode,PipelineSn,SiteId) values('L01','HZ-L01','1001'),('L02','HZ-L02','1001')");
        LoginActivity login = open();
        // Ticking basic mode shows the pipeline row, and login is refused until a pipeline is
        // picked.
        click(login.cbIsBasic);
        assertEquals(View.VISIBLE, login.llBasicInfo.getVisibility());
        type(login, "2001", "123456");
        click(login.btnLogin);
        assertEquals("请选择流水线编号", toast());
        click(login.spinnerBasicSn);
        // The picker is an AlertDialog list; item 1 is the second pipeline, HZ-L02.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("HZ-L02", login.tvBasicSn.getText().toString());
        click(login.btnLogin);
        started(login);
        // The picked pipeline number is kept in employee_basic_num for later screens.
        assertEquals("HZ-L02", pref("employee_basic_num"));
    }

    @Test
    public void versionCheckAsksThenDownloadsTheNewerApk() throws Exception {
        LoginActivity login = open();
        JsonObject device = new JsonObject();
        device.addProperty("deviceCode", pref("manufacturer"));
        device.addProperty("siteId", "2001");
        backend.table("devices").add(device);
        // With no versions row the check reports that the app is already up to date.
        click(login.rightBtn);
        waitFor(() -> "暂无更新,当前已是最新版本".equals(toast()));
        JsonObject version = new JsonObject();
        version.addProperty("apkType", "1");
        version.addProperty("versionNo", 266);
        version.addProperty("downloadLink", "/apk/pda-266.apk");
        backend.table("versions").add(version);
        // Both shadows are reset so the dialog and the download request found below come from this
        // second check only.
        ShadowAlertDialog.reset();
        ShadowDownloadManager.reset();
        click(login.rightBtn);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming enqueues exactly one download of the link from the versions row and sets
        // pda_is_update to 1 while it runs.
        confirm();
        DownloadManager downloads = (DownloadManager) login.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/apk/pda-266.apk"));
        assertEquals("1", pref("pda_is_update"));

        // the download ends: the installer gets the APK through the app's file provider
        shadowOf(shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Advancing the main looper by a second gives the app's completion handling time to see
        // the new status.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent install = nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is handed over as a content URI, not a file path, and the flag returns to 0.
        assertEquals("content", install.getData().getScheme());
        assertEquals("0", pref("pda_is_update"));
    }

    @Test
    public void aDownloadEndingAfterItsScreenClosedClearsTheUpdateFlag() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("apkType", "1");
        version.addProperty("versionNo", 266);
        version.addProperty("downloadLink", "/apk/pda-266.apk");
        backend.table("versions").add(version);
        // The download is started from the settings screen, which is then finished before the
        // download ends.
        CenterInformationMainActivity settings = open(CenterInformationMainActivity.class, null);
        click(settings, R.id.ll_settings_item_scan_apk_download);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        confirm();
        assertEquals("1", pref("pda_is_update"));
        settings.finish();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        // Even with its screen gone, the failed download still resets pda_is_update to 0.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("0", pref("pda_is_update"));
    }

    @Test
    public void settingsButtonAndContactUs() {
        LoginActivity login = open();
        // The settings button opens CenterInformationMainActivity.
        click(login.findViewById(R.id.btn_setting));
        assertEquals(CenterInformationMainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // Contact-us shows a dialog whose message contains the contact text.
        click(login.llContactUs);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("联系"));
    }

    @Test
    public void cameraOverlayDecodesAQrCodeIntoTheUserIdAndTheScannerFillsItToo() throws Exception {
        // The camera permission is granted so the overlay can open the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity login = open();
        // The scan button shows the photo overlay and hides the catalogue.
        click(login.findViewById(R.id.scan_qrcode_btn));
        assertEquals(View.VISIBLE, login.flPhotoScan.getVisibility());
        assertEquals(View.GONE, login.llCatalogueInfo.getVisibility());
        SurfaceView preview = (SurfaceView) login.surfaceLayout.getChildAt(0);
        // Robolectric does not create surfaces by itself, so the test calls surfaceCreated on the
        // preview's first callback. That callback starts the camera preview.
        shadowOf(preview).getFakeSurfaceHolder().getCallbacks().iterator().next().surfaceCreated(preview.getHolder());
        Camera camera = login.photoScan.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        // The flash button switches the camera to torch mode.
        click(login.lvPhotoScanFlicKer);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

        // the picture holds no code: the overlay stays open
        click(login.lvPhotoScanOk);
        assertEquals("未识别到二维码，请重新拍照", toast());
        assertEquals(View.VISIBLE, login.flPhotoScan.getVisibility());

        // onPictureTaken is fed PNG bytes directly. The decoded text fills the user id, the
        // overlay closes and the camera is released.
        login.photoScan.onPictureTaken(qrPicture("1002"), camera);
        assertEquals("1002", login.etUserid.getText().toString());
        assertEquals(View.GONE, login.flPhotoScan.getVisibility());
        assertTrue(shadowOf(camera).isReleased());

        // The hardware scanner fills the same field, and it still works after the overlay closed.
        scan("2001");
        assertEquals("2001", text(login, R.id.et_userid));
    }

    /** A PNG picture of a QR code holding the text. */
    private static byte[] qrPicture(String text) throws Exception {
        // Each cell of the 240 by 240 matrix becomes one pixel, black when set and white
        // otherwise. ImageIO can then write the RGB image as PNG bytes.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
