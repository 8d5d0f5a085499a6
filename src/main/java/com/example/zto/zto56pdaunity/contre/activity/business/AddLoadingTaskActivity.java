/*
 * Creates a normal loading task. The user enters a car plate and may look up the car's details,
 * picks a next site from the downloaded pdaSite table, and picks an area. ADD_LOAD_TASK is then
 * posted with the logged-in site and user taken from prefs. The response's "date" object becomes
 * the intent of the real-time loading screen, which is switched to the station variant when the
 * site type is not a centre, and this form then finishes. nextSiteId is the state shared between
 * the site picker and the confirm step: it stays "" until a site is picked, and confirm refuses
 * while it is empty.
 */
package com.example.zto.zto56pdaunity.contre.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.contre.activity.business.provision.ProvisionRealTimeLoadingActivity;
import com.example.zto.zto56pdaunity.contre.tool.CenterPicker;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaCarOperationDB;
import com.example.zto.zto56pdaunity.http.tool.BackgroundRequest;
import com.example.zto.zto56pdaunity.station.activity.business.provision.StationProvisionRealTimeLoadingActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.RegexTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 新增装车任务: a loading task for a car from the logged-in site to a next site (pdaSite).
 */
public class AddLoadingTaskActivity extends BaseActivity {
    TextView rightBtn;
    TextView titleText;
    TextView tvCarInfo;
    TextView tvEwbListType;
    TextView tvSendSite;
    EditText etSiteName;
    EditText etAreaName;
    EditText etCarCode;
    LinearLayout llAreaInfo;

    /**
     * SiteId of the picked next site. The site field only shows the name, so confirm checks this
     * value and not the text.
     */
    private String nextSiteId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_loading_task);
        ButterKnife.bind(this);
        titleText.setText("新增装车任务");
        rightBtn.setVisibility(View.GONE);
        tvEwbListType.setText("普通装车");
        tvSendSite.setText(PrefTool.getString(this, "siteName", ""));
    }

    /**
     * Dispatches on the clicked view's id. Each branch checks its own input and returns after a
     * toast when that input is missing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.btn_query_by_car: {
                String carNo = etCarCode.getText().toString().trim();
                if (carNo.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请输入车牌号");
                    return;
                }
                // The query only fills the info label and keeps nothing, so confirm posts the
                // plate as typed even if it was never queried.
                BackgroundRequest.post(this, "QUERY_CAR_INFO", BackgroundRequest.param("carNo", carNo), root -> {
                    JSONObject car = root.getJSONObject("date");
                    tvCarInfo.setText(car.optString("carType") + "  额定" + car.optString("ratedWeight") + "kg/"
                            + car.optString("ratedVol") + "m³  " + car.optString("driverName"));
                });
                break;
            }
            case R.id.ll_site_select: {
                // The own site is excluded (SiteId<>siteId pref), so a task cannot be sent to
                // itself. Rows come in Id order and names are built in that same order, so a
                // picker position indexes sites directly.
                final List<JSONObject> sites = PdaCarOperationDB.select("select SiteId,SiteName from pdaSite where SiteId<>? order by Id",
                        PrefTool.getString(this, "siteId", ""));
                if (sites.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请先在数据下载中下载网点");
                    return;
                }
                List<String> names = new ArrayList<>();
                for (JSONObject site : sites) {
                    names.add(site.optString("SiteName"));
                }
                // The preselected index is the current text's position in names: -1 when the field
                // is empty or matches no name.
                CenterPicker.show(this, "下一站", names, names.indexOf(etSiteName.getText().toString()), position -> {
                    nextSiteId = sites.get(position).optString("SiteId");
                    etSiteName.setText(sites.get(position).optString("SiteName"));
                });
                break;
            }
            case R.id.ll_area_select:
                // Area choice uses the unloading task screen's helper, which writes the chosen
                // area into etAreaName.
                UnloadTaskActivity.selectArea(this, etAreaName);
                break;
            case R.id.btn_confirm: {
                String carNo = etCarCode.getText().toString().trim();
                if (carNo.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请输入车牌号");
                    return;
                }
                if (nextSiteId.isEmpty()) {
                    ToastUtil.showToastAndSuond(this, "请选择下一站");
                    return;
                }
                // areaName may be empty. The siteId and user_id prefs default to "" when they are
                // unset.
                BackgroundRequest.post(this, "ADD_LOAD_TASK", BackgroundRequest.param("carNo", carNo, "siteId", PrefTool.getString(this, "siteId", ""),
                        "nextSiteId", nextSiteId, "nextSiteName", etSiteName.getText().toString(),
                        "areaName", etAreaName.getText().toString().trim(), "userId", PrefTool.getString(this, "user_id", "")), root -> {
                    Intent intent = ProvisionRealTimeLoadingActivity.intent(this, root.getJSONObject("date"));
                    // siteTypeId defaults to "0" when unset, and RegexTool.isCentre picks the
                    // screen. The intent built for the centre screen is reused with only its
                    // target class changed, so its extras carry over to the station screen.
                    if (!RegexTool.isCentre(Long.valueOf(PrefTool.getString(this, "siteTypeId", "0")))) {
                        intent.setClass(this, StationProvisionRealTimeLoadingActivity.class);
                    }
                    startActivity(intent);
                    // Finishing takes this form off the back stack, so back from the loading
                    // screen skips it.
                    finish();
                });
                break;
            }
            default:
                break;
        }
    }
}
