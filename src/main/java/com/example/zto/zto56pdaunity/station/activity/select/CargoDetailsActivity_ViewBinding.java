/*
 * Binds the cargo details screen by putting the title views and the scan details RecyclerView into
 * the activity's fields and wiring the left title button to the activity's onClick through a
 * debounced listener. unbind undoes both and fails with IllegalStateException on a second call.
 */
package com.example.zto.zto56pdaunity.station.activity.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

/**
 * 货物明细界面的视图绑定
 */
public class CargoDetailsActivity_ViewBinding implements Unbinder {
  private CargoDetailsActivity target;

  private View viewLeftTitleButton;

  public CargoDetailsActivity_ViewBinding(CargoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CargoDetailsActivity_ViewBinding(final CargoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The layout's lv_scan_details view must be a RecyclerView, or the cast inside this call
    // throws with the field name.
    target.lvScanDetails = Utils.findRequiredViewAsType(source, R.id.lv_scan_details, "field 'lvScanDetails'", RecyclerView.class);
    // The lookup description names only the method, because the button is kept here rather than in
    // the activity.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    viewLeftTitleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CargoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleText = null;
    target.lvScanDetails = null;

    // Removes the listener that captured the activity, so the view, which may still be alive,
    // stops referencing it.
    viewLeftTitleButton.setOnClickListener(null);
    viewLeftTitleButton = null;
  }
}
