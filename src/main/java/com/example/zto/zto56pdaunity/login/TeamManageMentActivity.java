/*
 * Reads the saved team as JSON from preferences into team, and the adapter displays that same
 * list, so every change ends with refresh() to redraw the rows and the ticked count. Typed or
 * scanned numbers are looked up in the local table by findEmployee and added ticked by
 * addEmployee; tapping a row flips its tick. Nothing is stored until the OK button writes the
 * whole list back to preferences and to BusinessArrayList.pdaEmployees; leaving by the title
 * button drops the changes.
 */
package com.example.zto.zto56pdaunity.login;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.station.model.results.PdaEmployee;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.example.zto.zto56pdaunity.tool.common.BusinessArrayList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The loading team (装卸班组): employees of the downloaded pdaEmployee table, each ticked or not.
 * In basic (pipeline) mode the team of the pipeline is kept apart.
 */
public class TeamManageMentActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    TextView tvTeamEmpplyeeGroup;
    EditText etTeamEmpplyeeNo;
    EditText etEmployeeNumTeam;
    TextView tvTeamEmpplyeeName;
    RecyclerView rvTeamInfo;

    private String teamKey;
    /**
     * This is the adapter's own list, so rows are added and toggled here and then shown by
     * refresh(); it also holds unticked members.
     */
    private List<PdaEmployee> team = new ArrayList<>();
    private BaseQuickAdapter<PdaEmployee, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_manage_ment);
        ButterKnife.bind(this);
        titleText.setText("班组管理");
        rightBtn.setVisibility(View.GONE);
        String basicNum = PrefTool.getString(this, "employee_basic_num", "");
        // An empty pipeline number picks employee_zx_team_list and any other value picks
        // employee_basic_zx_team_list, so site and pipeline teams load and save under different
        // keys.
        teamKey = basicNum.equals("") ? "employee_zx_team_list" : "employee_basic_zx_team_list";
        tvTeamEmpplyeeGroup.setText(basicNum.equals("") ? "网点：" + PrefTool.getString(this, "siteName", "") : "流水线：" + basicNum);
        String json = PrefTool.getString(this, teamKey, "");
        if (!json.equals("")) {
            // Gson returns null for a stored JSON null, so only a non-null list is appended.
            List<PdaEmployee> saved = new Gson().fromJson(json, new TypeToken<List<PdaEmployee>>() {
            }.getType());
            if (saved != null) {
                team.addAll(saved);
            }
        }
        adapter = new BaseQuickAdapter<PdaEmployee, BaseViewHolder>(R.layout.item_team_employee, team) {
            @Override
            protected void convert(BaseViewHolder helper, PdaEmployee item) {
                helper.setText(R.id.tv_employee_no, item.getEmployeeNo())
                        .setText(R.id.tv_employee_name, item.getEmployeeName())
                        .setChecked(R.id.cb_employee_choose, item.getChoose());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            PdaEmployee employee = team.get(position);
            // Unticking is refused for the last ticked member, so tapping never brings the ticked
            // count from one down to zero; ticking is always allowed.
            if (employee.getChoose() && chosenCount() == 1) {
                ToastUtil.showToastAndSuond(this, "班组至少保留一名成员");
                return;
            }
            employee.setChoose(!employee.getChoose());
            refresh();
        });
        rvTeamInfo.setLayoutManager(new LinearLayoutManager(this));
        rvTeamInfo.setAdapter(adapter);
        refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.ib_team_scan:
            case R.id.btn_team_employee_add:
                // The scan icon and the add button both take the typed number, trimmed;
                // addEmployee rejects an empty field.
                addEmployee(etTeamEmpplyeeNo.getText().toString().trim());
                break;
            case R.id.btn_tram_ok:
                // At least one member must be ticked; unticked members are saved too, with their
                // flag, so they reappear unticked next time.
                if (chosenCount() == 0) {
                    ToastUtil.showToastAndSuond(this, "请添加班组成员");
                    return;
                }
                PrefTool.setString(this, teamKey, new Gson().toJson(team));
                // A new list holding the same PdaEmployee objects, so later adds to team do not
                // change the shared list's size.
                BusinessArrayList.pdaEmployees = new ArrayList<>(team);
                ToastUtil.showToast(this, "班组已保存");
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScan(String result) {
        super.onScan(result);
        // The scanned text is shown in the field and added untrimmed, unlike typed input.
        etTeamEmpplyeeNo.setText(result);
        addEmployee(result);
    }

    /** Adds the employee of this number, ticked; one already in the team is ticked again. */
    private void addEmployee(String employeeNo) {
        if (employeeNo.equals("")) {
            ToastUtil.showToastAndSuond(this, "请输入或扫描员工工号");
            return;
        }
        PdaEmployee found = findEmployee(employeeNo);
        if (found == null) {
            tvTeamEmpplyeeName.setText("未找到该员工");
            ToastUtil.showToastAndSuond(this, "本地无此员工，请先在设置中下载人员数据");
            return;
        }
        tvTeamEmpplyeeName.setText(found.getEmployeeName());
        // Matching is by employee number: a member already present is ticked again rather than
        // added twice, and the field keeps its text.
        for (PdaEmployee employee : team) {
            if (employee.getEmployeeNo().equals(employeeNo)) {
                employee.setChoose(true);
                refresh();
                ToastUtil.showToast(this, found.getEmployeeName() + "已在班组中");
                return;
            }
        }
        // Only a newly added employee clears the input field.
        found.setChoose(true);
        team.add(found);
        refresh();
        etTeamEmpplyeeNo.setText("");
    }

    private PdaEmployee findEmployee(String employeeNo) {
        // Parameterised query by EmployeeNo; only the first matching row is read, and
        // try-with-resources closes the cursor on both returns.
        try (Cursor cursor = PDAApplication.database.rawQuery("select EmployeeId,EmployeeNo,EmployeeName from pdaEmployee where EmployeeNo=?",
                new String[]{employeeNo})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            PdaEmployee employee = new PdaEmployee();
            employee.setEmployeeId(cursor.getString(0));
            employee.setEmployeeNo(cursor.getString(1));
            employee.setEmployeeName(cursor.getString(2));
            return employee;
        }
    }

    private int chosenCount() {
        int count = 0;
        for (PdaEmployee employee : team) {
            if (employee.getChoose()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Runs after each change to the list or a tick, so the rows and the count field match the
     * list.
     */
    private void refresh() {
        adapter.notifyDataSetChanged();
        etEmployeeNumTeam.setText(String.valueOf(chosenCount()));
    }
}
