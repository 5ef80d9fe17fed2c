/*
 * Runs the detail screen for a Bluetooth pump: binding or unbinding a device, opening its record
 * lists, and opening a shop link. The nullable device field is the shared bind state; setBindState
 * fills it and the labels, and the unbind click clears it. Binding goes from the bind row through
 * a Bluetooth check, a permission request and a device picker to KLLBBleUtils.connectGatt, whose
 * result comes back through connectCallback or errorCallback. Those callbacks are registered in
 * onStart and removed in onStop, so results reach the screen only while it is visible. onStart
 * also restores the bound state from the SP cache written on a successful connect.
 */
package so.ttq.ui.hardwares.kllb

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem

import androidx.lifecycle.ViewModelProvider

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import so.ttq.R
import so.ttq.activites.WebActivityTest
import so.ttq.base.BaseActivity
import so.ttq.common.SPConstants
import so.ttq.databinding.HardwareAtyKllbBinding
import so.ttq.utils.AnalysisUrlUtil
import so.ttq.utils.SPTTQUtils
import so.ttq.utils.ToastUtils
import so.ttq.v3.utils.ActionBarUtils
import so.ttq.v4.permissions.PermissionTools
import so.ttq.v4.ui.widgets.LoadingDialog
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.getSPCacheBluetoothDevice
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode

class KlLbDetailAty : BaseActivity() {

    private lateinit var binding: HardwareAtyKllbBinding

