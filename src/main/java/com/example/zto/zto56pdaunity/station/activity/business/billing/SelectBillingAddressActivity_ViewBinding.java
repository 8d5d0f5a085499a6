/*
 * Binds SelectBillingAddressActivity's views and click handlers from its layout, and releases them
 * in unbind(). The constructor fills the activity's view fields and attaches debounced listeners,
 * each of which forwards the click to the activity's single onClick(View), so that method must
 * tell the sources apart by id. Clickable views are also kept here so unbind() can detach their
 * listeners after nulling the activity's fields.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

/**
 * Keeps the bound activity and each view that got a listener; the last four entries are
 * listener-only and have no activity field.
 */
public class SelectBillingAddressActivity_ViewBinding implements Unbinder {
  private SelectBillingAddressActivity target;

  private View cbAllView;
  private View btnDeleteView;
  private View btnAdminView;
  private View leftTitleButtonView;
  private View btnAddAddressView;
  private View btnConfirmView;
  private View btnQueryTextView;

  /**
   * Binds against the window's decor view, so setContentView must already have run before this
   * constructor.
   */
  public SelectBillingAddressActivity_ViewBinding(SelectBillingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBillingAddressActivity_ViewBinding(final SelectBillingAddressActivity target,
      View source) {
    this.target = target;

    // Any missing id or wrong view type throws from the ButterKnife helper, leaving earlier fields
    // already assigned.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.rvAddressInfo = Utils.findRequiredViewAsType(source, R.id.rv_address_info, "field 'rvAddressInfo'", RecyclerView.class);
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    // The select-all checkbox is both a field and a click source; onClick, not this binding,
    // updates the list to match its checked state.
    View cbAll = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = Utils.castView(cbAll, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = cbAll;
    // The debouncing listener ignores a repeat tap that arrives before the previous one finished
    // dispatching, which keeps a double tap from running onClick twice.
    cbAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View btnDelete = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(btnDelete, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = btnDelete;
    btnDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View btnAdmin = Utils.findRequiredView(source, R.id.btn_admin, "field 'btnAdmin' and method 'onClick'");
    target.btnAdmin = Utils.castView(btnAdmin, R.id.btn_admin, "field 'btnAdmin'", Button.class);
    btnAdminView = btnAdmin;
    btnAdmin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reused local covers views that the activity reaches only through onClick, never through
    // a field.
    View view;
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onClick'");
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_text, "method 'onClick'");
    btnQueryTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBillingAddressActivity target = this.target;
    // A second unbind() finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etText = null;
    target.rvAddressInfo = null;
    target.llAdmin = null;
    target.llSelect = null;
    target.llNoAddress = null;
    target.cbAll = null;
    target.btnDelete = null;
    target.btnAdmin = null;

    // The saved views are the only remaining references for detaching listeners, since the
    // activity's fields were just nulled.
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnAdminView.setOnClickListener(null);
    btnAdminView = null;
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnQueryTextView.setOnClickListener(null);
    btnQueryTextView = null;
  }
}
