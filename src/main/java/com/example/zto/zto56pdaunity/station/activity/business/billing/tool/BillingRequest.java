package com.example.zto.zto56pdaunity.station.activity.business.billing.tool;

import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The billing screens' requests to Common.backgroundAddressUrl (param, data_digest, service_code).
 * A reply with status true goes to onSuccess; a refusal, a network error or an unreadable reply is
 * told in a toast with the error sound, then goes to onRefused when one is given.
 */
public class BillingRequest {
    public interface OnSuccess {
        void onSuccess(JSONObject reply) throws JSONException;
    }

    public interface OnRefused {
        void onRefused(String message);
    }

    public static void post(BaseActivity activity, String serviceCode, JSONObject param, OnSuccess onSuccess) {
        post(activity, serviceCode, param, onSuccess, null);
    }

    public static void post(BaseActivity activity, String serviceCode, JSONObject param, OnSuccess onSuccess, OnRefused onRefused) {
        Map<String, String> map = new HashMap<>();
        try {
            map.put("param", param.toString());
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5((param.toString() + Common.ztoKey).getBytes())).trim());
            map.put("service_code", serviceCode);
        } catch (Exception e) {
            Log.e("BillingRequest.post " + serviceCode + e);
            ToastUtil.showToastAndSuond(activity, serviceCode + "参数异常,请联系管理员");
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(activity, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                refused(activity, "服务器或网络错误，请联系管理员", onRefused);
            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject reply = new JSONObject(json);
                    if (reply.getBoolean("status")) {
                        onSuccess.onSuccess(reply);
                    } else {
                        refused(activity, reply.optString("errMessage"), onRefused);
                    }
                } catch (JSONException e) {
                    Log.e("BillingRequest.post " + serviceCode + e);
                    refused(activity, serviceCode + "请求解析失败" + e, onRefused);
                }
            }
        });
    }

    private static void refused(BaseActivity activity, String message, OnRefused onRefused) {
        ToastUtil.showToastAndSuond(activity, message);
        if (onRefused != null) {
            onRefused.onRefused(message);
        }
    }
}
