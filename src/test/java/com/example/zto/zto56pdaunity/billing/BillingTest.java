/*
 * Drives quick billing end to end against BackendStub. Screens are opened from the menu or built
 * directly. A screen started for a result is built from the intent its parent started, and its
 * result is handed back with receiveResult, as Android would after it finishes. Outcomes are read
 * from views, toasts, the records the stub stores and the print files that the pda.print.dir
 * property sends into a temporary folder, one file per job. The row helpers find rows by the text
 * they show, so the order of seeded data doesn't matter.
 */
package com.example.zto.zto56pdaunity.billing;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaDraftsQuickDataDB;
import com.example.zto.zto56pdaunity.station.activity.business.NewSignOperationActivity;
import com.example.zto.zto56pdaunity.station.activity.business.billing.AddBillingAddressActivity;
import com.example.zto.zto56pdaunity.station.activity.business.billing.DraftsQuickBillingInfoActivity;
import com.example.zto.zto56pdaunity.station.activity.business.billing.GisInfoActivity;
import com.example.zto.zto56pdaunity.station.activity.business.billing.QuickBillingActivity;
import com.example.zto.zto56pdaunity.station.activity.business.billing.SelectBillingAddressActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.CustomerNewActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.OrderPrintActivity;
import com.example.zto.zto56pdaunity.tool.ErrorEditText;
import com.example.zto.zto56pdaunity.tool.bluetooth.Activity_DeviceList;
import com.google.gson.JsonObject;

import HPRTAndroidSDK.HPRTPrinterHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pdastub.BackendStub.str;

public class BillingTest extends AppTest {
    /**
     * A new empty folder for each test, so file counts start from zero.
     */
    @Rule
    public TemporaryFolder printFolder = new TemporaryFolder();

    @After
    public void closePrinter() {
        // The folder is deleted after each test, so the property must not outlive it.
        System.clearProperty("pda.print.dir");
        // Closes any printer port a test left open, so the next test connects afresh.
        HPRTPrinterHelper.PortClose();
    }

