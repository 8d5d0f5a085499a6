package com.example.zto.zto56pdaunity.http.tool;

import android.app.Activity;

import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.QuickBillingDate;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests that several screens share.
 */
public class DispatchRequestCenter {
    /**
     * Asks QUERY_QUICK_BILLING_DATA for the dictionaries named by typeCodes. The callback runs
     * once on the main thread, with fresh objects each time and an empty list on failure.
     */
    public static void getQuickBillingData(Activity activity, List<String> typeCodes, QuickBillingDataCallBack callBack) {
        BackgroundRequest.post(activity, "QUERY_QUICK_BILLING_DATA", BackgroundRequest.param("typeCodes", new JSONArray(typeCodes),
                "siteId", PrefTool.getString(activity, "siteId", "")), reply -> {
            List<QuickBillingDate> dates = new Gson().fromJson(reply.getJSONArray("date").toString(),
                    new TypeToken<List<QuickBillingDate>>() {
                    }.getType());
            callBack.onResult(true, "", 200, dates);
        }, (message, e) -> callBack.onResult(false, e == null ? message : "服务器或者网络异常" + e, 0, new ArrayList<>()));
    }

    public interface QuickBillingDataCallBack {
        void onResult(boolean success, String message, int code, List<QuickBillingDate> dates);
    }
}
