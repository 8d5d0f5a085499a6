/*
 * Shows the detain scans of one day, today at start, and lets the user pick another day with a
 * date picker. showDay is the single path that sets the date label, the list and the counter. The
 * static scanAdapter is also used by KeepScanActivity so both screens share the row layout and
 * status labels.
 */
package com.example.zto.zto56pdaunity.station.activity.tools;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaScanDataDB;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaScanData;
import com.example.zto.zto56pdaunity.tool.common.ScanType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 留仓件查询: one day's detain scans with their upload state.
 */
public class KeepScanSelectActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView tvKeepIsUpload;
    TextView titleText;
    RecyclerView rvKeepScanItem;
    TextView tvKeepInfoTime;

    private BaseQuickAdapter<PdaScanData, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_scan_select);
        ButterKnife.bind(this);
        titleText.setText("留仓件查询");
        adapter = scanAdapter(rvKeepScanItem);
        // KeepScanActivity.day(0) gives today in the same yyyy-MM-dd form the database query and
        // the picker output use.
        showDay(KeepScanActivity.day(0));
    }

    /** The detain scans in rv: bill, upload state, upload message. */
    static BaseQuickAdapter<PdaScanData, BaseViewHolder> scanAdapter(RecyclerView rv) {
        // Status 1 shows 已上传 and 2 shows 上传失败. Every other value, including 0, shows 未上传. The
        // third column is the server's upload message.
        BaseQuickAdapter<PdaScanData, BaseViewHolder> adapter = new BaseQuickAdapter<PdaScanData, BaseViewHolder>(R.layout.item_station_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PdaScanData item) {
                helper.setText(R.id.tv_row_one, item.getScanBillNum())
                        .setText(R.id.tv_row_two, item.getUploadStatus() == 1 ? "已上传" : item.getUploadStatus() == 2 ? "上传失败" : "未上传")
                        .setText(R.id.tv_row_three, item.getUploadMessage());
            }
        };
        // A vertical list sized from the RecyclerView's own context, so either activity can pass
        // its view in.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);
        return adapter;
    }

    private void showDay(String date) {
        tvKeepInfoTime.setText(date);
        // The list and the counter come from two separate queries for the same type and date.
        List<PdaScanData> list = PdaScanDataDB.selectAll(ScanType.DetainScan, date);
        adapter.setNewData(list);
        // The counter reads selectCount over the row total. For example, a count of 3 with five
        // rows shows 3/5.
        tvKeepIsUpload.setText(PdaScanDataDB.selectCount(ScanType.DetainScan, date) + "/" + list.size());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.sp_keep_info_time:
                Calendar calendar = Calendar.getInstance();
                // DatePicker months are zero-based, so the month is increased by one and
                // zero-padded to match yyyy-MM-dd. The picker always opens on today, not on the
                // day currently shown.
                new DatePickerDialog(this, (picker, year, month, dayOfMonth) ->
                        showDay(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                break;
        }
    }
}
