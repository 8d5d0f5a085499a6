/*
 * Caps the list's height: with a positive maxHeight, each measure pass asks for at most that many
 * pixels, so a short list wraps its rows and a long one stops at the cap and scrolls.
 */
package com.example.zto.zto56pdaunity.tool.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that grows with its rows up to a maximum height.
 */
public class MyMaxHeightRv extends RecyclerView {
    private int maxHeight;

    public MyMaxHeightRv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Measures again so the new cap takes effect at once.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Zero, the default, and negative values leave the parent's height spec untouched.
        if (maxHeight > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
