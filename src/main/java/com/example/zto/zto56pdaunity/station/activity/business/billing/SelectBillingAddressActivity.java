/*
 * Shows one site's address book of a single kind, filtered by the search text, and works in two
 * modes. In select mode a tap checks exactly one address, and confirm returns it as Gson JSON. In
 * manage mode taps tick several addresses, which can then be deleted on the server.
 * queryAddressBook refills the shared addressList after the first load, a delete or a successful
 * add. The checked flag on each BooksAddressInfo holds both kinds of selection, so switching mode
 * clears every flag.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.BooksAddressInfo;
import com.example.zto.zto56pdaunity.station.adapter.BillingAddressAdapter;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The address book of the senders (extra "addressType" 1) or the recipients (2): search it, choose
 * an address and return it (extra "booksAddressInfo"), or in manage mode delete addresses.
 */
public class SelectBillingAddressActivity extends BaseActivity {
    /**
     * Request code for the add-address screen; onActivityResult reloads the list only for this
     * code with RESULT_OK.
     */
    private static final int REQUEST_ADD = 1;
    /**
     * Dialog type handed to MyDialog and matched again in dialogOnclick to run the delete.
     */
    private static final int DIALOG_DELETE = 1;

    TextView titleText;
    EditText etText;
    RecyclerView rvAddressInfo;
    LinearLayout llAdmin;
    LinearLayout llSelect;
    LinearLayout llNoAddress;
    CheckBox cbAll;
    Button btnDelete;
    Button btnAdmin;

