/*
 * Context extensions that rebuild a Bluetooth device from an address stored in SharedPreferences,
 * and that load a drawable with its bounds already set.
 */
package so.ttqv2.exts

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import so.ttq.utils.SPTTQUtils

/**
 * 拓展函数：从预写缓存中获取在指定SP文件中的蓝牙设备
 * @param spKey SP中蓝牙address key
 * @return 蓝牙设备
 */
fun Context.getSPCacheBluetoothDevice(spKey: String): BluetoothDevice? {
    var device: BluetoothDevice? = null
    try {
        // Any failure, such as a missing adapter or an address that getRemoteDevice rejects, is
        // caught, and the function then returns null.
        val address = SPTTQUtils.getSPUtils().getString(spKey)
        var bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        var bluetoothAdapter = bluetoothManager.adapter //新版本用管理器获取bluetoothAdapter
        device = bluetoothAdapter.getRemoteDevice(address)
    } catch (ignored: Exception) {
    }
    return device
}

/**
 * 拓展函数：获取指定的矢量图
 * @param id 资源ID
 * @param w 宽 可选(px)
 * @param h 高 可选(px)
 * @return Drawable
 */
fun Context.getCompatDrawable(id: Int, w: Int = 0, h: Int = 0): Drawable? {
    // A w or h of 0 falls back to the intrinsic size; for example, w = 48 and h = 0 gives bounds
    // 48 wide by the drawable's own height. The result is null when ContextCompat.getDrawable
    // returns null.
    return ContextCompat.getDrawable(this, id)?.apply {
        val width = if (w == 0) intrinsicWidth else w
        val height = if (h == 0) intrinsicHeight else h
        setBounds(0, 0, width, height)
    }
}
