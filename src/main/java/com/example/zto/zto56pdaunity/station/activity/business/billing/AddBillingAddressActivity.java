/*
 * Collects a sender or recipient address through a form, a three-level area picker and a paste
 * parser, then hands it back as JSON to the screen that opened it. The area picker fetches the
 * province, city and district levels in turn by calling queryArea with the id of each chosen
 * entry, and writes the chosen names into area at the index held in areaLevel. queryGis stores the
 * key() it looked up in gisAddress. Because of that, address() reuses the looked-up object, and
 * confirm() only asks again once the area or the detail text has changed. confirm validates the
 * fields in a fixed order, saves to the address book when required, and ends in returnAddress.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.dialog.BottomDialog;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.BooksAddressInfo;
import com.example.zto.zto56pdaunity.station.activity.business.billing.gis.ChildrenType;
import com.example.zto.zto56pdaunity.station.adapter.QuickBillingDataSelectAdapter;
import com.example.zto.zto56pdaunity.tool.ErrorEditText;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.view.MyMaxHeightRv;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.ButterKnife;

/**
 * A new address for the sender (extra "addressType" 1) or the recipient (2), returned to the caller
 * as extra "booksAddressInfo". A recipient's delivery sites are looked up and shown before it is
 * returned. Opened from the address book (extra "fromBook"), the address is always saved there.
 */
public class AddBillingAddressActivity extends BaseActivity {
    /**
     * Dialog titles indexed by areaLevel (0 province, 1 city, 2 district), so the array must stay
     * the same length as area.
     */
    private static final String[] AREA_TITLES = {"选择省份", "选择城市", "选择区县"};

    TextView titleText;
    ErrorEditText eetName;
    ErrorEditText eetAddress;
    ErrorEditText eetPhone;
    ErrorEditText eetShipperCompany;
    TextView tvProvince;
    EditText etAnalysisAddress;
    ErrorEditText etTelephone;
    CheckBox CbSaveAddressBooks;
    LinearLayout llRecipientAddressInfo;
    LinearLayout llSaveAddress;
    View viewSaveAddress;
    RecyclerView rvSpecialChargeArea;
    TextView tvFirstSiteName;
    TextView tvSecondSiteName;
    TextView tvAddressDeliveryType;
    TextView tvOriginalAddressDeliveryRemark;
    ImageView ivProvince;
    TextView tvTownPickIsOpenToast;

