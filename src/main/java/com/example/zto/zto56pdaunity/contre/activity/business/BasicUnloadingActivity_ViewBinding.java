/*
 * Binds a BasicUnloadingActivity's title bar, task list and task buttons to six activity fields
 * and routes clicks on five views to the activity's single onClick, in the pattern Butter Knife
 * generates. Views that are both fields and click sources are found once and cast. Every clickable
 * view is kept privately so that unbind can detach its listener after nulling the fields; unbind
 * may run only once.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class BasicUnloadingActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind; the null doubles as the already-unbound marker.
   */
  private BasicUnloadingActivity target;

  private View view2131296800;

  private View view2131297119;

  private View view2131296470;

  private View view2131296472;

  private View view2131296471;

  /**
   * The decor view is the lookup root, so the activity's layout must be inflated first or the
   * required lookups throw.
   */
  public BasicUnloadingActivity_ViewBinding(BasicUnloadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BasicUnloadingActivity_ViewBinding(final BasicUnloadingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field, the listener and the private reference. castView throws if the
    // view is not the declared type, with the quoted text naming the field.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131296800 = view;
    // All listeners send the clicked view to the same target.onClick; the debouncing base class
    // drops rapid repeat clicks before doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title_button, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvTaskItem = Utils.findRequiredViewAsType(source, R.id.rv_task_item, "field 'rvTaskItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_task_ok, "field 'btnTaskOk' and method 'onClick'");
    target.btnTaskOk = Utils.castView(view, R.id.btn_task_ok, "field 'btnTaskOk'", Button.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_start, "field 'btnTaskStart' and method 'onClick'");
    target.btnTaskStart = Utils.castView(view, R.id.btn_task_start, "field 'btnTaskStart'", Button.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The select button has no activity field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.btn_task_select, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BasicUnloadingActivity target = this.target;
    // Copying then nulling this.target makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.rvTaskItem = null;
    target.btnTaskOk = null;
    target.btnTaskStart = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views no
    // longer reach the activity.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
