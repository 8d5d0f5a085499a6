/*
 * Binds LeakageSelectActivity to its layout with ButterKnife. Five views are looked up and
 * assigned to activity fields. Two other views receive debouncing click listeners that forward to
 * the activity's onClick(View). unbind() clears both the fields and the listeners, and it throws
 * if it runs twice.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class LeakageSelectActivity_ViewBinding implements Unbinder {
  private LeakageSelectActivity target;

  private View leftTitleButtonView;
  private View btnQueryMissEwbNoView;

  public LeakageSelectActivity_ViewBinding(LeakageSelectActivity target) {
    // Searches the whole window's decor view, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LeakageSelectActivity_ViewBinding(final LeakageSelectActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // right_title_button is cast to TextView here, so this activity's layout must hold a TextView
    // or a subclass under that id, or binding throws.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.listItemThree = Utils.findRequiredViewAsType(source, R.id.list_item_three, "field 'listItemThree'", TextView.class);
    target.etBillNumBer = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNumBer'", EditText.class);
    target.rvInfoList = Utils.findRequiredViewAsType(source, R.id.rv_info_list, "field 'rvInfoList'", RecyclerView.class);
    // The left title button and the query button have no activity field; the binding keeps them
    // only so unbind() can detach their listeners.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_miss_ewb_no, "method 'onClick'");
    btnQueryMissEwbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LeakageSelectActivity target = this.target;
    // Fails fast on a repeat call, before the already-null view fields below would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightBtn = null;
    target.listItemThree = null;
    target.etBillNumBer = null;
    target.rvInfoList = null;

    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnQueryMissEwbNoView.setOnClickListener(null);
    btnQueryMissEwbNoView = null;
  }
}
