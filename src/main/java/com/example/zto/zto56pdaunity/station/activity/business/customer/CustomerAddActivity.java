/*
 * Collects a new customer's name, optional phone and SMS notification mode, then sends them as a
 * form POST. On create it binds the views, sets the title and asynchronously loads the "sms_mode"
 * dictionary, preselecting the entry named "签收通知". The loaded smsModeLists and the chosen
 * selectSmsMode are shared by the load callback, the bottom-sheet picker and postCustomerAdd.
 * postCustomerAdd reads the mode id only when the SMS text view shows a name. Confirm validates
 * the name before posting; a success response closes the screen, and each failure path plays a
 * sound, vibrates and shows a toast.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.example.zto.zto56pdaunity.station.adapter.QuickBillingDataSelectAdapter;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.MySound;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;
import com.example.zto.zto56pdaunity.tool.view.MyMaxHeightRv;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerAddActivity extends BaseActivity {

    @BindView(R.id.ce_customer_name)
    ClearEditText ceCustomerName;
    @BindView(R.id.ce_customer_phone)
    ClearEditText ceCustomerPhone;
    @BindView(R.id.tv_customer_sms)
    TextView tvCustomerSms;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_title_button)
    TextView rightBtn;
    /**
     * Holds only the name and id of the chosen mode. It is replaced by a fresh object when the
     * default is found during loading, and changed in place by the picker. Until either happens,
     * its id is whatever a new ChildrenType holds.
     */
    private ChildrenType selectSmsMode = new ChildrenType();
    /**
     * Filled by the load callback. This same list instance is handed to each picker adapter, so a
     * picker opened before the load finishes shows nothing. The picker flips isSelect flags on
     * these very objects.
     */
    private List<ChildrenType> smsModeLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_add);
        // Binding must come before initTitle and initSpinner, because both touch bound views.
        ButterKnife.bind(this);
        initTitle();
        initSpinner();
    }

    /**
     * 初始化页面 客户所选的短信模式
     */
    private void initSpinner() {
        List<String> codeList = new ArrayList<>();
        codeList.add("sms_mode");//短信模式
        // Only the "sms_mode" code is requested. The callback arrives later, so the SMS text view
        // stays empty until it runs.
        DispatchRequestCenter.getQuickBillingData(this, codeList, (success, message, code, quickBillingDates) -> {
            if (!success) {
                ToastUtil.showToast(this, "加载基础数据异常");
                return;
            }
            // An empty result returns early and leaves no mode selected, so the request will omit
            // smsModeId.
            if (quickBillingDates.size() == 0) {
                ToastUtil.showToast(this, "加载基础数据为空");
                return;
            }
            for (QuickBillingDate quickBillingDate : quickBillingDates) {
                switch (quickBillingDate.getTypeCode()) {
                    case "sms_mode"://短信模式
                        smsModeLists.addAll(quickBillingDate.getChildren());
                        for (ChildrenType di : smsModeLists
                                ) {
                            // If no child has this name, nothing is preselected and the text view
                            // stays empty. The break below leaves only this inner loop.
                            if (di.getDictName().equals("签收通知")) {
                                di.setIsSelect(1);
                                // A copy is taken rather than keeping di, so later in-place edits
                                // by the picker change selectSmsMode without rewriting this list
                                // item's name or id.
                                selectSmsMode = new ChildrenType();
                                selectSmsMode.setDictName(di.getDictName());
                                selectSmsMode.setDictId(di.getDictId());
                                tvCustomerSms.setText(di.getDictName());
                                break;
                            }
                        }
                        break;
                }
            }
        });
        tvCustomerSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        titleText.setText("新增客户信息");
        rightBtn.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.left_title_button, R.id.btn_customer_add_no, R.id.btn_customer_add_ok, R.id.ll_customer_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and the cancel button both close the screen without saving.
            case R.id.left_title_button:
            case R.id.btn_customer_add_no:
                finish();
                break;
            case R.id.ll_customer_sms:
                initSmsModeDialog();
                break;
            case R.id.btn_customer_add_ok:
                // Both checks use the trimmed text, so "   " counts as empty and a 41-character
                // name after trimming is rejected. Length counts UTF-16 chars.
                if ("".equals(ceCustomerName.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入客户名称");
                } else if (ceCustomerName.getText().toString().trim().length() > 40) {
                    ToastUtil.showToast(this, "客户名字不能超过40个字");
                } else {
                    postCustomerAdd();
                }
                break;
        }
    }

    /**
     * 初始化 选择短信模式
     */
    private void initSmsModeDialog() {

        // A new view and adapter are built on every tap of the SMS row, each over the same shared
        // smsModeLists.
        View view = getLayoutInflater().inflate(R.layout.service_info_dialog, null);
        //为了确定弹框高度
        MyMaxHeightRv recycle = view.findViewById(R.id.rv_info);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_dialog_dismiss = view.findViewById(R.id.dismiss);
        QuickBillingDataSelectAdapter selectAdapter = new QuickBillingDataSelectAdapter(R.layout.item_service_info, smsModeLists);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recycle.setLayoutManager(layout);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setAdapter(selectAdapter);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, GridLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_back_divider));
        recycle.addItemDecoration(gridItemDecoration);

        // 列表最大高度为屏幕高度的 65%
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For a screen 1280 px high, the list is capped at (int)(1280 * 0.65) = 832 px.
        recycle.setMaxHeight((int) (dm.heightPixels * 0.65));
        final BottomDialog dialog = new BottomDialog(this, 0, 0, view, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();
        iv_dialog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_title.setText("签收短信");
        // Clearing every flag and then setting the tapped one leaves exactly one item marked. The
        // text view and selectSmsMode are updated before the dialog closes.
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ChildrenType dataBean : smsModeLists) {
                    dataBean.setIsSelect(0);
                }
                smsModeLists.get(position).setIsSelect(1);
                tvCustomerSms.setText(smsModeLists.get(position).getDictName());
                selectSmsMode.setDictName(smsModeLists.get(position).getDictName());
                selectSmsMode.setDictId(smsModeLists.get(position).getDictId());
                dialog.dismiss();
            }
        });
    }

    /**
     * 新增客户信息请求方法
     */
    private void postCustomerAdd() {
        // Any exception while building the parameters, from a JSON put or a number parse, ends in
        // the catch below before any network call is made.
        Map<String, String> params = new HashMap<>();
        try {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("appCustomerName", ceCustomerName.getText().toString().trim());
            // The phone is optional and an empty value is left out. A non-empty value shorter than
            // 11 chars, e.g. "1381234" with 7, shows a toast and sends nothing; 11 or more chars
            // is sent as typed.
            if (!ceCustomerPhone.getText().toString().trim().equals("")) {
                if (ceCustomerPhone.getText().toString().trim().length() < 11) {
                    ToastUtil.showToast(CustomerAddActivity.this, "请输入正确的客户电话");
                    return;
                } else {
                    paramsJson.put("appCustomerPhone", ceCustomerPhone.getText().toString().trim());
                }
            }
            // "0" is the fallback when the key is absent. Long.valueOf throws
            // NumberFormatException on a non-numeric stored value, and nothing is sent then.
            paramsJson.put("siteId", Long.valueOf(PrefTool.getString(this, "siteId", "0")));
            paramsJson.put("createdBy", Long.valueOf(PrefTool.getString(this, "user_id", "0")));
            paramsJson.put("createdTime", DateUtil.getDateTime(new Date()));
            // smsModeId is sent only when the text view shows a mode name, meaning the default was
            // found or the user picked one.
            if (!"".equals(tvCustomerSms.getText().toString().trim())) {
                paramsJson.put("smsModeId", selectSmsMode.getDictId());
            }
            // The form carries credentials, a fixed service code and the JSON payload as a string
            // under "params".
            params.put("uname", "YOUR_SERVICE_USERNAME");
            params.put("params", paramsJson.toString());
            params.put("upasswd", "YOUR_SERVICE_PASSWORD");
            params.put("serviceCode", "201810171506");
        } catch (Exception e) {
            e.printStackTrace();
            MySound.getMySound(this).playSound(1);
            MySound.getMySound(this).Vibrate(500);
            ToastUtil.showToast(CustomerAddActivity.this, "添加客户信息请求参数异常" + e);
            return;
        }
        // If the network fails, onFailure only alerts, and the typed input stays so the user can
        // retry.
        OkhttpUtil.getInstance().doPostForFormZto(CustomerAddActivity.this, Common.appServiceAddressUrl, params, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                MySound.getMySound(CustomerAddActivity.this).playSound(1);
                MySound.getMySound(CustomerAddActivity.this).Vibrate(500);
                ToastUtil.showToast(CustomerAddActivity.this, "服务器或网络错误，请联系管理员");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean yields false when "Status" is missing or not a boolean, so such
                    // replies take the failure branch. Only the true branch finishes the screen.
                    if (jsonObject.optBoolean("Status")) {
                        ToastUtil.showToast(CustomerAddActivity.this, jsonObject.optString("Message"));
                        finish();
                    } else {
                        MySound.getMySound(CustomerAddActivity.this).playSound(1);
                        MySound.getMySound(CustomerAddActivity.this).Vibrate(500);
                        ToastUtil.showToast(CustomerAddActivity.this, jsonObject.optString("Message"));
                    }
                } catch (JSONException e) {
                    MySound.getMySound(CustomerAddActivity.this).playSound(1);
                    MySound.getMySound(CustomerAddActivity.this).Vibrate(500);
                    ToastUtil.showToast(CustomerAddActivity.this, "添加客户信息解析异常" + e);
                }
            }
        });
    }
}
