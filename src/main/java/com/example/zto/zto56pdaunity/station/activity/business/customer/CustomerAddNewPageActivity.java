/*
 * Lets a user type a goods classify name for a customer and save it through the goods classify
 * service as operation "I". onCreate binds the views and then calls showModel, which reads the
 * customer from the intent extra "customerNewModel". The save button rejects a blank name, then
 * save adds the customer id and hands the map to postGoodsClassify. That static method wraps the
 * map in the request, posts it, and closes the screen on success. A subclass overrides showModel
 * and save to reuse this flow for a change.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.OkhttpUtil;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.CustomerNewModel;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 为客户添加物品分类 (extra "customerNewModel"): operation "I" of the goods classify service;
 * CustomerGoodsModelActivity does the same for a change ("U").
 */
public class CustomerAddNewPageActivity extends BaseActivity {

    /**
     * These fields are package-private so the subclass's showModel can write to titleText and
     * ceGoodsClassifyName.
     */
    TextView titleText;
    TextView rightBtn;
    TextView tvGoodsCustomerName;
    ClearEditText ceGoodsClassifyName;

    private CustomerNewModel customerNewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_goods_info);
        titleText = findViewById(R.id.title_text);
        rightBtn = findViewById(R.id.right_title_button);
        tvGoodsCustomerName = findViewById(R.id.tv_goods_customer_name);
        ceGoodsClassifyName = findViewById(R.id.ce_goods_classify_name);
        findViewById(R.id.left_title_button).setOnClickListener(this::onClick);
        findViewById(R.id.btn_goods_classify_save).setOnClickListener(this::onClick);

        // The title bar's right button has no action on this screen, so it is hidden; it still
        // keeps its space.
        rightBtn.setVisibility(View.INVISIBLE);
        // This runs only after every view is found, because showModel writes into them; the
        // subclass override runs here instead.
        showModel();
    }

    /** The title and the classify the screen works on, from the intent. */
    void showModel() {
        titleText.setText("添加物品分类");
        // The extra must hold a CustomerNewModel in JSON; the next line reads its customer name
        // straight away.
        customerNewModel = new Gson().fromJson(getIntent().getStringExtra("customerNewModel"), CustomerNewModel.class);
        tvGoodsCustomerName.setText("客户：" + customerNewModel.getAppCustomerName());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_goods_classify_save:
                // The text is trimmed first, so a name of only spaces counts as empty and is
                // refused.
                String name = ceGoodsClassifyName.getText().toString().trim();
                if ("".equals(name)) {
                    ToastUtil.showToastAndSuond(this, "请输入物品分类名称");
                    return;
                }
                // A fresh map is built on each click, and save adds the id that identifies the
                // record.
                Map<String, Object> data = new HashMap<>();
                data.put("goodsClassifyName", name);
                save(data);
                break;
        }
    }

    /**
     * Adds the customer id to the entered name and posts the pair as an insert.
     */
    void save(Map<String, Object> data) {
        data.put("appCustomerId", customerNewModel.getAppCustomerId());
        postGoodsClassify(this, "I", data);
    }

    /**
     * 物品分类服务 (201909101422): on success shows the message and closes the screen.
     */
    static void postGoodsClassify(BaseActivity activity, String operationType, Map<String, Object> operationData) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject params = new JSONObject();
            params.put("operationType", operationType);
            params.put("operationData", new JSONObject(operationData));
            map.put("uname", "UNAME_PLACEHOLDER");
            map.put("params", params.toString());
            map.put("upasswd", "UPASSWD_PLACEHOLDER");
            map.put("serviceCode", "201909101422");
        } catch (Exception e) {
            ToastUtil.showToastAndSuond(activity, "保存物品分类请求参数异常" + e);
            return;
        }
        OkhttpUtil.getInstance().doPostForFormZto(activity, Common.appServiceAddressUrl, map, new OkhttpUtil.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToastAndSuond(activity, "服务器或网络错误，请联系管理员");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optBoolean gives false when "status" is missing, so a reply without it is
                    // treated as a failure.
                    if (object.optBoolean("status")) {
                        ToastUtil.showToast(activity, object.optString("errMessage"));
                        // The screen closes only on success; on failure it stays open so the name
                        // can be changed and saved again.
                        activity.finish();
                    } else {
                        ToastUtil.showToastAndSuond(activity, object.optString("errMessage"));
                    }
                } catch (Exception e) {
                    ToastUtil.showToastAndSuond(activity, "保存物品分类解析异常" + e);
                }
            }
        });
    }
}
