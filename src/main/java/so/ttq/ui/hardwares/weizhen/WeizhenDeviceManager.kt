/*
 * Keeps Bluetooth LE GATT sessions with devices, keyed by address, and turns their indications
 * into injection records, error events and timestamp-sync results. connect registers a DeviceState
 * and opens GATT. The GATT callback then discovers services, collects the protocol
 * characteristics, and enables notification or indication on them one descriptor write at a time.
 * Only after that are listeners told the device is connected. Commands pass through a per-device
 * write queue run on the main looper, one write in flight at a time. A total reply for history or
 * error records starts a descending fetch that each parsed reply advances.
 */
package so.ttq.ui.hardwares.weizhen

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import so.ttq.utils.LogUtils
import so.ttqv2.exts.toHex
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Device states, scan slots, timeouts and fetch counters live in the companion object, so every
 * instance shares them, while listener properties belong to each instance; the GATT callback of
 * the instance that called connect is the one that reports events for that device.
 */
class WeizhenDeviceManager(private val context: Context) {

    companion object {
        private const val TAG = "WeizhenDeviceManager"
        /**
         * If the timeout runnable finds the device still not marked connected after this many
         * milliseconds, it reports an error and tears the session down.
         */
        private const val CONNECT_TIMEOUT = 20_000L
        /**
         * Wait after a successful prefixed write before resending the bare command when no
         * notification has arrived in the meantime.
         */
        private const val RAW_COMMAND_FALLBACK_DELAY = 800L
        /**
         * The standard Client Characteristic Configuration descriptor; writing it is what turns
         * notification or indication on for a characteristic.
         */
        private val CLIENT_CHARACTERISTIC_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /**
         * The live scan callback is kept so stopScanBoundDevice can pass the same instance to
         * stopLeScan; a non-null value means a scan is running.
         */
        private var scanCallback: BluetoothAdapter.LeScanCallback? = null
        private var scanTimeoutCallback: Runnable? = null
        /**
         * Record and error commands are written to the matching _CP characteristic, while replies
         * may arrive on either that one or the plain record characteristic, as the all-FF handling
         * checks both.
         */
        private val DOSE_RECORD_SERVICE_UUID: UUID = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb")
        private val DOSE_RECORD_UUID: UUID = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb")
        private val DOSE_RECORD_CP_UUID: UUID = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb")
        private val ERROR_RECORD_UUID: UUID = UUID.fromString("0000fe03-0000-1000-8000-00805f9b34fb")
        private val ERROR_RECORD_CP_UUID: UUID = UUID.fromString("0000fe04-0000-1000-8000-00805f9b34fb")
        private val DEVICE_CONTROL_SERVICE_UUID: UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb")
        private val DEVICE_CONTROL_POINT_UUID: UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb")
        private val DEVICE_CONFIGURATION_UUID: UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb")
        private val DEVICE_STATE_UUID: UUID = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb")
        /**
         * collectCharacteristics always adds these to the caller's list, so they are collected and
         * subscribed even when connect is given other UUIDs.
         */
        private val PROTOCOL_CHARACTERISTIC_UUIDS = setOf(
            DOSE_RECORD_UUID,
            DOSE_RECORD_CP_UUID,
            ERROR_RECORD_UUID,
            ERROR_RECORD_CP_UUID,
            DEVICE_CONTROL_POINT_UUID,
            DEVICE_CONFIGURATION_UUID,
            DEVICE_STATE_UUID
        )
        /**
         * The byte mapped here is put in front of each protocol command written to that
         * characteristic until the device's raw flag is set; characteristics not in the map get
         * the command unchanged.
         */
        private val C2S_HANDLE_BY_CHARACTERISTIC_UUID = mapOf(
            DOSE_RECORD_CP_UUID to 0x19.toByte(),
            ERROR_RECORD_CP_UUID to 0x21.toByte(),
            DEVICE_CONTROL_POINT_UUID to 0x2e.toByte(),
            DEVICE_CONFIGURATION_UUID to 0x32.toByte()
        )

        /**
         * An entry exists from connect until disconnect removes it, and most methods treat a
         * missing entry as "not connected" and return early.
         */
        private val deviceStates = ConcurrentHashMap<String, DeviceState>()
        private val connectTimeoutCallbacks = ConcurrentHashMap<String, Runnable>()
        /**
         * Next index still to request during a paged fetch; the fetch ends when the entry is
         * removed after index 1 is requested.
         */
        private val pendingHistoryFetchIndex = ConcurrentHashMap<String, Int>()
        private val pendingErrorFetchIndex = ConcurrentHashMap<String, Int>()
    }

    /**
     * Built by parseInjectionRecord; isValidDose is the top bit of doseRaw and doseUnits is the
     * low 15 bits divided by 10.
     */
    data class InjectionRecord(
        val sequenceNumber: Int,
        val cartridgeUid: Int,
        val timestamp: Long,
        val doseRaw: Int,
        val isValidDose: Boolean,
        val doseUnits: Double
    )

    /**
     * errorCode is a bit set, and descriptions holds the text for only its highest set bit.
     */
    data class ErrorEvent(
        val sequenceNumber: Int,
        val errorCode: Int,
        val timestamp: Long,
        val descriptions: String
    )

    // 连接状态回调
    var onConnectionStateChanged: ((String, BluetoothDevice, Boolean) -> Unit)? = null

    // 特征值通知数据回调
    var onDataReceived: ((String, UUID, ByteArray) -> Unit)? = null

    // 特征读数据回调
    var onDataRead: ((String, UUID, ByteArray) -> Unit)? = null

    // 特征写结果回调
    var onDataWritten: ((String, UUID, Boolean) -> Unit)? = null

    // 错误回调
    var onError: ((String, String) -> Unit)? = null
    /**
     * Like the callbacks above, these are always invoked through mainHandler.post, never on the
     * GATT thread.
     */
    var onInjectionRecord: ((String, InjectionRecord) -> Unit)? = null
    var onInjectionRecordTotal: ((String, Int) -> Unit)? = null
    var onInjectionRecordSkipped: ((String) -> Unit)? = null
    var onErrorEvent: ((String, ErrorEvent) -> Unit)? = null
    var onErrorEventTotal: ((String, Int) -> Unit)? = null
    var onErrorEventSkipped: ((String) -> Unit)? = null
    var onTimestampSync: ((String, Boolean) -> Unit)? = null

