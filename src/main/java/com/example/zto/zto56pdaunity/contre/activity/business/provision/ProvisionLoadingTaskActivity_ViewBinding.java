/*
 * Connects the provision loading-task screen's layout to its activity: one constructor looks up
 * required views under a root view and assigns them to the activity's fields, and puts debouncing
 * click listeners on four views. All four listeners call the one activity method onClick, which
 * has to tell the views apart itself. unbind reverses the work, and it may run only once per
 * binding.
 */
package com.example.zto.zto56pdaunity.contre.activity.business.provision;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class ProvisionLoadingTaskActivity_ViewBinding implements Unbinder {
  private ProvisionLoadingTaskActivity target;

  /**
   * Each click-bound view is held here so unbind can remove its listener, including views the
   * activity keeps no field for.
   */
  private View btnTrunkLoadingView;

  private View leftTitleButtonView;

  private View btnQueryTaskView;

  private View btnConfirmView;

  public ProvisionLoadingTaskActivity_ViewBinding(ProvisionLoadingTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProvisionLoadingTaskActivity_ViewBinding(final ProvisionLoadingTaskActivity target,
      View source) {
    this.target = target;

    View view;
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.lvTaskInfo = Utils.findRequiredViewAsType(source, R.id.lv_task_info, "field 'lvTaskInfo'", ListView.class);
    // The description string goes into the exception raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_trunk_loading, "field 'btnTrunkLoading' and method 'onClick'");
    target.btnTrunkLoading = Utils.castView(view, R.id.btn_trunk_loading, "field 'btnTrunkLoading'", Button.class);
    btnTrunkLoadingView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_task, "method 'onClick'");
    btnQueryTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProvisionLoadingTaskActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleText = null;
    target.lvTaskInfo = null;
    target.btnTrunkLoading = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    btnTrunkLoadingView.setOnClickListener(null);
    btnTrunkLoadingView = null;
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnQueryTaskView.setOnClickListener(null);
    btnQueryTaskView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
