/*
 * Drives binding a Bluetooth insulin pen. The user scans and picks a device, the activity
 * connects, syncs the pen's clock, and asks the view model to bind only after that sync succeeds.
 * The view model's uiState sets the screen's text and visibility, while the BLE callbacks write to
 * the same views directly during a bind attempt. The fields address and isBindingRequesting are
 * shared by the click handlers, BLE callbacks and result observers: events from other devices are
 * ignored, and disconnect and error UI is held back while a bind request is pending. Bind success,
 * bind failure, timeout and a failed time sync each end with disconnectAll.
 */
package so.ttq.ui.hardwares.weizhen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityWeizhenInsulinPenBinding
import so.ttq.utils.AnalysisUrlUtil
import so.ttq.utils.LogUtils
import so.ttqv2.exts.onSingleClick
import so.ttqv2.exts.toHex

class WeizhenInsulinPenActivity : BaseActivity() {

    private lateinit var binding: ActivityWeizhenInsulinPenBinding

    private val bleDeviceManager by lazy {
        WeizhenDeviceManager(this)
    }
    private val viewModel: WeizhenDeviceViewModel by lazy {
        ViewModelProvider(this)[WeizhenDeviceViewModel::class.java]
    }

    private val deviceScanDialog by lazy {
        WeizhenDeviceScanDialog(this)
    }

