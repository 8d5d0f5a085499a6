/*
 * Looks up the real-time loading screen's views under a root view, stores nine of them into the
 * activity's fields and routes clicks from six of them to the activity's onClick. The constructor
 * does all lookups and listener wiring at once, and unbind later reverses it by nulling the
 * activity fields and detaching every listener. Each listener is a debounced wrapper that passes
 * only the tapped view, which is all onClick has to tell the six sources apart. The binding holds
 * the activity between the two calls, and unbind may run only once.
 */
package com.example.zto.zto56pdaunity.station.activity.business.provision;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

/**
 * 实时装车界面的视图绑定
 */

public class StationProvisionRealTimeLoadingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private StationProvisionRealTimeLoadingActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after those fields are nulled. Four of them have no activity field at all.
   */
  private View viewLeftTitleButton;

  private View viewSendCar;

  private View viewInventoryCheck;

  private View viewRepealBill;

  private View viewQueryMissEwbNo;

  private View viewTemporaryStorage;

  public StationProvisionRealTimeLoadingActivity_ViewBinding(
      StationProvisionRealTimeLoadingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StationProvisionRealTimeLoadingActivity_ViewBinding(
      final StationProvisionRealTimeLoadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent. castView then checks that the same view is an ImageView and fails with the field
    // name if it is not.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    viewLeftTitleButton = view;
    // The anonymous listener captures the final target, so while it is attached the view keeps the
    // activity reachable until unbind removes it. DebouncingOnClickListener also drops a further
    // click on any debounced view until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only views are found and cast in one call and get no listener.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.lvRealTimeLoading = Utils.findRequiredViewAsType(source, R.id.lv_real_time_loading, "field 'lvRealTimeLoading'", ListView.class);
    target.tvEwbCount = Utils.findRequiredViewAsType(source, R.id.tv_ewb_count, "field 'tvEwbCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_car, "field 'btnSendCar' and method 'onClick'");
    target.btnSendCar = Utils.castView(view, R.id.btn_send_car, "field 'btnSendCar'", Button.class);
    viewSendCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRealityWv = Utils.findRequiredViewAsType(source, R.id.tv_reality_weight_vol, "field 'tvRealityWv'", TextView.class);
    target.tvOperationWv = Utils.findRequiredViewAsType(source, R.id.tv_operation_weight_vol, "field 'tvOperationWv'", TextView.class);
    target.tvNextSiteName = Utils.findRequiredViewAsType(source, R.id.tv_load_site_name, "field 'tvNextSiteName'", TextView.class);
    // Four buttons are bound for clicks only, so the activity sees them only through the view
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_inventory_check, "method 'onClick'");
    viewInventoryCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_miss_ewb_no, "method 'onClick'");
    viewQueryMissEwbNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repeal_bill, "method 'onClick'");
    viewRepealBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_temporary_storage, "method 'onClick'");
    viewTemporaryStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StationProvisionRealTimeLoadingActivity target = this.target;
    // target doubles as the bound flag. It is cleared before any other work, so a second unbind
    // throws here instead of reaching the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.lvRealTimeLoading = null;
    target.tvEwbCount = null;
    target.btnSendCar = null;
    target.tvRealityWv = null;
    target.tvOperationWv = null;
    target.tvNextSiteName = null;

    // Each listener is detached before its reference is dropped, because the view may outlive this
    // binding and its listener still points at the activity.
    viewLeftTitleButton.setOnClickListener(null);
    viewLeftTitleButton = null;
    viewSendCar.setOnClickListener(null);
    viewSendCar = null;
    viewInventoryCheck.setOnClickListener(null);
    viewInventoryCheck = null;
    viewQueryMissEwbNo.setOnClickListener(null);
    viewQueryMissEwbNo = null;
    viewRepealBill.setOnClickListener(null);
    viewRepealBill = null;
    viewTemporaryStorage.setOnClickListener(null);
    viewTemporaryStorage = null;
  }
}
