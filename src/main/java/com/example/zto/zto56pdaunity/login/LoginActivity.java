/*
 * Runs the login screen. An online login sends PDA_LOGIN with a Base64 MD5 digest of the password
 * and keeps the reply, the user code and the digest. An offline login replays that kept reply once
 * the same user enters a password with the same digest. Both paths end in enter, which writes the
 * user, site and team to preferences and opens the main menu. The same screen also clears a login,
 * refreshes the device's site, picks a pipeline from the local basic data, checks for a new
 * version and fills the user id from a QR scan.
 */
package com.example.zto.zto56pdaunity.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.BuildConfig;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.contre.activity.information.CenterInformationMainActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.business.BusinessMainActivity;
import com.example.zto.zto56pdaunity.station.model.results.PdaEmployee;
import com.example.zto.zto56pdaunity.tool.APKVersionCodeUtils;
import com.example.zto.zto56pdaunity.tool.CheckVersionUtils;
import com.example.zto.zto56pdaunity.tool.DeviceManagerMy;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PhotoScan;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.BusinessArrayList;
import com.example.zto.zto56pdaunity.tool.common.MD5;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * onClick dispatches every button by its view id. Dialog answers come back through dialogOnclick
 * with the ids below, and scanner results come back through onScan.
 */
public class LoginActivity extends BaseActivity {
    /** The keys a login stores for the user; logout clears them (the site stays the device's). */
    private static final String[] LOGIN_KEYS = {"user_id", "employee_id", "employee_code", "employee_name", "pda_data_type",
            "pda_print_type", "employee_type", "employee_zx_team_list", "employee_basic_num", "employee_basic_zx_team_list"};
    /**
     * Ids handed to MyDialog and returned to dialogOnclick; only DIALOG_UPDATE leads to an action
     * in this class.
     */
    private static final int DIALOG_CONTACT = 1;
    private static final int DIALOG_UPDATE = 2;

    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    Button btnLogin;
    EditText etUserid;
    EditText etUserpwd;
    TextView tvSn;
    TextView tvMac;
    SimpleMarqueeView tvEmployeeName;
    TextView tvSiteName;
    TextView tvSiteId;
    TextView tvVersionsName;
    LinearLayout llContactUs;
    LinearLayout etUseridLayout;
    LinearLayout btnNoNetBtn;
    LinearLayout btnOutLogin;
    LinearLayout llBasicInfo;
    CheckBox cbRmPwd;
    CheckBox cbIsBasic;
    TextView tvBasicSn;
    TextView tvSiteUpdate;
    LinearLayout spinnerBasicSn;
    RadioGroup rgEmployeeType;
    LinearLayout llCatalogueInfo;
    FrameLayout flPhotoScan;
    ImageView lvPhotoScanBlack;
    ImageView lvPhotoScanOk;
    ImageView lvPhotoScanFlicKer;
    LinearLayout surfaceLayout;

    /** Package-private for the tests. */
    PhotoScan photoScan;
    /**
     * Set by checkVersion when a new version is reported and read by dialogOnclick once the user
     * confirms; it stays empty until then.
     */
    private String apkUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Built after the layout is set, because it is handed layout views that it shows and
        // hides.
        photoScan = new PhotoScan(this, "二维码", llCatalogueInfo, flPhotoScan, surfaceLayout);
        titleText.setText("登录");
        rightBtn.setText("版本");
        String serial = DeviceManagerMy.getSerialNumber();
        // The serial is stored under "manufacturer", which login sends as deviceCode, updateSite
        // sends as sys_Sn, and BackgroundRequest.postAsUser sends as deviceCode.
        PrefTool.setString(this, "manufacturer", serial);
        tvSn.setText("SN：" + serial);
        tvMac.setText("MAC：" + ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
        tvVersionsName.setText("V" + BuildConfig.VERSION_NAME);
        // Remembered credentials are filled in only when the last login had the remember box
        // ticked.
        if ("1".equals(PrefTool.getString(this, "remember_flag", "0"))) {
            etUserid.setText(PrefTool.getString(this, "remember_user", ""));
            etUserpwd.setText(PrefTool.getString(this, "remember_pwd", ""));
            cbRmPwd.setChecked(true);
        }
        String basicNum = PrefTool.getString(this, "employee_basic_num", "");
        // A pipeline number kept from the last login means the pipeline option was on, so the
        // checkbox, its row and the chosen number are restored from it.
        cbIsBasic.setChecked(!basicNum.equals(""));
        llBasicInfo.setVisibility(basicNum.equals("") ? View.GONE : View.VISIBLE);
        tvBasicSn.setText(basicNum);
        // Employee type is stored as "2" for outsourcing and "1" otherwise, the same encoding
        // employeeType() produces.
        rgEmployeeType.check("2".equals(PrefTool.getString(this, "employee_type", "1"))
                ? R.id.rb_employee_type_outsourcing : R.id.rb_employee_type_own);
        showLoginInfo();
    }

