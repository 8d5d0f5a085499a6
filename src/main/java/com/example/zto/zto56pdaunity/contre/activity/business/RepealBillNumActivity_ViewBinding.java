/*
 * Wires the RepealBillNumActivity layout into the activity by filling its view fields. Clicks on
 * the query, left-title and confirm buttons all go to the activity's one onClick(View), which has
 * to tell them apart by view id. Every lookup runs once, up front, in the constructor. A missing
 * id or a wrong widget type therefore fails at bind time with an IllegalStateException that quotes
 * the description string. unbind() undoes all of this and may be called only once.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class RepealBillNumActivity_ViewBinding implements Unbinder {
  private RepealBillNumActivity target;

  /**
   * Kept so unbind() can detach the listener. leftTitleButtonView and btnConfirmView have no field
   * on the activity, so this class holds the only reference to them.
   */
  private View btnQueryMissEwbNoView;

  private View leftTitleButtonView;

  private View btnConfirmView;

  public RepealBillNumActivity_ViewBinding(RepealBillNumActivity target) {
    // The decor view contains the layout only after setContentView. Calling this before the layout
    // is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public RepealBillNumActivity_ViewBinding(final RepealBillNumActivity target, View source) {
    this.target = target;

    View view;
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.lvInfoList = Utils.findRequiredViewAsType(source, R.id.lv_info_list, "field 'lvInfoList'", ListView.class);
    target.tvRepealCount = Utils.findRequiredViewAsType(source, R.id.tv_repeal_count, "field 'tvRepealCount'", TextView.class);
    target.etBillNum = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_query_miss_ewb_no, "field 'btnQueryMissEwbNo' and method 'onClick'");
    target.btnQueryMissEwbNo = Utils.castView(view, R.id.btn_query_miss_ewb_no, "field 'btnQueryMissEwbNo'", Button.class);
    btnQueryMissEwbNoView = view;
    // The debouncing listener drops a click that arrives before its re-enable step runs on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RepealBillNumActivity target = this.target;
    // Clearing target first makes a second unbind() throw here instead of failing later on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleText = null;
    target.lvInfoList = null;
    target.tvRepealCount = null;
    target.etBillNum = null;
    target.btnQueryMissEwbNo = null;

    btnQueryMissEwbNoView.setOnClickListener(null);
    btnQueryMissEwbNoView = null;
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
