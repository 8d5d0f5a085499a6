/*
 * Connects ElectronicReceiptActivity's layout to its view fields and sends four buttons to its
 * single onClick method. The constructor finds each required view by id under the source view. It
 * throws at once if a view is missing or of the wrong type. The four clickable views are kept in
 * this object's own fields so that unbind can remove their listeners. unbind clears target first,
 * so a second call throws.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;

public class ElectronicReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private ElectronicReceiptActivity target;

  /**
   * Click view kept only so that unbind can detach its listener. The same holds for the other
   * three view fields.
   */
  private View view2131296800;

  private View view2131297183;

  private View view2131296462;

  private View view2131296428;

  public ElectronicReceiptActivity_ViewBinding(ElectronicReceiptActivity target) {
    // Searches the window's decor view, so the activity must have called setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicReceiptActivity_ViewBinding(final ElectronicReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.tvBillNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_num, "field 'tvBillNum'", TextView.class);
    target.tvReceiptNum = Utils.findRequiredViewAsType(source, R.id.tv_receipt_num, "field 'tvReceiptNum'", TextView.class);
    target.tvReceiptType = Utils.findRequiredViewAsType(source, R.id.tv_receipt_type, "field 'tvReceiptType'", TextView.class);
    // The bill number input must be a ClearEditText, not just an EditText, or the type check
    // throws.
    target.etBillNumber = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNumber'", ClearEditText.class);
    target.etReorderRem = Utils.findRequiredViewAsType(source, R.id.et_reorder_rem, "field 'etReorderRem'", EditText.class);
    target.etSignRemark = Utils.findRequiredViewAsType(source, R.id.et_sign_remark, "field 'etSignRemark'", EditText.class);
    target.problemRecycler = Utils.findRequiredViewAsType(source, R.id.problem_recycler, "field 'problemRecycler'", RecyclerView.class);
    // These four buttons have no fields in the activity. They are only looked up to attach
    // listeners, which is why the description names only the method.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    view2131296800 = view;
    // The debouncing listener filters out repeated clicks in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each button passes itself, so the activity's onClick tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_issue_photo, "method 'onClick'");
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_upload_data, "method 'onClick'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_billnum, "method 'onClick'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightBtn = null;
    target.tvBillNum = null;
    target.tvReceiptNum = null;
    target.tvReceiptType = null;
    target.etBillNumber = null;
    target.etReorderRem = null;
    target.etSignRemark = null;
    target.problemRecycler = null;

    // Removing the listeners drops their references to the old target, so the views no longer keep
    // that activity reachable.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
