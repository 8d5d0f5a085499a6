package com.example.zto.zto56pdaunity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.BuildConfig;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.tool.DeviceManagerMy;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.gongwen.marqueen.SimpleMarqueeView;

import butterknife.ButterKnife;

public class LoginActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    Button btnLogin;
    EditText etUserid;
    EditText etUserpwd;
    TextView tvSn;
    TextView tvMac;
    SimpleMarqueeView tvEmployeeName;
    TextView tvSiteName;
    TextView tvSiteId;
    TextView tvVersionsName;
    LinearLayout llContactUs;
    LinearLayout etUseridLayout;
    LinearLayout btnNoNetBtn;
    LinearLayout btnOutLogin;
    LinearLayout llBasicInfo;
    CheckBox cbRmPwd;
    CheckBox cbIsBasic;
    TextView tvBasicSn;
    TextView tvSiteUpdate;
    LinearLayout spinnerBasicSn;
    RadioGroup rgEmployeeType;
    LinearLayout llCatalogueInfo;
    FrameLayout flPhotoScan;
    ImageView lvPhotoScanBlack;
    ImageView lvPhotoScanOk;
    ImageView lvPhotoScanFlicKer;
    LinearLayout surfaceLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        titleText.setText("登录");
        rightBtn.setText("版本");
        String serial = DeviceManagerMy.getSerialNumber();
        PrefTool.setString(this, "manufacturer", serial);
        tvSn.setText("SN：" + serial);
        tvVersionsName.setText("V" + BuildConfig.VERSION_NAME);
        showLoginInfo();
    }

    /** The site and employee stored by the last login. */
    private void showLoginInfo() {
        tvSiteName.setText(PrefTool.getString(this, "siteName", ""));
        tvSiteId.setText(PrefTool.getString(this, "siteCode", ""));
        tvEmployeeName.setText(PrefTool.getString(this, "employee_name", ""));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
