/*
 * Connects CenterSealCheckSelectActivity to its layout. The constructor fills three title-bar
 * fields and sends taps on the left title button and on the car and box seal-check rows to the
 * activity's one onClick. unbind, called once, clears those fields and removes the three listeners
 * kept in this class's View fields.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class CenterSealCheckSelectActivity_ViewBinding implements Unbinder {
  private CenterSealCheckSelectActivity target;

  private View view2131296800;

  private View view2131296917;

  private View view2131296916;

  /**
   * The decor-view root means the content view must already be set, or the required lookups throw.
   */
  public CenterSealCheckSelectActivity_ViewBinding(CenterSealCheckSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterSealCheckSelectActivity_ViewBinding(final CenterSealCheckSelectActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131296800 = view;
    // Debounced, so a tap that lands before the listener re-enables on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The two seal-check rows have no activity field, so onClick tells them apart only by the View
    // it receives.
    view = Utils.findRequiredView(source, R.id.ll_seal_check_car, "method 'onClick'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_seal_check_box, "method 'onClick'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CenterSealCheckSelectActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to detach listeners from
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;

    // The anonymous listeners capture the activity, so they are removed to release it from the
    // view tree.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
  }
}
