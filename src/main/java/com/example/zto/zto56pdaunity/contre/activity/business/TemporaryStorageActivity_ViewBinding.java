/*
 * Binds the TemporaryStorageActivity layout. It fills the title and task-info view fields and
 * sends clicks on the left-title and task-ok buttons to the activity's onClick(View). Lookups
 * happen once, in the constructor, and throw if an id is missing or has the wrong type. unbind()
 * clears the fields and listeners and is single-use.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class TemporaryStorageActivity_ViewBinding implements Unbinder {
  private TemporaryStorageActivity target;

  private View leftTitleButtonView;

  private View btnTaskOkView;

  public TemporaryStorageActivity_ViewBinding(TemporaryStorageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemporaryStorageActivity_ViewBinding(final TemporaryStorageActivity target, View source) {
    this.target = target;

    View view;
    // Here the left-title button is both a field (leftBtn, an ImageView) and a click source. In
    // contrast, right_title_button is only read into a TextView field.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvTsSiteName = Utils.findRequiredViewAsType(source, R.id.tv_ts_site_name, "field 'tvTsSiteName'", TextView.class);
    target.tvTsNo = Utils.findRequiredViewAsType(source, R.id.tv_ts_no, "field 'tvTsNo'", TextView.class);
    target.tvTsEwbsListNo = Utils.findRequiredViewAsType(source, R.id.tv_ts_ewbs_list_no, "field 'tvTsEwbsListNo'", TextView.class);
    target.rvTsInfo = Utils.findRequiredViewAsType(source, R.id.rv_ts_info, "field 'rvTsInfo'", RecyclerView.class);
    // btn_task_ok has a listener but no field, so btnTaskOkView is the only reference the binding
    // keeps for later cleanup.
    view = Utils.findRequiredView(source, R.id.btn_task_ok, "method 'onClick'");
    btnTaskOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TemporaryStorageActivity target = this.target;
    // Throws on a repeat call, since the field assignments below would already have run and the
    // stored views would be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.tvTsSiteName = null;
    target.tvTsNo = null;
    target.tvTsEwbsListNo = null;
    target.rvTsInfo = null;

    // Detaching the listeners, which capture the final target, keeps the views from holding the
    // activity after unbind().
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnTaskOkView.setOnClickListener(null);
    btnTaskOkView = null;
  }
}
