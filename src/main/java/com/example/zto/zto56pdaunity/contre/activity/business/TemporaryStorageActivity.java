/*
 * Shows the parcels held in temporary storage at the current site and lets the user confirm them.
 * onCreate posts QUERY_TEMPORARY_STORAGE with the site and an optional ewbsListNo. It writes every
 * returned row into the local store through PdaCarOperationDB.insertTemporary and remembers each
 * row's hewbNo in replyHewbNos. listed reads the site's stored rows back and keeps only those from
 * this reply, and refresh turns them into text lines for the adapter. The confirm button passes
 * those rows to postState, which sends the ones still in uploadState "0" and marks them "1"
 * locally once the server answers.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.adapter.TextRowAdapter;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * 暂存: the parcels stored at the site for a handover list (extra ewbsListNo; from the menu, all
 * of the site's), kept in temporaryLoadlingData and confirmed as stored.
 */
public class TemporaryStorageActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    TextView tvTsSiteName;
    TextView tvTsNo;
    TextView tvTsEwbsListNo;
    RecyclerView rvTsInfo;

    /**
     * Shown as the task number and sent with the confirmation. It stays "" until the reply
     * arrives, but then replyHewbNos is still empty, so confirm finds no rows and only shows its
     * toast.
     */
    private String taskNo = "";
    /** The parcels of the reply: its taskNo may join several tasks' numbers. */
    private final Set<String> replyHewbNos = new HashSet<>();
    private final List<String> rows = new ArrayList<>();
    private TextRowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_storage);
        ButterKnife.bind(this);
        titleText.setText("暂存");
        rightBtn.setVisibility(View.GONE);
        adapter = new TextRowAdapter(rows);
        rvTsInfo.setLayoutManager(new LinearLayoutManager(this));
        rvTsInfo.setAdapter(adapter);
        // A missing extra is sent as an empty string rather than null.
        String ewbsListNo = getIntent().getStringExtra("ewbsListNo");
        BackgroundRequest.post(this, "QUERY_TEMPORARY_STORAGE", BackgroundRequest.param("siteId", PrefTool.getString(this, "siteId", ""),
                "ewbsListNo", ewbsListNo == null ? "" : ewbsListNo), root -> {
            // The reply's payload sits under the key "date". getString and getJSONArray throw
            // JSONException when taskNo or list is absent, while the optString fields fall back to
            // "".
            JSONObject date = root.getJSONObject("date");
            taskNo = date.getString("taskNo");
            tvTsSiteName.setText(date.optString("siteName"));
            tvTsNo.setText(taskNo);
            tvTsEwbsListNo.setText(date.optString("ewbsListNo"));
            JSONArray list = date.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject row = list.getJSONObject(i);
                // Each row is stamped with this device's site, device code and user before it is
                // stored, so the local row carries what a later upload needs.
                row.put("siteId", PrefTool.getString(this, "siteId", ""));
                row.put("pdaSn", PrefTool.getString(this, "manufacturer", ""));
                row.put("userId", PrefTool.getString(this, "user_id", ""));
                // Only a server status of exactly "1" is kept as confirmed. Any other status, for
                // example "2" or a missing one, is stored as pending "0".
                row.put("uploadState", "1".equals(row.optString("status")) ? "1" : "0");
                PdaCarOperationDB.insertTemporary(row);
                // Filled once per screen and never cleared; listed uses it to keep stored rows
                // from earlier visits off this screen.
                replyHewbNos.add(row.optString("hewbNo"));
            }
            refresh();
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_task_ok:
                // Moves rows from "0" (pending) to "1" (confirmed). The success callback redraws
                // the list from the store, so the new states show up.
                postState(this, listed(), "0", "没有待确认的暂存件", "CONFIRM_TEMPORARY_STORAGE", taskNo, "1", () -> {
                    ToastUtil.showToast(this, "暂存确认成功");
                    refresh();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sends serviceCode with the numbers (hewbNos) of the rows in uploadState from, and taskNo (null: none);
     * then sets them to state to and runs done. No such rows: the toast none.
     */
    static void postState(final BaseActivity activity, List<JSONObject> rows, String from, String none, String serviceCode,
                          String taskNo, final String to, final Runnable done) {
        // Only rows whose uploadState equals from are sent. With from "0", confirmed and cancelled
        // rows are skipped.
        final JSONArray hewbNos = new JSONArray();
        for (JSONObject row : rows) {
            if (from.equals(row.optString("uploadState"))) {
                hewbNos.put(row.optString("hewbNo"));
            }
        }
        // With nothing to send, no request is made; the user only gets the none message with a
        // sound.
        if (hewbNos.length() == 0) {
            ToastUtil.showToastAndSuond(activity, none);
            return;
        }
        BackgroundRequest.post(activity, serviceCode, BackgroundRequest.param("siteId", PrefTool.getString(activity, "siteId", ""),
                "userId", PrefTool.getString(activity, "user_id", ""), "taskNo", taskNo, "hewbNos", hewbNos), root -> {
            // The local state changes only inside the success callback, and only for the exact
            // numbers that were sent.
            for (int i = 0; i < hewbNos.length(); i++) {
                PdaCarOperationDB.setTemporaryState(hewbNos.getString(i), to);
            }
            done.run();
        });
    }

    /**
     * selectTemporary returns every stored row of the site. Filtering by replyHewbNos limits the
     * screen to the parcels of the current reply.
     */
    private List<JSONObject> listed() {
        List<JSONObject> listed = new ArrayList<>();
        for (JSONObject row : PdaCarOperationDB.selectTemporary(PrefTool.getString(this, "siteId", ""))) {
            if (replyHewbNos.contains(row.optString("hewbNo"))) {
                listed.add(row);
            }
        }
        return listed;
    }

    private void refresh() {
        rows.clear();
        for (JSONObject row : listed()) {
            String state = row.optString("uploadState");
            // Builds lines such as "P1  3.2kg  待确认". uploadState "0" reads 待确认 and "1" reads 已确认;
            // any other value, including an empty one, reads 已撤销.
            rows.add(row.optString("hewbNo") + "  " + row.optString("operationWeight") + "kg  "
                    + ("0".equals(state) ? "待确认" : "1".equals(state) ? "已确认" : "已撤销"));
        }
        // rows is the same list the adapter was built with, so clearing and refilling it and then
        // notifying is enough to redraw.
        adapter.notifyDataSetChanged();
    }
}
