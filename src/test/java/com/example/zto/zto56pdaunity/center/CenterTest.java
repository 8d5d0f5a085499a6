/*
 * Base class for the hub screen tests. Before each test it logs in as employee 2001 and stores a
 * two-member team. A test that needs another team calls team again to overwrite it.
 */
package com.example.zto.zto56pdaunity.center;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.common.BusinessArrayList;

import org.junit.Before;

import java.util.ArrayList;

/** The hub's screens, logged in at hub 1001 with a team that meets its limit of two. */
public abstract class CenterTest extends AppTest {
    @Before
    public void hubUser() {
        loggedInAs("2001");
        team("2001", "3601");
    }

    protected void team(String... employeeNos) {
        StringBuilder json = new StringBuilder();
        for (String no : employeeNos) {
            // Writes the team as a JSON array, one entry per number, each marked as chosen. For
            // "2001","3601" it gives
            // [{"employeeNo":"2001","choose":true},{"employeeNo":"3601","choose":true}]; the first
            // entry opens with "[" because the buffer is still empty.
            json.append(json.length() == 0 ? "[" : ",").append("{\"employeeNo\":\"").append(no).append("\",\"choose\":true}");
        }
        PrefTool.setString(app, "employee_zx_team_list", json + "]");
        BusinessArrayList.pdaEmployees = new ArrayList<>();
    }
}
