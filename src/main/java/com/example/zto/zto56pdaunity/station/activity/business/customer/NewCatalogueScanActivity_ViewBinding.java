/*
 * Connects NewCatalogueScanActivity's title, bill number and expandable list views to its fields,
 * and routes clicks on the right title, back and btn_commodity_type_add buttons to its onClick;
 * unbind clears all of it.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class NewCatalogueScanActivity_ViewBinding implements Unbinder {
  private NewCatalogueScanActivity target;

  private View view2131297119;

  private View view2131296800;

  private View view2131296371;

  public NewCatalogueScanActivity_ViewBinding(NewCatalogueScanActivity target) {
    // Looks up every view under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewCatalogueScanActivity_ViewBinding(final NewCatalogueScanActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
    // right_title_button is both a field and a click target, so it is found once as a plain View,
    // castView checks that it is a TextView before it is stored, and the same View then gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.right_title_button, "field 'rightTitleButton' and method 'onClick'");
    target.rightTitleButton = Utils.castView(view, R.id.right_title_button, "field 'rightTitleButton'", TextView.class);
    view2131297119 = view;
    // The debouncing listener drops a repeat click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBillNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_num, "field 'tvBillNum'", TextView.class);
    target.tvBillNumCount = Utils.findRequiredViewAsType(source, R.id.tv_bill_num_count, "field 'tvBillNumCount'", TextView.class);
    // A missing id or a wrong view type in the layout raises an error naming the quoted field.
    target.elvNewCatalogueInfo = Utils.findRequiredViewAsType(source, R.id.elv_new_catalogue_info, "field 'elvNewCatalogueInfo'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commodity_type_add, "method 'onClick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCatalogueScanActivity target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTitleButton = null;
    target.tvBillNum = null;
    target.tvBillNumCount = null;
    target.elvNewCatalogueInfo = null;

    // Listeners are removed and the held views dropped so the views no longer point back at the
    // activity.
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
