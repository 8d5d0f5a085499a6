/*
 * Feeds a ListView with one row per SignPrintModel, reusing row views when the list passes one
 * back. Each check box is bound to its model both ways: it shows the model's check flag, and
 * toggling it writes straight back into that model, so the caller's list always holds the current
 * ticks.
 */
package com.example.zto.zto56pdaunity.station.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.model.SignPrintModel;

import java.util.List;

/**
 * 标签补打列表：每行一个勾选框、运单号和收货人，勾选写回 SignPrintModel.check。
 */
public class SignPrintAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept by reference. Check changes land in its models, and getCount reads
     * its current size.
     */
    private final List<SignPrintModel> list;

    public SignPrintAdapter(Context context, List<SignPrintModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SignPrintModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order and carry no stable identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is passed in for reuse. Otherwise the recycled row is
        // rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_label_reprint, parent, false);
        }
        final SignPrintModel model = list.get(position);
        CheckBox cbSignPrint = convertView.findViewById(R.id.cb_sign_print);
        // The old listener is removed before setChecked. Otherwise, on a recycled view, setChecked
        // would fire the previous row's listener and write this row's state into the wrong model.
        cbSignPrint.setOnCheckedChangeListener(null);
        cbSignPrint.setChecked(model.getCheck());
        // A fresh listener captures this row's model, so later taps update only that model.
        cbSignPrint.setOnCheckedChangeListener((buttonView, isChecked) -> model.setCheck(isChecked));
        ((TextView) convertView.findViewById(R.id.tv_sign_print_ewb)).setText(model.getEwbNO());
        ((TextView) convertView.findViewById(R.id.tv_sign_print_receiver)).setText(model.getReceiveLinkMan());
        return convertView;
    }
}
