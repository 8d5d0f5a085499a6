/*
 * Binds a CenterNumberClearanceActivity's title bar, task-number input and site list to five
 * activity fields and routes clicks on three views to the activity's onClick, in the pattern
 * Butter Knife generates. Only the left title button is both a field and a click source. The two
 * action buttons are kept only privately for unbind, which nulls the fields, detaches the
 * listeners and may run once.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class CenterNumberClearanceActivity_ViewBinding implements Unbinder {
  private CenterNumberClearanceActivity target;

  private View view2131296800;

  private View view2131296468;

  private View view2131296368;

  /**
   * Uses the decor view as the root, so the content view must be set first or the required lookups
   * throw.
   */
  public CenterNumberClearanceActivity_ViewBinding(CenterNumberClearanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterNumberClearanceActivity_ViewBinding(final CenterNumberClearanceActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup feeds the field, the listener and the private reference; castView throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etTaskNo = Utils.findRequiredViewAsType(source, R.id.et_taskNo, "field 'etTaskNo'", EditText.class);
    target.rvCleananceStandSiteName = Utils.findRequiredViewAsType(source, R.id.rv_clearance_stand_site_name, "field 'rvCleananceStandSiteName'", RecyclerView.class);
    // The download and unloading buttons have no activity fields, so unbind only detaches their
    // listeners and drops the private references.
    view = Utils.findRequiredView(source, R.id.btn_task_download, "method 'onClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_center_rt_unloading, "method 'onClick'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CenterNumberClearanceActivity target = this.target;
    // Nulling this.target right after copying it turns any repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.etTaskNo = null;
    target.rvCleananceStandSiteName = null;

    // Clearing the listeners releases the anonymous instances capturing target, so the views stop
    // referencing the activity.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
