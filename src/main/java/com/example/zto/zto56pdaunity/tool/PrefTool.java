package com.example.zto.zto56pdaunity.tool;

import android.content.Context;

/**
 * The app's settings and login state, kept in one preferences file.
 */
public class PrefTool {
    private static final String FILE = "pda_pref";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
