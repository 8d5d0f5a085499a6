/*
 * Binds the sign-operation screen's views to fields of NewSignOperationActivity using Butterknife,
 * and routes clicks on twenty of those views to the activity's single onClick(View). The
 * two-argument constructor finds each view by id under a root view, casts it to the field's type
 * and attaches a debouncing listener. The one-argument constructor uses the activity window's
 * decor view as that root. Views that only take clicks are kept in this object's private fields
 * rather than on the activity, so unbind can later detach their listeners. unbind must follow one
 * successful construction: it nulls the activity fields and removes the listeners, and it throws
 * if called a second time.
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
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;

/**
 * Holds the activity only between construction and unbind. The View fields below exist so that
 * unbind can reach each clickable view again to remove its listener.
 */
public class NewSignOperationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private NewSignOperationActivity target;

  /**
   * This view is also stored on the activity as leftBtn, but unbind nulls that reference before it
   * detaches listeners, so unbind uses this copy.
   */
  private View leftTitleButtonView;

  private View llSignOperationWhyView;

  private View tvSignExplainPriceView;

  private View tvSignExplainScanView;

  private View btnQueryBillnumView;

  private View tvSignTypeElectronicView;

  private View tvSignTypePhotoView;

  private View tvSignPhotoView;

  private View llSignPhotoView;

  private View ivSignPhotoImageView;

  private View llBillInfoView;

  /**
   * From scanIssuePhotoView down, the views are bound for clicks only and the activity has no
   * field for them. These references are the only handle unbind has on them.
   */
  private View scanIssuePhotoView;

  private View tvUploadElectronicReceiptView;

  private View btnSignUploadDataView;

  private View tvSignExplainView;

  private View llBatchesSignDialogView;

  private View llCallPhoneView;

  private View llSignDispatcherView;

  private View llSignDeliveryMethodNameView;

  private View llSignTypeView;

  /**
   * Searches under the decor view of the activity's window, so the activity must already have its
   * content view set. Otherwise the first lookup throws IllegalStateException, naming the missing
   * field.
   */
  public NewSignOperationActivity_ViewBinding(NewSignOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. If a required id is missing under
   * source, findRequiredView throws partway through. The fields and listeners set up to that point
   * stay in place, and no binding object is returned to unbind them.
   */
  public NewSignOperationActivity_ViewBinding(final NewSignOperationActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener: the view is found once,
    // cast for the field, kept for unbind, then given its listener.
    View view;
    // The description string is used only in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.left_title_button, "field 'leftBtn' and method 'onClick'");
    // castView throws, quoting this description, if the view under this id is not an ImageView.
    target.leftBtn = Utils.castView(view, R.id.left_title_button, "field 'leftBtn'", ImageView.class);
    leftTitleButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking after the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onClick with the clicked view, so the
        // activity must branch on that view or its id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and is used for views that
    // get no listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_operation_why, "field 'llSignOperationWhy' and method 'onClick'");
    target.llSignOperationWhy = Utils.castView(view, R.id.ll_sign_operation_why, "field 'llSignOperationWhy'", LinearLayout.class);
    llSignOperationWhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llProblemDescribe = Utils.findRequiredViewAsType(source, R.id.ll_problem_describe, "field 'llProblemDescribe'", LinearLayout.class);
    target.tvSignOperationWhy = Utils.findRequiredViewAsType(source, R.id.tv_sign_operation_why, "field 'tvSignOperationWhy'", TextView.class);
    target.etBillNumber = Utils.findRequiredViewAsType(source, R.id.et_bill_number, "field 'etBillNumber'", ClearEditText.class);
    target.tvRecieveCustomer = Utils.findRequiredViewAsType(source, R.id.tv_recieve_customer, "field 'tvRecieveCustomer'", TextView.class);
    target.tvPicec = Utils.findRequiredViewAsType(source, R.id.tv_picec, "field 'tvPicec'", TextView.class);
    target.tvBillNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_num, "field 'tvBillNum'", TextView.class);
    target.tvShippingType = Utils.findRequiredViewAsType(source, R.id.tv_shipping_type, "field 'tvShippingType'", TextView.class);
    target.tvFreightCharge = Utils.findRequiredViewAsType(source, R.id.tv_freight_charge, "field 'tvFreightCharge'", TextView.class);
    target.etSignUser = Utils.findRequiredViewAsType(source, R.id.et_sign_user, "field 'etSignUser'", ClearEditText.class);
    // Cast to a plain EditText, whereas the bill-number, signer and piece inputs must be
    // ClearEditText.
    target.etProblemDescribe = Utils.findRequiredViewAsType(source, R.id.et_problem_describe, "field 'etProblemDescribe'", EditText.class);
    // The cast only requires a TextView or a subclass, so this entry may be a TextView or an
    // EditText in the layout.
    target.etProblemDescribeXin = Utils.findRequiredViewAsType(source, R.id.et_problem_describe_xin, "field 'etProblemDescribeXin'", TextView.class);
    target.etProblemDescribeNum = Utils.findRequiredViewAsType(source, R.id.et_problem_describe_num, "field 'etProblemDescribeNum'", TextView.class);
    target.llBatchesLittleThree = Utils.findRequiredViewAsType(source, R.id.ll_batches_little_three, "field 'llBatchesLittleThree'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.vBatchesLittleThree = Utils.findRequiredView(source, R.id.v_batches_little_three, "field 'vBatchesLittleThree'");
    target.llBatchesLittle = Utils.findRequiredViewAsType(source, R.id.ll_batches_little, "field 'llBatchesLittle'", LinearLayout.class);
    target.vBatchesLittle = Utils.findRequiredView(source, R.id.v_batches_little, "field 'vBatchesLittle'");
    target.tvSumPiece = Utils.findRequiredViewAsType(source, R.id.tv_sum_piece, "field 'tvSumPiece'", TextView.class);
    target.tvBeforePiece = Utils.findRequiredViewAsType(source, R.id.tv_before_piece, "field 'tvBeforePiece'", TextView.class);
    // The layout entry under tv_sign_piece must be a ClearEditText for this cast to pass.
    target.etSignPiece = Utils.findRequiredViewAsType(source, R.id.tv_sign_piece, "field 'etSignPiece'", ClearEditText.class);
    target.tvSignItemNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_item_num, "field 'tvSignItemNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_explain_price, "field 'tvSignExplainPrice' and method 'onClick'");
    target.tvSignExplainPrice = Utils.castView(view, R.id.tv_sign_explain_price, "field 'tvSignExplainPrice'", TextView.class);
    tvSignExplainPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_explain_scan, "field 'tvSignExplainScan' and method 'onClick'");
    target.tvSignExplainScan = Utils.castView(view, R.id.tv_sign_explain_scan, "field 'tvSignExplainScan'", TextView.class);
    tvSignExplainScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the reference is bound; no adapter or layout manager is set here.
    target.problemRecycler = Utils.findRequiredViewAsType(source, R.id.problem_recycler, "field 'problemRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_query_billnum, "field 'btnQueryBillnum' and method 'onClick'");
    target.btnQueryBillnum = Utils.castView(view, R.id.btn_query_billnum, "field 'btnQueryBillnum'", Button.class);
    btnQueryBillnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_type_electronic, "field 'tvSignTypeElectronic' and method 'onClick'");
    target.tvSignTypeElectronic = Utils.castView(view, R.id.tv_sign_type_electronic, "field 'tvSignTypeElectronic'", TextView.class);
    tvSignTypeElectronicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_type_photo, "field 'tvSignTypePhoto' and method 'onClick'");
    target.tvSignTypePhoto = Utils.castView(view, R.id.tv_sign_type_photo, "field 'tvSignTypePhoto'", TextView.class);
    tvSignTypePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignTypeName = Utils.findRequiredViewAsType(source, R.id.tv_sign_type_name, "field 'tvSignTypeName'", TextView.class);
    target.tvDeliveryMethodName = Utils.findRequiredViewAsType(source, R.id.tv_sign_delivery_method_name, "field 'tvDeliveryMethodName'", TextView.class);
    target.tvSignDispatcherName = Utils.findRequiredViewAsType(source, R.id.tv_sign_dispatcher_name, "field 'tvSignDispatcherName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_photo, "field 'tvSignPhoto' and method 'onClick'");
    target.tvSignPhoto = Utils.castView(view, R.id.tv_sign_photo, "field 'tvSignPhoto'", TextView.class);
    tvSignPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignUser = Utils.findRequiredViewAsType(source, R.id.ll_sign_user, "field 'llSignUser'", LinearLayout.class);
    // The photo text, its row and the preview image below each get their own listener, so onClick
    // can receive any of three views for the photo area.
    view = Utils.findRequiredView(source, R.id.ll_sign_photo, "field 'llSignPhoto' and method 'onClick'");
    target.llSignPhoto = Utils.castView(view, R.id.ll_sign_photo, "field 'llSignPhoto'", LinearLayout.class);
    llSignPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBatchesInfo = Utils.findRequiredViewAsType(source, R.id.ll_batches_info, "field 'llBatchesInfo'", LinearLayout.class);
    target.llSignHandwritten = Utils.findRequiredViewAsType(source, R.id.ll_sign_handwritten, "field 'llSignHandwritten'", LinearLayout.class);
    // Bound without a listener; clicks for calling are taken by the separate ll_call_phone view
    // further down.
    target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_photo_image, "field 'ivSignPhotoImage' and method 'onClick'");
    target.ivSignPhotoImage = Utils.castView(view, R.id.iv_sign_photo_image, "field 'ivSignPhotoImage'", ImageView.class);
    ivSignPhotoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Because this LinearLayout is both a field and a click target, it goes through
    // findRequiredView and castView rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.ll_bill_info, "field 'llBillInfo' and method 'onClick'");
    target.llBillInfo = Utils.castView(view, R.id.ll_bill_info, "field 'llBillInfo'", LinearLayout.class);
    llBillInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llElectronicReceiptNoUpload = Utils.findRequiredViewAsType(source, R.id.ll_electronic_receipt_no_upload, "field 'llElectronicReceiptNoUpload'", LinearLayout.class);
    target.llElectronicReceiptUpload = Utils.findRequiredViewAsType(source, R.id.ll_electronic_receipt_upload, "field 'llElectronicReceiptUpload'", LinearLayout.class);
    target.llElectronicReceipt = Utils.findRequiredViewAsType(source, R.id.ll_electronic_receipt, "field 'llElectronicReceipt'", LinearLayout.class);
    // From here on, each description names only the method. The view is not assigned to the
    // activity and lives only in this binding's private fields.
    view = Utils.findRequiredView(source, R.id.scan_issue_photo, "method 'onClick'");
    scanIssuePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_electronic_receipt, "method 'onClick'");
    tvUploadElectronicReceiptView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_sign_explain, "method 'onClick'");
    tvSignExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_batches_sign_dialog, "method 'onClick'");
    llBatchesSignDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_phone, "method 'onClick'");
    llCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_dispatcher, "method 'onClick'");
    llSignDispatcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_delivery_method_name, "method 'onClick'");
    llSignDeliveryMethodNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_type, "method 'onClick'");
    llSignTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target into a local and clears the field first, so a second call finds null and throws
   * instead of touching views again.
   */
  @Override
  public void unbind() {
    NewSignOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor set, in the same order. After this the activity no
    // longer holds views from the unbound layout.
    target.leftBtn = null;
    target.titleText = null;
    target.llSignOperationWhy = null;
    target.llProblemDescribe = null;
    target.tvSignOperationWhy = null;
    target.etBillNumber = null;
    target.tvRecieveCustomer = null;
    target.tvPicec = null;
    target.tvBillNum = null;
    target.tvShippingType = null;
    target.tvFreightCharge = null;
    target.etSignUser = null;
    target.etProblemDescribe = null;
    target.etProblemDescribeXin = null;
    target.etProblemDescribeNum = null;
    target.llBatchesLittleThree = null;
    target.vBatchesLittleThree = null;
    target.llBatchesLittle = null;
    target.vBatchesLittle = null;
    target.tvSumPiece = null;
    target.tvBeforePiece = null;
    target.etSignPiece = null;
    target.tvSignItemNum = null;
    target.tvSignExplainPrice = null;
    target.tvSignExplainScan = null;
    target.problemRecycler = null;
    target.btnQueryBillnum = null;
    target.tvSignTypeElectronic = null;
    target.tvSignTypePhoto = null;
    target.tvSignTypeName = null;
    target.tvDeliveryMethodName = null;
    target.tvSignDispatcherName = null;
    target.tvSignPhoto = null;
    target.llSignUser = null;
    target.llSignPhoto = null;
    target.llBatchesInfo = null;
    target.llSignHandwritten = null;
    target.ivCallPhone = null;
    target.ivSignPhotoImage = null;
    target.llBillInfo = null;
    target.llElectronicReceiptNoUpload = null;
    target.llElectronicReceiptUpload = null;
    target.llElectronicReceipt = null;

    // Each listener is removed before its reference is dropped. Each anonymous listener captured
    // the activity, so a view left with its listener would keep the activity reachable.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    llSignOperationWhyView.setOnClickListener(null);
    llSignOperationWhyView = null;
    tvSignExplainPriceView.setOnClickListener(null);
    tvSignExplainPriceView = null;
    tvSignExplainScanView.setOnClickListener(null);
    tvSignExplainScanView = null;
    btnQueryBillnumView.setOnClickListener(null);
    btnQueryBillnumView = null;
    tvSignTypeElectronicView.setOnClickListener(null);
    tvSignTypeElectronicView = null;
    tvSignTypePhotoView.setOnClickListener(null);
    tvSignTypePhotoView = null;
    tvSignPhotoView.setOnClickListener(null);
    tvSignPhotoView = null;
    llSignPhotoView.setOnClickListener(null);
    llSignPhotoView = null;
    ivSignPhotoImageView.setOnClickListener(null);
    ivSignPhotoImageView = null;
    llBillInfoView.setOnClickListener(null);
    llBillInfoView = null;
    scanIssuePhotoView.setOnClickListener(null);
    scanIssuePhotoView = null;
    tvUploadElectronicReceiptView.setOnClickListener(null);
    tvUploadElectronicReceiptView = null;
    btnSignUploadDataView.setOnClickListener(null);
    btnSignUploadDataView = null;
    tvSignExplainView.setOnClickListener(null);
    tvSignExplainView = null;
    llBatchesSignDialogView.setOnClickListener(null);
    llBatchesSignDialogView = null;
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
    llSignDispatcherView.setOnClickListener(null);
    llSignDispatcherView = null;
    llSignDeliveryMethodNameView.setOnClickListener(null);
    llSignDeliveryMethodNameView = null;
    llSignTypeView.setOnClickListener(null);
    llSignTypeView = null;
  }
}
