/*
 * Connects four layout views to CustomerNewActivity's fields and sends clicks on the back, search
 * and add buttons to its onClick; unbind reverses both.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class CustomerNewActivity_ViewBinding implements Unbinder {
  private CustomerNewActivity target;

  private View view2131296800;

  private View view2131296388;

  private View view2131296374;

  /**
   * Uses the activity window's decor view as the root that every view id is looked up in.
   */
  public CustomerNewActivity_ViewBinding(CustomerNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerNewActivity_ViewBinding(final CustomerNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the layout lacks that id or holds
    // a view of another type.
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightButton'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvCustomerInfo = Utils.findRequiredViewAsType(source, R.id.rv_customer_info, "field 'rvCustomerInfo'", RecyclerView.class);
    target.etCustomerSelectName = Utils.findRequiredViewAsType(source, R.id.et_customer_select_name, "field 'etCustomerSelectName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    // The view is kept in a field so unbind can remove its listener later.
    view2131296800 = view;
    // The debouncing listener ignores a repeat click that arrives too soon after the previous one,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_select_new, "method 'onClick'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_add_new, "method 'onClick'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerNewActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners stops the views and the activity from keeping
    // references to each other after unbind.
    target.rightButton = null;
    target.titleText = null;
    target.rvCustomerInfo = null;
    target.etCustomerSelectName = null;

    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
