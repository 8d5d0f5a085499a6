/*
 * Binds an AddLoadingTaskActivity's layout views to the activity's fields and routes clicks on
 * five views to its onClick, in the pattern Butter Knife generates. The constructor finds each
 * view under a root view and fills nine activity fields. It then attaches a debouncing listener to
 * each clickable view and keeps that view in a private field. unbind nulls the activity's fields,
 * detaches those listeners and drops the kept views, and may run only once per binding.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class AddLoadingTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. The constructor sets it and unbind nulls it, and unbind uses
   * the null to detect a second call.
   */
  private AddLoadingTaskActivity target;

  /**
   * These private view fields exist so unbind can detach listeners. The left title button is kept
   * only here because the activity has no field for it.
   */
  private View view2131296800;

  private View view2131296429;

  private View view2131296373;

  private View view2131296966;

  private View view2131296821;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public AddLoadingTaskActivity_ViewBinding(AddLoadingTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLoadingTaskActivity_ViewBinding(final AddLoadingTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvEwbListType = Utils.findRequiredViewAsType(source, R.id.tv_ewb_list_type, "field 'tvEwbListType'", TextView.class);
    target.tvSendSite = Utils.findRequiredViewAsType(source, R.id.tv_send_site, "field 'tvSendSite'", TextView.class);
    target.etSiteName = Utils.findRequiredViewAsType(source, R.id.et_site_name, "field 'etSiteName'", EditText.class);
    target.etAreaName = Utils.findRequiredViewAsType(source, R.id.et_area_name, "field 'etAreaName'", EditText.class);
    target.etCarCode = Utils.findRequiredViewAsType(source, R.id.et_car_code, "field 'etCarCode'", EditText.class);
    target.llAreaInfo = Utils.findRequiredViewAsType(source, R.id.ll_area_info, "field 'llAreaInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    view2131296800 = view;
    // All five listeners call the same target.onClick, so the activity must tell the views apart
    // by the clicked view. The debouncing base class drops rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_by_car, "method 'onClick'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_select, "method 'onClick'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area_select, "method 'onClick'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddLoadingTaskActivity target = this.target;
    // Copying to a local and nulling this.target first makes a repeated unbind throw here instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleText = null;
    target.tvCarInfo = null;
    target.tvEwbListType = null;
    target.tvSendSite = null;
    target.etSiteName = null;
    target.etAreaName = null;
    target.etCarCode = null;
    target.llAreaInfo = null;

    // Clearing the listeners releases the anonymous instances that capture target, so these views
    // stop referencing the activity.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
  }
}
