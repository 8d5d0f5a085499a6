/*
 * Looks up the login screen's views under a root view and stores them into the fields of a
 * LoginActivity. It attaches click listeners to fourteen of these views, and all of them forward
 * to the activity's single onClick method, which must tell the sources apart by the clicked view.
 * Each clickable view is also kept in a private field so that unbind can detach its listener
 * later. Every lookup is required, so the constructor throws unless the layout already holds each
 * id; unbind is the one teardown step and may run only once.
 */
package com.example.zto.zto56pdaunity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;
import com.gongwen.marqueen.SimpleMarqueeView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, which makes a second
   * unbind throw.
   */
  private LoginActivity target;

  /**
   * Each of these fields keeps one view whose click listener was attached in the constructor, so
   * unbind can remove exactly those listeners; views bound only as fields without a listener are
   * not kept here.
   */
  private View view2131297119;

  private View view2131296406;

  private View view2131296864;

  private View view2131296417;

  private View view2131296420;

  private View view2131296516;

  private View view2131297626;

  private View view2131297227;

  private View view2131296989;

  private View view2131296991;

  private View view2131296990;

  private View view2131296458;

  private View view2131297185;

  private View view2131296407;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, otherwise the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root under which every id is searched, so the same bindings can be
   * applied to any hierarchy that holds these ids.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    // One local is reused for every view that also gets a listener: it is looked up once, cast for
    // the field, saved for unbind, then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.right_title_button, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    view2131297119 = view;
    // The debouncing listener ignores further clicks, on this or any other debouncing listener,
    // until a reset it posts to the main thread has run, so a rapid double tap on the button
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures target, which is why unbind must clear these listeners
        // to let go of the activity.
        target.onClick(clicked);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etUserid = Utils.findRequiredViewAsType(source, R.id.et_userid, "field 'etUserid'", EditText.class);
    target.etUserpwd = Utils.findRequiredViewAsType(source, R.id.et_userpwd, "field 'etUserpwd'", EditText.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    // tvEmployeeName is typed as SimpleMarqueeView from the marqueen library rather than TextView,
    // so the lookup throws if the element at tv_employee_name is of another class.
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", SimpleMarqueeView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSiteId = Utils.findRequiredViewAsType(source, R.id.tv_site_id, "field 'tvSiteId'", TextView.class);
    target.tvVersionsName = Utils.findRequiredViewAsType(source, R.id.tv_versions_name, "field 'tvVersionsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "field 'llContactUs' and method 'onClick'");
    target.llContactUs = Utils.castView(view, R.id.ll_contact_us, "field 'llContactUs'", LinearLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etUseridLayout = Utils.findRequiredViewAsType(source, R.id.et_userid_layout, "field 'etUseridLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_no_net_btn, "field 'btnNoNetBtn' and method 'onClick'");
    target.btnNoNetBtn = Utils.castView(view, R.id.btn_no_net_btn, "field 'btnNoNetBtn'", LinearLayout.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out_login, "field 'btnOutLogin' and method 'onClick'");
    target.btnOutLogin = Utils.castView(view, R.id.btn_out_login, "field 'btnOutLogin'", LinearLayout.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBasicInfo = Utils.findRequiredViewAsType(source, R.id.ll_basic_info, "field 'llBasicInfo'", LinearLayout.class);
    // cbRmPwd is bound as a field only, with no listener, while cbIsBasic below also reports its
    // clicks to onClick.
    target.cbRmPwd = Utils.findRequiredViewAsType(source, R.id.cb_rm_pwd, "field 'cbRmPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cb_is_basic, "field 'cbIsBasic' and method 'onClick'");
    target.cbIsBasic = Utils.castView(view, R.id.cb_is_basic, "field 'cbIsBasic'", CheckBox.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBasicSn = Utils.findRequiredViewAsType(source, R.id.tv_basic_sn, "field 'tvBasicSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_site_update, "field 'tvSiteUpdate' and method 'onClick'");
    target.tvSiteUpdate = Utils.castView(view, R.id.tv_site_update, "field 'tvSiteUpdate'", TextView.class);
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_basic_sn, "field 'spinnerBasicSn' and method 'onClick'");
    target.spinnerBasicSn = Utils.castView(view, R.id.spinner_basic_sn, "field 'spinnerBasicSn'", LinearLayout.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rgEmployeeType = Utils.findRequiredViewAsType(source, R.id.rg_employee_type, "field 'rgEmployeeType'", RadioGroup.class);
    target.llCatalogueInfo = Utils.findRequiredViewAsType(source, R.id.ll_catalogue_info, "field 'llCatalogueInfo'", LinearLayout.class);
    target.flPhotoScan = Utils.findRequiredViewAsType(source, R.id.fl_photo_scan, "field 'flPhotoScan'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_black, "field 'lvPhotoScanBlack' and method 'onClick'");
    target.lvPhotoScanBlack = Utils.castView(view, R.id.lv_photo_scan_black, "field 'lvPhotoScanBlack'", ImageView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_ok, "field 'lvPhotoScanOk' and method 'onClick'");
    target.lvPhotoScanOk = Utils.castView(view, R.id.lv_photo_scan_ok, "field 'lvPhotoScanOk'", ImageView.class);
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_photo_scan_flicker, "field 'lvPhotoScanFlicKer' and method 'onClick'");
    target.lvPhotoScanFlicKer = Utils.castView(view, R.id.lv_photo_scan_flicker, "field 'lvPhotoScanFlicKer'", ImageView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.surfaceLayout = Utils.findRequiredViewAsType(source, R.id.surface_layout, "field 'surfaceLayout'", LinearLayout.class);
    // These last three views are looked up only to receive a listener; the activity has no field
    // for them, so the saved view field is the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_qrcode_btn, "method 'onClick'");
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manual_input, "method 'onClick'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing anything, so a second call
    // sees null and throws instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view hierarchy; activity code
    // that touches these fields after unbind would hit a NullPointerException.
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.btnLogin = null;
    target.etUserid = null;
    target.etUserpwd = null;
    target.tvSn = null;
    target.tvMac = null;
    target.tvEmployeeName = null;
    target.tvSiteName = null;
    target.tvSiteId = null;
    target.tvVersionsName = null;
    target.llContactUs = null;
    target.etUseridLayout = null;
    target.btnNoNetBtn = null;
    target.btnOutLogin = null;
    target.llBasicInfo = null;
    target.cbRmPwd = null;
    target.cbIsBasic = null;
    target.tvBasicSn = null;
    target.tvSiteUpdate = null;
    target.spinnerBasicSn = null;
    target.rgEmployeeType = null;
    target.llCatalogueInfo = null;
    target.flPhotoScan = null;
    target.lvPhotoScanBlack = null;
    target.lvPhotoScanOk = null;
    target.lvPhotoScanFlicKer = null;
    target.surfaceLayout = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // listener, and nulling the saved field drops this binding's own reference to the view.
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
