package so.ttq.common

/**
 * Preference keys (SPTTQUtils) under which the bound Bluetooth devices are kept: each holds the
 * device's MAC address, read back with getSPCacheBluetoothDevice. The device names stand beside
 * them under "bluetooth_device_name", "bluetooth_device_name_kl_innopen" and
 * "bluetooth_device_name_wz_innopen".
 */
object SPConstants {
    /** 凯联乐泵 */
    val USER_BLUETOOTH_DEVICE = "user_bluetooth_device"

    /** 凯联注射笔 */
    val USER_BLUETOOTH_DEVICE_KL_INNOPEN = "user_bluetooth_device_kl_innopen"

    /** 薇诊注射笔 */
    val USER_BLUETOOTH_DEVICE_WZ_INNOPEN = "user_bluetooth_device_wz_innopen"
}
