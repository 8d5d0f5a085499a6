package com.example.zto.zto56pdaunity.station.apitools;

import android.app.Activity;

import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The station scan screens' requests to the background address: the param gets the site, the
 * user and the device, is signed as every request is, and a refused or failed request is told
 * with a toast and sound. The callback runs on the main thread only for a reply with status true.
 */
public class StationRequest {

    public static void post(final Activity activity, final String serviceCode, JSONObject param, final ReplyCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        try {
            param.put("siteId", PrefTool.getString(activity, "siteId", ""));
            param.put("userId", PrefTool.getString(activity, "user_id", ""));
            param.put("userName", PrefTool.getString(activity, "employee_name", ""));
            param.put("deviceCode", PrefTool.getString(activity, "manufacturer", ""));
            param.put("scanSourceId", PrefTool.getString(activity, "pda_data_type", ""));
            map.put("param", param.toString());
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5((param.toString() + Common.ztoKey).getBytes())).trim());
            map.put("service_code", serviceCode);
        } catch (Exception e) {
            Log.e("StationRequest.post " + serviceCode + e.toString());
            ToastUtil.showToastAndSuond(activity, serviceCode + " 参数异常,请联系管理员");
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(activity, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToastAndSuond(activity, serviceCode + " 服务器或者网络异常" + e.toString());
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject reply = new JSONObject(result);
                    if (reply.optBoolean("status")) {
                        callBack.onReply(reply);
                    } else {
                        ToastUtil.showToastAndSuond(activity, reply.optString("errMessage"));
                    }
                } catch (Exception e) {
                    Log.e("StationRequest.post " + serviceCode + e.toString());
                    ToastUtil.showToastAndSuond(activity, serviceCode + " 接口参数解析错误" + e.toString());
                }
            }
        });
    }

    public interface ReplyCallBack {
        void onReply(JSONObject reply) throws Exception;
    }
}
