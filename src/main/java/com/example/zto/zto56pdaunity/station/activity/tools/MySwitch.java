package com.example.zto.zto56pdaunity.station.activity.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The catalogue scan's special-price switch (a plain Switch).
 */
public class MySwitch extends Switch {
    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
