/*
 * Connects RtUnloadActivity to the views in its window. The constructor looks up nine views by
 * resource id and stores them in the activity's fields. It also attaches debounced click listeners
 * to four views, and every one of them forwards to the single target.onClick(View). The binder
 * keeps its own references to those four clickable views so that unbind() can detach their
 * listeners later. unbind() may run only once, and after it the activity's view fields are null.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class RtUnloadActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and a null here is what makes a second unbind() throw.
   */
  private RtUnloadActivity target;

  private View leftTitleButtonView;

  /**
   * The task-download, temporary-storage and unloading buttons have no activity field, so these
   * references are the only way unbind() can reach them again.
   */
  private View btnTaskDownloadView;

  private View btnTemporaryStorageView;

  private View btnStationRtUnloadingView;

  /**
   * The window's decor view is the search root, so every lookup covers the whole window hierarchy.
   * If this runs before the activity's layout is set, the required ids are not found and the
   * constructor throws.
   */
  public RtUnloadActivity_ViewBinding(RtUnloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RtUnloadActivity_ViewBinding(final RtUnloadActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the leftBtn field and its click listener. findRequiredView throws
    // IllegalStateException, naming this description, when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    // castView throws IllegalStateException unless the view is an ImageView. A changed widget type
    // in the layout therefore fails here, at bind time.
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    leftTitleButtonView = view;
    // ButterKnife's DebouncingOnClickListener shares one static enabled flag across all its
    // instances and re-enables it through a post to the view. A second tap on any bound view
    // before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etEwbsListNo = Utils.findRequiredViewAsType(source, R.id.et_ewbs_list_no, "field 'etEwbsListNo'", EditText.class);
    target.tvRtUnloadCarNo = Utils.findRequiredViewAsType(source, R.id.tv_rt_unload_car_no, "field 'tvRtUnloadCarNo'", TextView.class);
    target.tvRtUnloadStandSiteName = Utils.findRequiredViewAsType(source, R.id.tv_rt_unload_stand_site_name, "field 'tvRtUnloadStandSiteName'", TextView.class);
    target.tvRtUnloadWeightAndVol = Utils.findRequiredViewAsType(source, R.id.tv_rt_unload_weight_and_vol, "field 'tvRtUnloadWeightAndVol'", TextView.class);
    target.tvEwbListNoCount = Utils.findRequiredViewAsType(source, R.id.tv_ewb_list_no_count, "field 'tvEwbListNoCount'", TextView.class);
    target.tvListNumber = Utils.findRequiredViewAsType(source, R.id.tv_list_number, "field 'tvListNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_task_download, "method 'onClick'");
    btnTaskDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_temporary_storage, "method 'onClick'");
    btnTemporaryStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_station_rt_unloading, "method 'onClick'");
    btnStationRtUnloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so a repeated call hits the exception
    // instead of clearing again.
    RtUnloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.etEwbsListNo = null;
    target.tvRtUnloadCarNo = null;
    target.tvRtUnloadStandSiteName = null;
    target.tvRtUnloadWeightAndVol = null;
    target.tvEwbListNoCount = null;
    target.tvListNumber = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // keeping the activity reachable.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnTaskDownloadView.setOnClickListener(null);
    btnTaskDownloadView = null;
    btnTemporaryStorageView.setOnClickListener(null);
    btnTemporaryStorageView = null;
    btnStationRtUnloadingView.setOnClickListener(null);
    btnStationRtUnloadingView = null;
  }
}
