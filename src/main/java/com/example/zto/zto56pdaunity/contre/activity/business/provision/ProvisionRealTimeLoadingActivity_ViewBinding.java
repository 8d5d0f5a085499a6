/*
 * Connects the real-time provision loading screen's layout to its activity. The constructor fills
 * fourteen activity fields with required views, most of them text views that take no input, and
 * puts debouncing listeners on eight views. All eight listeners forward to the activity's single
 * onClick(View), so that method must branch on the clicked view. unbind clears the activity fields
 * and then detaches and drops every listener. A second call throws.
 */
package com.example.zto.zto56pdaunity.contre.activity.business.provision;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class ProvisionRealTimeLoadingActivity_ViewBinding implements Unbinder {
  private ProvisionRealTimeLoadingActivity target;

  /**
   * The eight view fields exist only so unbind can reach the listened-to views; five of them have
   * no matching activity field.
   */
  private View leftTitleButtonView;

  private View sendCarBtnView;

  private View inventoryCheckView;

  private View queryMissEwbNoView;

  private View setCageView;

  private View repealBillView;

  private View cargoTeamView;

  private View backBtnRefreshView;

  /**
   * Searches from the window decor view, so the activity's layout must be in place before this
   * constructor runs.
   */
  public ProvisionRealTimeLoadingActivity_ViewBinding(ProvisionRealTimeLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProvisionRealTimeLoadingActivity_ViewBinding(final ProvisionRealTimeLoadingActivity target,
      View source) {
    this.target = target;

    View view;
    // castView raises an exception naming leftBtn if the view with this id is not an ImageView, so
    // changing the widget type in the layout needs a matching field type.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound as fields only, with no listener; a missing id stops binding at the
    // first absent view.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.lvRealTimeLoading = Utils.findRequiredViewAsType(source, R.id.lv_real_time_loading, "field 'lvRealTimeLoading'", ListView.class);
    target.tvCageCount = Utils.findRequiredViewAsType(source, R.id.tv_cage_count, "field 'tvCageCount'", TextView.class);
    target.tvEwbCount = Utils.findRequiredViewAsType(source, R.id.tv_ewb_count, "field 'tvEwbCount'", TextView.class);
    // The send-car button is both stored on the activity and wired to onClick, so unbind must
    // clear it in both places.
    view = Utils.findRequiredView(source, R.id.btn_send_car, "field 'btnSendCar' and method 'onClick'");
    target.btnSendCar = Utils.castView(view, R.id.btn_send_car, "field 'btnSendCar'", Button.class);
    sendCarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRealityWv = Utils.findRequiredViewAsType(source, R.id.tv_reality_weight_vol, "field 'tvRealityWv'", TextView.class);
    target.tvOperationWv = Utils.findRequiredViewAsType(source, R.id.tv_operation_weight_vol, "field 'tvOperationWv'", TextView.class);
    // The field tvNextSiteName is bound to the id tv_load_site_name; renaming either one means
    // editing this line.
    target.tvNextSiteName = Utils.findRequiredViewAsType(source, R.id.tv_load_site_name, "field 'tvNextSiteName'", TextView.class);
    target.tvEwbRatedWeight = Utils.findRequiredViewAsType(source, R.id.tv_ewb_rated_weight, "field 'tvEwbRatedWeight'", TextView.class);
    target.tvEwbRatedVol = Utils.findRequiredViewAsType(source, R.id.tv_ewb_rated_vol, "field 'tvEwbRatedVol'", TextView.class);
    target.tvProvisionWeight = Utils.findRequiredViewAsType(source, R.id.tv_provision_weight, "field 'tvProvisionWeight'", TextView.class);
    target.tvProvisionVol = Utils.findRequiredViewAsType(source, R.id.tv_provision_vol, "field 'tvProvisionVol'", TextView.class);
    // The five views from here on are bound for clicks only and are reachable only through this
    // binding's own fields.
    view = Utils.findRequiredView(source, R.id.btn_inventory_check, "method 'onClick'");
    inventoryCheckView = view;
    // Debouncing ignores a second click that comes before the first is released, which keeps the
    // handler from firing twice on a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_miss_ewb_no, "method 'onClick'");
    queryMissEwbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_cage, "method 'onClick'");
    setCageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repeal_bill, "method 'onClick'");
    repealBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cargo_team, "method 'onClick'");
    cargoTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn_refresh, "method 'onClick'");
    backBtnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProvisionRealTimeLoadingActivity target = this.target;
    // Reading target into a local and then nulling the field makes a repeated unbind fail fast
    // instead of half-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are released first, so the activity holds no stale views after
    // the screen is torn down.
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.lvRealTimeLoading = null;
    target.tvCageCount = null;
    target.tvEwbCount = null;
    target.btnSendCar = null;
    target.tvRealityWv = null;
    target.tvOperationWv = null;
    target.tvNextSiteName = null;
    target.tvEwbRatedWeight = null;
    target.tvEwbRatedVol = null;
    target.tvProvisionWeight = null;
    target.tvProvisionVol = null;

    // Removing each listener drops the reference to the activity that the anonymous class
    // captured, and then the view reference itself is released.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    sendCarBtnView.setOnClickListener(null);
    sendCarBtnView = null;
    inventoryCheckView.setOnClickListener(null);
    inventoryCheckView = null;
    queryMissEwbNoView.setOnClickListener(null);
    queryMissEwbNoView = null;
    setCageView.setOnClickListener(null);
    setCageView = null;
    repealBillView.setOnClickListener(null);
    repealBillView = null;
    cargoTeamView.setOnClickListener(null);
    cargoTeamView = null;
    backBtnRefreshView.setOnClickListener(null);
    backBtnRefreshView = null;
  }
}
