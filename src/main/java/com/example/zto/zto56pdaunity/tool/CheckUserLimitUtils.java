/*
 * Decides through a callback whether the chosen loading crew may proceed under the LOAD_ASTRICT
 * limit level named by the caller. getPostUserLimit first allows at once for three locally stored
 * conditions. Otherwise it builds a signed request listing the chosen employees for the current
 * site, posts it, and compares the per-employee and per-site limits in the reply. Each path ends
 * in an isFlag call: true to allow, false with an empty message when the limit refuses, or false
 * with a diagnostic message when input, network or reply fails.
 */
package com.example.zto.zto56pdaunity.tool;

import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.station.model.results.PdaEmployee;
import com.example.zto.zto56pdaunity.tool.common.Base64;
import com.example.zto.zto56pdaunity.tool.common.BusinessArrayList;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MD5;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckUserLimitUtils {

    private static final CheckUserLimitUtils ourInstance = null;


    /**
     * ourInstance is final and null, so each call returns a new object; the class holds no
     * instance state, so results are unaffected.
     */
    public static CheckUserLimitUtils getInstance() {
        return ourInstance == null ? new CheckUserLimitUtils() : ourInstance;
    }


    /**
     * @param finalPostPdaEmployees
     * @param item                  LOAD_ASTRICT 接口limitLevel 等级
     * @param checkCallBack
     */
    public void getPostUserLimit(List<PdaEmployee> finalPostPdaEmployees, String item, BaseActivity context, final CheckCallBack checkCallBack) {

        //是否是补件
        if ("1".equals(PrefTool.getString(context, "pda_is_receipt", "0"))) {
            // A stored pda_is_receipt value of "1" allows the load straight away, with no request
            // sent.
            checkCallBack.isFlag(true, "");
            return;
        }
        //是否是集配站 是集配站跳过
        if (PrefTool.getString(context, "siteName", "").contains("集配站")) {
            // A site name containing "集配站" also skips the check and allows.
            checkCallBack.isFlag(true, "");
            return;
        }

        // Any non-empty stored employee_basic_num skips the check too; the request below runs only
        // when it is empty.
        String employee_basic_num = PrefTool.getString(context, "employee_basic_num", "");
        if (!employee_basic_num.equals("")) {
            checkCallBack.isFlag(true, "");
            return;
        }
        List<PdaEmployee> employees = null;
        Map<String, String> params = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject();
            // With a null list, the stored team list JSON is parsed, appended to the shared static
            // BusinessArrayList.pdaEmployees, de-duplicated and used; any exception here ends in
            // the 入参异常 callback without a request.
            if (finalPostPdaEmployees == null) {
                String employee_zx_team_list = PrefTool.getString(context, "employee_zx_team_list", "");
                Gson gson = new Gson();
                List<PdaEmployee> pdaEmployees = gson.fromJson(employee_zx_team_list, new TypeToken<List<PdaEmployee>>() {
                }.getType());

                BusinessArrayList.pdaEmployees.addAll(pdaEmployees);
                BusinessArrayList.pdaEmployees = BusinessArrayList.removeDuplicateUser(BusinessArrayList.pdaEmployees);
                employees = BusinessArrayList.pdaEmployees;
            } else {
                employees = finalPostPdaEmployees;
            }
            JSONArray jsonArray = new JSONArray();
            // Only employees whose getChoose() is true are sent; an empty selection sends an empty
            // groupList.
            for (PdaEmployee pdaEmployee : employees) {
                if (pdaEmployee.getChoose()) {
                    jsonArray.put(pdaEmployee.getEmployeeNo());
                }
            }
            jsonObject.put("siteId", PrefTool.getString(context, "siteId", ""));
            jsonObject.put("groupList", jsonArray);
            // The digest is the MD5 of the JSON text followed by Common.ztoKey, Base64-encoded and
            // trimmed; param must carry that same JSON text.
            String signStr = jsonObject.toString() + Common.ztoKey;
            params.put("param", jsonObject.toString());
            params.put("data_digest", Base64.encryptBASE64(MD5.encryptMD5(signStr.getBytes())).trim());
            params.put("service_code", "LOAD_ASTRICT");
        } catch (Exception e) {
            checkCallBack.isFlag(false, context.getLocalClassName() + ".getPostUserLimit.LOAD_ASTRICT 入参异常" + e.toString());
            return;
        }
        // A final copy lets the later response callback count over the same list that was sent.
        final List<PdaEmployee> finalEmployees = employees;

        OkhttpUtil.getInstance().doPostForFormZto(context, Common.backgroundAddressUrl, params, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                checkCallBack.isFlag(false, context.getLocalClassName() + ".getPostUserLimit.LOAD_ASTRICT 服务器或者网络异常" + e.toString());
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) {
                        JSONObject data = jsonObject.getJSONObject("date");

                        JSONArray loadEmployeeList = data.getJSONArray("loadEmployeeList");

                        JSONObject loadSiteList = data.getJSONObject("loadSiteList");

                        // number counts chosen employees; count counts chosen employees whose
                        // reply entry, matched by employeeNo, holds 1 under the key named by item.
                        int count = 0;
                        int number = 0;
                        for (PdaEmployee pdaEmployee : finalEmployees) {
                            if (pdaEmployee.getChoose()) {    //只统计选中的人员
                                number++;
                                if (loadEmployeeList != null && loadEmployeeList.length() > 0) {
                                    for (int i = 0; i < loadEmployeeList.length(); i++) {
                                        if (pdaEmployee.getEmployeeNo().equals(loadEmployeeList.getJSONObject(i).getString("employeeNo"))) {
                                            if (loadEmployeeList.getJSONObject(i).getInt(item) == 1) {
                                                count++;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Example: three chosen and all three flagged 1 gives count 3 equal to
                        // number 3, so the load is allowed; with nobody chosen both are 0 and it
                        // is allowed too.
                        if (count == number) {
                            checkCallBack.isFlag(true, "");
                        } else {  //超过站点 卸货限制
                            // Otherwise the site's value for item decides: with three chosen and
                            // two flagged, a site value of 3 allows (3 <= 3) and 4 refuses with an
                            // empty message.
                            if (loadSiteList.getInt(item) <= number) {
                                checkCallBack.isFlag(true, "");
                            } else {
                                checkCallBack.isFlag(false, "");
                            }
                        }

                    } else {
                        // A false status passes the server's errMessage; a missing key or wrong
                        // type anywhere in the reply lands in the catch below.
                        checkCallBack.isFlag(false, context.getLocalClassName() + ".getPostUserLimit.LOAD_ASTRICT 返回异常" + jsonObject.optString("errMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    checkCallBack.isFlag(false, context.getLocalClassName() + ".getPostUserLimit.LOAD_ASTRICT 接口参数解析错误" + e.toString());
                }
            }
        });

    }


    public interface CheckCallBack {
        void isFlag(boolean flag, String message);
    }
}
