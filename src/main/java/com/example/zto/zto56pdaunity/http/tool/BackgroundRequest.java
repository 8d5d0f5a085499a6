package com.example.zto.zto56pdaunity.http.tool;

import android.app.Activity;

import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaScanDataDB;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The requests to the background address: param, data_digest (Base64 of the MD5 of param joined
 * with Common.ztoKey) and service_code, the reply {status, errMessage, date}. A reply whose status
 * is true goes to the Reply on the main thread; a refusal, no reply or an unreadable reply goes to
 * the Failure, by default a toast with sound.
 */
public class BackgroundRequest {

    public interface Reply {
        void onOk(JSONObject root) throws Exception;
    }

    public interface Failure {
        /** e: why no reply came; null when the request was refused or its reply could not be read. */
        void onFail(String message, Exception e);
    }

    /** A param from key, value pairs. */
    public static JSONObject param(Object... keyValues) {
        return put(new JSONObject(), keyValues);
    }

    private static JSONObject put(JSONObject jo, Object... keyValues) {
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                jo.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            Log.e("BackgroundRequest.param" + e.toString());
        }
        return jo;
    }

    /** Errors are shown as a toast with sound. */
    public static void post(Activity context, String serviceCode, JSONObject param, Reply reply) {
        post(context, serviceCode, param, null, null, reply);
    }

    /** images go into holder (param or an object inside it) once param is signed: data_digest leaves them out. */
    public static void post(final Activity context, String serviceCode, JSONObject param, JSONObject holder, JSONArray images, Reply reply) {
        send(context, serviceCode, param, holder, images, reply, (message, e) -> ToastUtil.showToastAndSuond(context, message));
    }

    /** param: a JSONObject, or the text of one (a request that waited in pdaNetWorkData). */
    public static void post(Activity context, String serviceCode, Object param, Reply reply, Failure failure) {
        send(context, serviceCode, param, null, null, reply, failure);
    }

    /**
     * As the station scan screens ask: param also names the site, the user and the device, and a
     * request that got no reply is told with its cause.
     */
    public static void postAsUser(final Activity context, final String serviceCode, JSONObject param, Reply reply) {
        put(param, "siteId", PrefTool.getString(context, "siteId", ""), "userId", PrefTool.getString(context, "user_id", ""),
                "userName", PrefTool.getString(context, "employee_name", ""), "deviceCode", PrefTool.getString(context, "manufacturer", ""),
                "scanSourceId", PrefTool.getString(context, "pda_data_type", ""));
        post(context, serviceCode, param, reply, (message, e) ->
                ToastUtil.showToastAndSuond(context, e == null ? message : serviceCode + " 服务器或者网络异常" + e.toString()));
    }

    private static void send(final Activity context, final String serviceCode, Object param, JSONObject holder, JSONArray images,
                             final Reply reply, final Failure failure) {
        Map<String, String> map = new HashMap<>();
        try {
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5((param + Common.ztoKey).getBytes())).trim());
            if (holder != null) {
                holder.put("images", images);
            }
            map.put("param", param.toString());
            map.put("service_code", serviceCode);
        } catch (Exception ex) {
            Log.e(context.getLocalClassName() + "." + serviceCode + ex.toString());
            failure.onFail(serviceCode + "参数异常,请联系管理员", null);
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(context, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                Log.e(context.getLocalClassName() + "." + serviceCode + e.toString());
                failure.onFail("服务器或网络错误，请联系管理员", e);
            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject root = new JSONObject(json);
                    if (root.getBoolean("status")) {
                        reply.onOk(root);
                    } else {
                        failure.onFail(root.optString("errMessage", serviceCode + "返回异常"), null);
                    }
                } catch (Exception e) {
                    Log.e(context.getLocalClassName() + "." + serviceCode + e.toString());
                    failure.onFail(serviceCode + "接口参数解析错误", null);
                }
            }
        });
    }

    /**
     * Sends the station scans of one type (UPLOAD_PDA_SCAN_DATA) and marks each row by its result;
     * refresh then shows them, and a toast tells how many went.
     */
    public static void uploadPdaScanData(final Activity context, final int scanType, JSONObject param, final Runnable refresh) {
        postAsUser(context, "UPLOAD_PDA_SCAN_DATA", param, reply -> {
            JSONArray date = reply.getJSONArray("date");
            int success = 0;
            for (int i = 0; i < date.length(); i++) {
                JSONObject row = date.getJSONObject(i);
                JSONObject resultInfo = row.getJSONObject("resultInfo");
                boolean ok = "S".equals(resultInfo.optString("status"));
                if (ok) {
                    success++;
                }
                PdaScanDataDB.updateUpload(ok ? 1 : 2, row.optString("hewbNo"), ok ? "上传成功" : resultInfo.optString("errorMsg"), scanType);
            }
            refresh.run();
            if (success == date.length()) {
                ToastUtil.showToast(context, "上传成功" + success + "条");
            } else {
                ToastUtil.showToastAndSuond(context, "上传成功" + success + "条，失败" + (date.length() - success) + "条");
            }
        });
    }

    /** The columns of a scan row (pdaRealTimeCarOperation) that its upload sends, in this order. */
    private static final String[] SCAN_KEYS = {"ewbsListNo", "ewbNo", "hewbNo", "operationType", "siteId", "nextSiteId",
            "nextSiteName", "carNo", "trayNo", "piece", "weight", "vol", "scanTime", "userId", "deviceCode", "areaName",
            "noPaper", "taskIds"};

    public interface Done {
        void onDone(boolean uploaded);
    }

    /**
     * Uploads one hub scan row. Accepted: the row is marked uploaded. No reply: the request waits in
     * pdaNetWorkData for the settings screen's offline upload.
     */
    public static void uploadScan(final Activity context, final String serviceCode, final JSONObject row, final Done done) {
        JSONObject param = new JSONObject();
        for (String key : SCAN_KEYS) {
            put(param, key, row.optString(key));
        }
        final String text = param.toString();
        post(context, serviceCode, param, root -> {
            PdaCarOperationDB.setScanUploaded(row.optString("ewbsListNo"), row.optString("hewbNo"), row.optInt("operationType"));
            PdaCarOperationDB.deleteNetWorkData(serviceCode, text);
            done.onDone(true);
        }, (message, e) -> {
            if (e != null) {
                PdaCarOperationDB.insertNetWorkData(serviceCode, text);
                ToastUtil.showToastAndSuond(context, "网络异常，扫描已存入离线数据，请在设置中离线上传");
            } else {
                ToastUtil.showToastAndSuond(context, message);
            }
            done.onDone(false);
        });
    }

    /** Uploads the rows not yet uploaded one after another; done runs once all are. */
    public static void uploadPending(final Activity context, final String serviceCode, final List<JSONObject> rows, final Runnable done) {
        for (int i = 0; i < rows.size(); i++) {
            if (!"1".equals(rows.get(i).optString("uploadStatus"))) {
                final List<JSONObject> rest = rows.subList(i + 1, rows.size());
                uploadScan(context, serviceCode, rows.get(i), uploaded -> {
                    if (uploaded) {
                        uploadPending(context, serviceCode, rest, done);
                    }
                });
                return;
            }
        }
        done.run();
    }
}
