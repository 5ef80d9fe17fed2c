/*
 * Screen state and Bluetooth LE flow for one kind of insulin pen: binding and unbinding it with
 * the server, sending an injection dose, and pulling injection records off the pen to upload them.
 * Every device action goes through connectDevice, which connects either to the cached device or to
 * one found by name in a scan. connectCallback then subscribes to notifications and, after a
 * delay, runs the step chosen by connectCommand. Pen notifications go to changeCallback, which
 * gathers records into dataList until a quiet timer uploads them. connectCommand, device, dataList
 * and lastReceiveDataTime are shared by these callbacks, and connectCommand goes back to -1 once a
 * step ends.
 */
package so.ttq.ui.hardwares.klinnopen

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import com.inuker.bluetooth.library.model.BleGattProfile
import com.inuker.bluetooth.library.search.SearchRequest
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import so.ttq.R
import so.ttq.base.BaseViewModel
import so.ttq.common.SPConstants
import so.ttq.utils.SPTTQUtils
import so.ttq.utils.ToastUtils
import so.ttq.utils.ble.BleUtils
import so.ttqv2.constants.DeviceConstants
import so.ttqv2.exts.getSPCacheBluetoothDevice
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.BatchNotifyData
import so.ttqv2.repository.entity.CheckDeviceEntity
import so.ttqv2.repository.entity.KLInnopenDataEntity

class KLInnopenViewModel : BaseViewModel() {

    /**
     * Service holding both characteristics below; CHARACTER_UUID takes every write and NOTIFY_UUID
     * is the one subscribed to in connectCallback.
     */
    val SERVICE_UUID: UUID = UUID.fromString("0003cdd0-0000-1000-8000-00805f9b0131")
    val CHARACTER_UUID: UUID = UUID.fromString("0003cdd2-0000-1000-8000-00805f9b0131")
    val NOTIFY_UUID: UUID = UUID.fromString("0003cdd1-0000-1000-8000-00805f9b0131")

    val bindState = MutableLiveData<Boolean>()
    val bindDeviceName = MutableLiveData<String>()
    val bindOrUnbind = MutableLiveData<String>()
    /**
     * Only ever set to Pair(0, "") in this class, after a bind result or a connection failure.
     */
    val loadingDialogState = MutableLiveData<Pair<Int, String>>()
    /**
     * Set to 1 by tapBind when no device name is stored, and to 2 by updateBindInfo after a
     * successful bind outside a device step.
     */
    val bindDeviceDialogState = MutableLiveData<Int>()
    /**
     * Injection progress: 1 when started, 2 when the connection fails, 3 when the dose write fails
     * and 4 when it succeeds.
     */
    val injectionState = MutableLiveData<Int>()
    /**
     * Sync progress with the same codes as injectionState; 4 is also set when the pen reports the
     * end of its data or the quiet timer fires.
     */
    val syncDataState = MutableLiveData<Int>()

    /// 注射量
    var bolus = "0.0"

    /**
     * True while the dose text does not start with a space.
     */
    var closeState = MutableLiveData(false)
    /**
     * True when the dose is outside 0.5 to 30; injection refuses to run while it is true.
     */
    var alarmState = MutableLiveData(false)

    /**
     * Lazy so the client is built only on first use, once context is available.
     */
    private val btClient by lazy { BluetoothClient(context) }
    /**
     * The pen in use; null means none is bound or connected, and errorCallback and changeCallback
     * do nothing with the link while it is null.
     */
    private var device: BluetoothDevice? = null


    val klInnopenDataList = MutableLiveData<Pair<Int, List<KLInnopenDataEntity.Data>?>>()
    private var connectCommand = -1 // 1 注射 2 同步数据 3 绑定设备
    /**
     * Records from the sync now running, cleared when the first record of a new batch arrives.
     */
    private val dataList = ArrayList<BatchNotifyData>()

