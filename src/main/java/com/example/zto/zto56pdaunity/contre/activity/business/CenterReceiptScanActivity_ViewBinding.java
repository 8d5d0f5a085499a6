/*
 * Connects CenterReceiptScanActivity to its layout. The constructor fills the activity's three
 * title-bar fields and routes taps on the left title button and on the two receipt rows (rt load
 * and rt unload) to the activity's one onClick. Every lookup is required, so a missing id or a
 * wrong view type fails at bind time. unbind undoes all of this once: it clears the activity's
 * fields and detaches the three listeners held in this class's View fields.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class CenterReceiptScanActivity_ViewBinding implements Unbinder {
  private CenterReceiptScanActivity target;

  private View view2131296800;

  private View view2131296906;

  private View view2131296907;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise each required lookup throws IllegalStateException.
   */
  public CenterReceiptScanActivity_ViewBinding(CenterReceiptScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterReceiptScanActivity_ViewBinding(final CenterReceiptScanActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131296800 = view;
    // The debouncing listener drops a tap that arrives before its re-enable step runs on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receipt_rt_load, "method 'onClick'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt_rt_unload, "method 'onClick'");
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CenterReceiptScanActivity target = this.target;
    // The first call clears target, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // the activity reachable.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
