/*
 * Binds SignAppealActivity to its window. Six views go into the activity's fields: two EditTexts,
 * a RecyclerView and three TextViews. Three clickable views (the title back button,
 * scan_issue_photo and btn_sign_upload_data) get debounced listeners that all call
 * target.onClick(View). None of the three has an activity field, so the binder keeps them for
 * unbind(). unbind() clears the fields and listeners once and throws on a repeat call.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class SignAppealActivity_ViewBinding implements Unbinder {
  private SignAppealActivity target;

  private View leftTitleButtonView;

  /**
   * scan_issue_photo is found with findRequiredView, which only requires some View, so any widget
   * type in the layout passes.
   */
  private View scanIssuePhotoView;

  private View btnSignUploadDataView;

  public SignAppealActivity_ViewBinding(SignAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing or mistyped view throws. The fields assigned
   * before that point stay set.
   */
  public SignAppealActivity_ViewBinding(final SignAppealActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    target.etBillNumber = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNumber'", EditText.class);
    target.etProblemDescribe = Utils.findRequiredViewAsType(source, R.id.et_problem_describe, "field 'etProblemDescribe'", EditText.class);
    // The RecyclerView is only stored; this binder sets no adapter or layout manager on it.
    target.problemRecycler = Utils.findRequiredViewAsType(source, R.id.problem_recycler, "field 'problemRecycler'", RecyclerView.class);
    // etProblemDescribeNum is cast to TextView, so the layout may use a TextView or any subclass
    // of it.
    target.etProblemDescribeNum = Utils.findRequiredViewAsType(source, R.id.et_problem_describe_num, "field 'etProblemDescribeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three clickable views share one onClick, and the clicked view passed in is the handler's
    // only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.scan_issue_photo, "method 'onClick'");
    scanIssuePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_upload_data, "method 'onClick'");
    btnSignUploadDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignAppealActivity target = this.target;
    // Nulling target before clearing makes a second unbind() throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightBtn = null;
    target.etBillNumber = null;
    target.etProblemDescribe = null;
    target.problemRecycler = null;
    target.etProblemDescribeNum = null;

    // Each listener holds the captured target, so detaching them lets the activity be released
    // even if the views persist.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    scanIssuePhotoView.setOnClickListener(null);
    scanIssuePhotoView = null;
    btnSignUploadDataView.setOnClickListener(null);
    btnSignUploadDataView = null;
  }
}
