/*
 * Runs one read of a bound Weizhen device's records over BLE and reports progress and the final
 * result through onStateChanged. start either reads at once from an already connected address or
 * asks permissionRequester, then scans, connects and reads once the connection callback fires. The
 * BLE callbacks set in init count records against a total that the device sends, and
 * completeIfReady ends the run when they match. A single 30-second timer, cancelled on every
 * terminal path, covers the whole run, and the active flag makes sure that only the first
 * completion or failure is reported.
 */
package so.ttq.ui.hardwares.weizhen

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper

class WeizhenRecordSyncCoordinator(
    context: Context,
    private val permissionRequester: ((Boolean) -> Unit) -> Unit,
    private val onStateChanged: (WeizhenRecordSyncState) -> Unit,
) {
    /**
     * Owns its own manager, so disconnectAll here only affects connections opened by this
     * coordinator.
     */
    private val bleDeviceManager = WeizhenDeviceManager(context)
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper; it fails the run only if it is still active when it fires.
     */
    private val timeoutRunnable = Runnable {
        fail("读取设备记录超时")
    }
    /**
     * Holds at most one entry per (type, sequenceNumber) pair; see upsertDeviceRecord.
     */
    private val deviceRecords = mutableListOf<RecordItem>()
    private val receivedSequences = mutableSetOf<Int>()

    private var active = false
    private var address = ""
    private var deviceName = ""
    /**
     * Value 2 selects error events; every other value sends the history-injection command. The
     * record callbacks accept data only when this is 1 or 2 and matches the kind of event.
     */
    private var recordType = 1
    /**
     * Null until the device reports its total; completion cannot happen before then.
     */
    private var expectedRecordCount: Int? = null
    private var processedRecordCount = 0

    init {
        registerBleCallbacks()
    }

    fun start(deviceAddress: String, boundDeviceName: String, type: Int) {
        // A second start while a run is in progress is ignored rather than restarting it.
        if (active) return

        active = true
        address = deviceAddress
        deviceName = boundDeviceName
        recordType = type
        expectedRecordCount = null
        processedRecordCount = 0
        deviceRecords.clear()
        receivedSequences.clear()

        onStateChanged(WeizhenRecordSyncState.Preparing)
        // Started before the permission prompt, so time spent waiting for the user counts toward
        // the 30 seconds.
        startTimeout()
        if (address.isNotEmpty() && bleDeviceManager.isConnected(address)) {
            readRecords()
        } else {
            permissionRequester { granted ->
                if (!active) return@permissionRequester
                if (granted) {
                    scanBoundDevice()
                } else {
                    fail("未获得蓝牙权限")
                }
            }
        }
    }

    /**
     * Callbacks are registered only in init, so once they are cleared here no later BLE event
     * reaches this instance.
     */
    fun release() {
        active = false
        cancelTimeout()
        bleDeviceManager.disconnectAll()
        clearBleCallbacks()
    }

    private fun scanBoundDevice() {
        // At least one identifier is needed for the manager to match the bound device.
        if (deviceName.isEmpty() && address.isEmpty()) {
            fail("未找到已绑定设备")
            return
        }

        onStateChanged(WeizhenRecordSyncState.Scanning)
        val started = bleDeviceManager.scanBoundDevice(
            deviceName,
            address,
            DEVICE_READ_TIMEOUT_MILLIS,
            ::connect,
            { fail("未找到已绑定设备") },
        )
        if (!started) {
            fail("蓝牙扫描启动失败")
        }
    }

    private fun connect(device: android.bluetooth.BluetoothDevice) {
        if (!active) return
        // Adopting the scanned address means the callbacks below, which filter on address, accept
        // events from this device.
        address = device.address
        deviceName = device.name ?: deviceName
        onStateChanged(WeizhenRecordSyncState.Connecting)
        if (!bleDeviceManager.connect(device, WeizhenBleConfig.serviceUuid, WeizhenBleConfig.characteristicUuids)) {
            fail("蓝牙连接启动失败")
        }
    }

    private fun readRecords() {
        if (!active) return

        // Counters are reset again because this also runs from the connected callback, so a
        // reconnect restarts counting from zero.
        expectedRecordCount = null
        processedRecordCount = 0
        deviceRecords.clear()
        receivedSequences.clear()
        onStateChanged(WeizhenRecordSyncState.Reading)
        val command = if (recordType == 2) {
            bleDeviceManager.getErrorEventInfo(address)
        } else {
            bleDeviceManager.getHistoryInjectionInfo(address)
        }
        if (!command) {
            fail("读取设备记录失败")
        }
    }

    private fun registerBleCallbacks() {
        bleDeviceManager.onConnectionStateChanged = { deviceAddress, device, connected ->
            if (active && deviceAddress == address) {
                if (connected) {
                    deviceName = device.name ?: deviceName
                    readRecords()
                } else {
                    fail("蓝牙连接已断开")
                }
            }
        }
        // The total may arrive before or after the records, so both paths call completeIfReady.
        bleDeviceManager.onInjectionRecordTotal = { deviceAddress, count ->
            if (active && deviceAddress == address && recordType == 1) {
                expectedRecordCount = count
                completeIfReady()
            }
        }
        bleDeviceManager.onInjectionRecord = { deviceAddress, record ->
            if (active && deviceAddress == address && recordType == 1) {
                // Counted even when upsertDeviceRecord replaces an existing entry, so a repeated
                // sequence still moves the count toward the total.
                processedRecordCount++
                receivedSequences.add(record.sequenceNumber)
                upsertDeviceRecord(WeizhenRecordMapper.fromDevice(record))
                completeIfReady()
            }
        }
        // Skipped records count toward the total even though nothing is stored for them.
        bleDeviceManager.onInjectionRecordSkipped = { deviceAddress ->
            if (active && deviceAddress == address && recordType == 1) {
                processedRecordCount++
                completeIfReady()
            }
        }
        bleDeviceManager.onErrorEventTotal = { deviceAddress, count ->
            if (active && deviceAddress == address && recordType == 2) {
                expectedRecordCount = count
                completeIfReady()
            }
        }
        bleDeviceManager.onErrorEvent = { deviceAddress, event ->
            if (active && deviceAddress == address && recordType == 2) {
                processedRecordCount++
                receivedSequences.add(event.sequenceNumber)
                upsertDeviceRecord(WeizhenRecordMapper.fromDevice(event))
                completeIfReady()
            }
        }
        bleDeviceManager.onErrorEventSkipped = { deviceAddress ->
            if (active && deviceAddress == address && recordType == 2) {
                processedRecordCount++
                completeIfReady()
            }
        }
        bleDeviceManager.onError = { deviceAddress, message ->
            if (active && (address.isEmpty() || deviceAddress == address)) {
                fail(message)
            }
        }
    }

    private fun completeIfReady() {
        val expectedCount = expectedRecordCount ?: return
        // A total of zero or less completes at once. For example, with a total of 3, two records
        // and one skip bring processedRecordCount to 3 and the run ends.
        if (expectedCount > 0 && processedRecordCount < expectedCount) return

        // Cleared before notifying, so a late timeout, disconnect or error becomes a no-op through
        // fail's guard.
        active = false
        cancelTimeout()
        bleDeviceManager.disconnectAll()
        onStateChanged(
            WeizhenRecordSyncState.Completed(
                deviceRecords.sortedWith(WeizhenRecordMerger.comparator),
            ),
        )
    }

    private fun upsertDeviceRecord(item: RecordItem) {
        // Matches on both type and sequenceNumber; a later copy replaces the earlier one in place.
        val existingIndex = deviceRecords.indexOfFirst {
            it.type == item.type && it.sequenceNumber == item.sequenceNumber
        }
        if (existingIndex >= 0) {
            deviceRecords[existingIndex] = item
        } else {
            deviceRecords.add(item)
        }
    }

    private fun fail(message: String) {
        // Guards against a second terminal report, for example a disconnect that follows the
        // completion's own disconnectAll.
        if (!active) return
        active = false
        cancelTimeout()
        bleDeviceManager.disconnectAll()
        onStateChanged(WeizhenRecordSyncState.Failed(message))
    }

    private fun finish(notify: () -> Unit) {
        active = false
        cancelTimeout()
        bleDeviceManager.disconnectAll()
        notify()
    }

    private fun startTimeout() {
        // Removing any pending runnable first keeps at most one timeout queued.
        cancelTimeout()
        timeoutHandler.postDelayed(timeoutRunnable, DEVICE_READ_TIMEOUT_MILLIS)
    }

    private fun cancelTimeout() {
        timeoutHandler.removeCallbacks(timeoutRunnable)
    }

    private fun clearBleCallbacks() {
        bleDeviceManager.onConnectionStateChanged = null
        bleDeviceManager.onInjectionRecordTotal = null
        bleDeviceManager.onInjectionRecord = null
        bleDeviceManager.onInjectionRecordSkipped = null
        bleDeviceManager.onErrorEventTotal = null
        bleDeviceManager.onErrorEvent = null
        bleDeviceManager.onErrorEventSkipped = null
        bleDeviceManager.onError = null
    }

    companion object {
        private const val DEVICE_READ_TIMEOUT_MILLIS = 30_000L
    }
}
