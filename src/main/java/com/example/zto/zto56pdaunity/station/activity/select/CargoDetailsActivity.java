/*
 * Displays rows supplied by the caller as a vertical list of four text columns. The title falls
 * back to 货物明细, and a missing details extra gives an empty list.
 */
package com.example.zto.zto56pdaunity.station.activity.select;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 货物明细: shows the rows its caller hands it (extra "details", a list of String[] whose first
 * row is the header) under the extra "title".
 */
public class CargoDetailsActivity extends BaseActivity {
    TextView rightBtn;
    TextView titleText;
    RecyclerView lvScanDetails;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargo_details);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        titleText.setText(title == null ? "货物明细" : title);
        // The cast is unchecked: the extra must be a serializable List of String arrays, as the
        // ArrayList sent by StationProvisionRealTimeLoadingActivity is.
        List<String[]> details = (List<String[]>) getIntent().getSerializableExtra("details");
        BaseQuickAdapter<String[], BaseViewHolder> adapter =
                new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_station_row, details == null ? new ArrayList<>() : details) {
                    @Override
                    protected void convert(BaseViewHolder helper, String[] item) {
                        int[] ids = {R.id.tv_row_one, R.id.tv_row_two, R.id.tv_row_three, R.id.tv_row_four};
                        for (int i = 0; i < ids.length; i++) {
                            // Each row fills up to four cells: a shorter array leaves the
                            // remaining cells blank, and entries past the fourth are not shown,
                            // e.g. {"A","3"} shows A, 3, blank, blank.
                            helper.setText(ids[i], i < item.length ? item[i] : "");
                        }
                    }
                };
        lvScanDetails.setLayoutManager(new LinearLayoutManager(this));
        lvScanDetails.setAdapter(adapter);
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
}
