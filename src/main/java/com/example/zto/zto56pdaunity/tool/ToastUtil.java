package com.example.zto.zto56pdaunity.tool;

import android.content.Context;

public class ToastUtil {
    private static final int DURATION = 2000;

    public static void showToast(Context context, String msg) {
        CustomToast.showToast(context, msg, DURATION);
    }

    /** For errors: the toast, the error sound and a vibration. */
    public static void showToastAndSuond(Context context, String msg) {
        CustomToast.showToastAndSuond(context, msg, DURATION);
    }
}
