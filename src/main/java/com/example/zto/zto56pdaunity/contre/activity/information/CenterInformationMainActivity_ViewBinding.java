/*
 * Binds CenterInformationMainActivity's title bar, data counter and settings rows to the activity,
 * and sends every row click to the activity's single onClick. The constructor looks each view up
 * under a root view and does one of three things with it: stores it on the activity, attaches a
 * listener, or both. Every view that gets a listener is also kept in a private field so unbind can
 * detach it. unbind clears the activity's fields, then removes all eighteen listeners, and may run
 * only once.
 */
package com.example.zto.zto56pdaunity.contre.activity.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class CenterInformationMainActivity_ViewBinding implements Unbinder {
  private CenterInformationMainActivity target;

  /**
   * There are eighteen of these fields, one for each setOnClickListener call in the constructor
   * and one for each detach in unbind. Adding a clickable row means adding a field here, a lookup
   * and listener in the constructor, and a detach in unbind.
   */
  private View view2131230886;

  private View view2131231074;

  private View view2131231075;

  private View view2131231078;

  private View view2131231080;

  private View view2131231082;

  private View view2131231083;

  private View view2131231085;

  private View view2131231081;

  private View view2131231090;

  private View view2131231076;

  private View view2131231087;

  private View view2131231089;

  private View view2131231084;

  private View view2131231088;

  private View view2131231086;

  private View view2131231079;

  private View view2131231077;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public CenterInformationMainActivity_ViewBinding(CenterInformationMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Steps run in layout order and reuse the local view variable, so each view is saved to its
   * field before the next lookup replaces it. A missing id makes the lookup throw, and the quoted
   * text names the field or method that was being bound.
   */
  public CenterInformationMainActivity_ViewBinding(final CenterInformationMainActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131230886 = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding them to onClick,
    // which receives the tapped View and so can tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike leftBtn, the right title button is only typed and stored, with no listener, so no
    // private field holds it and unbind only nulls it.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The logout row is both stored on the activity as a LinearLayout and made clickable, so it
    // appears both in the target nulling and the listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_img_settings_item_logout, "field 'llImgSettingItemLogout' and method 'onClick'");
    target.llImgSettingItemLogout = Utils.castView(view, R.id.ll_img_settings_item_logout, "field 'llImgSettingItemLogout'", LinearLayout.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored only so the activity can update the counter text; it is not clickable.
    target.tvDataNum = Utils.findRequiredViewAsType(source, R.id.tv_data_num, "field 'tvDataNum'", TextView.class);
    // Rows bound with "method 'onClick'" have no activity field; the private field set next is the
    // only reference kept, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_settings_item_file_copy, "method 'onClick'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_bluetooth_settings, "method 'onClick'");
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_data_download, "method 'onClick'");
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_wifi_settings, "method 'onClick'");
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_version_monitor, "method 'onClick'");
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_time_synchronization, "method 'onClick'");
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_voice, "method 'onClick'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_address_item, "method 'onClick'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_file_upload, "method 'onClick'");
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_unload_app, "method 'onClick'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_scan_apk_download, "method 'onClick'");
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_net_work_upload, "method 'onClick'");
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_scan_data, "method 'onClick'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_data_clear, "method 'onClick'");
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both Bluetooth rows, the settings row and the W28 row, route to the same onClick as every
    // other row, so the handler must distinguish them by the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_settings_item_bluetooth_w28, "method 'onClick'");
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings_item_nfc_settings, "method 'onClick'");
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CenterInformationMainActivity target = this.target;
    // The first call clears target, so a second call throws here before touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five views stored on the activity are nulled here; rows with a listener and no
    // field are released in the detach steps below.
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.llImgSettingItemLogout = null;
    target.tvDataNum = null;

    // Each listener is removed before its field is cleared, so the view no longer holds a
    // reference to the anonymous listener, and through it to the activity.
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
  }
}
