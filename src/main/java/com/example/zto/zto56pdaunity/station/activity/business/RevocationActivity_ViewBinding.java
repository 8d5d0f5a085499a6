/*
 * Binds RevocationActivity's back button, title texts, bill-number input, RecyclerView and
 * bill-count text to its fields via Butterknife. Clicks on the back button and on both revocation
 * buttons are forwarded to the activity's onClick(View). The one-argument constructor searches
 * under the window's decor view, so the content view must be set first. unbind reverses the
 * binding once and throws if called again.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class RevocationActivity_ViewBinding implements Unbinder {
  private RevocationActivity target;

  private View leftTitleButtonView;

  private View btnRevocationOkView;

  private View btnRevocationView;

  public RevocationActivity_ViewBinding(RevocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RevocationActivity_ViewBinding(final RevocationActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both stored as leftBtn and clicked. It is found once, cast to ImageView,
    // and kept in leftTitleButtonView so unbind can still reach it after nulling leftBtn.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etBillNumber = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNumber'", EditText.class);
    // The RecyclerView under lv_info_list goes into lvInfo; no adapter is attached here.
    target.lvInfo = Utils.findRequiredViewAsType(source, R.id.lv_info_list, "field 'lvInfo'", RecyclerView.class);
    target.tvBillCount = Utils.findRequiredViewAsType(source, R.id.tv_bill_num_count, "field 'tvBillCount'", TextView.class);
    // The two revocation buttons have no activity fields, so the views kept here are the only way
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.btn_revocation_ok, "method 'onClick'");
    btnRevocationOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_revocation, "method 'onClick'");
    btnRevocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RevocationActivity target = this.target;
    // A second unbind call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.etBillNumber = null;
    target.lvInfo = null;
    target.tvBillCount = null;

    // Listeners are removed after the fields are cleared; each listener held the activity through
    // its captured target.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnRevocationOkView.setOnClickListener(null);
    btnRevocationOkView = null;
    btnRevocationView.setOnClickListener(null);
    btnRevocationView = null;
  }
}
