/*
 * Binds views from the activity's layout to fields of RealtimeUnloadingActivity and sends clicks
 * on five views to its single onClick method. The constructor looks up each view by resource id,
 * casts it to its widget type and stores it on the target. Views that get a click listener are
 * also kept in private fields, so that unbind can detach the listeners later. unbind may run only
 * once; it clears every bound field and listener, and a second call throws.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class RealtimeUnloadingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeat unbind is detected.
   */
  private RealtimeUnloadingActivity target;

  /**
   * The five view fields are held only so unbind can remove their listeners; the activity keeps
   * its own cast references to three of them.
   */
  private View leftTitleButtonView;

  private View btnTaskDownloadView;

  private View btnTrunkUploadView;

  private View btnCenterRtUnloadingView;

  private View ivAreaSelectView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public RealtimeUnloadingActivity_ViewBinding(RealtimeUnloadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealtimeUnloadingActivity_ViewBinding(final RealtimeUnloadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description text only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    leftTitleButtonView = view;
    // The debouncing listener drops a click that arrives right after another one before calling
    // doClick, so rapid taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which has to tell the buttons apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; a view of the wrong widget
    // type makes it throw.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etEwbsListNo = Utils.findRequiredViewAsType(source, R.id.et_ewbs_list_no, "field 'etEwbsListNo'", EditText.class);
    target.tvRtUnloadCarNo = Utils.findRequiredViewAsType(source, R.id.tv_rt_unload_car_no, "field 'tvRtUnloadCarNo'", TextView.class);
    target.tvRtUnloadStandSiteName = Utils.findRequiredViewAsType(source, R.id.tv_rt_unload_stand_site_name, "field 'tvRtUnloadStandSiteName'", TextView.class);
    target.tvRtUnloadWeightAndVol = Utils.findRequiredViewAsType(source, R.id.tv_rt_unload_weight_and_vol, "field 'tvRtUnloadWeightAndVol'", TextView.class);
    target.tvEwbListNoCount = Utils.findRequiredViewAsType(source, R.id.tv_ewb_list_no_count, "field 'tvEwbListNoCount'", TextView.class);
    target.tvListNumber = Utils.findRequiredViewAsType(source, R.id.tv_list_number, "field 'tvListNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_task_download, "field 'btnTaskDownload' and method 'onClick'");
    target.btnTaskDownload = Utils.castView(view, R.id.btn_task_download, "field 'btnTaskDownload'", Button.class);
    btnTaskDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIsTrunkReceipt = Utils.findRequiredViewAsType(source, R.id.ll_is_trunk_receipt, "field 'llIsTrunkReceipt'", LinearLayout.class);
    target.etTrunkNum = Utils.findRequiredViewAsType(source, R.id.et_trunk_num, "field 'etTrunkNum'", EditText.class);
    target.etAreaName = Utils.findRequiredViewAsType(source, R.id.et_area_name, "field 'etAreaName'", EditText.class);
    target.llAreaInfo = Utils.findRequiredViewAsType(source, R.id.ll_area_info, "field 'llAreaInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_trunk_upload, "field 'BtnTrunkUpload' and method 'onClick'");
    target.BtnTrunkUpload = Utils.castView(view, R.id.btn_trunk_upload, "field 'BtnTrunkUpload'", Button.class);
    btnTrunkUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, with no activity field, so this private field is the only
    // reference unbind can use.
    view = Utils.findRequiredView(source, R.id.btn_center_rt_unloading, "method 'onClick'");
    btnCenterRtUnloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_area_select, "method 'onClick'");
    ivAreaSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealtimeUnloadingActivity target = this.target;
    // Calling unbind again after a successful unbind lands here, because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a call that fails partway still counts as
    // unbound.
    this.target = null;

    // Nulling the target's view fields stops the activity from holding views after their layout is
    // gone.
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.etEwbsListNo = null;
    target.tvRtUnloadCarNo = null;
    target.tvRtUnloadStandSiteName = null;
    target.tvRtUnloadWeightAndVol = null;
    target.tvEwbListNoCount = null;
    target.tvListNumber = null;
    target.btnTaskDownload = null;
    target.llIsTrunkReceipt = null;
    target.etTrunkNum = null;
    target.etAreaName = null;
    target.llAreaInfo = null;
    target.BtnTrunkUpload = null;

    // Each listener captured the target, so setting the listeners to null drops those references
    // too.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnTaskDownloadView.setOnClickListener(null);
    btnTaskDownloadView = null;
    btnTrunkUploadView.setOnClickListener(null);
    btnTrunkUploadView = null;
    btnCenterRtUnloadingView.setOnClickListener(null);
    btnCenterRtUnloadingView = null;
    ivAreaSelectView.setOnClickListener(null);
    ivAreaSelectView = null;
  }
}
