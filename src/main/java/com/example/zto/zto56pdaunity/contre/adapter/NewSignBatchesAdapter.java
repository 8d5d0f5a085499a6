/*
 * Binds the sub-bills of a batch sign to rows, turning each isType code into a label and a colour.
 * The close icon is shown only for codes above zero. Its click is registered as a child click, so
 * it reaches the listener the screen sets for child clicks.
 */
package com.example.zto.zto56pdaunity.contre.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.model.BatchesSignModel;

import java.util.List;

/**
 * The sub-bills of a batch sign with their state; iv_is_close removes a scanned one.
 */
public class NewSignBatchesAdapter extends BaseQuickAdapter<BatchesSignModel, BaseViewHolder> {
    public NewSignBatchesAdapter(int layoutResId, List<BatchesSignModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchesSignModel item) {
        String state;
        int color;
        // "-1" and "0" are grey, "2" and "3" are red, and any other code gets the "本次签收" label.
        switch (item.getIsType()) {
            case "-1":
                state = "已签收";
                color = Color.GRAY;
                break;
            case "0":
                state = "已到件";
                color = Color.GRAY;
                break;
            case "2":
                state = "重复签收";
                color = Color.RED;
                break;
            case "3":
                state = "已举报";
                color = Color.RED;
                break;
            default:
                state = "本次签收";
                color = Color.parseColor("#FF8E6DE2");
                break;
        }
        // For example, "2" shows the close icon, "-1" and "0" hide it, and "1", which falls to the
        // default label, shows it. A code that is not a number makes parseInt throw
        // NumberFormatException.
        boolean scanned = Integer.parseInt(item.getIsType()) > 0;
        helper.setText(R.id.tv_ewb_no, item.getEwbNo())
                .setText(R.id.tv_is_type, state)
                .setTextColor(R.id.tv_is_type, color)
                .setVisible(R.id.iv_is_close, scanned)
                .addOnClickListener(R.id.iv_is_close);
    }
}
