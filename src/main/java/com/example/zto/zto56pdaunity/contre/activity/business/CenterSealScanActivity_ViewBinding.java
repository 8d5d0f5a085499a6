/*
 * Connects CenterSealScanActivity to its layout. The constructor fills thirteen activity fields:
 * title bar, the waybill and seal lists, the receipt, seal and car-code inputs, the scan counter
 * and the photo list. It sends taps on five controls to the activity's one onClick: left title,
 * upload, photo, add waybill and upload car code. Lookups are required and type-checked, so a
 * layout missing any id fails at bind time. unbind, called once, nulls the fields and detaches the
 * five listeners kept here.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class CenterSealScanActivity_ViewBinding implements Unbinder {
  private CenterSealScanActivity target;

  /**
   * These five View fields exist only so unbind can remove the listeners set on them.
   */
  private View view2131296800;

  private View view2131296490;

  private View view2131296421;

  private View view2131296392;

  private View view2131296491;

  /**
   * The decor view is the lookup root, so the activity must have set its content view first.
   */
  public CenterSealScanActivity_ViewBinding(CenterSealScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterSealScanActivity_ViewBinding(final CenterSealScanActivity target, View source) {
    this.target = target;

    View view;
    // The view is found, cast into the field, and only then given a listener, so a wrong type
    // throws before wiring.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The two list widgets are checked as ListView and the image list as a support-library
    // RecyclerView. A layout using another class for these ids throws IllegalStateException.
    target.lvEwbsList = Utils.findRequiredViewAsType(source, R.id.lv_ewbslistno_scan_item, "field 'lvEwbsList'", ListView.class);
    target.lvSealList = Utils.findRequiredViewAsType(source, R.id.lv_seal_item, "field 'lvSealList'", ListView.class);
    // The three text inputs must be EditText in the layout.
    target.etReceiptScan = Utils.findRequiredViewAsType(source, R.id.et_receipt_scan, "field 'etReceiptScan'", EditText.class);
    target.etSealScan = Utils.findRequiredViewAsType(source, R.id.et_seal_scan, "field 'etSealScan'", EditText.class);
    target.llCarCode = Utils.findRequiredViewAsType(source, R.id.ll_car_code, "field 'llCarCode'", LinearLayout.class);
    target.etCarCode = Utils.findRequiredViewAsType(source, R.id.et_car_code, "field 'etCarCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onClick'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    view2131296490 = view;
    // Debounced: a repeat tap before the listener re-enables on the main thread is dropped, so one
    // quick double tap uploads once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEwbsScanCount = Utils.findRequiredViewAsType(source, R.id.tv_ewbs_scan_count, "field 'tvEwbsScanCount'", TextView.class);
    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'imageRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_photo, "field 'btnPhoto' and method 'onClick'");
    target.btnPhoto = Utils.castView(view, R.id.btn_photo, "field 'btnPhoto'", Button.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add-waybill and car-code upload controls have no activity field and are identified in
    // onClick only by the View passed in.
    view = Utils.findRequiredView(source, R.id.btn_ewbsno_add, "method 'onClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_car_code, "method 'onClick'");
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CenterSealScanActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after unbind gets null.
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.lvEwbsList = null;
    target.lvSealList = null;
    target.etReceiptScan = null;
    target.etSealScan = null;
    target.llCarCode = null;
    target.etCarCode = null;
    target.btnUpload = null;
    target.tvEwbsScanCount = null;
    target.imageRecycler = null;
    target.btnPhoto = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
  }
}
