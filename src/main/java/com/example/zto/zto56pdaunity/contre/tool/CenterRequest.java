package com.example.zto.zto56pdaunity.contre.tool;

import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hub screens' requests to the background address: param, data_digest and service_code, the
 * reply {status, errMessage, date}.
 */
public class CenterRequest {

    public interface Reply {
        void onOk(JSONObject root) throws JSONException;
    }

    public interface Failure {
        /** network: no reply came; otherwise the reply's status was false. */
        void onFail(String message, boolean network);
    }

    /** A param from key, value pairs. */
    public static JSONObject param(Object... keyValues) {
        JSONObject jo = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                jo.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            Log.e("CenterRequest.param" + e.toString());
        }
        return jo;
    }

    public static Map<String, String> form(String serviceCode, String param) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("param", param);
        map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5((param + Common.ztoKey).getBytes())).trim());
        map.put("service_code", serviceCode);
        return map;
    }

    /** Errors are shown as a toast with sound. */
    public static void post(final BaseActivity context, final String serviceCode, JSONObject param, final Reply reply) {
        post(context, serviceCode, param, reply, new Failure() {
            @Override
            public void onFail(String message, boolean network) {
                ToastUtil.showToastAndSuond(context, message);
            }
        });
    }

    public static void post(final BaseActivity context, final String serviceCode, JSONObject param, final Reply reply, final Failure failure) {
        Map<String, String> map;
        try {
            map = form(serviceCode, param.toString());
        } catch (Exception ex) {
            Log.e(context.getLocalClassName() + "." + serviceCode + ex.toString());
            failure.onFail(serviceCode + "参数异常,请联系管理员", false);
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(context, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                Log.e(context.getLocalClassName() + "." + serviceCode + e.toString());
                failure.onFail("服务器或网络错误，请联系管理员", true);
            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject root = new JSONObject(json);
                    if (root.getBoolean("status")) {
                        reply.onOk(root);
                    } else {
                        failure.onFail(root.optString("errMessage", serviceCode + "返回异常"), false);
                    }
                } catch (JSONException e) {
                    Log.e(context.getLocalClassName() + "." + serviceCode + e.toString());
                    failure.onFail(serviceCode + "接口参数解析错误", false);
                }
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
     * Uploads one scan row. Accepted: the row is marked uploaded. No reply: the request waits in
     * pdaNetWorkData for the settings screen's offline upload.
     */
    public static void uploadScan(final BaseActivity context, final String serviceCode, final JSONObject row, final Done done) {
        JSONObject param = new JSONObject();
        for (String key : SCAN_KEYS) {
            try {
                param.put(key, row.optString(key));
            } catch (JSONException e) {
                Log.e("CenterRequest.uploadScan" + e.toString());
            }
        }
        final String text = param.toString();
        post(context, serviceCode, param, root -> {
            PdaCarOperationDB.setScanUploaded(row.optString("ewbsListNo"), row.optString("hewbNo"), row.optInt("operationType"));
            PdaCarOperationDB.deleteNetWorkData(serviceCode, text);
            done.onDone(true);
        }, (message, network) -> {
            if (network) {
                PdaCarOperationDB.insertNetWorkData(serviceCode, text);
                ToastUtil.showToastAndSuond(context, "网络异常，扫描已存入离线数据，请在设置中离线上传");
            } else {
                ToastUtil.showToastAndSuond(context, message);
            }
            done.onDone(false);
        });
    }

    /** Uploads the rows not yet uploaded one after another; done runs once all are. */
    public static void uploadPending(final BaseActivity context, final String serviceCode, final List<JSONObject> rows, final Runnable done) {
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
