/*
 * Settings screen that sends each row click to a system settings page, another screen or a local
 * action: logging out, clearing local data, copying the database and logs, editing server
 * addresses, uploading today's log, version checks and resending queued offline requests. Actions
 * that need a confirmation show a MyDialog with a type code, and dialogOnclick carries out the
 * action for that code. The number of pdaNetWorkData rows with UploadStatus=0 is shown in
 * tvDataNum; it is refreshed on each onResume and after each resend run. The version checks store
 * the download URL in apkUrl, which the update confirmation then uses.
 */
package com.example.zto.zto56pdaunity.contre.activity.information;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.contre.activity.tools.ScanDataTestActivity;
import com.example.zto.zto56pdaunity.db.DateBaseHelper;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaScanDataDB;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaSignPrintDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.login.LoginActivity;
import com.example.zto.zto56pdaunity.station.activity.settings.DataDownloadActivity;
import com.example.zto.zto56pdaunity.tool.bluetooth.Activity_DeviceList;
import com.example.zto.zto56pdaunity.tool.CheckVersionUtils;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.DeleteFileUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.Files;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * The settings screen: login, files, devices, version, server address and the local data.
 */
public class CenterInformationMainActivity extends BaseActivity {
    /**
     * Type codes given to MyDialog and handed back to dialogOnclick; they must stay distinct from
     * each other.
     */
    private static final int DIALOG_LOGOUT = 1;
    private static final int DIALOG_CLEAR = 2;
    private static final int DIALOG_UPDATE = 3;

    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    LinearLayout llImgSettingItemLogout;
    TextView tvDataNum;