    /**
     * Read from the intent with default 1. The value 1 gives the sender title and any other value
     * the recipient title. It is also sent as the query filter and forwarded to the add screen.
     */
    private int addressType;
    private boolean adminMode;
    /**
     * The adapter was built on this instance, so reloads clear and refill it in place; replacing
     * the list would leave the adapter showing the old one.
     */
    private final List<BooksAddressInfo> addressList = new ArrayList<>();
    private BillingAddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_billing_address);
        ButterKnife.bind(this);
        addressType = getIntent().getIntExtra("addressType", 1);
        titleText.setText(addressType == 1 ? "寄件人地址簿" : "收件人地址簿");
        findViewById(R.id.right_title_button).setVisibility(View.INVISIBLE);
        adapter = new BillingAddressAdapter(R.layout.item_billing_address, addressList);
        rvAddressInfo.setLayoutManager(new LinearLayoutManager(this));
        rvAddressInfo.setAdapter(adapter);
        // In manage mode a tap toggles only that row. In select mode the loop compares by
        // identity, so the tapped address becomes the single checked one and btn_confirm finds at
        // most one.
        adapter.setOnItemClickListener((a, view, position) -> {
            BooksAddressInfo item = addressList.get(position);
            if (adminMode) {
                item.setChecked(!item.isChecked());
            } else {
                for (BooksAddressInfo address : addressList) {
                    address.setChecked(address == item);
                }
            }
            adapter.notifyDataSetChanged();
        });
        // The first load uses whatever the search box holds when the screen opens.
        queryAddressBook();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_query_text:
                queryAddressBook();
                break;
            case R.id.btn_admin:
                // Toggling the mode swaps the bottom bars and clears every tick and the select-all
                // box, so a pick from one mode never turns into a deletion in the other.
                adminMode = !adminMode;
                llAdmin.setVisibility(adminMode ? View.VISIBLE : View.GONE);
                llSelect.setVisibility(adminMode ? View.GONE : View.VISIBLE);
                btnAdmin.setText(adminMode ? "完成" : "管理");
                cbAll.setChecked(false);
                for (BooksAddressInfo address : addressList) {
                    address.setChecked(false);
                }
                adapter.setAdminMode(adminMode);
                break;
            case R.id.cb_all:
                // Copies the select-all box state to every loaded address.
                for (BooksAddressInfo address : addressList) {
                    address.setChecked(cbAll.isChecked());
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_delete:
                // checkedIds rebuilds the array on each call; an empty array means nothing is
                // ticked, so no dialog is shown.
                if (checkedIds().length() == 0) {
                    ToastUtil.showToastAndSuond(this, "请选择要删除的地址");
                } else {
                    MyDialog.showDialogDiyTwoMessage("确定要删除选中的" + checkedIds().length() + "条地址吗？", "确定", "取消", this, DIALOG_DELETE);
                }
                break;
            case R.id.btn_add_address:
                // fromBook tells the add screen it was opened from the address book; addressType
                // keeps the new address in the same book.
                startActivityForResult(new Intent(this, AddBillingAddressActivity.class).putExtra("addressType", addressType)
                        .putExtra("fromBook", true), REQUEST_ADD);
                break;
            case R.id.btn_confirm:
                // Returns the first checked address and stops. Because checked is transient, the
                // JSON carries only the address data and not the tick.
                for (BooksAddressInfo address : addressList) {
                    if (address.isChecked()) {
                        setResult(RESULT_OK, new Intent().putExtra("booksAddressInfo", new Gson().toJson(address)));
                        finish();
                        return;
                    }
                }
                ToastUtil.showToastAndSuond(this, "请选择地址");
                break;
            default:
                break;
        }
    }

    @Override
    public void dialogOnclick(int type) {
        super.dialogOnclick(type);
        if (type == DIALOG_DELETE) {
            JSONObject param = new JSONObject();
            try {
                // The site id is kept as a string preference and parsed here. A non-numeric value
                // throws into the catch, which only logs, and the request is still posted with the
                // keys put so far.
                param.put("siteId", Long.parseLong(PrefTool.getString(this, "siteId", "0")));
                // The ids are collected when the dialog is confirmed, from the ticks present at
                // that moment.
                param.put("addressIds", checkedIds());
            } catch (Exception e) {
                Log.e("SelectBillingAddressActivity.delete" + e);
            }
            BackgroundRequest.post(this, "DELETE_ADDRESS_BOOK", param, reply -> {
                ToastUtil.showToast(this, "删除成功");
                // After a successful delete the select-all box is reset and the list reloaded, so
                // removed entries disappear and the fresh objects arrive unticked.
                cbAll.setChecked(false);
                queryAddressBook();
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add returns no RESULT_OK, so the list is left as it is.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            queryAddressBook();
        }
    }

    /**
     * Collects the addressId of every ticked address, in list order, as a JSON array.
     */
    private JSONArray checkedIds() {
        JSONArray ids = new JSONArray();
        for (BooksAddressInfo address : addressList) {
            if (address.isChecked()) {
                ids.put(address.getAddressId());
            }
        }
        return ids;
    }

    /** QUERY_ADDRESS_BOOK for this address type, filtered by the search text. */
    private void queryAddressBook() {
        JSONObject param = new JSONObject();
        try {
            param.put("siteId", Long.parseLong(PrefTool.getString(this, "siteId", "0")));
            param.put("addressType", addressType);
            param.put("keyword", etText.getText().toString().trim());
        } catch (Exception e) {
            Log.e("SelectBillingAddressActivity.queryAddressBook" + e);
        }
        // The reply's array under "date" is mapped by Gson to BooksAddressInfo. Since checked is
        // transient, every reloaded address starts unticked.
        BackgroundRequest.post(this, "QUERY_ADDRESS_BOOK", param, reply -> {
            List<BooksAddressInfo> list = new Gson().fromJson(reply.getJSONArray("date").toString(),
                    new TypeToken<List<BooksAddressInfo>>() {
                    }.getType());
            addressList.clear();
            addressList.addAll(list);
            adapter.notifyDataSetChanged();
            // An empty result shows the no-address view in place of the list.
            llNoAddress.setVisibility(addressList.isEmpty() ? View.VISIBLE : View.GONE);
            rvAddressInfo.setVisibility(addressList.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }
}
