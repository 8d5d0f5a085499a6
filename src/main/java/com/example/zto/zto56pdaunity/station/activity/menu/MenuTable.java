package com.example.zto.zto56pdaunity.station.activity.menu;

import android.app.Activity;

import com.example.zto.zto56pdaunity.contre.activity.business.AddLoadingTaskActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.BasicUnloadingActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterNumberClearanceActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterReceiptScanActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterTemporaryLoadingRepealActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.GatherNoPaperRtUnloadingActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.HandAddClearanceActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.RealtimeUnloadingActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.RepealHelpActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.TemporaryStorageActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.provision.ProvisionLoadingTaskActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen that no other screen starts, by menu group. BusinessMainActivity lists the groups
 * that have entries; SecondMenuActivity lists one group's entries.
 */
public class MenuTable {
    public static final List<Group> GROUPS = new ArrayList<>();

    static {
        Group station = group("网点操作");
        Group billing = group("开单打印");
        Group hubLoading = group("中心装车");
        hubLoading.add("装车任务", ProvisionLoadingTaskActivity.class);
        hubLoading.add("新增装车任务", AddLoadingTaskActivity.class);
        hubLoading.add("补件", CenterReceiptScanActivity.class);
        hubLoading.add("暂存", TemporaryStorageActivity.class);
        hubLoading.add("暂存装车撤销", CenterTemporaryLoadingRepealActivity.class);
        Group hubUnloading = group("中心卸车");
        hubUnloading.add("实时卸车", RealtimeUnloadingActivity.class);
        hubUnloading.add("流水线卸车", BasicUnloadingActivity.class);
        hubUnloading.add("无纸化卸车", GatherNoPaperRtUnloadingActivity.class);
        hubUnloading.add("任务号卸车", CenterNumberClearanceActivity.class);
        hubUnloading.add("手工补录", HandAddClearanceActivity.class);
        hubUnloading.add("撤销协助", RepealHelpActivity.class);
        Group people = group("人员");
        Group settings = group("设置");
    }

    private static Group group(String title) {
        Group group = new Group(title);
        GROUPS.add(group);
        return group;
    }

    /** The groups that have at least one entry. */
    public static List<Group> shownGroups() {
        List<Group> shown = new ArrayList<>();
        for (Group group : GROUPS) {
            if (!group.entries.isEmpty()) {
                shown.add(group);
            }
        }
        return shown;
    }

    public static class Group {
        public final String title;
        public final List<Entry> entries = new ArrayList<>();

        Group(String title) {
            this.title = title;
        }

        /** An entry; index, when 0 or more, is handed to the screen as the extra "index". */
        Group add(String title, Class<? extends Activity> screen, int index) {
            entries.add(new Entry(title, screen, index));
            return this;
        }

        Group add(String title, Class<? extends Activity> screen) {
            return add(title, screen, -1);
        }
    }

    public static class Entry {
        public final String title;
        public final Class<? extends Activity> screen;
        public final int index;

        Entry(String title, Class<? extends Activity> screen, int index) {
            this.title = title;
            this.screen = screen;
            this.index = index;
        }
    }
}
