/*
 * Binds the data download settings screen by finding twelve views into the activity's fields and
 * wiring seventeen clickable views to the activity's single onClick through debounced listeners.
 * The clickable set pairs seven checkboxes with seven ll_cb_ views of matching suffix, plus
 * cbIsAll, the download button and the left title button. The constructor performs every lookup in
 * order and stops at the first missing or mistyped view. unbind must come afterward, exactly once,
 * and undoes both the fields and the listeners.
 */
package com.example.zto.zto56pdaunity.station.activity.settings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

/**
 * 数据下载界面的视图绑定
 */

public class DataDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is cleared on unbind so the state check can detect a repeated call.
   */
  private DataDownloadActivity target;

  /**
   * Each clickable view is held here so unbind can detach its listener even after the activity's
   * fields are cleared.
   */
  private View viewLeftTitleButton;

  private View viewCbSite;

  private View viewCbEmployee;

  private View viewCbProblem;

  private View viewCbStayType;

  private View viewCbTransport;

  private View viewCbSlipType;

  private View viewCbBasic;

  private View viewCbIsAll;

  private View viewDataDownload;

  /**
   * The ll_cb_ views exist only as click sources. They have no activity field and are reachable
   * only from here.
   */
  private View viewLlCbSite;

  private View viewLlCbEmployee;

  private View viewLlCbProblem;

  private View viewLlCbStayType;

  private View viewLlCbTransport;

  private View viewLlCbSlipType;

  private View viewLlCbBasic;

  public DataDownloadActivity_ViewBinding(DataDownloadActivity target) {
    // With the decor view as root, the content layout must already be set, or the first required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DataDownloadActivity_ViewBinding(final DataDownloadActivity target, View source) {
    this.target = target;

    View view;
    // If left_title_button is missing, findRequiredView throws an IllegalStateException quoting
    // this description. If it is not an ImageView, castView throws naming leftBtn.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    viewLeftTitleButton = view;
    // The listener captures target, so the view keeps the activity referenced until unbind clears
    // it. Debouncing drops a second click on any debounced view until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // A CheckBox toggles its checked state before its click listener runs, so onClick already sees
    // the new state of cbSite.
    view = Utils.findRequiredView(source, R.id.cb_site, "field 'cbSite' and method 'onClick'");
    target.cbSite = Utils.castView(view, R.id.cb_site, "field 'cbSite'", CheckBox.class);
    viewCbSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_employee, "field 'cbEmployee' and method 'onClick'");
    target.cbEmployee = Utils.castView(view, R.id.cb_employee, "field 'cbEmployee'", CheckBox.class);
    viewCbEmployee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_problem, "field 'cbProblem' and method 'onClick'");
    target.cbProblem = Utils.castView(view, R.id.cb_problem, "field 'cbProblem'", CheckBox.class);
    viewCbProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_staytype, "field 'cbStayType' and method 'onClick'");
    target.cbStayType = Utils.castView(view, R.id.cb_staytype, "field 'cbStayType'", CheckBox.class);
    viewCbStayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_transport, "field 'cbTransport' and method 'onClick'");
    target.cbTransport = Utils.castView(view, R.id.cb_transport, "field 'cbTransport'", CheckBox.class);
    viewCbTransport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sliptype, "field 'cbSlipType' and method 'onClick'");
    target.cbSlipType = Utils.castView(view, R.id.cb_sliptype, "field 'cbSlipType'", CheckBox.class);
    viewCbSlipType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_basic, "field 'cbBasic' and method 'onClick'");
    target.cbBasic = Utils.castView(view, R.id.cb_basic, "field 'cbBasic'", CheckBox.class);
    viewCbBasic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Nothing in this binding links cbIsAll to the other checkboxes. Any relation between them
    // lives in the activity's onClick.
    view = Utils.findRequiredView(source, R.id.cb_is_all, "field 'cbIsAll' and method 'onClick'");
    target.cbIsAll = Utils.castView(view, R.id.cb_is_all, "field 'cbIsAll'", CheckBox.class);
    viewCbIsAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data_download, "field 'btnDataDownload' and method 'onClick'");
    target.btnDataDownload = Utils.castView(view, R.id.btn_data_download, "field 'btnDataDownload'", Button.class);
    viewDataDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A tap on this row and a tap on cbSite both call the same onClick. Its only argument is the
    // tapped view, so that view's id, R.id.ll_cb_site or R.id.cb_site, is what separates the two.
    view = Utils.findRequiredView(source, R.id.ll_cb_site, "method 'onClick'");
    viewLlCbSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb_employee, "method 'onClick'");
    viewLlCbEmployee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb_problem, "method 'onClick'");
    viewLlCbProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb_staytype, "method 'onClick'");
    viewLlCbStayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb_transport, "method 'onClick'");
    viewLlCbTransport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb_sliptype, "method 'onClick'");
    viewLlCbSlipType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb_basic, "method 'onClick'");
    viewLlCbBasic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DataDownloadActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here, before it reaches the already
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twelve activity fields set in the constructor are cleared. The binding touches
    // nothing else in the activity.
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.cbSite = null;
    target.cbEmployee = null;
    target.cbProblem = null;
    target.cbStayType = null;
    target.cbTransport = null;
    target.cbSlipType = null;
    target.cbBasic = null;
    target.cbIsAll = null;
    target.btnDataDownload = null;

    // All seventeen listeners are removed, each before its reference is dropped, because once the
    // field is nulled this class has no path left to that view.
    viewLeftTitleButton.setOnClickListener(null);
    viewLeftTitleButton = null;
    viewCbSite.setOnClickListener(null);
    viewCbSite = null;
    viewCbEmployee.setOnClickListener(null);
    viewCbEmployee = null;
    viewCbProblem.setOnClickListener(null);
    viewCbProblem = null;
    viewCbStayType.setOnClickListener(null);
    viewCbStayType = null;
    viewCbTransport.setOnClickListener(null);
    viewCbTransport = null;
    viewCbSlipType.setOnClickListener(null);
    viewCbSlipType = null;
    viewCbBasic.setOnClickListener(null);
    viewCbBasic = null;
    viewCbIsAll.setOnClickListener(null);
    viewCbIsAll = null;
    viewDataDownload.setOnClickListener(null);
    viewDataDownload = null;
    // The row containers need the same cleanup as the checkboxes, because their listeners also
    // capture the activity.
    viewLlCbSite.setOnClickListener(null);
    viewLlCbSite = null;
    viewLlCbEmployee.setOnClickListener(null);
    viewLlCbEmployee = null;
    viewLlCbProblem.setOnClickListener(null);
    viewLlCbProblem = null;
    viewLlCbStayType.setOnClickListener(null);
    viewLlCbStayType = null;
    viewLlCbTransport.setOnClickListener(null);
    viewLlCbTransport = null;
    viewLlCbSlipType.setOnClickListener(null);
    viewLlCbSlipType = null;
    viewLlCbBasic.setOnClickListener(null);
    viewLlCbBasic = null;
  }
}
