/*
 * Binds a BasicRtUnloadActivity's layout views to thirteen activity fields and routes clicks on
 * four views to the activity's single onClick, in the pattern Butter Knife generates. Three
 * clickable views are also fields; the fourth is kept only privately. Every bound view is kept so
 * that unbind can null the activity's fields and detach each listener. Construction must happen
 * after the layout exists, and unbind may run once.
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

public class BasicRtUnloadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A second unbind call sees null here and throws.
   */
  private BasicRtUnloadActivity target;

  private View view2131296800;

  private View view2131296468;

  private View view2131296484;

  private View view2131296368;

  /**
   * Uses the decor view as the lookup root, so call this only after the content view is set;
   * otherwise the required lookups throw.
   */
  public BasicRtUnloadActivity_ViewBinding(BasicRtUnloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BasicRtUnloadActivity_ViewBinding(final BasicRtUnloadActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once as a plain View and then
    // cast. The field, the listener and the private reference therefore share one instance, and
    // castView throws if that view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131296800 = view;
    // Each listener forwards to target.onClick, which must branch on the clicked view. The
    // debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    view = Utils.findRequiredView(source, R.id.btn_task_download, "field 'btnTaskDownload' and method 'onClick'");
    target.btnTaskDownload = Utils.castView(view, R.id.btn_task_download, "field 'btnTaskDownload'", Button.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain field lookups throw when the id is missing or the type differs, with the quoted text
    // naming the field.
    target.llIsTrunkReceipt = Utils.findRequiredViewAsType(source, R.id.ll_is_trunk_receipt, "field 'llIsTrunkReceipt'", LinearLayout.class);
    target.etTrunkNum = Utils.findRequiredViewAsType(source, R.id.et_trunk_num, "field 'etTrunkNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_trunk_upload, "field 'BtnTrunkUpload' and method 'onClick'");
    target.BtnTrunkUpload = Utils.castView(view, R.id.btn_trunk_upload, "field 'BtnTrunkUpload'", Button.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This button gets a listener but no activity field, so unbind only detaches it and drops the
    // private reference.
    view = Utils.findRequiredView(source, R.id.btn_center_rt_unloading, "method 'onClick'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BasicRtUnloadActivity target = this.target;
    // Nulling this.target right after the copy is what makes any later unbind fail instead of
    // clearing fields twice.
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
    target.btnTaskDownload = null;
    target.llIsTrunkReceipt = null;
    target.etTrunkNum = null;
    target.BtnTrunkUpload = null;

    // Each anonymous listener captures target, so detaching them releases the activity from these
    // views.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
