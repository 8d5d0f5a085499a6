/*
 * Shows one MenuTable group as a three-column grid. A tap clears the receipt-mode pref and adds
 * the entry's index extra when it has one, then starts that entry's screen.
 */
package com.example.zto.zto56pdaunity.station.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;

import butterknife.ButterKnife;

/**
 * The screens of one menu group (extra "menuGroup", an index into MenuTable.GROUPS).
 */
public class SecondMenuActivity extends BaseActivity {
    TextView titleText;
    TextView rightBtn;
    RecyclerView secondMenuRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_menu);
        ButterKnife.bind(this);
        // A missing extra falls back to group 0, the first group in MenuTable; an index beyond the
        // size of GROUPS throws.
        final MenuTable.Group group = MenuTable.GROUPS.get(getIntent().getIntExtra("menuGroup", 0));
        titleText.setText(group.title);
        rightBtn.setVisibility(View.GONE);
        BaseQuickAdapter<MenuTable.Entry, BaseViewHolder> adapter =
                new BaseQuickAdapter<MenuTable.Entry, BaseViewHolder>(R.layout.item_menu, group.entries) {
                    @Override
                    protected void convert(BaseViewHolder helper, MenuTable.Entry item) {
                        helper.setText(R.id.tv_menu_name, item.title);
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The click position is used directly as an index into group.entries, which works
            // because the adapter was given that same list.
            MenuTable.Entry entry = group.entries.get(position);
            // a screen opened from the menu is never in receipt mode (补件)
            PrefTool.setString(this, "pda_is_receipt", "0");
            Intent intent = new Intent(this, entry.screen);
            // Only entries added with an index of 0 or more get the extra, e.g. the three
            // OrderPrintActivity entries get 1, 2 or 3.
            if (entry.index >= 0) {
                intent.putExtra("index", entry.index);
            }
            startActivity(intent);
        });
        // Three menu tiles per row.
        secondMenuRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        secondMenuRecycler.setAdapter(adapter);
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            default:
                break;
        }
    }
}
