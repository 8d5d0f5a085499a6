/*
 * Queries the waybills expected at this site between a start and an end date and shows six totals
 * plus one row per waybill. Both dates start at today. The 1, 3 and 7 day buttons move the start
 * back that many days and reset the end to today. Picking a date by hand clears the buttons and
 * sets only that field. The query rejects a start after the end, posts both dates, and fills the
 * totals and list from the reply's "date" object.
 */
package com.example.zto.zto56pdaunity.station.activity.tools;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 预计到货: the waybills billed in a date range that are due at this site, with six totals.
 */
public class ShipmentAnticipatedActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    TextView startTimeEd;
    TextView endTimeEd;
    RadioGroup rgTimeDay;
    RadioButton rbTimeOneDay;
    RadioButton rbTimeThreeDay;
    RadioButton rbTimeSevenDay;
    TextView tvShipmentTotalVotes;
    TextView tvShipmentToalPrice;
    TextView tvShipMentClacWeight;
    TextView tvShipmentWeight;
    TextView tvShipmentVol;
    TextView tvShipmentCollectCharge;
    RecyclerView rvShipmentInfo;

    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_anticipated);
        ButterKnife.bind(this);
        titleText.setText("预计到货");
        // Both fields open on today, so an immediate query covers only today.
        startTimeEd.setText(day(0));
        endTimeEd.setText(day(0));
        rgTimeDay.setOnCheckedChangeListener((group, checkedId) -> {
            // clearCheck reports -1. Ignoring it keeps a hand-picked date from being overwritten
            // by a button range.
            if (checkedId == -1) {
                return;
            }
            // Any id other than the one-day and three-day buttons counts as seven. For the
            // three-day button the start becomes day(-3) and the end today.
            int days = checkedId == R.id.rb_time_one_day ? 1 : checkedId == R.id.rb_time_three_day ? 3 : 7;
            startTimeEd.setText(day(-days));
            endTimeEd.setText(day(0));
        });
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_station_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_row_one, item.optString("ewbNo") + "\n" + item.optString("ewbDate"))
                        .setText(R.id.tv_row_two, item.optString("piece") + "件")
                        .setText(R.id.tv_row_three, item.optString("weight") + "kg")
                        .setText(R.id.tv_row_four, item.optString("sendSiteName"));
            }
        };
        rvShipmentInfo.setLayoutManager(new LinearLayoutManager(this));
        rvShipmentInfo.setAdapter(adapter);
    }

    private static String day(int offset) {
        // Same calculation as KeepScanActivity.day: offset in whole days, formatted yyyy-MM-dd
        // with ASCII digits.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.query_statistics_startdate:
                pickDate(startTimeEd);
                break;
            case R.id.query_statistics_enddate:
                pickDate(endTimeEd);
                break;
            case R.id.query_statistics_query_button:
                queryShipment();
                break;
            default:
                break;
        }
    }

    private void pickDate(final TextView target) {
        // The field text is split to open the picker on the date it shows. This depends on the
        // text always being yyyy-MM-dd, which holds because only day() and this picker write it.
        // The month is reduced by one for the zero-based picker.
        String[] date = target.getText().toString().split("-");
        new DatePickerDialog(this, (picker, year, month, dayOfMonth) -> {
            // clearCheck tells the listener of the unchecked day button too: the picked date is set after it
            rgTimeDay.clearCheck();
            target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
        }, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2])).show();
    }

    private void queryShipment() {
        String startTime = startTimeEd.getText().toString();
        String endTime = endTimeEd.getText().toString();
        // Zero-padded yyyy-MM-dd strings sort in date order, so a string compare is enough. Equal
        // dates pass, and a start after the end is refused before any request.
        if (startTime.compareTo(endTime) > 0) {
            ToastUtil.showToastAndSuond(this, "开始日期不能晚于结束日期");
            return;
        }
        BackgroundRequest.postAsUser(this, "QUERY_SHIPMENT_ANTICIPATED", BackgroundRequest.param("startTime", startTime,
                "endTime", endTime), reply -> {
            // Unlike optString, getJSONObject and getJSONArray throw when "date" or "list" is
            // missing instead of giving an empty value.
            JSONObject date = reply.getJSONObject("date");
            tvShipmentTotalVotes.setText(date.optString("totalVotes"));
            tvShipmentToalPrice.setText(date.optString("totalPrice"));
            tvShipMentClacWeight.setText(date.optString("calcWeight"));
            tvShipmentWeight.setText(date.optString("weight"));
            tvShipmentVol.setText(date.optString("vol"));
            tvShipmentCollectCharge.setText(date.optString("collectCharge"));
            JSONArray list = date.getJSONArray("list");
            // The JSONArray is copied into a List because the adapter takes a List<JSONObject>.
            // setNewData then replaces all earlier rows.
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                rows.add(list.getJSONObject(i));
            }
            adapter.setNewData(rows);
        });
    }
}
