/*
 * Binds saved quick-billing drafts to rows showing bill number, sender name, recipient name and
 * save time. Sender and recipient are stored as JSON and parsed with Gson just to read the name.
 * Each row is made wider than the screen by its delete button's width, so the button starts out of
 * view to the right. The delete button is registered as a child click so the screen can handle it.
 */
package com.example.zto.zto56pdaunity.station.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaDraftsQuickData;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.BooksAddressInfo;
import com.google.gson.Gson;

import java.util.List;

/**
 * The rows of the drafts list: bill number, sender, recipient and time. Each row is as wide as the
 * screen plus its delete button, which SlideRecyclerView slides into view.
 */
public class DraftsQuickBillingAdapter extends BaseQuickAdapter<PdaDraftsQuickData, BaseViewHolder> {
    public DraftsQuickBillingAdapter(int layoutResId, @Nullable List<PdaDraftsQuickData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PdaDraftsQuickData item) {
        // The screen width in pixels sets the content width, so the visible part of a row always
        // fills the screen.
        int width = helper.itemView.getResources().getDisplayMetrics().widthPixels;
        View delete = helper.getView(R.id.tv_draft_delete);
        helper.getView(R.id.ll_draft_content).getLayoutParams().width = width;
        // For example, on a 720 px screen with a 200 px delete button, the row is 920 px wide and
        // the last 200 px stay hidden until the row is scrolled.
        helper.itemView.getLayoutParams().width = width + delete.getLayoutParams().width;
        // Recycled rows may still be scrolled open from an earlier item. Resetting to 0 hides the
        // delete button again for the new item.
        helper.itemView.scrollTo(0, 0);
        // addOnClickListener routes taps on the delete button to the adapter's item child click
        // listener rather than to the row click.
        helper.setText(R.id.tv_draft_bill, "运单号：" + item.getEtBillNumber())
                .setText(R.id.tv_draft_sender, "寄件人：" + name(item.getSenderBooksAddressInfo()))
                .setText(R.id.tv_draft_recipient, "收件人：" + name(item.getRecipientBooksAddressInfo()))
                .setText(R.id.tv_draft_time, item.getSaveTime())
                .addOnClickListener(R.id.tv_draft_delete);
    }

    private static String name(String addressJson) {
        // Gson returns null for a null or empty JSON string. That case shows a blank name instead
        // of failing.
        BooksAddressInfo address = new Gson().fromJson(addressJson, BooksAddressInfo.class);
        return address == null ? "" : address.getName();
    }
}
