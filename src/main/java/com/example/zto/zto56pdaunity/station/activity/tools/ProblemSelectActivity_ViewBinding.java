/*
 * Binds ProblemSelectActivity's title bar, result list and bill number input to its fields. Clicks
 * on the left title button and the select button go to its onClick. The two clickable views are
 * held privately so that unbind can clear their listeners after it nulls the activity's fields.
 */
package com.example.zto.zto56pdaunity.station.activity.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class ProblemSelectActivity_ViewBinding implements Unbinder {
  private ProblemSelectActivity target;

  private View view2131296800;

  private View view2131296454;

  public ProblemSelectActivity_ViewBinding(ProblemSelectActivity target) {
    // Looks views up under the window decor view, which holds the layout only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemSelectActivity_ViewBinding(final ProblemSelectActivity target, View source) {
    this.target = target;

    View view;
    // The left title button is both a field and a click source, so it is looked up once, cast to
    // ImageView and then given the listener.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvProblemInfo = Utils.findRequiredViewAsType(source, R.id.rv_problem_info, "field 'rvProblemInfo'", RecyclerView.class);
    // etBillNumber must be an EditText in the layout; any other type makes this call throw.
    target.etBillNumber = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNumber'", EditText.class);
    // The select button is only wired to onClick. Keeping it in a private field is what lets
    // unbind reach it.
    view = Utils.findRequiredView(source, R.id.btn_select_problem, "method 'onClick'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemSelectActivity target = this.target;
    // Throws on a repeated unbind, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.rvProblemInfo = null;
    target.etBillNumber = null;

    // Each listener captured the activity, so removing them stops the views from holding it.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
