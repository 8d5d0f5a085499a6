/*
 * Wires CustomerAddActivity's annotated fields and its click handler to views found by id under a
 * given root. The one-argument constructor uses the activity window's decor view as that root.
 * Each lookup is required and throws if the id is absent or the view has the wrong type. Four
 * clickable views forward to target.onClick through debouncing listeners and are kept so unbind
 * can detach them. unbind clears the fields and listeners and may run only once.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;

public class CustomerAddActivity_ViewBinding implements Unbinder {
  private CustomerAddActivity target;

  private View leftTitleButtonView;

  private View btnCustomerAddNoView;

  private View btnCustomerAddOkView;

  private View llCustomerSmsView;

  @UiThread
  public CustomerAddActivity_ViewBinding(CustomerAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAddActivity_ViewBinding(final CustomerAddActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception thrown when the view is missing or is not a
    // TextView.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ceCustomerName = Utils.findRequiredViewAsType(source, R.id.ce_customer_name, "field 'ceCustomerName'", ClearEditText.class);
    target.ceCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ce_customer_phone, "field 'ceCustomerPhone'", ClearEditText.class);
    target.tvCustomerSms = Utils.findRequiredViewAsType(source, R.id.tv_customer_sms, "field 'tvCustomerSms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across all its instances, so a
    // double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_add_no, "method 'onClick'");
    btnCustomerAddNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_add_ok, "method 'onClick'");
    btnCustomerAddOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_sms, "method 'onClick'");
    llCustomerSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleText = null;
    target.ceCustomerName = null;
    target.ceCustomerPhone = null;
    target.tvCustomerSms = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnCustomerAddNoView.setOnClickListener(null);
    btnCustomerAddNoView = null;
    btnCustomerAddOkView.setOnClickListener(null);
    btnCustomerAddOkView = null;
    llCustomerSmsView.setOnClickListener(null);
    llCustomerSmsView = null;
  }
}
