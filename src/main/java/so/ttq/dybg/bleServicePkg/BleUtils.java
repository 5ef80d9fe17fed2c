/*
 * Static helpers for BLE: a check that BLE is supported and switched on, the default adapter, and
 * a reflective call that clears the GATT service cache.
 */
package so.ttq.dybg.bleServicePkg;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

/**
 * 低功耗蓝牙 工具类
 */
public abstract class BleUtils {

    /**
     * 手机支持低功耗蓝牙且蓝牙已打开
     */
    public static boolean isBleAvailable(Context context) {
        // Without the BLE feature the adapter is not checked at all.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 系统默认蓝牙适配器, 设备不支持蓝牙时为 null
     */
    public static BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 清空系统缓存的设备服务 (BluetoothGatt 的隐藏方法 refresh), 下次连接重新发现服务
     *
     * @return 是否清除成功
     */
    public static boolean refreshGattCache(BluetoothGatt gatt) {
        if (gatt == null) {
            return false;
        }
        try {
            Method refresh = gatt.getClass().getMethod("refresh");
            // Any failure is printed and reported as false, whether the method is missing on the
            // platform, the invoke fails or a null result fails to unbox.
            return (Boolean) refresh.invoke(gatt);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
