/*
 * Binds ScanRecordScanActivity to its window. Ten views are assigned to the activity's fields by
 * resource id, among them a ViewPager and the TabLayout tlScanSelectType. Only the title back
 * button gets a debounced click listener, and it calls target.onClick(View). unbind() reverses
 * this once, nulling the fields and removing that listener, and it throws if called again.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.tool.diyview.MarqueeText;

public class ScanRecordScanActivity_ViewBinding implements Unbinder {
  private ScanRecordScanActivity target;

  /**
   * This is the only clickable view. It is kept so unbind() can detach its listener, since the
   * activity has no field for it.
   */
  private View leftTitleButtonView;

  public ScanRecordScanActivity_ViewBinding(ScanRecordScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException on a missing id or a wrong widget type. The first
   * failure stops binding, leaving the earlier fields assigned and the later ones unset.
   */
  public ScanRecordScanActivity_ViewBinding(final ScanRecordScanActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.tvCarNun = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNun'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPhone = Utils.findRequiredViewAsType(source, R.id.tv_car_phone, "field 'tvCarPhone'", TextView.class);
    // tvEwbsListNo must be the MarqueeText widget in the layout, otherwise the cast throws during
    // binding.
    target.tvEwbsListNo = Utils.findRequiredViewAsType(source, R.id.tv_ewbs_list_no, "field 'tvEwbsListNo'", MarqueeText.class);
    target.tvNextSiteName = Utils.findRequiredViewAsType(source, R.id.tv_next_site_name, "field 'tvNextSiteName'", TextView.class);
    target.tvScanNum = Utils.findRequiredViewAsType(source, R.id.tv_scan_num, "field 'tvScanNum'", TextView.class);
    // The ViewPager and TabLayout are only stored. Nothing in this binder connects them to each
    // other or to an adapter.
    target.recordScanViewPager = Utils.findRequiredViewAsType(source, R.id.record_scan_viewpager, "field 'recordScanViewPager'", ViewPager.class);
    target.tlScanSelectType = Utils.findRequiredViewAsType(source, R.id.tl_scan_select_type, "field 'tlScanSelectType'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // After the first call target is null, so any later call throws instead of clearing again.
    ScanRecordScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightBtn = null;
    target.tvCarNun = null;
    target.tvCarName = null;
    target.tvCarPhone = null;
    target.tvEwbsListNo = null;
    target.tvNextSiteName = null;
    target.tvScanNum = null;
    // The pager and tab layout fields are nulled like the text views, and reading them after
    // unbinding yields null.
    target.recordScanViewPager = null;
    target.tlScanSelectType = null;

    // The listener captures target, so removing it keeps the back button from holding the
    // activity.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
  }
}