    private var address: String = ""
    private var deviceName: String = ""
    /**
     * Set when a successful time sync starts a bind request, and cleared by the bind result, the
     * timeout or a new selection. It stops repeated sync callbacks from sending bindDevice twice.
     */
    private var isBindingRequesting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeizhenInsulinPenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewModel()
        viewModel.loadBindDevice()
        // Acts as a toggle: when uiState says a device is bound, the button unbinds it, otherwise
        // it opens the scan dialog.
        binding.tvBind.onSingleClick {
            if (viewModel.uiState.value?.isBound == true) {
                viewModel.unbindCurrentDevice()
            } else {
                showDevicesDialog()
            }
        }
        binding.llLargeDose.onSingleClick {
            openRecordActivity(1)
        }
        binding.llAlarm.onSingleClick {
            openRecordActivity(2)
        }
        binding.tvToMall.onSingleClick {
            viewModel.buyLink { AnalysisUrlUtil.disPatchUrl(this, it) }
        }
        // On bind timeout the pending flag is cleared, the link is dropped and the unbound look is
        // restored by hand, because uiState has not changed.
        deviceScanDialog.setBindTimeout {
            isBindingRequesting = false
            bleDeviceManager.disconnectAll()
            binding.hardwareImv.isSelected = false
            binding.tvBind.text = ResourcesUtil.getString(R.string.hardware_bind_device)
            binding.tvState.text = ResourcesUtil.getString(R.string.connect_failed)
        }
    }

    override fun onResume() {
        super.onResume()
        // The callbacks are reassigned on every resume and are not cleared on pause, so events
        // still reach this activity while it is in the background.
        initBleCallback()
    }

    /**
     * Callers pass 1 for the large-dose list and 2 for the alarm list; the address and name are
     * the ones last set by a connection or by uiState.
     */
    private fun openRecordActivity(type: Int) {
        startActivity(
            Intent(this, WeizhenRecordActivity::class.java)
                .putExtra(WeizhenInsulinPenActivity.EXTRA_DEVICE_ADDRESS, address)
                .putExtra(WeizhenInsulinPenActivity.EXTRA_DEVICE_NAME, deviceName)
                .putExtra("extra_record_type", type)
        )
    }

    private fun initViewModel() {
        viewModel.uiState.observe(this) { uiState ->
            deviceName = uiState.deviceName
            binding.tvState.text = uiState.stateText
            binding.tvBind.text = uiState.actionText
            binding.hardwareImv.isSelected = uiState.isBound
            binding.recordsCard.visibility = if (uiState.isBound) View.VISIBLE else View.GONE
            binding.tvToMall.visibility = if (uiState.isBound) View.GONE else View.VISIBLE
        }
        viewModel.bindSuccess.observe(this) {
            isBindingRequesting = false
            deviceScanDialog.showConnectState(1)
            bleDeviceManager.disconnectAll()
        }
        viewModel.bindFailed.observe(this) {
            isBindingRequesting = false
            deviceScanDialog.showConnectState(0)
            bleDeviceManager.disconnectAll()
        }
    }

    private fun initBleCallback() {
        bleDeviceManager.onConnectionStateChanged = onConnectionStateChanged@{ deviceAddress, device, isConnected ->
            if (isConnected) {
                address = deviceAddress
                deviceName = device.name.orEmpty()
                binding.hardwareImv.isSelected = true
                binding.tvState.text = device.name ?: deviceAddress
                // This second assignment replaces the text set just above, so the state line shows
                // deviceName.
                binding.tvState.text = deviceName
                binding.tvBind.text = ResourcesUtil.getString(R.string.connect_success)
                // A successful connection goes straight to clock sync, and the bind only follows
                // from onTimestampSync. A false return is handled as a failed connection.
                if (!bleDeviceManager.setCurrentTimestamp(deviceAddress)) {
                    deviceScanDialog.showConnectState(0)
                    bleDeviceManager.disconnectAll()
                }
            } else if (address == deviceAddress) {
                // Disconnects are expected after bind and during a pending request, since both
                // paths call disconnectAll, so the UI is only reset for an unbound, idle device.
                if (viewModel.uiState.value?.isBound == true || isBindingRequesting) return@onConnectionStateChanged
                binding.hardwareImv.isSelected = false
                binding.tvState.text = ResourcesUtil.getString(R.string.not_bound)
                binding.tvBind.text = ResourcesUtil.getString(R.string.hardware_bind_device)
            }
        }
        bleDeviceManager.onDataReceived = { deviceAddress, uuid, value ->
            LogUtils.d("Weizhen data received: $deviceAddress $uuid ${value.toHex()}")
        }
        bleDeviceManager.onDataRead = { deviceAddress, uuid, value ->
            LogUtils.d("Weizhen data read: $deviceAddress $uuid ${value.toHex()}")
        }
        bleDeviceManager.onDataWritten = { deviceAddress, uuid, success ->
            LogUtils.d("Weizhen data written: $deviceAddress $uuid $success")
        }
        bleDeviceManager.onTimestampSync = { deviceAddress, success ->
            LogUtils.d("Weizhen timestamp sync: $deviceAddress $success")
            if (deviceAddress == address && success && !isBindingRequesting) {
                isBindingRequesting = true
                viewModel.bindDevice(deviceName.ifEmpty { deviceAddress }, deviceAddress)
            } else if (deviceAddress == address && !success) {
                isBindingRequesting = false
                deviceScanDialog.showConnectState(0)
                bleDeviceManager.disconnectAll()
            }
        }
        bleDeviceManager.onError = { deviceAddress, message ->
            if (deviceAddress == address && !isBindingRequesting) {
                deviceScanDialog.showConnectState(0)
                binding.hardwareImv.isSelected = false
                binding.tvBind.text = ResourcesUtil.getString(R.string.hardware_bind_device)
                binding.tvState.text = ResourcesUtil.getString(R.string.connect_failed)
            }
        }
    }

    private fun showDevicesDialog() {
        requestPermission(
            arrayListOf(
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            ),
            ResourcesUtil.getString(R.string.permission_tips_bluetooth_scan_and_connect)
        ) { isGranted ->
            if (isGranted) {
                deviceScanDialog.setSelectDevice { result ->
                    isBindingRequesting = false
                    address = result.address
                    binding.tvState.text = result.name ?: result.address
                    bleDeviceManager.connect(
                        result,
                        WeizhenBleConfig.serviceUuid,
                        WeizhenBleConfig.characteristicUuids
                    )
                }
                deviceScanDialog.showConnect()
            }
        }
    }

    override fun onDestroy() {
        // Links are dropped before super.onDestroy so no device stays connected after the screen
        // goes away.
        bleDeviceManager.disconnectAll()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_DEVICE_ADDRESS = "extra_device_address"
        const val EXTRA_DEVICE_NAME = "extra_device_name"
    }
}
