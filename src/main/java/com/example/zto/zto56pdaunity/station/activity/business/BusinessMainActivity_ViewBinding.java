/*
 * Connects a BusinessMainActivity's layout to the activity's view fields, and sends clicks on four
 * menu rows to the activity's single onClick method. The constructor looks up each view by id
 * under the source view. ButterKnife's Utils throws at once if a required view is missing or has
 * the wrong type. The four clickable rows are also kept in this object's own fields, so unbind can
 * detach their listeners later. unbind clears target first, so it can run only once; a second call
 * throws.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class BusinessMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which also marks the binding
   * as already cleared.
   */
  private BusinessMainActivity target;

  /**
   * Clickable row kept only so that unbind can remove its listener. The other three view fields
   * work the same way.
   */
  private View view2131296842;

  private View view2131296841;

  private View view2131296840;

  private View view2131296839;

  public BusinessMainActivity_ViewBinding(BusinessMainActivity target) {
    // Searches from the window's decor view, so the activity must already have called
    // setContentView. Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessMainActivity_ViewBinding(final BusinessMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMenuItemInfo = Utils.findRequiredViewAsType(source, R.id.rv_menu_item_info, "field 'rvMenuItemInfo'", RecyclerView.class);
    // The description string names both the field and the method. It is only used in the error
    // message when the id is not found.
    view = Utils.findRequiredView(source, R.id.ll_business_send_scan, "field 'llBusinessSendScan' and method 'onClick'");
    // castView checks that the found view really is a LinearLayout before it is stored in the
    // activity field.
    target.llBusinessSendScan = Utils.castView(view, R.id.ll_business_send_scan, "field 'llBusinessSendScan'", LinearLayout.class);
    view2131296842 = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // handing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same onClick with the clicked view, so the activity tells them
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_receipt_scan, "field 'llBusinessReceiptScan' and method 'onClick'");
    target.llBusinessReceiptScan = Utils.castView(view, R.id.ll_business_receipt_scan, "field 'llBusinessReceiptScan'", LinearLayout.class);
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_label_print, "field 'llBusinessLabelPrint' and method 'onClick'");
    target.llBusinessLabelPrint = Utils.castView(view, R.id.ll_business_label_print, "field 'llBusinessLabelPrint'", LinearLayout.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_express_check, "field 'llBusinessExpressCheck' and method 'onClick'");
    target.llBusinessExpressCheck = Utils.castView(view, R.id.ll_business_express_check, "field 'llBusinessExpressCheck'", LinearLayout.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view takes no clicks, so it gets no listener and no stored reference here.
    target.tvMenuItemIsNull = Utils.findRequiredViewAsType(source, R.id.tv_menu_item_is_null, "field 'tvMenuItemIsNull'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMenuItemInfo = null;
    target.llBusinessSendScan = null;
    target.llBusinessReceiptScan = null;
    target.llBusinessLabelPrint = null;
    target.llBusinessExpressCheck = null;
    target.tvMenuItemIsNull = null;

    // Removing the listeners drops the anonymous classes' references to the old target. The views
    // then no longer keep that activity reachable.
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
  }
}