    /**
     * 查询注射记录
     * @param page 从1开始
     */
    fun loadRecord(page: Int) {
        // Page 1 is tagged 1 and any later page 2, so observers can tell a fresh list from a
        // further page.
        executeRequest(
            request = { RequestManager.Hardware.LenoMed.kailianInjectionData(page) },
            success = {
                klInnopenDataList.value = Pair(if (page == 1) 1 else 2, it?.data)
            },
        )
    }

    /**
     * 上传注射记录
     */
    fun uploadInjectionData(dataList: ArrayList<BatchNotifyData>) {
        // On success it waits 3 s and reloads page 1 so the uploaded records show up.
        executeRequest(
            request = {
                RequestManager.Analysis.dataServiceNotify(
                    dataList,
                    "kailian_innopen"
                )
            },
            success = {
                delay(3000)
                loadRecord(1)
            },
        )
    }

    /**
     * 绑定设备
     */
    private fun bindDevice(device: BluetoothDevice) {
        // A server error goes through the same path as a reply, so updateBindInfo decides both the
        // bound and the failed outcome.
        executeRequest(
            request = {
                RequestManager.Hardware.bindDevice(
                    device.name,
                    DeviceConstants.DEVICE_TYPE_KL_INNOPEN
                )
            },
            success = {
                val code = it?.retCode ?: 0
                val msg = it?.msg ?: ""
                updateBindInfo(code, device, msg)
            },
            error = { errorCode, errorMsg ->
                updateBindInfo(errorCode, device, errorMsg)
                false
            }
        )
    }

    /**
     * Treats code 1, or code 0 whose message contains the fixed phrase checked here, as bound. The
     * address and name are stored in preferences for later connects, and the dialogs are changed
     * only when no device step is running. Any other result clears device and shows msg as an
     * error toast.
     */
    private fun updateBindInfo(code: Int, device: BluetoothDevice, msg: String) {
        if (code == 1 || (code == 0 && msg.contains("设备已绑定"))) {
            bindState.value = true
            bindDeviceName.value =
                device.name?.let { "已绑定设备：${device.name}" }
                    ?: bindDeviceName.value
            bindOrUnbind.value = getString(R.string.unbind_device)
            if (connectCommand == -1) {
                bindDeviceDialogState.value = 2
                loadingDialogState.value = Pair(0, "")
            }
            device.address?.let {
                SPTTQUtils.getSPUtils().put(SPConstants.USER_BLUETOOTH_DEVICE_KL_INNOPEN, it)
            }
            device.name?.let {
                SPTTQUtils.getSPUtils().put("bluetooth_device_name_kl_innopen", it)
            }
        } else {
            this.device = null
            loadingDialogState.value = Pair(0, "")
            ToastUtils.makeTipsToast(context, R.mipmap.ic_error, msg)
        }
    }

    /**
     * 查询设备绑定状态
     */
    private fun checkDevice() {
        // Unbinds only the first entry the server lists for this device type, and only when
        // retCode is 1 and the list is not empty.
        executeRequest(
            request = { RequestManager.Hardware.checkDevice(DeviceConstants.DEVICE_TYPE_KL_INNOPEN) },
            success = {
                if (it != null && it.retCode == 1 && it.data.isNotEmpty()) {
                    val id = (it.data[0] as CheckDeviceEntity.CheckDeviceInfoEntity).id
                    unbindDevice(id)
                }
            },
        )
    }

    /**
     * 解绑设备
     */
    private fun unbindDevice(bgmID: String) {
        // On success it drops the BLE link, the cached address and the stored name. The name is
        // set to empty rather than removed, which tapBind reads as "nothing bound".
        executeRequest(
            request = { RequestManager.Hardware.unbindDevice(bgmID) },
            success = {
                if (it != null && it.retCode == 1) {
                    device?.let { btClient.disconnect(it.address) }
                    ToastUtils.show(ResourcesUtil.getString(R.string.unbinding_is_successful))
                    device = null
                    SPTTQUtils.getSPUtils().remove(SPConstants.USER_BLUETOOTH_DEVICE_KL_INNOPEN)
                    SPTTQUtils.getSPUtils().put("bluetooth_device_name_kl_innopen", "")
                    bindState.value = false
                    bindDeviceName.value = ResourcesUtil.getString(R.string.not_bound)
                    bindOrUnbind.value = getString(R.string.bind_device)
                }
            }
        )
    }

