/*
 * Binds a CenterCarSignActivity's title, car list, car-number input and select-all check box to
 * five activity fields and routes clicks on four views to the activity's onClick, in the pattern
 * Butter Knife generates. The check box is both a field and a click source, so one lookup serves
 * both. Each clickable view is kept privately so that unbind can detach its listener after nulling
 * the fields; unbind may run only once.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class CenterCarSignActivity_ViewBinding implements Unbinder {
  private CenterCarSignActivity target;

  private View view2131296515;

  private View view2131296431;

  private View view2131296800;

  private View view2131296492;

  /**
   * Looks up views under the decor view, so the layout must already be set or the required lookups
   * throw.
   */
  public CenterCarSignActivity_ViewBinding(CenterCarSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterCarSignActivity_ViewBinding(final CenterCarSignActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.rvCarInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_info, "field 'rvCarInfo'", RecyclerView.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    // The check box gets its field and its listener from one lookup; castView throws if the view
    // is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_is_all, "field 'cbIsAll' and method 'onClick'");
    target.cbIsAll = Utils.castView(view, R.id.cb_is_all, "field 'cbIsAll'", CheckBox.class);
    view2131296515 = view;
    // Every listener forwards the clicked view to target.onClick; the debouncing base class
    // filters rapid repeat clicks before doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_car_task, "method 'onClick'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The left title button and the two buttons after it have no activity fields; only the private
    // references keep them for unbind.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_data, "method 'onClick'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CenterCarSignActivity target = this.target;
    // A second unbind finds this.target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightBtn = null;
    target.rvCarInfo = null;
    target.etCarNum = null;
    target.cbIsAll = null;

    // Detaching the listeners lets go of the anonymous classes that hold target, so these views no
    // longer keep the activity reachable.
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
