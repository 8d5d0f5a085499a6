/*
 * Runs the quick-billing form. Dictionaries from getQuickBillingData fill the pickers. Child
 * screens return addresses, a customer or a draft through onActivityResult. save() posts the form,
 * clears it and prints the label. The choices live in two places that choose keeps in step: the
 * selected map and each entry's isSelect flag. selectDefaults fills any gaps with first entries.
 * feeParam serves both pricing and saving, and pricing runs by itself on edits and address changes
 * while openCalc is on. Leaving with input offers to keep the form as a draft, which loadDraft
 * restores later.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.dialog.BottomDialog;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaDraftsQuickDataDB;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaDraftsQuickData;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.http.tool.DispatchRequestCenter;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.BooksAddressInfo;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.ChildrenType;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.QuickBillingDate;
import com.example.zto.zto56pdaunity.station.activity.business.billing.tool.GridItemDecoration;
import com.example.zto.zto56pdaunity.station.activity.business.customer.CustomerNewActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.CustomerNewModel;
import com.example.zto.zto56pdaunity.station.activity.business.customer.tool.PrintManager;
import com.example.zto.zto56pdaunity.station.adapter.QuickBillingDataSelectAdapter;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.MyDialog;
import com.example.zto.zto56pdaunity.tool.hynewprint.OrderMainBean;
import com.example.zto.zto56pdaunity.tool.print.HYOutPut;
import com.example.zto.zto56pdaunity.tool.view.MyMaxHeightRv;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zto.printer.DeviceInfo;
import com.zto.printer.listener.ConnectListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import HPRTAndroidSDK.HPRTPrinterHelper;
import butterknife.ButterKnife;

/**
 * 快速开单: a station writes a waybill (sender, recipient, goods, services, fees) and saves it with
 * QUICK_BILLING_SAVE; an unfinished form can be kept as a draft in pdaDraftsQuickData.
 */