    /**
     * 同步数据
     */
    fun refreshRecord() {
        // Marks the sync as started before connecting with step 2.
        syncDataState.value = 1
        connectDevice(2)
    }

    /**
     * 注射量文本变化
     */
    fun bolusTextChange(s: CharSequence, start: Int, before: Int, count: Int) {
        bolus = s.toString()
        // Calls checkBolus on every edit, so alarmState always follows the latest text.
        closeState.value = !s.startsWith(" ")
        checkBolus()
    }

    /**
     * 胰岛素 注射
     */
    fun injection(v: View) {
        // With Bluetooth off, it asks to enable it using request code 1001, but only when the
        // view's context is an Activity; otherwise it falls through to the dose checks.
        if (!BleUtils.checkBluetooth() && v.context is Activity) {
            BleUtils.openBluetooth(v.context as Activity, 1001)
        } else if (alarmState.value == true || bolus.isEmpty()) {
            ToastUtils.show(getString(R.string.hardware_injection_restrictions))
        } else {
            injectionState.value = 1
            connectDevice(1)
        }
    }

    private fun checkBolus() {
        try {
            if (bolus.isEmpty()) {
                alarmState.value = false
            }
            alarmState.value = bolus.toDouble() < 0.5 || bolus.toDouble() > 30
        } catch (e: Exception) {
            alarmState.value = false
            e.printStackTrace()
        }
    }

    /**
     * 绑定/解绑按钮 点击
     */
    fun tapBind() {
        // With no device in memory and an empty stored name, it shows the connect prompt instead
        // of unbinding. A null name still goes to checkDevice.
        if (device == null) {
            val name = SPTTQUtils.getString("bluetooth_device_name_kl_innopen")
            if (name != null && name.isEmpty()) {
                bindDeviceDialogState.value = 1 //提示连接设备
                return
            }
        }
        checkDevice()
    }

    // -------------------------------- 连接设备 --------------------------------

    /**
     * 1 注射 2 同步数据 3 绑定设备
     */
    fun connectDevice(
        connectCommand: Int, // 1 注射 2 同步数据 3 绑定设备
        newDevice: BluetoothDevice? = null
    ) {
        // Picks the target: a scan by stored name when no address is cached but a name is, unless
        // a new device is passed; otherwise a direct connect.
        val spCacheBluetoothDevice =
            context.getSPCacheBluetoothDevice(SPConstants.USER_BLUETOOTH_DEVICE_KL_INNOPEN)
        val deviceName = SPTTQUtils.getString("bluetooth_device_name_kl_innopen")

        if (spCacheBluetoothDevice == null && deviceName != null && newDevice == null) {
            // The scan runs only after the Bluetooth and location permissions are granted, and
            // connectCommand is set only then as well.
            permissionState.value = PermissionRequest({
                this.connectCommand = connectCommand
                // Scans LE devices for 10 s.
                val request = SearchRequest.Builder()
                    .searchBluetoothLeDevice(10000)
                    .build()
                btClient.search(request, object : SearchResponse {
                    override fun onDeviceFounded(device: SearchResult?) {
                        if (device == null) return
                        // The first result whose name equals the stored name wins. The scan stops
                        // and a connection to that result starts at once.
                        if (device.name == deviceName) {
                            this@KLInnopenViewModel.device = device.device
                            btClient.stopSearch()
                            btClient.connect(device.address) { code, data ->
                                if (code == 0) {
                                    connectCallback(device.device, data!!)
                                } else {
                                    errorCallback(0)
                                }
                            }
                        }
                    }

                    // A scan that ends or is cancelled without a match is treated as a connection
                    // failure. device is set before stopSearch, so a match does not trigger this.
                    override fun onSearchStopped() {
                        if (this@KLInnopenViewModel.device == null) {
                            errorCallback(0)
                        }
                    }

                    override fun onSearchCanceled() {
                        if (this@KLInnopenViewModel.device == null) {
                            errorCallback(0)
                        }
                    }

                    override fun onSearchStarted() {}

                })
            }, arrayListOf(
                android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ), ResourcesUtil.getString(R.string.permission_tips_bluetooth_scan_and_connect))
            return
        }

        this.connectCommand = connectCommand
        // Step 3 needs the newDevice argument, and every other step needs a cached device; the !!
        // throws when that device is null.
        val checkedDevice =
            if (connectCommand == 3) newDevice!!
            else spCacheBluetoothDevice!!
        btClient.connect(checkedDevice.address) { code, data ->
            if (code == 0) {
                connectCallback(checkedDevice, data!!)
            } else {
                errorCallback(0)
            }
        }
    }

