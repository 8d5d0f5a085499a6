/*
 * Clears the field on a long press. The listener returns true, so the press counts as handled.
 */
package com.example.zto.zto56pdaunity.tool.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText whose text a long press clears.
 */
public class ClearEditText extends EditText {
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(v -> {
            setText("");
            return true;
        });
    }
}
