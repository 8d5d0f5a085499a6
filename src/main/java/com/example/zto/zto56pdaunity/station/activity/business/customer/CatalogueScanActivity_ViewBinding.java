/*
 * Connects a CatalogueScanActivity to the views of its layout and sends taps on many of them to
 * the activity's single onClick(View) handler. The constructor looks up each view by resource id
 * under a root view and stores it in a field of the activity. For clickable views it also installs
 * a Butter Knife DebouncingOnClickListener that forwards the tapped view to target.onClick. Views
 * that are only clicked, and never assigned to an activity field, are kept in this object's own
 * fields so their listeners can be found again later. unbind() reverses all of this: it clears
 * every activity field it set, detaches each listener, drops its own references, and may run only
 * once per binding.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.activity.tools.MySwitch;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;
import com.example.zto.zto56pdaunity.tool.view.MyScrollView;

public class CatalogueScanActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind(); a non-null value is the only sign that the
   * binding is still live.
   */
  private CatalogueScanActivity target;

  /**
   * Each field from here to the end of this block keeps a view that received a click listener,
   * whether or not the activity also has a field for it. unbind() uses these to set each listener
   * back to null, because each listener's anonymous class holds the activity.
   */
  private View ivBreakView;
  private View etVolumeView;
  private View swOcrScanFlagView;
  private View btnCalculatorView;
  private View cbIsNeedVolView;
  private View cbIsNeedWeightView;
  private View cbPieceOpenView;
  private View btnPhotoScanView;
  private View lvPhotoScanBlackView;
  private View lvPhotoScanOkView;
  private View lvPhotoScanFlicKerView;
  private View cbSelectAllView;
  private View tvConnectBluetoothView;
  private View swSpecialOpenView;
  private View btnBluetoothScaleView;
  private View llShowAndHintView;
  private View llArticleTypeView;
  private View llPayModelView;
  private View llShippingTypeView;
  private View llDeliveryTypeView;
  private View btnAccomplishTaskView;
  private View ivScanView;
  private View tvInfoIsShowView;
  private View llCeCustomerNameView;
  private View llCustomerInfoNameView;
  private View llCustomerGoodModelNameView;
  private View llReceiptTypeView;
  private View imgSalesmanSelectView;
  private View tvDeleteBillView;
  private View btnBillUploadView;
  private View llCatalogueNothingView;
  private View llCatalogueSucceedView;
  private View ivPackageSelectView;
  private View ivSpecialDescView;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window. Call this only after the activity has set its content view; otherwise the first
   * required lookup, iv_break, throws IllegalStateException.
   */
  public CatalogueScanActivity_ViewBinding(CatalogueScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. target is final because each anonymous listener below
   * captures it. Those listeners keep calling this activity until unbind() removes them, even
   * after this.target has been cleared.
   */
  public CatalogueScanActivity_ViewBinding(final CatalogueScanActivity target, View source) {
    this.target = target;

    // Reused scratch variable. Each click-bound view is fetched into it once, cast for the
    // activity field, saved in its own holder field and given its listener before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The quoted
    // description goes into that exception's message and names both the field and the onClick
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_break, "field 'ivBreak' and method 'onClick'");
    // castView checks the found view against the declared class and throws IllegalStateException
    // on a mismatch. A layout that changes this view from a LinearLayout to another type therefore
    // fails here, at bind time, rather than later inside the activity.
    target.ivBreak = Utils.castView(view, R.id.iv_break, "field 'ivBreak'", LinearLayout.class);
    // Kept in this object rather than read back from target.ivBreak, which unbind() sets to null
    // before it detaches the listeners.
    ivBreakView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, and Butter Knife re-enables clicks through a task it posts to the view. The
    // enabled flag is shared by every such listener, so a second tap on any bound view in that
    // window is lost, even when it is a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes into this same method with the tapped view as its argument, so
        // the activity has to tell the views apart by id. A clickable view added here also needs
        // its own case there.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views the
    // activity reads or changes but that get no listener here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReceiptType = Utils.findRequiredViewAsType(source, R.id.tv_receipt_type, "field 'tvReceiptType'", TextView.class);
    target.tvErrorSite = Utils.findRequiredViewAsType(source, R.id.tv_error_site, "field 'tvErrorSite'", TextView.class);
    target.llShowInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_info, "field 'llShowInfo'", LinearLayout.class);
    target.scShowInfo = Utils.findRequiredViewAsType(source, R.id.sc_show_info, "field 'scShowInfo'", MyScrollView.class);
    target.llShowInfoNew = Utils.findRequiredViewAsType(source, R.id.ll_show_info_new, "field 'llShowInfoNew'", LinearLayout.class);
    target.ivShowAndHint = Utils.findRequiredViewAsType(source, R.id.iv_show_and_hint, "field 'ivShowAndHint'", ImageView.class);
    target.tvShowAndHint = Utils.findRequiredViewAsType(source, R.id.tv_show_and_hint, "field 'tvShowAndHint'", TextView.class);
    target.tvArticleType = Utils.findRequiredViewAsType(source, R.id.tv_article_type, "field 'tvArticleType'", TextView.class);
    target.tvPayModel = Utils.findRequiredViewAsType(source, R.id.tv_pay_model, "field 'tvPayModel'", TextView.class);
    target.tvShippingType = Utils.findRequiredViewAsType(source, R.id.tv_shipping_type, "field 'tvShippingType'", TextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the
    // activity must supply both before the list shows anything.
    target.rvBillInfo = Utils.findRequiredViewAsType(source, R.id.rv_bill_info, "field 'rvBillInfo'", RecyclerView.class);
    // Tapping the volume EditText reaches onClick just like a button tap; text typed into it is
    // not reported through this path.
    view = Utils.findRequiredView(source, R.id.et_volume, "field 'etVolume' and method 'onClick'");
    target.etVolume = Utils.castView(view, R.id.et_volume, "field 'etVolume'", EditText.class);
    etVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etVolumeLength = Utils.findRequiredViewAsType(source, R.id.et_volume_length, "field 'etVolumeLength'", EditText.class);
    target.etVolumeWidth = Utils.findRequiredViewAsType(source, R.id.et_volume_width, "field 'etVolumeWidth'", EditText.class);
    target.etVolumeHeight = Utils.findRequiredViewAsType(source, R.id.et_volume_height, "field 'etVolumeHeight'", EditText.class);
    target.llFreightCharge = Utils.findRequiredViewAsType(source, R.id.ll_freight_charge, "field 'llFreightCharge'", LinearLayout.class);
    target.etArticleName = Utils.findRequiredViewAsType(source, R.id.et_article_name, "field 'etArticleName'", EditText.class);
    target.etPackageType = Utils.findRequiredViewAsType(source, R.id.et_package_type, "field 'etPackageType'", EditText.class);
    target.etInsuredAmount = Utils.findRequiredViewAsType(source, R.id.et_insured_amount, "field 'etInsuredAmount'", EditText.class);
    target.etFreightCharge = Utils.findRequiredViewAsType(source, R.id.et_freight_charge, "field 'etFreightCharge'", EditText.class);
    // The id and the field name differ here (cb_is_category and cbCategory). The id must match the
    // layout, while the field name must match the activity's declaration.
    target.cbCategory = Utils.findRequiredViewAsType(source, R.id.cb_is_category, "field 'cbCategory'", CheckBox.class);
    target.cbVip = Utils.findRequiredViewAsType(source, R.id.cb_is_vip, "field 'cbVip'", CheckBox.class);
    target.swForceScanFlag = Utils.findRequiredViewAsType(source, R.id.sw_force_scan_flag, "field 'swForceScanFlag'", Switch.class);
    // For a Switch or CheckBox, Android's CompoundButton toggles the checked state inside
    // performClick before the click listener runs, so onClick reads the new state. A tap that the
    // debouncer drops still toggles the control without ever reaching onClick.
    view = Utils.findRequiredView(source, R.id.sw_ocr_scan_flag, "field 'swOcrScanFlag' and method 'onClick'");
    target.swOcrScanFlag = Utils.castView(view, R.id.sw_ocr_scan_flag, "field 'swOcrScanFlag'", Switch.class);
    swOcrScanFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSucceedCount = Utils.findRequiredViewAsType(source, R.id.tv_succeed_count, "field 'tvSucceedCount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvFailCount = Utils.findRequiredViewAsType(source, R.id.tv_fail_count, "field 'tvFailCount'", TextView.class);
    target.ceCustomerName = Utils.findRequiredViewAsType(source, R.id.ce_customer_name, "field 'ceCustomerName'", TextView.class);
    target.tvCustomerInfoName = Utils.findRequiredViewAsType(source, R.id.tv_customer_info_name, "field 'tvCustomerInfoName'", TextView.class);
    target.tvCustomerGoodModelName = Utils.findRequiredViewAsType(source, R.id.tv_customer_good_model_name, "field 'tvCustomerGoodModelName'", TextView.class);
    target.llCalculatorGroup = Utils.findRequiredViewAsType(source, R.id.ll_calculator_group, "field 'llCalculatorGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_calculator, "field 'btnCalculator' and method 'onClick'");
    target.btnCalculator = Utils.castView(view, R.id.btn_calculator, "field 'btnCalculator'", Button.class);
    btnCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three checkboxes that follow use the same pattern: each toggles first and then reports
    // through onClick, so the activity sees the state after the tap.
    view = Utils.findRequiredView(source, R.id.cb_is_need_vol, "field 'cbIsNeedVol' and method 'onClick'");
    target.cbIsNeedVol = Utils.castView(view, R.id.cb_is_need_vol, "field 'cbIsNeedVol'", CheckBox.class);
    cbIsNeedVolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_is_need_weight, "field 'cbIsNeedWeight' and method 'onClick'");
    target.cbIsNeedWeight = Utils.castView(view, R.id.cb_is_need_weight, "field 'cbIsNeedWeight'", CheckBox.class);
    cbIsNeedWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_piece_open, "field 'cbPieceOpen' and method 'onClick'");
    target.cbPieceOpen = Utils.castView(view, R.id.cb_piece_open, "field 'cbPieceOpen'", CheckBox.class);
    cbPieceOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbIsCountWeight = Utils.findRequiredViewAsType(source, R.id.cb_is_count_weight, "field 'cbIsCountWeight'", CheckBox.class);
    target.cbIsCountVolume = Utils.findRequiredViewAsType(source, R.id.cb_is_count_volume, "field 'cbIsCountVolume'", CheckBox.class);
    // ClearEditText is one of the app's own view classes. castView accepts the view only if the
    // layout declares this class or a subclass of it.
    target.ctPiece = Utils.findRequiredViewAsType(source, R.id.ct_piece, "field 'ctPiece'", ClearEditText.class);
    // The cast type, EditText, is what the layout's tv_salesman_info_name view must be; the
    // field's prefix plays no part in the check.
    target.tvSalesmanInfoName = Utils.findRequiredViewAsType(source, R.id.tv_salesman_info_name, "field 'tvSalesmanInfoName'", EditText.class);
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
    target.salesmanLayout = Utils.findRequiredViewAsType(source, R.id.salesman_layout, "field 'salesmanLayout'", LinearLayout.class);
    target.salesmanRecycler = Utils.findRequiredViewAsType(source, R.id.salesman_list, "field 'salesmanRecycler'", RecyclerView.class);
    // The activity field btnPhotScan and the holder btnPhotoScanView refer to the same
    // btn_photo_scan view. Renaming the activity field means changing both this assignment and the
    // matching line in unbind().
    view = Utils.findRequiredView(source, R.id.btn_photo_scan, "field 'btnPhotScan' and method 'onClick'");
    target.btnPhotScan = Utils.castView(view, R.id.btn_photo_scan, "field 'btnPhotScan'", Button.class);
    btnPhotoScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCatalogueInfo = Utils.findRequiredViewAsType(source, R.id.ll_catalogue_info, "field 'llCatalogueInfo'", LinearLayout.class);
    target.flPhotoScan = Utils.findRequiredViewAsType(source, R.id.fl_photo_scan, "field 'flPhotoScan'", FrameLayout.class);
    // Each of these three ImageViews forwards to onClick. All three go through the one shared
    // debounce flag, so rapid taps across them register only the first.
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_black, "field 'lvPhotoScanBlack' and method 'onClick'");
    target.lvPhotoScanBlack = Utils.castView(view, R.id.lv_photo_scan_black, "field 'lvPhotoScanBlack'", ImageView.class);
    lvPhotoScanBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_ok, "field 'lvPhotoScanOk' and method 'onClick'");
    target.lvPhotoScanOk = Utils.castView(view, R.id.lv_photo_scan_ok, "field 'lvPhotoScanOk'", ImageView.class);
    lvPhotoScanOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_flicker, "field 'lvPhotoScanFlicKer' and method 'onClick'");
    target.lvPhotoScanFlicKer = Utils.castView(view, R.id.lv_photo_scan_flicker, "field 'lvPhotoScanFlicKer'", ImageView.class);
    lvPhotoScanFlicKerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.surfaceLayout = Utils.findRequiredViewAsType(source, R.id.surface_layout, "field 'surfaceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onClick'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    cbSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect_bluetooth, "field 'tvConnectBluetooth' and method 'onClick'");
    target.tvConnectBluetooth = Utils.castView(view, R.id.tv_connect_bluetooth, "field 'tvConnectBluetooth'", TextView.class);
    tvConnectBluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_special_open, "field 'swSpecialOpen' and method 'onClick'");
    // MySwitch is an app class, so castView succeeds only if the layout's sw_special_open view is
    // a MySwitch or a subclass of it.
    target.swSpecialOpen = Utils.castView(view, R.id.sw_special_open, "field 'swSpecialOpen'", MySwitch.class);
    swSpecialOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the list view itself is bound. Android's AdapterView rejects setOnClickListener with a
    // RuntimeException, so taps on this ListView's items have to be handled through an item click
    // listener instead.
    target.lvBlueInfo = Utils.findRequiredViewAsType(source, R.id.lv_blue_info, "field 'lvBlueInfo'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_bluetooth_scale, "field 'btnBlueScale' and method 'onClick'");
    target.btnBlueScale = Utils.castView(view, R.id.btn_bluetooth_scale, "field 'btnBlueScale'", Button.class);
    btnBluetoothScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBlueHint = Utils.findRequiredViewAsType(source, R.id.tv_blue_hint, "field 'tvBlueHint'", TextView.class);
    // From here on, the views exist only to be clicked. The activity gets no field for them, so
    // the description names just the method, and the only reference to each view is this binding's
    // own field.
    view = Utils.findRequiredView(source, R.id.ll_show_and_hint, "method 'onClick'");
    llShowAndHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_article_type, "method 'onClick'");
    llArticleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_model, "method 'onClick'");
    llPayModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipping_type, "method 'onClick'");
    llShippingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivery_type, "method 'onClick'");
    llDeliveryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups are still required. Removing any of these ids from the layout makes
    // construction throw, even for views the activity never touches directly.
    view = Utils.findRequiredView(source, R.id.btn_accomplish_task, "method 'onClick'");
    btnAccomplishTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_is_show, "method 'onClick'");
    tvInfoIsShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ce_customer_name, "method 'onClick'");
    llCeCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_info_name, "method 'onClick'");
    llCustomerInfoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_good_model_name, "method 'onClick'");
    llCustomerGoodModelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt_type, "method 'onClick'");
    llReceiptTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_salesman_select, "method 'onClick'");
    imgSalesmanSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_bill, "method 'onClick'");
    tvDeleteBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The upload button is debounced like every other view here, so a quick double tap reaches
    // onClick only once.
    view = Utils.findRequiredView(source, R.id.btn_bill_upload, "method 'onClick'");
    btnBillUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_catalogue_nothing, "method 'onClick'");
    llCatalogueNothingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_catalogue_succeed, "method 'onClick'");
    llCatalogueSucceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_package_select, "method 'onClick'");
    ivPackageSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_special_desc, "method 'onClick'");
    ivSpecialDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can be called only once. It clears the activity's view fields, then detaches and forgets each
   * view that holds a listener. After that the activity is left with null fields that later code
   * must not dereference.
   */
  @Override
  public void unbind() {
    CatalogueScanActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice is a hard error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so that if a later step throws, any retry stops at the guard
    // instead of repeating partial work.
    this.target = null;

    // Sets to null every activity field the constructor assigned, in the same order. Views bound
    // only for clicks have no activity field and do not appear here. Afterwards, any activity code
    // that touches these fields gets a NullPointerException.
    target.ivBreak = null;
    target.tvTitle = null;
    target.tvReceiptType = null;
    target.tvErrorSite = null;
    target.llShowInfo = null;
    target.scShowInfo = null;
    target.llShowInfoNew = null;
    target.ivShowAndHint = null;
    target.tvShowAndHint = null;
    target.tvArticleType = null;
    target.tvPayModel = null;
    target.tvShippingType = null;
    target.tvDeliveryType = null;
    target.rvBillInfo = null;
    target.etVolume = null;
    target.etWeight = null;
    target.etVolumeLength = null;
    target.etVolumeWidth = null;
    target.etVolumeHeight = null;
    target.llFreightCharge = null;
    target.etArticleName = null;
    target.etPackageType = null;
    target.etInsuredAmount = null;
    target.etFreightCharge = null;
    target.cbCategory = null;
    target.cbVip = null;
    target.swForceScanFlag = null;
    target.swOcrScanFlag = null;
    target.tvSucceedCount = null;
    target.tvCount = null;
    target.tvFailCount = null;
    target.ceCustomerName = null;
    target.tvCustomerInfoName = null;
    target.tvCustomerGoodModelName = null;
    target.llCalculatorGroup = null;
    target.btnCalculator = null;
    target.cbIsNeedVol = null;
    target.cbIsNeedWeight = null;
    target.cbPieceOpen = null;
    target.cbIsCountWeight = null;
    target.cbIsCountVolume = null;
    target.ctPiece = null;
    target.tvSalesmanInfoName = null;
    target.customLayout = null;
    target.salesmanLayout = null;
    target.salesmanRecycler = null;
    target.btnPhotScan = null;
    target.llCatalogueInfo = null;
    target.flPhotoScan = null;
    target.lvPhotoScanBlack = null;
    target.lvPhotoScanOk = null;
    target.lvPhotoScanFlicKer = null;
    target.surfaceLayout = null;
    target.cbSelectAll = null;
    target.tvConnectBluetooth = null;
    target.swSpecialOpen = null;
    target.lvBlueInfo = null;
    target.btnBlueScale = null;
    target.tvBlueHint = null;

    // Each listener is removed before its holder field is dropped. Otherwise the view would keep a
    // DebouncingOnClickListener whose captured target still points at the activity, and taps after
    // unbind would still call onClick on it.
    ivBreakView.setOnClickListener(null);
    ivBreakView = null;
    etVolumeView.setOnClickListener(null);
    etVolumeView = null;
    swOcrScanFlagView.setOnClickListener(null);
    swOcrScanFlagView = null;
    btnCalculatorView.setOnClickListener(null);
    btnCalculatorView = null;
    cbIsNeedVolView.setOnClickListener(null);
    cbIsNeedVolView = null;
    cbIsNeedWeightView.setOnClickListener(null);
    cbIsNeedWeightView = null;
    cbPieceOpenView.setOnClickListener(null);
    cbPieceOpenView = null;
    btnPhotoScanView.setOnClickListener(null);
    btnPhotoScanView = null;
    lvPhotoScanBlackView.setOnClickListener(null);
    lvPhotoScanBlackView = null;
    lvPhotoScanOkView.setOnClickListener(null);
    lvPhotoScanOkView = null;
    lvPhotoScanFlicKerView.setOnClickListener(null);
    lvPhotoScanFlicKerView = null;
    cbSelectAllView.setOnClickListener(null);
    cbSelectAllView = null;
    tvConnectBluetoothView.setOnClickListener(null);
    tvConnectBluetoothView = null;
    swSpecialOpenView.setOnClickListener(null);
    swSpecialOpenView = null;
    btnBluetoothScaleView.setOnClickListener(null);
    btnBluetoothScaleView = null;
    llShowAndHintView.setOnClickListener(null);
    llShowAndHintView = null;
    llArticleTypeView.setOnClickListener(null);
    llArticleTypeView = null;
    llPayModelView.setOnClickListener(null);
    llPayModelView = null;
    llShippingTypeView.setOnClickListener(null);
    llShippingTypeView = null;
    llDeliveryTypeView.setOnClickListener(null);
    llDeliveryTypeView = null;
    btnAccomplishTaskView.setOnClickListener(null);
    btnAccomplishTaskView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvInfoIsShowView.setOnClickListener(null);
    tvInfoIsShowView = null;
    llCeCustomerNameView.setOnClickListener(null);
    llCeCustomerNameView = null;
    llCustomerInfoNameView.setOnClickListener(null);
    llCustomerInfoNameView = null;
    llCustomerGoodModelNameView.setOnClickListener(null);
    llCustomerGoodModelNameView = null;
    llReceiptTypeView.setOnClickListener(null);
    llReceiptTypeView = null;
    imgSalesmanSelectView.setOnClickListener(null);
    imgSalesmanSelectView = null;
    tvDeleteBillView.setOnClickListener(null);
    tvDeleteBillView = null;
    btnBillUploadView.setOnClickListener(null);
    btnBillUploadView = null;
    llCatalogueNothingView.setOnClickListener(null);
    llCatalogueNothingView = null;
    llCatalogueSucceedView.setOnClickListener(null);
    llCatalogueSucceedView = null;
    ivPackageSelectView.setOnClickListener(null);
    ivPackageSelectView = null;
    // Every view that got a listener in the constructor has a matching pair of lines here. A new
    // click binding needs its holder field and both of these lines, or its listener outlives the
    // binding.
    ivSpecialDescView.setOnClickListener(null);
    ivSpecialDescView = null;
  }
}
