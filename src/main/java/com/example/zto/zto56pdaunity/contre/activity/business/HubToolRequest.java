package com.example.zto.zto56pdaunity.contre.activity.business;

import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts one service code of the hub screens (seal check, sign-in, car sign, forklift, error scan)
 * to the background address, as NewSignOperationActivity.postQueryBillNum does. A reply whose
 * status is true goes to the listener; a refused one shows its errMessage.
 */
class HubToolRequest {

    interface Listener {
        void onSuccess(JSONObject dataRoot) throws JSONException;

        /** The backend could not be reached. */
        default void onNetFailure(BaseActivity activity) {
            ToastUtil.showToastAndSuond(activity, "服务器或网络错误，请联系管理员");
        }
    }

    static void post(BaseActivity activity, String serviceCode, JSONObject root, Listener listener) {
        post(activity, serviceCode, root, null, listener);
    }

    /** images, when given, are sent in param as "images" but left out of data_digest. */
    static void post(final BaseActivity activity, final String serviceCode, JSONObject root, JSONArray images,
                     final Listener listener) {
        Map<String, String> map = new HashMap<>();
        try {
            String source = root.toString() + Common.ztoKey;
            if (images != null) {
                root.put("images", images);
            }
            map.put("param", root.toString());
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(source.getBytes())).trim());
            map.put("service_code", serviceCode);
        } catch (Exception e) {
            Log.e("HubToolRequest.post " + serviceCode + e);
            ToastUtil.showToastAndSuond(activity, serviceCode + "参数异常,请联系管理员");
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(activity, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                Log.e("HubToolRequest " + serviceCode + e);
                listener.onNetFailure(activity);
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject dataRoot = new JSONObject(result);
                    if (dataRoot.getBoolean("status")) {
                        listener.onSuccess(dataRoot);
                    } else {
                        ToastUtil.showToastAndSuond(activity, dataRoot.optString("errMessage", serviceCode + "请求失败"));
                    }
                } catch (JSONException e) {
                    Log.e("HubToolRequest " + serviceCode + e);
                    ToastUtil.showToastAndSuond(activity, serviceCode + "返回数据异常,请联系管理员");
                }
            }
        });
    }
}
