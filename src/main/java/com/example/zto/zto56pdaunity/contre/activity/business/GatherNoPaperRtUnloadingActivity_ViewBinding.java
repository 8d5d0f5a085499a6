/*
 * Binds GatherNoPaperRtUnloadingActivity's title bar, its entry fields (waybill list number, trunk
 * number, car number, seal number, area name) and its info text views and layout sections to the
 * activity's fields. It attaches debounced click listeners to seven views, and each one calls the
 * activity's single onClick. Four of those views are also activity fields: the left button, the
 * task-download button, the scan-info row and the trunk-upload button. The other three are held
 * only by this binding. Each lookup fails at once if the id is missing under the root view or has
 * an unexpected type. unbind nulls all nineteen fields, then removes the seven listeners, and
 * works only once.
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

public class GatherNoPaperRtUnloadingActivity_ViewBinding implements Unbinder {
  private GatherNoPaperRtUnloadingActivity target;

  /**
   * Seven stored references, one per clickable view. The center unloading button, the car task
   * download button and the area-select row have no activity field, so these references are
   * unbind's only way to reach them.
   */
  private View leftTitleButtonView;
  private View btnTaskDownloadView;
  private View llScanInfoView;
  private View btnTrunkUploadView;
  private View btnCenterRtUnloadingView;
  private View btnCarTaskDownloadView;
  private View llAreaSelectView;

  public GatherNoPaperRtUnloadingActivity_ViewBinding(GatherNoPaperRtUnloadingActivity target) {
    // The search root is the window's decor view, so the layout must already be inflated into the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public GatherNoPaperRtUnloadingActivity_ViewBinding(final GatherNoPaperRtUnloadingActivity target,
      View source) {
    this.target = target;

    View view;
    // The left title button is both stored as an ImageView and bound to onClick. The description
    // string names both, so the error message shows which one failed.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lookups that follow store views without listeners. A missing id or a view of the wrong
    // type throws an exception naming the field given in the description string.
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the other LinearLayout sections here, this container is stored so the activity can
    // reach it; it gets no listener in this binding.
    target.llIsTrunkReceipt = Utils.findRequiredViewAsType(source, R.id.ll_is_trunk_receipt, "field 'llIsTrunkReceipt'", LinearLayout.class);
    // The scan-info row is a LinearLayout, yet it is made clickable, so a tap anywhere in it calls
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_scan_info, "field 'llScanInfo' and method 'onClick'");
    target.llScanInfo = Utils.castView(view, R.id.ll_scan_info, "field 'llScanInfo'", LinearLayout.class);
    llScanInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNoPaperInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_paper_info, "field 'llNoPaperInfo'", LinearLayout.class);
    target.llAreaInfo = Utils.findRequiredViewAsType(source, R.id.ll_area_info, "field 'llAreaInfo'", LinearLayout.class);
    target.etTrunkNum = Utils.findRequiredViewAsType(source, R.id.et_trunk_num, "field 'etTrunkNum'", EditText.class);
    // The trunk-upload button is stored in the capitalised field BtnTrunkUpload. That is the field
    // that unbind later nulls.
    view = Utils.findRequiredView(source, R.id.btn_trunk_upload, "field 'BtnTrunkUpload' and method 'onClick'");
    target.BtnTrunkUpload = Utils.castView(view, R.id.btn_trunk_upload, "field 'BtnTrunkUpload'", Button.class);
    btnTrunkUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
    target.etSealNo = Utils.findRequiredViewAsType(source, R.id.et_seal_no, "field 'etSealNo'", EditText.class);
    target.etAreaName = Utils.findRequiredViewAsType(source, R.id.et_area_name, "field 'etAreaName'", EditText.class);
    // This button and the two that follow are bound for clicks only; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_center_rt_unloading, "method 'onClick'");
    btnCenterRtUnloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car_task_download, "method 'onClick'");
    btnCarTaskDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The area-select row is clickable without a field, while its text is shown through
    // etAreaName, bound above.
    view = Utils.findRequiredView(source, R.id.ll_area_select, "method 'onClick'");
    llAreaSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GatherNoPaperRtUnloadingActivity target = this.target;
    // The target is cleared before anything else, so a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen fields so the activity holds no views after unbinding.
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
    target.llScanInfo = null;
    target.llNoPaperInfo = null;
    target.llAreaInfo = null;
    target.etTrunkNum = null;
    target.BtnTrunkUpload = null;
    target.etCarNo = null;
    target.etSealNo = null;
    target.etAreaName = null;

    // The listeners are removed through this binding's own references, so views that have no
    // activity field are covered too.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnTaskDownloadView.setOnClickListener(null);
    btnTaskDownloadView = null;
    llScanInfoView.setOnClickListener(null);
    llScanInfoView = null;
    btnTrunkUploadView.setOnClickListener(null);
    btnTrunkUploadView = null;
    btnCenterRtUnloadingView.setOnClickListener(null);
    btnCenterRtUnloadingView = null;
    btnCarTaskDownloadView.setOnClickListener(null);
    btnCarTaskDownloadView = null;
    llAreaSelectView.setOnClickListener(null);
    llAreaSelectView = null;
  }
}
