package com.example.zto.zto56pdaunity.base;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.example.zto.zto56pdaunity.db.DateBaseHelper;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.common.Common;

/**
 * Opens the app's database once at start and loads the server addresses that the settings screen
 * keeps.
 */
public class PDAApplication extends Application {
    public static SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        database = DateBaseHelper.getInstance(this).getWritableDatabase();
        Common.loadAddress(this);
        PrefTool.setString(this, "pda_is_update", "0");
    }
}
