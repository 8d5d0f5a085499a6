/*
 * Collects a truck's plate number, driver name and driver phone, checks them, and registers them
 * with the backend. On success it opens ScanRecordScanActivity with the entered values plus the
 * list number and next site returned in the reply's date object.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.diyview.ClearEditText;

import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * 扫描记录: registers a truck (car, driver, phone) and opens its scan screen.
 */
public class ScanRecordActivity extends BaseActivity {
    TextView titleText;
    TextView rightBtn;
    ClearEditText etCarNum;
    ClearEditText etCarName;
    ClearEditText etCarPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_record);
        ButterKnife.bind(this);
        titleText.setText("扫描记录");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_ok:
                register();
                break;
            default:
                break;
        }
    }

    private void register() {
        final String carNum = etCarNum.getText().toString().trim();
        final String carName = etCarName.getText().toString().trim();
        final String carPhone = etCarPhone.getText().toString().trim();
        // Checks run in order plate, driver, phone, and the first failure shows its toast and
        // stops. Values are trimmed first, so an input of only spaces counts as empty.
        if ("".equals(carNum)) {
            ToastUtil.showToastAndSuond(this, "请输入车牌号");
            return;
        }
        if ("".equals(carName)) {
            ToastUtil.showToastAndSuond(this, "请输入司机姓名");
            return;
        }
        // matches needs the whole trimmed string to be exactly 11 digits: 12345678901 passes,
        // while 1234567890 or a number containing a dash is rejected.
        if (!carPhone.matches("\\d{11}")) {
            ToastUtil.showToastAndSuond(this, "请输入11位手机号");
            return;
        }
        BackgroundRequest.postAsUser(this, "SCAN_RECORD_CAR_REGISTER", BackgroundRequest.param("carNo", carNum, "driverName", carName,
                "driverPhone", carPhone), reply -> {
            // The extra keys set here must match the ones ScanRecordScanActivity reads in
            // onCreate. optString gives an empty string when the reply lacks a field, so the next
            // screen shows a blank instead of failing.
            JSONObject date = reply.getJSONObject("date");
            Intent intent = new Intent(this, ScanRecordScanActivity.class);
            intent.putExtra("carNum", carNum);
            intent.putExtra("carName", carName);
            intent.putExtra("carPhone", carPhone);
            intent.putExtra("ewbsListNo", date.optString("ewbsListNo"));
            intent.putExtra("nextSiteId", date.optString("nextSiteId"));
            intent.putExtra("nextSiteName", date.optString("nextSiteName"));
            startActivity(intent);
        });
    }
}
