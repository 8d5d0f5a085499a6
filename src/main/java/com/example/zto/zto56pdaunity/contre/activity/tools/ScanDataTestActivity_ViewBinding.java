/*
 * Binds a ScanDataTestActivity to its layout. The constructor finds each view by id, stores it in
 * the activity's fields and attaches debounced click listeners. unbind() undoes all of this. Both
 * listeners forward to the same target.onClick, so the activity tells the clear button from the
 * left title button by the clicked view.
 */
package com.example.zto.zto56pdaunity.contre.activity.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class ScanDataTestActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a second unbind() call can be detected and rejected.
     */
    private ScanDataTestActivity target;

    private View view2131296370;
    private View view2131296800;

    public ScanDataTestActivity_ViewBinding(ScanDataTestActivity target) {
        // The window's decor view is the search root, so the activity's layout must be set before
        // this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ScanDataTestActivity_ViewBinding(final ScanDataTestActivity target, View source) {
        this.target = target;

        View view;
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_title_button, "field 'rightBtn'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.rvScanInfo = Utils.findRequiredViewAsType(source, R.id.rv_scan_info, "field 'rvScanInfo'", RecyclerView.class);
        // Looked up as a plain View so that one instance is both cast into the field and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onClick'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        view2131296370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The left title button gets a click listener but no field on the activity.
        view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
        view2131296800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ScanDataTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightBtn = null;
        target.titleText = null;
        target.rvScanInfo = null;
        target.btnClear = null;

        // Detaching the listeners stops the views from calling back into the released activity.
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
    }
}
