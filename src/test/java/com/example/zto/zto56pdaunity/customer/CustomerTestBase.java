package com.example.zto.zto56pdaunity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.activity.business.BusinessMainActivity;
import com.example.zto.zto56pdaunity.station.activity.menu.MenuTable;
import com.example.zto.zto56pdaunity.station.activity.menu.SecondMenuActivity;

import org.junit.After;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the screens of the billing-and-printing group as a user does, from the main menu.
 */
public abstract class CustomerTestBase extends AppTest {

    @After
    public void runPostedClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, and what it posts. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Main menu → 开单打印 → the entry; the intent that the entry starts. */
    protected Intent menuEntry(String title) {
        BusinessMainActivity main = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        int group = 0;
        while (!MenuTable.shownGroups().get(group).title.equals("开单打印")) {
            group++;
        }
        click(row(main.findViewById(R.id.rv_menu_item_info), group));
        SecondMenuActivity second = Robolectric.buildActivity(SecondMenuActivity.class, nextStarted(main)).setup().get();
        MenuTable.Group billing = MenuTable.GROUPS.get(second.getIntent().getIntExtra("menuGroup", -1));
        int entry = 0;
        while (!billing.entries.get(entry).title.equals(title)) {
            entry++;
        }
        click(row(second.findViewById(R.id.second_menu_recycler), entry));
        return nextStarted(second);
    }

    /** The row view at the position, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }
}
