/*
 * Shows one string per row and ticks at most one selected position. setSelected redraws every row,
 * so the old tick clears as the new one appears.
 */
package com.example.zto.zto56pdaunity.contre.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;

import java.util.List;

/**
 * One line of text a row (item_service_info), the selected row ticked.
 */
public class TextRowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means that nothing is selected; any position outside the list also shows no tick.
     */
    private int selected = -1;

    public TextRowAdapter(List<String> data) {
        super(R.layout.item_service_info, data);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_info, item)
                .setVisible(R.id.iv_select, helper.getAdapterPosition() == selected);
    }
}
