/*
 * Checks and requests the phone's Bluetooth state through the platform adapter, and drops a device
 * connection by address through the BluetoothClient library.
 */
package so.ttq.utils.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.inuker.bluetooth.library.BluetoothClient;

import cn.pelnovia.talnelor.t.tools.utils.ContextUtil;

/**
 * 蓝牙 工具类 (设备连接经由 BluetoothClient)
 */
public abstract class BleUtils {

    /**
     * 蓝牙已打开
     */
    public static boolean checkBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth, so that case reads as off.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 请用户打开蓝牙, 结果回到 activity 的 onActivityResult(requestCode)
     */
    public static void openBluetooth(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    /**
     * 断开与设备的连接
     *
     * @param byUser 是否由用户主动断开 (仅用于日志)
     */
    public static void disconnectGatt(BluetoothDevice device, boolean byUser) {
        // A null device is ignored, so callers may pass a device that was never set.
        if (device == null) {
            return;
        }
        android.util.Log.d("BleUtils", "disconnect " + device.getAddress() + (byUser ? " by user" : ""));
        // A new client is built from the context from ContextUtil on each call and told to
        // disconnect the device's MAC address.
        new BluetoothClient(ContextUtil.getContext()).disconnect(device.getAddress());
    }
}