    /**
     * 1 means sender and 2 means recipient, read from the launching intent. Only 2 makes confirm
     * insist on an up-to-date delivery-site lookup.
     */
    private int addressType;
    /**
     * When true, the save-to-book row is hidden and confirm always saves, because the checkbox is
     * not consulted.
     */
    private boolean fromBook;
    /** Province, city and district as chosen in the area picker. */
    private final String[] area = {"", "", ""};
    /** The address the shown delivery sites belong to, "" before any lookup. */
    private String gisAddress = "";
    /**
     * The last delivery-site reply. It belongs to the form only while gisAddress equals key(),
     * since the text fields can still change after the lookup.
     */
    private BooksAddressInfo gis;
    /**
     * Backing list of the special-charge list built in onCreate; queryGis refills it in place so
     * that adapter keeps seeing the same list object.
     */
    private final List<String> specialChargeAreas = new ArrayList<>();
    /**
     * Entries of the picker level on screen, shared with the dialog's adapter, so it is cleared
     * and refilled rather than replaced.
     */
    private final List<ChildrenType> areaList = new ArrayList<>();
    /**
     * Created on first use and reused for all three levels; its adapter stays bound to areaList.
     */
    private BottomDialog areaDialog;
    /**
     * Index into area of the level the picker is asking for; it reaches 3 once a district is
     * picked.
     */
    private int areaLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_billing_address);
        ButterKnife.bind(this);
        // Without the extra the screen acts as the sender form.
        addressType = getIntent().getIntExtra("addressType", 1);
        fromBook = getIntent().getBooleanExtra("fromBook", false);
        titleText.setText(addressType == 1 ? "新增寄件人" : "新增收件人");
        findViewById(R.id.right_title_button).setVisibility(View.INVISIBLE);
        // The save checkbox is pointless from the address book, where confirm saves anyway.
        llSaveAddress.setVisibility(fromBook ? View.GONE : View.VISIBLE);
        viewSaveAddress.setVisibility(fromBook ? View.GONE : View.VISIBLE);
        rvSpecialChargeArea.setLayoutManager(new LinearLayoutManager(this));
        // Each special-charge area is shown as one plain text row.
        rvSpecialChargeArea.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_info, specialChargeAreas) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_info, item);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.tv_province:
                // Starts again at the province level; parent id 0 asks for the top level, and
                // lower names are cleared only as new entries get picked.
                areaLevel = 0;
                queryArea(0);
                break;
            case R.id.btn_analysis_recognition:
                analysis(etAnalysisAddress.getText().toString().trim());
                break;
            case R.id.ll_clear_address_info:
                etAnalysisAddress.setText("");
                break;
            case R.id.iv_select_map:
            case R.id.tv_open_gis:
                // The map needs a province and a detail address. A lookup result is reused only if
                // it was made for exactly the current key(); otherwise it is fetched first, and
                // the map opens after the reply arrives.
                if (area[0].isEmpty() || eetAddress.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请先选择省市区并填写详细地址");
                } else if (gisAddress.equals(key())) {
                    startActivity(new Intent(this, GisInfoActivity.class).putExtra("url", gis.getGisUrl()));
                } else {
                    queryGis(() -> startActivity(new Intent(this, GisInfoActivity.class).putExtra("url", gis.getGisUrl())));
                }
                break;
            case R.id.btn_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * Splits a pasted text: an 11-digit mobile number starting with 1, a short first part without
     * digits as the name, and the rest as the address.
     */
    private void analysis(String text) {
        // Only the first match is used; its text is replaced by a space so it also works as a
        // separator for the split below.
        Matcher phone = Pattern.compile("1\\d{10}").matcher(text);
        boolean found = phone.find();
        if (found) {
            eetPhone.setText(phone.group());
            text = text.replace(phone.group(), " ");
        }
        String name = "";
        StringBuilder address = new StringBuilder();
        // Splits on whitespace and on ASCII or full-width commas, semicolons and colons; a leading
        // separator yields an empty first part that adds nothing to the address.
        for (String part : text.split("[\\s,，;；:：]+")) {
            // Only the first part of 2 to 5 characters with no digit becomes the name; every other
            // part, including later name-like ones, is appended with its separators dropped. For
            // "abc,road 3" the name is abc and the address road3.
            if (name.isEmpty() && part.length() >= 2 && part.length() <= 5 && !part.matches(".*\\d.*")) {
                name = part;
            } else {
                address.append(part);
            }
        }
        if (!found && name.isEmpty() && address.length() == 0) {
            ToastUtil.showToastAndSuond(this, "未识别到地址信息");
            return;
        }
        // Fields are only overwritten with what was found, so an empty result leaves the existing
        // input in place.
        if (!name.isEmpty()) {
            eetName.setText(name);
        }
        if (address.length() > 0) {
            eetAddress.setText(address.toString());
        }
    }

    /** One level of the area picker: QUERY_PROVINCE_CITY_AREA for the parent's children. */
    private void queryArea(long parentId) {
        // The reply's "date" array holds the id and name of each child of parentId.
        BackgroundRequest.post(this, "QUERY_PROVINCE_CITY_AREA", BackgroundRequest.param("parentId", parentId), reply -> {
            JSONArray date = reply.getJSONArray("date");
            // No children below the province level means the chosen area has no further level, so
            // the picker ends with what was picked; at level 0 an empty list still opens an empty
            // dialog.
            if (date.length() == 0 && areaLevel > 0) {
                areaChosen();
                return;
            }
            areaList.clear();
            for (int i = 0; i < date.length(); i++) {
                ChildrenType entry = new ChildrenType();
                entry.setDictId(date.getJSONObject(i).getLong("id"));
                entry.setDictName(date.getJSONObject(i).getString("name"));
                areaList.add(entry);
            }
            showAreaDialog();
        });
    }

    private void showAreaDialog() {
        // Built once: the item listener reads areaLevel and areaList at click time, so one dialog
        // serves every level.
        if (areaDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.service_info_dialog, null);
            MyMaxHeightRv recycle = view.findViewById(R.id.rv_info);
            QuickBillingDataSelectAdapter selectAdapter = new QuickBillingDataSelectAdapter(R.layout.item_service_info, areaList);
            recycle.setLayoutManager(new LinearLayoutManager(this));
            recycle.setAdapter(selectAdapter);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            recycle.setMaxHeight((int) (dm.heightPixels * 0.65));
            areaDialog = new BottomDialog(this, 0, 0, view, R.style.DialogTheme);
            areaDialog.setCancelable(true);
            view.findViewById(R.id.dismiss).setOnClickListener(v -> areaDialog.dismiss());
            // A pick stores its name and clears the lower levels, so a new province never keeps an
            // old city or district. areaLevel then advances, and either the next level is fetched
            // with this entry's id or, after the district, the picker closes.
            selectAdapter.setOnItemClickListener((adapter, v, position) -> {
                ChildrenType entry = areaList.get(position);
                area[areaLevel] = entry.getDictName();
                for (int i = areaLevel + 1; i < area.length; i++) {
                    area[i] = "";
                }
                if (++areaLevel < area.length) {
                    queryArea(entry.getDictId());
                } else {
                    areaChosen();
                }
            });
        }
        ((TextView) areaDialog.findViewById(R.id.tv_title)).setText(AREA_TITLES[areaLevel]);
        ((RecyclerView) areaDialog.findViewById(R.id.rv_info)).getAdapter().notifyDataSetChanged();
        areaDialog.show();
    }

    private void areaChosen() {
        // trim drops the trailing spaces left by empty lower levels, e.g. "A B " becomes "A B"
        // when no district exists.
        tvProvince.setText((area[0] + " " + area[1] + " " + area[2]).trim());
        if (areaDialog != null) {
            areaDialog.dismiss();
        }
    }

    /** The address as typed. */
    private BooksAddressInfo address() {
        // Reusing gis sends the looked-up site data back with the address; a fresh object carries
        // none. The typed fields overwrite either one.
        BooksAddressInfo address = gis != null && gisAddress.equals(key()) ? gis : new BooksAddressInfo();
        address.setAddressType(addressType);
        address.setName(eetName.getText().toString().trim());
        address.setPhone(eetPhone.getText().toString().trim());
        address.setTelephone(etTelephone.getText().toString().trim());
        address.setCompany(eetShipperCompany.getText().toString().trim());
        address.setProvince(area[0]);
        address.setCity(area[1]);
        address.setDistrict(area[2]);
        address.setAddress(eetAddress.getText().toString().trim());
        return address;
    }

    /**
     * Identity of a lookup: the three area names and the trimmed detail text joined without
     * separators. Any edit to these changes it and makes gis stale.
     */
    private String key() {
        return area[0] + area[1] + area[2] + eetAddress.getText().toString().trim();
    }

    /** QUERY_GIS_ADDRESS_SITE for the address; shows the delivery sites, then runs next. */
    private void queryGis(Runnable next) {
        JSONObject param = new JSONObject();
        try {
            param.put("province", area[0]);
            param.put("city", area[1]);
            param.put("district", area[2]);
            param.put("address", eetAddress.getText().toString().trim());
        } catch (Exception e) {
            Log.e("AddBillingAddressActivity.queryGis" + e);
        }
        // Captured before the request so the reply is tagged with the address actually sent, even
        // if the fields change while waiting.
        final String key = key();
        BackgroundRequest.post(this, "QUERY_GIS_ADDRESS_SITE", param, reply -> {
            gis = new Gson().fromJson(reply.getJSONObject("date").toString(), BooksAddressInfo.class);
            gisAddress = key;
            tvFirstSiteName.setText(gis.getFirstSiteName());
            tvSecondSiteName.setText(gis.getSecondSiteName());
            tvAddressDeliveryType.setText(gis.getAddressDeliveryType());
            tvOriginalAddressDeliveryRemark.setText(gis.getAddressDeliveryRemark());
            tvTownPickIsOpenToast.setText("该地址为乡镇件，需到网点自提");
            // The town pick-up notice is shown only when the reply's flag is 1.
            tvTownPickIsOpenToast.setVisibility(gis.getTownPickIsOpen() == 1 ? View.VISIBLE : View.GONE);
            specialChargeAreas.clear();
            specialChargeAreas.addAll(gis.getSpecialChargeAreas());
            rvSpecialChargeArea.getAdapter().notifyDataSetChanged();
            // The recipient site section stays hidden until the first lookup reply has filled it.
            llRecipientAddressInfo.setVisibility(View.VISIBLE);
            // next runs only after gis and gisAddress are set, so it can rely on them.
            next.run();
        });
    }

    private void confirm() {
        String phone = eetPhone.getText().toString().trim();
        // Checks stop at the first failure, in this order: name, some phone, mobile format, area,
        // detail address, then for a recipient a current lookup.
        if (eetName.getText().toString().trim().isEmpty()) {
            refuse(eetName, "请输入姓名");
            return;
        }
        if (phone.isEmpty() && etTelephone.getText().toString().trim().isEmpty()) {
            refuse(eetPhone, "请输入手机号或固定电话");
            return;
        }
        // A mobile number, if given, must be 1 followed by ten digits; a landline alone passes.
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
            refuse(eetPhone, "请输入正确的手机号");
            return;
        }
        if (area[0].isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请选择省市区");
            return;
        }
        if (eetAddress.getText().toString().trim().isEmpty()) {
            refuse(eetAddress, "请输入详细地址");
            return;
        }
        // A recipient with a stale or absent lookup only triggers the lookup and a prompt. The
        // user checks the shown sites and confirms again, which then passes here.
        if (addressType == 2 && !gisAddress.equals(key())) {
            queryGis(() -> ToastUtil.showToast(this, "请核对派送信息后再次确认"));
            return;
        }
        BooksAddressInfo address = address();
        // Returned at once without saving, so the address carries no addressId.
        if (!fromBook && !CbSaveAddressBooks.isChecked()) {
            returnAddress(address);
            return;
        }
        JSONObject param;
        try {
            // The Gson form of the address is the request body; siteId comes from preferences,
            // with "0" when unset.
            param = new JSONObject(new Gson().toJson(address));
            param.put("siteId", Long.parseLong(PrefTool.getString(this, "siteId", "0")));
        } catch (Exception e) {
            Log.e("AddBillingAddressActivity.confirm" + e);
            ToastUtil.showToastAndSuond(this, "SAVE_ADDRESS_BOOK参数异常,请联系管理员");
            return;
        }
        BackgroundRequest.post(this, "SAVE_ADDRESS_BOOK", param, reply -> {
            // The server's addressId is set on the object before it goes back to the caller.
            address.setAddressId(reply.getJSONObject("date").getLong("addressId"));
            ToastUtil.showToast(this, "已保存到地址簿");
            returnAddress(address);
        });
    }

    private void refuse(ErrorEditText field, String message) {
        // The field shows its error state alongside the toast.
        field.setErrorState(true);
        ToastUtil.showToastAndSuond(this, message);
    }

    private void returnAddress(BooksAddressInfo address) {
        // The caller gets the address as a Gson JSON string; QuickBillingActivity parses it back
        // with Gson.
        setResult(RESULT_OK, new Intent().putExtra("booksAddressInfo", new Gson().toJson(address)));
        finish();
    }
}
