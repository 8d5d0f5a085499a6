/*
 * Binds the drafts list screen by filling the activity's title text, its SlideRecyclerView and its
 * empty-state layout, and sends taps on the left title button to the activity's onClick. unbind
 * clears those fields and detaches the listener, and it may run only once.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.tool.view.SlideRecyclerView;

public class DraftsQuickBillingInfoActivity_ViewBinding implements Unbinder {
    private DraftsQuickBillingInfoActivity target;

    private View view2131296800;

    public DraftsQuickBillingInfoActivity_ViewBinding(DraftsQuickBillingInfoActivity target){
        // Resolves views from the window's decor view, so the screen's content must already be in
        // the window.
        this(target,target.getWindow().getDecorView());
    }

    public DraftsQuickBillingInfoActivity_ViewBinding(DraftsQuickBillingInfoActivity target, View source){
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source,R.id.title_text,"field 'titleText'", TextView.class);
        // The view must be a SlideRecyclerView; a plain RecyclerView under that id makes this
        // throw.
        target.rvInfo = Utils.findRequiredViewAsType(source,R.id.rv_drafts_quick_billing_info, "field 'rvInfo'",SlideRecyclerView.class);
        target.ll_empty_bg = Utils.findRequiredViewAsType(source,R.id.draft_empty_bg,"field 'll_empty_bg'",LinearLayout.class);
        view = Utils.findRequiredView(source,R.id.left_title_button,"method 'onClick'");
        view2131296800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DraftsQuickBillingInfoActivity t = target;
        if(t == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields turns the null check above into the guard against a
        // repeat unbind.
        target = null;

        t.titleText = null;
        t.rvInfo = null;
        t.ll_empty_bg = null;
        // The listener holds the constructor's target parameter, so it has to be detached here;
        // clearing target does not release it.
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
    }
}
