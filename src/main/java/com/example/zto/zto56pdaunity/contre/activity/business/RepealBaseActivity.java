/*
 * Shares the flow of the repeal screens. A number typed and confirmed, or scanned, goes through
 * submit to the subclass's repeal, and the subclass calls repealed once its repeal succeeds.
 * repealed raises the on-screen count, clears the input and reloads the rows through showRows.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * What the repeal screens (RepealBillNum, RepealHelp) share: a number typed or scanned is repealed,
 * the rows are listed, the repeals counted.
 */
abstract class RepealBaseActivity extends BaseActivity {
    TextView rightBtn;
    TextView titleText;
    TextView tvRepealCount;
    EditText etBillNum;

    /**
     * Counts repeals on this screen only. It starts at 0 each time the activity is created.
     */
    private int repealCount = 0;
    /**
     * Filled by showRows in the subclasses and shared with their adapters, which must be notified
     * after each change.
     */
    final List<String> rows = new ArrayList<>();

    /** Repeals a number given. */
    abstract void repeal(String hewbNo);

    abstract void showRows();

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_confirm:
                submit(etBillNum.getText().toString().trim());
                break;
            case R.id.btn_query_miss_ewb_no:
                showRows();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // The scanned number is put in the input before submitting, so it stays visible if the
        // repeal is refused.
        etBillNum.setText(result);
        submit(result);
    }

    private void submit(String hewbNo) {
        // Only emptiness is checked here. Whether the number can be repealed is decided by the
        // subclass's repeal.
        if (hewbNo.isEmpty()) {
            ToastUtil.showToastAndSuond(this, "请输入或扫描单号");
            return;
        }
        repeal(hewbNo);
    }

    void repealed(String message) {
        repealCount++;
        tvRepealCount.setText(String.valueOf(repealCount));
        etBillNum.setText("");
        ToastUtil.showToast(this, message);
        showRows();
    }
}
