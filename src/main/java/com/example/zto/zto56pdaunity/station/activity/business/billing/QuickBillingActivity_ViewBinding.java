/*
 * Binds QuickBillingActivity's views and click handlers from the activity's layout, and undoes
 * that binding on request. The constructor looks up each view by resource id, stores the typed
 * views in the activity's fields, and attaches debounced click listeners. Every clickable view,
 * from the title buttons to the fee-detail view, forwards its click to the activity's single
 * onClick(View), so that method must tell the sources apart by view id. Views with listeners are
 * also kept in this object's own fields so that unbind() can detach the listeners after clearing
 * the activity's fields. unbind() may be called only once per instance.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

/**
 * Holds the bound activity plus every view that got a click listener; the activity's own fields
 * are filled and cleared through the target reference rather than stored here.
 */
public class QuickBillingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(), so a null value means the bindings are
   * gone and a second unbind() call fails fast.
   */
  private QuickBillingActivity target;

  /**
   * Each of these fields keeps a view whose listener must be removed in unbind(); some, such as
   * the left title button, exist only here because the activity has no field for them.
   */
  private View rightTitleButtonView;
  private View tvUserInfoView;
  private View cbFragileFalseView;
  private View cbFragileTrueView;
  private View leftTitleButtonView;
  private View tvBluetoothScaleView;
  private View tvSenderAddressInfoView;
  private View tvRecipientAddressInfoView;
  private View llSenderAddressView;
  private View llRecipientAddressView;
  private View tvCalcView;
  private View llGoodTypeView;
  private View llPickGoodsModeView;
  private View llSmsModeView;
  private View llSiteVipView;
  private View llOpenCalcView;
  private View llPayModeView;
  private View llShippingMethodView;
  private View tvQuickBillingInsuredView;
  private View tvQuickBillingPackingView;
  private View tvQuickBulingReceiptView;
  private View llAddServiceView;
  private View tvSaveQuickBillingView;
  private View btnQueryTextView;
  private View ivCvView;
  private View quickBillingFeeDetailedView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public QuickBillingActivity_ViewBinding(QuickBillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding order follows the layout lookups: any required view that is missing, or that has the
   * wrong type, makes the ButterKnife helper throw, and the activity is left half-bound.
   */
  public QuickBillingActivity_ViewBinding(final QuickBillingActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the id is absent or the
    // view is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Looked up as a plain View first because the same view serves both as a field and as a click
    // source; the description names both uses for the error message.
    View rightTitleButton = Utils.findRequiredView(source, R.id.right_title_button, "field 'rightTitleButton' and method 'onClick'");
    // castView checks the found view against TextView and throws if the layout declares another
    // type.
    target.rightTitleButton = Utils.castView(rightTitleButton, R.id.right_title_button, "field 'rightTitleButton'", TextView.class);
    // Kept separately so unbind() can still reach the view after the activity's field has been
    // nulled.
    rightTitleButtonView = rightTitleButton;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // finished dispatching, so a rapid double tap on the title button reaches onClick once.
    rightTitleButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the constructor's final target parameter, not the field,
        // so it keeps referring to the activity until unbind() removes the listener.
        target.onClick(p0);
      }
    });
    // Display-only views: these are assigned to the activity with no listener, so unbind() only
    // nulls the activity fields and needs nothing kept here.
    target.tvRecipientName = Utils.findRequiredViewAsType(source, R.id.tv_recipient_name, "field 'tvRecipientName'", TextView.class);
    target.tvRecipientPhone = Utils.findRequiredViewAsType(source, R.id.tv_recipient_phone, "field 'tvRecipientPhone'", TextView.class);
    target.tvRecipientAddress = Utils.findRequiredViewAsType(source, R.id.tv_recipient_address, "field 'tvRecipientAddress'", TextView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvSenderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tvSenderPhone'", TextView.class);
    target.tvSenderAddress = Utils.findRequiredViewAsType(source, R.id.tv_sender_address, "field 'tvSenderAddress'", TextView.class);
    target.etBillNumber = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNumber'", EditText.class);
    target.etGoodName = Utils.findRequiredViewAsType(source, R.id.et_good_name, "field 'etGoodName'", EditText.class);
    target.etPackageType = Utils.findRequiredViewAsType(source, R.id.et_package_type, "field 'etPackageType'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'etVolume'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    target.etGoodCost = Utils.findRequiredViewAsType(source, R.id.et_good_cost, "field 'etGoodCost'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.etCollectionDelivery = Utils.findRequiredViewAsType(source, R.id.et_collection_delivery, "field 'etCollectionDelivery'", EditText.class);
    target.tvCalcWeight = Utils.findRequiredViewAsType(source, R.id.tv_calc_weight, "field 'tvCalcWeight'", TextView.class);
    target.tvDescribeNum = Utils.findRequiredViewAsType(source, R.id.et_describe_num, "field 'tvDescribeNum'", TextView.class);
    target.tvPickGoodsMode = Utils.findRequiredViewAsType(source, R.id.tv_pick_goods_mode, "field 'tvPickGoodsMode'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvServicesType = Utils.findRequiredViewAsType(source, R.id.tv_services_type, "field 'tvServicesType'", TextView.class);
    target.tvSmsMode = Utils.findRequiredViewAsType(source, R.id.tv_sms_mode, "field 'tvSmsMode'", TextView.class);
    target.tvSiteVip = Utils.findRequiredViewAsType(source, R.id.tv_site_vip, "field 'tvSiteVip'", TextView.class);
    target.tvOpenCalc = Utils.findRequiredViewAsType(source, R.id.tv_open_calc, "field 'tvOpenCalc'", TextView.class);
    target.tvAddService = Utils.findRequiredViewAsType(source, R.id.tv_add_service, "field 'tvAddService'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.tvShippingMethod = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method, "field 'tvShippingMethod'", TextView.class);
    // Same field-plus-listener pattern as the right title button: tapping tv_user_info passes that
    // view to onClick, which distinguishes it by id.
    View tvUserInfo = Utils.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo' and method 'onClick'");
    target.tvUserInfo = Utils.castView(tvUserInfo, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    tvUserInfoView = tvUserInfo;
    tvUserInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity field name and the layout id differ here; the lookup goes by
    // R.id.receipt_radio_type, so renaming that id in the layout breaks binding at startup.
    target.tvReceiptType = Utils.findRequiredViewAsType(source, R.id.receipt_radio_type, "field 'tvReceiptType'", TextView.class);
    target.llCollectionDelivery = Utils.findRequiredViewAsType(source, R.id.ll_collection_delivery, "field 'llCollectionDelivery'", LinearLayout.class);
    target.ll_set_watcher = Utils.findRequiredViewAsType(source, R.id.ll_set_watcher, "field 'll_set_watcher'", LinearLayout.class);
    target.llEtBillBack = Utils.findRequiredViewAsType(source, R.id.ll_et_bill_back, "field 'llEtBillBack'", LinearLayout.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.quick_billing_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvIsDoorLift = Utils.findRequiredViewAsType(source, R.id.tv_is_door_lift, "field 'tvIsDoorLift'", TextView.class);
    // Both fragile checkboxes route to the same onClick; any rule that keeps only one of them
    // checked must be enforced there, since nothing here links them.
    View cbFragileFalse = Utils.findRequiredView(source, R.id.cb_fragile_false, "field 'cbFragileFalse' and method 'onClick'");
    target.cbFragileFalse = Utils.castView(cbFragileFalse, R.id.cb_fragile_false, "field 'cbFragileFalse'", CheckBox.class);
    cbFragileFalseView = cbFragileFalse;
    cbFragileFalse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Mirror of the previous checkbox binding; its view is stored separately so each listener can
    // be detached on its own.
    View cbFragileTrue = Utils.findRequiredView(source, R.id.cb_fragile_true, "field 'cbFragileTrue' and method 'onClick'");
    target.cbFragileTrue = Utils.castView(cbFragileTrue, R.id.cb_fragile_true, "field 'cbFragileTrue'", CheckBox.class);
    cbFragileTrueView = cbFragileTrue;
    cbFragileTrue.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One local is reused for the listener-only views below because none of them is assigned to an
    // activity field.
    View view;
    // The description mentions only the method, so if this id is missing from the layout the error
    // names onClick rather than a field.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_scale, "method 'onClick'");
    tvBluetoothScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sender_address_info, "method 'onClick'");
    tvSenderAddressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recipient_address_info, "method 'onClick'");
    tvRecipientAddressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sender_address, "method 'onClick'");
    llSenderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recipient_address, "method 'onClick'");
    llRecipientAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on tv_calc, for example, call target.onClick with the tv_calc view, exactly as every
    // other entry in this chain does; the shared handler does all dispatching.
    view = Utils.findRequiredView(source, R.id.tv_calc, "method 'onClick'");
    tvCalcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_type, "method 'onClick'");
    llGoodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pick_goods_mode, "method 'onClick'");
    llPickGoodsModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms_mode, "method 'onClick'");
    llSmsModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_vip, "method 'onClick'");
    llSiteVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_calc, "method 'onClick'");
    llOpenCalcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_mode, "method 'onClick'");
    llPayModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipping_method, "method 'onClick'");
    llShippingMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_billing_insured, "method 'onClick'");
    tvQuickBillingInsuredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_billing_packing, "method 'onClick'");
    tvQuickBillingPackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup id and the stored field carry the same spelling, so they must stay in step with
    // the layout resource name when either is changed.
    view = Utils.findRequiredView(source, R.id.tv_quick_bulling_receipt, "method 'onClick'");
    tvQuickBulingReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_service, "method 'onClick'");
    llAddServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_quick_billing, "method 'onClick'");
    tvSaveQuickBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_text, "method 'onClick'");
    btnQueryTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cv, "method 'onClick'");
    ivCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener bound; a missing quick_billing_fee_detailed view stops the constructor here
    // after all earlier listeners are already attached.
    view = Utils.findRequiredView(source, R.id.quick_billing_fee_detailed, "method 'onClick'");
    quickBillingFeeDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the activity's fields are cleared.
    QuickBillingActivity target = this.target;
    // A second call finds null and throws, which is why callers must pair one unbind() with each
    // binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a failure partway through the rest still leaves this binding
    // marked as cleared.
    this.target = null;

    // Releases the activity's references to its views so the view tree is not held alive through
    // these fields after unbind.
    target.titleText = null;
    target.rightTitleButton = null;
    target.tvRecipientName = null;
    target.tvRecipientPhone = null;
    target.tvRecipientAddress = null;
    target.tvSenderName = null;
    target.tvSenderPhone = null;
    target.tvSenderAddress = null;
    target.etBillNumber = null;
    target.etGoodName = null;
    target.etPackageType = null;
    target.etWeight = null;
    target.etVolume = null;
    target.etCount = null;
    target.etFreight = null;
    target.etGoodCost = null;
    target.etDescribe = null;
    target.etCollectionDelivery = null;
    target.tvCalcWeight = null;
    target.tvDescribeNum = null;
    target.tvPickGoodsMode = null;
    target.tvGoodsType = null;
    target.tvServicesType = null;
    target.tvSmsMode = null;
    target.tvSiteVip = null;
    target.tvOpenCalc = null;
    target.tvAddService = null;
    target.tvPayMode = null;
    target.tvShippingMethod = null;
    target.tvUserInfo = null;
    target.tvReceiptType = null;
    target.llCollectionDelivery = null;
    target.ll_set_watcher = null;
    target.llEtBillBack = null;
    target.tvTotalFee = null;
    target.tvIsDoorLift = null;
    target.cbFragileFalse = null;
    target.cbFragileTrue = null;

    // Listeners are removed through this object's saved views because they were the only holders
    // left for listener-only views and the activity fields are already null.
    rightTitleButtonView.setOnClickListener(null);
    rightTitleButtonView = null;
    tvUserInfoView.setOnClickListener(null);
    tvUserInfoView = null;
    cbFragileFalseView.setOnClickListener(null);
    cbFragileFalseView = null;
    cbFragileTrueView.setOnClickListener(null);
    cbFragileTrueView = null;
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    tvBluetoothScaleView.setOnClickListener(null);
    tvBluetoothScaleView = null;
    tvSenderAddressInfoView.setOnClickListener(null);
    tvSenderAddressInfoView = null;
    tvRecipientAddressInfoView.setOnClickListener(null);
    tvRecipientAddressInfoView = null;
    llSenderAddressView.setOnClickListener(null);
    llSenderAddressView = null;
    llRecipientAddressView.setOnClickListener(null);
    llRecipientAddressView = null;
    tvCalcView.setOnClickListener(null);
    tvCalcView = null;
    llGoodTypeView.setOnClickListener(null);
    llGoodTypeView = null;
    llPickGoodsModeView.setOnClickListener(null);
    llPickGoodsModeView = null;
    llSmsModeView.setOnClickListener(null);
    llSmsModeView = null;
    llSiteVipView.setOnClickListener(null);
    llSiteVipView = null;
    llOpenCalcView.setOnClickListener(null);
    llOpenCalcView = null;
    llPayModeView.setOnClickListener(null);
    llPayModeView = null;
    llShippingMethodView.setOnClickListener(null);
    llShippingMethodView = null;
    tvQuickBillingInsuredView.setOnClickListener(null);
    tvQuickBillingInsuredView = null;
    tvQuickBillingPackingView.setOnClickListener(null);
    tvQuickBillingPackingView = null;
    tvQuickBulingReceiptView.setOnClickListener(null);
    tvQuickBulingReceiptView = null;
    llAddServiceView.setOnClickListener(null);
    llAddServiceView = null;
    tvSaveQuickBillingView.setOnClickListener(null);
    tvSaveQuickBillingView = null;
    btnQueryTextView.setOnClickListener(null);
    btnQueryTextView = null;
    ivCvView.setOnClickListener(null);
    ivCvView = null;
    quickBillingFeeDetailedView.setOnClickListener(null);
    quickBillingFeeDetailedView = null;
  }
}
