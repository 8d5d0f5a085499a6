/*
 * Binds ScanRecordActivity to its window. Five views are looked up by id and assigned to the
 * activity's fields. The title back button and btn_ok each get a debounced listener that calls
 * target.onClick(View). Neither clickable view has an activity field, so the binder holds them
 * until unbind(), which clears the five fields and detaches both listeners, once only.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;

public class ScanRecordActivity_ViewBinding implements Unbinder {
  private ScanRecordActivity target;

  private View leftTitleButtonView;

  private View btnOkView;

  public ScanRecordActivity_ViewBinding(ScanRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanRecordActivity_ViewBinding(final ScanRecordActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    // The three car fields must be ClearEditText widgets in the layout. The cast inside
    // findRequiredViewAsType throws IllegalStateException for any other type.
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", ClearEditText.class);
    target.etCarName = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'etCarName'", ClearEditText.class);
    target.etCarPhone = Utils.findRequiredViewAsType(source, R.id.et_car_phone, "field 'etCarPhone'", ClearEditText.class);
    // This view is bound only for clicks, so the description names just the method and no activity
    // field receives it.
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanRecordActivity target = this.target;
    // A null target means unbind() already ran, so a repeated call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightBtn = null;
    target.etCarNum = null;
    target.etCarName = null;
    target.etCarPhone = null;

    // Detaching the listeners drops the captured reference to target that each view would
    // otherwise keep.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
