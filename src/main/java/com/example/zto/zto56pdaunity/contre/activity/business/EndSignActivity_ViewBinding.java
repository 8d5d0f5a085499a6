/*
 * Looks up EndSignActivity's title, catalogue-info and photo-scan containers, three photo-scan
 * image buttons, a surface layout and a user RecyclerView, and stores them in the activity. The
 * right title button, the three photo-scan images and the left title button are also made
 * clickable. All five listeners call the same onClick method, which gets the clicked view and has
 * to tell the five apart. unbind reverses this: it clears the target, nulls the nine activity
 * fields, then removes the five listeners. A second unbind call throws.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class EndSignActivity_ViewBinding implements Unbinder {
  private EndSignActivity target;

  /**
   * One reference is kept for each of the five views that get a listener, so unbind can detach
   * them after the activity's fields are nulled.
   */
  private View rightTitleButtonView;
  private View lvPhotoScanBlackView;
  private View lvPhotoScanOkView;
  private View lvPhotoScanFlickerView;
  private View leftTitleButtonView;

  public EndSignActivity_ViewBinding(EndSignActivity target) {
    // Searches the window's decor view, so this constructor must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public EndSignActivity_ViewBinding(final EndSignActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The description string names both the field and the click method. It is what appears in the
    // exception if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.right_title_button, "field 'rightBtn' and method 'onClick'");
    // In this layout the right title button is typed as ImageView, so the view with that id must
    // be an ImageView or a subclass, or castView throws.
    target.rightBtn = Utils.castView(view, R.id.right_title_button, "field 'rightBtn'", ImageView.class);
    rightTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCatalogueInfo = Utils.findRequiredViewAsType(source, R.id.ll_catalogue_info, "field 'llCatalogueInfo'", LinearLayout.class);
    target.flPhotoScan = Utils.findRequiredViewAsType(source, R.id.fl_photo_scan, "field 'flPhotoScan'", FrameLayout.class);
    // Each of the three photo-scan images is both stored in a field and made clickable. Clicks on
    // any of them reach the same onClick as the title buttons.
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_black, "field 'lvPhotoScanBlack' and method 'onClick'");
    target.lvPhotoScanBlack = Utils.castView(view, R.id.lv_photo_scan_black, "field 'lvPhotoScanBlack'", ImageView.class);
    lvPhotoScanBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_ok, "field 'lvPhotoScanOk' and method 'onClick'");
    target.lvPhotoScanOk = Utils.castView(view, R.id.lv_photo_scan_ok, "field 'lvPhotoScanOk'", ImageView.class);
    lvPhotoScanOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_flicker, "field 'lvPhotoScanFlicKer' and method 'onClick'");
    target.lvPhotoScanFlicKer = Utils.castView(view, R.id.lv_photo_scan_flicker, "field 'lvPhotoScanFlicKer'", ImageView.class);
    lvPhotoScanFlickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The surface layout and the user list are only stored; neither gets a listener.
    target.surfaceLayout = Utils.findRequiredViewAsType(source, R.id.surface_layout, "field 'surfaceLayout'", LinearLayout.class);
    target.rvUserItem = Utils.findRequiredViewAsType(source, R.id.rv_user_item, "field 'rvUserItem'", RecyclerView.class);
    // The left title button is bound for clicks only and gets no activity field.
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
    EndSignActivity target = this.target;
    // Guards against a repeated unbind; the target is cleared first, so only the first call gets
    // past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightBtn = null;
    target.llCatalogueInfo = null;
    target.flPhotoScan = null;
    target.lvPhotoScanBlack = null;
    target.lvPhotoScanOk = null;
    target.lvPhotoScanFlicKer = null;
    target.surfaceLayout = null;
    target.rvUserItem = null;

    // Removing each listener drops the view's reference to the activity. The view fields are then
    // nulled so the binding itself holds no views.
    rightTitleButtonView.setOnClickListener(null);
    rightTitleButtonView = null;
    lvPhotoScanBlackView.setOnClickListener(null);
    lvPhotoScanBlackView = null;
    lvPhotoScanOkView.setOnClickListener(null);
    lvPhotoScanOkView = null;
    lvPhotoScanFlickerView.setOnClickListener(null);
    lvPhotoScanFlickerView = null;
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
  }
}
