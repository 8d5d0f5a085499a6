/*
 * Stand-in for com.gongwen.marqueen.SimpleMarqueeView (marqueelibrary, not served by any registry
 * this build reaches): a one-line TextView that scrolls its text, with only what the app uses.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class SimpleMarqueeView extends TextView {
    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
