/*
 * Sends two PDA scan checks to the server with one signed-form pattern: a JSON param, an
 * MD5-then-Base64 digest of it plus Common.ztoKey, and a service code, posted through OkhttpUtil
 * with each outcome passed to CheckCallBack.isFlag. postHelpWork records assisted work on a scan
 * number for the chosen helpers. It skips non-centre sites and numbers starting with H, and drops
 * an identical request repeated within 500 ms, using state kept on the cached instance.
 * postCheckLan validates a sub-bill number and then queries the QUERY_RETURN_HEWB service about
 * it.
 */
package com.example.zto.zto56pdaunity.station.apitools;

import android.text.TextUtils;

import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.station.model.results.PdaEmployee;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.MySound;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.BusinessArrayList;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CheckHelpWorkUtils {
    private static CheckHelpWorkUtils ourInstance = null;
    /**
     * paramDate and lastClickTime hold the last param text sent and when it was sent; getInstance
     * caches one instance, so this state persists across calls.
     */
    private String paramDate = "";
    private long lastClickTime = 0;

    public static CheckHelpWorkUtils getInstance() {
        return ourInstance == null ? ourInstance = new CheckHelpWorkUtils() : ourInstance ;
    }
    /**
     * synchronized so that the duplicate check and its two fields are read and written by one
     * caller at a time on this instance.
     */
    synchronized public void postHelpWork(String scanNo, int hewbType, int loadingType, String confirmTime,String scanTime,String batchNo,final BaseActivity context, final CheckCallBack callBack) {

        // Sites whose name contains 集配站, sites whose type id RegexTool.isCentre rejects, and scan
        // numbers starting with H get false with an empty message and no request. siteTypeId is
        // parsed with Long.valueOf outside the try, so a non-numeric stored value throws to the
        // caller.
        if (PrefTool.getString(context, "siteName", "").contains("集配站")
                || !RegexTool.isCentre(Long.valueOf(PrefTool.getString(context, "siteTypeId", "0")))
                || scanNo.startsWith("H")) {
            callBack.isFlag(false, "");
            return;
        }
        Map<String, String> map_zto = new HashMap<>();
        try {
            JSONObject jo = new JSONObject();
            jo.put("hewbNo", scanNo);
            jo.put("type", hewbType);
            jo.put("loadingType", loadingType);
            jo.put("siteId", PrefTool.getString(context, "siteId", ""));
            jo.put("userId", PrefTool.getString(context, "user_id", ""));
            String zxteam="";
            // Employees with a basic number use the basic team list and others use the general
            // one; either is parsed below as a JSON array of PdaEmployee.
            if(!PrefTool.getString(context, "employee_basic_num", "").equals("")){
                zxteam=PrefTool.getString(context, "employee_basic_zx_team_list", "");
            }else {
                zxteam=PrefTool.getString(context, "employee_zx_team_list", "");
            }

            // An empty team list stops before any request, with a message to contact an
            // administrator.
            if(zxteam.equals("")){
                callBack.isFlag(false, "协助人员为空，请联系管理员");
                return;
            }
            // The parsed team is appended to the shared BusinessArrayList.pdaEmployees and then
            // passed through removeDuplicateUser, so entries from earlier calls stay in the list
            // and also go through the chosen filter.
            BusinessArrayList.pdaEmployees.addAll(new Gson().fromJson(zxteam, new TypeToken<List<PdaEmployee>>() {}.getType()));
            StringBuilder employeeNo=new StringBuilder();
            BusinessArrayList.pdaEmployees=BusinessArrayList.removeDuplicateUser(BusinessArrayList.pdaEmployees);
            // Builds a |-prefixed join of chosen employee numbers: chosen A1 and B2 give |A1|B2,
            // and substring(1) yields A1|B2. With none chosen the builder is empty, substring(1)
            // throws, and the catch reports an input error.
            for (int i = 0; i < BusinessArrayList.pdaEmployees.size(); i++){
                if(BusinessArrayList.pdaEmployees.get(i).getChoose()){
                    employeeNo.append("|");
                    employeeNo.append(BusinessArrayList.pdaEmployees.get(i).getEmployeeNo());
                }
            }
            jo.put("employeeNo", employeeNo.substring(1));
            jo.put("confirmTime", confirmTime);

            // An empty or null scanTime is replaced by the current time formatted by
            // DateUtil.getDateTime.
            if(TextUtils.isEmpty(scanTime)){
                scanTime= DateUtil.getDateTime(new Date());
            }
            jo.put("scanTime", scanTime);
            jo.put("ewbsListNo", batchNo);
            jo.put("deviceCode", PrefTool.getString(context, "manufacturer",""));
            jo.put("scanSourceId", PrefTool.getString(context, "pda_data_type",""));
            //签名，加密
            String data_digest = jo.toString() + Common.ztoKey;
            map_zto.put("param", jo.toString());
            map_zto.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(data_digest.getBytes())).trim());
            map_zto.put("service_code", "CONFIRM_ASSIST_HEWB_RECORD");
            // skip identical requests repeated within 500 ms
            if (!(paramDate.equals(jo.toString()) && System.currentTimeMillis() - lastClickTime < 500L)) {
                paramDate = jo.toString();
                lastClickTime = System.currentTimeMillis();
            } else {
                // A duplicate returns silently: the callback is not called, so a caller waiting on
                // it gets no result.
                return;
            }
        } catch (Exception ex) {
            Log.e(context.getLocalClassName() + "CheckHelpWorkUtils.postHelpWork" + ex.toString());
            callBack.isFlag(false, context.getLocalClassName() + ".postHelpWork.CONFIRM_ASSIST_HEWB_RECORD 入参异常" + ex.toString());
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(context, Common.backgroundAddressUrl, map_zto, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                callBack.isFlag(false, context.getLocalClassName() + ".postHelpWork.CONFIRM_ASSIST_HEWB_RECORD 服务器或者网络异常" + e.toString());
            }

            @Override
            public void onResponse(final String json) {
                try {
                    JSONObject jo = new JSONObject(json);
                    if (jo.getBoolean("status")) {
                        // For type 0, success reports the response's date field, and an empty date
                        // produces no callback at all; other types report errMessage.
                        if(hewbType ==0){
                            if(!jo.getString("date").equals("")){
                                callBack.isFlag(true, jo.getString("date"));
                            }
                        }else{
                            callBack.isFlag(true, jo.getString("errMessage"));
                        }
                    } else {
                        callBack.isFlag(false, context.getLocalClassName() + ".postHelpWork.CONFIRM_ASSIST_HEWB_RECORD 返回异常" + jo.optString("errMessage"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callBack.isFlag(false, context.getLocalClassName() + ".postHelpWork.CONFIRM_ASSIST_HEWB_RECORD 接口参数解析错误" + ex.toString());
                }
            }
        });
    }

    public interface CheckCallBack {
        void isFlag(boolean flag, String msg);
    }

    public void postCheckLan(final String scanNo, final BaseActivity context, final CheckCallBack callBack) {
        // Numbers that RegexTool.isSonBill rejects play sound 1, vibrate for 500 ms and show a
        // toast, then return without calling the callback.
        if (!RegexTool.isSonBill(scanNo, context)) {
            MySound.getMySound(context).playSound(1);
            MySound.getMySound(context).Vibrate(500L);
            ToastUtil.showToast(context, "请扫描正确的子单");
            return;
        }
        Map<String, String> map_zto = new HashMap<>();
        try {
            JSONObject jo = new JSONObject();
            jo.put("hewbNo", scanNo);
            // ewbNo drops the last 8 characters of the sub-bill number, so a 20-character scanNo
            // gives its first 12. A number shorter than 8 characters makes substring throw, which
            // is reported as an input error.
            jo.put("ewbNo", scanNo.substring(0, scanNo.length() - 8));

            //签名，加密
            String data_digest = jo + Common.ztoKey;
            map_zto.put("param", jo.toString());
            // The digest concatenates jo directly, which uses the same toString text that is sent
            // as param.
            map_zto.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(data_digest.getBytes())).trim());
            map_zto.put("service_code", "QUERY_RETURN_HEWB");
        } catch (Exception ex) {
            Log.e(context.getLocalClassName() + "CheckHelpWorkUtils.postCheckLan" + ex.toString());
            callBack.isFlag(false, context.getLocalClassName() + ".postCheckLan.QUERY_RETURN_HEWB 入参异常" + ex);
            return;
        }

        OkhttpUtil.getInstance().doPostForFormZto(context, Common.backgroundAddressUrl, map_zto, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                callBack.isFlag(false, context.getLocalClassName() + ".postCheckLan.QUERY_RETURN_HEWB 服务器或者网络异常" + e.toString());
            }

            @Override
            public void onResponse(final String json) {
                try {
                    JSONObject jo = new JSONObject(json);
                    if (jo.getBoolean("status")) {
                        // With status true, only a date of 1 counts as success; a missing date
                        // defaults to 0, so the callback gets false with errMessage.
                        if (jo.optString("date", "0").equals("1")) {
                            callBack.isFlag(true, jo.getString("errMessage"));
                        } else {
                            callBack.isFlag(false, jo.getString("errMessage"));
                        }
                    } else {
                        callBack.isFlag(false, context.getLocalClassName() + ".postCheckLan.QUERY_RETURN_HEWB 返回异常" + jo.optString("errMessage"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callBack.isFlag(false, context.getLocalClassName() + ".postCheckLan.QUERY_RETURN_HEWB 接口参数解析错误" + ex.toString());
                }
            }
        });
    }
}
