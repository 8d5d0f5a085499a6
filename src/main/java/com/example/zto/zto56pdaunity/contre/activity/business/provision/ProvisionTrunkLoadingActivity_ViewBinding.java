/*
 * Connects the trunk loading screen's layout to its activity: required views found under a root
 * are assigned to nine activity fields, and three views get debouncing listeners. Each listener
 * calls the activity's single onClick, which decides by the clicked view what to do. unbind nulls
 * those fields and detaches the listeners, and it throws if called again.
 */
package com.example.zto.zto56pdaunity.contre.activity.business.provision;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class ProvisionTrunkLoadingActivity_ViewBinding implements Unbinder {
  private ProvisionTrunkLoadingActivity target;

  /**
   * These hold the three listened-to views so unbind can remove their listeners; the left title
   * button appears nowhere else.
   */
  private View queryByCarView;

  private View confirmView;

  private View leftTitleButtonView;

  public ProvisionTrunkLoadingActivity_ViewBinding(ProvisionTrunkLoadingActivity target) {
    // Binds against the window decor view, which holds the layout only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ProvisionTrunkLoadingActivity_ViewBinding(final ProvisionTrunkLoadingActivity target,
      View source) {
    this.target = target;

    View view;
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The description mentions both the field and the method so a missing-id error shows what
    // depended on the view.
    view = Utils.findRequiredView(source, R.id.btn_query_by_car, "field 'btnQueryByCar' and method 'onClick'");
    target.btnQueryByCar = Utils.castView(view, R.id.btn_query_by_car, "field 'btnQueryByCar'", Button.class);
    queryByCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The car-code input, progress bar and text views are bound as fields only and get no
    // listeners.
    target.etCarCode = Utils.findRequiredViewAsType(source, R.id.et_car_code, "field 'etCarCode'", EditText.class);
    target.pbDataDispose = Utils.findRequiredViewAsType(source, R.id.pb_data_dispose, "field 'pbDataDispose'", ProgressBar.class);
    target.tvNextSiteName = Utils.findRequiredViewAsType(source, R.id.tv_next_site_name, "field 'tvNextSiteName'", TextView.class);
    target.tvWeightVol = Utils.findRequiredViewAsType(source, R.id.tv_weight_vol, "field 'tvWeightVol'", TextView.class);
    target.tvEwbsList = Utils.findRequiredViewAsType(source, R.id.tv_ewbslist_number, "field 'tvEwbsList'", TextView.class);
    // The confirm button is both an activity field and a click source, so it is cleared on the
    // activity and in confirmView.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click, so the activity never holds it directly.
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
    ProvisionTrunkLoadingActivity target = this.target;
    // Nulling target before anything else means a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleText = null;
    target.btnQueryByCar = null;
    target.etCarCode = null;
    target.pbDataDispose = null;
    target.tvNextSiteName = null;
    target.tvWeightVol = null;
    target.tvEwbsList = null;
    target.btnConfirm = null;

    // The listeners capture the activity, so clearing them before dropping the views lets the
    // activity be released.
    queryByCarView.setOnClickListener(null);
    queryByCarView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
  }
}
