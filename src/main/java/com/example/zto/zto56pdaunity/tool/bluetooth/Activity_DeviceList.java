/*
 * Lets the user pick a Bluetooth printer from the bonded devices plus any found by a scan, which
 * the title bar's right button starts. Devices pass through addDevice, which drops repeats by
 * address, into the list shown by PrintInfoAdapter. The discovery receiver is registered in
 * onCreate and unregistered in onDestroy under the same adapter check. Tapping a row saves its
 * address and name in the settings and returns a result whose code and extra depend on the index
 * extra.
 */
package com.example.zto.zto56pdaunity.tool.bluetooth;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.station.activity.business.customer.adapter.PrintInfoAdapter;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.BlueDeviceModel;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import java.util.ArrayList;

/**
 * 选择蓝牙打印机：列出已配对和搜索到的设备。选中后记下 blueToothMac / blueToothName，按 index 返回：
 * 1（及其他）打开 HPRT 端口，resultCode 3 带 is_connected（0 为成功）；2 贴标机，resultCode 0 带 tiebiaoji 0；
 * 3 极客等打印机，resultCode 2 带 geenk 1（由调用方连接）。
 */
public class Activity_DeviceList extends BaseActivity {
    private final ArrayList<BlueDeviceModel> deviceList = new ArrayList<>();
    private PrintInfoAdapter mAdapter;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * The kind of printer the caller wants, taken from the index extra with 1 as the default; it
     * picks the branch in connectDevice.
     */
    private int index;

    //搜索到的设备
    private final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                addDevice(device);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        index = getIntent().getIntExtra("index", 1);
        ((TextView) findViewById(R.id.title_text)).setText("选择蓝牙打印机");
        TextView rightBtn = findViewById(R.id.right_title_button);
        rightBtn.setText("搜索");
        rightBtn.setOnClickListener(this::onClick);
        findViewById(R.id.left_title_button).setOnClickListener(this::onClick);
        ListView lvDeviceList = findViewById(R.id.lv_device_list);
        mAdapter = new PrintInfoAdapter(this, deviceList);
        lvDeviceList.setAdapter(mAdapter);
        lvDeviceList.setOnItemClickListener((parent, view, position, id) -> connectDevice(deviceList.get(position)));

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter the list stays empty and the receiver is never registered,
        // which onDestroy mirrors.
        if (bluetoothAdapter == null) {
            ToastUtil.showToast(this, "本机没有蓝牙");
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // This is only a warning; setup goes on.
            ToastUtil.showToast(this, "请先打开蓝牙");
        }
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            addDevice(device);
        }
        registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.right_title_button:
                // startDiscovery returns false when the scan can't start, and then no toast is
                // shown; found devices arrive through foundReceiver.
                if (bluetoothAdapter != null && bluetoothAdapter.startDiscovery()) {
                    ToastUtil.showToast(this, "正在搜索蓝牙设备");
                }
                break;
        }
    }

    private void addDevice(BluetoothDevice device) {
        for (BlueDeviceModel model : deviceList) {
            // Devices are matched by address, since a bonded device can also turn up again in the
            // scan.
            if (model.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        BlueDeviceModel model = new BlueDeviceModel();
        // A device with no known name is shown by its address.
        model.setName(device.getName() == null ? device.getAddress() : device.getName());
        model.setAddress(device.getAddress());
        deviceList.add(model);
        mAdapter.notifyDataSetChanged();
    }

    private void connectDevice(BlueDeviceModel device) {
        // Discovery is stopped before connecting, as an active scan slows Bluetooth connections.
        bluetoothAdapter.cancelDiscovery();
        PrefTool.setString(this, "blueToothMac", device.getAddress());
        PrefTool.setString(this, "blueToothName", device.getName());
        Intent data = new Intent();
        if (index == 2) {//贴标机
            data.putExtra("tiebiaoji", 0);
            setResult(0, data);
        } else if (index == 3) {//极客等打印机
            data.putExtra("geenk", 1);
            setResult(2, data);
        } else {//HPRT 热敏打印机
            // PortOpen runs right here, and its return value is passed back unchanged as
            // is_connected.
            data.putExtra("is_connected", HPRTPrinterHelper.PortOpen("Bluetooth," + device.getAddress()));
            setResult(3, data);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
            unregisterReceiver(foundReceiver);
        }
    }
}
