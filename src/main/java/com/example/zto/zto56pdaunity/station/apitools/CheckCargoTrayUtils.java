/*
 * Queries the server for tray cargo information between two cargo numbers. postCargoTray builds a
 * JSON param from the two numbers and the stored site id, signs it, and posts it as a form through
 * OkhttpUtil. Every outcome goes to CheckCallBack.isFlag: true with the server message when status
 * is true, and false with a tagged message on input, network, status or parsing failures.
 */
package com.example.zto.zto56pdaunity.station.apitools;

import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckCargoTrayUtils {
    /**
     * ourInstance is final and null, so each getInstance call builds a new instance and callers
     * share no state.
     */
    private static final CheckCargoTrayUtils ourInstance = null;
    public static CheckCargoTrayUtils getInstance() {
        return ourInstance == null ? new CheckCargoTrayUtils() : ourInstance ;
    }
    public void postCargoTray(String lastCargoNo, String nextCargoNo, final BaseActivity context, final CheckCallBack callBack) {
        Map<String, String> map_zto = new HashMap<>();
        try {
            JSONObject jo = new JSONObject();
            jo.put("lastCargoNo", lastCargoNo);
            jo.put("nextCargoNo", nextCargoNo);
            jo.put("siteId", PrefTool.getString(context, "siteId", ""));
            //签名，加密
            String data_digest = jo.toString() + Common.ztoKey;
            map_zto.put("param", jo.toString());
            // The digest is the MD5 of the JSON text followed by Common.ztoKey, Base64-encoded and
            // trimmed, so param must carry the same jo.toString() text the digest was computed
            // over.
            map_zto.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(data_digest.getBytes())).trim());
            map_zto.put("service_code", "QUERY_TRAY_CARGO_INFO");
        } catch (Exception ex) {
            Log.e(context.getLocalClassName() + "CheckCargoTrayUtils.postCargoTray" + ex.toString());
            // When building the param fails, the callback gets false and the method returns before
            // any request is sent.
            callBack.isFlag(false, context.getLocalClassName() + ".postCargoTray.QUERY_TRAY_CARGO_INFO 入参异常" + ex.toString());
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(context, Common.backgroundAddressUrl, map_zto, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                callBack.isFlag(false, context.getLocalClassName() + ".postCargoTray.QUERY_TRAY_CARGO_INFO 服务器或者网络异常" + e.toString());
            }

            @Override
            public void onResponse(final String json) {
                try {
                    JSONObject jo = new JSONObject(json);
                    // getBoolean throws when status is missing or not a boolean, and that lands in
                    // the catch below as a parse error; on true, errMessage must also be present
                    // or the same catch runs.
                    if (jo.getBoolean("status")) {
                        callBack.isFlag(true, jo.getString("errMessage"));
                    } else {
                        callBack.isFlag(false, context.getLocalClassName() + ".postCargoTray.QUERY_TRAY_CARGO_INFO 返回异常" + jo.optString("errMessage"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callBack.isFlag(false, context.getLocalClassName() + ".postCargoTray.QUERY_TRAY_CARGO_INFO 接口参数解析错误" + ex.toString());
                }
            }
        });
    }

    public interface CheckCallBack {
        void isFlag(boolean flag, String msg);
    }
}
