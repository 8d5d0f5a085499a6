/*
 * Binds BluetoothRingActivity's title bar and list views to the activity's fields and sends clicks
 * on both title buttons to its onClick, then undoes this in unbind. The constructor finds each
 * view under a root view, stores it on the activity, and keeps the two clickable views in private
 * fields so unbind can later detach their listeners. unbind may run only once, after construction.
 */
package com.example.zto.zto56pdaunity.contre.activity.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class BluetoothRingActivity_ViewBinding implements Unbinder {
  private BluetoothRingActivity target;

  private View view2131230886;

  private View view2131230887;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * or the required-view lookups fail.
   */
  public BluetoothRingActivity_ViewBinding(BluetoothRingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothRingActivity_ViewBinding(final BluetoothRingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131230886 = view;
    // Both buttons share one onClick handler, which receives the clicked View and can tell them
    // apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title_button, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are assigned without listeners, so unbind only nulls them and has nothing to
    // detach.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvBlueToothRingInfo = Utils.findRequiredViewAsType(source, R.id.rv_bluetooth_ring_info, "field 'rvBlueToothRingInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BluetoothRingActivity target = this.target;
    // The first call clears target, so any second call fails here instead of running
    // setOnClickListener on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.rvBlueToothRingInfo = null;

    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
  }
}
