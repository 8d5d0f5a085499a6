/*
 * Binds ShipmentAnticipatedActivity's title bar, start and end date views, day-range radio group
 * with three buttons, six summary text views and a result list to its fields. Clicks on the left
 * title button, both date views and the query button all go to the activity's onClick, which
 * receives the clicked view. Those four clickable views are also kept privately. unbind uses them
 * to remove the listeners after it nulls all sixteen activity fields. Each binding instance
 * supports a single unbind.
 */
package com.example.zto.zto56pdaunity.station.activity.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class ShipmentAnticipatedActivity_ViewBinding implements Unbinder {
  private ShipmentAnticipatedActivity target;

  private View view2131296800;

  private View view2131297086;

  private View view2131297083;

  private View view2131297085;

  public ShipmentAnticipatedActivity_ViewBinding(ShipmentAnticipatedActivity target) {
    // Uses the window decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShipmentAnticipatedActivity_ViewBinding(final ShipmentAnticipatedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the layout
    // lacks this id, so every view bound here is mandatory.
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
    // startTimeEd is bound as a TextView; castView throws unless the layout's view is one. A click
    // on it reaches onClick like the other clickable views.
    view = Utils.findRequiredView(source, R.id.query_statistics_startdate, "field 'startTimeEd' and method 'onClick'");
    target.startTimeEd = Utils.castView(view, R.id.query_statistics_startdate, "field 'startTimeEd'", TextView.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The end date view shares the same onClick, so onClick has to tell it apart from the start
    // date view by the view it receives.
    view = Utils.findRequiredView(source, R.id.query_statistics_enddate, "field 'endTimeEd' and method 'onClick'");
    target.endTimeEd = Utils.castView(view, R.id.query_statistics_enddate, "field 'endTimeEd'", TextView.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and its three buttons are bound as plain fields. No listener is set on them
    // in this binding.
    target.rgTimeDay = Utils.findRequiredViewAsType(source, R.id.rg_time_day, "field 'rgTimeDay'", RadioGroup.class);
    target.rbTimeOneDay = Utils.findRequiredViewAsType(source, R.id.rb_time_one_day, "field 'rbTimeOneDay'", RadioButton.class);
    target.rbTimeThreeDay = Utils.findRequiredViewAsType(source, R.id.rb_time_three_day, "field 'rbTimeThreeDay'", RadioButton.class);
    target.rbTimeSevenDay = Utils.findRequiredViewAsType(source, R.id.rb_time_seven_day, "field 'rbTimeSevenDay'", RadioButton.class);
    // Each of the six summary views must exist as a TextView, or binding fails with an exception
    // naming the field.
    target.tvShipmentTotalVotes = Utils.findRequiredViewAsType(source, R.id.tv_shipment_total_votes, "field 'tvShipmentTotalVotes'", TextView.class);
    target.tvShipmentToalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shipment_total_price, "field 'tvShipmentToalPrice'", TextView.class);
    target.tvShipMentClacWeight = Utils.findRequiredViewAsType(source, R.id.tv_shipment_clac_weight, "field 'tvShipMentClacWeight'", TextView.class);
    target.tvShipmentWeight = Utils.findRequiredViewAsType(source, R.id.tv_shipment_weight, "field 'tvShipmentWeight'", TextView.class);
    target.tvShipmentVol = Utils.findRequiredViewAsType(source, R.id.tv_shipment_vol, "field 'tvShipmentVol'", TextView.class);
    target.tvShipmentCollectCharge = Utils.findRequiredViewAsType(source, R.id.tv_shipment_collect_charge, "field 'tvShipmentCollectCharge'", TextView.class);
    target.rvShipmentInfo = Utils.findRequiredViewAsType(source, R.id.rv_shipment_info, "field 'rvShipmentInfo'", RecyclerView.class);
    // The query button is only wired to onClick and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.query_statistics_query_button, "method 'onClick'");
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShipmentAnticipatedActivity target = this.target;
    // target being null means unbind already ran, so a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled first; the private view fields still hold the clickable views
    // for the listener removal that follows.
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.startTimeEd = null;
    target.endTimeEd = null;
    target.rgTimeDay = null;
    target.rbTimeOneDay = null;
    target.rbTimeThreeDay = null;
    target.rbTimeSevenDay = null;
    target.tvShipmentTotalVotes = null;
    target.tvShipmentToalPrice = null;
    target.tvShipMentClacWeight = null;
    target.tvShipmentWeight = null;
    target.tvShipmentVol = null;
    target.tvShipmentCollectCharge = null;
    target.rvShipmentInfo = null;

    // Removing each listener releases the anonymous listener that captured the activity, so the
    // views no longer hold it after unbinding.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
  }
}
