/*
 * Connects CenterTemporaryLoadingRepealActivity to its layout. The constructor fills six fields:
 * title texts, the bill input, the bill-info list and the two count labels. It then routes taps on
 * three controls (left title, bill OK, accomplish) to the activity's one onClick. Unlike the other
 * screens, the left title button here is wired for clicks but not stored in the activity. unbind,
 * called once, clears the six fields and removes the three listeners.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class CenterTemporaryLoadingRepealActivity_ViewBinding implements Unbinder {
  private CenterTemporaryLoadingRepealActivity target;

  private View view2131296800;

  private View view2131296353;

  private View view2131296342;

  /**
   * Looks up views under the window's decor view, so the content view must be set before this
   * runs.
   */
  public CenterTemporaryLoadingRepealActivity_ViewBinding(
      CenterTemporaryLoadingRepealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterTemporaryLoadingRepealActivity_ViewBinding(
      final CenterTemporaryLoadingRepealActivity target, View source) {
    this.target = target;

    View view;
    // Field lookups come before listener setup here. A missing or mistyped field view therefore
    // throws before any listener is attached.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etBill = Utils.findRequiredViewAsType(source, R.id.et_bill, "field 'etBill'", EditText.class);
    // Checked against the support-library RecyclerView, so the layout must use that class for this
    // id.
    target.rvBillInfo = Utils.findRequiredViewAsType(source, R.id.rv_bill_info, "field 'rvBillInfo'", RecyclerView.class);
    target.tvBillNumCount = Utils.findRequiredViewAsType(source, R.id.tv_bill_num_count, "field 'tvBillNumCount'", TextView.class);
    target.tvRepealNumCount = Utils.findRequiredViewAsType(source, R.id.tv_repeal_num_count, "field 'tvRepealNumCount'", TextView.class);
    // Only a listener is attached; this activity has no field for the left title button, so unbind
    // clears nothing for it beyond the listener.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    view2131296800 = view;
    // Debounced, so a second tap before the listener re-enables on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bill_ok, "method 'onClick'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accomplish, "method 'onClick'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CenterTemporaryLoadingRepealActivity target = this.target;
    // The first unbind nulls target, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleText = null;
    target.etBill = null;
    target.rvBillInfo = null;
    target.tvBillNumCount = null;
    target.tvRepealNumCount = null;

    // The listeners capture the activity, so detaching them keeps the released views from holding
    // it.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
