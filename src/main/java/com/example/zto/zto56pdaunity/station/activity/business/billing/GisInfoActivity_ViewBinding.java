/*
 * Binds the GIS screen's title text and WebView into a GisInfoActivity and routes taps on the left
 * title button to its onClick. unbind reverses this and throws if it is called a second time.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class GisInfoActivity_ViewBinding implements Unbinder {
    private GisInfoActivity target;

    private View view2131296800;

    public GisInfoActivity_ViewBinding(GisInfoActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public GisInfoActivity_ViewBinding(GisInfoActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // The WebView is only stored here, not configured; a missing view, or one that is not a
        // WebView, throws IllegalStateException.
        target.wvGis = Utils.findRequiredViewAsType(source, R.id.wv_gis, "field 'wvGis'", WebView.class);
        view = Utils.findRequiredView(source, R.id.left_title_button, "method 'onClick'");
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
        GisInfoActivity t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means the null check above rejects any later unbind.
        target = null;

        t.titleText = null;
        t.wvGis = null;

        // Detaching the listener drops its hold on the activity, which it captured from the
        // constructor parameter.
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
    }
}
