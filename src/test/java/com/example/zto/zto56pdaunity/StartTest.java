/*
 * Checks what a new install brings up: the database at schema version 50 with each upgraded table
 * present, the sign-print columns at the positions read by index, and the launcher entry that
 * opens LoginActivity showing the serial and the version name.
 */
package com.example.zto.zto56pdaunity;

import android.content.Intent;
import android.database.Cursor;

import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {
    @Test
    public void freshInstallBuildsTheWholeSchema() {
        assertEquals(50, PDAApplication.database.getVersion());
        // Tables the schema steps create or alter; each must be listed exactly once in
        // sqlite_master.
        String[] altered = {"pdaProblem", "pdaEmployee", "pdaSite", "pdaScanData", "pdaSignData", "pdaSignPrintData",
                "pdaNetWorkData", "pdaCarOperationData", "pdaRealTimeCarOperation", "pdaScanTrayData", "pdaMoveErrorData",
                "pdaHelpWorkData", "pdaDraftsQuickData", "temporaryLoadlingData", "pdaCustomerTaskInfo"};
        for (String table : altered) {
            assertEquals(table, 1, count("select count(*) from sqlite_master where type='table' and name=?", table));
        }
        // the sign-print columns keep the order that PdaSignPrintDB.selectAll reads by index
        try (Cursor c = PDAApplication.database.rawQuery("select * from pdaSignPrintData", null)) {
            // Indices are 0-based, so an added column placed before them would shift these
            // positions.
            assertEquals("SignPrintTime", c.getColumnName(25));
            assertEquals("ecId", c.getColumnName(26));
            assertEquals("standard", c.getColumnName(35));
        }
    }

    @Test
    public void launcherOpensTheLoginScreenWithSerialAndVersion() {
        // Using the package's launch intent also checks that the manifest's launcher entry points
        // at LoginActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // The serial itself varies from device to device, so only its prefix is checked.
        assertTrue(text(login, R.id.tv_sn).startsWith("SN："));
        assertEquals("V" + BuildConfig.VERSION_NAME, text(login, R.id.tv_versions_name));
    }
}
