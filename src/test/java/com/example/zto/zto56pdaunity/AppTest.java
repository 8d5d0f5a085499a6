package com.example.zto.zto56pdaunity;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.db.DateBaseHelper;
import com.example.zto.zto56pdaunity.station.activity.business.BusinessMainActivity;
import com.example.zto.zto56pdaunity.station.activity.menu.MenuTable;
import com.example.zto.zto56pdaunity.station.activity.menu.SecondMenuActivity;
import com.example.zto.zto56pdaunity.station.apitools.CheckHelpWorkUtils;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.common.Common;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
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
    /** The screens opened by open(), the last in front: the one before it is paused, as on the device. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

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
            idle();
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
        idle();
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the next screen the activity starts. */
    protected Intent started(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    /** Builds the screen (a plain start when intent is null) in front of the one opened before. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (!screens.isEmpty()) {
            screens.peek().pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent == null ? new Intent(app, screen) : intent);
        screens.push(controller.setup());
        return controller.get();
    }

    /** Leaves the screen in front; the one before it comes back. */
    protected void back() {
        screens.pop().pause().stop().destroy();
        screens.peek().resume();
    }

    /** Opens a screen as a user does: the main menu's group, then its entry; the screen the entry starts. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T fromMenu(String groupTitle, String entryTitle) {
        BusinessMainActivity main = open(BusinessMainActivity.class, null);
        int group = 0;
        while (!MenuTable.shownGroups().get(group).title.equals(groupTitle)) {
            group++;
        }
        click(row(main.findViewById(R.id.rv_menu_item_info), group));
        SecondMenuActivity second = open(SecondMenuActivity.class, nextStarted(main));
        List<MenuTable.Entry> entries = MenuTable.shownGroups().get(group).entries;
        int entry = 0;
        while (!entries.get(entry).title.equals(entryTitle)) {
            entry++;
        }
        click(row(second.findViewById(R.id.second_menu_recycler), entry));
        Intent intent = nextStarted(second);
        return open((Class<T>) ReflectionHelpers.loadClass(app.getClassLoader(), intent.getComponent().getClassName()), intent);
    }

    /** The main looper runs what is due. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The first button of the latest question. */
    protected static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The list's row at the position, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many rows the list's adapter holds. */
    protected static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The latest toast's text ("" when none), after the main looper has run. */
    protected static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first column of the query's first row, as a count. */
    protected static int count(String sql, String... args) {
        try (Cursor c = PDAApplication.database.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
