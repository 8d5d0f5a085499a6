/*
 * Binds SignOperationActivity to its window. Twenty-nine views go into the activity's fields, and
 * eleven views receive debounced click listeners that all forward to the single
 * target.onClick(View). Five views serve both roles: the two title buttons, spSignOperationWhy,
 * spPop and btnQueryBillnum. The other six clickable views have no activity field and are
 * reachable only through this binder. unbind() nulls every activity field, then detaches all
 * eleven listeners. It may run only once.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class SignOperationActivity_ViewBinding implements Unbinder {
  private SignOperationActivity target;

  /**
   * Each of the eleven View fields below mirrors one clickable view. Five of them duplicate an
   * activity field, but the binder keeps its own copy because unbind() nulls the activity's fields
   * before detaching listeners.
   */
  private View leftTitleButtonView;

  private View rightTitleButtonView;

  private View spSignOperationWhyView;

  private View spPopView;

  private View btnQueryBillnumView;

  private View scanIssuePhotoView;

  private View llSignTypeElectronicView;

  private View llSignTypePhotoView;

  private View btnSignUploadDataView;

  private View llSignTypeNormalView;

  private View llSignTypeAbnormalView;

  /**
   * The decor view is the search root, so the activity's layout must already be in place or the
   * first required lookup throws.
   */
  public SignOperationActivity_ViewBinding(SignOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first missing or mistyped view throws
   * IllegalStateException. The activity's earlier fields stay assigned, and listeners set before
   * the failure stay attached.
   */
  public SignOperationActivity_ViewBinding(final SignOperationActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both fields and click targets, one findRequiredView call feeds both
    // castView and the listener. The same View instance therefore lands in the activity and in
    // leftTitleButtonView.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    leftTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rightBtn is cast to TextView yet is still a click target, and its listener reaches the same
    // onClick as the back button.
    view = Utils.findRequiredView(source, R.id.right_title_button, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_title_button, "field 'rightBtn'", TextView.class);
    rightTitleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.llAbnormalSignView = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_sign_view, "field 'llAbnormalSignView'", LinearLayout.class);
    // spSignOperationWhy is a LinearLayout used as a click target. The listener sits on the
    // container, so taps on its children reach it only when those children do not consume the
    // click.
    view = Utils.findRequiredView(source, R.id.sp_sign_operation_why, "field 'spSignOperationWhy' and method 'onClick'");
    target.spSignOperationWhy = Utils.castView(view, R.id.sp_sign_operation_why, "field 'spSignOperationWhy'", LinearLayout.class);
    spSignOperationWhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSignOperationWhy and llProblemDescribe are plain LinearLayout fields with no listener,
    // unlike spSignOperationWhy just above.
    target.llSignOperationWhy = Utils.findRequiredViewAsType(source, R.id.ll_sign_operation_why, "field 'llSignOperationWhy'", LinearLayout.class);
    target.llProblemDescribe = Utils.findRequiredViewAsType(source, R.id.ll_problem_describe, "field 'llProblemDescribe'", LinearLayout.class);
    target.tvSignOperationWhy = Utils.findRequiredViewAsType(source, R.id.tv_sign_operation_why, "field 'tvSignOperationWhy'", TextView.class);
    // spPop follows the same container-click pattern as spSignOperationWhy, and tvPop is bound
    // separately right after it.
    view = Utils.findRequiredView(source, R.id.sp_pop, "field 'spPop' and method 'onClick'");
    target.spPop = Utils.castView(view, R.id.sp_pop, "field 'spPop'", LinearLayout.class);
    spPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPop = Utils.findRequiredViewAsType(source, R.id.tv_pop, "field 'tvPop'", TextView.class);
    target.etBillNumber = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNumber'", EditText.class);
    target.tvRecieveCustomer = Utils.findRequiredViewAsType(source, R.id.tv_recieve_customer, "field 'tvRecieveCustomer'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPicec = Utils.findRequiredViewAsType(source, R.id.tv_picec, "field 'tvPicec'", TextView.class);
    target.tvPackageType = Utils.findRequiredViewAsType(source, R.id.tv_package_type, "field 'tvPackageType'", TextView.class);
    target.tvFreightCharge = Utils.findRequiredViewAsType(source, R.id.tv_freight_charge, "field 'tvFreightCharge'", TextView.class);
    target.etSignUser = Utils.findRequiredViewAsType(source, R.id.et_sign_user, "field 'etSignUser'", EditText.class);
    target.etProblemDescribe = Utils.findRequiredViewAsType(source, R.id.et_problem_describe, "field 'etProblemDescribe'", EditText.class);
    target.problemRecycler = Utils.findRequiredViewAsType(source, R.id.problem_recycler, "field 'problemRecycler'", RecyclerView.class);
    // btnQueryBillnum must be a Button. The cast rejects a plain TextView, even though both can
    // take clicks.
    view = Utils.findRequiredView(source, R.id.btn_query_billnum, "field 'btnQueryBillnum' and method 'onClick'");
    target.btnQueryBillnum = Utils.castView(view, R.id.btn_query_billnum, "field 'btnQueryBillnum'", Button.class);
    btnQueryBillnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The normal, abnormal, electronic and photo sign types each bind a TextView and an ImageView
    // here. Their ll_sign_type_ containers are bound further down as click-only views.
    target.tvSignTypeNormal = Utils.findRequiredViewAsType(source, R.id.tv_sign_type_normal, "field 'tvSignTypeNormal'", TextView.class);
    target.imgSignTypeNormal = Utils.findRequiredViewAsType(source, R.id.img_sign_type_normal, "field 'imgSignTypeNormal'", ImageView.class);
    target.tvSignTypeAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_sign_type_abnormal, "field 'tvSignTypeAbnormal'", TextView.class);
    target.imgSignTypeAbnormal = Utils.findRequiredViewAsType(source, R.id.img_sign_type_abnormal, "field 'imgSignTypeAbnormal'", ImageView.class);
    target.tvSignTypeElectronic = Utils.findRequiredViewAsType(source, R.id.tv_sign_type_electronic, "field 'tvSignTypeElectronic'", TextView.class);
    target.imgSignTypeElectronic = Utils.findRequiredViewAsType(source, R.id.img_sign_type_electronic, "field 'imgSignTypeElectronic'", ImageView.class);
    target.tvSignTypePhoto = Utils.findRequiredViewAsType(source, R.id.tv_sign_type_photo, "field 'tvSignTypePhoto'", TextView.class);
    target.imgSignTypePhoto = Utils.findRequiredViewAsType(source, R.id.img_sign_type_photo, "field 'imgSignTypePhoto'", ImageView.class);
    target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tvSignType'", TextView.class);
    // From here on, the six remaining click targets have no activity field, so the binder's own
    // fields are the only references unbind() can use.
    view = Utils.findRequiredView(source, R.id.scan_issue_photo, "method 'onClick'");
    scanIssuePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_type_electronic, "method 'onClick'");
    llSignTypeElectronicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_type_photo, "method 'onClick'");
    llSignTypePhotoView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_sign_type_normal, "method 'onClick'");
    llSignTypeNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_type_abnormal, "method 'onClick'");
    llSignTypeAbnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Once target is null, any later call throws, so the clearing below runs at most once.
    SignOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-nine activity fields are nulled, including the five that share a view with a
    // listener. Those views stay reachable through the binder's own fields for the listener step
    // below.
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleText = null;
    target.llAbnormalSignView = null;
    target.spSignOperationWhy = null;
    target.llSignOperationWhy = null;
    target.llProblemDescribe = null;
    target.tvSignOperationWhy = null;
    target.spPop = null;
    target.tvPop = null;
    target.etBillNumber = null;
    target.tvRecieveCustomer = null;
    target.tvPhone = null;
    target.tvPicec = null;
    target.tvPackageType = null;
    target.tvFreightCharge = null;
    target.etSignUser = null;
    target.etProblemDescribe = null;
    target.problemRecycler = null;
    target.btnQueryBillnum = null;
    target.tvSignTypeNormal = null;
    target.imgSignTypeNormal = null;
    target.tvSignTypeAbnormal = null;
    target.imgSignTypeAbnormal = null;
    target.tvSignTypeElectronic = null;
    target.imgSignTypeElectronic = null;
    target.tvSignTypePhoto = null;
    target.imgSignTypePhoto = null;
    target.tvSignType = null;

    // Listeners are removed after the fields are cleared, which works only because the binder
    // keeps separate view references. Each anonymous listener captures target, so this step
    // releases the activity from the views.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    rightTitleButtonView.setOnClickListener(null);
    rightTitleButtonView = null;
    spSignOperationWhyView.setOnClickListener(null);
    spSignOperationWhyView = null;
    spPopView.setOnClickListener(null);
    spPopView = null;
    btnQueryBillnumView.setOnClickListener(null);
    btnQueryBillnumView = null;
    scanIssuePhotoView.setOnClickListener(null);
    scanIssuePhotoView = null;
    llSignTypeElectronicView.setOnClickListener(null);
    llSignTypeElectronicView = null;
    llSignTypePhotoView.setOnClickListener(null);
    llSignTypePhotoView = null;
    btnSignUploadDataView.setOnClickListener(null);
    btnSignUploadDataView = null;
    llSignTypeNormalView.setOnClickListener(null);
    llSignTypeNormalView = null;
    llSignTypeAbnormalView.setOnClickListener(null);
    llSignTypeAbnormalView = null;
  }
}
