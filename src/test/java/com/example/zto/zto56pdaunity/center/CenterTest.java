package com.example.zto.zto56pdaunity.center;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.common.BusinessArrayList;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/** The hub's screens, logged in at hub 1001 with a team that meets its limit of two. */
public abstract class CenterTest extends AppTest {
    @Before
    public void hubUser() {
        loggedInAs("2001");
        team("2001", "3601");
    }

    protected void team(String... employeeNos) {
        StringBuilder json = new StringBuilder();
        for (String no : employeeNos) {
            json.append(json.length() == 0 ? "[" : ",").append("{\"employeeNo\":\"").append(no).append("\",\"choose\":true}");
        }
        PrefTool.setString(app, "employee_zx_team_list", json + "]");
        BusinessArrayList.pdaEmployees = new ArrayList<>();
    }

    /** The screens opened, the last in front: the one before it is paused, as on the device. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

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

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void clickRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int count(String sql, String... args) {
        try (Cursor c = PDAApplication.database.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Waits for the next screen the activity starts. */
    protected Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = nextStarted(activity)) != null);
        return next[0];
    }
}
