/*
 * Groups the day's scanned master and sub-bills by master bill in an expandable list. The list
 * shows scanned pieces against the total a sub-bill carries, plus weight, volume, price and upload
 * state. Each scan is checked and stored through PdaCatalogueDB, then loadData rebuilds groups and
 * masters from the database and refreshes the list, so the screen always mirrors stored rows. The
 * goods dialog writes weight, volume and price onto every row of currentMaster. upload posts every
 * row not yet marked "1" and writes each per-bill result back before reloading.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCatalogueDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 数量核对: the day's scanned bills (master or sub-bill) grouped by master bill, with the pieces
 * counted against the count the sub-bills carry; weight, volume and price per bill; upload.
 */
public class NewCatalogueScanActivity extends BaseActivity {

    TextView tvTitle;
    TextView rightTitleButton;
    TextView tvBillNum;
    TextView tvBillNumCount;
    ExpandableListView elvNewCatalogueInfo;

    /** master bill → its rows (the master's own scan and its sub-bills) */
    private final Map<String, List<Map<String, String>>> groups = new LinkedHashMap<>();
    /**
     * Kept in the LinkedHashMap's key order, so a position here is the adapter's group position
     * for that master.
     */
    private final List<String> masters = new ArrayList<>();
    private BaseExpandableListAdapter adapter;
    /**
     * The master of the last accepted scan; it drives the header count, which group is expanded,
     * and which group the goods dialog edits.
     */
    private String currentMaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_catalogue_scan);
        ButterKnife.bind(this);
        tvTitle.setText("数量核对");
        rightTitleButton.setText("上传");
        initAdapter();
        loadData();
    }

    /**
     * A sub-bill's master is the bill without its last 8 characters. For example, a 20-character
     * sub-bill maps to its first 12 characters; a master bill maps to itself.
     */
    private static String master(String bill) {
        return RegexTool.isSonBill(bill, null) ? bill.substring(0, bill.length() - 8) : bill;
    }

    //子单号所带的总件数，主单为 0
    private static int pieces(String bill) {
        // The 4 characters just before the last 4 hold the total. For example, a bill ending in
        // 00030001 gives 3. Integer.parseInt throws if those characters are not digits.
        return RegexTool.isSonBill(bill, null) ? Integer.parseInt(bill.substring(bill.length() - 8, bill.length() - 4)) : 0;
    }

    /**
     * Only sub-bill rows (isMain "0") are counted, so a scan of the master bill alone shows 0
     * pieces.
     */
    private int scanned(String master) {
        int count = 0;
        for (Map<String, String> row : groups.get(master)) {
            count += "0".equals(row.get("isMain")) ? 1 : 0;
        }
        return count;
    }

    /**
     * This is the largest total any sub-bill of the group carries, and 0 when only the master was
     * scanned; a 0 total hides the "/total" part of the text.
     */
    private int total(String master) {
        int total = 0;
        for (Map<String, String> row : groups.get(master)) {
            total = Math.max(total, pieces(row.get("bill")));
        }
        return total;
    }

    /**
     * Weight, volume and price are read from the first row only, since the dialog writes the same
     * values onto every row of a group. For example, two sub-bills carrying 3 pieces plus the
     * master scan give "M  已扫2/3件". The uploaded mark appears only when every row is "1".
     */
    private String groupText(String master) {
        List<Map<String, String>> rows = groups.get(master);
        int total = total(master);
        int uploaded = 0;
        for (Map<String, String> row : rows) {
            uploaded += "1".equals(row.get("uploadStatus")) ? 1 : 0;
        }
        Map<String, String> first = rows.get(0);
        return master + "  已扫" + scanned(master) + (total > 0 ? "/" + total : "") + "件"
                + ("".equals(first.get("weight")) ? "" : "  " + first.get("weight") + "kg")
                + ("".equals(first.get("volume")) ? "" : "  " + first.get("volume") + "m³")
                + ("".equals(first.get("price")) ? "" : "  " + first.get("price") + "元")
                + (uploaded == rows.size() ? "  已上传" : "");
    }

    private void initAdapter() {
        adapter = new BaseExpandableListAdapter() {
            @Override
            public int getGroupCount() {
                // The adapter reads masters and groups directly, so it reflects their state
                // whenever loadData calls notifyDataSetChanged.
                return masters.size();
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                return groups.get(masters.get(groupPosition)).size();
            }

            @Override
            public Object getGroup(int groupPosition) {
                return masters.get(groupPosition);
            }

            @Override
            public Object getChild(int groupPosition, int childPosition) {
                return groups.get(masters.get(groupPosition)).get(childPosition);
            }

            @Override
            public long getGroupId(int groupPosition) {
                return groupPosition;
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return childPosition;
            }

            @Override
            public boolean hasStableIds() {
                // Ids are only positions, which change when loadData rebuilds the lists, so they
                // are not stable.
                return false;
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
                ((TextView) view.findViewById(android.R.id.text1)).setText(groupText(masters.get(groupPosition)));
                return view;
            }

            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
                Map<String, String> row = groups.get(masters.get(groupPosition)).get(childPosition);
                // uploadStatus "1" means uploaded and "2" means failed, shown with its stored
                // error; any other value shows as not uploaded.
                String state = "1".equals(row.get("uploadStatus")) ? "已上传" : "2".equals(row.get("uploadStatus")) ? "失败：" + row.get("uploadError") : "未上传";
                ((TextView) view.findViewById(android.R.id.text1)).setText("    " + row.get("bill") + ("1".equals(row.get("isMain")) ? "（主单）" : "") + "  " + state);
                return view;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                return false;
            }
        };
        elvNewCatalogueInfo.setAdapter(adapter);
    }

    //当天的记录，按主单分组
    private void loadData() {
        groups.clear();
        // The first 10 characters of the current date-time string select today's rows, so this
        // relies on getDateTime starting with the date.
        for (Map<String, String> row : PdaCatalogueDB.selectNewCatalogue(DateUtil.getDateTime(new Date()).substring(0, 10))) {
            String master = master(row.get("bill"));
            if (!groups.containsKey(master)) {
                groups.put(master, new ArrayList<>());
            }
            groups.get(master).add(row);
        }
        masters.clear();
        masters.addAll(groups.keySet());
        adapter.notifyDataSetChanged();
        // The header and expanded group are restored for the last scanned master, as long as it is
        // still among today's groups.
        if (currentMaster != null && groups.containsKey(currentMaster)) {
            int total = total(currentMaster);
            tvBillNum.setText(currentMaster);
            tvBillNumCount.setText(scanned(currentMaster) + (total > 0 ? "/" + total : "") + "件");
            // indexOf gives the group position because masters was just refilled from groups'
            // keys.
            elvNewCatalogueInfo.expandGroup(masters.indexOf(currentMaster));
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // A bill must match the sub-bill or master-bill rule; sub-bills are stored with isMain
        // "0", and masters with "1".
        boolean son = RegexTool.isSonBill(result, this);
        if (!son && !RegexTool.isMasterBill(result, this)) {
            ToastUtil.showToastAndSuond(this, "单号不符合规则：" + result);
            return;
        }
        // A bill that hasNewCatalogue already finds is refused, so each bill is stored once.
        if (PdaCatalogueDB.hasNewCatalogue(result)) {
            ToastUtil.showToastAndSuond(this, "单号已扫描：" + result);
            return;
        }
        ContentValues values = new ContentValues();
        values.put("bill", result);
        values.put("isMain", son ? "0" : "1");
        values.put("uploadStatus", "0");
        values.put("date", DateUtil.getDateTime(new Date()));
        PdaCatalogueDB.insertNewCatalogue(values);
        // currentMaster is set before loadData so that the reload updates the header for this
        // bill's group and expands it.
        currentMaster = master(result);
        loadData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_commodity_type_add:
                if (currentMaster == null) {
                    ToastUtil.showToastAndSuond(this, "请先扫描单号");
                    return;
                }
                // The dialog needs a current group, which exists only after a scan.
                View form = getLayoutInflater().inflate(R.layout.dialog_new_catalogue_goods, null);
                new AlertDialog.Builder(this).setTitle(currentMaster).setView(form)
                        .setPositiveButton("确定", (d, w) -> {
                            ContentValues values = new ContentValues();
                            values.put("weight", ((EditText) form.findViewById(R.id.et_goods_weight)).getText().toString().trim());
                            values.put("volume", ((EditText) form.findViewById(R.id.et_goods_volume)).getText().toString().trim());
                            values.put("price", ((EditText) form.findViewById(R.id.et_goods_price)).getText().toString().trim());
                            // uploadStatus is reset to "0" so that rows already uploaded are sent
                            // again with the new values.
                            values.put("uploadStatus", "0");
                            // Every row of the group gets the same values; these rows come from
                            // the last loadData.
                            for (Map<String, String> row : groups.get(currentMaster)) {
                                PdaCatalogueDB.updateNewCatalogue(row.get("Id"), values);
                            }
                            loadData();
                        })
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.right_title_button:
                upload();
                break;
        }
    }

    //上传未成功的记录
    private void upload() {
        // Pending rows include both never-sent ("0") and failed ("2") rows, taken only from
        // today's groups.
        List<Map<String, String>> pending = new ArrayList<>();
        for (List<Map<String, String>> rows : groups.values()) {
            for (Map<String, String> row : rows) {
                if (!"1".equals(row.get("uploadStatus"))) {
                    pending.add(row);
                }
            }
        }
        if (pending.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "没有需要上传的数据");
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("siteId", PrefTool.getString(this, "siteId", ""));
            param.put("createdBy", PrefTool.getString(this, "user_id", "0"));
            JSONArray rows = new JSONArray();
            for (Map<String, String> row : pending) {
                rows.put(new JSONObject().put("bill", row.get("bill")).put("isMain", row.get("isMain"))
                        .put("weight", row.get("weight")).put("volume", row.get("volume")).put("price", row.get("price")));
            }
            param.put("rows", rows);
        } catch (Exception e) {
            ToastUtil.showToastAndSuond(this, "上传请求参数异常" + e);
            return;
        }
        // Results are read from the reply's "date" array. Each result updates every pending row
        // with the same bill, marking it "1" or "2" with its errMessage.
        BackgroundRequest.post(this, "UPLOAD_NEW_CATALOGUE", param, reply -> {
            JSONArray results = reply.getJSONArray("date");
            int fail = 0;
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.getJSONObject(i);
                // A result counts as a failure unless its status is true, including when status is
                // missing.
                fail += result.optBoolean("status") ? 0 : 1;
                for (Map<String, String> row : pending) {
                    if (row.get("bill").equals(result.optString("bill"))) {
                        ContentValues values = new ContentValues();
                        values.put("uploadStatus", result.optBoolean("status") ? "1" : "2");
                        values.put("uploadError", result.optString("errMessage"));
                        PdaCatalogueDB.updateNewCatalogue(row.get("Id"), values);
                    }
                }
            }
            // The list is reloaded from the database so the new upload states appear before the
            // summary toast.
            loadData();
            if (fail > 0) {
                ToastUtil.showToastAndSuond(this, "上传完成，失败" + fail + "条");
            } else {
                // The success count is the number of results returned, which may differ from the
                // number of pending rows sent.
                ToastUtil.showToast(this, "上传成功" + results.length() + "条");
            }
        });
    }
}