public class QuickBillingActivity extends BaseActivity {
    /** Request codes; the address screens answer both with the extra "booksAddressInfo". */
    private static final int REQUEST_SENDER = 1;
    /**
     * These values also serve as the addressType extra (1 sender, 2 recipient) that both address
     * screens read.
     */
    private static final int REQUEST_RECIPIENT = 2;
    /**
     * The draft list answers with RESULT_OK and the extra "draftId".
     */
    private static final int REQUEST_DRAFT = 3;
    /** The customer list answers with result code 13 and the extra "customerNewModel". */
    private static final int REQUEST_CUSTOMER = 13;
    /** Dialog types of MyDialog. */
    private static final int DIALOG_SAVE_DRAFT = 1;
    /**
     * Confirming the insurance note moves the focus to the declared-value field.
     */
    private static final int DIALOG_INSURED = 2;
    /** The dictionaries of the pickers, in the order they are asked for. */
    private static final List<String> TYPE_CODES = Arrays.asList("goods_type", "pick_goods_mode", "services_type", "sms_mode",
            "shipping_method", "pay_mode", "site_vip", "add_service", "package_type", "receipt_type");
    /** The serial port profile that Bluetooth scales speak. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    TextView titleText;
    TextView rightTitleButton;
    TextView tvRecipientName;
    TextView tvRecipientPhone;
    TextView tvRecipientAddress;
    TextView tvSenderName;
    TextView tvSenderPhone;
    TextView tvSenderAddress;
    EditText etBillNumber;
    EditText etGoodName;
    EditText etPackageType;
    EditText etWeight;
    EditText etVolume;
    EditText etCount;
    EditText etFreight;
    EditText etGoodCost;
    EditText etDescribe;
    EditText etCollectionDelivery;
    TextView tvCalcWeight;
    TextView tvDescribeNum;
    TextView tvPickGoodsMode;
    TextView tvGoodsType;
    TextView tvServicesType;
    TextView tvSmsMode;
    TextView tvSiteVip;
    TextView tvOpenCalc;
    TextView tvAddService;
    TextView tvPayMode;
    TextView tvShippingMethod;
    TextView tvUserInfo;
    TextView tvReceiptType;
    LinearLayout llCollectionDelivery;
    LinearLayout ll_set_watcher;
    LinearLayout llEtBillBack;
    TextView tvTotalFee;
    TextView tvIsDoorLift;
    CheckBox cbFragileFalse;
    CheckBox cbFragileTrue;

    /**
     * Null until chosen or after resetForm. Pricing and saving both need the sender and the
     * recipient.
     */
    private BooksAddressInfo senderAddress;
    private BooksAddressInfo recipientAddress;
    /** Each dictionary's entries by type code; isSelect marks the chosen ones. */
    private final Map<String, List<ChildrenType>> dictionaries = new HashMap<>();
    /** The chosen entry of each single-choice dictionary. */
    private final Map<String, ChildrenType> selected = new HashMap<>();
    /**
     * While on, edits of count, weight, volume, declared value or collection amount, and any new
     * address, recalculate the fee without prompts.
     */
    private boolean openCalc;
    /** The draft the form was loaded from, 0 for none. */
    private int draftId;
    /** The fee lines of the last calculation. */
    private JSONArray feeItems = new JSONArray();
    /** A saved waybill was printed through PrintManager (its printer is disconnected on leaving). */
    private boolean printedByManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_billing);
        ButterKnife.bind(this);
        titleText.setText("快速开单");
        rightTitleButton.setText("草稿箱");
        // The same silent recalculation is attached to each of the five fields that change the
        // price.
        for (EditText editText : new EditText[]{etCount, etWeight, etVolume, etGoodCost, etCollectionDelivery}) {
            editText.addTextChangedListener(new AfterTextChanged(() -> {
                if (openCalc) {
                    postCalcFee(false);
                }
            }));
        }
        // Shows the character count against 100 after every edit.
        etDescribe.addTextChangedListener(new AfterTextChanged(() -> tvDescribeNum.setText(etDescribe.length() + "/100")));
        // Dictionaries can arrive after a draft was loaded or a customer was chosen. Any choice
        // already in selected is applied again so the fresh entries get its isSelect flag. After
        // that, single-choice dictionaries with no choice take their first entry.
        DispatchRequestCenter.getQuickBillingData(this, TYPE_CODES, (flag, mess, code, quickBillingDates) -> {
            // On failure nothing is stored, and every picker later reports empty data.
            if (!flag) {
                ToastUtil.showToastAndSuond(this, "加载基础数据异常" + mess);
                return;
            }
            for (QuickBillingDate quickBillingDate : quickBillingDates) {
                dictionaries.put(quickBillingDate.getTypeCode(), quickBillingDate.getChildren());
                ChildrenType chosen = selected.get(quickBillingDate.getTypeCode());
                if (chosen != null) {
                    choose(quickBillingDate.getTypeCode(), chosen);
                }
            }
            selectDefaults();
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                leave();
                break;
            case R.id.right_title_button:
                startActivityForResult(new Intent(this, DraftsQuickBillingInfoActivity.class), REQUEST_DRAFT);
                break;
            case R.id.ll_sender_address:
                // The list screen and the add screen answer under the same request code, so
                // onActivityResult treats their results alike.
                startActivityForResult(new Intent(this, SelectBillingAddressActivity.class).putExtra("addressType", REQUEST_SENDER), REQUEST_SENDER);
                break;
            case R.id.ll_recipient_address:
                startActivityForResult(new Intent(this, SelectBillingAddressActivity.class).putExtra("addressType", REQUEST_RECIPIENT), REQUEST_RECIPIENT);
                break;
            case R.id.tv_sender_address_info:
                startActivityForResult(new Intent(this, AddBillingAddressActivity.class).putExtra("addressType", REQUEST_SENDER), REQUEST_SENDER);
                break;
            case R.id.tv_recipient_address_info:
                startActivityForResult(new Intent(this, AddBillingAddressActivity.class).putExtra("addressType", REQUEST_RECIPIENT), REQUEST_RECIPIENT);
                break;
            case R.id.tv_user_info:
                startActivityForResult(new Intent(this, CustomerNewActivity.class), REQUEST_CUSTOMER);
                break;
            case R.id.ll_good_type:
                showPicker("goods_type", "货物类型");
                break;
            case R.id.ll_pick_goods_mode:
                showPicker("pick_goods_mode", "提货方式");
                break;
            case R.id.ll_sms_mode:
                showPicker("sms_mode", "签收短信");
                break;
            case R.id.ll_site_vip:
                showPicker("site_vip", "网点VIP");
                break;
            case R.id.ll_pay_mode:
                showPicker("pay_mode", "付款方式");
                break;
            case R.id.ll_shipping_method:
                showPicker("shipping_method", "运输方式");
                break;
            case R.id.ll_add_service:
                showPicker("add_service", "增值服务（可多选）");
                break;
            case R.id.tv_quick_billing_packing:
                showPicker("package_type", "包装");
                break;
            case R.id.tv_quick_bulling_receipt:
                showPicker("receipt_type", "回单类型");
                break;
            case R.id.cb_fragile_false:
            case R.id.cb_fragile_true:
                // The two boxes act as one yes/no pair: setFragile checks the tapped answer and
                // unchecks the other.
                setFragile(view.getId() == R.id.cb_fragile_true);
                break;
            case R.id.tv_quick_billing_insured:
                MyDialog.showDialogDiyMessageSignExplain("保价：按声明价值的千分之三收取保价费（最低1元），货物损毁或丢失时按声明价值赔付。请填写声明价值。",
                        "我知道了", this, DIALOG_INSURED);
                break;
            case R.id.iv_cv:
                showVolumeDialog();
                break;
            case R.id.tv_bluetooth_scale:
                readBluetoothScale();
                break;
            case R.id.tv_calc:
                // Pressed by hand, the calculation says what is missing; automatic calls stay
                // silent.
                postCalcFee(true);
                break;
            case R.id.ll_open_calc:
                // Switching on prices the current form at once; switching off keeps the last shown
                // fees.
                openCalc = !openCalc;
                tvOpenCalc.setText(openCalc ? "开启" : "关闭");
                if (openCalc) {
                    postCalcFee(false);
                }
                break;
            case R.id.quick_billing_fee_detailed:
                showFeeDetail();
                break;
            case R.id.btn_query_text:
                checkBill(etBillNumber.getText().toString().trim());
                break;
            case R.id.tv_save_quick_billing:
                save();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        etBillNumber.setText(result);
        checkBill(result);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same draft prompt as the title arrow.
        leave();
    }

    @Override
    public void dialogOnclick(int type) {
        super.dialogOnclick(type);
        // Both answers close the screen; only the save answer writes the draft first.
        if (type == DIALOG_SAVE_DRAFT) {
            saveDraft();
            finish();
        } else if (type == DIALOG_INSURED) {
            etGoodCost.requestFocus();
        }
    }

    @Override
    public void dialogCancel(int type) {
        super.dialogCancel(type);
        if (type == DIALOG_SAVE_DRAFT) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The customer screen answers with its own result code 13, not RESULT_OK, so it has to be
        // handled before the RESULT_OK check below.
        if (requestCode == REQUEST_CUSTOMER && resultCode == 13 && data != null) {
            setCustomer(new Gson().fromJson(data.getStringExtra("customerNewModel"), CustomerNewModel.class));
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_DRAFT) {
            // The picked draft replaces the whole current form.
            loadDraft(data.getIntExtra("draftId", 0));
        } else if (requestCode == REQUEST_SENDER || requestCode == REQUEST_RECIPIENT) {
            setAddress(requestCode, new Gson().fromJson(data.getStringExtra("booksAddressInfo"), BooksAddressInfo.class));
            // A new address can change the route, so the fee is recalculated when automatic
            // pricing is on.
            if (openCalc) {
                postCalcFee(false);
            }
        }
    }

    private void setAddress(int addressType, BooksAddressInfo address) {
        // Picks the view row of the sender or recipient. A null address stores null and blanks the
        // three views, which resetForm relies on.
        TextView[] views = addressType == REQUEST_SENDER ? new TextView[]{tvSenderName, tvSenderPhone, tvSenderAddress}
                : new TextView[]{tvRecipientName, tvRecipientPhone, tvRecipientAddress};
        if (addressType == REQUEST_SENDER) {
            senderAddress = address;
        } else {
            recipientAddress = address;
        }
        views[0].setText(address == null ? "" : address.getName());
        views[1].setText(address == null ? "" : address.getContactPhone());
        views[2].setText(address == null ? "" : address.getFullAddress());
    }

    /** The chosen customer's name and phone become the sender's (an address chosen before stays), its SMS mode the form's. */
    private void setCustomer(CustomerNewModel customer) {
        // Reuses the current sender object, so its area and detail address stay and only the name
        // and phone change.
        BooksAddressInfo sender = senderAddress == null ? new BooksAddressInfo() : senderAddress;
        sender.setName(customer.getAppCustomerName());
        sender.setPhone(customer.getAppCustomerPhone());
        setAddress(REQUEST_SENDER, sender);
        List<ChildrenType> smsModes = dictionaries.get("sms_mode");
        if (smsModes != null) {
            for (ChildrenType entry : smsModes) {
                // Every sms_mode entry whose id matches the customer's is chosen. If none matches,
                // or the dictionaries are not loaded yet, the current SMS choice stays.
                if (entry.getDictId() == customer.getSmsModeId()) {
                    choose("sms_mode", entry);
                }
            }
        }
    }

    /** Each single-choice dictionary without a choice takes its first entry. */
    private void selectDefaults() {
        for (String typeCode : TYPE_CODES) {
            List<ChildrenType> list = dictionaries.get(typeCode);
            // add_service is multi-choice and package_type is never kept in selected, so neither
            // gets a default; dictionaries not yet loaded are skipped.
            if (!selected.containsKey(typeCode) && !"add_service".equals(typeCode) && !"package_type".equals(typeCode)
                    && list != null && !list.isEmpty()) {
                choose(typeCode, list.get(0));
            }
        }
    }

    /** Makes item the choice of its dictionary and shows it. */
    private void choose(String typeCode, ChildrenType item) {
        // Flags are set by dictId, not object identity, so an entry parsed from a draft still
        // marks the loaded one. Example: an item with id 5 sets isSelect 1 on the loaded entry
        // with id 5 and 0 on all others.
        List<ChildrenType> list = dictionaries.get(typeCode);
        if (list != null) {
            for (ChildrenType entry : list) {
                entry.setIsSelect(entry.getDictId() == item.getDictId() ? 1 : 0);
            }
        }
        selected.put(typeCode, item);
        switch (typeCode) {
            case "goods_type":
                tvGoodsType.setText(item.getDictName());
                break;
            case "pick_goods_mode":
                tvPickGoodsMode.setText(item.getDictName());
                tvIsDoorLift.setText(item.getDictName().contains("上楼") ? "是" : "否");
                break;
            case "services_type":
                tvServicesType.setText(item.getDictName());
                break;
            case "sms_mode":
                tvSmsMode.setText(item.getDictName());
                break;
            case "shipping_method":
                tvShippingMethod.setText(item.getDictName());
                break;
            case "pay_mode":
                tvPayMode.setText(item.getDictName());
                break;
            case "site_vip":
                tvSiteVip.setText(item.getDictName());
                break;
            case "package_type":
                // Packing only fills the editable text, which the user may still change. It is not
                // stored as a choice, so saving and drafts read the text field instead.
                selected.remove(typeCode);
                etPackageType.setText(item.getDictName());
                break;
            case "receipt_type":
                tvReceiptType.setText(item.getDictName());
                break;
            default:
                break;
        }
    }

    /** The chosen added services. */
    private List<ChildrenType> addServices() {
        // Reads the isSelect flags instead of selected, because several services can be chosen;
        // picker toggles and draft restores set those flags.
        List<ChildrenType> chosen = new ArrayList<>();
        List<ChildrenType> list = dictionaries.get("add_service");
        if (list != null) {
            for (ChildrenType entry : list) {
                if (entry.getIsSelect() == 1) {
                    chosen.add(entry);
                }
            }
        }
        return chosen;
    }

    /** Shows the chosen added services; 代收货款 opens the collection amount. */
    private void showAddServices() {
        StringBuilder names = new StringBuilder();
        boolean collection = false;
        for (ChildrenType entry : addServices()) {
            names.append(names.length() > 0 ? "、" : "").append(entry.getDictName());
            // collection becomes true if any chosen service is named 代收货款.
            collection |= "代收货款".equals(entry.getDictName());
        }
        tvAddService.setText(names.toString());
        llCollectionDelivery.setVisibility(collection ? View.VISIBLE : View.GONE);
        // Clearing the hidden amount keeps a collection charge from being priced or saved after
        // that service is deselected.
        if (!collection) {
            etCollectionDelivery.setText("");
        }
    }

    /**
     * A dictionary picker at the bottom of the screen; 增值服务 takes several entries and stays open
     * until closed.
     */
    private void showPicker(String typeCode, String title) {
        // The adapter works on the dictionary list itself, so flags toggled here stay in
        // dictionaries.
        List<ChildrenType> list = dictionaries.get(typeCode);
        if (list == null || list.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "加载基础数据为空");
            return;
        }
        // A new dialog and adapter are built on every call, so each picker opens with the current
        // flags.
        View view = getLayoutInflater().inflate(R.layout.service_info_dialog, null);
        MyMaxHeightRv recycle = view.findViewById(R.id.rv_info);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivDismiss = view.findViewById(R.id.dismiss);
        QuickBillingDataSelectAdapter selectAdapter = new QuickBillingDataSelectAdapter(R.layout.item_service_info, list);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(selectAdapter);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, GridLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_back_divider));
        recycle.addItemDecoration(gridItemDecoration);
        // 列表最大高度为屏幕高度的 65%
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        recycle.setMaxHeight((int) (dm.heightPixels * 0.65));
        final BottomDialog dialog = new BottomDialog(this, 0, 0, view, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();
        tvTitle.setText(title);
        ivDismiss.setOnClickListener(v -> dialog.dismiss());
        selectAdapter.setOnItemClickListener((adapter, v, position) -> {
            // For added services a tap toggles the entry and refreshes the summary while the
            // dialog stays open. For any other dictionary a tap chooses the entry and closes.
            if ("add_service".equals(typeCode)) {
                list.get(position).setIsSelect(list.get(position).getIsSelect() == 1 ? 0 : 1);
                adapter.notifyItemChanged(position);
                showAddServices();
            } else {
                choose(typeCode, list.get(position));
                dialog.dismiss();
            }
        });
    }

    private void setFragile(boolean fragile) {
        cbFragileTrue.setChecked(fragile);
        cbFragileFalse.setChecked(!fragile);
    }

    /** Length, width and height in cm give the volume in m³. */
    private void showVolumeDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_billing_volume, null);
        EditText[] sides = {view.findViewById(R.id.et_length), view.findViewById(R.id.et_width), view.findViewById(R.id.et_height)};
        new AlertDialog.Builder(this).setTitle("长宽高(cm)").setView(view)
                .setPositiveButton("确定", (d, w) -> {
                    // The sides are multiplied together. An empty or non-numeric side counts as 0,
                    // which makes the product 0 and rejects the input. Example: 50 × 40 × 30 cm =
                    // 60000 cm³, divided by 1,000,000 gives "0.060" m³.
                    double volume = 1;
                    for (EditText side : sides) {
                        volume *= number(side);
                    }
                    if (volume <= 0) {
                        ToastUtil.showToastAndSuond(this, "请输入长宽高");
                        return;
                    }
                    etVolume.setText(String.format(Locale.US, "%.3f", volume / 1000000));
                })
                .setNegativeButton("取消", null).show();
    }

    /** Reads one weight from the bonded Bluetooth scale (a device named 秤 or scale) into the weight. */
    private void readBluetoothScale() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice scale = null;
        try {
            if (adapter != null && adapter.isEnabled()) {
                // Every bonded device is checked, and the last one whose lowercased name matches
                // wins.
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    String name = device.getName() == null ? "" : device.getName().toLowerCase(Locale.US);
                    if (name.contains("秤") || name.contains("scale")) {
                        scale = device;
                    }
                }
            }
        } catch (SecurityException e) {
            Log.e("QuickBillingActivity.readBluetoothScale " + e);
        }
        if (scale == null) {
            ToastUtil.showToastAndSuond(this, "未连接蓝牙秤，请先在系统设置中配对");
            return;
        }
        final BluetoothDevice device = scale;
        // Connecting and reading block, so they run on a new thread and hand the result back to
        // the UI thread.
        new Thread(() -> {
            String weight = null;
            try (BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID)) {
                socket.connect();
                // Only the first line the scale sends is read, and the first decimal number in it
                // is taken. Example: "ST,GS, 12.35kg" gives 12.35.
                String line = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
                Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(line == null ? "" : line);
                weight = matcher.find() ? matcher.group() : null;
            } catch (Exception e) {
                Log.e("QuickBillingActivity.readBluetoothScale " + e);
            }
            final String read = weight;
            runOnUiThread(() -> {
                // A failed connection, an empty line and a line without digits all end in this
                // same toast.
                if (read == null) {
                    ToastUtil.showToastAndSuond(this, "蓝牙秤读取失败");
                } else {
                    etWeight.setText(read);
                }
            });
        }).start();
    }

    private void showFeeDetail() {
        // feeItems is empty until a calculation reply arrives, and resetForm empties it again.
        if (feeItems.length() == 0) {
            ToastUtil.showToast(this, "请先计算运费");
            return;
        }
        StringBuilder detail = new StringBuilder();
        for (int i = 0; i < feeItems.length(); i++) {
            JSONObject item = feeItems.optJSONObject(i);
            // Each line reads name：fee元 from the reply's items; the total line uses the shown
            // total rather than a sum of those items.
            detail.append(item.optString("name")).append("：").append(item.optString("fee")).append("元\n");
        }
        detail.append("合计：").append(tvTotalFee.getText()).append("元");
        MyDialog.showDialogDiyMessage(detail.toString(), "我知道了", this, 0);
    }

    /** Checks the bill number's form, then asks whether it may be used; the row turns red if not. */
    private void checkBill(String bill) {
        // The format is checked locally first, so a malformed number never reaches the server.
        if (!RegexTool.isMasterBill(bill, this)) {
            llEtBillBack.setBackgroundColor(Color.parseColor("#FFCDD2"));
            ToastUtil.showToastAndSuond(this, "运单号不符合规则");
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("ewbNo", bill);
            param.put("siteId", Long.parseLong(PrefTool.getString(this, "siteId", "0")));
        } catch (Exception e) {
            Log.e("QuickBillingActivity.checkBill" + e);
        }
        // Success turns the row white again; the error callback shows the server's message and
        // marks the row red.
        BackgroundRequest.post(this, "QUICK_BILLING_CHECK_EWB", param, reply -> {
            llEtBillBack.setBackgroundColor(Color.WHITE);
            ToastUtil.showToast(this, "运单号可用");
        }, (message, e) -> {
            ToastUtil.showToastAndSuond(this, message);
            llEtBillBack.setBackgroundColor(Color.parseColor("#FFCDD2"));
        });
    }

    /** The fields that price the waybill. */
    private JSONObject feeParam() throws JSONException {
        // Callers must set both addresses first; postCalcFee and save check this. Empty numeric
        // fields go as 0, and the piece count is cut to an int, e.g. 2.7 becomes 2.
        JSONObject param = new JSONObject();
        param.put("siteId", Long.parseLong(PrefTool.getString(this, "siteId", "0")));
        param.put("sendProvince", senderAddress.getProvince());
        param.put("sendCity", senderAddress.getCity());
        param.put("receiveProvince", recipientAddress.getProvince());
        param.put("receiveCity", recipientAddress.getCity());
        param.put("weight", number(etWeight));
        param.put("volume", number(etVolume));
        param.put("piece", (int) number(etCount));
        param.put("insuredAmount", number(etGoodCost));
        param.put("codCharge", number(etCollectionDelivery));
        // dictId sends 0 for a dictionary without a choice.
        param.put("pickGoodsModeId", dictId("pick_goods_mode"));
        param.put("shippingMethodId", dictId("shipping_method"));
        param.put("siteVipId", dictId("site_vip"));
        JSONArray services = new JSONArray();
        for (ChildrenType entry : addServices()) {
            services.put(entry.getDictId());
        }
        param.put("addServiceIds", services);
        return param;
    }

    /** QUICK_BILLING_CALC_FEE; loud tells what is missing, otherwise a missing input skips it. */
    private void postCalcFee(boolean loud) {
        // Only the two addresses and a positive weight are required here; other empty inputs are
        // priced as 0.
        String missing = senderAddress == null || recipientAddress == null ? "请先选择寄件人和收件人"
                : number(etWeight) <= 0 ? "请输入重量" : null;
        if (missing != null) {
            if (loud) {
                ToastUtil.showToastAndSuond(this, missing);
            }
            return;
        }
        JSONObject param;
        try {
            param = feeParam();
        } catch (Exception e) {
            Log.e("QuickBillingActivity.postCalcFee" + e);
            ToastUtil.showToastAndSuond(this, "QUICK_BILLING_CALC_FEE参数异常,请联系管理员");
            return;
        }
        BackgroundRequest.post(this, "QUICK_BILLING_CALC_FEE", param, reply -> {
            JSONObject date = reply.getJSONObject("date");
            // The total fills both the total label and the freight field, so each calculation
            // overwrites a typed freight. The fee lines are kept for showFeeDetail.
            tvTotalFee.setText(date.getString("totalFee"));
            tvCalcWeight.setText(date.getString("calcWeight"));
            etFreight.setText(date.getString("totalFee"));
            feeItems = date.getJSONArray("items");
        });
    }

    private void save() {
        String bill = etBillNumber.getText().toString().trim();
        // The first failure is shown, in this order: sender, recipient, bill number present and
        // well formed, goods name, at least one piece, positive weight.
        String missing = senderAddress == null ? "请选择寄件人" : recipientAddress == null ? "请选择收件人"
                : bill.isEmpty() ? "请输入运单号" : !RegexTool.isMasterBill(bill, this) ? "运单号不符合规则"
                : etGoodName.getText().toString().trim().isEmpty() ? "请输入货物名称"
                : number(etCount) < 1 ? "请输入件数" : number(etWeight) <= 0 ? "请输入重量" : null;
        if (missing != null) {
            ToastUtil.showToastAndSuond(this, missing);
            return;
        }
        JSONObject param;
        try {
            param = feeParam();
            param.put("ewbNo", bill);
            param.put("createdBy", Long.parseLong(PrefTool.getString(this, "user_id", "0")));
            param.put("createdTime", DateUtil.getDateTime(new Date()));
            param.put("sender", new JSONObject(new Gson().toJson(senderAddress)));
            param.put("recipient", new JSONObject(new Gson().toJson(recipientAddress)));
            param.put("goodsName", etGoodName.getText().toString().trim());
            param.put("packageType", etPackageType.getText().toString().trim());
            // Freight goes as the field shows it: the last calculated total, or whatever was typed
            // after it.
            param.put("freightCharge", number(etFreight));
            param.put("describe", etDescribe.getText().toString().trim());
            // Each single-choice dictionary is sent as two fields, e.g. goods_type becomes
            // waresTypeId and waresTypeName. A missing choice sends id 0 and an empty name.
            String[][] dictionaryFields = {{"goods_type", "waresType"}, {"pick_goods_mode", "pickGoodsMode"},
                    {"services_type", "servicesType"}, {"sms_mode", "smsMode"}, {"shipping_method", "shippingMethod"},
                    {"pay_mode", "payMode"}, {"site_vip", "siteVip"}, {"receipt_type", "receiptType"}};
            for (String[] field : dictionaryFields) {
                param.put(field[1] + "Id", dictId(field[0]));
                param.put(field[1] + "Name", selected.containsKey(field[0]) ? selected.get(field[0]).getDictName() : "");
            }
            param.put("addServiceNames", tvAddService.getText().toString());
            param.put("isFragile", cbFragileTrue.isChecked() ? 1 : 0);
            param.put("electronicFlag", electronicFlag());
        } catch (Exception e) {
            Log.e("QuickBillingActivity.save" + e);
            ToastUtil.showToastAndSuond(this, "QUICK_BILLING_SAVE参数异常,请联系管理员");
            return;
        }
        // The print data is built from the form before the request, because resetForm clears the
        // fields as soon as the save succeeds.
        final OrderMainBean bean = orderMainBean(param);
        BackgroundRequest.post(this, "QUICK_BILLING_SAVE", param, reply -> {
            // A form loaded from a draft removes that draft once the waybill is saved.
            if (draftId > 0) {
                PdaDraftsQuickDataDB.deleteDate(draftId);
            }
            ToastUtil.showToast(this, "开单成功，运单号：" + reply.getJSONObject("date").getString("ewbNo"));
            resetForm();
            // The printed number is the one the server returns.
            bean.setEwbNo(reply.getJSONObject("date").getString("ewbNo"));
            printWaybill(bean);
        });
    }

    /** The waybill as the printers print it, from the form about to be saved. */
    private OrderMainBean orderMainBean(JSONObject param) {
        OrderMainBean bean = new OrderMainBean();
        bean.setSendCustomerName(senderAddress.getName());
        bean.setSendCustomerSms(senderAddress.getContactPhone());
        bean.setSendCustomerAddress(senderAddress.getFullAddress());
        bean.setReceiveCustomerName(recipientAddress.getName());
        bean.setReceiveCustomerSms(recipientAddress.getContactPhone());
        bean.setReceiveCustomerAddress(recipientAddress.getFullAddress());
        bean.setGoodName(etGoodName.getText().toString().trim());
        bean.setPackageType(etPackageType.getText().toString().trim());
        bean.setWeight(etWeight.getText().toString().trim());
        // The calculated weight as shown, which is empty if no calculation was done.
        bean.setJsWeight(tvCalcWeight.getText().toString());
        bean.setVol(etVolume.getText().toString().trim());
        bean.setPiece(etCount.getText().toString().trim());
        bean.setInsuredAmount(etGoodCost.getText().toString().trim());
        bean.setFreightCharge(etFreight.getText().toString().trim());
        bean.setCodCharge(etCollectionDelivery.getText().toString().trim());
        bean.setRemark(etDescribe.getText().toString().trim());
        // Names come from the save parameters, so the label matches what was sent.
        bean.setPickGoodsMode(param.optString("pickGoodsModeName"));
        bean.setShippingMethod(param.optString("shippingMethodName"));
        bean.setPayMode(param.optString("payModeName"));
        bean.setRewbSevice(param.optString("receiptTypeName"));
        bean.setVipType(param.optString("siteVipName"));
        // The fragile answer is printed in the goods-category slot.
        bean.setGoodCategory(cbFragileTrue.isChecked() ? "是" : "否");
        bean.setSendTime(param.optString("createdTime"));
        bean.setSendSite(PrefTool.getString(this, "siteName", ""));
        return bean;
    }

    /**
     * Prints the saved waybill (added services and sub-label, then the tail) on the printer last chosen in the
     * device list (blueToothMac / blueToothName): 588/688 and HM/QR through PrintManager, the others (HPRT) through HYOutPut.
     */
    private void printWaybill(OrderMainBean bean) {
        String blueToothMac = PrefTool.getString(this, "blueToothMac", "");
        String blueToothName = PrefTool.getString(this, "blueToothName", "");
        String saved = "开单成功，运单号：" + bean.getEwbNo();
        // Without a valid stored address the waybill stays saved and only printing is skipped with
        // a prompt.
        if (!BluetoothAdapter.checkBluetoothAddress(blueToothMac)) {
            ToastUtil.showToastAndSuond(this, saved + "，请连接打印机");
            return;
        }
        try {
            // The printer family is chosen by name. Names containing one of the listed model
            // substrings go through PrintManager, except names containing the one excluded QR
            // string. Those, like all other names, go through the HPRT port.
            if (!blueToothName.contains("QR-386A-2937") && (blueToothName.contains("HM") || blueToothName.contains("QR")
                    || blueToothName.contains("ZTO588") || blueToothName.contains("ZTO688"))) {
                PrintManager printManager = PrintManager.getInstance();
                printManager.init(blueToothName);
                // The listener is registered before connecting. Printing happens in onSuccess,
                // moved to the UI thread: first the main label, then the second part.
                printManager.getiPrint().init(new ConnectListener() {
                    @Override
                    public void onSuccess(DeviceInfo deviceInfo) {
                        runOnUiThread(() -> {
                            try {
                                printManager.newPrintOneOfChild(bean, QuickBillingActivity.this, false);
                                printManager.newPrintOneOfChildTwo(bean, QuickBillingActivity.this, false);
                            } catch (Exception e) {
                                Log.e("QuickBillingActivity.printWaybill " + e);
                                ToastUtil.showToastAndSuond(QuickBillingActivity.this, saved + "，打印失败" + e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String message) {
                        runOnUiThread(() -> ToastUtil.showToastAndSuond(QuickBillingActivity.this, saved + "，打印机连接失败" + code));
                    }
                });
                // Set before connecting, so onDestroy disconnects even when the connection is
                // still pending or has failed.
                printedByManager = true;
                printManager.getiPrint().connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(blueToothMac), 8000);
            } else {
                // A non-zero result is treated as a failed connection and shown in the toast.
                int result = HPRTPrinterHelper.PortOpen("Bluetooth," + blueToothMac);
                if (result != 0) {
                    ToastUtil.showToastAndSuond(this, saved + "，打印机连接失败" + result);
                    return;
                }
                // Main label first, then the second part, each through a new HYOutPut.
                new HYOutPut().newPrintOneOfChild(bean, this, false);
                new HYOutPut().newPrintOneOfChildTwo(bean, this, false);
            }
        } catch (Exception e) {
            Log.e("QuickBillingActivity.printWaybill " + e);
            ToastUtil.showToastAndSuond(this, saved + "，打印失败" + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The HPRT port is closed on every exit, opened or not; the PrintManager printer is
        // disconnected only if this screen used it.
        HPRTPrinterHelper.PortClose();
        if (printedByManager) {
            PrintManager.getInstance().getiPrint().disConnect(0);
        }
    }

    private String electronicFlag() {
        ChildrenType receipt = selected.get("receipt_type");
        // "1" for the 电子回单 receipt and "0" for any other receipt or none; sent with the waybill
        // and kept in drafts.
        return receipt != null && "电子回单".equals(receipt.getDictName()) ? "1" : "0";
    }

    private long dictId(String typeCode) {
        // 0 stands for no choice, both in requests and in drafts.
        return selected.containsKey(typeCode) ? selected.get(typeCode).getDictId() : 0;
    }

    /**
     * The order matters: loadDraft pairs these fields by index with the draft's text values, so
     * both lists must keep the same order.
     */
    private EditText[] inputs() {
        return new EditText[]{etBillNumber, etGoodName, etPackageType, etWeight, etVolume, etCount, etFreight, etGoodCost,
                etDescribe, etCollectionDelivery};
    }

    private void resetForm() {
        setAddress(REQUEST_SENDER, null);
        setAddress(REQUEST_RECIPIENT, null);
        for (EditText editText : inputs()) {
            editText.setText("");
        }
        // Flags are cleared in every dictionary, added services included, before selected is
        // emptied and the defaults are applied again, so no stale isSelect survives.
        for (List<ChildrenType> list : dictionaries.values()) {
            for (ChildrenType entry : list) {
                entry.setIsSelect(0);
            }
        }
        selected.clear();
        selectDefaults();
        // With no service chosen, this hides the collection row and clears its amount.
        showAddServices();
        setFragile(false);
        tvTotalFee.setText("");
        tvCalcWeight.setText("");
        feeItems = new JSONArray();
        llEtBillBack.setBackgroundColor(Color.WHITE);
        // Cleared so a later save or draft does not delete the draft loaded before.
        draftId = 0;
    }

    /**
     * Only text fields and addresses count; changed pickers alone do not bring up the draft
     * prompt.
     */
    private boolean hasInput() {
        for (EditText editText : inputs()) {
            if (!editText.getText().toString().trim().isEmpty()) {
                return true;
            }
        }
        return senderAddress != null || recipientAddress != null;
    }

    /** With anything entered, asks whether to keep it as a draft first. */
    private void leave() {
        if (hasInput()) {
            // The answer arrives in dialogOnclick or dialogCancel under DIALOG_SAVE_DRAFT.
            MyDialog.showDialogDiyTwoMessage("是否保存为草稿？", "保存", "不保存", this, DIALOG_SAVE_DRAFT);
        } else {
            finish();
        }
    }

    private void saveDraft() {
        Gson gson = new Gson();
        PdaDraftsQuickData draft = new PdaDraftsQuickData();
        // Addresses and single choices are stored as Gson JSON and an absent one as an empty
        // string; added services as a JSON list of the chosen entries.
        draft.setSenderBooksAddressInfo(senderAddress == null ? "" : gson.toJson(senderAddress));
        draft.setRecipientBooksAddressInfo(recipientAddress == null ? "" : gson.toJson(recipientAddress));
        draft.setSelectWaresType(json("goods_type"));
        draft.setSelectPickGoodsMode(json("pick_goods_mode"));
        draft.setSelectServicesType(json("services_type"));
        draft.setSelectSmsMode(json("sms_mode"));
        draft.setSelectShippingMethod(json("shipping_method"));
        draft.setSelectPayMode(json("pay_mode"));
        draft.setSelectSiteVip(json("site_vip"));
        draft.setSelectOpenCalc(openCalc ? "1" : "0");
        draft.setSelectAddService(gson.toJson(addServices()));
        draft.setEtBillNumber(etBillNumber.getText().toString().trim());
        draft.setEtGoodName(etGoodName.getText().toString().trim());
        draft.setEtPackageType(etPackageType.getText().toString().trim());
        draft.setEtWeight(etWeight.getText().toString().trim());
        draft.setEtVolume(etVolume.getText().toString().trim());
        draft.setEtCount(etCount.getText().toString().trim());
        draft.setEtFreight(etFreight.getText().toString().trim());
        draft.setEtGoodCost(etGoodCost.getText().toString().trim());
        draft.setEtDescribe(etDescribe.getText().toString().trim());
        draft.setEtCollectionDelivery(etCollectionDelivery.getText().toString().trim());
        draft.setTvReceiptType(json("receipt_type"));
        draft.setIsFragile(cbFragileTrue.isChecked() ? "1" : "0");
        draft.setElectronicFlag(electronicFlag());
        draft.setSaveTime(DateUtil.getDateTime(new Date()));
        // a draft that was loaded is replaced by the new one
        if (draftId > 0) {
            PdaDraftsQuickDataDB.deleteDate(draftId);
        }
        // The result toast follows the database insert; the old draft is already gone either way.
        if (PdaDraftsQuickDataDB.insertDate(draft)) {
            ToastUtil.showToast(this, "草稿已保存");
        } else {
            ToastUtil.showToastAndSuond(this, "草稿保存失败");
        }
    }

    private String json(String typeCode) {
        // An empty string marks no choice; in loadDraft Gson parses it to null and that choice is
        // skipped.
        return selected.containsKey(typeCode) ? new Gson().toJson(selected.get(typeCode)) : "";
    }

    private void loadDraft(int id) {
        // An unknown id leaves the current form untouched.
        PdaDraftsQuickData draft = PdaDraftsQuickDataDB.selectById(id);
        if (draft == null) {
            ToastUtil.showToastAndSuond(this, "草稿不存在");
            return;
        }
        // The form is reset first, so choices absent from the draft fall back to the defaults and
        // choose then overrides the rest.
        resetForm();
        Gson gson = new Gson();
        setAddress(REQUEST_SENDER, gson.fromJson(draft.getSenderBooksAddressInfo(), BooksAddressInfo.class));
        setAddress(REQUEST_RECIPIENT, gson.fromJson(draft.getRecipientBooksAddressInfo(), BooksAddressInfo.class));
        String[][] choices = {{"goods_type", draft.getSelectWaresType()}, {"pick_goods_mode", draft.getSelectPickGoodsMode()},
                {"services_type", draft.getSelectServicesType()}, {"sms_mode", draft.getSelectSmsMode()},
                {"shipping_method", draft.getSelectShippingMethod()}, {"pay_mode", draft.getSelectPayMode()},
                {"site_vip", draft.getSelectSiteVip()}, {"receipt_type", draft.getTvReceiptType()}};
        for (String[] choice : choices) {
            // The parsed entry goes into selected as it is; choose marks the loaded entry with the
            // same id.
            ChildrenType item = gson.fromJson(choice[1], ChildrenType.class);
            if (item != null) {
                choose(choice[0], item);
            }
        }
        List<ChildrenType> services = gson.fromJson(draft.getSelectAddService(), new TypeToken<List<ChildrenType>>() {
        }.getType());
        // Saved services are matched by id, so only entries present in the loaded add_service list
        // are marked.
        List<ChildrenType> list = dictionaries.get("add_service");
        if (services != null && list != null) {
            for (ChildrenType entry : list) {
                for (ChildrenType service : services) {
                    if (service.getDictId() == entry.getDictId()) {
                        entry.setIsSelect(1);
                    }
                }
            }
        }
        showAddServices();
        String[] texts = {draft.getEtBillNumber(), draft.getEtGoodName(), draft.getEtPackageType(), draft.getEtWeight(),
                draft.getEtVolume(), draft.getEtCount(), draft.getEtFreight(), draft.getEtGoodCost(), draft.getEtDescribe(),
                draft.getEtCollectionDelivery()};
        EditText[] inputs = inputs();
        for (int i = 0; i < inputs.length; i++) {
            // Setting these texts fires the fee watchers under the openCalc value still in effect;
            // the draft's own value is applied only after them.
            inputs[i].setText(texts[i]);
        }
        setFragile("1".equals(draft.getIsFragile()));
        openCalc = "1".equals(draft.getSelectOpenCalc());
        tvOpenCalc.setText(openCalc ? "开启" : "关闭");
        // Set last because resetForm zeroed it; a later save or draft then replaces this row.
        draftId = id;
    }

    /** The number typed into the field, 0 when empty or not a number. */
    private static double number(EditText editText) {
        // Example: " 12.5 " gives 12.5, while "" or "abc" gives 0; negative numbers pass through
        // unchanged.
        try {
            return Double.parseDouble(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A TextWatcher that only reacts after a change. */
    private static class AfterTextChanged implements TextWatcher {
        private final Runnable action;

        AfterTextChanged(Runnable action) {
            this.action = action;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every change, including the setText calls of resetForm and loadDraft.
            action.run();
        }
    }
}
