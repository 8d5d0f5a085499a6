/*
 * Connects the StartSignActivity layout to the activity. It fills eleven view fields and sends
 * clicks from eight views to the activity's single onClick(View). Six of those views are both a
 * field and a click source. Each is looked up once with findRequiredView, then cast to its field
 * type with castView. Left-title and user-is-set are click-only, so their views live only in this
 * binding. unbind() clears the fields, then detaches and forgets all eight listener views, and it
 * throws if called twice.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class StartSignActivity_ViewBinding implements Unbinder {
  private StartSignActivity target;

  /**
   * Each stored view here exists only so unbind() can remove its listener without another lookup.
   */
  private View rightTitleButtonView;

  private View btnCompanyNameView;

  private View lvPhotoScanBlackView;

  private View lvPhotoScanOkView;

  private View lvPhotoScanFlickerView;

  private View btnUserIsOkView;

  private View leftTitleButtonView;

  private View btnUserIsSetView;

  public StartSignActivity_ViewBinding(StartSignActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public StartSignActivity_ViewBinding(final StartSignActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The description names both uses, so a missing right_title_button reports the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.right_title_button, "field 'rightBtn' and method 'onClick'");
    // The title's right button is an ImageView in this layout. castView throws if the view under
    // that id is another type.
    target.rightBtn = Utils.castView(view, R.id.right_title_button, "field 'rightBtn'", ImageView.class);
    rightTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_company_name, "field 'btnCompanyName' and method 'onClick'");
    target.btnCompanyName = Utils.castView(view, R.id.btn_company_name, "field 'btnCompanyName'", Button.class);
    btnCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These containers are fields only, with no click handling, so unbind() clears them but has
    // nothing to detach.
    target.llCatalogueInfo = Utils.findRequiredViewAsType(source, R.id.ll_catalogue_info, "field 'llCatalogueInfo'", LinearLayout.class);
    target.flPhotoScan = Utils.findRequiredViewAsType(source, R.id.fl_photo_scan, "field 'flPhotoScan'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_black, "field 'lvPhotoScanBlack' and method 'onClick'");
    target.lvPhotoScanBlack = Utils.castView(view, R.id.lv_photo_scan_black, "field 'lvPhotoScanBlack'", ImageView.class);
    lvPhotoScanBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_ok, "field 'lvPhotoScanOk' and method 'onClick'");
    target.lvPhotoScanOk = Utils.castView(view, R.id.lv_photo_scan_ok, "field 'lvPhotoScanOk'", ImageView.class);
    lvPhotoScanOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The description quotes the activity's field name lvPhotoScanFlicKer exactly as declared,
    // which differs from this class's lvPhotoScanFlickerView.
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_flicker, "field 'lvPhotoScanFlicKer' and method 'onClick'");
    target.lvPhotoScanFlicKer = Utils.castView(view, R.id.lv_photo_scan_flicker, "field 'lvPhotoScanFlicKer'", ImageView.class);
    lvPhotoScanFlickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.surfaceLayout = Utils.findRequiredViewAsType(source, R.id.surface_layout, "field 'surfaceLayout'", LinearLayout.class);
    target.rvUserItem = Utils.findRequiredViewAsType(source, R.id.rv_user_item, "field 'rvUserItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_user_is_ok, "field 'btnUserIsOk' and method 'onClick'");
    target.btnUserIsOk = Utils.castView(view, R.id.btn_user_is_ok, "field 'btnUserIsOk'", Button.class);
    btnUserIsOkView = view;
    // Like every listener here, this one goes through the debouncing wrapper, which ignores a
    // click that comes before its re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Click-only binding: the activity keeps no field for left_title_button, and
    // leftTitleButtonView is its only handle.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_is_set, "method 'onClick'");
    btnUserIsSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StartSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so any later unbind() fails at the check above.
    this.target = null;

    target.titleText = null;
    target.rightBtn = null;
    target.btnCompanyName = null;
    target.llCatalogueInfo = null;
    target.flPhotoScan = null;
    target.lvPhotoScanBlack = null;
    target.lvPhotoScanOk = null;
    target.lvPhotoScanFlicKer = null;
    target.surfaceLayout = null;
    target.rvUserItem = null;
    target.btnUserIsOk = null;

    // Each listener holds the final target. Setting it to null keeps a lingering view from
    // retaining the activity.
    rightTitleButtonView.setOnClickListener(null);
    rightTitleButtonView = null;
    btnCompanyNameView.setOnClickListener(null);
    btnCompanyNameView = null;
    lvPhotoScanBlackView.setOnClickListener(null);
    lvPhotoScanBlackView = null;
    lvPhotoScanOkView.setOnClickListener(null);
    lvPhotoScanOkView = null;
    lvPhotoScanFlickerView.setOnClickListener(null);
    lvPhotoScanFlickerView = null;
    btnUserIsOkView.setOnClickListener(null);
    btnUserIsOkView = null;
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnUserIsSetView.setOnClickListener(null);
    btnUserIsSetView = null;
  }
}
