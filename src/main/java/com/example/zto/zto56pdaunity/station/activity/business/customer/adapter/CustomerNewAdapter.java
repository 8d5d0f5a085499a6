/*
 * Binds each CustomerNewModel to a customer-list row showing name, phone and SMS mode. It
 * registers child clicks on the row and on three buttons, so the item-child-click listener set on
 * this adapter can tell by view id which action was asked for.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.CustomerNewModel;

import java.util.List;

/**
 * 客户列表的行：名称、电话、短信模式；编辑、删除、添加物品分类、选择。
 */
public class CustomerNewAdapter extends BaseQuickAdapter<CustomerNewModel, BaseViewHolder> {
    public CustomerNewAdapter(int layoutResId, @Nullable List<CustomerNewModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerNewModel item) {
        // A null smsType is shown as empty text. Name and phone are set as they come, with no null
        // handling here.
        helper.setText(R.id.tv_customer_item_name, item.getAppCustomerName())
                .setText(R.id.tv_customer_item_phone, item.getAppCustomerPhone())
                .setText(R.id.tv_customer_item_sms, item.getSmsType() == null ? "" : item.getSmsType())
                .addOnClickListener(R.id.customer_new_adapter_item)
                .addOnClickListener(R.id.btn_customer_item_delete)
                .addOnClickListener(R.id.btn_customer_item_insert)
                .addOnClickListener(R.id.btn_customer_item_select);
    }
}
