// Stand-in for the TaiDoc PCLink class com.taidoc.pclinklibrary.connection.AndroidBluetoothConnection: the BLE link
// to a glucose meter. The meter driver is not rebuilt: it finds no meter, so the link stays in state 0 (not
// connected), connects to nothing and never reports a state change to its handler or listener.
package com.taidoc.pclinklibrary.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Handler;

import java.util.Map;

public class AndroidBluetoothConnection {

    public interface LeConnectedListener {
        void onDescriptorWrite_Complete(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);

        void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        void onCharacteristicChanged_Notify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        void onConnectionStateChange_Disconnect(BluetoothGatt gatt, int status, int newState);

        void onConnectionTimeout();
    }

    public AndroidBluetoothConnection(Handler handler) {
    }

    public void canScanV3KNV(boolean canScan) {
    }

    public void updatePairedList(Map<String, String> pairedList, int count) {
    }

    public void setLeConnectedListener(LeConnectedListener listener) {
    }

    /** 0: not connected (the only state here). */
    public int getState() {
        return 0;
    }

    public void LeListen() {
    }

    public void LeConnect(Context context, BluetoothDevice device) {
    }

    public void LeConnected(BluetoothDevice device) {
    }

    public void LeDisconnect() {
    }

    public String getConnectedDeviceAddress() {
        return null;
    }
}
