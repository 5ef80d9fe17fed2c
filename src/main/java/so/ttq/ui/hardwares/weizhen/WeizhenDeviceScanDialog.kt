package so.ttq.ui.hardwares.weizhen

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper

import so.ttq.ui.hardwares.kllb.BluetoothDeviceDialog

/**
 * Device picker of the 薇诊 pen bind: the shared BluetoothDeviceDialog scan list, then its
 * connect-state view. Picking a device closes the list and starts the bind timer; the bind result
 * (showConnectState) stops it, otherwise the timeout callback runs and a failure is shown.
 */
class WeizhenDeviceScanDialog(private val activity: Activity) {

    private val dialog = BluetoothDeviceDialog(activity)
    private val handler = Handler(Looper.getMainLooper())
    private var onBindTimeout: (() -> Unit)? = null
    private val bindTimeoutRunnable = Runnable {
        onBindTimeout?.invoke()
        showConnectState(0)
    }

    fun setSelectDevice(callback: (BluetoothDevice) -> Unit) {
        dialog.selectDevice = { device ->
            // Closing the list also stops the scan before the connect starts.
            dialog.dismiss()
            handler.removeCallbacks(bindTimeoutRunnable)
            handler.postDelayed(bindTimeoutRunnable, BIND_TIMEOUT)
            callback(device)
        }
    }

    fun setBindTimeout(callback: () -> Unit) {
        onBindTimeout = callback
    }

    fun showConnect() {
        handler.removeCallbacks(bindTimeoutRunnable)
        dialog.showConnect()
    }

    /**
     * @param state 1 connected and bound, otherwise failed
     */
    fun showConnectState(state: Int) {
        handler.removeCallbacks(bindTimeoutRunnable)
        if (activity.isFinishing || activity.isDestroyed) return
        dialog.showState(state)
    }

    companion object {
        // Covers the connect (20 s in WeizhenDeviceManager), the time sync and the bind request.
        private const val BIND_TIMEOUT = 30_000L
    }
}
