/*
 * Stores HandAddClearanceActivity's left and right title buttons, title text, a number-and-size
 * text view, a bill entry field and a bill RecyclerView, all found under a root view. Three action
 * buttons are bound for clicks only. Their debounced listeners all call the activity's onClick,
 * which has to tell them apart by the view passed in. unbind nulls the six fields and removes the
 * three listeners, and a second call throws.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class HandAddClearanceActivity_ViewBinding implements Unbinder {
  private HandAddClearanceActivity target;

  /**
   * These three references exist only so unbind can remove the listeners; the activity holds no
   * fields for these buttons.
   */
  private View btnStorageRtCarOperationView;
  private View btnTaskDownloadView;
  private View btnUnloadDataCheckView;

  public HandAddClearanceActivity_ViewBinding(HandAddClearanceActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HandAddClearanceActivity_ViewBinding(final HandAddClearanceActivity target, View source) {
    this.target = target;

    View view;
    // The left title button is only stored here and gets no click listener in this binding.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvRtNumAndSize = Utils.findRequiredViewAsType(source, R.id.tv_rt_num_and_size, "field 'tvRtNumAndSize'", TextView.class);
    target.etBill = Utils.findRequiredViewAsType(source, R.id.et_bill, "field 'etBill'", EditText.class);
    target.rvBillItem = Utils.findRequiredViewAsType(source, R.id.rv_bill_item, "field 'rvBillItem'", RecyclerView.class);
    // Each of the three action buttons gets its own debounced listener, so a fast double tap on
    // one of them calls onClick only once.
    view = Utils.findRequiredView(source, R.id.btn_storage_rt_car_operation, "method 'onClick'");
    btnStorageRtCarOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_download, "method 'onClick'");
    btnTaskDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unload_data_check, "method 'onClick'");
    btnUnloadDataCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HandAddClearanceActivity target = this.target;
    // The first call clears the target, and any later call throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.tvRtNumAndSize = null;
    target.etBill = null;
    target.rvBillItem = null;

    // Removing the listeners breaks the buttons' references back to the activity through their
    // click handlers.
    btnStorageRtCarOperationView.setOnClickListener(null);
    btnStorageRtCarOperationView = null;
    btnTaskDownloadView.setOnClickListener(null);
    btnTaskDownloadView = null;
    btnUnloadDataCheckView.setOnClickListener(null);
    btnUnloadDataCheckView = null;
  }
}
