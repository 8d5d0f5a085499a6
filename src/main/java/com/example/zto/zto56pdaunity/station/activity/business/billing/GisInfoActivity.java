/*
 * Shows the page at the intent's "url" in a WebView with JavaScript on. The title arrow and the
 * back key share onBackPressed, which steps back through the page history and closes the screen
 * only when none is left.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * 派送范围: the delivery-area page of an address (extra "url", from QUERY_GIS_ADDRESS_SITE).
 */
public class GisInfoActivity extends BaseActivity {
    TextView titleText;
    WebView wvGis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gis_info);
        ButterKnife.bind(this);
        titleText.setText("派送范围");
        findViewById(R.id.right_title_button).setVisibility(View.INVISIBLE);
        wvGis.getSettings().setJavaScriptEnabled(true);
        // links open inside the page, not in a browser
        wvGis.setWebViewClient(new WebViewClient());
        // The url is the one AddBillingAddressActivity took from its delivery-site lookup.
        wvGis.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Pages opened from links inside are left one at a time before the screen itself closes.
        if (wvGis.canGoBack()) {
            wvGis.goBack();
        } else {
            finish();
        }
    }
}
