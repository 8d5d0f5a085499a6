/*
 * Finds the second-level menu's title views and recycler under a root view, stores them into the
 * activity, and sends left title button clicks to the activity's onclick through a debounced
 * listener. unbind nulls those fields, detaches the listener and throws if called twice.
 */
package com.example.zto.zto56pdaunity.station.activity.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

/**
 * 二级菜单界面的视图绑定
 */
public class SecondMenuActivity_ViewBinding implements Unbinder {
  private SecondMenuActivity target;

  private View viewLeftTitleButton;

  public SecondMenuActivity_ViewBinding(SecondMenuActivity target) {
    // Searches from the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SecondMenuActivity_ViewBinding(final SecondMenuActivity target, View source) {
    this.target = target;

    View view;
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.secondMenuRecycler = Utils.findRequiredViewAsType(source, R.id.second_menu_recycler, "field 'secondMenuRecycler'", RecyclerView.class);
    // The left button has no activity field. This class keeps the view only so unbind can remove
    // its listener, which captures the activity.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onclick'");
    viewLeftTitleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SecondMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleText = null;
    target.secondMenuRecycler = null;

    // Detaching matters because the view can outlive the binding while its listener still
    // references the activity.
    viewLeftTitleButton.setOnClickListener(null);
    viewLeftTitleButton = null;
  }
}
