/*
 * An EditText that draws its own rounded background and switches between a normal look and an
 * error look. setErrorState(true) turns the error look on, and the first text change after that
 * clears it.
 */
package com.example.zto.zto56pdaunity.tool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that can show an error state: a red frame, until its text changes.
 */
public class ErrorEditText extends EditText {
    private final GradientDrawable frame = new GradientDrawable();
    private boolean errorState;

    public ErrorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A radius of 4 dp, turned into pixels by multiplying by the screen density.
        frame.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(frame);
        setErrorState(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag check stops every keystroke from resetting the colours when no error is
                // shown.
                if (errorState) {
                    setErrorState(false);
                }
            }
        });
    }

    public void setErrorState(boolean error) {
        errorState = error;
        frame.setColor(error ? Color.parseColor("#FFEBEE") : Color.WHITE);
        // The stroke width is the density truncated to an int, times 2 or 1, so at density 1.5 the
        // error frame is 2 px, not 3.
        frame.setStroke((int) getResources().getDisplayMetrics().density * (error ? 2 : 1),
                error ? Color.parseColor("#D32F2F") : Color.parseColor("#BDBDBD"));
    }

    public boolean isErrorState() {
        return errorState;
    }
}
