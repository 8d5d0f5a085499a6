/*
 * Stores ErrorScanActivity's title text, right title button and error-scan RecyclerView found
 * under a root view. Only the left title button gets a click listener, which calls the activity's
 * onClick with debouncing. unbind nulls the three fields and removes that listener, and it throws
 * if called a second time.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class ErrorScanActivity_ViewBinding implements Unbinder {
  private ErrorScanActivity target;

  private View leftTitleButtonView;

  public ErrorScanActivity_ViewBinding(ErrorScanActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorScanActivity_ViewBinding(final ErrorScanActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The right title button is only stored as a TextView here; no click listener is attached to
    // it.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.rvErrorScanDate = Utils.findRequiredViewAsType(source, R.id.rv_error_scan_date, "field 'rvErrorScanDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorScanActivity target = this.target;
    // The first unbind clears the target, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightBtn = null;
    target.rvErrorScanDate = null;

    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
  }
}
