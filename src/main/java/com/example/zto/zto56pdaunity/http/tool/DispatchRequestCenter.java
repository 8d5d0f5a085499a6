package com.example.zto.zto56pdaunity.http.tool;

import android.app.Activity;

import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.QuickBillingDate;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests that several screens share.
 */
public class DispatchRequestCenter {
    /**
     * Asks QUERY_QUICK_BILLING_DATA for the dictionaries named by typeCodes. The callback runs
     * once on the main thread, with fresh objects each time and an empty list on failure.
     */
    public static void getQuickBillingData(Activity activity, List<String> typeCodes, QuickBillingDataCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject param = new JSONObject();
            param.put("typeCodes", new JSONArray(typeCodes));
            param.put("siteId", PrefTool.getString(activity, "siteId", ""));
            map.put("param", param.toString());
            map.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5((param.toString() + Common.ztoKey).getBytes())).trim());
            map.put("service_code", "QUERY_QUICK_BILLING_DATA");
        } catch (Exception e) {
            Log.e("DispatchRequestCenter.getQuickBillingData " + e);
            callBack.onResult(false, "入参异常" + e, 0, new ArrayList<>());
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(activity, Common.backgroundAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                callBack.onResult(false, "服务器或者网络异常" + e, 0, new ArrayList<>());
            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject reply = new JSONObject(json);
                    if (!reply.getBoolean("status")) {
                        callBack.onResult(false, reply.optString("errMessage"), 0, new ArrayList<>());
                        return;
                    }
                    List<QuickBillingDate> dates = new Gson().fromJson(reply.getJSONArray("date").toString(),
                            new TypeToken<List<QuickBillingDate>>() {
                            }.getType());
                    callBack.onResult(true, "", 200, dates);
                } catch (Exception e) {
                    callBack.onResult(false, "接口参数解析错误" + e, 0, new ArrayList<>());
                }
            }
        });
    }

    public interface QuickBillingDataCallBack {
        void onResult(boolean success, String message, int code, List<QuickBillingDate> dates);
    }
}
