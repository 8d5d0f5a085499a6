/*
 * Builds the home menu. The title shows the stored site and employee names, and a three-column
 * grid lists the groups from MenuTable.shownGroups(). Four fixed rows open their screens directly.
 * Tapping a group opens SecondMenuActivity with that group's index in the full MenuTable.GROUPS
 * list.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.station.activity.menu.MenuTable;
import com.example.zto.zto56pdaunity.station.activity.select.CargoTailAfterActivity;
import com.example.zto.zto56pdaunity.station.activity.menu.SecondMenuActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;

import java.util.List;

import butterknife.ButterKnife;

/**
 * The main menu after login: four quick rows and the menu groups.
 */
public class BusinessMainActivity extends BaseActivity {
    TextView tvTitle;
    LinearLayout llBusinessSendScan;
    LinearLayout llBusinessReceiptScan;
    LinearLayout llBusinessLabelPrint;
    LinearLayout llBusinessExpressCheck;
    RecyclerView rvMenuItemInfo;
    TextView tvMenuItemIsNull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_main);
        ButterKnife.bind(this);
        // Site and employee names are joined by two spaces; a missing value shows as empty.
        tvTitle.setText(PrefTool.getString(this, "siteName", "") + "  " + PrefTool.getString(this, "employee_name", ""));
        final List<MenuTable.Group> groups = MenuTable.shownGroups();
        // With no groups, the empty-list label is shown instead of grid rows.
        tvMenuItemIsNull.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        BaseQuickAdapter<MenuTable.Group, BaseViewHolder> adapter =
                new BaseQuickAdapter<MenuTable.Group, BaseViewHolder>(R.layout.item_menu, groups) {
                    @Override
                    protected void convert(BaseViewHolder helper, MenuTable.Group item) {
                        helper.setText(R.id.tv_menu_name, item.title);
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, SecondMenuActivity.class);
            // The extra is the index in MenuTable.GROUPS, not the grid position, so a shown list
            // that skips groups still maps to the right one; indexOf gives -1 when no element of
            // GROUPS equals the group.
            intent.putExtra("menuGroup", MenuTable.GROUPS.indexOf(groups.get(position)));
            startActivity(intent);
        });
        rvMenuItemInfo.setLayoutManager(new GridLayoutManager(this, 3));
        rvMenuItemInfo.setAdapter(adapter);
    }

    /**
     * Each fixed row opens its own screen; any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_business_send_scan:
                startActivity(new Intent(this, NewSendScanActivity.class));
                break;
            case R.id.ll_business_label_print:
                startActivity(new Intent(this, LabelReprintActivity.class));
                break;
            case R.id.ll_business_receipt_scan:
                startActivity(new Intent(this, ElectronicReceiptActivity.class));
                break;
            case R.id.ll_business_express_check:
                startActivity(new Intent(this, CargoTailAfterActivity.class));
                break;
            default:
                break;
        }
    }
}
