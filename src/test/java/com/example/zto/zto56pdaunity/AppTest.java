package com.example.zto.zto56pdaunity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.db.DateBaseHelper;
import com.example.zto.zto56pdaunity.station.apitools.CheckHelpWorkUtils;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import pdastub.BackendStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the backend stand-in on a free loopback port, with the app's
 * server-address setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendStub backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ButterKnife takes no click until the main looper has run after the last one, which a
        // test that ended in between may have left undone
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        backend = new BackendStub().start(0);
        Common.saveAddress(app, backend.backgroundUrl(), backend.appServiceUrl());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // The app opens one database for its whole process; each test is a new install.
        PDAApplication.database.close();
        for (Field single : new Field[]{DateBaseHelper.class.getDeclaredField("dataBaseHelper"),
                CheckHelpWorkUtils.class.getDeclaredField("ourInstance")}) {
            single.setAccessible(true);
            single.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on it), for 10 s at most. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                break;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }

    /**
     * The state a login leaves (the pref keys LoginActivity stores), for the seeded user with
     * the given code, whose team is himself.
     */
    protected void loggedInAs(String userCode) {
        JsonObject user = backend.find("users", "userCode", userCode);
        JsonObject site = backend.find("sites", "siteId", BackendStub.str(user, "siteId"));
        String[][] keys = {{"user_id", BackendStub.str(user, "userId")}, {"employee_id", BackendStub.str(user, "employeeId")},
                {"employee_code", BackendStub.str(user, "employeeCode")}, {"employee_name", BackendStub.str(user, "employeeName")},
                {"siteId", BackendStub.str(site, "siteId")}, {"siteName", BackendStub.str(site, "siteName")},
                {"siteCode", BackendStub.str(site, "siteCode")}, {"siteTypeId", BackendStub.str(site, "siteTypeId")},
                {"pda_data_type", BackendStub.str(user, "scanSourceId")}, {"pda_print_type", BackendStub.str(user, "printType")},
                {"employee_zx_team_list", "[{\"employeeNo\":\"" + userCode + "\",\"employeeName\":\""
                        + BackendStub.str(user, "employeeName") + "\",\"choose\":true}]"}};
        for (String[] key : keys) {
            PrefTool.setString(app, key[0], key[1]);
        }
    }

    /** The PDA scanner reads a code. */
    protected void scan(String code) {
        app.sendBroadcast(new Intent(BaseActivity.SCAN_ACTION).putExtra(BaseActivity.SCAN_EXTRA, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
