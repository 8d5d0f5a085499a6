/*
 * Drives the customer management screens. Before each test the customer list is opened from the
 * menu as employee 1001 and the test waits until both seeded customers and their SMS mode names
 * have loaded. Tests move from the list to the add, edit, goods classify and goods model screens
 * by building each child activity from the intent the parent started. They then check toasts,
 * texts and the records the backend holds. Other tests cover the select result returned to a
 * caller, refusals by the service, a stopped backend, and taps on rows that a reload has already
 * replaced.
 */
package com.example.zto.zto56pdaunity.customer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.activity.business.customer.CustomerAddActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.CustomerAddNewPageActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.CustomerGoodsModelActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.CustomerInfoUpdateActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.CustomerNewActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.CustomerNewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CustomerTest extends AppTest {
    /**
     * Set before every test; listRow and openEdit both read it.
     */
    private CustomerNewActivity list;

    @Before
    public void openListFromMenu() throws Exception {
        loggedInAs("1001");
        list = fromMenu("开单打印", "客户管理");
        // both seeded customers of site 2001, each with its SMS mode named from the dictionary
        waitFor(() -> rows(list, R.id.rv_customer_info) == 2 && "到件通知".equals(text(listRow(1), R.id.tv_customer_item_sms)));
    }

    @Test
    public void menuListShowsTheSeededCustomersAndSearchNarrowsIt() throws Exception {
        assertEquals("萧山五金厂", text(listRow(0), R.id.tv_customer_item_name));
        assertEquals("签收通知", text(listRow(0), R.id.tv_customer_item_sms));
        type(list, R.id.et_customer_select_name, "纺织");
        click(list.findViewById(R.id.btn_customer_select_new));
        waitFor(() -> rows(list, R.id.rv_customer_info) == 1);
        assertEquals("萧山纺织公司", text(listRow(0), R.id.tv_customer_item_name));
    }

    @Test
    public void addRefusesAnEmptyNameAndAShortPhoneThenSaves() throws Exception {
        click(list.findViewById(R.id.btn_customer_add_new));
        // The add screen is built from the intent the list started, as are the other child screens
        // in this class.
        CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class, nextStarted(list)).setup().get();
        // The default SMS mode name has to load before the form is used; the saved record then has
        // smsModeId 1.
        waitFor(() -> "签收通知".equals(text(add, R.id.tv_customer_sms)));
        click(add.findViewById(R.id.btn_customer_add_ok));
        assertEquals("请输入客户名称", toast());
        type(add, R.id.ce_customer_name, "萧山食品厂");
        // A 7-digit phone is refused and the 11-digit one below is accepted.
        type(add, R.id.ce_customer_phone, "1390000");
        click(add.findViewById(R.id.btn_customer_add_ok));
        assertEquals("请输入正确的客户电话", toast());
        type(add, R.id.ce_customer_phone, "13900000009");
        click(add.findViewById(R.id.btn_customer_add_ok));
        waitFor(add::isFinishing);
        JsonObject saved = backend.find("customers", "appCustomerName", "萧山食品厂");
        assertEquals("13900000009", saved.get("appCustomerPhone").getAsString());
        assertEquals("2001", saved.get("siteId").getAsString());
        assertEquals(1, saved.get("smsModeId").getAsLong());
    }

    @Test
    public void editChangesTheNameAndKeepsTheSmsMode() throws Exception {
        CustomerInfoUpdateActivity edit = openEdit(0);
        type(edit, R.id.ce_customer_info_name, "萧山五金总厂");
        // The left title button saves the edit and closes the screen.
        click(edit.findViewById(R.id.left_title_button));
        waitFor(edit::isFinishing);
        // Only the name changes; the stored phone and SMS mode id 1 stay as they were.
        JsonObject saved = backend.find("customers", "appCustomerId", "501");
        assertEquals("萧山五金总厂", saved.get("appCustomerName").getAsString());
        assertEquals("13800000001", saved.get("appCustomerPhone").getAsString());
        assertEquals(1, saved.get("smsModeId").getAsLong());
    }

    @Test
    public void editGivesTheCustomerAnotherSmsMode() throws Exception {
        CustomerInfoUpdateActivity edit = openEdit(1);
        click(edit.findViewById(R.id.tv_customer_info_sms));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView modes = dialog.findViewById(R.id.rv_info);
        // The modes picker fills asynchronously; picking the third of its three rows stores mode
        // id 3.
        waitFor(() -> modes.getAdapter().getItemCount() == 3);
        click(row(modes, 2));
        assertEquals("不通知", text(edit, R.id.tv_customer_info_sms));
        click(edit.findViewById(R.id.left_title_button));
        waitFor(edit::isFinishing);
        assertEquals(3, backend.find("customers", "appCustomerId", "502").get("smsModeId").getAsLong());
    }

    @Test
    public void aGoodsClassifyIsAddedFromTheListRow() throws Exception {
        // The insert button on the first customer's row opens the classify page for that customer,
        // so the new classify is stored under its id 501.
        click(listRow(0).findViewById(R.id.btn_customer_item_insert));
        CustomerAddNewPageActivity page = Robolectric.buildActivity(CustomerAddNewPageActivity.class, nextStarted(list)).setup().get();
        click(page.findViewById(R.id.btn_goods_classify_save));
        assertEquals("请输入物品分类名称", toast());
        type(page, R.id.ce_goods_classify_name, "轴承");
        click(page.findViewById(R.id.btn_goods_classify_save));
        waitFor(page::isFinishing);
        assertEquals(501, backend.find("goodsClassifies", "goodsClassifyName", "轴承").get("appCustomerId").getAsLong());
    }

    @Test
    public void theEditScreenRenamesAndDeletesGoodsClassifies() throws Exception {
        CustomerInfoUpdateActivity edit = openEdit(0);
        RecyclerView types = edit.findViewById(R.id.rv_customer_info_type);
        // The first customer has two classifies: the second has id 602 and the first has id 601.
        waitFor(() -> types.getAdapter().getItemCount() == 2);
        click(row(types, 1).findViewById(R.id.tv_goods_type_name));
        CustomerGoodsModelActivity model = Robolectric.buildActivity(CustomerGoodsModelActivity.class, nextStarted(edit)).setup().get();
        assertEquals("电动工具", text(model, R.id.ce_goods_classify_name));
        type(model, R.id.ce_goods_classify_name, "园林工具");
        click(model.findViewById(R.id.btn_goods_classify_save));
        waitFor(model::isFinishing);
        assertEquals("园林工具", backend.find("goodsClassifies", "goodsClassifyId", "602").get("goodsClassifyName").getAsString());

        // Deleting asks for confirmation; after it the list shrinks to one row and the backend no
        // longer has 601.
        click(row(types, 0).findViewById(R.id.btn_goods_type_delete));
        confirm();
        waitFor(() -> types.getAdapter().getItemCount() == 1);
        assertNull(backend.find("goodsClassifies", "goodsClassifyId", "601"));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheCustomer() throws Exception {
        click(listRow(0).findViewById(R.id.btn_customer_item_delete));
        // Cancelling with the negative button leaves the customer in place; only the second,
        // confirmed try deletes it.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        click(listRow(0).findViewById(R.id.btn_customer_item_delete));
        confirm();
        waitFor(() -> rows(list, R.id.rv_customer_info) == 1);
        assertNull(backend.find("customers", "appCustomerId", "501"));
        assertEquals("萧山纺织公司", text(listRow(0), R.id.tv_customer_item_name));
    }

    @Test
    public void selectReturnsTheCustomerWithCode13() {
        // Select sets result code 13 and puts the customer as JSON under customerNewModel, the
        // extra the catalogue screen reads back.
        click(listRow(1).findViewById(R.id.btn_customer_item_select));
        assertEquals(13, shadowOf(list).getResultCode());
        CustomerNewModel picked = new Gson().fromJson(shadowOf(list).getResultIntent().getStringExtra("customerNewModel"), CustomerNewModel.class);
        assertEquals("萧山纺织公司", picked.getAppCustomerName());
        assertEquals(2, picked.getSmsModeId());
    }

    @Test
    public void refusalsAndAFailedRequestAreShown() throws Exception {
        // a duplicate name is refused by the service, and its message shown
        click(list.findViewById(R.id.btn_customer_add_new));
        CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class, nextStarted(list)).setup().get();
        // This name already belongs to a seeded customer, so the service refuses it and its
        // message is shown as the toast.
        type(add, R.id.ce_customer_name, "萧山五金厂");
        click(add.findViewById(R.id.btn_customer_add_ok));
        waitFor(() -> "客户名称已存在：萧山五金厂".equals(toast()));
        // the backend is gone: the list reports it and stays empty
        backend.stop();
        click(list.findViewById(R.id.btn_customer_select_new));
        waitFor(() -> "服务器或网络错误，请联系管理员".equals(toast()));
        assertEquals(0, rows(list, R.id.rv_customer_info));
    }

    @Test
    public void aRowTappedWhileASearchIsInFlightDoesNotCrash() throws Exception {
        // The row view is kept before the search starts, so the tap below lands on a row the
        // emptied list no longer shows.
        View first = listRow(0);
        list.findViewById(R.id.btn_customer_select_new).performClick();
        // the reply has not been taken yet: the emptied list shows no row to tap
        first.findViewById(R.id.btn_customer_item_delete).performClick();
        // The test passes if the tap does nothing and the reply refills both rows.
        waitFor(() -> rows(list, R.id.rv_customer_info) == 2);
    }

    @Test
    public void aGoodsRowTappedWhileTheEditScreenReloadsDoesNotCrash() throws Exception {
        click(listRow(0).findViewById(R.id.customer_new_adapter_item));
        ActivityController<CustomerInfoUpdateActivity> edit = Robolectric.buildActivity(CustomerInfoUpdateActivity.class, nextStarted(list)).setup();
        RecyclerView types = edit.get().findViewById(R.id.rv_customer_info_type);
        waitFor(() -> types.getAdapter().getItemCount() == 2);
        View first = row(types, 0);
        // Pausing and resuming reloads the classifies, so the kept row view no longer belongs to
        // the list when its delete button is pressed.
        edit.pause().resume();
        first.findViewById(R.id.btn_goods_type_delete).performClick();
        waitFor(() -> types.getAdapter().getItemCount() == 2);
    }

    /**
     * Taps the customer row at the given position and builds the edit screen from the intent the
     * list started.
     */
    private CustomerInfoUpdateActivity openEdit(int position) {
        click(listRow(position).findViewById(R.id.customer_new_adapter_item));
        return Robolectric.buildActivity(CustomerInfoUpdateActivity.class, nextStarted(list)).setup().get();
    }

    private View listRow(int position) {
        return row(list.findViewById(R.id.rv_customer_info), position);
    }
}
