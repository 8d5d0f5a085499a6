/*
 * Lists the Bluetooth devices already bonded to the phone, plus any a search finds, and stores the
 * one tapped in the prefs ring_mac and ring_name, so the ring scanner is remembered. The devices
 * list is shared by the adapter and the ACTION_FOUND receiver, which appends devices not seen
 * before. Each row shows "已选择" when its address equals the stored ring_mac. The receiver is
 * registered in onCreate, ahead of the Bluetooth checks, and is unregistered in onDestroy, which
 * also stops a search still running.
 */
package com.example.zto.zto56pdaunity.contre.activity.information;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.tool.PrefTool;
import com.example.zto.zto56pdaunity.tool.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The Bluetooth ring scanner (W28): the bonded devices and those a search finds; the picked one
 * is kept as the ring (pref keys ring_mac, ring_name).
 */
public class BluetoothRingActivity extends BaseActivity {
    ImageView leftBtn;
    TextView rightBtn;
    TextView titleText;
    RecyclerView rvBlueToothRingInfo;

    private BluetoothAdapter bluetoothAdapter;
    /**
     * The adapter's data, changed in place, so notifyDataSetChanged is enough to show each change.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private BaseQuickAdapter<BluetoothDevice, BaseViewHolder> adapter;

    private final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // BluetoothDevice equality compares addresses, so a device that is reported many times
            // during a search, or is already bonded, is listed once.
            if (device != null && !devices.contains(device)) {
                devices.add(device);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_ring);
        ButterKnife.bind(this);
        titleText.setText("蓝牙指环");
        rightBtn.setText("搜索");
        adapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_bluetooth_ring, devices) {
            @Override
            protected void convert(BaseViewHolder helper, BluetoothDevice item) {
                // A device without a name shows "未知设备". The tick is worked out from ring_mac on
                // every bind, so a refresh after a pick moves it.
                helper.setText(R.id.tv_ring_name, item.getName() == null ? "未知设备" : item.getName())
                        .setText(R.id.tv_ring_mac, item.getAddress())
                        .setText(R.id.tv_ring_state, item.getAddress().equals(PrefTool.getString(BluetoothRingActivity.this, "ring_mac", "")) ? "已选择" : "");
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            BluetoothDevice device = devices.get(position);
            // A missing name is stored as "" in ring_name, next to the address.
            String name = device.getName() == null ? "" : device.getName();
            PrefTool.setString(this, "ring_mac", device.getAddress());
            PrefTool.setString(this, "ring_name", name);
            // Rebinds every row so the tick leaves the old device and marks the new one.
            adapter.notifyDataSetChanged();
            ToastUtil.showToast(this, "已选择蓝牙指环：" + name + " " + device.getAddress());
        });
        rvBlueToothRingInfo.setLayoutManager(new LinearLayoutManager(this));
        rvBlueToothRingInfo.setAdapter(adapter);
        // Registered before the early returns below, so the unregister in onDestroy always has a
        // matching registration.
        registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter the list stays empty, and the search button refuses because
        // bluetoothAdapter is null.
        if (bluetoothAdapter == null) {
            ToastUtil.showToastAndSuond(this, "本机不支持蓝牙");
            return;
        }
        // While Bluetooth is off no bonded devices are loaded; they only appear when the screen is
        // opened again with Bluetooth on.
        if (!bluetoothAdapter.isEnabled()) {
            ToastUtil.showToastAndSuond(this, "请先打开蓝牙");
            return;
        }
        // Bonded devices come first; found ones are appended after them by foundReceiver.
        devices.addAll(bluetoothAdapter.getBondedDevices());
        adapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_button:
                finish();
                break;
            case R.id.right_title_button:
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                    ToastUtil.showToastAndSuond(this, "请先打开蓝牙");
                } else if (bluetoothAdapter.startDiscovery()) {
                    ToastUtil.showToast(this, "正在搜索蓝牙设备...");
                } else {
                    ToastUtil.showToastAndSuond(this, "搜索失败，请检查蓝牙和定位权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(foundReceiver);
        // The adapter may be null when the device has no Bluetooth, hence the check before
        // cancelDiscovery.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        super.onDestroy();
    }
}
