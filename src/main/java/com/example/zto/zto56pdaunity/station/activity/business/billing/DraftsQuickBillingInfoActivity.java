/*
 * Lists the quick-billing drafts stored in the local database and lets the user pick one or delete
 * one. loadDrafts refills the shared drafts list from PdaDraftsQuickDataDB and switches between
 * the list and the empty background. A pick returns the draft's id with RESULT_OK. A delete
 * removes the database row, closes the slide menu and reloads the list.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaDraftsQuickDataDB;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaDraftsQuickData;
import com.example.zto.zto56pdaunity.station.adapter.DraftsQuickBillingAdapter;
import com.example.zto.zto56pdaunity.tool.view.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 草稿箱: the quick-billing drafts, newest first. A tap returns the draft (extra "draftId"); a row
 * slid left shows its delete button.
 */
public class DraftsQuickBillingInfoActivity extends BaseActivity {
    TextView titleText;
    SlideRecyclerView rvInfo;
    LinearLayout ll_empty_bg;

    /**
     * Backing list of the adapter, refilled in place so the adapter keeps the same list object.
     */
    private final List<PdaDraftsQuickData> drafts = new ArrayList<>();
    private DraftsQuickBillingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drafts_quick_billing_info);
        ButterKnife.bind(this);
        titleText.setText("草稿箱");
        findViewById(R.id.right_title_button).setVisibility(View.INVISIBLE);
        adapter = new DraftsQuickBillingAdapter(R.layout.item_drafts_quick_billing, drafts);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setAdapter(adapter);
        // Positions index drafts directly, so the list must match what the adapter shows, which
        // loadDrafts keeps true.
        adapter.setOnItemClickListener((a, view, position) -> {
            setResult(RESULT_OK, new Intent().putExtra("draftId", drafts.get(position).getId()));
            finish();
        });
        // The child click is the delete button of a slid row. The row is removed from the
        // database, then the whole list is reloaded instead of editing it locally.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            PdaDraftsQuickDataDB.deleteDate(drafts.get(position).getId());
            rvInfo.closeMenu();
            loadDrafts();
        });
        loadDrafts();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            default:
                break;
        }
    }

    private void loadDrafts() {
        drafts.clear();
        drafts.addAll(PdaDraftsQuickDataDB.selectAll());
        adapter.notifyDataSetChanged();
        // Exactly one of the empty background and the list is visible at a time.
        ll_empty_bg.setVisibility(drafts.isEmpty() ? View.VISIBLE : View.GONE);
        rvInfo.setVisibility(drafts.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