    /** The site and employee stored by the last login. */
    private void showLoginInfo() {
        tvSiteName.setText(PrefTool.getString(this, "siteName", ""));
        tvSiteId.setText(PrefTool.getString(this, "siteCode", ""));
        tvEmployeeName.setText(PrefTool.getString(this, "employee_name", ""));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_title_button:
                checkVersion();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_no_net_btn:
                offlineLogin();
                break;
            case R.id.btn_out_login:
                // Logout leaves the site keys in place, so the shown site stays while the employee
                // name empties.
                clearLogin(this);
                showLoginInfo();
                ToastUtil.showToast(this, "已退出登录");
                break;
            case R.id.tv_site_update:
                updateSite();
                break;
            case R.id.cb_is_basic:
                llBasicInfo.setVisibility(cbIsBasic.isChecked() ? View.VISIBLE : View.GONE);
                // Unticking also clears the chosen pipeline, so a later login sends an empty
                // basicSn.
                if (!cbIsBasic.isChecked()) {
                    tvBasicSn.setText("");
                }
                break;
            case R.id.spinner_basic_sn:
                selectBasicSn();
                break;
            case R.id.btn_setting:
                startActivity(new Intent(this, CenterInformationMainActivity.class));
                break;
            case R.id.ll_contact_us:
                MyDialog.showDialogDiyMessageSignExplain("系统使用问题请联系本网点管理员，或拨打信息部运维服务台（工作时间 8:00-22:00）。",
                        "知道了", this, DIALOG_CONTACT);
                break;
            case R.id.scan_qrcode_btn:
                photoScan.open();
                break;
            case R.id.btn_manual_input:
                photoScan.close();
                etUserid.requestFocus();
                break;
            case R.id.lv_photo_scan_black:
            case R.id.lv_photo_scan_ok:
            case R.id.lv_photo_scan_flicker:
                photoScan.onClick(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // A scanned code becomes the user id; the password is still typed by hand.
        etUserid.setText(result);
    }

    @Override
    public void dialogOnclick(int type) {
        super.dialogOnclick(type);
        // apkUrl was set by checkVersion before this dialog was shown.
        if (type == DIALOG_UPDATE) {
            CheckVersionUtils.getInstance().updateAPK(this, apkUrl, "zto56pda.apk");
        }
    }

    @Override
    protected void onPause() {
        // The scanner is closed whenever the screen leaves the foreground, before the base class
        // handles the pause.
        photoScan.close();
        super.onPause();
    }

    private void login() {
        final String userCode = etUserid.getText().toString().trim();
        String password = etUserpwd.getText().toString().trim();
        if (userCode.equals("")) {
            ToastUtil.showToastAndSuond(this, "请输入工号");
            return;
        }
        if (password.equals("")) {
            ToastUtil.showToastAndSuond(this, "请输入密码");
            return;
        }
        // The pipeline number counts only while its box is ticked; a ticked box with nothing
        // chosen stops the login here.
        final String basicSn = cbIsBasic.isChecked() ? tvBasicSn.getText().toString().trim() : "";
        if (cbIsBasic.isChecked() && basicSn.equals("")) {
            ToastUtil.showToastAndSuond(this, "请选择流水线编号");
            return;
        }
        final String passwordDigest;
        JSONObject root = new JSONObject();
        try {
            // The password is sent as Base64 of the MD5 of its UTF-8 bytes, and offlineLogin later
            // compares against this same digest.
            passwordDigest = Base64.encryptBASE64(MD5.encryptMD5(password.getBytes("UTF-8"))).trim();
            root.put("userCode", userCode);
            root.put("password", passwordDigest);
            // siteId comes from the last login or site update and is empty on a device that has
            // had neither.
            root.put("siteId", PrefTool.getString(this, "siteId", ""));
            root.put("deviceCode", PrefTool.getString(this, "manufacturer", ""));
            root.put("employeeType", employeeType());
            root.put("basicSn", basicSn);
        } catch (Exception e) {
            Log.e("LoginActivity.login" + e.toString());
            ToastUtil.showToastAndSuond(this, "PDA_LOGIN参数异常,请联系管理员");
            return;
        }
        // The button stays disabled until one of the two callbacks runs, so a second tap cannot
        // send a second login.
        btnLogin.setEnabled(false);
        BackgroundRequest.post(this, "PDA_LOGIN", root, jo -> {
            btnLogin.setEnabled(true);
            JSONObject date = jo.getJSONObject("date");
            // Only a successful online login records the user code, digest and reply that
            // offlineLogin checks against.
            PrefTool.setString(this, "offline_user_code", userCode);
            PrefTool.setString(this, "offline_password", passwordDigest);
            PrefTool.setString(this, "offline_login_info", date.toString());
            enter(date, basicSn);
        }, (message, e) -> {
            btnLogin.setEnabled(true);
            // e is null for a refusal or an unreadable reply, which shows the backend's message; a
            // transport error instead suggests trying offline login.
            ToastUtil.showToastAndSuond(this, e == null ? message : "登录请求失败，可尝试离线登录" + e.toString());
        });
    }

    /** Logs in without the backend: only the user of the last online login, with his password. */
    private void offlineLogin() {
        String userCode = etUserid.getText().toString().trim();
        String password = etUserpwd.getText().toString().trim();
        String info = PrefTool.getString(this, "offline_login_info", "");
        // Offline login needs a kept reply and the same user code as the last online login; any
        // other user is refused before the password is checked.
        if (info.equals("") || !userCode.equals(PrefTool.getString(this, "offline_user_code", ""))) {
            ToastUtil.showToastAndSuond(this, "离线登录仅限上次在线登录的用户");
            return;
        }
        try {
            // The typed password is digested the same way as in login() and compared with the kept
            // digest.
            if (!Base64.encryptBASE64(MD5.encryptMD5(password.getBytes("UTF-8"))).trim()
                    .equals(PrefTool.getString(this, "offline_password", ""))) {
                ToastUtil.showToastAndSuond(this, "密码错误");
                return;
            }
            // Passing the kept reply to enter() writes the same preferences an online login would,
            // and the pipeline choice is taken from the screen as it is now.
            enter(new JSONObject(info), cbIsBasic.isChecked() ? tvBasicSn.getText().toString().trim() : "");
        } catch (Exception e) {
            Log.e("LoginActivity.offlineLogin" + e.toString());
            ToastUtil.showToastAndSuond(this, "离线登录失败" + e.toString());
        }
    }

    /** Stores what the rest of the app reads of the login and opens the main menu. */
    private void enter(JSONObject date, String basicSn) throws Exception {
        // another user than the one of the last login starts his own team
        boolean otherUser = !PrefTool.getString(this, "user_id", "").equals(String.valueOf(date.getLong("userId")));
        // userId is read with getLong, so a missing or non-numeric userId throws out of enter() to
        // the caller's error handling; the other fields fall back to empty strings.
        PrefTool.setString(this, "user_id", String.valueOf(date.getLong("userId")));
        PrefTool.setString(this, "employee_id", date.optString("employeeId"));
        PrefTool.setString(this, "employee_code", date.optString("employeeCode"));
        PrefTool.setString(this, "employee_name", date.optString("employeeName"));
        PrefTool.setString(this, "siteId", date.optString("siteId"));
        PrefTool.setString(this, "siteName", date.optString("siteName"));
        PrefTool.setString(this, "siteCode", date.optString("siteCode"));
        // optLong gives 0 when siteTypeId is missing, so the stored text is then "0", not empty.
        PrefTool.setString(this, "siteTypeId", String.valueOf(date.optLong("siteTypeId")));
        PrefTool.setString(this, "pda_data_type", date.optString("scanSourceId"));
        PrefTool.setString(this, "pda_print_type", date.optString("printType"));
        PrefTool.setString(this, "employee_type", employeeType());
        PrefTool.setString(this, "employee_basic_num", basicSn);
        Gson gson = new Gson();
        String team = PrefTool.getString(this, "employee_zx_team_list", "");
        // The team is rebuilt with only the logged-in employee, marked as chosen, when the user
        // has changed or no team was saved; otherwise the saved team is kept.
        if (otherUser || team.equals("") || team.equals("[]")) {
            PdaEmployee me = new PdaEmployee();
            me.setEmployeeId(date.optString("employeeId"));
            me.setEmployeeNo(date.optString("employeeCode"));
            me.setEmployeeName(date.optString("employeeName"));
            me.setChoose(true);
            List<PdaEmployee> list = new ArrayList<>();
            list.add(me);
            team = gson.toJson(list);
            PrefTool.setString(this, "employee_zx_team_list", team);
        }
        // The in-memory team is emptied on every login, so no list from an earlier session stays
        // in memory.
        BusinessArrayList.pdaEmployees = new ArrayList<>();
        // When the box is unticked, the stored password is cleared but the last user code stays;
        // onCreate fills in either one only when the flag is "1".
        if (cbRmPwd.isChecked()) {
            PrefTool.setString(this, "remember_flag", "1");
            PrefTool.setString(this, "remember_user", etUserid.getText().toString().trim());
            PrefTool.setString(this, "remember_pwd", etUserpwd.getText().toString().trim());
        } else {
            PrefTool.setString(this, "remember_flag", "0");
            PrefTool.setString(this, "remember_pwd", "");
        }
        showLoginInfo();
        // This screen is not finished, so returning from the main menu shows the site and employee
        // just written.
        startActivity(new Intent(this, BusinessMainActivity.class));
    }

    private String employeeType() {
        return rgEmployeeType.getCheckedRadioButtonId() == R.id.rb_employee_type_outsourcing ? "2" : "1";
    }

    /** Clears the login and the team, in memory too. */
    public static void clearLogin(Context context) {
        // Each login key is set to empty rather than removed; the site keys and the offline login
        // data are not in the list and survive logout.
        for (String key : LOGIN_KEYS) {
            PrefTool.setString(context, key, "");
        }
        BusinessArrayList.pdaEmployees = new ArrayList<>();
    }

    /** Asks the backend for the site the device belongs to (the version check's request). */
    private void updateSite() {
        // Sends the device maker, its serial and the app version code; only the four site keys are
        // written back.
        BackgroundRequest.post(this, "QUERY_JK_QUERY_SITE", BackgroundRequest.param("manufacturer", DeviceManagerMy.getManufacturer(),
                "sys_Sn", PrefTool.getString(this, "manufacturer", ""), "u_Code", APKVersionCodeUtils.getVersionCode(this)), jo -> {
            JSONObject date = jo.optJSONObject("date");
            // A successful reply without a date object shows its errMessage and changes nothing.
            if (date == null) {
                ToastUtil.showToastAndSuond(this, jo.optString("errMessage"));
                return;
            }
            PrefTool.setString(this, "siteId", date.optString("siteId"));
            PrefTool.setString(this, "siteName", date.optString("siteName"));
            PrefTool.setString(this, "siteCode", date.optString("siteCode"));
            PrefTool.setString(this, "siteTypeId", String.valueOf(date.optLong("siteTypeId")));
            showLoginInfo();
            ToastUtil.showToast(this, "网点已更新：" + date.optString("siteName"));
        }, (message, e) -> ToastUtil.showToastAndSuond(this, e == null ? message : "网点更新请求失败" + e.toString()));
    }

    /** Picks a pipeline of the site from the downloaded basic data. */
    private void selectBasicSn() {
        final List<String> sns = new ArrayList<>();
        // Reads only the current site's pipelines, sorted, and try-with-resources closes the
        // cursor even if reading fails.
        try (Cursor cursor = PDAApplication.database.rawQuery("select PipelineSn from pdaBasicData where SiteId=? order by PipelineSn",
                new String[]{PrefTool.getString(this, "siteId", "")})) {
            while (cursor.moveToNext()) {
                sns.add(cursor.getString(0));
            }
        }
        // An empty result opens no dialog and points the user to the download in settings.
        if (sns.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "无流水线数据，请先在设置中下载流水线数据");
            return;
        }
        new AlertDialog.Builder(this).setTitle("流水线编号")
                .setItems(sns.toArray(new String[0]), (dialog, which) -> tvBasicSn.setText(sns.get(which)))
                .show();
    }

    private void checkVersion() {
        CheckVersionUtils.getInstance().getPostVersionTwo(this, (flag, message) -> {
            // A true flag carries the download address in message, which is kept for
            // dialogOnclick; a false flag carries text that is shown as a toast.
            if (flag) {
                apkUrl = message;
                MyDialog.showDialogDiyTwoMessage("发现新版本，是否更新？", "更新", "取消", this, DIALOG_UPDATE);
            } else {
                ToastUtil.showToast(this, message);
            }
        });
    }
}
