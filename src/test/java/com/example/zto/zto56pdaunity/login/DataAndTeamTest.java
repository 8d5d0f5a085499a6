/*
 * Drives four tools screens through Robolectric on the AppTest base: data download, team building,
 * the scan-data list and the Bluetooth ring picker. Each test seeds its own rows or preferences,
 * builds the activity, acts on its views, then checks table counts, preferences, adapter sizes and
 * toasts. The counts after the download come from the data the download fetches, not from anything
 * seeded here apart from the one extra site row.
 */
package com.example.zto.zto56pdaunity.login;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.example.zto.zto56pdaunity.AppTest;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.contre.activity.information.BluetoothRingActivity;
import com.example.zto.zto56pdaunity.contre.activity.tools.ScanDataTestActivity;
import com.example.zto.zto56pdaunity.db.dbhelper.PdaScanDataDB;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaScanData;
import com.example.zto.zto56pdaunity.station.activity.settings.DataDownloadActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.common.BusinessArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DataAndTeamTest extends AppTest {
    @Test
    public void dataDownloadFillsTheLocalTablesOfTheTickedKinds() throws Exception {
        loggedInAs("2001");
        // This site row is in place before the download, so the count of 4 below covers the old
        // row together with whatever the download adds or removes.
        PDAApplication.database.execSQL("insert into pdaSite(SiteId,SiteName) values('9','旧网点')");
        DataDownloadActivity download = Robolectric.buildActivity(DataDownloadActivity.class).setup().get();
        // With no kind ticked the download is refused with a toast and nothing is fetched.
        click(download.findViewById(R.id.btn_data_download));
        assertEquals("请选择要下载的数据", toast());

        // Ticking the select-all box ticks every kind, and clicking the slip-type row then unticks
        // only that kind and also clears the select-all box. That is why slip_type_list stays
        // empty at the end while the other lists fill.
        click(download.findViewById(R.id.cb_is_all));
        click(download.findViewById(R.id.ll_cb_sliptype));
        assertFalse(((CheckBox) download.findViewById(R.id.cb_sliptype)).isChecked());
        assertFalse(((CheckBox) download.findViewById(R.id.cb_is_all)).isChecked());
        click(download.findViewById(R.id.btn_data_download));
        // The download runs off the main thread; the test waits for the pipeline toast and only
        // then checks the tables. The 2 in that toast matches the two pdaBasicData rows counted
        // below.
        waitFor(() -> toast().startsWith("流水线"));
        assertEquals("流水线下载成功，共2条", toast());
        assertEquals(4, count("select count(1) from pdaSite"));
        assertEquals(1, count("select count(1) from pdaSite where SiteId='1001' and SiteTypeId='1' and provinceId='330000'"));
        assertEquals(3, count("select count(1) from pdaEmployee where SiteId='1001'"));
        assertEquals(1, count("select count(1) from pdaEmployee where EmployeeNo='2002' and JobName='装卸工'"));
        assertEquals(3, count("select count(1) from pdaProblem"));
        assertEquals(2, count("select count(1) from pdaBasicData where SiteId='1001'"));
        // The stay and transport type lists are stored as preference strings, not tables, so they
        // are checked by substring.
        assertTrue(PrefTool.getString(app, "stay_type_list", "").contains("地址不详"));
        assertTrue(PrefTool.getString(app, "transport_type_list", "").contains("汽运"));
        assertEquals("", PrefTool.getString(app, "slip_type_list", ""));
    }

    @Test
    public void aTeamIsBuiltByScanAndNumberAndSaved() {
        loggedInAs("2001");
        // Both employees belong to site 1001, so the team screen can find them locally by employee
        // number.
        PDAApplication.database.execSQL("insert into pdaEmployee(EmployeeId,EmployeeNo,EmployeeName,SiteId) values"
                + "('30005','2002','孙七','1001'),('30006','2003','周八','1001')");
        TeamManageMentActivity team = Robolectric.buildActivity(TeamManageMentActivity.class).setup().get();
        // The team starts with a single row, the logged-in user.
        assertEquals(1, team.rvTeamInfo.getAdapter().getItemCount());

        // A scan adds 2002 straight away. Typing 2003 and pressing the scan button looks up the
        // name and adds that member as well. 9999 is not in pdaEmployee, so it is refused, which
        // leaves three rows: the user, 2002 and 2003.
        scan("2002");
        team.etTeamEmpplyeeNo.setText("2003");
        click(team.findViewById(R.id.ib_team_scan));
        assertEquals("周八", team.tvTeamEmpplyeeName.getText().toString());
        team.etTeamEmpplyeeNo.setText("9999");
        click(team.findViewById(R.id.btn_team_employee_add));
        assertEquals("本地无此员工，请先在设置中下载人员数据", toast());
        assertEquals(3, team.rvTeamInfo.getAdapter().getItemCount());
        assertEquals("3", team.etEmployeeNumTeam.getText().toString());

        // untick two; the last one ticked stays
        click(row(team.rvTeamInfo, 0));
        // Rows 0 and 1 untick. A click on row 2 would leave nobody chosen, so it is refused with a
        // toast and the chosen count stays at 1.
        click(row(team.rvTeamInfo, 1));
        click(row(team.rvTeamInfo, 2));
        assertEquals("班组至少保留一名成员", toast());
        assertEquals("1", team.etEmployeeNumTeam.getText().toString());

        // OK saves the whole team as JSON in employee_zx_team_list and closes the screen. Unticked
        // members are kept with choose false, and the in-memory BusinessArrayList.pdaEmployees
        // holds all three.
        click(team.findViewById(R.id.btn_tram_ok));
        assertTrue(team.isFinishing());
        String saved = PrefTool.getString(app, "employee_zx_team_list", "");
        assertTrue(saved.contains("{\"employeeId\":\"30006\",\"employeeNo\":\"2003\",\"employeeName\":\"周八\",\"choose\":true}"));
        assertTrue(saved.contains("\"employeeNo\":\"2002\",\"employeeName\":\"孙七\",\"choose\":false"));
        assertEquals(3, BusinessArrayList.pdaEmployees.size());
    }

    @Test
    public void scanDataListsTheScansNewestFirstShowsEachCodeAndClears() {
        PdaScanData first = new PdaScanData();
        first.setMainBillNum("ZT300002");
        first.setScanBillNum("ZT30000200010001");
        first.setScanType(1);
        // insertDate stores the row under the given operator name and stamps its scan time.
        PdaScanDataDB.insertDate(first, "张三");
        // Only the first row exists at this point, so this moves just its time into the past. The
        // second insert is then strictly newer and must be listed first, even if both inserts fall
        // within the same second.
        PDAApplication.database.execSQL("update pdaScanData set ScanTime='2024-01-01 08:00:00'");
        PdaScanData second = new PdaScanData();
        second.setMainBillNum("ZT300003");
        second.setScanBillNum("ZT30000300010001");
        second.setScanType(1);
        PdaScanDataDB.insertDate(second, "张三");

        ScanDataTestActivity screen = Robolectric.buildActivity(ScanDataTestActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_scan_info);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("ZT300003", text(row(list, 0), R.id.tv_scan_bill));
        // A scan on this screen puts the new code at the top of the list.
        scan("ZT399999");
        assertEquals("ZT399999", text(row(list, 0), R.id.tv_scan_bill));

        // Clearing asks for confirmation; only after confirm() are the table and the adapter both
        // empty.
        click(screen.findViewById(R.id.btn_clear));
        confirm();
        assertEquals(0, count("select count(1) from pdaScanData"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void bluetoothRingListsBondedAndFoundDevicesAndKeepsThePickedOne() {
        // Without these runtime permissions the screen could neither read bonded devices nor start
        // discovery.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // One named, bonded device is set up so the list is not empty before any search.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice bonded = adapter.getRemoteDevice("00:11:22:33:44:55");
        ((ShadowBluetoothDevice) shadowOf(bonded)).setName("W28-RING");
        shadowOf(adapter).setBondedDevices(Collections.singleton(bonded));

        BluetoothRingActivity screen = Robolectric.buildActivity(BluetoothRingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_bluetooth_ring_info);
        assertEquals(1, list.getAdapter().getItemCount());
        // The title button starts discovery; a found device then arrives as an ACTION_FOUND
        // broadcast.
        click(screen.findViewById(R.id.right_title_button));
        assertTrue(adapter.isDiscovering());
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("66:77:88:99:AA:BB")));
        // idle() lets the main looper deliver the broadcast to the screen's receiver, which
        // appends the second row.
        idle();
        assertEquals(2, list.getAdapter().getItemCount());

        // Picking a row stores its MAC and name in preferences and marks that row as selected.
        click(row(list, 0));
        assertEquals("00:11:22:33:44:55", PrefTool.getString(app, "ring_mac", ""));
        assertEquals("W28-RING", PrefTool.getString(app, "ring_name", ""));
        assertEquals("已选择", text(row(list, 0), R.id.tv_ring_state));
    }
}
