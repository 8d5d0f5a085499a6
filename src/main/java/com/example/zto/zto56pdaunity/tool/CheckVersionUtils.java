/*
 * Checks a server for a newer app version, then downloads and installs it. getPostVersion and
 * getPostVersionTwo query two different services and report through CheckCallBack: true with a
 * download address when the server's version number is above the installed version code, otherwise
 * false with a message. updateAPK clears the local apk folder, shows a non-cancelable progress
 * dialog and starts the download, whose callbacks close the dialog and install or report failure.
 * The stored pda_is_update flag is "1" while a download runs, and getPostVersionTwo answers false
 * without a request while it is set.
 */
package com.example.zto.zto56pdaunity.tool;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.WindowManager;

import com.example.zto.zto56pdaunity.BuildConfig;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckVersionUtils {

    private static final CheckVersionUtils ourInstance = null;
    private DownloadUtils downloadUtils;
    private ProgressDialog progressDialog = null;

    public static CheckVersionUtils getInstance() {
        // ourInstance is final and null, so each call builds a new object, and the progressDialog
        // and downloadUtils fields belong to that object alone.
        return ourInstance == null ? new CheckVersionUtils() : ourInstance;
    }


    public void getPostVersion(final BaseActivity context, final CheckCallBack checkCallBack) {
        Map<String, String> params = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("apkType", Common.versionsType);
            params.put("params", jsonObject.toString());

            params.put("uname", "YOUR_USERNAME");
            params.put("upasswd", "YOUR_PASSWORD");
            params.put("serviceCode", "201908081629");
        } catch (Exception e) {
            // A failure while building params is only logged; the request below is still sent.
            e.printStackTrace();
        }

        OkhttpUtil.getInstance().doPostForFormZto(context, Common.appServiceAddressUrl, params, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                checkCallBack.isFlag(false, "服务器或网络错误");
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // result 1 reports errorInfo and result 0 carries the version info; any other
                    // value produces no callback.
                    int i = jsonObject.getInt("result");
                    if (i == 1) {
                        checkCallBack.isFlag(false, jsonObject.getString("errorInfo"));
                    } else if (i == 0) {
                        JSONObject queryApkVersionInfo = jsonObject.optJSONObject("queryApkVersionInfo");
                        if (queryApkVersionInfo == null) {
                            checkCallBack.isFlag(false, jsonObject.getString("errorInfo"));
                        } else {
                            String apkEdition = queryApkVersionInfo.getString("apkEdition");

                            // apkEdition is parsed as a whole number: "105" against an installed
                            // code of 104 reports true with apkAddress, while 104 or lower reports
                            // no update; non-numeric text throws NumberFormatException, caught
                            // below.
                            if (Integer.valueOf(apkEdition) > APKVersionCodeUtils.getVersionCode(context)) {

                                checkCallBack.isFlag(true, queryApkVersionInfo.getString("apkAddress"));
                            } else {

                                checkCallBack.isFlag(false, "暂无更新,当前已是最新版本");
                            }
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    checkCallBack.isFlag(false, "接口参数解析错误");
                }
            }
        });
    }


    public void getPostVersionTwo(final BaseActivity context, final CheckCallBack checkCallBack) {

        String pda_is_update = PrefTool.getString(context, "pda_is_update", "0");
        // While a download started by updateAPK runs, the stored flag is "1" and this check
        // returns at once.
        if ("1".equals(pda_is_update)) {
            checkCallBack.isFlag(false, "App下载中...");
            return;
        }

        Map<String, String> params = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("manufacturer", DeviceManagerMy.getManufacturer());
            jsonObject.put("sys_Sn", PrefTool.getString(context, "manufacturer", ""));
            // The version code compiled into this build is sent with the device maker and the
            // stored serial.
            jsonObject.put("u_Code", BuildConfig.VERSION_CODE);

            // Signed like the other form posts: MD5 of the JSON text plus Common.ztoKey,
            // Base64-encoded and trimmed, with param holding that same JSON text.
            String signStr = jsonObject.toString() + Common.ztoKey;
            params.put("param", jsonObject.toString());
            params.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(signStr.getBytes())).trim());
            params.put("service_code", "QUERY_JK_QUERY_SITE");
        } catch (Exception e) {
            Log.e(context.getLocalClassName() + "CheckVersionUtils.getPostVersionTwo" + e.toString());
            checkCallBack.isFlag(false, "更新请求入参异常" + e);
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(context, Common.backgroundAddressUrl, params, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                checkCallBack.isFlag(false, "服务器或网络错误");
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean status = jsonObject.optBoolean("status");

                    if (!status) {  //判断是否调用正常
                        checkCallBack.isFlag(false, jsonObject.optString("errMessage"));
                        return;
                    }

                    if (status) {
                        JSONObject jsonObject_date = jsonObject.optJSONObject("date");
                        if (jsonObject_date == null) {
                            checkCallBack.isFlag(false, jsonObject.optString("errMessage"));
                            return;
                        }

                        // A reply without versionNo falls back to "0", which is not above any
                        // positive version code, so it reports no update.
                        String versionNo = jsonObject_date.optString("versionNo", "0");
                        if (versionNo == null) {
                            checkCallBack.isFlag(false, "暂无更新,后台无更新版本");
                            return;
                        }
                        // Integer.valueOf throws on non-numeric text, which the catch turns into
                        // the parse-error message.
                        if (Integer.valueOf(versionNo) > APKVersionCodeUtils.getVersionCode(context)) {
                            checkCallBack.isFlag(true, jsonObject_date.optString("downloadLink"));
                        } else {
                            checkCallBack.isFlag(false, "暂无更新,当前已是最新版本");
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    checkCallBack.isFlag(false, "更新接口参数解析错误");
                }
            }
        });
    }


    /**
     * 软件更新
     *
     * @param url app更新的路径
     */
    public void updateAPK(final BaseActivity context, String url, String pack) {

        // Any earlier download left in this folder is removed before a new one starts.
        DeleteFileUtil.deleteDirectoryIn("mnt/sdcard/ZTO56/apk");

        // Keeps the screen on during the download.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("下载中");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Marks a download in progress; success, failure and each start error below reset it to
        // "0".
        PrefTool.setString(context, "pda_is_update", "1");
        ToastUtil.showToast(context, "正在下载新版本。。。");

        downloadUtils = new DownloadUtils(context, pack, new DownloadUtils.DownloadApkInterface() {


            @Override
            public void downloadSuccess() {//下载文件成功
                // The flag is cleared before installing, and the dialog is dismissed only if the
                // activity is still alive and the dialog is showing.
                PrefTool.setString(context, "pda_is_update", "0");
                if (!context.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    Log.d("下载软件成功，并执行了关闭下载弹框操作");
                }
                // Uses the downloadUtils field, which is assigned before downloadAPK starts the
                // download.
                downloadUtils.installApk();
            }

            @Override
            public void downloadFail() {//下载文件失败
                PrefTool.setString(context, "pda_is_update", "0");
                if (!context.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    Log.d("下载软件失败，并执行了关闭下载弹框操作");
                }
                ToastUtil.showToast(context, "下载失败请联系管理员");
            }

            @Override
            public void downloadRunning() {//下载文件中
                ToastUtil.showToast(context, "downloadRunning");
                Log.d("下载软件中");
            }

            @Override
            public void downloadDelay() {//下载文件延迟
                ToastUtil.showToast(context, "downloadDelay");
                Log.d("下载软件延迟");
            }

            @Override
            public void downloadPause() {//下载文件暂停
                ToastUtil.showToast(context, "downloadPause");
                Log.d("下载软件暂停");
            }

            @Override
            public void downloadProgress(float percentage) {//下载文件百分比
                // percentage is a fraction from 0 to 1: 0.37 becomes 37 on the dialog's default
                // 0–100 scale.
                progressDialog.setProgress((int) (percentage * 100));

            }
        });

        try {
            downloadUtils.downloadAPK(url, "软件更新中");
        } catch (IllegalArgumentException e) {
            //此异常发生这里是因为用户禁用了系统的下载管理程序 所以下载器不能使用

            Log.e(e.toString());
            progressDialog.dismiss();
            PrefTool.setString(context, "pda_is_update", "0");
            // Opens the system app-management settings so the user can switch the download manager
            // back on.
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            context.startActivity(intent);
            ToastUtil.showToastAndSuond(context, "请启动下载管理程序");


        } catch (Exception e) {
            // Any other start failure closes the dialog, clears the flag and tells the user, with
            // sound, to contact an administrator.
            Log.e(e.toString());
            progressDialog.dismiss();
            PrefTool.setString(context, "pda_is_update", "0");
            ToastUtil.showToastAndSuond(context, "软件更新异常，请联系管理员");
        }
    }


    public interface CheckCallBack {
        void isFlag(boolean flag, String message);
    }
}