    /**
     * 连接回调
     */
    private fun connectCallback(device: BluetoothDevice, data: BleGattProfile) {
        // Each notification is handed to changeCallback; the subscription result itself is
        // ignored.
        btClient.notify(
            device.address,
            SERVICE_UUID,
            NOTIFY_UUID,
            object : BleNotifyResponse {
                override fun onNotify(
                    service: UUID?,
                    character: UUID?,
                    value: ByteArray?
                ) {
                    changeCallback(value)
                }

                override fun onResponse(code: Int) {}

            }
        )

        // For steps other than binding, a working connection marks the pen as bound locally
        // without asking the server. Step 3 waits for the server's answer from bindDevice.
        if (connectCommand != 3)
            updateBindInfo(1, device, "")

        // The block given to runDelayFun with 1000 is a suspending block, since step 2 calls delay
        // inside it.
        runDelayFun(1000) {
            when (connectCommand) {
                1 -> {
                    // bolus is parsed again here; injection has already rejected empty text and
                    // out-of-range doses.
                    val command = KLPenBleCommand.createInjectionCommand(bolus.toDouble())
                    btClient.write(
                        device.address,
                        SERVICE_UUID,
                        CHARACTER_UUID,
                        command,
                        object : BleWriteResponse {
                            override fun onResponse(code: Int) {
                                // The write result decides the final injection state, 4 on success
                                // and 3 on failure, and the link is closed either way.
                                injectionState.value = if (code == 0) 4 else 3
                                btClient.disconnect(device.address)
                            }
                        }
                    )
                    connectCommand = -1
                }

                2 -> {

                    // Sets the pen clock to the phone's current time, then after 1 s sends
                    // COMMAND_2. The result of the first write is ignored; only the second write's
                    // result sets the sync state.
                    btClient.write(
                        device.address,
                        SERVICE_UUID,
                        CHARACTER_UUID,
                        KLPenBleCommand.createSyncTimeCommand(System.currentTimeMillis()),
                        object : BleWriteResponse {
                            override fun onResponse(code: Int) {
                            }
                        }
                    )

                    delay(1000)
                    btClient.write(
                        device.address,
                        SERVICE_UUID,
                        CHARACTER_UUID,
                        KLPenBleCommand.COMMAND_2
                    ) { code1 ->
                        syncDataState.value = if (code1 == 0) 4 else 3
                    }
                    // The link stays open after step 2, because records arrive later through
                    // changeCallback, which closes it.
                    connectCommand = -1
                }

                3 -> {
                    //绑定设备
                    bindDevice(device)
                    btClient.disconnect(device.address)
                    connectCommand = -1
                }

                else -> {
                    btClient.disconnect(device.address)
                    connectCommand = -1
                }
            }
        }
    }

    /**
     * Only code 0 is acted on, and every caller in this class passes 0. It reports the failure for
     * the step that was running, closes the GATT link of device if there is one, and resets
     * connectCommand.
     */
    private val errorCallback: (code: Int) -> Unit = {
        if (it == 0) {
            when (connectCommand) {
                1 -> injectionState.value = 2
                2 -> syncDataState.value = 2
                else -> {
                    ToastUtils.show(ResourcesUtil.getString(R.string.line_failed_please_try))
                    loadingDialogState.value = Pair(0, "")
                }
            }
            device?.let {
                BleUtils.disconnectGatt(it, false)
            }
            connectCommand = -1
        }
    }