    @Test
    public void aCustomerPickedFromTheCustomerListFillsTheSender() throws Exception {
        QuickBillingActivity quick = openFromMenu();
        click(quick, R.id.tv_user_info);
        ShadowActivity.IntentForResult forResult = shadowOf(quick).getNextStartedActivityForResult();
        // The request code QuickBillingActivity uses when it starts the customer list.
        assertEquals(13, forResult.requestCode);
        CustomerNewActivity list = Robolectric.buildActivity(CustomerNewActivity.class, forResult.intent).setup().get();
        // The list loads from the backend, so the row is polled until the named customer is
        // listed.
        waitFor(() -> row(list.findViewById(R.id.rv_customer_info), "萧山纺织公司") != null);
        row(list.findViewById(R.id.rv_customer_info), "萧山纺织公司").findViewById(R.id.btn_customer_item_select).performClick();
        shadowOf(quick).receiveResult(forResult.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("萧山纺织公司", text(quick, R.id.tv_sender_name));
        assertEquals("13800000002", text(quick, R.id.tv_sender_phone));
        // The SMS mode arrives with the picked customer, as well as name and phone.
        assertEquals("到件通知", text(quick, R.id.tv_sms_mode));
    }

    @Test
    public void aSavedWaybillPrintsWithItsSubLabelOnThePrinterChosenInTheDeviceList() throws Exception {
        // Must be set before anything prints, so that every job lands in the folder.
        System.setProperty("pda.print.dir", printFolder.getRoot().getPath());
        bondedPrinter("HPRT-T3");
        ListView devices = Robolectric.buildActivity(Activity_DeviceList.class).setup().get().findViewById(R.id.lv_device_list);
        // The list holds only the device bondedPrinter made, so row 0 is that printer.
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        // The connection the pick opened is closed again, so the jobs below must reach the printer
        // through the choice the list kept.
        HPRTPrinterHelper.PortClose();

        saveWaybill("3312345670");
        // added services, the sub-label, the tail
        waitFor(() -> printFolder.getRoot().listFiles().length == 3);
        File[] jobs = printFolder.getRoot().listFiles();
        // Sorting by name puts the jobs in the order named above, which the indexed checks below
        // rely on.
        Arrays.sort(jobs);
        for (File job : jobs) {
            // Every job carries the waybill number.
            assertTrue(job.getName(), read(job).contains("3312345670"));
        }
        assertTrue(read(jobs[1]), read(jobs[1]).contains("姓名：李娜"));
        assertTrue(read(jobs[2]), read(jobs[2]).contains("寄件人:王建国"));
    }

    @Test
    public void aSavedWaybillIsFoundBySignAndByTheSubLabelPrint() throws Exception {
        saveWaybill("3312345671");
        NewSignOperationActivity sign = Robolectric.buildActivity(NewSignOperationActivity.class).setup().get();
        type(sign, R.id.et_bill_number, "3312345671");
        click(sign, R.id.btn_query_billnum);
        // The query answers asynchronously; the recipient's name shows that the sign screen found
        // the saved waybill.
        waitFor(() -> "李娜".equals(text(sign, R.id.tv_recieve_customer)));

        System.setProperty("pda.print.dir", printFolder.getRoot().getPath());
        bondedPrinter("HPRT-T3");
        OrderPrintActivity print = Robolectric.buildActivity(OrderPrintActivity.class).setup().get();
        // OrderPrintActivity asks for a printer on creation, so its first started-for-result
        // intent is the device list.
        Intent listIntent = shadowOf(print).getNextStartedActivityForResult().intent;
        Activity list = Robolectric.buildActivity(Activity_DeviceList.class, listIntent).setup().get();
        ListView devices = list.findViewById(R.id.lv_device_list);
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        shadowOf(print).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // A sub-label number beginning with the saved bill; the check below expects " 1/2" from
        // the two pieces saveWaybill enters.
        type(print, R.id.et_order_number, "331234567100020001");
        click(print, R.id.btn_query_order);
        waitFor(() -> printFolder.getRoot().listFiles().length == 1);
        String label = read(printFolder.getRoot().listFiles()[0]);
        // The label must also name the dispatch site of the saved waybill.
        assertTrue(label, label.contains("331234567100020001") && label.contains(" 1/2") && label.contains("宁波北仑网"));
    }

    @Test
    public void senderFromTheBookAndANewRecipientSavedToTheBookFillTheForm() throws Exception {
        QuickBillingActivity quick = openFromMenu();
        chooseFromBook(quick, R.id.ll_sender_address, "陈丽");
        assertEquals("13800000002", text(quick, R.id.tv_sender_phone));

        // The recipient address row opens the add-address screen, not the address book.
        click(quick, R.id.tv_recipient_address_info);
        Intent request = nextStarted(quick);
        AddBillingAddressActivity add = Robolectric.buildActivity(AddBillingAddressActivity.class, request).setup().get();
        type(add, R.id.et_analysis_address, "孙悦 13700000009 文三路1号");
        // Recognition splits the pasted text into name, phone and street, which are checked after
        // saving.
        click(add, R.id.btn_analysis_recognition);
        click(add, R.id.tv_province);
        // Province, city and district are picked in turn from the same bottom picker; pick waits
        // for each level to be listed.
        pick("浙江省");
        pick("杭州市");
        pick("西湖区");
        ((CheckBox) add.findViewById(R.id.cb_save_address_books)).setChecked(true);
        click(add, R.id.btn_confirm);
        // The first confirm looks up the first site for the address; the second one at the end
        // saves and finishes.
        waitFor(() -> "杭州西湖网点".equals(text(add, R.id.tv_first_site_name)));
        click(add, R.id.tv_open_gis);
        Intent gisIntent = nextStarted(add);
        GisInfoActivity gis = Robolectric.buildActivity(GisInfoActivity.class, gisIntent).setup().get();
        // The map page opens from the stub's page URL with the chosen area in its query.
        assertTrue(shadowOf((WebView) gis.findViewById(R.id.wv_gis)).getLastLoadedUrl().startsWith(backend.pageUrl("gis") + "?province="));
        click(add, R.id.btn_confirm);
        waitFor(add::isFinishing);

        JsonObject saved = backend.find("billingAddressBook", "name", "孙悦");
        // The book stores recipients as type 2 and senders as type 1, as the manage-mode check
        // below relies on.
        assertEquals("2", str(saved, "addressType"));
        assertEquals("13700000009", str(saved, "phone"));
        shadowOf(quick).receiveResult(request, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("孙悦", text(quick, R.id.tv_recipient_name));
        // The shown address joins province, city, district and street.
        assertEquals("浙江省杭州市西湖区文三路1号", text(quick, R.id.tv_recipient_address));
    }

    @Test
    public void waybillIsPricedFromTheRateTableAndSavedInTheStandIn() throws Exception {
        QuickBillingActivity quick = openFromMenu();
        chooseFromBook(quick, R.id.ll_sender_address, "王建国");
        chooseFromBook(quick, R.id.ll_recipient_address, "赵强");
        scan("3312345678");
        // Scanning the number runs the availability check, which answers with this toast.
        waitFor(() -> "运单号可用".equals(toast()));
        type(quick, R.id.et_good_name, "五金");
        type(quick, R.id.et_count, "2");
        type(quick, R.id.et_weight, "5.2");
        type(quick, R.id.et_volume, "0.01");
        click(quick, R.id.ll_add_service);
        pick("包装服务");
        click(quick, R.id.tv_calc);
        // 浙江省 to 上海市: 12 for the first kg, 4.2 more kg charged as 5 × 2, packing 5
        waitFor(() -> "27.00".equals(text(quick, R.id.quick_billing_total_fee)));
        // The charged weight shown here is the entered 5.2 kg.
        assertEquals("5.2", text(quick, R.id.tv_calc_weight));
        click(quick, R.id.quick_billing_fee_detailed);
        assertEquals("运费：22.00元\n包装费：5.00元\n合计：27.00元", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        click(quick, R.id.tv_save_quick_billing);
        waitFor(() -> backend.find("waybills", "ewbNo", "3312345678") != null);
        JsonObject waybill = backend.find("waybills", "ewbNo", "3312345678");
        assertEquals("王建国", str(waybill, "sendCustomer"));
        assertEquals("赵强", str(waybill, "recieveCustomer"));
        // freightCharge holds the whole 27, packing included, stored as the text "27.0".
        assertEquals("27.0", str(waybill, "freightCharge"));
        assertEquals("上海浦东网点", str(waybill, "dispatchSiteName"));
        assertEquals("包装服务", str(waybill, "addServiceNames"));
        // A successful save clears the form for the next waybill.
        waitFor(() -> text(quick, R.id.et_bill_number).isEmpty() && text(quick, R.id.tv_sender_name).isEmpty());
        // No printer is connected in this test, so the save ends by asking for one.
        waitFor(() -> "开单成功，运单号：3312345678，请连接打印机".equals(toast()));
    }

    @Test
    public void aMissingWeightIsRefusedByName() throws Exception {
        QuickBillingActivity quick = openFromMenu();
        chooseFromBook(quick, R.id.ll_sender_address, "王建国");
        chooseFromBook(quick, R.id.ll_recipient_address, "赵强");
        type(quick, R.id.et_bill_number, "3312345678");
        type(quick, R.id.et_good_name, "五金");
        type(quick, R.id.et_count, "1");
        // Count and goods are filled but the weight is not.
        click(quick, R.id.tv_save_quick_billing);
        // Read without waiting: the form is refused at once, before any request.
        assertEquals("请输入重量", toast());
        // Nothing reached the backend.
        assertNull(backend.find("waybills", "ewbNo", "3312345678"));
    }

    @Test
    public void aDraftIsSavedOnLeavingAndRestoredFromTheDraftsList() throws Exception {
        QuickBillingActivity quick = openFromMenu();
        chooseFromBook(quick, R.id.ll_sender_address, "王建国");
        type(quick, R.id.et_bill_number, "3312345679");
        type(quick, R.id.et_weight, "3");
        click(quick, R.id.ll_good_type);
        pick("电子产品");
        // Leaving asks whether to keep the draft; confirming saves it locally and finishes the
        // screen.
        click(quick, R.id.left_title_button);
        confirm();
        assertTrue(quick.isFinishing());

        QuickBillingActivity again = openFromMenu();
        // The title bar's right button opens the drafts list, which is started for a result.
        click(again, R.id.right_title_button);
        Intent request = nextStarted(again);
        DraftsQuickBillingInfoActivity drafts = Robolectric.buildActivity(DraftsQuickBillingInfoActivity.class, request).setup().get();
        // Tapping a draft returns it as the list's result.
        row(drafts.findViewById(R.id.rv_drafts_quick_billing_info), "3312345679").performClick();
        shadowOf(again).receiveResult(request, Activity.RESULT_OK, shadowOf(drafts).getResultIntent());
        assertEquals("3312345679", text(again, R.id.et_bill_number));
        assertEquals("3", text(again, R.id.et_weight));
        assertEquals("王建国", text(again, R.id.tv_sender_name));
        // Fields filled through pickers are restored along with the typed ones.
        assertEquals("电子产品", text(again, R.id.tv_goods_type));
    }

    @Test
    public void refusedInputsAndFailedRequests() throws Exception {
        // bill numbers: the form, the stand-in's ranges, one already used
        QuickBillingActivity quick = openFromMenu();
        // A malformed number is refused locally at once, so no wait is needed.
        type(quick, R.id.et_bill_number, "12-AB");
        click(quick, R.id.btn_query_text);
        assertEquals("运单号不符合规则", toast());
        // A well-formed number is checked by the backend, so the answer comes back asynchronously.
        type(quick, R.id.et_bill_number, "4400000001");
        click(quick, R.id.btn_query_text);
        waitFor(() -> "运单号不在可用号段内：4400000001".equals(toast()));
        scan("3300000001");
        waitFor(() -> "运单号已使用：3300000001".equals(toast()));
        // No Bluetooth scale is bonded in this test.
        click(quick, R.id.tv_bluetooth_scale);
        assertEquals("未连接蓝牙秤，请先在系统设置中配对", toast());

        // an address without a name
        AddBillingAddressActivity add = Robolectric.buildActivity(AddBillingAddressActivity.class,
                new Intent(app, AddBillingAddressActivity.class).putExtra("addressType", 2)).setup().get();
        click(add, R.id.btn_confirm);
        assertEquals("请输入姓名", toast());
        // The name field is also marked as in error.
        assertTrue(((ErrorEditText) add.findViewById(R.id.eet_name)).isErrorState());

        // manage mode deletes every sender of the book, which then shows as empty
        SelectBillingAddressActivity select = Robolectric.buildActivity(SelectBillingAddressActivity.class,
                new Intent(app, SelectBillingAddressActivity.class).putExtra("addressType", 1)).setup().get();
        // The book starts with two seeded senders.
        waitFor(() -> rows(select, R.id.rv_address_info) == 2);
        click(select, R.id.btn_admin);
        click(select, R.id.cb_all);
        click(select, R.id.btn_delete);
        confirm();
        // The empty-book view shows only after the deletion has reached the backend and the list
        // has reloaded.
        waitFor(() -> select.findViewById(R.id.ll_no_address).getVisibility() == View.VISIBLE);
        assertNull(backend.find("billingAddressBook", "name", "王建国"));

        // a draft row slid left shows its delete button, which leaves the empty list
        click(quick, R.id.left_title_button);
        // The quick screen still holds the scanned 3300000001, so leaving it saves that draft.
        confirm();
        DraftsQuickBillingInfoActivity drafts = Robolectric.buildActivity(DraftsQuickBillingInfoActivity.class).setup().get();
        RecyclerView draftList = drafts.findViewById(R.id.rv_drafts_quick_billing_info);
        ViewGroup draftRow = (ViewGroup) row(draftList, "3300000001");
        View delete = draftRow.findViewById(R.id.tv_draft_delete);
        // A point in the row, 10 px left of the delete button's left edge.
        int x = draftRow.getWidth() - delete.getWidth() - 10;
        float y = draftRow.getHeight() / 2f;
        // The first move, 50 px sideways with no vertical change, starts the slide in
        // onInterceptTouchEvent. The second move scrolls the row by up to 200 px, clamped to the
        // button's width. Being past half that width on release, the row snaps fully open.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_MOVE, x - 50}, {MotionEvent.ACTION_MOVE, x - 200},
                {MotionEvent.ACTION_UP, x - 200}}) {
            draftList.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], move[1], y, 0));
        }
        assertEquals(delete.getWidth(), draftRow.getScrollX());
        // Deletes the only draft.
        delete.performClick();
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.draft_empty_bg).getVisibility());
        // The local draft store is emptied too, not just the list.
        assertTrue(PdaDraftsQuickDataDB.selectAll().isEmpty());

        // no backend
        backend.stop();
        // A fresh address book with no extras tries to load and meets the stopped backend.
        Robolectric.buildActivity(SelectBillingAddressActivity.class).setup();
        waitFor(() -> "服务器或网络错误，请联系管理员".equals(toast()));
    }

    /** A waybill of two pieces from 王建国 to 李娜 (宁波, the site 宁波北仑网点), saved in the stand-in. */
    private void saveWaybill(String bill) throws InterruptedException {
        QuickBillingActivity quick = openFromMenu();
        chooseFromBook(quick, R.id.ll_sender_address, "王建国");
        chooseFromBook(quick, R.id.ll_recipient_address, "李娜");
        type(quick, R.id.et_bill_number, bill);
        type(quick, R.id.et_good_name, "五金");
        type(quick, R.id.et_count, "2");
        type(quick, R.id.et_weight, "5");
        click(quick, R.id.tv_save_quick_billing);
        // Waiting for both the stored record and the cleared form means the whole save has
        // finished before the caller reads or prints anything.
        waitFor(() -> backend.find("waybills", "ewbNo", bill) != null && text(quick, R.id.et_bill_number).isEmpty());
    }

    /** A printer with this name, bonded with the enabled adapter. */
    private static void bondedPrinter(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Any valid address works here; it only identifies the one fake device.
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        // The only bonded device, so it is row 0 of every device list.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The billing menu group's 快速开单, as a logged-in station user opens it. */
    private QuickBillingActivity openFromMenu() throws InterruptedException {
        // Seeded user 1001; the menu reads the stored login state.
        loggedInAs("1001");
        QuickBillingActivity quick = fromMenu("开单打印", "快速开单");
        // The pay mode is filled once the screen has loaded, so later steps see a ready form.
        waitFor(() -> !text(quick, R.id.tv_pay_mode).isEmpty());
        return quick;
    }

    /** Picks the named address in the address book that the row opens. */
    private void chooseFromBook(QuickBillingActivity quick, int rowId, String name) throws InterruptedException {
        click(quick, rowId);
        Intent request = nextStarted(quick);
        SelectBillingAddressActivity select = Robolectric.buildActivity(SelectBillingAddressActivity.class, request).setup().get();
        // The book loads from the backend, so the row is polled until the name is listed.
        waitFor(() -> row(select.findViewById(R.id.rv_address_info), name) != null);
        row(select.findViewById(R.id.rv_address_info), name).performClick();
        // Confirming returns the selected address as the book's result.
        click(select, R.id.btn_confirm);
        shadowOf(quick).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // The name lands in the sender or recipient field, depending on which row opened the book.
        assertEquals(name, text(quick, rowId == R.id.ll_sender_address ? R.id.tv_sender_name : R.id.tv_recipient_name));
    }

    /** Taps the named entry of the picker at the bottom, once it is listed. */
    private void pick(String name) throws InterruptedException {
        // The picker dialog and its list appear asynchronously, so this waits until the latest
        // dialog is showing and lists the entry.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && row(dialog.findViewById(R.id.rv_info), name) != null;
        });
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_info), name));
    }

    /** The list's row that shows a text containing the given one, after a layout pass; or null. */
    private static View row(RecyclerView list, String text) {
        // Each call to row(list, i) measures and lays out the list again before returning the row
        // at that position. The first row whose text contains the string is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (shows(row(list, i), text)) {
                return row(list, i);
            }
        }
        return null;
    }

    /**
     * Searches the view tree depth first. Any TextView matches, including buttons and edit fields,
     * if its text contains the string.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
