/*
 * Reuses the add screen to rename an existing goods classify, read from the extra
 * "CustomerGoodInfoModel", with its name pre-filled. save sends the classify id with the name as
 * operation "U". It does not call the parent's save, so no customer id is sent.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import com.example.zto.zto56pdaunity.station.activity.business.customer.model.CustomerGoodInfoModel;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 修改物品分类 (extra "CustomerGoodInfoModel"): operation "U" of the goods classify service.
 */
public class CustomerGoodsModelActivity extends CustomerAddNewPageActivity {

    private CustomerGoodInfoModel customerGoodInfoModel;

    @Override
    void showModel() {
        titleText.setText("修改物品分类");
        customerGoodInfoModel = new Gson().fromJson(getIntent().getStringExtra("CustomerGoodInfoModel"), CustomerGoodInfoModel.class);
        ceGoodsClassifyName.setText(customerGoodInfoModel.getGoodsClassifyName());
    }

    @Override
    void save(Map<String, Object> data) {
        // The classify id marks which record the "U" operation changes.
        data.put("goodsClassifyId", customerGoodInfoModel.getGoodsClassifyId());
        postGoodsClassify(this, "U", data);
    }
}
