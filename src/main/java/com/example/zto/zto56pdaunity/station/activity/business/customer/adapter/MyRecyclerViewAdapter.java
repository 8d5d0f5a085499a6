/*
 * Lists a customer's goods classifies as rows whose root is a HorizontalScrollView. The name is
 * stretched to the list's width, so the delete button sits beside it off-screen until the row is
 * swiped left. The holder fixes that width when it is created. Binding resets the scroll and
 * routes taps on the name and on delete to the single onSlidingViewClickListener, passing the
 * holder's current position. The list belongs to the caller, who must notify this adapter after
 * changing it.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.CustomerGoodInfoModel;

import java.util.List;

/**
 * 客户物品分类的行：行宽为列表宽度，向左滑动露出删除按钮。
 */
public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final List<CustomerGoodInfoModel> list;
    /**
     * This may stay null; taps are then ignored.
     */
    private onSlidingViewClickListener listener;

    public MyRecyclerViewAdapter(Context context, List<CustomerGoodInfoModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnSlidListener(onSlidingViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_goods_type, parent, false);
        // The parent's width is 0 before the RecyclerView has been laid out, so the screen width
        // is used instead. For example, a row created before layout on a 720-pixel-wide screen
        // gets a 720-pixel name.
        return new ViewHolder(view, parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getGoodsClassifyName());
        // Holders are reused, so a row left swiped open would otherwise show its delete button on
        // the item bound next.
        holder.scroll.scrollTo(0, 0);
        holder.tvName.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, because items
            // may have moved since. NO_POSITION appears while an item is being removed, and such
            // taps are dropped.
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.btnDelete.setOnClickListener(v -> {
            // The row is closed before the delete is reported, so it is not left open if the item
            // stays in the list.
            holder.scroll.smoothScrollTo(0, 0);
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onDeleteBtnClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final HorizontalScrollView scroll;
        final TextView tvName;
        final TextView btnDelete;

        ViewHolder(View view, int width) {
            super(view);
            // The item layout's root must be a HorizontalScrollView, or this cast throws
            // ClassCastException.
            scroll = (HorizontalScrollView) view;
            tvName = view.findViewById(R.id.tv_goods_type_name);
            btnDelete = view.findViewById(R.id.btn_goods_type_delete);
            // The width is set once, when the holder is created, and is not updated if the list
            // later changes size.
            tvName.getLayoutParams().width = width;
        }
    }

    public interface onSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnClick(View view, int position);
    }
}
