/*
 * Binds RepealScanActivity's title, right title button, two list-item texts, bill-number input and
 * RecyclerView to its fields through Butterknife. Clicks on the back, confirm and missing-bill
 * query views are sent to the activity's onClick(View). Lookups run under a root view, by default
 * the window's decor view, and throw if a required id is missing or has the wrong type. unbind
 * clears the fields and listeners once and throws on a second call.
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

public class RepealScanActivity_ViewBinding implements Unbinder {
  private RepealScanActivity target;

  private View leftTitleButtonView;

  private View btnConfirmView;

  private View btnQueryMissEwbNoView;

  public RepealScanActivity_ViewBinding(RepealScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Typed fields are bound first, then the three click-only views. Here left_title_button has no
   * activity field, only a listener whose view is kept in this binding.
   */
  public RepealScanActivity_ViewBinding(final RepealScanActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.listItemTwo = Utils.findRequiredViewAsType(source, R.id.list_item_two, "field 'listItemTwo'", TextView.class);
    target.listItemThree = Utils.findRequiredViewAsType(source, R.id.list_item_three, "field 'listItemThree'", TextView.class);
    target.etBillNumBer = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNumBer'", EditText.class);
    target.rvInfoList = Utils.findRequiredViewAsType(source, R.id.rv_info_list, "field 'rvInfoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share onClick, which must tell them apart by the clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_miss_ewb_no, "method 'onClick'");
    btnQueryMissEwbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepealScanActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightBtn = null;
    target.listItemTwo = null;
    target.listItemThree = null;
    target.etBillNumBer = null;
    target.rvInfoList = null;

    // Detaching each listener drops its captured reference to the activity before the view
    // reference itself is cleared.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnQueryMissEwbNoView.setOnClickListener(null);
    btnQueryMissEwbNoView = null;
  }
}