    /**
     * Filled by askUpdate when a newer version is reported, and read when DIALOG_UPDATE is
     * confirmed.
     */
    private String apkUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_information_main);
        ButterKnife.bind(this);
        titleText.setText("设置");
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counted in onResume, so the number is current again after coming back from other
        // screens.
        showDataNum();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.ll_img_settings_item_logout:
                MyDialog.showDialogDiyTwoMessage("确定退出登录吗？", "确定", "取消", this, DIALOG_LOGOUT);
                break;
            case R.id.ll_settings_item_file_copy:
                copyFiles();
                break;
            case R.id.ll_settings_item_bluetooth_settings:
                startActivity(new Intent(this, Activity_DeviceList.class));
                break;
            case R.id.ll_settings_item_data_download:
                startActivity(new Intent(this, DataDownloadActivity.class));
                break;
            case R.id.ll_settings_item_wifi_settings:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.ll_settings_item_time_synchronization:
                startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                break;
            case R.id.ll_settings_item_voice:
                startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
                break;
            case R.id.ll_settings_item_nfc_settings:
                startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                break;
            case R.id.ll_settings_item_version_monitor:
                // Both version rows use askUpdate as their callback, so either of them can fill
                // apkUrl.
                CheckVersionUtils.getInstance().getPostVersionTwo(this, this::askUpdate);
                break;
            case R.id.ll_settings_item_scan_apk_download:
                CheckVersionUtils.getInstance().getPostVersion(this, this::askUpdate);
                break;
            case R.id.ll_service_address_item:
                editServiceAddress();
                break;
            case R.id.ll_settings_item_file_upload:
                uploadLog();
                break;
            case R.id.ll_settings_item_unload_app:
                // ACTION_DELETE with this app's package URI asks the system to uninstall the app.
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + getPackageName())));
                break;
            case R.id.ll_settings_item_net_work_upload:
                uploadNetWorkData();
                break;
            case R.id.ll_settings_item_scan_data:
                startActivity(new Intent(this, ScanDataTestActivity.class));
                break;
            case R.id.ll_settings_item_data_clear:
                MyDialog.showDialogDiyTwoMessage("确定清除本机扫描数据、打印数据和照片吗？", "确定", "取消", this, DIALOG_CLEAR);
                break;
            case R.id.ll_settings_item_bluetooth_w28:
                startActivity(new Intent(this, BluetoothRingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void dialogOnclick(int type) {
        super.dialogOnclick(type);
        switch (type) {
            case DIALOG_LOGOUT:
                // The login is cleared first. NEW_TASK together with CLEAR_TASK empties the back
                // stack, so back cannot return to a logged-in screen.
                LoginActivity.clearLogin(this);
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case DIALOG_CLEAR:
                // The scan and print tables are emptied before the photo folders are removed.
                PdaScanDataDB.deleteData();
                PdaSignPrintDB.deleteDate();
                // the photo folders are named by their kind's digit and the waybill number, the seal check's by SealCheck
                File[] folders = Files.appFolder().listFiles();
                // listFiles returns null when the app folder is missing or cannot be read, and
                // then only the tables are cleared.
                if (folders != null) {
                    for (File folder : folders) {
                        // Only these folders go. For example, a folder "3…" or "SealCheck…" is
                        // deleted, while "log" and "copy" start with letters and are kept.
                        if (folder.isDirectory()
                                && (Character.isDigit(folder.getName().charAt(0)) || folder.getName().startsWith("SealCheck"))) {
                            DeleteFileUtil.deleteDirectory(folder.getPath());
                        }
                    }
                }
                ToastUtil.showToast(this, "数据已清除");
                break;
            case DIALOG_UPDATE:
                CheckVersionUtils.getInstance().updateAPK(this, apkUrl, "zto56pda.apk");
                break;
            default:
                break;
        }
    }

    /**
     * When flag is true, message is the APK URL to download; otherwise it is a text to show.
     */
    private void askUpdate(boolean flag, String message) {
        if (flag) {
            apkUrl = message;
            MyDialog.showDialogDiyTwoMessage("发现新版本，是否更新？", "更新", "取消", this, DIALOG_UPDATE);
        } else {
            ToastUtil.showToast(this, message);
        }
    }

    private void showDataNum() {
        // A count query returns one row even when nothing matches (its value is then 0), so
        // moveToFirst always lands on a row; the cursor is closed by try-with-resources.
        try (Cursor cursor = PDAApplication.database.rawQuery("select count(1) from pdaNetWorkData where UploadStatus=0", null)) {
            cursor.moveToFirst();
            tvDataNum.setText(String.valueOf(cursor.getInt(0)));
        }
    }

    /** Copies the database and the log files into the app's copy folder. */
    private void copyFiles() {
        String target = Files.getPath("copy");
        try {
            // The database is copied first. Any IOException stops the remaining copies and goes to
            // the catch below.
            copy(getDatabasePath(DateBaseHelper.name), new File(target, DateBaseHelper.name));
            // When the log folder is missing, listFiles gives null and only the database is
            // copied.
            File[] logs = new File(Files.getPath("log")).listFiles();
            if (logs != null) {
                for (File log : logs) {
                    copy(log, new File(target, log.getName()));
                }
            }
            ToastUtil.showToast(this, "文件已拷贝到" + target);
        } catch (IOException e) {
            Log.e("CenterInformationMainActivity.copyFiles" + e.toString());
            ToastUtil.showToastAndSuond(this, "文件拷贝失败" + e.toString());
        }
    }

    /**
     * Copies the file in 8192-byte chunks and overwrites any existing target; both streams are
     * closed even when an error occurs.
     */
    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Edits both server addresses (Common's), kept in the settings. */
    private void editServiceAddress() {
        View layout = getLayoutInflater().inflate(R.layout.dialog_service_address, null);
        final EditText etBackground = layout.findViewById(R.id.et_background_address);
        final EditText etAppService = layout.findViewById(R.id.et_app_service_address);
        // Both fields start with the current addresses.
        etBackground.setText(Common.backgroundAddressUrl);
        etAppService.setText(Common.appServiceAddressUrl);
        new AlertDialog.Builder(this).setTitle("服务器地址").setView(layout)
                .setPositiveButton("保存", (dialog, which) -> {
                    String background = etBackground.getText().toString().trim();
                    String appService = etAppService.getText().toString().trim();
                    // If either field is empty nothing is saved, but the dialog still closes, so
                    // it has to be opened again.
                    if (background.equals("") || appService.equals("")) {
                        ToastUtil.showToastAndSuond(this, "服务器地址不能为空");
                        return;
                    }
                    Common.saveAddress(this, background, appService);
                    ToastUtil.showToast(this, "服务器地址已保存");
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Sends today's log file (PDA_LOG_UPLOAD). */
    private void uploadLog() {
        // Log.logFile(new Date()) points at today's log file.
        File log = Log.logFile(new Date());
        if (!log.exists()) {
            ToastUtil.showToastAndSuond(this, "今日无日志");
            return;
        }
        // BackgroundRequest.param builds the JSON from key/value pairs; deviceCode comes from the
        // pref "manufacturer".
        JSONObject root = BackgroundRequest.param("siteId", PrefTool.getString(this, "siteId", ""),
                "userId", PrefTool.getString(this, "user_id", ""), "deviceCode", PrefTool.getString(this, "manufacturer", ""),
                "fileName", log.getName());
        try {
            // fileString holds Files.imageForBase64 applied to the log's path. Any exception here
            // stops the upload before a request is sent.
            root.put("fileString", Files.imageForBase64(log.getPath()));
        } catch (Exception e) {
            Log.e("CenterInformationMainActivity.uploadLog" + e.toString());
            ToastUtil.showToastAndSuond(this, "PDA_LOG_UPLOAD参数异常,请联系管理员");
            return;
        }
        BackgroundRequest.post(this, "PDA_LOG_UPLOAD", root, jo -> ToastUtil.showToast(this, "日志上传成功"),
                (message, e) -> ToastUtil.showToastAndSuond(this, e == null ? message : "日志上传失败" + e.toString()));
    }

    /** Resends each waiting request of pdaNetWorkData in turn: accepted ones go, the others keep their error. */
    private void uploadNetWorkData() {
        // All rows are read and the cursor is closed before any request starts, so the deletes
        // made in the callbacks never run against an open cursor.
        List<String[]> rows = new ArrayList<>();
        // Ordered by Id, so the oldest queued request is sent first.
        try (Cursor cursor = PDAApplication.database.rawQuery("select Id,ServiceCode,Param from pdaNetWorkData where UploadStatus=0 order by Id", null)) {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
            }
        }
        if (rows.isEmpty()) {
            ToastUtil.showToast(this, "没有待上传的离线数据");
            return;
        }
        uploadNetWorkRow(rows, 0, 0);
    }

    /**
     * Sends one row, and from its callback calls itself for the next row, so requests go strictly
     * one after another. done counts the accepted rows. For example, with 5 rows of which 3 are
     * accepted, the final toast reads 成功3条，失败2条.
     */
    private void uploadNetWorkRow(final List<String[]> rows, final int index, final int done) {
        if (index == rows.size()) {
            showDataNum();
            ToastUtil.showToast(this, "离线数据上传完成：成功" + done + "条，失败" + (rows.size() - done) + "条");
            return;
        }
        final String[] row = rows.get(index);
        // row[1] is the service code and row[2] is the stored request body.
        BackgroundRequest.post(this, row[1], row[2], jo -> {
            // An accepted row is removed by its Id and so drops out of the count.
            PDAApplication.database.execSQL("delete from pdaNetWorkData where Id=?", new Object[]{row[0]});
            // For load and unload scans, the body's ewbsListNo, hewbNo and operationType mark the
            // matching local scan as uploaded.
            if ("UPLOAD_UNLOAD_SCAN".equals(row[1]) || "UPLOAD_LOAD_SCAN".equals(row[1])) {
                JSONObject scan = new JSONObject(row[2]);
                PdaCarOperationDB.setScanUploaded(scan.optString("ewbsListNo"), scan.optString("hewbNo"), scan.optInt("operationType"));
            }
            uploadNetWorkRow(rows, index + 1, done + 1);
        }, (message, e) -> {
            // A rejected row keeps UploadStatus 0, so the next run tries it again; its error text
            // and time are recorded.
            failNetWorkRow(row[0], e == null ? message : "服务器或网络错误" + e.toString());
            uploadNetWorkRow(rows, index + 1, done);
        });
    }

    private void failNetWorkRow(String id, String message) {
        // requestTime is set to the time of this failure.
        PDAApplication.database.execSQL("update pdaNetWorkData set netErrMsg=?,requestTime=? where Id=?",
                new Object[]{message, DateUtil.getDateTime(new Date()), id});
    }
}
