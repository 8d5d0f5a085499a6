/*
 * Connects OrderPrintActivity's title views, selection area, order number input, query button and
 * print list to its fields, and routes back and query clicks to its onClick; unbind clears them.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class OrderPrintActivity_ViewBinding implements Unbinder {
  private OrderPrintActivity target;

  private View view2131296800;

  private View view2131296434;

  public OrderPrintActivity_ViewBinding(OrderPrintActivity target) {
    // Searches for views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPrintActivity_ViewBinding(final OrderPrintActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    // left_title_button is needed both as an ImageView field and as a click target, so it is found
    // once, cast with a type check into leftTitleButton, and given the listener.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftTitleButton' and method 'onClick'");
    target.leftTitleButton = Utils.castView(view, R.id.left_title_button, "field 'leftTitleButton'", ImageView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectInfo = Utils.findRequiredViewAsType(source, R.id.ll_select_info, "field 'llSelectInfo'", LinearLayout.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'etOrderNumber'", EditText.class);
    // btn_query_order follows the same pattern and is stored as a Button in btnQueryOrder.
    view = Utils.findRequiredView(source, R.id.btn_query_order, "field 'btnQueryOrder' and method 'onClick'");
    target.btnQueryOrder = Utils.castView(view, R.id.btn_query_order, "field 'btnQueryOrder'", Button.class);
    view2131296434 = view;
    // The debouncing listener ignores a click that follows the previous one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id or a wrong view type raises an error naming the quoted field.
    target.lvPrintInfo = Utils.findRequiredViewAsType(source, R.id.lv_print_info, "field 'lvPrintInfo'", ListView.class);
  }

  @Override
  public void unbind() {
    OrderPrintActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightBtn = null;
    target.leftTitleButton = null;
    target.llSelectInfo = null;
    target.etOrderNumber = null;
    target.btnQueryOrder = null;
    target.lvPrintInfo = null;

    // Detaching the two listeners drops their hold on the activity; nulling the fields lets the
    // views go.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
  }
}
