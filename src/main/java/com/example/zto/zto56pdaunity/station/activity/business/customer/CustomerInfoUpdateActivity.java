/*
 * Shows one customer's name, phone and SMS mode for editing, and lists that customer's goods
 * categories below them. onCreate fills the fields from a customer passed in the intent as JSON,
 * binds the list adapter and loads the SMS-mode options from the data dictionary. onResume then
 * queries the goods list, and a confirmed swipe-delete re-runs that query on success. The shared
 * customerGoodInfoModels list backs the adapter, so every request path ends with
 * notifyDataSetChanged. The left title button saves only when a field has changed, and the SMS
 * field opens a bottom dialog whose pick is kept in selectSmsMode for the update request.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.dialog.BottomDialog;
import com.example.zto.zto56pdaunity.http.tool.DispatchRequestCenter;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.ChildrenType;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.QuickBillingDate;
import com.example.zto.zto56pdaunity.station.activity.business.billing.tool.GridItemDecoration;
import com.example.zto.zto56pdaunity.station.activity.business.customer.adapter.MyRecyclerViewAdapter;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.CustomerGoodInfoModel;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.CustomerNewModel;
import com.example.zto.zto56pdaunity.station.adapter.QuickBillingDataSelectAdapter;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.MySound;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;
import com.example.zto.zto56pdaunity.tool.view.MyMaxHeightRv;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户详情修改
 */
public class CustomerInfoUpdateActivity extends BaseActivity implements MyRecyclerViewAdapter.onSlidingViewClickListener {

    @BindView(R.id.right_title_button)
    TextView rightTitleBtn;
    @BindView(R.id.title_text)
    TextView tvTitle;
    @BindView(R.id.ce_customer_info_name)
    ClearEditText ceCustomerInfoName;
    @BindView(R.id.ce_customer_info_phone)
    ClearEditText ceCustomerInfoPhone;
    @BindView(R.id.tv_customer_info_sms)
    TextView tvCistomerInfoSms;
    @BindView(R.id.rv_customer_info_type)
    RecyclerView rvCustomerInfoType;

