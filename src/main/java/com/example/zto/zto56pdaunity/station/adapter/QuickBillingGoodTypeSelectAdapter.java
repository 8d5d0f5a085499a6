/*
 * Binds wares-type options to rows showing the type name and a tick icon that is visible only when
 * isSelect is 1.
 */
package com.example.zto.zto56pdaunity.station.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.WaresTypeResult;

import java.util.List;

/**
 * The options of a picker list (item_service_info rows), the ticked one marked.
 */
public class QuickBillingGoodTypeSelectAdapter extends BaseQuickAdapter<WaresTypeResult, BaseViewHolder> {
    public QuickBillingGoodTypeSelectAdapter(int layoutResId, List<WaresTypeResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaresTypeResult item) {
        // setVisible hides the tick as INVISIBLE rather than GONE, so rows keep one layout. Only
        // isSelect 1 counts as ticked.
        helper.setText(R.id.tv_info, item.getWaresTypeName())
                .setVisible(R.id.iv_select, item.getIsSelect() == 1);
    }
}