    /**
     * Created on first use, so the ViewModel is only looked up when initView first touches it,
     * after onCreate has started.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[KLLBViewModel::class.java]
    }

    /**
     * One lazily built dialog is shared by the picker's select handler and both callbacks, so each
     * of them can hide what another showed.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    companion object {
        /**
         * Passes no extras; the screen builds its state from the SP cache in onStart.
         */
        fun into(context: Context) {
            val intent = Intent(context, KlLbDetailAty::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Only errorType 0 is handled; any other value falls through the when and does nothing.
     */
    private val errorCallback: (Int, String) -> Unit = { errorType, commond ->
        when (errorType) {
            0 -> {
                device?.let { KLLBBleUtils.disconnectGatt(it, false) }
                ToastUtils.show(ResourcesUtil.getString(R.string.line_failed_please_try))
                if (loadingDialog.isShowing) loadingDialog.dismiss()
            }
        }
    }

    /**
     * The loading dialog is hidden before the outcome is checked, so it closes on success and on
     * failure alike.
     */
    private val connectCallback: (Boolean, BluetoothDevice) -> Unit = { isSuccess, device ->
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        if (isSuccess) {
            BluetoothDeviceDialog(this).showState(1)
            val deviceName = device.name
            setBindState(device, deviceName)
            //缓存SP
            SPTTQUtils.getSPUtils().put(
                SPConstants.USER_BLUETOOTH_DEVICE,
                device.address
            )
            SPTTQUtils.getSPUtils().put("bluetooth_device_name", device.name)
            KLLBBleUtils.disconnectGatt(device, true)
        } else {
            // Failure only resets the labels; the device field keeps whatever value it already
            // had.
            binding.tvState.text = ResourcesUtil.getString(R.string.not_bound)
            binding.tvBind.text = getString(R.string.bind_device)
        }
    }

    /**
     * Null means no device is bound; the bind row's click handler branches on this to choose
     * unbind or the picker.
     */
    private var device: BluetoothDevice? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HardwareAtyKllbBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes on the toolbar's home arrow but still hands the item to super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        ActionBarUtils.initToolbarAndSetTitleText(
            this,
            getString(R.string.hardware_kllb_title)
        )
        binding.rlBindDevice.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.KAILIAN_LE_PUMP_PAGE,
                ActionCode.KAILIAN_LE_PUMP_PAGE_CLICK_BIND_DEVICE,
            )
            // Removing the cached address is enough to stop onStart from restoring the binding,
            // because restore needs a non-null cached device.
            if (device != null) {
                device?.let { KLLBBleUtils.disconnectGatt(it) }
                ToastUtils.show(ResourcesUtil.getString(R.string.unbinding_is_successful))
                device = null

                SPTTQUtils.getSPUtils().remove(SPConstants.USER_BLUETOOTH_DEVICE)
            } else {
                showDevicesDialog()
            }
        }

        binding.llDayTotal.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.KAILIAN_LE_PUMP_PAGE,
                ActionCode.KAILIAN_LE_PUMP_PAGE_CLICK_DAILY_TOTAL_RECORDS,
            )
            // Each record row logs its own action code, then opens the same record screen with a
            // different type constant.
            LBRecordAty.into(
                this,
                LBRecordAty.RECORD_TYPE_DAY_TOTAL_RECORD
            )
        }

        binding.llLargeDose.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.KAILIAN_LE_PUMP_PAGE,
                ActionCode.KAILIAN_LE_PUMP_PAGE_CLICK_LARGE_DOSE_RECORDS,
            )
            LBRecordAty.into(
                this,
                LBRecordAty.RECORD_TYPE_LARGE_DOSE_RECORD
            )
        }

        binding.llBaseRate.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.KAILIAN_LE_PUMP_PAGE,
                ActionCode.KAILIAN_LE_PUMP_PAGE_CLICK_BASE_RATE_RECORDS,
            )
            LBRecordAty.into(
                this,
                LBRecordAty.RECORD_TYPE_BASE_RATE_RECORD
            )
        }

        binding.llAlarm.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.KAILIAN_LE_PUMP_PAGE,
                ActionCode.KAILIAN_LE_PUMP_PAGE_CLICK_ALARM_RECORDS,
            )
            LBRecordAty.into(
                this,
                LBRecordAty.RECORD_TYPE_ALARM_RECORD
            )
        }

        // Registered once, so every link the ViewModel emits opens a web page for as long as this
        // activity is alive.
        viewModel.deviceShopLink.observe(this) {
            WebActivityTest.into(this, it)
        }

        binding.tvToMall.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.KAILIAN_LE_PUMP_PAGE,
                ActionCode.KAILIAN_LE_PUMP_PAGE_CLICK_BUY_IN_SHOP,
            )
            // The callback passed here hands any URL it receives to AnalysisUrlUtil for dispatch.
            viewModel.checkDeviceShopLink {
                AnalysisUrlUtil.disPatchUrl(this, it)
            }
        }


    }

    override fun onStart() {
        super.onStart()
        // 获取缓存的device连接状态
        val cacheDevice = this.getSPCacheBluetoothDevice(SPConstants.USER_BLUETOOTH_DEVICE)
        // The SP name wins; the device's own name is only the fallback. If the SP name is empty
        // and cacheDevice.name is null, the restore below is skipped and the labels stay as the
        // layout set them.
        var cacheDeviceName = SPTTQUtils.getString("bluetooth_device_name")
        if (cacheDeviceName.isNullOrEmpty()) {
            cacheDeviceName = cacheDevice?.name
        }
        if (cacheDevice != null && !cacheDeviceName.isNullOrEmpty()) {
            setBindState(cacheDevice, cacheDeviceName)
        }
        // The callbacks are fields rather than new lambdas, so onStop can remove the very same
        // instances it added here.
        KLLBBleUtils.addConnectStateCallback(connectCallback)
        KLLBBleUtils.addErrorCallback(errorCallback)
    }

    override fun onStop() {
        super.onStop()
        KLLBBleUtils.removeConnectStateCallback(connectCallback)
        KLLBBleUtils.removeErrorCallback(errorCallback)
    }


    private fun setBindState(device: BluetoothDevice, deviceName: String) {
        this.device = device
        binding.tvBind.text = getString(R.string.unbind_device)
        // This status text is a fixed string, unlike the other labels, which come from resources.
        binding.tvState.text = "已绑定设备：$deviceName"
    }


    private fun showDevicesDialog() {
        // When Bluetooth is off, this tap only asks to enable it with request code 1001; the
        // picker is not shown until the row is tapped again.
        if (!KLLBBleUtils.checkBluetooth()) {
            KLLBBleUtils.openBluetooth(this, 1001)
        } else {
            // Choosing a device shows the loading dialog, starts the GATT connect and closes the
            // picker; the result arrives later through connectCallback.
            requestPermission {
                // 创建蓝牙设备选择对话框
                val bluetoothDeviceDialog = BluetoothDeviceDialog(this)
                // 监听设备点击事件
                bluetoothDeviceDialog.selectDevice = { device ->
                    loadingDialog.setLoading("连接设备中").show()
                    KLLBBleUtils.connectGatt(this, device)
                    bluetoothDeviceDialog.dismiss()
                }
                // 显示蓝牙设备选择对话框
                bluetoothDeviceDialog.showConnect()
            }
        }
    }


    /**
     * show runs only when the request succeeds; a denial does nothing. Scan, connect and both
     * location permissions are asked for in one request.
     */
    private fun requestPermission(show: () -> Unit) {
        val msg =
            ResourcesUtil.getString(R.string.permission_tips_bluetooth_scan_and_connect)
        PermissionTools.init(
            this,
            msg,
            PermissionTools.OnRequestListener { isSuccessful ->
                if (isSuccessful) show()
            },
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }


}
