/*
 * Connects CustomViewActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id and assigns it into the activity's package-visible fields. It
 * then wires btn_break, btn_save and btn_clear through debouncing listeners that all forward to
 * the one onClick, which switches on the view id. The three button views are kept in fields only
 * so that unbind can detach their listeners. unbind clears everything and may run only once.
 */
package com.example.zto.zto56pdaunity.station.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.tool.view.SignatureView;

public class CustomViewActivity_ViewBinding implements Unbinder {
  private CustomViewActivity target;

  private View view2131296356;

  private View view2131296447;

  private View view2131296370;

  @UiThread
  public CustomViewActivity_ViewBinding(CustomViewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomViewActivity_ViewBinding(final CustomViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, with a
    // message naming the field.
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    target.tvBillNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_num, "field 'tvBillNum'", TextView.class);
    target.tvSignSendName = Utils.findRequiredViewAsType(source, R.id.tv_sign_send_name, "field 'tvSignSendName'", TextView.class);
    target.tvSignSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_sign_send_phone, "field 'tvSignSendPhone'", TextView.class);
    target.tvSignWeightVol = Utils.findRequiredViewAsType(source, R.id.tv_sign_weight_vol, "field 'tvSignWeightVol'", TextView.class);
    target.tvSignFreightCharge = Utils.findRequiredViewAsType(source, R.id.tv_sign_freight_charge, "field 'tvSignFreightCharge'", TextView.class);
    target.tvSignUserName = Utils.findRequiredViewAsType(source, R.id.tv_sign_user_name, "field 'tvSignUserName'", TextView.class);
    target.tvSignUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_sign_user_phone, "field 'tvSignUserPhone'", TextView.class);
    target.tvSignPiece = Utils.findRequiredViewAsType(source, R.id.tv_sign_piece, "field 'tvSignPiece'", TextView.class);
    target.tvSignCodCharge = Utils.findRequiredViewAsType(source, R.id.tv_sign_cod_charge, "field 'tvSignCodCharge'", TextView.class);
    target.ivBillCode = Utils.findRequiredViewAsType(source, R.id.iv_bill_code, "field 'ivBillCode'", ImageView.class);
    target.ivSingNamePhoto = Utils.findRequiredViewAsType(source, R.id.iv_sign_name_photo, "field 'ivSingNamePhoto'", ImageView.class);
    target.svSignName = Utils.findRequiredViewAsType(source, R.id.sv_sign_name, "field 'svSignName'", SignatureView.class);
    target.llUserSign = Utils.findRequiredViewAsType(source, R.id.ll_user_sign, "field 'llUserSign'", LinearLayout.class);
    target.llSignName = Utils.findRequiredViewAsType(source, R.id.ll_sign_name, "field 'llSignName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_break, "method 'onClick'");
    view2131296356 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a runnable posted to the view, so a second click on any bound button that arrives
    // before that runnable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClick'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomViewActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignDate = null;
    target.tvBillNum = null;
    target.tvSignSendName = null;
    target.tvSignSendPhone = null;
    target.tvSignWeightVol = null;
    target.tvSignFreightCharge = null;
    target.tvSignUserName = null;
    target.tvSignUserPhone = null;
    target.tvSignPiece = null;
    target.tvSignCodCharge = null;
    target.ivBillCode = null;
    target.ivSingNamePhoto = null;
    target.svSignName = null;
    target.llUserSign = null;
    target.llSignName = null;

    // Removing the listeners stops the views from holding on to the activity through the anonymous
    // classes that capture target.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
