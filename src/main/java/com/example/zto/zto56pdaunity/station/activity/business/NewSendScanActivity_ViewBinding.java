/*
 * Binds NewSendScanActivity to its layout with ButterKnife. Thirteen views are stored in activity
 * fields, and ten views get debouncing click listeners that all forward to the activity's one
 * onClick(View). Two of the clickable views, ivScanButton and llAreaInfo, are both fields and
 * click targets; the other eight clickable views are only click targets. unbind() nulls the
 * fields, then detaches every listener, and must be called once per binding.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class NewSendScanActivity_ViewBinding implements Unbinder {
  private NewSendScanActivity target;

  /**
   * One entry per clickable view, kept so unbind() can remove its listener; all ten are set by the
   * constructor and stay set until unbind().
   */
  private View ivScanButtonView;
  private View llAreaInfoView;
  private View leftTitleButtonView;
  private View llSiteSelectView;
  private View llEwbSelectView;
  private View ivCarSelectView;
  private View btnScanFinishView;
  private View btnScanRepealView;
  private View btnLeakageSelectView;
  private View btnNumCheckView;

  public NewSendScanActivity_ViewBinding(NewSendScanActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewSendScanActivity_ViewBinding(final NewSendScanActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    // The description names both the field and the method, so a missing iv_scan_button is reported
    // together with everything that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_scan_button, "field 'ivScanButton' and method 'onClick'");
    target.ivScanButton = Utils.castView(view, R.id.iv_scan_button, "field 'ivScanButton'", ImageView.class);
    ivScanButtonView = view;
    // Every listener in this constructor calls the same onClick, so that method must branch on the
    // clicked view's id; the debouncing listener collapses quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEwbBillNum = Utils.findRequiredViewAsType(source, R.id.tv_ewb_bill_num, "field 'tvEwbBillNum'", TextView.class);
    // The id tv_ewb_son_num fills the field tvEwbSumNum, and the two names differ, so a layout
    // change must keep this id, not the field name, in step.
    target.tvEwbSumNum = Utils.findRequiredViewAsType(source, R.id.tv_ewb_son_num, "field 'tvEwbSumNum'", TextView.class);
    target.tvScanWeight = Utils.findRequiredViewAsType(source, R.id.tv_scan_weight, "field 'tvScanWeight'", TextView.class);
    target.tvOrderWeight = Utils.findRequiredViewAsType(source, R.id.tv_order_weight, "field 'tvOrderWeight'", TextView.class);
    target.rvEwbInfo = Utils.findRequiredViewAsType(source, R.id.rv_ewb_info, "field 'rvEwbInfo'", RecyclerView.class);
    // etNextSite, etEwbName and etAreaName are bound as TextView, while etCarNum is an EditText;
    // each layout view must be that type or a subclass, or the cast throws.
    target.etNextSite = Utils.findRequiredViewAsType(source, R.id.et_next_site, "field 'etNextSite'", TextView.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.etEwbName = Utils.findRequiredViewAsType(source, R.id.et_ewb_name, "field 'etEwbName'", TextView.class);
    target.etAreaName = Utils.findRequiredViewAsType(source, R.id.et_area_name, "field 'etAreaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area_info, "field 'llAreaInfo' and method 'onClick'");
    target.llAreaInfo = Utils.castView(view, R.id.ll_area_info, "field 'llAreaInfo'", LinearLayout.class);
    llAreaInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, clicks are bound without fields, so the activity reaches these views only
    // through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_select, "method 'onClick'");
    llSiteSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ewb_select, "method 'onClick'");
    llEwbSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_select, "method 'onClick'");
    ivCarSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_finish, "method 'onClick'");
    btnScanFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_repeal, "method 'onClick'");
    btnScanRepealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_leakage_select, "method 'onClick'");
    btnLeakageSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_check, "method 'onClick'");
    btnNumCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewSendScanActivity target = this.target;
    // The check runs before anything is cleared, so a second unbind fails with a clear message
    // instead of a NullPointerException on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views; the listener loop below is
    // still needed because each view's listener references the activity.
    target.titleText = null;
    target.rightBtn = null;
    target.ivScanButton = null;
    target.tvEwbBillNum = null;
    target.tvEwbSumNum = null;
    target.tvScanWeight = null;
    target.tvOrderWeight = null;
    target.rvEwbInfo = null;
    target.etNextSite = null;
    target.etCarNum = null;
    target.etEwbName = null;
    target.etAreaName = null;
    target.llAreaInfo = null;

    // Each listener is detached before its field is nulled, because the field is the only
    // reference this binding has to that view.
    ivScanButtonView.setOnClickListener(null);
    ivScanButtonView = null;
    llAreaInfoView.setOnClickListener(null);
    llAreaInfoView = null;
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    llSiteSelectView.setOnClickListener(null);
    llSiteSelectView = null;
    llEwbSelectView.setOnClickListener(null);
    llEwbSelectView = null;
    ivCarSelectView.setOnClickListener(null);
    ivCarSelectView = null;
    btnScanFinishView.setOnClickListener(null);
    btnScanFinishView = null;
    btnScanRepealView.setOnClickListener(null);
    btnScanRepealView = null;
    btnLeakageSelectView.setOnClickListener(null);
    btnLeakageSelectView = null;
    btnNumCheckView.setOnClickListener(null);
    btnNumCheckView = null;
  }
}
