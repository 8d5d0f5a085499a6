/*
 * Binds KeepScanSelectActivity's title bar, list and time views to its fields, and sends clicks
 * from the left title button and the time selector view to its onClick. Only those two clickable
 * views are kept in private fields, because unbind needs them to remove the listeners. The other
 * views are only assigned to the activity. unbind may be called only once per instance.
 */
package com.example.zto.zto56pdaunity.station.activity.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class KeepScanSelectActivity_ViewBinding implements Unbinder {
  private KeepScanSelectActivity target;

  private View view2131296800;

  private View view2131297222;

  public KeepScanSelectActivity_ViewBinding(KeepScanSelectActivity target) {
    // Uses the window decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public KeepScanSelectActivity_ViewBinding(final KeepScanSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType both locates and casts, throwing if the id is missing or the view is
    // not a TextView. rightBtn is bound as a field only, with no click handler.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.tvKeepIsUpload = Utils.findRequiredViewAsType(source, R.id.tv_keep_is_upload, "field 'tvKeepIsUpload'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvKeepScanItem = Utils.findRequiredViewAsType(source, R.id.rv_keep_scan_item, "field 'rvKeepScanItem'", RecyclerView.class);
    target.tvKeepInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_keep_info_time, "field 'tvKeepInfoTime'", TextView.class);
    // sp_keep_info_time is clickable but is not exposed as an activity field.
    view = Utils.findRequiredView(source, R.id.sp_keep_info_time, "method 'onClick'");
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeepScanSelectActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.tvKeepIsUpload = null;
    target.titleText = null;
    target.rvKeepScanItem = null;
    target.tvKeepInfoTime = null;

    // Detaching the listeners releases the anonymous listeners, each of which captured the
    // activity.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
  }
}
