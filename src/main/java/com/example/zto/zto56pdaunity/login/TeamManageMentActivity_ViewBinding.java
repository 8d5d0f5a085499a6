/*
 * Binds the team management screen's views into a TeamManageMentActivity. It routes clicks on four
 * views, the left title button, btn_team_employee_add, btn_tram_ok and ib_team_scan, to the
 * activity's one onClick method, which must distinguish them by the clicked view. Each clickable
 * view is saved in a private field so unbind can detach its listener. Unbind clears the eight
 * field bindings and those four listeners, and may run only once.
 */
package com.example.zto.zto56pdaunity.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class TeamManageMentActivity_ViewBinding implements Unbinder {
  private TeamManageMentActivity target;

  private View view2131296800;

  private View view2131296474;

  private View view2131296481;

  private View view2131296738;

  public TeamManageMentActivity_ViewBinding(TeamManageMentActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TeamManageMentActivity_ViewBinding(final TeamManageMentActivity target, View source) {
    this.target = target;

    View view;
    // Here the left title button is the clickable one and rightBtn is bound only as a field, the
    // reverse of how the login binding treats the two title buttons.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    view2131296800 = view;
    // All four listeners debounce: after one click is handled, further clicks on any debouncing
    // listener are ignored until the main thread runs the posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvTeamEmpplyeeGroup = Utils.findRequiredViewAsType(source, R.id.tv_team_employee_group, "field 'tvTeamEmpplyeeGroup'", TextView.class);
    target.etTeamEmpplyeeNo = Utils.findRequiredViewAsType(source, R.id.et_team_employee_no, "field 'etTeamEmpplyeeNo'", EditText.class);
    target.etEmployeeNumTeam = Utils.findRequiredViewAsType(source, R.id.et_employee_num_team, "field 'etEmployeeNumTeam'", EditText.class);
    target.tvTeamEmpplyeeName = Utils.findRequiredViewAsType(source, R.id.tv_team_employee_name, "field 'tvTeamEmpplyeeName'", TextView.class);
    target.rvTeamInfo = Utils.findRequiredViewAsType(source, R.id.rv_team_info, "field 'rvTeamInfo'", RecyclerView.class);
    // The three views from here on have no activity field, so the saved view fields are the only
    // handles unbind has for removing their listeners.
    view = Utils.findRequiredView(source, R.id.btn_team_employee_add, "method 'onClick'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tram_ok, "method 'onClick'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_team_scan, "method 'onClick'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling target before any clearing makes a repeated unbind throw
    // IllegalStateException rather than touch fields that were already nulled.
    TeamManageMentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.tvTeamEmpplyeeGroup = null;
    target.etTeamEmpplyeeNo = null;
    target.etEmployeeNumTeam = null;
    target.tvTeamEmpplyeeName = null;
    target.rvTeamInfo = null;

    // Each listener captures the activity, so detaching it lets go of the activity even if these
    // views stay referenced elsewhere.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
  }
}
