/*
 * Receives Bluetooth adapter state broadcasts and starts CalService when the adapter reaches
 * STATE_ON while KeepLiveService.needKeepLive() is true.
 */
package so.ttq.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import so.ttq.dybg.KeepLiveService;
import so.ttq.dybg.bleServicePkg.CalService;

/**
 * 蓝牙状态监听: 动态血糖监测中 (需要保活) 蓝牙重新打开时, 启动 CalService 重新连接设备
 */
public class BleMonitorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as ERROR, which never equals STATE_ON. The turning-on, turning-off
        // and off states are ignored.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON && KeepLiveService.needKeepLive()) {
            CalService.start(context);
        }
    }
}