    /**
     * Lazy because the system service is only needed once scanning starts; callers still handle a
     * null adapter.
     */
    private val bluetoothAdapter by lazy {
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    /**
     * Queue steps, timeouts, retries and every listener call run on this main-looper handler,
     * which is what keeps writeNext from running twice at once.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns true when connectGatt handed back a GATT object. The listener hears "connected" only
     * later, from finalizeConnected, once indications are set up.
     */
    fun connect(
        device: BluetoothDevice,
        serviceUuid: UUID,
        characteristicUuids: List<UUID>
    ): Boolean {
        val address = device.address ?: return false
        // Tears down any earlier session for this address without notifying, so replacing a
        // connection does not fire a "disconnected" event.
        disconnect(address, notify = false)

        val state = DeviceState(
            device = device,
            serviceUuid = serviceUuid,
            characteristicUuids = characteristicUuids
        )
        // The state must be in the map before connectGatt, because every GATT callback looks the
        // device up by address and returns early when nothing is found.
        deviceStates[address] = state

        return try {
            LogUtils.d(TAG, "connect: start $address")
            // autoConnect false asks for a direct connection, and the LE transport is forced for
            // dual-mode devices.
            val gatt = device.connectGatt(
                context,
                false,
                createGattCallback(),
                BluetoothDevice.TRANSPORT_LE
            )
            state.gatt = gatt

            // Reads the map again instead of the captured state, since a later connect may have
            // replaced it; the runnable is cancelled on STATE_CONNECTED and in disconnect.
            Runnable {
                val latestState = deviceStates[address]
                if (latestState == null || !latestState.isConnected) {
                    notifyError(address, "connect timeout")
                    disconnect(address)
                }
            }.also {
                connectTimeoutCallbacks[address] = it
                mainHandler.postDelayed(it, CONNECT_TIMEOUT)
            }

            // When connectGatt returns null, the state and timeout stay registered until the
            // timeout reports the error and removes them.
            gatt != null
        } catch (e: Exception) {
            // An exception thrown by connectGatt skips the timeout, so the state is removed here
            // directly.
            LogUtils.e(TAG, "connect failed", e)
            deviceStates.remove(address)
            notifyError(address, "蓝牙连接失败")
            false
        }
    }

    /**
     * Unlike the private variant used by connect, this one always tells the connection listener
     * when a session existed.
     */
    fun disconnect(deviceAddress: String) {
        disconnect(deviceAddress, notify = true)
    }

    fun disconnectAll() {
        stopScanBoundDevice()
        // Takes a copy of the keys, because each disconnect removes its entry from the map during
        // the loop.
        deviceStates.keys.toList().forEach(::disconnect)
    }

    /**
     * Returns false when the adapter is missing or off, when both filters are empty, or when
     * startLeScan refuses; on true the result comes later through onFound or onNotFound, both on
     * the main thread.
     */
    fun scanBoundDevice(
        boundName: String,
        boundAddress: String = "",
        timeoutMillis: Long = 10_000L,
        onFound: (BluetoothDevice) -> Unit,
        onNotFound: () -> Unit = {}
    ): Boolean {
        val adapter = bluetoothAdapter ?: return false
        if (!adapter.isEnabled) return false

        if (boundName.isEmpty() && boundAddress.isEmpty()) {
            return false
        }

        // There is only one scan slot, so an earlier scan and its timeout are cancelled before
        // this one starts.
        stopScanBoundDevice()

        val bleScanCallback = BluetoothAdapter.LeScanCallback { scannedDevice, _, _ ->
            scannedDevice ?: return@LeScanCallback
            // Devices that advertise no name are skipped, even when their address would match
            // boundAddress.
            if (scannedDevice.name.isNullOrEmpty()) return@LeScanCallback
            if (!isBoundScanDevice(scannedDevice, boundName, boundAddress)) return@LeScanCallback
            // Stopping first cancels the timeout, so onNotFound cannot also fire for a device that
            // was found.
            stopScanBoundDevice()
            mainHandler.post { onFound(scannedDevice) }
        }

        @Suppress("DEPRECATION")
        val timeoutRunnable = Runnable {
            stopScanBoundDevice()
            onNotFound()
        }.also {
            scanTimeoutCallback = it
        }

        scanCallback = bleScanCallback

        @Suppress("DEPRECATION")
        val started = adapter.startLeScan(bleScanCallback)
        // The timeout is posted only after a successful start, so clearing both slots is all the
        // cleanup a failed start needs.
        if (!started) {
            scanCallback = null
            scanTimeoutCallback = null
            return false
        }

        mainHandler.postDelayed(timeoutRunnable, timeoutMillis)
        return true
    }

    /**
     * Does nothing when no scan is running; disconnect calls it too, so disconnecting any device
     * also ends a running scan.
     */
    fun stopScanBoundDevice() {
        val callback = scanCallback ?: return
        scanCallback = null
        scanTimeoutCallback?.let { mainHandler.removeCallbacks(it) }
        scanTimeoutCallback = null

        @Suppress("DEPRECATION")
        bluetoothAdapter?.stopLeScan(callback)
    }

    /**
     * Writes the bytes unchanged to the default write characteristic chosen in
     * collectCharacteristics, with no handle byte and no raw fallback.
     */
    fun sendData(deviceAddress: String, data: ByteArray): Boolean {
        return sendDataViaIndication(deviceAddress, data)
    }

    /**
     * 发送数据
     */
    fun sendDataViaIndication(deviceAddress: String, data: ByteArray): Boolean {
        return writeData(deviceAddress, data)
    }

    /**
     * Reads are never issued; this always reports an error through onError and returns false.
     */
    fun readData(deviceAddress: String, characteristicUuid: UUID? = null): Boolean {
        notifyError(deviceAddress, "device protocol only supports indication commands")
        return false
    }

    fun isConnected(deviceAddress: String): Boolean {
        return deviceStates[deviceAddress]?.isConnected == true
    }

    /**
     * filterValues builds a new map, so the returned list is a snapshot taken at the time of the
     * call.
     */
    fun getConnectedDevices(): List<String> {
        return deviceStates.filterValues { it.isConnected }.keys.toList()
    }

    /**
     * Sends 0xF4 followed by the low 32 bits of the seconds, big-endian. For example, 1700000000
     * becomes F4 65 53 F1 00. The device's reply starting with 0xF4 reaches onTimestampSync.
     */
    fun setCurrentTimestamp(deviceAddress: String, timestampSeconds: Long = System.currentTimeMillis() / 1000): Boolean {
        return writeProtocolCommand(
            deviceAddress,
            preferredCharacteristicUuid = DEVICE_CONFIGURATION_UUID,
            command = byteArrayOf(0xF4.toByte()) + timestampSeconds.toBigEndianBytes()
        )
    }

    /**
     * Sends index 0xFF, which asks for the total. Clearing the counter first stops any fetch in
     * progress. The total frame that comes back then starts a new countdown in handleProtocolData.
     */
    fun getHistoryInjectionInfo(deviceAddress: String): Boolean {
        pendingHistoryFetchIndex.remove(deviceAddress)
        return writeProtocolCommand(
            deviceAddress,
            preferredCharacteristicUuid = DOSE_RECORD_CP_UUID,
            command = byteArrayOf(0xFD.toByte(), 0xFF.toByte())
        )
    }

    /**
     * Fetches one record only: the counter is cleared, so the reply does not trigger further
     * requests. index.toByte() keeps the low 8 bits, so 300 is sent as 0x2C.
     */
    fun getHistoryInjectionInfo(deviceAddress: String, index: Int): Boolean {
        pendingHistoryFetchIndex.remove(deviceAddress)
        return writeProtocolCommand(
            deviceAddress,
            preferredCharacteristicUuid = DOSE_RECORD_CP_UUID,
            command = byteArrayOf(0xFD.toByte(), index.toByte())
        )
    }

    /**
     * Same as the total request for history, but on the error-record control point with command
     * 0xFB.
     */
    fun getErrorEventInfo(deviceAddress: String): Boolean {
        pendingErrorFetchIndex.remove(deviceAddress)
        return writeProtocolCommand(
            deviceAddress,
            preferredCharacteristicUuid = ERROR_RECORD_CP_UUID,
            command = byteArrayOf(0xFB.toByte(), 0xFF.toByte())
        )
    }

    /**
     * Fetches a single error event; the index is truncated to one byte the same way as for
     * history.
     */
    fun getErrorEventInfo(deviceAddress: String, index: Int): Boolean {
        pendingErrorFetchIndex.remove(deviceAddress)
        return writeProtocolCommand(
            deviceAddress,
            preferredCharacteristicUuid = ERROR_RECORD_CP_UUID,
            command = byteArrayOf(0xFB.toByte(), index.toByte())
        )
    }

    /**
     * The command and payload are the same, so this write never qualifies for the raw fallback.
     */
    private fun writeData(deviceAddress: String, data: ByteArray): Boolean {
        val state = deviceStates[deviceAddress] ?: return false
        val writeCharacteristic = state.writeCharacteristic ?: return false
        return enqueueWrite(deviceAddress, writeCharacteristic.uuid, data)
    }

    /**
     * Picks the characteristic, refuses it when it is not writable, and queues the logical command
     * together with the bytes actually sent, so the fallback can later resend the command without
     * its handle.
     */
    private fun writeProtocolCommand(
        deviceAddress: String,
        preferredCharacteristicUuid: UUID,
        command: ByteArray
    ): Boolean {
        val state = deviceStates[deviceAddress] ?: return false
        // Falls back to the default write characteristic when the preferred one was not
        // discovered, so the handle lookup in buildProtocolPayload then uses that characteristic's
        // UUID.
        val characteristic = state.characteristics[preferredCharacteristicUuid] ?: state.writeCharacteristic ?: return false
        if (!canWrite(characteristic.properties)) {
            notifyError(
                deviceAddress,
                "characteristic does not support write: $preferredCharacteristicUuid ${propertiesToString(characteristic.properties)}"
            )
            return false
        }

        // For example, command FD FF on DOSE_RECORD_CP_UUID becomes 19 FD FF, but stays FD FF once
        // preferRawProtocolPayload is set.
        val payload = buildProtocolPayload(
            characteristicUuid = characteristic.uuid,
            command = command,
            preferRawPayload = state.preferRawProtocolPayload
        )
        return enqueueWrite(deviceAddress, characteristic.uuid, command, payload)
    }

    private fun enqueueWrite(deviceAddress: String, characteristicUuid: UUID, data: ByteArray): Boolean {
        return enqueueWrite(deviceAddress, characteristicUuid, data, data)
    }

    /**
     * Returns true as soon as the request is queued; a failed write is reported later through
     * onError and onDataWritten, not through this return value.
     */
    private fun enqueueWrite(
        deviceAddress: String,
        characteristicUuid: UUID,
        command: ByteArray,
        payload: ByteArray
    ): Boolean {
        val state = deviceStates[deviceAddress] ?: return false
        // Locked because handleProtocolData queues follow-up requests from the GATT callback
        // thread while writeNext reads the queue on the main thread.
        synchronized(state) {
            state.writeQueue.add(
                WriteRequest(
                    characteristicUuid = characteristicUuid,
                    command = command,
                    payload = payload
                )
            )
            LogUtils.d(
                TAG,
                "enqueueWrite: $deviceAddress characteristic=$characteristicUuid command=${command.toHex()} payload=${payload.toHex()} queue=${state.writeQueue.size} current=${state.currentWrite != null}"
            )
        }
        // Safe to post even when a write is already in flight, because writeNext returns at once
        // while currentWrite is set.
        mainHandler.post { writeNext(deviceAddress) }
        return true
    }

    /**
     * Starts at most one GATT write per device. currentWrite stays set until onCharacteristicWrite
     * calls completeCurrentWrite, or until a failed start below clears it.
     */
    private fun writeNext(deviceAddress: String) {
        val state = deviceStates[deviceAddress] ?: return

        val request = synchronized(state) {
            // This return leaves writeNext itself, not just the synchronized block, so nothing is
            // started while a write is pending.
            if (state.currentWrite != null) return
            state.writeQueue.poll()?.also {
                state.currentWrite = it
            }
        } ?: return

        val gatt = state.gatt
        if (gatt == null) {
            // A missing GATT object or characteristic fails the request at once without retries,
            // and the queue moves on after the usual 80 ms.
            completeCurrentWrite(deviceAddress, isSuccess = false)
            return
        }

        val characteristic = state.characteristics[request.characteristicUuid]
        if (characteristic == null) {
            completeCurrentWrite(deviceAddress, isSuccess = false)
            return
        }
        // With response when the characteristic supports it, otherwise without; see writeTypeFor.
        characteristic.writeType = writeTypeFor(characteristic.properties)

        // From API 33 the call returns a status code, while older levels read the bytes from
        // characteristic.value and return a boolean.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeCharacteristic(
                characteristic,
                request.payload,
                characteristic.writeType
            ) == BluetoothStatusCodes.SUCCESS
        } else {
            @Suppress("DEPRECATION")
            run {
                characteristic.value = request.payload
                gatt.writeCharacteristic(characteristic)
            }
        }
        LogUtils.d(
            TAG,
            "writeProtocolCommand: $deviceAddress ${characteristic.uuid} ${propertiesToString(characteristic.properties)} type=${characteristic.writeType} command=${request.command.toHex()} payload=${request.payload.toHex()} result=$result retry=${request.retryCount}"
        )
        // A write that could not start goes back to the head of the queue, so order is kept. With
        // retryCount going 0, 1, 2, there are three attempts before the request is dropped with an
        // error. On success nothing is scheduled here; onCharacteristicWrite drives the next step.
        if (!result) {
            synchronized(state) {
                state.currentWrite = null
                if (request.retryCount < 2) {
                    request.retryCount++
                    state.writeQueue.addFirst(request)
                } else {
                    notifyError(deviceAddress, "write protocol command failed")
                }
            }
            mainHandler.postDelayed({ writeNext(deviceAddress) }, 200L)
        }
    }

    /**
     * Stops any scan and removes the state first, so GATT callbacks still arriving for this
     * address find no state and return. Then cancels the connect timeout, disconnects and closes
     * GATT, and clears isConnected on the removed object for anyone still holding it.
     */
    private fun disconnect(deviceAddress: String, notify: Boolean) {
        stopScanBoundDevice()
        val state = deviceStates.remove(deviceAddress) ?: return
        connectTimeoutCallbacks.remove(deviceAddress)?.let(mainHandler::removeCallbacks)
        LogUtils.i(TAG, "执行断开连接")

        runCatching {
            state.gatt?.disconnect()
            state.gatt?.close()
        }.onFailure { e ->
            LogUtils.e(TAG, "disconnect failed", e)
        }

        state.isConnected = false
        if (notify) {
            notifyConnectionChanged(deviceAddress, state.device, false)
        }
    }

    /**
     * A fresh callback object is made for each connect; each method finds its DeviceState by the
     * device address.
     */
    private fun createGattCallback(): BluetoothGattCallback {
        return object : BluetoothGattCallback() {

            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                val deviceAddress = gatt.device.address ?: return
                val state = deviceStates[deviceAddress] ?: return

                LogUtils.d(TAG, "onConnectionStateChange: $deviceAddress status=$status newState=$newState")
                // Any non-success status ends the session with a "disconnected" event, even if
                // newState says connected.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    notifyError(deviceAddress, "gatt status error: $status")
                    disconnect(deviceAddress)
                    return
                }

                when (newState) {
                    // isConnected becomes true here, before services are found, so isConnected()
                    // can be true while the listener has not yet heard "connected" from
                    // finalizeConnected.
                    BluetoothProfile.STATE_CONNECTED -> {
                        state.gatt = gatt
                        state.isConnected = true
                        connectTimeoutCallbacks.remove(deviceAddress)?.let(mainHandler::removeCallbacks)
                        if (!gatt.discoverServices()) {
                            notifyError(deviceAddress, "discover services failed")
                            disconnect(deviceAddress)
                        }
                    }

                    BluetoothProfile.STATE_DISCONNECTED -> {
                        // Going through the public disconnect means the listener hears
                        // "disconnected"; intermediate states such as connecting are ignored.
                        disconnect(deviceAddress)
                    }
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                val deviceAddress = gatt.device.address ?: return
                val state = deviceStates[deviceAddress] ?: return
                LogUtils.d(TAG, "onServicesDiscovered: $deviceAddress status=$status")

                if (status != BluetoothGatt.GATT_SUCCESS) {
                    notifyError(deviceAddress, "discover services status error: $status")
                    disconnect(deviceAddress)
                    return
                }

                // The requested service must exist, or the session ends; characteristics are then
                // gathered from every discovered service, not only this one.
                val service = gatt.getService(state.serviceUuid)
                if (service == null) {
                    notifyError(deviceAddress, "service not found: ${state.serviceUuid}")
                    disconnect(deviceAddress)
                    return
                }

                state.service = service
                collectCharacteristics(state, gatt.services)
                // Subscribing ends in finalizeConnected, either at once when nothing needs
                // subscribing or after the last descriptor write.
                enableIndications(gatt, state)
            }

            /**
             * Both overloads are overridden, so values reach handleCharacteristicChanged on both
             * old and new API levels, one with the value passed in and one reading it from
             * characteristic.value.
             */
            override fun onCharacteristicChanged(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                value: ByteArray
            ) {
                handleCharacteristicChanged(gatt, characteristic, value)
            }

            @Suppress("DEPRECATION")
            override fun onCharacteristicChanged(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic
            ) {
                handleCharacteristicChanged(gatt, characteristic, characteristic.value ?: byteArrayOf())
            }

            /**
             * The state may already be gone after a disconnect; completeCurrentWrite then returns
             * early. The write-completion time is taken here, so the fallback only looks at
             * notifications that came after it.
             */
            override fun onCharacteristicWrite(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                status: Int
            ) {
                val deviceAddress = gatt.device.address ?: return
                val state = deviceStates[deviceAddress]
                val currentWrite = state?.currentWrite
                LogUtils.d(
                    TAG,
                    "onCharacteristicWrite: $deviceAddress ${characteristic.uuid} status=$status command=${currentWrite?.command?.toHex().orEmpty()} payload=${currentWrite?.payload?.toHex().orEmpty()}"
                )
                val isSuccess = status == BluetoothGatt.GATT_SUCCESS
                if (isSuccess && currentWrite != null) {
                    scheduleRawCommandFallbackIfNeeded(
                        deviceAddress = deviceAddress,
                        characteristicUuid = characteristic.uuid,
                        request = currentWrite,
                        writeCompletedAt = SystemClock.elapsedRealtime()
                    )
                }
                notifyWrite(deviceAddress, characteristic.uuid, isSuccess)
                completeCurrentWrite(deviceAddress, isSuccess)
            }

            /**
             * Descriptor writes are chained: each completion, whether it succeeded or not, starts
             * the next one, and a failure is only reported, never retried.
             */
            override fun onDescriptorWrite(
                gatt: BluetoothGatt,
                descriptor: BluetoothGattDescriptor,
                status: Int
            ) {
                val deviceAddress = gatt.device.address ?: return
                LogUtils.d(TAG, "onDescriptorWrite: $deviceAddress ${descriptor.uuid} status=$status")
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    notifyError(deviceAddress, "write descriptor status error: $status")
                }

                deviceStates[deviceAddress]?.let { state ->
                    enableNextIndication(gatt, state)
                }
            }
        }
    }

    /**
     * Fills the characteristic map and the subscribe queue, and picks the default write and
     * indicate characteristics, choosing the first match in service and characteristic order.
     */
    private fun collectCharacteristics(
        state: DeviceState,
        services: List<BluetoothGattService>
    ) {
        state.characteristics.clear()
        state.pendingIndicationCharacteristics.clear()

        // Because the protocol set is always added, the union is never empty.
        val wantedUuids = state.characteristicUuids.toSet() + PROTOCOL_CHARACTERISTIC_UUIDS
        val allCharacteristics = services.flatMap { it.characteristics }
        val targetCharacteristics =
            if (wantedUuids.isEmpty()) allCharacteristics
            else allCharacteristics.filter { it.uuid in wantedUuids }

        targetCharacteristics.forEach { characteristic ->
            state.characteristics[characteristic.uuid] = characteristic
            val properties = characteristic.properties
            LogUtils.d(TAG, "characteristic discovered: ${state.device.address} ${characteristic.uuid} ${propertiesToString(properties)}")
            // The first writable characteristic wanted becomes the target of sendData and the
            // fallback for protocol commands.
            if (state.writeCharacteristic == null && canWrite(properties)) {
                state.writeCharacteristic = characteristic
            }
            if (state.indicateCharacteristic == null && canReceiveUpdates(properties)) {
                state.indicateCharacteristic = characteristic
            }
            // Every wanted characteristic that can notify or indicate is queued for a CCCD write,
            // not only the first.
            if (canReceiveUpdates(properties)) {
                state.pendingIndicationCharacteristics.add(characteristic)
            }
        }

        // When no wanted characteristic is writable, the first writable one from any service is
        // used and added to the map, so writeNext can find it by UUID.
        if (state.writeCharacteristic == null) {
            val fallbackWrite = allCharacteristics.firstOrNull { canWrite(it.properties) }
            fallbackWrite?.let { fallbackCharacteristic ->
                state.characteristics[fallbackCharacteristic.uuid] = fallbackCharacteristic
                LogUtils.d(TAG, "fallback write characteristic: ${state.device.address} ${fallbackCharacteristic.uuid} ${propertiesToString(fallbackCharacteristic.properties)}")
            }
            state.writeCharacteristic = fallbackWrite
        }
        if (state.indicateCharacteristic == null) {
            state.indicateCharacteristic = allCharacteristics.firstOrNull { canReceiveUpdates(it.properties) }
        }
    }

    private fun enableIndications(gatt: BluetoothGatt, state: DeviceState) {
        if (state.pendingIndicationCharacteristics.isEmpty()) {
            finalizeConnected(gatt, state)
            return
        }
        enableNextIndication(gatt, state)
    }

    /**
     * Only one descriptor write runs at a time. When one starts, the chain waits for
     * onDescriptorWrite. When one cannot start, the next is tried right away by recursion, bounded
     * by the queue length.
     */
    private fun enableNextIndication(gatt: BluetoothGatt, state: DeviceState) {
        if (state.pendingIndicationCharacteristics.isEmpty()) {
            finalizeConnected(gatt, state)
            return
        }

        val characteristic = state.pendingIndicationCharacteristics.poll()
        val started = enableNotifyOrIndicate(gatt, characteristic!!)
        if (!started) {
            enableNextIndication(gatt, state)
        }
    }

    /**
     * Returns true only when both the local enable and the start of the CCCD write succeed; a
     * false result makes the caller skip this characteristic.
     */
    private fun enableNotifyOrIndicate(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ): Boolean {
        val properties = characteristic.properties
        if (!canReceiveUpdates(properties)) return false

        val descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_UUID) ?: return false
        // Indication wins when both properties are set, so a characteristic with NOTIFY and
        // INDICATE gets ENABLE_INDICATION_VALUE.
        val enableValue = when {
            properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0 ->
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE

            else -> BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        }

        val notifyEnabled = gatt.setCharacteristicNotification(characteristic, true)
        val descriptorWritten = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeDescriptor(descriptor, enableValue) == BluetoothStatusCodes.SUCCESS
        } else {
            @Suppress("DEPRECATION")
            run {
                descriptor.value = enableValue
                gatt.writeDescriptor(descriptor)
            }
        }
        LogUtils.d(TAG, "enableNotifyOrIndicate: ${gatt.device.address} ${characteristic.uuid} ${propertiesToString(properties)} $notifyEnabled $descriptorWritten")
        return notifyEnabled && descriptorWritten
    }

    /**
     * readyNotified makes sure the listener hears "connected" at most once per state, even if the
     * chain ends more than once.
     */
    private fun finalizeConnected(gatt: BluetoothGatt, state: DeviceState) {
        if (state.readyNotified) return
        state.readyNotified = true
        val deviceAddress = gatt.device.address ?: return
        LogUtils.d(
            TAG,
            "finalizeConnected: $deviceAddress write=${state.writeCharacteristic?.uuid} indicate=${state.indicateCharacteristic?.uuid} enabledCharacteristics=${state.characteristics.keys.joinToString()}"
        )
        notifyConnectionChanged(deviceAddress, gatt.device, true)
    }

    /**
     * Records the arrival time before parsing, so the raw fallback counts any notification, even
     * one that no parser accepts; the raw bytes then go to onDataReceived after protocol handling.
     */
    private fun handleCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        val deviceAddress = gatt.device.address ?: return
        LogUtils.d(TAG, "onCharacteristicChanged: $deviceAddress ${characteristic.uuid} ${value.toHex()}")
        deviceStates[deviceAddress]?.lastNotificationAtMillis = SystemClock.elapsedRealtime()
        handleProtocolData(deviceAddress, characteristic.uuid, value)
        mainHandler.post {
            onDataReceived?.invoke(
                deviceAddress,
                characteristic.uuid,
                value
            )
        }
    }

    /**
     * If the command already starts with the handle, it is not prefixed twice.
     */
    private fun buildProtocolPayload(
        characteristicUuid: UUID,
        command: ByteArray,
        preferRawPayload: Boolean
    ): ByteArray {
        if (preferRawPayload) {
            return command
        }
        val handle = C2S_HANDLE_BY_CHARACTERISTIC_UUID[characteristicUuid] ?: return command
        val firstByte = command.firstOrNull()
        return if (firstByte == handle) {
            command
        } else {
            byteArrayOf(handle) + command
        }
    }

    /**
     * Runs 800 ms after a prefixed record or time command was written. If no notification has
     * arrived since, and the queue is idle, the device is switched to raw payloads for the rest of
     * this session and the bare command is queued. The resend has payload equal to command, so it
     * cannot schedule a fallback of its own.
     */
    private fun scheduleRawCommandFallbackIfNeeded(
        deviceAddress: String,
        characteristicUuid: UUID,
        request: WriteRequest,
        writeCompletedAt: Long
    ) {
        if (!shouldRetryWithoutHandle(request)) {
            return
        }

        mainHandler.postDelayed({
            val state = deviceStates[deviceAddress] ?: return@postDelayed
            // Both values come from SystemClock.elapsedRealtime, so they can be compared directly.
            if (state.lastNotificationAtMillis > writeCompletedAt) {
                return@postDelayed
            }
            synchronized(state) {
                // Any queued or pending write means a new exchange has started, so the old command
                // is not resent over it.
                if (state.currentWrite != null || state.writeQueue.isNotEmpty()) {
                    return@postDelayed
                }
            }

            LogUtils.d(
                TAG,
                "raw command fallback: $deviceAddress characteristic=$characteristicUuid command=${request.command.toHex()} previousPayload=${request.payload.toHex()}"
            )
            state.preferRawProtocolPayload = true
            enqueueWrite(
                deviceAddress = deviceAddress,
                characteristicUuid = characteristicUuid,
                command = request.command,
                payload = request.command
            )
        }, RAW_COMMAND_FALLBACK_DELAY)
    }

    /**
     * True only for prefixed payloads whose command starts with 0xFD, 0xFB or 0xF4; unprefixed
     * writes and other commands never fall back.
     */
    private fun shouldRetryWithoutHandle(request: WriteRequest): Boolean {
        if (request.payload.contentEquals(request.command)) {
            return false
        }
        val commandStart = request.command.firstOrNull() ?: return false
        return commandStart == 0xFD.toByte() ||
            commandStart == 0xFB.toByte() ||
            commandStart == 0xF4.toByte()
    }

    /**
     * A status failure is not retried, unlike a write that fails to start; the request is dropped,
     * and the caller sees both onDataWritten false and onError.
     */
    private fun completeCurrentWrite(deviceAddress: String, isSuccess: Boolean) {
        val state = deviceStates[deviceAddress] ?: return
        synchronized(state) {
            state.currentWrite = null
        }
        if (!isSuccess) {
            notifyError(deviceAddress, "write protocol command failed")
        }
        mainHandler.postDelayed({ writeNext(deviceAddress) }, 80L)
    }

    /**
     * For example, PROPERTY_WRITE with PROPERTY_NOTIFY gives "[WRITE, NOTIFY]", in the fixed order
     * of the checks.
     */
    private fun propertiesToString(properties: Int): String {
        val props = mutableListOf<String>()
        if (properties and BluetoothGattCharacteristic.PROPERTY_READ != 0) props.add("READ")
        if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0) props.add("WRITE")
        if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0) props.add("WRITE_NO_RESPONSE")
        if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) props.add("NOTIFY")
        if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0) props.add("INDICATE")
        return props.joinToString(prefix = "[", postfix = "]")
    }

    /**
     * A bound address decides alone. Without one, the name matches case-insensitively as a
     * substring, so "pen" matches "MyPen-01".
     */
    private fun isBoundScanDevice(
        device: BluetoothDevice,
        boundName: String,
        boundAddress: String
    ): Boolean {
        // A null name is treated as empty, so only an address match can then succeed.
        val deviceName = device.name.orEmpty()
        val matchedByAddress = device.address == boundAddress
        val matchedByName = boundAddress.isEmpty() && boundName.isNotEmpty() && (
            deviceName.equals(boundName, ignoreCase = true) ||
                deviceName.contains(boundName, ignoreCase = true)
            )
        return matchedByAddress || matchedByName
    }

    /**
     * Listener calls are posted, so they run on the main thread after the current GATT callback
     * returns.
     */
    private fun notifyConnectionChanged(deviceAddress: String, device: BluetoothDevice, isConnected: Boolean) {
        mainHandler.post {
            onConnectionStateChanged?.invoke(deviceAddress, device, isConnected)
        }
    }

    private fun notifyWrite(deviceAddress: String, characteristicUuid: UUID, isSuccess: Boolean) {
        mainHandler.post {
            onDataWritten?.invoke(deviceAddress, characteristicUuid, isSuccess)
        }
    }

    /**
     * Logged at once, while the listener call is posted to the main thread.
     */
    private fun notifyError(deviceAddress: String, message: String) {
        LogUtils.e(TAG, "$deviceAddress $message")
        mainHandler.post {
            onError?.invoke(deviceAddress, message)
        }
    }

    /**
     * The order of checks decides the meaning: a frame with 0x5A 0x55 and FD or FB, then all-FF,
     * then a 9-byte record, then an error event, then the 0xF4 reply. Any 9-byte payload not
     * starting with 0x5A 0x55 is taken as a record, and a bare 6-byte one as an error event, so
     * the 0xF4 check sees only the other lengths.
     */
    private fun handleProtocolData(deviceAddress: String, characteristicUuid: UUID, data: ByteArray) {
        if (data.isEmpty()) {
            LogUtils.d(TAG, "handleProtocolData: $deviceAddress $characteristicUuid empty payload")
            return
        }

        if (data.isFrame(0xFD)) {
            // Byte 3 is the count. With 3, indexes 3, 2 and 1 are requested one per reply, after
            // which the counter is removed and the next record triggers nothing.
            val total = data.getOrNull(3)?.toInt()?.and(0xFF) ?: return
            LogUtils.d(TAG, "handleProtocolData: $deviceAddress injection total/index=$total raw=${data.toHex()}")
            mainHandler.post { onInjectionRecordTotal?.invoke(deviceAddress, total) }
            if (total > 0) {
                pendingHistoryFetchIndex[deviceAddress] = total
                requestNextHistoryInjectionInfo(deviceAddress)
            }
            return
        }

        if (data.isFrame(0xFB)) {
            val total = data.getOrNull(3)?.toInt()?.and(0xFF) ?: return
            LogUtils.d(TAG, "handleProtocolData: $deviceAddress error total/index=$total raw=${data.toHex()}")
            mainHandler.post { onErrorEventTotal?.invoke(deviceAddress, total) }
            if (total > 0) {
                pendingErrorFetchIndex[deviceAddress] = total
                requestNextErrorEventInfo(deviceAddress)
            }
            return
        }

        // An all-FF payload on a record characteristic counts as an empty slot, and the fetch
        // moves on so it does not stall; on other characteristics it is only logged.
        if (data.isAllFF()) {
            LogUtils.d(TAG, "handleProtocolData: $deviceAddress skip invalid all-ff payload raw=${data.toHex()}")
            when (characteristicUuid) {
                DOSE_RECORD_UUID, DOSE_RECORD_CP_UUID -> {
                    mainHandler.post { onInjectionRecordSkipped?.invoke(deviceAddress) }
                    requestNextHistoryInjectionInfo(deviceAddress)
                }

                ERROR_RECORD_UUID, ERROR_RECORD_CP_UUID -> {
                    mainHandler.post { onErrorEventSkipped?.invoke(deviceAddress) }
                    requestNextErrorEventInfo(deviceAddress)
                }
            }
            return
        }

        // Any parsed record advances the history countdown, whichever characteristic it came on.
        parseInjectionRecord(data)?.let {
            LogUtils.d(TAG, "handleProtocolData: $deviceAddress injection record seq=${it.sequenceNumber} dose=${it.doseUnits} raw=${data.toHex()}")
            mainHandler.post { onInjectionRecord?.invoke(deviceAddress, it) }
            requestNextHistoryInjectionInfo(deviceAddress)
            return
        }

        parseErrorEvent(data)?.let {
            LogUtils.d(TAG, "handleProtocolData: $deviceAddress error event seq=${it.sequenceNumber} code=${it.errorCode} raw=${data.toHex()}")
            mainHandler.post { onErrorEvent?.invoke(deviceAddress, it) }
            requestNextErrorEventInfo(deviceAddress)
            return
        }

        // The second byte being zero means success; any other value reports false.
        if (data.size >= 2 && data[0] == 0xF4.toByte()) {
            val success = data[1].toInt() == 0
            LogUtils.d(TAG, "timestamp sync result: ${data.toHex()} success=$success")
            mainHandler.post { onTimestampSync?.invoke(deviceAddress, success) }
            return
        }

        LogUtils.d(TAG, "handleProtocolData: $deviceAddress unhandled $characteristicUuid ${data.toHex()}")
    }

    /**
     * A record is 9 bytes: sequence, cartridge uid as u16, timestamp as u32, and dose as u16, all
     * big-endian. A leading 0x5A 0x55 is rejected so that frames are not taken as records.
     */
    private fun parseInjectionRecord(data: ByteArray): InjectionRecord? {
        if (data.size != 9 || (data[0] == 0x5A.toByte() && data[1] == 0x55.toByte()) || data.isAllFF()) return null
        val sequence = data[0].toInt() and 0xFF
        val cartridgeUid = data.readUInt16(1)
        val timestamp = data.readUInt32(3)
        val doseRaw = data.readUInt16(7)
        return InjectionRecord(
            sequenceNumber = sequence,
            cartridgeUid = cartridgeUid,
            timestamp = timestamp,
            doseRaw = doseRaw,
            isValidDose = (doseRaw and 0x8000) != 0,
            doseUnits = (doseRaw and 0x7FFF) / 10.0
        )
    }

    /**
     * Sends the current index, then stores one less. Once index 1 is sent, the entry is removed
     * and the fetch ends. A total of 255 starts at 254 because of the cap.
     */
    private fun requestNextHistoryInjectionInfo(deviceAddress: String) {
        // Index 0xFF is the total request, so the highest index sent is 0xFE.
        val nextIndex = (pendingHistoryFetchIndex[deviceAddress] ?: return).coerceAtMost(0xFE)
        if (nextIndex <= 0) {
            pendingHistoryFetchIndex.remove(deviceAddress)
            return
        }
        writeProtocolCommand(
            deviceAddress,
            DOSE_RECORD_CP_UUID,
            byteArrayOf(0xFD.toByte(), nextIndex.toByte())
        )
        LogUtils.d(TAG, "requestNextHistoryInjectionInfo: $deviceAddress index=$nextIndex")
        if (nextIndex <= 1) {
            pendingHistoryFetchIndex.remove(deviceAddress)
        } else {
            pendingHistoryFetchIndex[deviceAddress] = nextIndex - 1
        }
    }

    /**
     * The same countdown as for history records, on the error-record control point with command
     * 0xFB and its own counter map.
     */
    private fun requestNextErrorEventInfo(deviceAddress: String) {
        val nextIndex = (pendingErrorFetchIndex[deviceAddress] ?: return).coerceAtMost(0xFE)
        if (nextIndex <= 0) {
            pendingErrorFetchIndex.remove(deviceAddress)
            return
        }
        writeProtocolCommand(
            deviceAddress,
            ERROR_RECORD_CP_UUID,
            byteArrayOf(0xFB.toByte(), nextIndex.toByte())
        )
        LogUtils.d(TAG, "requestNextErrorEventInfo: $deviceAddress index=$nextIndex")
        if (nextIndex <= 1) {
            pendingErrorFetchIndex.remove(deviceAddress)
        } else {
            pendingErrorFetchIndex[deviceAddress] = nextIndex - 1
        }
    }

    /**
     * Accepts either a 0x5A 0x55 0xFC frame, whose next six bytes are used, or a bare 6-byte
     * payload not starting with 0x5A 0x55. The layout is sequence, code, then a u32 big-endian
     * timestamp.
     */
    private fun parseErrorEvent(data: ByteArray): ErrorEvent? {
        // For example, 5A 55 FC 07 04 00 00 01 00 gives sequence 7, code 0x04 and timestamp 256.
        if (data.isAllFF()) return null
        val payload = when {
            data.size >= 9 &&
                data[0] == 0x5A.toByte() &&
                data[1] == 0x55.toByte() &&
                data[2] == 0xFC.toByte() -> data.copyOfRange(3, 9)
            data.size == 6 && !(data[0] == 0x5A.toByte() && data[1] == 0x55.toByte()) -> data
            else -> return null
        }
        val errorCode = payload[1].toInt() and 0xFF
        // Motor fault, cartridge replaced and low battery all set together is not a valid event
        if ((errorCode and 0x01) != 0 && (errorCode and 0x20) != 0 && (errorCode and 0x04) != 0) {
            return null
        }
        return ErrorEvent(
            sequenceNumber = payload[0].toInt() and 0xFF,
            errorCode = errorCode,
            timestamp = payload.readUInt32(2),
            descriptions = describeErrorCode(errorCode)
        )
    }

    /**
     * Requires at least four bytes, so the count at index 3 read by handleProtocolData exists.
     */
    private fun ByteArray.isFrame(command: Int): Boolean {
        return size >= 4 && this[0] == 0x5A.toByte() && this[1] == 0x55.toByte() && this[2] == command.toByte()
    }

    /**
     * An empty array is not treated as all-FF.
     */
    private fun ByteArray.isAllFF(): Boolean {
        return isNotEmpty() && all { it == 0xFF.toByte() }
    }

    /**
     * Higher bits are checked first, so only one text is returned: code 0x24 gives the 0x20 text,
     * and 0x04 is not mentioned.
     */
    private fun describeErrorCode(errorCode: Int): String {
        return when {
            errorCode and 0x80 != 0 -> "内部存储擦除错误"
            errorCode and 0x40 != 0 -> "光栅错误"
            errorCode and 0x20 != 0 -> "更换笔芯成功"
            errorCode and 0x10 != 0 -> "硬件错误"
            errorCode and 0x08 != 0 -> "外部存储写失败"
            errorCode and 0x04 != 0 -> "低电量"
            errorCode and 0x02 != 0 -> "保留项"
            errorCode and 0x01 != 0 -> "电机故障"
            else -> "无错误标志"
        }
    }

    /**
     * Only the low 32 bits are kept, so larger values wrap.
     */
    private fun Long.toBigEndianBytes(): ByteArray {
        return byteArrayOf(
            ((this shr 24) and 0xFF).toByte(),
            ((this shr 16) and 0xFF).toByte(),
            ((this shr 8) and 0xFF).toByte(),
            (this and 0xFF).toByte()
        )
    }

    /**
     * For example, bytes 81 2C give 33068; as a dose that is a valid dose of 300 / 10 = 30.0
     * units.
     */
    private fun ByteArray.readUInt16(offset: Int): Int {
        return ((this[offset].toInt() and 0xFF) shl 8) or (this[offset + 1].toInt() and 0xFF)
    }

    /**
     * Returned as a Long, so values from 0x80000000 upward stay positive.
     */
    private fun ByteArray.readUInt32(offset: Int): Long {
        return ((this[offset].toLong() and 0xFF) shl 24) or
            ((this[offset + 1].toLong() and 0xFF) shl 16) or
            ((this[offset + 2].toLong() and 0xFF) shl 8) or
            (this[offset + 3].toLong() and 0xFF)
    }

    private fun canReceiveUpdates(properties: Int): Boolean {
        return properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0 ||
            properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0
    }

    private fun canWrite(properties: Int): Boolean {
        return properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0 ||
            properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0
    }

    /**
     * When both write properties are present, the write with response is chosen.
     */
    private fun writeTypeFor(properties: Int): Int {
        return if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0) {
            BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        } else {
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        }
    }

    /**
     * One state exists per connect call and is dropped by disconnect. writeQueue and currentWrite
     * are read and changed only inside synchronized(state); the other fields are set from GATT
     * callbacks and the main thread.
     */
    private data class DeviceState(
        val device: BluetoothDevice,
        val serviceUuid: UUID,
        val characteristicUuids: List<UUID>,
        var gatt: BluetoothGatt? = null,
        var service: BluetoothGattService? = null,
        var isConnected: Boolean = false,
        val characteristics: MutableMap<UUID, BluetoothGattCharacteristic> = mutableMapOf(),
        var writeCharacteristic: BluetoothGattCharacteristic? = null,
        var indicateCharacteristic: BluetoothGattCharacteristic? = null,
        val pendingIndicationCharacteristics: ArrayDeque<BluetoothGattCharacteristic> = ArrayDeque(),
        val writeQueue: ArrayDeque<WriteRequest> = ArrayDeque(),
        var currentWrite: WriteRequest? = null,
        var readyNotified: Boolean = false,
        var lastNotificationAtMillis: Long = 0L,
        var preferRawProtocolPayload: Boolean = false
    )

    /**
     * command holds the logical bytes used for logging and the raw fallback, while payload holds
     * the bytes actually written; retryCount counts only writes that failed to start.
     */
    private data class WriteRequest(
        val characteristicUuid: UUID,
        val command: ByteArray,
        val payload: ByteArray,
        var retryCount: Int = 0
    )
}
