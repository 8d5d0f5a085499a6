/*
 * Connects LabelReprintActivity to its layout through ButterKnife. The constructors look up ten
 * views by resource id and store them in the activity's fields. Four of those views also get
 * debouncing click listeners, and all four forward to the activity's single onClick(View).
 * unbind() reverses this by clearing the fields and detaching the listeners, and it may run only
 * once per binding.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class LabelReprintActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); once it is null, the binding counts as cleared.
   */
  private LabelReprintActivity target;

  private View leftTitleButtonView;
  private View rightTitleButtonView;
  private View btnQueryView;
  private View btnPrintView;

  public LabelReprintActivity_ViewBinding(LabelReprintActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LabelReprintActivity_ViewBinding(final LabelReprintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the quoted field and method if
    // the id is absent, so a missing view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    // castView throws if the layout holds something other than an ImageView under this id.
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    leftTitleButtonView = view;
    // All four listeners call the same onClick, so the activity must tell the buttons apart by the
    // clicked view's id; repeated rapid clicks are collapsed by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title_button, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_title_button, "field 'rightBtn'", ImageView.class);
    rightTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all_problem, "field 'cbAll'", CheckBox.class);
    target.lvPrintInfo = Utils.findRequiredViewAsType(source, R.id.lv_print_info, "field 'lvPrintInfo'", ListView.class);
    target.etBillNum = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onClick'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onClick'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBillNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_num_count, "field 'tvBillNum'", TextView.class);
    target.llLibelReprint = Utils.findRequiredViewAsType(source, R.id.ll_libel_reprint, "field 'llLibelReprint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LabelReprintActivity target = this.target;
    // The check runs before anything is cleared, so a second call fails with a clear message
    // instead of a NullPointerException on the view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.cbAll = null;
    target.lvPrintInfo = null;
    target.etBillNum = null;
    target.btnQuery = null;
    target.btnPrint = null;
    target.tvBillNum = null;
    target.llLibelReprint = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep the
    // activity reachable.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    rightTitleButtonView.setOnClickListener(null);
    rightTitleButtonView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
  }
}
