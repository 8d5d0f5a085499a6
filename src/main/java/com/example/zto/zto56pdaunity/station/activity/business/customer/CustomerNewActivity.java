/*
 * Shows the customer list for the user id kept in preferences and lets the operator search it by
 * name, edit a customer, delete one, add an address to one, add a new customer, or pick one to
 * hand back to the calling screen. onCreate binds views, sets the title, attaches the adapter and
 * starts the sms_mode dictionary load; onResume then queries customers with an empty name each
 * time the screen comes to the front. customerNewModels is the single list shared by the adapter,
 * both network callbacks and the row click handler. A delete takes two steps: the row tap stores
 * deleteAppCustomerId and opens a dialog, and dialogOnclick with tag 1 sends the request and then
 * reloads.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.DispatchRequestCenter;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.ChildrenType;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.QuickBillingDate;
import com.example.zto.zto56pdaunity.station.activity.business.customer.adapter.CustomerNewAdapter;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.CustomerNewModel;
import com.example.zto.zto56pdaunity.tool.MySound;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerNewActivity extends BaseActivity {

    /**
     * Assigned by CustomerNewActivity_ViewBinding when ButterKnife.bind runs, which is why these
     * view fields are not private.
     */
    TextView rightButton;
    TextView titleText;

    /**
     * Shows customerNewModels through customerNewAdapter as a vertical list.
     */
    RecyclerView rvCustomerInfo;

    /**
     * Search text; its trimmed value is the name filter for the search button and for the reload
     * after a delete.
     */
    EditText etCustomerSelectName;

    /**
     * Handed to the adapter as its data list, so it is only cleared and refilled in place;
     * assigning a new list here would leave the adapter drawing the old one. Adapter positions
     * index straight into it.
     */
    private List<CustomerNewModel> customerNewModels = new ArrayList<>();
    /**
     * Filled asynchronously by initSpinner and used to turn smsModeId into a display name. If a
     * customer query finishes first, initSpinner names the rows' modes when the list arrives.
     */
    private List<ChildrenType> smsModeLists = new ArrayList<>();
    /**
     * Created in initAdapter, which onCreate runs before initSpinner and before onResume can
     * query, since both of those callbacks call notifyDataSetChanged on it.
     */
    private CustomerNewAdapter customerNewAdapter;

    /**
     * 需要删除的id
     */
    private Long deleteAppCustomerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_new);

        // Must run before initTitle and initAdapter, which use the bound views; without it
        // titleText and rvCustomerInfo are still null.
        ButterKnife.bind(this);

        initTitle();
        initAdapter();
        initSpinner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start as well as on every return to the front, for example after the
        // edit, add or address screens started here close, so the list is requeried. It always
        // sends an empty name, so text left in etCustomerSelectName is not applied here.
        initData();
    }

    /**
     * Called only from onCreate and requests only the sms_mode dictionary. A failed or empty reply
     * shows a toast and leaves smsModeLists empty, so no row gets an smsType.
     */
    private void initSpinner() {
        List<String> dictionaryTypes = new ArrayList<>();
        dictionaryTypes.add("sms_mode");
        DispatchRequestCenter.getQuickBillingData(this,dictionaryTypes, (isSuccess, message, code, quickBillingDates) -> {
            if (!isSuccess) {
                ToastUtil.showToast(CustomerNewActivity.this,"加载基础数据异常");
                return;
            }
            if (quickBillingDates.size() == 0) {
                ToastUtil.showToast(CustomerNewActivity.this,"加载基础数据为空");
                return;
            }
            for (QuickBillingDate quickBillingDate : quickBillingDates){
                // Only the sms_mode entry is handled; any other type code passes through the
                // switch untouched.
                switch (quickBillingDate.getTypeCode()){
                    case "sms_mode": //通知方式
                        smsModeLists.addAll(quickBillingDate.getChildren());
                        // Names rows already loaded by a query that finished first; for example a
                        // row with smsModeId 3 takes the dictName of the child whose dictId is 3,
                        // and rows with no matching child keep their current smsType.
                        for (CustomerNewModel customerNewModel : customerNewModels) {
                            for (ChildrenType childrenType : smsModeLists) {
                                if (customerNewModel.getSmsModeId() == childrenType.getDictId()) {
                                    customerNewModel.setSmsType(childrenType.getDictName());
                                }
                            }
                        }
                        customerNewAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 查询客户信息
     *
     */
    private void initData() {
        // Empty name filter.
        postCustomerData("");
    }

    /**
     * 通过模糊条件查询客户信息
     */
    private void postCustomerData(String customerName) {
        // Cleared before the request is sent and redrawn at once, so no row stays tappable while the
        // request is in flight. The list stays empty then and after any failure.
        customerNewModels.clear();
        customerNewAdapter.notifyDataSetChanged();
        // The request is a form post: uname, upasswd and serviceCode fields plus a params field
        // holding a JSON string with userID and appCustomerName.
        Map<String, String> postParams = new HashMap<>();
        JSONObject jsonObjectParams;
        try {
            jsonObjectParams = new JSONObject();
            // Uses "3105" when no user_id is stored. A non-numeric stored value makes Long.valueOf
            // throw, which the catch below reports without sending the request.
            jsonObjectParams.put("userID", Long.valueOf(PrefTool.getString(CustomerNewActivity.this, "user_id", "3105")));
            jsonObjectParams.put("appCustomerName", customerName);

            postParams.put("uname", "SERVICE_USER_PLACEHOLDER");
            postParams.put("params", jsonObjectParams.toString());
            postParams.put("upasswd", "SERVICE_PASSWORD_PLACEHOLDER");
            postParams.put("serviceCode", "201810171508");
        } catch (Exception e) {
            e.printStackTrace();
            MySound.getMySound(this).playSound(1);
            MySound.getMySound(this).Vibrate(500);
            ToastUtil.showToast(this, "查询客户信息请求参数异常" + e);
            return;
        }
        // The reply is handled in the callback below; on success the list is cleared again and
        // filled from queryBasicAppCustomerinfos.
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.appServiceAddressUrl, postParams, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                MySound.getMySound(CustomerNewActivity.this).playSound(1);
                MySound.getMySound(CustomerNewActivity.this).Vibrate(500);
                ToastUtil.showToast(CustomerNewActivity.this, "服务器或网络错误，请联系管理员");
                customerNewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // result 0 is the success branch. optInt returns 0 when the key is missing or
                    // not a number, so such a reply also takes this branch; any other value shows
                    // the server's errorInfo and leaves the list empty.
                    if (jsonObject.optInt("result") == 0) {
                        // Cleared again here, so a reply to an earlier overlapping query is replaced,
                        // not appended to.
                        customerNewModels.clear();
                        JSONArray jsonArray = jsonObject.optJSONArray("queryBasicAppCustomerinfos");
                        // An empty array only warns with sound, vibration and the no-customer
                        // toast; the list stays empty.
                        if (jsonArray.length() >= 1) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                CustomerNewModel customerNewModel = new CustomerNewModel();
                                customerNewModel.setAppCustomerName(object.optString("appCustomerName"));
                                customerNewModel.setAppCustomerPhone(object.optString("appCustomerPhone"));
                                // optString and optLong give an empty string and 0 when a key is
                                // missing, so a row is still built from a partial object.
                                customerNewModel.setAppCustomerId(object.optLong("appCustomerId"));

                                customerNewModel.setSms(false);
                                // A missing smsModeId is read as 0. Example with a loaded
                                // dictionary: 0 sets smsType to an empty string, while 4 takes the
                                // dictName of the child with dictId 4.
                                long smsId = object.optLong("smsModeId",0);
                                customerNewModel.setSmsModeId(smsId);
                                // The zero check sits inside the loop. With an empty smsModeLists
                                // the name is set later by initSpinner; an id with no match leaves
                                // it unset.
                                for (ChildrenType childrenType : smsModeLists){
                                    if (smsId == 0){
                                        customerNewModel.setSmsType("");
                                        break;
                                    }
                                    if (smsId == childrenType.getDictId()){
                                        customerNewModel.setSmsType(childrenType.getDictName());
                                        break;
                                    }
                                }

                                // Rows keep the order of the server's array.
                                customerNewModels.add(customerNewModel);
                            }
                        } else {
                            MySound.getMySound(CustomerNewActivity.this).playSound(1);
                            MySound.getMySound(CustomerNewActivity.this).Vibrate(500);
                            ToastUtil.showToast(CustomerNewActivity.this, "无客户信息");
                        }
                    } else {
                        MySound.getMySound(CustomerNewActivity.this).playSound(1);
                        MySound.getMySound(CustomerNewActivity.this).Vibrate(500);
                        ToastUtil.showToast(CustomerNewActivity.this, jsonObject.optString("errorInfo"));
                    }
                } catch (JSONException e) {
                    MySound.getMySound(CustomerNewActivity.this).playSound(1);
                    MySound.getMySound(CustomerNewActivity.this).Vibrate(500);
                    ToastUtil.showToast(CustomerNewActivity.this, "查询客户信息解析异常" + e);
                } finally {
                    // Runs on every path, including a JSONException thrown midway through the
                    // array, in which case the rows added before it stay shown.
                    customerNewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Binds the adapter and a vertical LinearLayoutManager to rvCustomerInfo and routes taps on
     * row child views by their view id.
     */
    private void initAdapter() {

        customerNewAdapter = new CustomerNewAdapter(R.layout.list_item_customer, customerNewModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCustomerInfo.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerInfo.setAdapter(customerNewAdapter);
        customerNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                        //编辑客户信息
                    case R.id.customer_new_adapter_item:
                        intent = new Intent(CustomerNewActivity.this, CustomerInfoUpdateActivity.class);
                        // The row is passed as a Gson JSON string under the key customerNewModel.
                        intent.putExtra("customerNewModel", new Gson().toJson(customerNewModels.get(position)));
                        startActivity(intent);
                        break;
                        //删除指定客户信息
                    case R.id.btn_customer_item_delete:
                        deleteAppCustomerId = customerNewModels.get(position).getAppCustomerId();
                        // The last argument 1 is the tag later passed to dialogOnclick, where it
                        // triggers the delete.
                        MyDialog.showDialogDiyTwoMessage("确定要删除吗？", "确定", "取消", CustomerNewActivity.this, 1);
                        break;
                        //根据客户信息添加新地址
                    case R.id.btn_customer_item_insert:
                        intent = new Intent(CustomerNewActivity.this, CustomerAddNewPageActivity.class);
                        intent.putExtra("customerNewModel", new Gson().toJson(customerNewModels.get(position)));
                        startActivity(intent);
                        break;
                    //选择客户
                    case R.id.btn_customer_item_select:
                        intent = new Intent();
                        intent.putExtra("customerNewModel", new Gson().toJson(customerNewModels.get(position)));
                        // Returns the chosen customer to the screen that started this one, with
                        // result code 13 and the same JSON extra, then closes.
                        setResult(13, intent);
                        finish();
                        break;
                    default:
                }
            }
        });
    }

    /**
     * 确定删除
     */
    @Override
    public void dialogOnclick(int tag) {
        // Tag 1 matches the tag given to the delete dialog; tag 0 and any other tag do nothing
        // here beyond the superclass handling.
        super.dialogOnclick(tag);
        switch (tag) {
            case 0:
                break;
            case 1:
                deleteCustomer(deleteAppCustomerId);
                break;
        }
    }

    /**
     * 根据客户编号删除客户信息
     */
    private void deleteCustomer(Long deleteAppCustomerId) {
        // Sends appCustomerId in the same form layout as the query, with its own serviceCode. The
        // reply is judged by a boolean Status field rather than result, and Message is shown in
        // both outcomes.
        Map<String, String> postParams = new HashMap<>();
        JSONObject jsonObjectParams;
        try {
            jsonObjectParams = new JSONObject();
            jsonObjectParams.put("appCustomerId", deleteAppCustomerId);

            postParams.put("uname", "SERVICE_USER_PLACEHOLDER");
            postParams.put("params", jsonObjectParams.toString());
            postParams.put("upasswd", "SERVICE_PASSWORD_PLACEHOLDER");
            postParams.put("serviceCode", "201810171507");
        } catch (Exception e) {
            e.printStackTrace();
            MySound.getMySound(this).playSound(1);
            MySound.getMySound(this).Vibrate(500);
            ToastUtil.showToast(this, "删除客户信息请求参数异常" + e);
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.appServiceAddressUrl, postParams, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                MySound.getMySound(CustomerNewActivity.this).playSound(1);
                MySound.getMySound(CustomerNewActivity.this).Vibrate(500);
                ToastUtil.showToast(CustomerNewActivity.this, "服务器或网络错误，请联系管理员");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean gives false when Status is missing, so such a reply goes to the
                    // failure branch.
                    if (jsonObject.optBoolean("Status")) {
                        // On success the list is reloaded with the current trimmed search text, so
                        // a search filter stays applied, unlike the reload in onResume.
                        ToastUtil.showToast(CustomerNewActivity.this, jsonObject.optString("Message"));
                        //删除成功后，客户数据重新加载
                        postCustomerData(etCustomerSelectName.getText().toString().trim());
                    } else {
                        MySound.getMySound(CustomerNewActivity.this).playSound(1);
                        MySound.getMySound(CustomerNewActivity.this).Vibrate(500);
                        ToastUtil.showToast(CustomerNewActivity.this, jsonObject.optString("Message"));
                    }
                } catch (JSONException e) {
                    MySound.getMySound(CustomerNewActivity.this).playSound(1);
                    MySound.getMySound(CustomerNewActivity.this).Vibrate(500);
                    ToastUtil.showToast(CustomerNewActivity.this, "删除客户信息解析异常" + e);
                }
            }
        });
    }

    /**
     * 头部布局
     */
    private void initTitle() {
        titleText.setText("客户列表");
        // INVISIBLE hides the right title button but keeps its space in the title bar.
        rightButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Called by the click listeners set up in CustomerNewActivity_ViewBinding for the back, search
     * and add buttons. A customer added in CustomerAddActivity is picked up by the onResume query
     * when this screen returns.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.left_title_button:
                finish();
                break;
            //模糊搜索查找指定客户信息
            case R.id.btn_customer_select_new:
                // The text is trimmed, so a field of only spaces searches with an empty name, the
                // same as initData.
                postCustomerData(etCustomerSelectName.getText().toString().trim());
                break;
            //添加客户
            case R.id.btn_customer_add_new:
                Intent intent = new Intent(CustomerNewActivity.this, CustomerAddActivity.class);
                startActivity(intent);
                break;
        }
    }
}
