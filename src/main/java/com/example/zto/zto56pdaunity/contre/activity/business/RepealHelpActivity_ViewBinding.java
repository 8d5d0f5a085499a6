/*
 * Binds the RepealHelpActivity layout: five views go into activity fields, and three buttons send
 * clicks to the activity's onClick(View). The steps match the other bindings here: look up each
 * view, fail fast if it is absent or of the wrong type, and undo it all in unbind().
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class RepealHelpActivity_ViewBinding implements Unbinder {
  private RepealHelpActivity target;

  private View leftTitleButtonView;

  private View btnConfirmView;

  private View btnQueryMissEwbNoView;

  public RepealHelpActivity_ViewBinding(RepealHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepealHelpActivity_ViewBinding(final RepealHelpActivity target, View source) {
    this.target = target;

    View view;
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The cast to RecyclerView must match both the layout widget and the activity's field type. If
    // they differ, the bind throws.
    target.lvInfoList = Utils.findRequiredViewAsType(source, R.id.lv_info_list, "field 'lvInfoList'", RecyclerView.class);
    target.tvRepealCount = Utils.findRequiredViewAsType(source, R.id.tv_repeal_count, "field 'tvRepealCount'", TextView.class);
    target.etBillNum = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNum'", EditText.class);
    // This button is bound for clicks only. The activity gets no field for it, so the view is
    // remembered here for unbind().
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_miss_ewb_no, "method 'onClick'");
    btnQueryMissEwbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RepealHelpActivity target = this.target;
    // Only one unbind() is allowed per binding, because the stored views are null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleText = null;
    target.lvInfoList = null;
    target.tvRepealCount = null;
    target.etBillNum = null;

    // The anonymous listeners capture the final target. Removing them drops the views' references
    // to the activity.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnQueryMissEwbNoView.setOnClickListener(null);
    btnQueryMissEwbNoView = null;
  }
}
