/*
 * Drives the customer bill-entry screens end to end under Robolectric: the catalogue scan screen,
 * the quantity check screen and the order address lookup, with employee 1001 logged in before each
 * test. Each test opens a screen from the menu or builds it directly, fills it through its views
 * and picker dialogs, and scans bill numbers. It then checks the toasts and texts shown, the rows
 * in the local tables pdaCustomerBillTaskInfo and newCatalogueInfo, and the records the backend
 * received. The field scan is shared between a test and the helpers pickInDialog and
 * pickDictionary, so a test must set it before calling them. billRow turns one stored bill into a
 * column-to-text map for assertions.
 */
package com.example.zto.zto56pdaunity.customer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.station.activity.business.customer.CatalogueScanActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.CustomerNewActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.NewCatalogueScanActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.OrderAddressActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CatalogueTest extends AppTest {
    /**
     * Set by openCatalogue or by building the activity directly; pickInDialog and pickDictionary
     * click views on whichever screen it holds.
     */
    private CatalogueScanActivity scan;

    @Before
    public void login() {
        // The salesman picked in the first test is the employee inserted with this same number.
        loggedInAs("1001");
    }

    private void openCatalogue() {
        // Opening through the two menu levels brings back any task saved for this login, which the
        // restore test depends on.
        scan = fromMenu("开单打印", "录单扫描");
    }

    @Test
    public void aTaskWithCustomerAndGoodsAttributesRecordsScannedBills() throws Exception {
        openCatalogue();
        // the customer row opens the customer list for a result; the picked customer comes back
        click(scan.findViewById(R.id.ll_ce_customer_name));
        ShadowActivity.IntentForResult forResult = shadowOf(scan).getNextStartedActivityForResult();
        // 13 is the result code the customer list's select button sets, as CustomerTest also
        // checks.
        assertEquals(13, forResult.requestCode);
        // The list is built from the captured intent so it runs as if started for result; its
        // result is then handed back to the scan screen by receiveResult.
        CustomerNewActivity list = Robolectric.buildActivity(CustomerNewActivity.class, forResult.intent).setup().get();
        // The list loads asynchronously, and the seeded site has two customers.
        waitFor(() -> rows(list, R.id.rv_customer_info) == 2);
        click(row(list.findViewById(R.id.rv_customer_info), 0).findViewById(R.id.btn_customer_item_select));
        shadowOf(scan).receiveResult(forResult.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("萧山五金厂", text(scan, R.id.ce_customer_name));

        pickInDialog(R.id.ll_customer_info_name, 0);
        pickInDialog(R.id.ll_customer_good_model_name, 1);
        pickDictionary(R.id.ll_pay_model, 2);
        type(scan, R.id.et_article_name, "螺栓");
        type(scan, R.id.et_weight, "12.5");
        // Employees are inserted straight into the local table so the salesman search has data;
        // only one of the two names starts with the typed character, hence the single row below.
        PDAApplication.database.execSQL("insert into pdaEmployee(EmployeeId,EmployeeNo,EmployeeName,SiteId) values"
                + " (30001,'1001','张三',2001), (30003,'1003','李五',2001)");
        type(scan, R.id.tv_salesman_info_name, "张");
        click(scan.findViewById(R.id.img_salesman_select));
        assertEquals(1, rows(scan, R.id.salesman_list));
        click(row(scan.findViewById(R.id.salesman_list), 0));
        assertEquals("张三", text(scan, R.id.tv_salesman_info_name));

        scan("32000001");
        scan("32000002");
        // This 16-digit number passes the format check and counts as its own bill, so the total is
        // 3 (two plain numbers plus this one), while the repeated 32000001 and the malformed ABC-1
        // are refused with toasts.
        scan("320000010002" + "0001");
        scan("32000001");
        assertEquals("单号已扫描：32000001", toast());
        scan("ABC-1");
        assertEquals("单号不符合规则：ABC-1", toast());
        assertEquals("共3票", text(scan, R.id.tv_count));
        // The stored row of the first bill carries every choice made above, with upload status 0
        // because nothing has been uploaded yet.
        Map<String, String> bill = billRow("32000001");
        assertEquals("萧山五金厂", bill.get("customerName"));
        assertEquals("501", bill.get("customerId"));
        assertEquals("1", bill.get("smsTypeId"));
        assertEquals("五金配件", bill.get("customerGoodName"));
        assertEquals("M10螺母", bill.get("customerModelName"));
        assertEquals("月结", bill.get("payModeName"));
        assertEquals("螺栓", bill.get("goodsName"));
        assertEquals("12.5", bill.get("billWeight"));
        assertEquals("30001", bill.get("employeeId"));
        assertEquals("0", bill.get("uploadStatus"));
    }

    @Test
    public void uploadStoresEachBillsResultAndShowsTheCounts() throws Exception {
        openCatalogue();
        type(scan, R.id.et_article_name, "布料");
        scan("32000002");
        scan("32000003");
        // 32000088 has no seeded waybill, yet the upload creates one for it, as the siteId check
        // below shows; 32000003 is refused by the service because another task already holds it.
        scan("32000088");
        click(scan.findViewById(R.id.btn_bill_upload));
        // The upload reply arrives asynchronously; two successes and one refusal give 2 and 1 on
        // the counters, and the refusal's message is shown with its bill number.
        waitFor(() -> "2".equals(text(scan, R.id.tv_succeed_count)));
        assertEquals("1", text(scan, R.id.tv_fail_count));
        assertEquals("32000003：该单号已在其他任务录单", text(scan, R.id.tv_error_site));
        // Successful bills get the delivery site and delivery type from the service written back
        // into their local rows.
        assertEquals("宁波北仑网点", billRow("32000002").get("billSite"));
        assertEquals("自提", billRow("32000002").get("addressDeliveryType"));
        // the uploaded bills are waybills now, the new one too
        assertEquals("布料", backend.find("waybills", "ewbNo", "32000002").get("goodsName").getAsString());
        assertEquals("2001", backend.find("waybills", "ewbNo", "32000088").get("siteId").getAsString());
        // a blank piece count is not sent over the waybill's
        assertEquals("3", backend.find("waybills", "ewbNo", "32000002").get("piece").getAsString());
        // Tapping the success counter filters the list to the two uploaded bills.
        click(scan.findViewById(R.id.ll_catalogue_succeed));
        assertEquals(2, rows(scan, R.id.rv_bill_info));
    }

    @Test
    public void theTaskIsRestoredOnReopeningAndFinishingItStartsANewOne() throws Exception {
        // Built directly rather than through openCatalogue so that the controller can later pause,
        // stop and destroy it, as if the user left the screen.
        ActivityController<CatalogueScanActivity> first = Robolectric.buildActivity(CatalogueScanActivity.class).setup();
        scan = first.get();
        type(scan, R.id.et_article_name, "茶叶");
        click(scan.findViewById(R.id.ll_ce_customer_name));
        // The customer pick is done by returning a hand-made result with code 13 and the customer
        // JSON the list would send.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, 13,
                new Intent().putExtra("customerNewModel", "{\"appCustomerId\":501,\"appCustomerName\":\"萧山五金厂\"}"));
        pickInDialog(R.id.ll_customer_info_name, 0);
        scan("32000002");
        // Destroying the first screen leaves its task in the database, and the screen opened next
        // from the menu reads it back.
        first.pause().stop().destroy();

        openCatalogue();
        assertEquals("茶叶", text(scan, R.id.et_article_name));
        // the restored classify still offers its models
        pickInDialog(R.id.ll_customer_good_model_name, 0);
        assertEquals("M8螺栓", text(scan, R.id.tv_customer_good_model_name));
        assertEquals(1, rows(scan, R.id.rv_bill_info));
        // Finishing the task after confirmation empties both the on-screen list and the task
        // table, so the next scan starts a new task.
        click(scan.findViewById(R.id.btn_accomplish_task));
        confirm();
        assertEquals(0, rows(scan, R.id.rv_bill_info));
        assertEquals(0, count("select count(*) from pdaCustomerBillTaskInfo"));
    }

    @Test
    public void aRequiredWeightDeletingAndAFailedUpload() throws Exception {
        openCatalogue();
        // With the weight checkbox ticked, a scan is refused until a weight is typed.
        click(scan.findViewById(R.id.cb_is_need_weight));
        scan("32000002");
        assertEquals("请先录入重量", toast());
        type(scan, R.id.et_weight, "3");
        scan("32000002");
        // An accepted scan clears the weight field, so each bill takes its own weight: 32000002
        // keeps 3 and 32000001 gets 4.
        assertEquals("", text(scan, R.id.et_weight));
        type(scan, R.id.et_weight, "4");
        scan("32000001");
        // delete the selected row after confirming
        click(row(scan.findViewById(R.id.rv_bill_info), 0).findViewById(R.id.cb_bill_select));
        click(scan.findViewById(R.id.tv_delete_bill));
        confirm();
        // One bill is left after the delete, and it is 32000002 with weight 3, so the selected row
        // at position 0 held 32000001, the later scan.
        assertEquals("共1票", text(scan, R.id.tv_count));
        assertEquals("3", billRow("32000002").get("billWeight"));
        // With the backend stopped, the upload ends in the network error toast and the bill keeps
        // upload status 0.
        backend.stop();
        click(scan.findViewById(R.id.btn_bill_upload));
        waitFor(() -> "服务器或网络错误，请联系管理员".equals(toast()));
        assertEquals("0", billRow("32000002").get("uploadStatus"));
    }

    @Test
    public void aBondedBluetoothScaleFillsTheWeight() throws Exception {
        ActivityController<CatalogueScanActivity> screen = Robolectric.buildActivity(CatalogueScanActivity.class).setup();
        scan = screen.get();
        // A bonded device is registered on the shadow adapter and the adapter is enabled, so the
        // connect list shows it at position 0.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("电子秤");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        click(scan.findViewById(R.id.tv_connect_bluetooth));
        ListView devices = scan.findViewById(R.id.lv_blue_info);
        shadowOf(devices).performItemClick(0);
        waitFor(() -> text(scan, R.id.tv_blue_hint).startsWith("已连接"));
        // Bytes written to this socket's input feeder are what the screen reads from the scale;
        // the line carrying 12.34kg is expected to end up as 12.34 in the weight field.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        shadowOf(socket).getInputStreamFeeder().write("ST,GS,+  12.34kg\r\n".getBytes());
        // The button is clicked inside the polled condition because the reading may not have
        // arrived at the first press.
        waitFor(() -> {
            click(scan.findViewById(R.id.btn_bluetooth_scale));
            return "12.34".equals(text(scan, R.id.et_weight));
        });
        // the scale goes away
        shadowOf(socket).getInputStreamFeeder().close();
        waitFor(() -> "蓝牙秤连接断开".equals(text(scan, R.id.tv_blue_hint)));
        screen.pause().stop().destroy();
    }

    @Test
    public void quantityCheckCountsSubBillsUnderTheirMasterAndUploads() throws Exception {
        NewCatalogueScanActivity check = fromMenu("开单打印", "数量核对");
        // the billing waybill 3300000001 has 2 pieces (its piece), not 3
        scan("330000000100030001");
        scan("3200000200030001");
        scan("3200000200030002");
        scan("3200000200030002");
        assertEquals("单号已扫描：3200000200030002", toast());
        // The header shows the master of the last scan and its count: two distinct sub-bills out
        // of 3 give 2/3件.
        assertEquals("32000002", text(check, R.id.tv_bill_num));
        assertEquals("2/3件", text(check, R.id.tv_bill_num_count));
        ExpandableListView groups = check.findViewById(R.id.elv_new_catalogue_info);
        // One group per master, with the later master 32000002 at position 1.
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        assertEquals("32000002  已扫2/3件", group(groups, 1));

        click(check.findViewById(R.id.btn_commodity_type_add));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_goods_weight)).setText("20");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The title button uploads; only the 32000002 group gets the uploaded mark, while the
        // 3300000001 row is stored with upload status 2 and the piece mismatch error.
        click(check.findViewById(R.id.right_title_button));
        waitFor(() -> group(groups, 1).endsWith("已上传"));
        assertEquals("32000002  已扫2/3件  20kg  已上传", group(groups, 1));
        assertEquals("3300000001  已扫1/3件", group(groups, 0));
        try (Cursor c = PDAApplication.database.rawQuery("select uploadStatus,uploadError from newCatalogueInfo where bill=?", new String[]{"330000000100030001"})) {
            c.moveToFirst();
            assertEquals("2", c.getString(0));
            assertEquals("件数不符：运单为2件", c.getString(1));
        }
        JsonObject waybill = backend.find("waybills", "ewbNo", "32000002");
        // The backend waybill holds both checked sub-bills and the entered weight.
        assertEquals(2, waybill.getAsJsonArray("checkedBills").size());
        assertEquals("20", waybill.get("weight").getAsString());
    }

    @Test
    public void anAddressIsFoundForASeededWaybill() throws Exception {
        OrderAddressActivity address = fromMenu("开单打印", "订单地址");
        // A sub-bill scan finds the receiver and delivery site of its seeded waybill 32000002.
        scan("3200000200030002");
        waitFor(() -> rows(address, R.id.rv_scan_info) == 1);
        RecyclerView list = address.findViewById(R.id.rv_scan_info);
        assertEquals("赵六  13900000102", text(row(list, 0), R.id.tv_order_receiver));
        assertEquals("派送网点：宁波北仑网点  自提  网点自提", text(row(list, 0), R.id.tv_order_site));
        // A number with no waybill gives the not-found toast, and the clear button then empties
        // the list.
        type(address, R.id.et_bill_number, "32999999");
        click(address.findViewById(R.id.btn_query));
        waitFor(() -> "单号不存在：32999999".equals(toast()));
        click(address.findViewById(R.id.btn_clear));
        assertEquals(0, rows(address, R.id.rv_scan_info));
    }

    private static String group(ExpandableListView list, int position) {
        // Builds the group's row view from the adapter and reads the text of its text1 child.
        return text(list.getExpandableListAdapter().getGroupView(position, false, null, list), android.R.id.text1);
    }

    /** Taps the row, waits for the picker dialog its reply opens (it may open during the tap) and picks its row. */
    private void pickInDialog(int rowId, int position) throws Exception {
        // The dialog current before the tap is remembered, so the wait ends only when a different
        // dialog is showing, not on an older one still open.
        Dialog before = ShadowDialog.getLatestDialog();
        click(scan.findViewById(rowId));
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_info), position));
    }

    /** Clicks the dictionary row until the dictionaries have arrived and its picker opens. */
    private void pickDictionary(int rowId, int position) throws Exception {
        // The click is repeated inside the wait because a click made before the dictionaries
        // arrive opens no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            click(scan.findViewById(rowId));
            return ShadowDialog.getLatestDialog() != before;
        });
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_info), position));
    }

    /**
     * Returns every column of the bill's row as text; the assertion fails with the bill number as
     * its message when there is no row, and only the first matching row is read.
     */
    private static Map<String, String> billRow(String bill) {
        Map<String, String> row = new HashMap<>();
        try (Cursor c = PDAApplication.database.rawQuery("select * from pdaCustomerBillTaskInfo where bill=?", new String[]{bill})) {
            assertTrue(bill, c.moveToFirst());
            for (int i = 0; i < c.getColumnCount(); i++) {
                row.put(c.getColumnName(i), c.getString(i));
            }
        }
        return row;
    }
}
