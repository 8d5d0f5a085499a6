/*
 * Holds the app's menu as a static list built once, when the class loads. Each group call creates
 * a group and appends it to GROUPS in the order written, and the add calls on that group append
 * its entries. A group's position in GROUPS is the index SecondMenuActivity receives as
 * "menuGroup", so reordering or inserting groups changes which group an index opens. shownGroups
 * filters out groups with no entries without changing GROUPS. Each entry carries a title, the
 * Activity class to start and an optional index extra, which lets one screen such as
 * OrderPrintActivity appear several times in different modes.
 */
package com.example.zto.zto56pdaunity.station.activity.menu;

import android.app.Activity;

import com.example.zto.zto56pdaunity.contre.activity.business.CallForkliftActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterCarSignActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.CenterSealCheckSelectActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.EndErrorScanActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.EndSignActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.ErrorScanActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.StartSignActivity;
import com.example.zto.zto56pdaunity.station.activity.business.LeakageSelectActivity;
import com.example.zto.zto56pdaunity.station.activity.business.RevocationActivity;
import com.example.zto.zto56pdaunity.station.activity.business.RtUnloadActivity;
import com.example.zto.zto56pdaunity.station.activity.business.ScanRecordActivity;
import com.example.zto.zto56pdaunity.station.activity.tools.KeepScanActivity;
import com.example.zto.zto56pdaunity.station.activity.tools.ProblemSelectActivity;
import com.example.zto.zto56pdaunity.station.activity.tools.ShipmentAnticipatedActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.OrderPrintActivity;
import com.example.zto.zto56pdaunity.station.activity.business.NewSignOperationActivity;
import com.example.zto.zto56pdaunity.station.activity.business.SignOperationActivity;
import com.example.zto.zto56pdaunity.station.activity.business.billing.QuickBillingActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.CatalogueScanActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.CustomerNewActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.NewCatalogueScanActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.OrderAddressActivity;
import com.example.zto.zto56pdaunity.contre.activity.information.CenterInformationMainActivity;
import com.example.zto.zto56pdaunity.login.TeamManageMentActivity;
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
    /**
     * Public and mutable; callers index into it directly, so positions must stay the same between
     * handing out an index and reading it back.
     */
    public static final List<Group> GROUPS = new ArrayList<>();

    static {
        // Groups and entries appear in the order written here, and that order is both the display
        // order and the source of the "menuGroup" indices.
        Group station = group("网点操作");
        station.add("新快速签收", NewSignOperationActivity.class);
        station.add("普通签收", SignOperationActivity.class);
        station.add("留仓件扫描", KeepScanActivity.class);
        station.add("撤销扫描", RevocationActivity.class);
        station.add("漏扫查询", LeakageSelectActivity.class);
        station.add("实时卸车", RtUnloadActivity.class);
        station.add("扫描记录", ScanRecordActivity.class);
        station.add("问题件查询", ProblemSelectActivity.class);
        station.add("预计到货", ShipmentAnticipatedActivity.class);
        Group billing = group("开单打印");
        // The same activity is listed three times, told apart only by the index extra 1, 2 or 3 it
        // receives.
        billing.add("订单打印", OrderPrintActivity.class, 1);
        billing.add("订单贴标机打印", OrderPrintActivity.class, 2);
        billing.add("订单打印(极客/汉印)", OrderPrintActivity.class, 3);
        billing.add("快速开单", QuickBillingActivity.class);
        billing.add("客户管理", CustomerNewActivity.class);
        billing.add("录单扫描", CatalogueScanActivity.class);
        billing.add("数量核对", NewCatalogueScanActivity.class);
        billing.add("订单地址", OrderAddressActivity.class);
        Group hubLoading = group("中心装车");
        hubLoading.add("装车任务", ProvisionLoadingTaskActivity.class);
        hubLoading.add("新增装车任务", AddLoadingTaskActivity.class);
        hubLoading.add("补件", CenterReceiptScanActivity.class);
        hubLoading.add("暂存", TemporaryStorageActivity.class);
        hubLoading.add("暂存装车撤销", CenterTemporaryLoadingRepealActivity.class);
        hubLoading.add("封签检查", CenterSealCheckSelectActivity.class);
        hubLoading.add("车辆签收", CenterCarSignActivity.class);
        Group hubUnloading = group("中心卸车");
        hubUnloading.add("实时卸车", RealtimeUnloadingActivity.class);
        hubUnloading.add("流水线卸车", BasicUnloadingActivity.class);
        hubUnloading.add("无纸化卸车", GatherNoPaperRtUnloadingActivity.class);
        hubUnloading.add("任务号卸车", CenterNumberClearanceActivity.class);
        hubUnloading.add("手工补录", HandAddClearanceActivity.class);
        hubUnloading.add("撤销协助", RepealHelpActivity.class);
        hubUnloading.add("叫叉车", CallForkliftActivity.class);
        hubUnloading.add("错误扫描", ErrorScanActivity.class);
        hubUnloading.add("末端错误扫描", EndErrorScanActivity.class);
        Group people = group("人员");
        people.add("外包签到", StartSignActivity.class);
        people.add("外包签退", EndSignActivity.class);
        people.add("班组管理", TeamManageMentActivity.class);
        Group settings = group("设置");
        settings.add("设置", CenterInformationMainActivity.class);
    }

    /**
     * Creates a group and registers it at once, so every group made through here is in GROUPS even
     * if it never gets an entry.
     */
    private static Group group(String title) {
        Group group = new Group(title);
        GROUPS.add(group);
        return group;
    }

    /** The groups that have at least one entry. */
    public static List<Group> shownGroups() {
        // Builds a new list on each call; positions here match positions in GROUPS only while no
        // group is empty, and with the current table every group has at least one entry.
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
        /**
         * Entries in insertion order; SecondMenuActivity uses the clicked position in this list to
         * pick the entry.
         */
        public final List<Entry> entries = new ArrayList<>();

        Group(String title) {
            this.title = title;
        }

        /** An entry; index, when 0 or more, is handed to the screen as the extra "index". */
        Group add(String title, Class<? extends Activity> screen, int index) {
            // Returns this group, so add calls can be chained.
            entries.add(new Entry(title, screen, index));
            return this;
        }

        Group add(String title, Class<? extends Activity> screen) {
            // -1 marks "no index", so the screen receives no "index" extra at all.
            return add(title, screen, -1);
        }
    }

    public static class Entry {
        public final String title;
        public final Class<? extends Activity> screen;
        /**
         * A negative value means SecondMenuActivity passes no "index" extra.
         */
        public final int index;

        Entry(String title, Class<? extends Activity> screen, int index) {
            this.title = title;
            this.screen = screen;
            this.index = index;
        }
    }
}
