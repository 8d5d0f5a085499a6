/*
 * Looks up the title text, right title button, error-scan RecyclerView and tray-upload button of
 * EndErrorScanActivity and stores them in the activity's fields. It sends clicks on the right
 * button, the left button and the tray-upload button to the activity's one onClick method. The
 * constructor searches under a root view and fails at once if a view is missing or has the wrong
 * type. It keeps each clickable view so unbind can later remove its listener. unbind can run only
 * once: it clears the stored target, nulls the activity's fields, then removes the listeners.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class EndErrorScanActivity_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs, which sets it back to null to mark the binding as cleared.
   */
  private EndErrorScanActivity target;

  /**
   * The clickable views are kept here, not read back from the activity. The left title button has
   * no activity field, and unbind nulls the fields before it removes the listeners.
   */
  private View rightTitleButtonView;
  private View btnTrayUploadingView;
  private View leftTitleButtonView;

  public EndErrorScanActivity_ViewBinding(EndErrorScanActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EndErrorScanActivity_ViewBinding(final EndErrorScanActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title_button, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    rightTitleButtonView = view;
    // The debouncing listener drops a tap that comes before the previous click is re-enabled, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvErrorScanDate = Utils.findRequiredViewAsType(source, R.id.rv_error_scan_date, "field 'rvErrorScanDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_tray_uploading, "field 'btnTrayUploading' and method 'onClick'");
    target.btnTrayUploading = Utils.castView(view, R.id.btn_tray_uploading, "field 'btnTrayUploading'", Button.class);
    btnTrayUploadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click is bound here; the activity gets no field for the left title button.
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
    EndErrorScanActivity target = this.target;
    // A second call finds null here and throws, so fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightBtn = null;
    target.rvErrorScanDate = null;
    target.btnTrayUploading = null;

    rightTitleButtonView.setOnClickListener(null);
    rightTitleButtonView = null;
    btnTrayUploadingView.setOnClickListener(null);
    btnTrayUploadingView = null;
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
  }
}
