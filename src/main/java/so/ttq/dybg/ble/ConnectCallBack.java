/*
 * Result of a connection attempt: success passes the command characteristic, GATT and request;
 * fail passes a message.
 */
package so.ttq.dybg.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import so.ttq.dybg.ble.bean.RequestBean;

public interface ConnectCallBack {
    void success(BluetoothGattCharacteristic cmdGatt, BluetoothGatt gatt, RequestBean request);
    void fail(String msg);
}
