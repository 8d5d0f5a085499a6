/*
 * Connects CenterRtUnloadingActivity's unloading screen to its layout. The constructor fills
 * twenty-one activity fields: title bar, weight, volume, tray and receipt counters, the scan-info
 * list and the action buttons. It also gives nine views a listener that forwards to the activity's
 * single onClick. Five of those nine are also activity fields. The other four (tray upload, cage
 * upload, cargo team, repeal unloading bill) are reachable only through the View handed to
 * onClick. unbind must run exactly once: it nulls every field it set and removes all nine
 * listeners.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class CenterRtUnloadingActivity_ViewBinding implements Unbinder {
  private CenterRtUnloadingActivity target;

  /**
   * Each of these nine View fields holds a view that was given a click listener, kept only so
   * unbind can remove that listener.
   */
  private View view2131296800;

  private View view2131296786;

  private View view2131296488;

  private View view2131296487;

  private View view2131296486;

  private View view2131296482;

  private View view2131296357;

  private View view2131296365;

  private View view2131296443;

  /**
   * Looks up views under the window's decor view, so the content view must be set before this
   * constructor runs.
   */
  public CenterRtUnloadingActivity_ViewBinding(CenterRtUnloadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterRtUnloadingActivity_ViewBinding(final CenterRtUnloadingActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once and cast into the field before
    // the listener is attached. A view of the wrong type therefore throws before any listener
    // exists.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131296800 = view;
    // Every click path calls the same target.onClick(v), so the passed view is the only thing that
    // tells the controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_button, "field 'ivScanButton' and method 'onClick'");
    target.ivScanButton = Utils.castView(view, R.id.iv_scan_button, "field 'ivScanButton'", ImageView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and type-checked in one call. A missing id, or a view that is
    // not the stated class, throws IllegalStateException naming the field.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.tvTitleDifferenceNum = Utils.findRequiredViewAsType(source, R.id.tv_title_differenceNum, "field 'tvTitleDifferenceNum'", TextView.class);
    target.tvTitleOutStockPiece = Utils.findRequiredViewAsType(source, R.id.tv_title_out_stock_piece, "field 'tvTitleOutStockPiece'", TextView.class);
    target.tvUnloadSiteName = Utils.findRequiredViewAsType(source, R.id.tv_unload_site_name, "field 'tvUnloadSiteName'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvCalcWeightVol = Utils.findRequiredViewAsType(source, R.id.tv_calc_weight_vol, "field 'tvCalcWeightVol'", TextView.class);
    target.tvActWeightVol = Utils.findRequiredViewAsType(source, R.id.tv_act_weight_vol, "field 'tvActWeightVol'", TextView.class);
    target.tvScanTrayNum = Utils.findRequiredViewAsType(source, R.id.tv_scan_tray_num, "field 'tvScanTrayNum'", TextView.class);
    target.tvScanTrayNumText = Utils.findRequiredViewAsType(source, R.id.tv_scan_tray_num_text, "field 'tvScanTrayNumText'", TextView.class);
    target.tvRtNumAndSize = Utils.findRequiredViewAsType(source, R.id.tv_rt_num_and_size, "field 'tvRtNumAndSize'", TextView.class);
    target.tvScanRtNumAndSize = Utils.findRequiredViewAsType(source, R.id.tv_scan_rt_num_and_size, "field 'tvScanRtNumAndSize'", TextView.class);
    target.tvScanTrayNumAndSize = Utils.findRequiredViewAsType(source, R.id.tv_scan_tray_num_and_size, "field 'tvScanTrayNumAndSize'", TextView.class);
    target.tvReceiptNum = Utils.findRequiredViewAsType(source, R.id.tv_receipt_num, "field 'tvReceiptNum'", TextView.class);
    // The check is against the support-library RecyclerView, so the layout must use that class for
    // this id.
    target.rvUnloadingScanInfo = Utils.findRequiredViewAsType(source, R.id.rv_unloading_scan_info, "field 'rvUnloadingScanInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_unloading_upload, "field 'btnUnloadingUpload' and method 'onClick'");
    target.btnUnloadingUpload = Utils.castView(view, R.id.btn_unloading_upload, "field 'btnUnloadingUpload'", Button.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as a plain View with no cast, so any widget type under this id passes.
    target.btnUnloadingUploadView = Utils.findRequiredView(source, R.id.btn_unloading_upload_view, "field 'btnUnloadingUploadView'");
    view = Utils.findRequiredView(source, R.id.btn_unloading_query_miss_ewb_no, "field 'btnUnloadingQueryMissEwbNo' and method 'onClick'");
    target.btnUnloadingQueryMissEwbNo = Utils.castView(view, R.id.btn_unloading_query_miss_ewb_no, "field 'btnUnloadingQueryMissEwbNo'", Button.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unload_data_check, "field 'unloadDataCheck' and method 'onClick'");
    target.unloadDataCheck = Utils.castView(view, R.id.btn_unload_data_check, "field 'unloadDataCheck'", Button.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRtNumAndSize = Utils.findRequiredViewAsType(source, R.id.ll_rt_num_and_size, "field 'llRtNumAndSize'", LinearLayout.class);
    // From here on, the controls get only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.btn_tray_uploading, "method 'onClick'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cage_uploading, "method 'onClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cargo_team, "method 'onClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repeal_unloading_bill, "method 'onClick'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CenterRtUnloadingActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null, so unbind belongs at the end of
    // the activity's view lifetime.
    target.leftBtn = null;
    target.ivScanButton = null;
    target.rightBtn = null;
    target.tvTitleDifferenceNum = null;
    target.tvTitleOutStockPiece = null;
    target.tvUnloadSiteName = null;
    target.titleText = null;
    target.tvCalcWeightVol = null;
    target.tvActWeightVol = null;
    target.tvScanTrayNum = null;
    target.tvScanTrayNumText = null;
    target.tvRtNumAndSize = null;
    target.tvScanRtNumAndSize = null;
    target.tvScanTrayNumAndSize = null;
    target.tvReceiptNum = null;
    target.rvUnloadingScanInfo = null;
    target.btnUnloadingUpload = null;
    target.btnUnloadingUploadView = null;
    target.btnUnloadingQueryMissEwbNo = null;
    target.unloadDataCheck = null;
    target.llRtNumAndSize = null;

    // Each listener captures the activity. Detaching it and dropping the stored view leaves no
    // reference from the views back to the activity.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
