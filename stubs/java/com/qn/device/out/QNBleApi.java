// Stand-in for the QN BLE scale SDK class com.qn.device.out.QNBleApi.
// The scale driver is not rebuilt: it reports the phone's Bluetooth switching on and off, and a scan starts and
// stops, but finds no scale, so nothing is ever connected or weighed.
package com.qn.device.out;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.qingniu.qnble.utils.BleUtils;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNBLEState;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNBleKitchenDataListener;
import com.qn.device.listener.QNBleStateListener;
import com.qn.device.listener.QNResultCallback;

public class QNBleApi {

    private static QNBleApi instance;

    private final Context context;
    private final QNConfig config = new QNConfig();
    private QNBleStateListener stateListener;
    private QNBleDeviceDiscoveryListener discoveryListener;
    private boolean scanning;

    public static synchronized QNBleApi getInstance(Context context) {
        if (instance == null) {
            instance = new QNBleApi(context.getApplicationContext());
        }
        return instance;
    }

    private QNBleApi(Context context) {
        this.context = context;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_OFF) {
                    scanning = false;
                }
                if (stateListener != null && (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF)) {
                    stateListener.onBleSystemState(state == BluetoothAdapter.STATE_ON ? QNBLEState.PoweredOn : QNBLEState.PoweredOff);
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public QNConfig getConfig() {
        return config;
    }

    public void setBleStateListener(QNBleStateListener listener) {
        stateListener = listener;
    }

    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener listener) {
        discoveryListener = listener;
    }

    /**
     * The listener is dropped here, so no kitchen weight or kitchen link event ever reaches it;
     * the SDK delivers those to the listener set here.
     */
    public void setKitchenDataListener(QNBleKitchenDataListener listener) {
    }

    /**
     * Also dropped, so no link state is reported; the SDK reports a scale's connection changes to
     * this listener.
     */
    public void setBleConnectionChangeListener(QNBleConnectionChangeListener listener) {
    }

    public void startBleDeviceDiscovery(QNResultCallback callback) {
        if (!BleUtils.isEnable(context)) {
            callback.onResult(CheckStatus.BLE_DISABLED.getCode(), CheckStatus.BLE_DISABLED.getMsg());
            return;
        }
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
        if (!scanning) {
            scanning = true;
            if (discoveryListener != null) {
                discoveryListener.onStartScan();
            }
        }
    }

    public void stopBleDeviceDiscovery(QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
        if (scanning) {
            scanning = false;
            if (discoveryListener != null) {
                discoveryListener.onStopScan();
            }
        }
    }

    /**
     * Always answers NO_DEVICE and opens no link, where the SDK would try to connect to the given
     * kitchen scale.
     */
    public void connectBleKitchenDevice(QNBleKitchenDevice device, QNResultCallback callback) {
        callback.onResult(CheckStatus.NO_DEVICE.getCode(), CheckStatus.NO_DEVICE.getMsg());
    }

    public void disconnectDevice(String mac, QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
    }
}
