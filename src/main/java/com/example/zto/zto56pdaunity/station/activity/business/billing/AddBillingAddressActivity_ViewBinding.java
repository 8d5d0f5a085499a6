/*
 * Binds the add-billing-address screen's views into fields of an AddBillingAddressActivity and
 * routes taps on seven views to its onClick method. The constructor looks up every view under a
 * root view and stores each one in the activity. It also keeps the clickable views in its own
 * fields, and unbind later undoes both steps. Construct once, then unbind at most once, because a
 * second unbind throws. Lookups fail fast: a missing view or one of the wrong type throws during
 * construction instead of leaving a null field.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.tool.ErrorEditText;

public class AddBillingAddressActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a repeat call is
     * detected.
     */
    private AddBillingAddressActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners; each is non-null once
     * the constructor returns, because findRequiredView throws instead of returning null.
     */
    private View view2131297514;
    private View view2131296800;
    private View view2131296787;
    private View view2131296373;
    private View view2131296350;
    private View view2131296862;
    private View view2131297479;

    /**
     * Uses the window's decor view as the root, so these views must already be in the window when
     * this runs, or the lookups below throw.
     */
    public AddBillingAddressActivity_ViewBinding(AddBillingAddressActivity target){
        this(target,target.getWindow().getDecorView());
    }

    /**
     * Searches only under source, so any view tree holding these ids can be bound, not just the
     * activity window.
     */
    public AddBillingAddressActivity_ViewBinding(AddBillingAddressActivity target, View source){
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException naming the quoted field if the
        // view is absent or of another class; the quoted text appears only in that message.
        target.titleText = Utils.findRequiredViewAsType(source,R.id.title_text,"field 'titleText'", TextView.class);
        target.eetName = Utils.findRequiredViewAsType(source, R.id.eet_name, "field 'eetName'", ErrorEditText.class);
        target.eetAddress = Utils.findRequiredViewAsType(source, R.id.eet_address, "field 'eetAddress'", ErrorEditText.class);
        target.eetPhone = Utils.findRequiredViewAsType(source, R.id.eet_phone, "field 'eetPhone'", ErrorEditText.class);
        target.eetShipperCompany = Utils.findRequiredViewAsType(source, R.id.eet_shipper_company, "field 'eetShipperCompany'", ErrorEditText.class);
        // tvProvince is both a field and a click target, so it is found untyped first, kept for
        // its listener, then cast; castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
        target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
        view2131297514 = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All seven listeners call the same target.onClick with the tapped view, so that
                // view is the only clue to which control was pressed.
                target.onClick(p0);
            }
        });
        // etAnalysisAddress is a plain EditText while its neighbours are ErrorEditText; asking for
        // the wrong class here would throw at bind time.
        target.etAnalysisAddress = Utils.findRequiredViewAsType(source, R.id.et_analysis_address, "field 'etAnalysisAddress'", EditText.class);
        target.etTelephone = Utils.findRequiredViewAsType(source, R.id.eet_telephone, "field 'etTelephone'", ErrorEditText.class);
        target.CbSaveAddressBooks = Utils.findRequiredViewAsType(source, R.id.cb_save_address_books, "field 'CbSaveAddressBooks'", CheckBox.class);
        target.llRecipientAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_recipient_address_info, "field 'llRecipientAddressInfo'", LinearLayout.class);
        target.llSaveAddress = Utils.findRequiredViewAsType(source, R.id.ll_save_address, "field 'llSaveAddress'", LinearLayout.class);
        // viewSaveAddress is taken as a bare View, so any view class under that id is accepted.
        target.viewSaveAddress = Utils.findRequiredView(source, R.id.view_save_lin, "field 'viewSaveAddress'");
        target.rvSpecialChargeArea = Utils.findRequiredViewAsType(source, R.id.rv_special_charge_area, "field 'rvSpecialChargeArea'", RecyclerView.class);
        target.tvFirstSiteName = Utils.findRequiredViewAsType(source, R.id.tv_first_site_name, "field 'tvFirstSiteName'", TextView.class);
        target.tvSecondSiteName = Utils.findRequiredViewAsType(source, R.id.tv_second_site_name, "field 'tvSecondSiteName'", TextView.class);
        target.tvAddressDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_address_delivery_type, "field 'tvAddressDeliveryType'", TextView.class);
        target.tvOriginalAddressDeliveryRemark = Utils.findRequiredViewAsType(source, R.id.tv_original_address_delivery_remark, "field 'tvOriginalAddressDeliveryRemark'", TextView.class);
        target.ivProvince = Utils.findRequiredViewAsType(source, R.id.iv_province, "field 'ivProvince'", ImageView.class);
        target.tvTownPickIsOpenToast = Utils.findRequiredViewAsType(source, R.id.tv_town_pick_is_open_toast, "field 'tvTownPickIsOpenToast'", TextView.class);
        // The remaining clickables are bound for clicks only; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
        view2131296800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_map, "method 'onClick'");
        view2131296787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_analysis_recognition, "method 'onClick'");
        view2131296350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_address_info, "method 'onClick'");
        view2131296862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_gis, "method 'onClick'");
        view2131297479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field first, so a second call sees null and
        // throws instead of clearing everything twice.
        AddBillingAddressActivity t = target;
        if(t == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Dropping the activity's references lets these views be released even if the activity
        // object lives on.
        t.titleText = null;
        t.eetName = null;
        t.eetAddress = null;
        t.eetPhone = null;
        t.eetShipperCompany = null;
        t.tvProvince = null;
        t.etAnalysisAddress = null;
        t.etTelephone = null;
        t.CbSaveAddressBooks = null;
        t.llRecipientAddressInfo = null;
        t.llSaveAddress = null;
        t.viewSaveAddress = null;
        t.rvSpecialChargeArea = null;
        t.tvFirstSiteName = null;
        t.tvSecondSiteName = null;
        t.tvAddressDeliveryType = null;
        t.tvOriginalAddressDeliveryRemark = null;
        t.ivProvince = null;
        t.tvTownPickIsOpenToast = null;

        // The listeners captured the constructor's target parameter, not this field, so nulling
        // the field alone would leave each view still reaching the activity; removing the listener
        // breaks that link.
        view2131297514.setOnClickListener(null);
        view2131297514 = null;
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
        view2131296787.setOnClickListener(null);
        view2131296787 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296350.setOnClickListener(null);
        view2131296350 = null;
        view2131296862.setOnClickListener(null);
        view2131296862 = null;
        view2131297479.setOnClickListener(null);
        view2131297479 = null;
    }
}
