/*
 * Supplies an AdapterView with BlueDeviceModel rows, name on top and address below. getView
 * inflates item_print_info only when no recycled row is offered; otherwise it overwrites the two
 * texts of the old row. The position doubles as the item id, so ids are not stable when the list
 * changes.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.BlueDeviceModel;

import java.util.List;

/**
 * Rows of name and address: the printed numbers with their dispatch sites, or the Bluetooth
 * devices of the device list.
 */
public class PrintInfoAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is read directly, so after changing it the caller must call
     * notifyDataSetChanged.
     */
    private final List<BlueDeviceModel> list;

    public PrintInfoAdapter(Context context, List<BlueDeviceModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BlueDeviceModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_print_info, parent, false);
        }
        BlueDeviceModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_print_name)).setText(model.getName());
        ((TextView) convertView.findViewById(R.id.tv_print_address)).setText(model.getAddress());
        return convertView;
    }
}
