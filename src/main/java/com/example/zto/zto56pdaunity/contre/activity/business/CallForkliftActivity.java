/*
 * Two independent actions share one form. The first calls a forklift to the typed position and
 * toasts the queue length from the response. The second records a barcode's move, using that same
 * position field, parsed as a number, as carNo. The move request is built once so that, when the
 * request fails with an exception, the identical JSON is saved to pdaNetWorkData under its command
 * name for the offline upload.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONObject;

import java.util.Date;

import butterknife.ButterKnife;

/**
 * 叫叉车：呼叫叉车到输入的位置（CALL_FORKLIFT）；记录条码的移库（UPLOAD_FORKLIFT_MOVE），
 * 网络不通时存入离线数据 pdaNetWorkData，在设置的离线上传中发送。
 */
public class CallForkliftActivity extends BaseActivity {
    TextView rightBtn;
    TextView titleText;
    EditText etBarCodeNum;
    EditText etCallNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_forklift);
        ButterKnife.bind(this);
        titleText.setText("叫叉车");
        rightBtn.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_call:
                postCallForklift();
                break;
            case R.id.btn_mobile_sacn:
                postForkliftMove();
                break;
            default:
                break;
        }
    }

    private void postCallForklift() {
        String position = etCallNum.getText().toString().trim();
        if (position.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请输入呼叫位置");
            return;
        }
        // callTime is the device clock at the moment of the tap.
        BackgroundRequest.post(this, "CALL_FORKLIFT", BackgroundRequest.param("callPosition", position,
                "siteId", PrefTool.getString(this, "siteId", ""), "userId", PrefTool.getString(this, "user_id", ""),
                "callTime", DateUtil.getDateTime(new Date())), dataRoot -> {
            JSONObject date = dataRoot.getJSONObject("date");
            // waitNum is read as an int and reported as the number of calls still ahead.
            ToastUtil.showToast(this, "叉车呼叫成功，前面还有" + date.getInt("waitNum") + "个呼叫");
        });
    }

    private void postForkliftMove() {
        final String barCode = etBarCodeNum.getText().toString().trim();
        if (barCode.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请输入条码");
            return;
        }
        String position = etCallNum.getText().toString().trim();
        // The call position field doubles as carNo: an empty field sends 0, otherwise the text is
        // parsed as an integer, so "12" sends 12.
        final int carNo = position.isEmpty() ? 0 : Integer.parseInt(position);
        final String scanDate = DateUtil.getDateTime(new Date());
        // userId falls back to "0" here, unlike the "" default used for the forklift call.
        final String userId = PrefTool.getString(this, "user_id", "0");
        // param is final and shared with the failure handler, so the offline row stores exactly
        // what was sent, scanDate included.
        final JSONObject param = BackgroundRequest.param("barCode", barCode, "carNo", carNo,
                "siteId", PrefTool.getString(this, "siteId", ""), "userId", userId, "scanDate", scanDate);
        BackgroundRequest.post(this, "UPLOAD_FORKLIFT_MOVE", param, dataRoot -> {
            etBarCodeNum.setText("");
            ToastUtil.showToast(this, "移库记录成功");
        }, (message, e) -> {
            // A failure without an exception only shows the message and keeps the barcode for
            // another try. A failure with an exception stores the request offline and clears the
            // field, just as a success does.
            if (e == null) {
                ToastUtil.showToastAndSuond(this, message);
                return;
            }
            PdaCarOperationDB.insertNetWorkData("UPLOAD_FORKLIFT_MOVE", param.toString());
            etBarCodeNum.setText("");
            ToastUtil.showToastAndSuond(this, "网络异常，移库记录已保存为离线数据");
        });
    }
}
