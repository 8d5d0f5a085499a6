/*
 * Connects CustomerInfoUpdateActivity to its layout. The constructor finds each bound view by id
 * under the source view, assigns it to the activity's field, and sends clicks on the SMS field and
 * the left title button to onClick. unbind reverses this by nulling the fields and detaching both
 * click listeners.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;

public class CustomerInfoUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled by unbind, which is how a second unbind is detected.
   */
  private CustomerInfoUpdateActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View customerInfoSmsView;

  private View leftTitleButtonView;

  public CustomerInfoUpdateActivity_ViewBinding(CustomerInfoUpdateActivity target) {
    // Uses the activity window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerInfoUpdateActivity_ViewBinding(final CustomerInfoUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and its
    // message names the field.
    target.rightTitleBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightTitleBtn'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
    target.ceCustomerInfoName = Utils.findRequiredViewAsType(source, R.id.ce_customer_info_name, "field 'ceCustomerInfoName'", ClearEditText.class);
    target.ceCustomerInfoPhone = Utils.findRequiredViewAsType(source, R.id.ce_customer_info_phone, "field 'ceCustomerInfoPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_info_sms, "field 'tvCistomerInfoSms' and method 'onClick'");
    target.tvCistomerInfoSms = Utils.castView(view, R.id.tv_customer_info_sms, "field 'tvCistomerInfoSms'", TextView.class);
    customerInfoSmsView = view;
    // ButterKnife's DebouncingOnClickListener drops a quick repeat click, so a double tap leads to
    // a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvCustomerInfoType = Utils.findRequiredViewAsType(source, R.id.rv_customer_info_type, "field 'rvCustomerInfoType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerInfoUpdateActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitleBtn = null;
    target.tvTitle = null;
    target.ceCustomerInfoName = null;
    target.ceCustomerInfoPhone = null;
    target.tvCistomerInfoSms = null;
    target.rvCustomerInfoType = null;

    customerInfoSmsView.setOnClickListener(null);
    customerInfoSmsView = null;
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
  }
}