    /**
     * A null notification is treated as the end of the sync. Otherwise
     * KLPenBleCommand.handleCommand parses the bytes and calls one of three lambdas: the first
     * answers with COMMAND_1 without waiting for a response, the second closes the link and marks
     * the sync done, the third receives one record.
     */
    private fun changeCallback(value: ByteArray?) {
        if (value == null) {
            device?.let { btClient.disconnect(it.address) }
            syncDataState.value = 4
            return
        }
        KLPenBleCommand.handleCommand(value, {
            device?.let {
                btClient.writeNoRsp(
                    it.address,
                    SERVICE_UUID,
                    CHARACTER_UUID,
                    KLPenBleCommand.COMMAND_1
                ) { }
            }
        }, {
            device?.let { btClient.disconnect(it.address) }
            syncDataState.value = 4
        }, { date, insulin ->
            if (lastReceiveDataTime == 0L) {
                dataList.clear()
            }
            lastReceiveDataTime = System.currentTimeMillis()
            dataList.add(
                BatchNotifyData(
                    device?.name
                        ?: SPTTQUtils.getString("bluetooth_device_name_kl_innopen")
                        ?: "",
                    insulin,
                    date
                )
            )
            // Each record restarts the quiet timer, so the upload waits until records stop
            // arriving.
            createTimer()
        })
    }

    private var timerJob: Job? = null
    private var lastReceiveDataTime = 0L // 记录最后接收数据的时间

    /**
     * 延迟检查一段时间内是否没有再接收到数据，如果没有接收到数据，就认为数据传输完成
     */
    private fun createTimer() {
        // Cancelling the previous job leaves only the timer of the latest record alive. For
        // example, with records at 0 ms and 800 ms, the job runs at 2800 ms, sees 2000 ms > 1500
        // ms and uploads both records.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            delay(2000)
            if (System.currentTimeMillis() - lastReceiveDataTime > 1500) {
                lastReceiveDataTime = 0
                // Uploads a copy, so the next batch clearing dataList cannot change the list being
                // sent. Resetting the time to 0 first makes the next record start a new batch.
                uploadInjectionData(ArrayList(dataList))
                runOnUI {
                    syncDataState.value = 4
                    device?.let { btClient.disconnect(it.address) }
                }
            }
        }
    }


    /**
     * Rebuilds the bound state from preferences each time the owner starts, and takes the default
     * "not bound" text when no name is stored.
     */
    override fun onStart(source: LifecycleOwner) {
        super.onStart(source)
        bindDeviceName.value = getString(R.string.not_bound)
        bindOrUnbind.value = getString(R.string.hardware_bind_device)
        device = context.getSPCacheBluetoothDevice(SPConstants.USER_BLUETOOTH_DEVICE_KL_INNOPEN)

        val name =
            SPTTQUtils.getString("bluetooth_device_name_kl_innopen")
        if (name != null && name.isNotEmpty()) {
            bindState.value = true
            bindDeviceName.value =
                String.format(getString(R.string.the_device_is_bound), name)
            bindOrUnbind.value = getString(R.string.unbind_device)
        }
    }

    /**
     * Closes any open link when the screen stops, which also ends a sync or injection still in
     * progress.
     */
    override fun onStop(source: LifecycleOwner) {
        super.onStop(source)
        device?.let { btClient.disconnect(it.address) }
    }

    /**
     * Asks the server for the shop link and passes a fixed fallback to callback when the reply has
     * no data.
     */
    fun buyLink(callback: (link: String) -> Unit) {
        executeRequest(
            request = { RequestManager.Hardware.bgmShopLink(18) },
            success = {
                callback(it?.data ?: "https://shop.example/shop/shopDesc.html?id=1287")
            }, error = { _, _ -> false })
    }

}
