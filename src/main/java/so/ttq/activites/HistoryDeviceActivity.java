package so.ttq.activites;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.db.dao.imp.DyBGFromDeviceDaoImpl;
import so.ttq.domain.bean.device.BleDeviceBean;
import so.ttq.dybg.BaseBleActivity;

/**
 * 我的设备 (动态血糖仪): 列出连接过的设备; "扫描设备" 搜索附近名字带设备标记 (TH-/TC-) 的新设备 10 秒,
 * 加到列表. 选中一台后交给 CalService 连接, 并进入设备初始化 (预充) 页面.
 */
public class HistoryDeviceActivity extends BaseBleActivity {

    private static final long SCAN_PERIOD = 10000L;

    private final List<BleDeviceBean> mDevices = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mScanning;

    public static void into(Context context) {
        context.startActivity(new Intent(context, HistoryDeviceActivity.class));
    }

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            runOnUiThread(() -> {
                @SuppressLint("MissingPermission") String name = device.getName();
                if (!BleDeviceBean.containsTag(name)) {
                    return;
                }
                BleDeviceBean bean = new BleDeviceBean(name, device.getAddress());
                if (!mDevices.contains(bean)) {
                    mDevices.add(bean);
                    mAdapter.add(name);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_histroy_device);
        setTitleText(R.string.m_user_lable_device);

        ListView listView = findViewById(R.id.lvw_history);
        TextView historyTv = findViewById(R.id.tvw_history);
        TextView newTv = findViewById(R.id.tvw_new);
        historyTv.setText(R.string.hardware_device_list);
        newTv.setText(R.string.hardware_scan);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        for (BleDeviceBean device : DyBGFromDeviceDaoImpl.getInstance(this).getHistroyDevices()) {
            mDevices.add(device);
            mAdapter.add(device.getName());
        }

        listView.setOnItemClickListener((parent, view, position, id) -> {
            scanLeDevice(false);
            BleDeviceBean device = mDevices.get(position);
            bindTHservice(device);
            DeviceInitActivity.into(this, BleDeviceBean.findTagByName(device.getName()));
            finish();
        });
        newTv.setOnClickListener(v -> scanLeDevice(true));
    }

    @SuppressLint("MissingPermission")
    private void scanLeDevice(boolean enable) {
        if (mBluetoothAdapter == null) {
            return;
        }
        if (enable && !mScanning) {
            mHandler.postDelayed(() -> scanLeDevice(false), SCAN_PERIOD);
            mScanning = mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else if (!enable && mScanning) {
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    @Override
    protected void onPause() {
        scanLeDevice(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
