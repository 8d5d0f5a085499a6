/*
 * Binds address-book entries to rows of name, phone and area plus address. One flag switches all
 * rows between manage mode, where each check box is shown and reflects isChecked, and normal mode,
 * where the check box is gone and a checked entry is shown by a light blue background instead. The
 * same isChecked field drives both views.
 */
package com.example.zto.zto56pdaunity.station.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.BooksAddressInfo;

import java.util.List;

/**
 * The rows of the address book: name, phone and address; in manage mode each with its check box,
 * otherwise the chosen row highlighted.
 */
public class BillingAddressAdapter extends BaseQuickAdapter<BooksAddressInfo, BaseViewHolder> {
    /**
     * False by default, so rows start in normal mode with highlighting instead of check boxes.
     */
    private boolean adminMode;

    public BillingAddressAdapter(int layoutResId, @Nullable List<BooksAddressInfo> data) {
        super(layoutResId, data);
    }

    public void setAdminMode(boolean adminMode) {
        this.adminMode = adminMode;
        // Rebinds every visible row, so check boxes and backgrounds switch over at once when the
        // mode changes.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BooksAddressInfo item) {
        // setGone shows the check box only when its flag is true, that is, in manage mode. The
        // background is highlighted only outside manage mode and only for a checked entry; all
        // other rows stay white.
        helper.setText(R.id.tv_address_name, item.getName())
                .setText(R.id.tv_address_phone, item.getContactPhone())
                .setText(R.id.tv_address_info, item.getArea() + " " + item.getAddress())
                .setGone(R.id.cb_address, adminMode)
                .setChecked(R.id.cb_address, item.isChecked())
                .setBackgroundColor(R.id.ll_address_item, !adminMode && item.isChecked() ? Color.parseColor("#BBDEFB") : Color.WHITE);
    }
}
