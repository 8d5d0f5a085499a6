/*
 * Robolectric tests that drive the order print and label reprint screens against one bonded
 * Bluetooth printer and check the print jobs those screens produce. Before each test the system
 * property pda.print.dir points at a fresh temporary folder, and the tests read each file that
 * appears there as one job, ordered by file name. A test bonds a named printer, opens a screen,
 * answers the device list that screen starts for a result through withPrinter, and only then scans
 * or types numbers. The device name decides which driver tag a job's header carries.
 */
package com.example.zto.zto56pdaunity.print;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.activity.business.BusinessMainActivity;
import com.example.zto.zto56pdaunity.station.activity.business.LabelReprintActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.OrderPrintActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.bluetooth.Activity_DeviceList;
import com.example.zicox.cpcl.zkBluetoothPrinter;

import HPRTAndroidSDK.HPRTPrinterHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrintTest extends AppTest {
    /**
     * Address of the single bonded device; each label header is checked to start with the driver
     * tag followed by this address.
     */
    private static final String MAC = "00:11:22:33:44:55";
    // waybill 3400000001 of stubs/seed/print.json: 2 pieces, fragile, dispatched to 宁波北仑网点
    private static final String SUB_BILL = "340000000100020001";

    @Rule
    public TemporaryFolder printFolder = new TemporaryFolder();

    @Before
    public void printFolder() {
        // Jobs are read back as files from this folder, so waitForJobs and jobs only see what the
        // screens write here.
        System.setProperty("pda.print.dir", printFolder.getRoot().getPath());
    }

    @After
    public void closePorts() {
        System.clearProperty("pda.print.dir");
        // HPRTPrinterHelper is called statically, so its port state would otherwise carry over
        // into the next test in the same JVM.
        HPRTPrinterHelper.PortClose();
    }

    /** A printer with this name, bonded with the enabled adapter. */
    private void bondedPrinter(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName(name);
        // Replaces the bonded set instead of adding to it, so after repeated calls the device list
        // shows only the latest name; the three-printer loop relies on row 0 being that printer.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
    }

    /** Opens the screen's device list and picks the first device (or none), handing back its result. */
    private <T extends Activity> T withPrinter(T screen, boolean pick) {
        // The screen must already have started the device list for a result when it was created;
        // with nothing started this returns null and the field access throws.
        Intent listIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Activity_DeviceList.class.getName(), listIntent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(Activity_DeviceList.class, listIntent).setup().get();
        if (pick) {
            ListView devices = list.findViewById(R.id.lv_device_list);
            // Row 0 is the only bonded device, since bondedPrinter leaves exactly one.
            devices.performItemClick(devices.getChildAt(0), 0, 0);
        } else {
            // Finishing without setResult leaves RESULT_CANCELED, which models the user backing
            // out without choosing a printer.
            list.finish();
        }
        // Robolectric does not return the list's result by itself, so it is handed back here; the
        // first test sees the connection toast right after this.
        shadowOf(screen).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return screen;
    }

    /** The order print screen as the billing menu's entry of that title opens it. */
    private OrderPrintActivity orderPrint(String entry) {
        // Every order print variant sits under the billing menu entry 开单打印, and the entry title
        // picks the variant.
        return fromMenu("开单打印", entry);
    }

    private List<String> jobs() throws Exception {
        File[] files = printFolder.getRoot().listFiles();
        // Job order follows file names, so jobs().get(i) is the i-th job only while the screens
        // name their files in print order.
        Arrays.sort(files);
        List<String> jobs = new ArrayList<>();
        for (File file : files) {
            jobs.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return jobs;
    }

    private void waitForJobs(int count) throws Exception {
        // Waits for at least count files, then requires exactly count, so a surplus job fails the
        // test.
        waitFor(() -> printFolder.getRoot().listFiles().length >= count);
        assertEquals(count, printFolder.getRoot().listFiles().length);
    }

    /** A label names the sub-bill, its piece and (its first five characters of) the dispatch site. */
    private static void assertLabel(String job, String printer, String subBill, String piece) {
        // For example "; printer hprt 00:11:22:33:44:55".
        assertTrue(job, job.startsWith("; printer " + printer + " " + MAC));
        assertTrue(job, job.contains(subBill));
        // The leading space keeps a piece such as 1/2 from matching inside a longer value such as
        // 11/2.
        assertTrue(job, job.contains(" " + piece));
        assertTrue(job, job.contains("宁波北仑网"));
    }

    /**
     * Login 2001 prints in the query-printed mode: scanning the sub-bill gives one label with
     * piece 1/2 and the fragile mark, and one row in the print list.
     */
    @Test
    public void hprtPrinterPrintsTheScannedSubBillWithItsFragileMark() throws Exception {
        loggedInAs("2001");   // print type 萧山一部: QUERY_PRINTED
        bondedPrinter("HPRT-T3");
        OrderPrintActivity screen = withPrinter(orderPrint("订单打印"), true);
        assertEquals("连接成功", toast());
        scan(SUB_BILL);
        waitForJobs(1);
        String job = jobs().get(0);
        assertLabel(job, "hprt", SUB_BILL, "1/2");
        assertTrue(job, job.contains("【易碎品】木箱"));
        assertEquals(1, ((ListView) screen.findViewById(R.id.lv_print_info)).getAdapter().getCount());
    }

    @Test
    public void labelMachinePrintsEveryPieceOfTheNumberItsScannerReads() throws Exception {
        loggedInAs("1001");
        PrefTool.setString(app, "pda_print_type", "比亚迪打印");   // QUERY_PDA_PRINT_TAG, a label per piece
        bondedPrinter("ZK-XT423");
        withPrinter(orderPrint("订单贴标机打印"), true);
        // The number enters through the most recently connected label printer's own scanner rather
        // than the handheld scan.
        zkBluetoothPrinter.lastConnected().scannerRead("3400000001");
        waitForJobs(2);
        assertLabel(jobs().get(0), "zicox", SUB_BILL, "1/2");
        assertLabel(jobs().get(1), "zicox", "340000000100020002", "2/2");
    }

    /**
     * Each iteration bonds a new printer and opens a new screen; jobs pile up in the folder, so
     * iteration i waits for i + 1 files and checks the newest. The three device names map in order
     * to the geenk, hprt and qr tags.
     */
    @Test
    public void otherPrintersPrintTheTypedSubBillEachThroughItsOwnDriver() throws Exception {
        loggedInAs("1001");   // no print type: app service 201909201357
        String[][] printers = {{"ZTO588-01", "geenk"}, {"HM-A300", "hprt"}, {"QR-386A-2937", "qr"}};
        for (int i = 0; i < printers.length; i++) {
            bondedPrinter(printers[i][0]);
            OrderPrintActivity screen = withPrinter(orderPrint("订单打印(极客/汉印)"), true);
            type(screen, R.id.et_order_number, SUB_BILL);
            screen.findViewById(R.id.btn_query_order).performClick();
            waitForJobs(i + 1);
            assertLabel(jobs().get(i), printers[i][1], SUB_BILL, "1/2");
            // Leaves the screen so the next iteration opens a new one from the menu.
            back();
        }
    }

    /**
     * A two-character first route site must appear whole in the bold text box at x 10, y 200, both
     * for a typed sub-bill and, after switching to the per-piece mode on the same screen, for each
     * piece label.
     */
    @Test
    public void aShortFirstRouteSitePrintsWholeInItsColumn() throws Exception {
        loggedInAs("1001");   // no print type: app service 201909201357
        // Edits the backend's record in place, so the next query returns the shortened site name.
        backend.find("waybills", "ewbNo", "3400000001").getAsJsonArray("routeInfo").get(0).getAsJsonObject().addProperty("routeSiteName", "杭州");
        bondedPrinter("QR-386A-2937");
        OrderPrintActivity screen = withPrinter(orderPrint("订单打印(极客/汉印)"), true);
        type(screen, R.id.et_order_number, SUB_BILL);
        screen.findViewById(R.id.btn_query_order).performClick();
        waitForJobs(1);
        assertTrue(jobs().get(0), jobs().get(0).contains("; BOX-TEXT 10 200 145 260\nSETBOLD 1\nTEXT 3 0 10 200 杭州\n"));
        // Changed while the screen is open; the test expects the next query to follow the new
        // mode.
        PrefTool.setString(app, "pda_print_type", "比亚迪打印");   // QUERY_PDA_PRINT_TAG, a label per piece
        type(screen, R.id.et_order_number, "3400000001");
        screen.findViewById(R.id.btn_query_order).performClick();
        // One earlier job plus a label for each of the two pieces; job 2 is the second piece.
        waitForJobs(3);
        assertTrue(jobs().get(2), jobs().get(2).contains("TEXT 3 0 10 200 杭州\n"));
    }

    /**
     * The reply for waybill 3400000003 carries isPddLeft 1, and the label is then drawn on a grid
     * whose outer box starts at x 90.
     */
    @Test
    public void theThermalWaybillLayoutPrintsWhenTheReplySaysSo() throws Exception {
        loggedInAs("2001");
        bondedPrinter("HPRT-T3");
        withPrinter(orderPrint("订单打印"), true);
        scan("340000000300010001");   // isPddLeft 1
        waitForJobs(1);
        assertTrue(jobs().get(0), jobs().get(0).contains("BOX 90 195 570 730"));   // the grid shifted right by 80
    }

    /**
     * A second scan of a printed sub-bill asks first; until the dialog is answered the folder
     * still holds only one file.
     */
    @Test
    public void aNumberPrintedBeforeIsReprintedOnlyAfterAsking() throws Exception {
        loggedInAs("2001");
        bondedPrinter("HPRT-T3");
        withPrinter(orderPrint("订单打印"), true);
        scan(SUB_BILL);
        waitForJobs(1);
        scan(SUB_BILL);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("子单号：" + SUB_BILL + "已打印，是否重复打印？", shadowOf(dialog).getMessage().toString());
        assertEquals(1, printFolder.getRoot().listFiles().length);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // 打印
        waitForJobs(2);
    }

    /**
     * Two refusals: scanning with no printer chosen, and scanning a piece number past the
     * waybill's piece count.
     */
    @Test
    public void refusalsOfTheOrderPrintScreen() throws Exception {
        loggedInAs("2001");
        bondedPrinter("HPRT-T3");
        // no printer picked: the screen says to connect one
        withPrinter(orderPrint("订单打印"), false);
        scan(SUB_BILL);
        assertEquals("请连接打印机", toast());
        // an unknown number: the stand-in's message, nothing printed
        withPrinter(orderPrint("订单打印"), true);
        // Piece 3 of the two-piece waybill 3400000001, so no such sub-bill exists.
        scan("340000000100020003");
        // Waits on the prefix because the earlier connection toast stays current until the query
        // reply arrives.
        waitFor(() -> toast().startsWith("查询子单数据"));
        assertEquals("查询子单数据子单号不存在：340000000100020003", toast());
        assertEquals(0, printFolder.getRoot().listFiles().length);
    }

    /**
     * The label reprint screen lists scanned waybills, refuses a repeat, and with all ticked
     * prints a sign copy and a kept copy for each waybill.
     */
    @Test
    public void twoSignSlipsAreListedTickedAndPrinted() throws Exception {
        loggedInAs("1001");
        bondedPrinter("HPRT-T3");
        BusinessMainActivity main = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        main.findViewById(R.id.ll_business_label_print).performClick();
        // Built from the intent the main menu started, then answered with the printer choice.
        LabelReprintActivity screen = withPrinter(Robolectric.buildActivity(LabelReprintActivity.class, nextStarted(main)).setup().get(), true);
        ListView list = screen.findViewById(R.id.lv_print_info);
        scan("3400000001");
        waitFor(() -> list.getAdapter().getCount() == 1);
        scan("3400000002");
        waitFor(() -> list.getAdapter().getCount() == 2);
        scan("3400000002");
        assertEquals("运单号：3400000002已在补打列表中", toast());
        assertEquals("2", text(screen, R.id.tv_bill_num_count));
        screen.findViewById(R.id.cb_all_problem).performClick();
        screen.findViewById(R.id.btn_print).performClick();
        waitForJobs(4);   // 签收联 and 留存联 of each
        List<String> jobs = jobs();
        // Jobs come in waybill order, sign copy first: jobs 0 and 1 belong to 3400000001, job 2 to
        // 3400000002 with its 120 collection amount.
        assertTrue(jobs.get(0), jobs.get(0).contains("签收联") && jobs.get(0).contains("3400000001") && jobs.get(0).contains("赵六"));
        assertTrue(jobs.get(1), jobs.get(1).contains("留存联") && !jobs.get(1).contains("VIP"));
        assertTrue(jobs.get(2), jobs.get(2).contains("签收联") && jobs.get(2).contains("3400000002") && jobs.get(2).contains("代收：120元"));
    }

    /**
     * The reprint screen is built with no intent and still asks for a printer; the 588 device name
     * gives the geenk tag.
     */
    @Test
    public void aSignSlipReprintsOnA588PrinterThroughItsOwnDriver() throws Exception {
        loggedInAs("1001");
        bondedPrinter("ZTO588-01");
        LabelReprintActivity screen = withPrinter(Robolectric.buildActivity(LabelReprintActivity.class).setup().get(), true);
        scan("3400000002");
        waitFor(() -> ((ListView) screen.findViewById(R.id.lv_print_info)).getAdapter().getCount() == 1);
        screen.findViewById(R.id.cb_all_problem).performClick();
        screen.findViewById(R.id.btn_print).performClick();
        waitForJobs(2);   // 签收联 and 留存联
        assertTrue(jobs().get(0), jobs().get(0).startsWith("; printer geenk " + MAC) && jobs().get(0).contains("签收联"));
    }
}
