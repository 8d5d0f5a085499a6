/*
 * Builds a bottom sheet from the service_info_dialog layout that lists text rows, highlights one
 * row, caps the list height and shows the sheet. A tap on a row closes the sheet first and then
 * reports that row's index through OnPick. The shown dialog is returned so the caller can close it
 * itself.
 */
package com.example.zto.zto56pdaunity.contre.tool;

import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.adapter.TextRowAdapter;
import com.example.zto.zto56pdaunity.contre.dialog.BottomDialog;
import com.example.zto.zto56pdaunity.tool.view.MyMaxHeightRv;

import java.util.List;

/**
 * A bottom dialog listing choices (service_info_dialog); a tap picks one and closes it.
 */
public class CenterPicker {
    /**
     * Receives the index into items of the row that was tapped.
     */
    public interface OnPick {
        void onPick(int position);
    }

    /**
     * selected goes to the adapter as the highlighted row. onPick must not be null, because a row
     * tap calls it without a check. The dialog is already showing when this returns.
     */
    public static BottomDialog show(BaseActivity activity, String title, List<String> items, int selected, final OnPick onPick) {
        View view = activity.getLayoutInflater().inflate(R.layout.service_info_dialog, null);
        MyMaxHeightRv recycle = view.findViewById(R.id.rv_info);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        TextRowAdapter adapter = new TextRowAdapter(items);
        adapter.setSelected(selected);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        recycle.setAdapter(adapter);
        // The list is capped at 65% of the screen height, so a screen 1280 px tall allows at most
        // 832 px and a long list scrolls inside the sheet.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        recycle.setMaxHeight((int) (dm.heightPixels * 0.65));
        final BottomDialog dialog = new BottomDialog(activity, 0, 0, view, R.style.DialogTheme);
        dialog.setCancelable(true);
        // The dismiss view only closes the sheet; onPick is not called.
        view.findViewById(R.id.dismiss).setOnClickListener(v -> dialog.dismiss());
        adapter.setOnItemClickListener((a, v, position) -> {
            // The sheet is dismissed before the callback runs, so it is closing whatever the
            // callback goes on to do.
            dialog.dismiss();
            onPick.onPick(position);
        });
        dialog.show();
        return dialog;
    }
}
