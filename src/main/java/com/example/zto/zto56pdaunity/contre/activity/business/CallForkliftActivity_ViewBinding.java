/*
 * Binds a CallForkliftActivity's title text and two input fields to activity fields and routes
 * clicks on three buttons to the activity's onClick, in the pattern Butter Knife generates. The
 * three buttons are kept only in private fields so that unbind can detach them; unbind may run
 * once.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class CallForkliftActivity_ViewBinding implements Unbinder {
  private CallForkliftActivity target;

  private View view2131296800;

  private View view2131296361;

  private View view2131296410;

  /**
   * Searches the decor view, so the content view must be set beforehand or the required lookups
   * throw.
   */
  public CallForkliftActivity_ViewBinding(CallForkliftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallForkliftActivity_ViewBinding(final CallForkliftActivity target, View source) {
    this.target = target;

    View view;
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etBarCodeNum = Utils.findRequiredViewAsType(source, R.id.et_bar_code_num, "field 'etBarCodeNum'", EditText.class);
    target.etCallNum = Utils.findRequiredViewAsType(source, R.id.et_call_num, "field 'etCallNum'", EditText.class);
    // None of the clickable views is an activity field. Each is held only privately, and the
    // activity tells them apart inside its single onClick.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mobile_sacn, "method 'onClick'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CallForkliftActivity target = this.target;
    // Nulling this.target after copying it makes repeated unbind calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleText = null;
    target.etBarCodeNum = null;
    target.etCallNum = null;

    // Removing the listeners drops the anonymous objects capturing target, so the buttons stop
    // referencing the activity.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