    /**
     * Rows shown by myRecyclerViewAdapter. The adapter holds this same list, so it is cleared and
     * refilled in place rather than replaced, and positions passed back by the adapter index into
     * it.
     */
    private List<CustomerGoodInfoModel> customerGoodInfoModels = new ArrayList<>();
    private MyRecyclerViewAdapter myRecyclerViewAdapter;
    /**
     * Id of the customer being edited, set in initTitle from the intent model. It is the key for
     * the goods query and is sent with the update.
     */
    private Long appCustomerId = null;
    /**
     * The customer as received. Its name, phone and SMS type are the baseline the save click
     * compares against to decide whether anything changed.
     */
    private CustomerNewModel customerNewModel = null;
    /**
     * SMS mode sent on update. This code writes only its dictId and dictName.
     */
    private ChildrenType selectSmsMode = new ChildrenType();
    /**
     * Options for the SMS-mode dialog, filled asynchronously from the "sms_mode" dictionary entry.
     * It stays empty until that reply arrives, so opening the dialog earlier shows no rows.
     */
    private List<ChildrenType> smsModeLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_info_update);
        ButterKnife.bind(this);
        // initTitle sets appCustomerId, which the goods query in onResume reads, so it must run
        // here before the first onResume.
        initTitle();
        // The goods query in onResume calls notifyDataSetChanged on the adapter created here, so
        // this has to run in onCreate.
        initAdapter();
        initSpinner();
    }

    //初始化短信模式
    //加载数据字典
    private void initSpinner() {
        List<String> typeCodelist = new ArrayList<>();
        typeCodelist.add("sms_mode");
        // The callback appends the children of each returned entry whose typeCode is "sms_mode"
        // and ignores any other code. A failed or empty reply only shows a toast and leaves
        // smsModeLists empty.
        DispatchRequestCenter.getQuickBillingData(this, typeCodelist, (success, msg, httpCode, quickBillingDates) -> {
            if (!success) {
                ToastUtil.showToast(this, "加载基础数据异常");
                return;
            }
            if (quickBillingDates.size() == 0) {
                ToastUtil.showToast(this, "加载基础数据为空");
                return;
            }
            for (QuickBillingDate quickBillingDate : quickBillingDates) {
                switch (quickBillingDate.getTypeCode()) {
                    case "sms_mode": {
                        smsModeLists.addAll(quickBillingDate.getChildren());
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        tvCistomerInfoSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    //初始化适配器
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerInfoType.setLayoutManager(layoutManager);
        // The adapter is created once and bound to the RecyclerView. A later call only requests a
        // redraw.
        if (myRecyclerViewAdapter == null) {
            myRecyclerViewAdapter = new MyRecyclerViewAdapter(this, customerGoodInfoModels);
            rvCustomerInfoType.setAdapter(myRecyclerViewAdapter);
            rvCustomerInfoType.setItemAnimator(new DefaultItemAnimator());
        } else {
            myRecyclerViewAdapter.notifyDataSetChanged();
        }
        //设置侧滑监听事件
        myRecyclerViewAdapter.setOnSlidListener(this);
    }

    //普通item的点击事件
    @Override
    public void onItemClick(View view, int position) {
        //点击编辑客户物品信息
        Intent intent = new Intent(this, CustomerGoodsModelActivity.class);
        // The tapped row is passed to the editor as a JSON string. When the user returns, onResume
        // queries again, so edits made there appear in the list.
        intent.putExtra("CustomerGoodInfoModel", new Gson().toJson(customerGoodInfoModels.get(position)));
        startActivity(intent);
    }

    /**
     * Id from the most recent delete-button tap, held across the confirmation dialog until
     * dialogOnclick uses it.
     */
    private Long deleteGoodsClassifyId;

    //侧滑删除布局的一整个删除按钮
    @Override
    public void onDeleteBtnClick(View view, int position) {
        deleteGoodsClassifyId = customerGoodInfoModels.get(position).getGoodsClassifyId();
        // Tag 1 marks this confirmation, and dialogOnclick sends the delete only for that tag.
        MyDialog.showDialogDiyTwoMessage("确定要删除吗？", "确定", "取消", this, 1);
    }

    @Override
    public void dialogOnclick(int tag) {
        super.dialogOnclick(tag);
        // The id sent is the one stored by the last onDeleteBtnClick, not one read at confirm
        // time.
        if (tag == 1) {
            deleteGoodsInfo(deleteGoodsClassifyId);
        }
    }


    //删除客户物品信息
    private void deleteGoodsInfo(Long deleteGoodsClassifyId) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject();
            // Operation "D" with goodsClassifyId in operationData. It uses the same serviceCode as
            // the goods query, which uses "S2".
            object.put("operationType", "D");
            JSONObject operationData = new JSONObject();
            operationData.put("goodsClassifyId", deleteGoodsClassifyId);
            object.put("operationData", operationData);

            map.put("uname", "UNAME_PLACEHOLDER");
            map.put("params", object.toString());
            map.put("upasswd", "UPASSWD_PLACEHOLDER");
            map.put("serviceCode", "201909101422");
        } catch (Exception e) {
            e.printStackTrace();
            MySound.getMySound(this).playSound(1);
            MySound.getMySound(this).Vibrate(500);
            ToastUtil.showToast(this, "删除物品信息请求参数异常" + e);
        }
        // The form is posted to the app service address. The reply is JSON with a boolean "status"
        // and a text "errMessage".
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.appServiceAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                MySound.getMySound(CustomerInfoUpdateActivity.this).playSound(1);
                MySound.getMySound(CustomerInfoUpdateActivity.this).Vibrate(500);
                ToastUtil.showToast(CustomerInfoUpdateActivity.this, "服务器或网络错误，请联系管理员");
                myRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optBoolean("status")) {
                        ToastUtil.showToast(CustomerInfoUpdateActivity.this, object.optString("errMessage"));
                        // On success the list is reloaded from the server instead of being edited
                        // locally, so the rows match what the server now holds.
                        postCustomerGoodInfo(appCustomerId);
                    } else {
                        MySound.getMySound(CustomerInfoUpdateActivity.this).playSound(1);
                        MySound.getMySound(CustomerInfoUpdateActivity.this).Vibrate(500);
                        ToastUtil.showToast(CustomerInfoUpdateActivity.this, object.optString("errMessage"));
                    }
                } catch (JSONException e) {
                    MySound.getMySound(CustomerInfoUpdateActivity.this).playSound(1);
                    MySound.getMySound(CustomerInfoUpdateActivity.this).Vibrate(500);
                    ToastUtil.showToast(CustomerInfoUpdateActivity.this, "删除客户物品信息解析异常" + e);
                } finally {
                    // The redraw runs whether the reply parsed or not.
                    myRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询客户物品信息
        postCustomerGoodInfo(appCustomerId);
    }

    //查询客户物品信息
    private void postCustomerGoodInfo(Long appCustomerId) {
        // The list is cleared and redrawn first, so no stale row stays tappable while the request
        // is in flight. On failure the list stays empty.
        customerGoodInfoModels.clear();
        myRecyclerViewAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject params = new JSONObject();
            // "S2" with appCustomerId selects this customer's goods. The reply rows are read from
            // the "date" key.
            params.put("operationType", "S2");
            JSONObject operationData = new JSONObject();
            operationData.put("appCustomerId", appCustomerId);
            params.put("operationData", operationData);
            map.put("uname", "UNAME_PLACEHOLDER");
            map.put("params", params.toString());
            map.put("upasswd", "UPASSWD_PLACEHOLDER");
            map.put("serviceCode", "201909101422");
        } catch (Exception e) {
            e.printStackTrace();
            MySound.getMySound(this).playSound(1);
            MySound.getMySound(this).Vibrate(500);
            ToastUtil.showToast(this, "查询客户物品信息请求参数异常" + e);
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.appServiceAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                MySound.getMySound(CustomerInfoUpdateActivity.this).playSound(1);
                MySound.getMySound(CustomerInfoUpdateActivity.this).Vibrate(500);
                ToastUtil.showToast(CustomerInfoUpdateActivity.this, "服务器或网络错误，请联系管理员");
                myRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optBoolean("status")) {
                        // Cleared again so the reply replaces the rows of an overlapping query
                        // instead of appending to them.
                        customerGoodInfoModels.clear();
                        JSONArray data = object.optJSONArray("date");
                        // Each row supplies goodsClassifyId, goodsClassifyName and appCustomerId.
                        // optLong and optString yield 0 or "" for a missing key. For example, a
                        // reply with two rows gives a two-entry list in reply order.
                        if (data.length() >= 1) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject row = data.getJSONObject(i);
                                CustomerGoodInfoModel customerGoodInfoModel = new CustomerGoodInfoModel();
                                customerGoodInfoModel.setGoodsClassifyId(row.optLong("goodsClassifyId"));
                                customerGoodInfoModel.setGoodsClassifyName(row.optString("goodsClassifyName"));
                                customerGoodInfoModel.setAppCustomerId(row.optLong("appCustomerId"));
                                customerGoodInfoModels.add(customerGoodInfoModel);
                            }
                        } else {
                            // With zero rows the list stays empty, and the user is alerted that
                            // there is no goods information.
                            MySound.getMySound(CustomerInfoUpdateActivity.this).playSound(1);
                            MySound.getMySound(CustomerInfoUpdateActivity.this).Vibrate(500);
                            ToastUtil.showToast(CustomerInfoUpdateActivity.this, "无客户物品信息");
                        }

                    } else {
                        MySound.getMySound(CustomerInfoUpdateActivity.this).playSound(1);
                        MySound.getMySound(CustomerInfoUpdateActivity.this).Vibrate(500);
                        ToastUtil.showToast(CustomerInfoUpdateActivity.this, object.optString("errMessage"));
                    }
                } catch (JSONException e) {
                    MySound.getMySound(CustomerInfoUpdateActivity.this).playSound(1);
                    MySound.getMySound(CustomerInfoUpdateActivity.this).Vibrate(500);
                    ToastUtil.showToast(CustomerInfoUpdateActivity.this, "查询客户物品信息解析异常" + e);
                } finally {
                    myRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initTitle() {
        tvTitle.setText("客户详细信息");
        rightTitleBtn.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        // The caller must supply this extra. The parsed model both fills the form and serves as
        // the unchanged baseline for the save check.
        String customerJson = intent.getStringExtra("customerNewModel");
        customerNewModel = new Gson().fromJson(customerJson, CustomerNewModel.class);
        ceCustomerInfoName.setText(customerNewModel.getAppCustomerName());
        ceCustomerInfoPhone.setText(customerNewModel.getAppCustomerPhone());
        tvCistomerInfoSms.setText(customerNewModel.getSmsType());
        // Only the id is copied here. dictName is not set by this code until a dialog pick.
        selectSmsMode.setDictId(customerNewModel.getSmsModeId());
        appCustomerId = customerNewModel.getAppCustomerId();
    }

    /**
     * Both ids are routed here by the view binding. The left title button acts as save-and-leave.
     */
    @OnClick({R.id.left_title_button, R.id.tv_customer_info_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                if ("".equals(ceCustomerInfoName.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入客户姓名");
                    return;
                }
                if ("".equals(ceCustomerInfoPhone.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入客户电话");
                    return;
                }
                // The trimmed phone must have at least 11 characters. For example, "1381234567"
                // (10 characters) is rejected, while 11 or more pass. Digits are not checked.
                if (ceCustomerInfoPhone.getText().toString().trim().length() < 11) {
                    ToastUtil.showToast(this, "请输入正确的客户电话");
                    return;
                }
                // The update is sent if the trimmed name, the trimmed phone or the SMS text
                // differs from the received customer. If all three match, the screen just closes.
                // Picking another mode whose name equals the current SMS text counts as unchanged.
                if (!(ceCustomerInfoName.getText().toString().trim().equals(customerNewModel.getAppCustomerName())
                        && ceCustomerInfoPhone.getText().toString().trim().equals(customerNewModel.getAppCustomerPhone())
                        && tvCistomerInfoSms.getText().toString().trim().equals(customerNewModel.getSmsType()))) {
                    postCustomerUpdata();
                } else {
                    finish();
                }
                break;
            case R.id.tv_customer_info_sms:
                initSmsModeDialog();
                break;
        }
    }

    //弹出短信模式对话框
    private void initSmsModeDialog() {
        // Builds a bottom dialog that lists smsModeLists, with a divider drawn between rows.
        View view = getLayoutInflater().inflate(R.layout.service_info_dialog, null);
        MyMaxHeightRv recyclerView = (MyMaxHeightRv) view.findViewById(R.id.rv_info);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView dismiss = (ImageView) view.findViewById(R.id.dismiss);

        QuickBillingDataSelectAdapter adapter = new QuickBillingDataSelectAdapter(R.layout.item_service_info, smsModeLists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, LinearLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_back_divider));
        recyclerView.addItemDecoration(gridItemDecoration);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The list is capped at 65% of the screen height. For example, a 1280 px screen gives
        // (int) 832.0 = 832 px, and longer lists scroll.
        recyclerView.setMaxHeight(((int) (dm.heightPixels * 0.65)));
        BottomDialog dialog = new BottomDialog(this, 0, 0, view, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvTitle.setText("签收短信");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every option's isSelect flag and then marks the chosen one, so only one
                // is flagged. The flags live on the shared smsModeLists items, so they persist
                // across reopenings of the dialog.
                for (ChildrenType childrenType : smsModeLists) {
                    childrenType.setIsSelect(0);
                }
                smsModeLists.get(position).setIsSelect(1);
                tvCistomerInfoSms.setText(smsModeLists.get(position).getDictName());
                // selectSmsMode starts as the customer's mode (initTitle). The update sends its
                // dictId as smsModeId.
                selectSmsMode.setDictName(smsModeLists.get(position).getDictName());
                selectSmsMode.setDictId(smsModeLists.get(position).getDictId());
                dialog.dismiss();
            }
        });
    }

    //修改客户信息
    private void postCustomerUpdata() {
        // Builds the update from the trimmed form fields, the stored ids and the chosen SMS mode,
        // under a different serviceCode from the goods requests.
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject params = new JSONObject();
            params.put("appCustomerName", ceCustomerInfoName.getText().toString().trim());
            params.put("appCustomerId", appCustomerId);
            params.put("appCustomerPhone", ceCustomerInfoPhone.getText().toString().trim());
            // siteId and user_id are stored as strings and default to "0". A non-numeric value
            // makes Long.valueOf throw, which the catch below reports without sending the update.
            params.put("siteId", Long.valueOf(PrefTool.getString(this, "siteId", "0")));
            params.put("createdBy", Long.valueOf(PrefTool.getString(this, "user_id", "0")));
            // createdTime is the moment of saving, formatted by DateUtil.getDateTime.
            params.put("createdTime", DateUtil.getDateTime(new Date()));
            params.put("smsModeId", selectSmsMode.getDictId());
            map.put("uname", "UNAME_PLACEHOLDER");
            map.put("params", params.toString());
            map.put("upasswd", "UPASSWD_PLACEHOLDER");
            map.put("serviceCode", "201902151331");
        } catch (Exception e) {
            e.printStackTrace();
            MySound.getMySound(this).playSound(1);
            MySound.getMySound(this).Vibrate(500);
            ToastUtil.showToast(this, "修改客户信息请求参数异常" + e);
            // Returning here means no request is sent when building the params fails.
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(this, Common.appServiceAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                MySound.getMySound(CustomerInfoUpdateActivity.this).playSound(1);
                MySound.getMySound(CustomerInfoUpdateActivity.this).Vibrate(500);
                ToastUtil.showToast(CustomerInfoUpdateActivity.this, "服务器或网络错误，请联系管理员");

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // This reply is read with the capitalised "Status" and "Message" keys, unlike
                    // the goods requests. Success closes the screen, and failure leaves the edits
                    // in place.
                    if (object.optBoolean("Status")) {
                        ToastUtil.showToast(CustomerInfoUpdateActivity.this, object.optString("Message"));
                        finish();
                    } else {
                        MySound.getMySound(CustomerInfoUpdateActivity.this).playSound(1);
                        MySound.getMySound(CustomerInfoUpdateActivity.this).Vibrate(500);
                        ToastUtil.showToast(CustomerInfoUpdateActivity.this, object.optString("Message"));
                    }
                } catch (JSONException e) {
                    MySound.getMySound(CustomerInfoUpdateActivity.this).playSound(1);
                    MySound.getMySound(CustomerInfoUpdateActivity.this).Vibrate(500);
                    ToastUtil.showToast(CustomerInfoUpdateActivity.this, "修改客户信息解析异常" + e);
                }
            }
        });
    }
}
