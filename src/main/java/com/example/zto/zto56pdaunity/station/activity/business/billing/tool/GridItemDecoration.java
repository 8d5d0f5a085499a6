package com.example.zto.zto56pdaunity.station.activity.business.billing.tool;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The divider between the rows of a picker list.
 */
public class GridItemDecoration extends DividerItemDecoration {
    public GridItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
