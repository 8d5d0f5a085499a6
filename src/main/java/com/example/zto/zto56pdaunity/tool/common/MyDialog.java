/*
 * Builds every app question as an AlertDialog and routes its buttons back to the screen. The int
 * type passed in comes back to the screen, so one screen can tell its questions apart. All
 * variants go through show, which blocks dismissal, so a question ends only by a button press.
 */
package com.example.zto.zto56pdaunity.tool.common;

import android.app.AlertDialog;
import android.view.View;

import com.example.zto.zto56pdaunity.base.BaseActivity;

/**
 * The app's questions. A dialog's first button calls the screen's dialogOnclick(type), its second
 * dialogCancel(type).
 */
public class MyDialog {
    public static AlertDialog showDialogDiyMessage(String message, String button, BaseActivity activity, int type) {
        return show(new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(button, (d, w) -> activity.dialogOnclick(type)));
    }

    /**
     * The same one-button question as above, under a fixed title.
     */
    public static AlertDialog showDialogDiyMessageSignExplain(String message, String button, BaseActivity activity, int type) {
        return show(new AlertDialog.Builder(activity).setTitle("说明").setMessage(message)
                .setPositiveButton(button, (d, w) -> activity.dialogOnclick(type)));
    }

    public static AlertDialog showDialogDiyTwoMessage(String message, String first, String second, BaseActivity activity, int type) {
        return show(new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(first, (d, w) -> activity.dialogOnclick(type))
                .setNegativeButton(second, (d, w) -> activity.dialogCancel(type)));
    }

    /**
     * Builds exactly the dialog of showDialogDiyTwoMessage; nothing here depends on a location.
     */
    public static AlertDialog showDialogDiyTwoMessageByLocation(String message, String first, String second, BaseActivity activity, int type) {
        return showDialogDiyTwoMessage(message, first, second, activity, type);
    }

    /**
     * The two View.OnClickListeners are called with a null view, so they must not use their
     * argument.
     */
    public static AlertDialog showDialogWithTitle(String title, String message, String first, String second, BaseActivity activity,
                                                  View.OnClickListener firstListener, View.OnClickListener secondListener) {
        return show(new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(first, (d, w) -> firstListener.onClick(null))
                .setNegativeButton(second, (d, w) -> secondListener.onClick(null)));
    }

    /**
     * Builds the dialog, shows it and returns it, so a caller can dismiss it later.
     */
    private static AlertDialog show(AlertDialog.Builder builder) {
        // Not cancelable: the back key and a touch outside don't close it. Every question
        // therefore ends in dialogOnclick, dialogCancel or a listener.
        AlertDialog dialog = builder.setCancelable(false).create();
        dialog.show();
        return dialog;
    }
}
