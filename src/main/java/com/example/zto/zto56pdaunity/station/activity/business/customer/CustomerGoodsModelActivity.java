package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.CustomerGoodInfoModel;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改物品分类 (extra "CustomerGoodInfoModel"): operation "U" of the goods classify service.
 */
public class CustomerGoodsModelActivity extends BaseActivity {

    TextView titleText;
    TextView rightBtn;
    ClearEditText ceGoodsClassifyName;

    private CustomerGoodInfoModel customerGoodInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_goods_info);
        titleText = findViewById(R.id.title_text);
        rightBtn = findViewById(R.id.right_title_button);
        ceGoodsClassifyName = findViewById(R.id.ce_goods_classify_name);
        findViewById(R.id.left_title_button).setOnClickListener(this::onClick);
        findViewById(R.id.btn_goods_classify_save).setOnClickListener(this::onClick);

        titleText.setText("修改物品分类");
        rightBtn.setVisibility(View.INVISIBLE);
        customerGoodInfoModel = new Gson().fromJson(getIntent().getStringExtra("CustomerGoodInfoModel"), CustomerGoodInfoModel.class);
        ceGoodsClassifyName.setText(customerGoodInfoModel.getGoodsClassifyName());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_goods_classify_save:
                String name = ceGoodsClassifyName.getText().toString().trim();
                if ("".equals(name)) {
                    ToastUtil.showToastAndSuond(this, "请输入物品分类名称");
                    return;
                }
                Map<String, Object> data = new HashMap<>();
                data.put("goodsClassifyId", customerGoodInfoModel.getGoodsClassifyId());
                data.put("goodsClassifyName", name);
                CustomerAddNewPageActivity.postGoodsClassify(this, "U", data);
                break;
        }
    }
}
