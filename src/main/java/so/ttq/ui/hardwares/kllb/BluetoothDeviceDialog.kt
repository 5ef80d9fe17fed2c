/*
 * Runs a modal dialog that either lists Bluetooth devices found by a scan or shows a connection
 * result that closes itself after three seconds. The field type picks the mode and decides what
 * the confirm button and the scan callback do. showConnect sets up list mode, starts the spinner,
 * calls show and asks KLLBBleUtils to scan 500 ms later. show registers the scan callback, which
 * fills the adapter and resets the controls. dismiss cancels the pending auto-close, stops the
 * scan and calls clearScanCallback, so each show registers its callback afresh.
 */
package so.ttq.ui.hardwares.kllb

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import so.ttq.R
import so.ttq.databinding.DialogBluetoothDevicesBinding

class BluetoothDeviceDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    AlertDialog(context, themeResId) {

    companion object {
        /**
         * Passed to openBluetooth as the request code when the confirm button finds Bluetooth off.
         */
        const val OPEN_BLUETOOTH_REQUEST = 1001
    }

    private val binding: DialogBluetoothDevicesBinding
    private val deviceAdapter = DeviceListAdapter()
    /**
     * Called with the tapped device; the dialog stays open after a selection.
     */
    var selectDevice: ((BluetoothDevice) -> Unit)? = null

    // 0 = device list / scanning, 1 = connection state
    private var type = 0

    private val stateHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so dismiss can remove exactly the runnable that showState posted.
     */
    private val stateDismissRunnable = Runnable { dismiss() }

    /**
     * Built on first use; one full turn every 1000 ms, repeating until paused or cancelled.
     */
    private val rotationAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.progress, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 1000
            interpolator = LinearInterpolator()
        }
    }

    init {
        binding = DialogBluetoothDevicesBinding.inflate(LayoutInflater.from(context))
        setView(binding.root)
        binding.rvDeviceList.adapter = deviceAdapter
        setCanceledOnTouchOutside(false)
        // Back and outside taps cannot close the dialog, so it closes only through dismiss, which
        // also stops the scan.
        setCancelable(false)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // In state mode the confirm button only closes the dialog.
            if (type == 1) {
                dismiss()
                return@setOnClickListener
            }
            // With Bluetooth off it requests enabling it, which needs an Activity context, and
            // skips the scan; the user must tap again afterwards.
            if (!KLLBBleUtils.checkBluetooth()) {
                if (context is Activity) {
                    KLLBBleUtils.openBluetooth(context, OPEN_BLUETOOTH_REQUEST)
                }
                return@setOnClickListener
            }
            startScanUI()
            scanDevice()
        }
        deviceAdapter.setOnItemClickListener { adapter, view, position ->
            selectDevice?.invoke(deviceAdapter.data[position])
        }
    }

    private fun startScanUI() {
        binding.tvNotDeviceTips.visibility = View.GONE
        binding.tvConfirm.isEnabled = false
        binding.progress.visibility = View.VISIBLE
        rotationAnim.start()
        binding.ivClose.isEnabled = false
    }

    private fun stopScanUI() {
        if (deviceAdapter.data.isEmpty()) {
            binding.tvNotDeviceTips.visibility = View.VISIBLE
        }
        binding.tvConfirm.isEnabled = true
        binding.progress.visibility = View.GONE
        rotationAnim.pause()
        binding.ivClose.isEnabled = true
    }

    fun showConnect() {
        type = 0
        binding.tvTitle.text = context.getString(R.string.hardware_device_list)
        binding.rvDeviceList.visibility = View.VISIBLE
        binding.llConnectState.visibility = View.GONE
        startScanUI()
        show()
        // show has already registered the callback by the time this runs, so scan results reach
        // it.
        binding.root.postDelayed({
            scanDevice()
        }, 500)
    }

    fun showState(state: Int) {
        type = 1
        binding.tvTitle.text = context.getString(R.string.tip)

        binding.rvDeviceList.visibility = View.GONE
        binding.tvNotDeviceTips.visibility = View.GONE
        binding.llConnectState.visibility = View.VISIBLE

        binding.tvConfirm.text = context.getString(R.string.confirm)
        // Only state 1 counts as success; any other value shows the failure text.
        binding.ivConnectState.isSelected = state == 1
        binding.tvConnectState.text =
            context.getString(if (state == 1) R.string.connect_success else R.string.connect_failed)
        // Auto-closes after 3000 ms unless dismiss removes the runnable first.
        stateHandler.postDelayed(stateDismissRunnable, 3000)
        show()
    }

    fun scanDevice() {
        KLLBBleUtils.scanDevice(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.setBackgroundDrawable(null)
        window?.let { window ->
            val attributes = window.attributes
            attributes.width = window.context.resources.getDimensionPixelOffset(R.dimen.dp_280)
            window.attributes = attributes
        }

    }

    override fun show() {
        super.show()

        // Every callback stops the spinner and re-enables close. With status 1, confirm stays
        // disabled and the empty tip shows if no device was found. With status 0 in list mode and
        // an empty list, the tip also shows.
        KLLBBleUtils.addScanCallback { device, status ->
            if (device != null) {
                binding.tvNotDeviceTips.visibility = View.GONE
                // Relies on BluetoothDevice equality, so a device reported twice is added once.
                if (!deviceAdapter.data.contains(device)) {
                    deviceAdapter.addData(device)
                }
            }
            if (type == 0 && status == 0 && deviceAdapter.itemCount == 0) {
                binding.tvNotDeviceTips.visibility = View.VISIBLE
            }
            rotationAnim.pause()
            binding.progress.visibility = View.GONE
            binding.tvConfirm.isEnabled = status != 1
            if (status == 1 && deviceAdapter.data.isEmpty()) {
                binding.tvNotDeviceTips.visibility = View.VISIBLE
            }
            binding.ivClose.isEnabled = true
        }
    }

    override fun dismiss() {
        // Removed first so an early manual close does not leave a second dismiss pending.
        stateHandler.removeCallbacks(stateDismissRunnable)
        super.dismiss()
        // Restores the buttons and the tip even though the window is already gone, ready for the
        // next show.
        stopScanUI()
        KLLBBleUtils.stopScanDevice(context)
        KLLBBleUtils.clearScanCallback()

        rotationAnim.pause()
        rotationAnim.cancel()
    }

    /**
     * Rows show only the device name, in the order devices were added.
     */
    private class DeviceListAdapter :
        BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_bluetooth_device) {
        override fun convert(
            holder: BaseViewHolder, item: BluetoothDevice
        ) {
            holder.setText(R.id.tv_device_name, item.name)
        }


    }
}
