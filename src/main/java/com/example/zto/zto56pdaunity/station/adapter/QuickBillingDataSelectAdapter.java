/*
 * Binds dictionary entries to rows showing the name and a tick icon that is visible only for the
 * entry whose isSelect is 1.
 */
package com.example.zto.zto56pdaunity.station.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.ChildrenType;

import java.util.List;

/**
 * The rows of a dictionary picker, the ticked one marked.
 */
public class QuickBillingDataSelectAdapter extends BaseQuickAdapter<ChildrenType, BaseViewHolder> {
    public QuickBillingDataSelectAdapter(int layoutResId, @Nullable List<ChildrenType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenType item) {
        // setVisible hides the tick as INVISIBLE rather than GONE, so every row keeps the same
        // layout. Any isSelect value other than 1 shows no tick.
        helper.setText(R.id.tv_info, item.getDictName())
                .setVisible(R.id.iv_select, item.getIsSelect() == 1);
    }
}
