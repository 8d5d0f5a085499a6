/*
 * Connects KeepScanActivity's layout views to its fields and sends clicks on four views to its
 * single onClick method. The constructor looks up each view under a root view and stores it in the
 * activity. Each clickable view is also kept in a private field, so that unbind can later remove
 * its listener. unbind may run only once after binding: it nulls the activity's view fields and
 * detaches the listeners, and a second call throws.
 */
package com.example.zto.zto56pdaunity.station.activity.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class KeepScanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private KeepScanActivity target;

  private View view2131296800;

  private View view2131297119;

  private View view2131296404;

  private View view2131297221;

  public KeepScanActivity_ViewBinding(KeepScanActivity target) {
    // Searches the activity window's decor view, so the activity's content view must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public KeepScanActivity_ViewBinding(final KeepScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted description if the id is
    // absent, so a layout missing any of these views fails here at bind time rather than later
    // through a null field.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131296800 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. All four clickable views call the same onClick, which receives the clicked view and
    // so can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title_button, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvScanSum = Utils.findRequiredViewAsType(source, R.id.tv_scan_sum, "field 'tvScanSum'", TextView.class);
    target.tvNotPass = Utils.findRequiredViewAsType(source, R.id.tv_not_pass, "field 'tvNotPass'", TextView.class);
    target.tvKeepInfo = Utils.findRequiredViewAsType(source, R.id.tv_keep_info, "field 'tvKeepInfo'", TextView.class);
    target.rvKeepScanItem = Utils.findRequiredViewAsType(source, R.id.rv_keep_scan_item, "field 'rvKeepScanItem'", RecyclerView.class);
    target.etKeepScanBillNum = Utils.findRequiredViewAsType(source, R.id.et_kepp_scan_billnum, "field 'etKeepScanBillNum'", EditText.class);
    // This view is wired to onClick but not stored on the activity, so the private field is the
    // only reference kept to it here.
    view = Utils.findRequiredView(source, R.id.btn_keep_scan_upload, "method 'onClick'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_keep_info, "method 'onClick'");
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeepScanActivity target = this.target;
    // Clearing target before anything else makes any later unbind throw here instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.tvScanSum = null;
    target.tvNotPass = null;
    target.tvKeepInfo = null;
    target.rvKeepScanItem = null;
    target.etKeepScanBillNum = null;

    // Removing each listener drops the view's reference to an anonymous listener that captured the
    // activity.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
  }
}
