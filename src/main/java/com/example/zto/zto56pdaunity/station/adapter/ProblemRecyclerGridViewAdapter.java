package com.example.zto.zto56pdaunity.station.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Thumbnails of photo files, one a row: the row layout (e.g. problem_recyclerview_item) shows the
 * picture of its path in its ImageView iv_photo.
 */
public class ProblemRecyclerGridViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProblemRecyclerGridViewAdapter(int layoutResId, List<String> paths) {
        super(layoutResId, paths);
    }

    @Override
    protected void convert(BaseViewHolder helper, String path) {
        ImageView photo = helper.getView(R.id.iv_photo);
        Picasso.with(photo.getContext()).load(new File(path)).resize(200, 200).centerCrop().into(photo);
    }
}
