/*
 * Screen for a Bluetooth insulin pen that shows binding state, takes a bolus entry and sends
 * injection commands. It inflates a view binding, registers its view model as a lifecycle
 * observer, and then only renders the view model's LiveData. User taps are logged through
 * ActionEntryHelper and forwarded to the view model. The view model answers with integer-coded
 * state streams, which this activity turns into permission prompts, loading dialogs, toasts and
 * visibility changes. The observer added in onCreate is removed in onDestroy.
 */
package so.ttq.ui.hardwares.klinnopen

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import so.ttq.R
import so.ttq.activites.WebActivityTest
import so.ttq.base.BaseActivity
import so.ttq.databinding.HardwareAtyKlInnopenBinding
import so.ttq.ui.hardwares.kllb.BluetoothDeviceDialog
import so.ttq.utils.AnalysisUrlUtil
import so.ttq.utils.ToastUtils
import so.ttq.utils.ble.BleUtils
import so.ttq.v3.utils.ActionBarUtils
import so.ttq.v4.ui.widgets.LoadingDialog
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode

class KlInnopenAty : BaseActivity() {

    private lateinit var binding: HardwareAtyKlInnopenBinding

    /**
     * Built lazily, so the dialog is first created when a loading state is observed, and the same
     * instance is reused for every show and dismiss.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * ViewModelProvider scoped to this activity, so the same view model survives configuration
     * changes and keeps its LiveData values.
     */
    internal val viewModel: KLInnopenViewModel by lazy {
        ViewModelProvider(this).get(KLInnopenViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HardwareAtyKlInnopenBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // Lets the view model receive this activity's lifecycle events. The matching removal
        // happens in onDestroy.
        lifecycle.addObserver(viewModel)

        initView()
        initViewModel()
        viewModel.run {
            permissionState.observe(this@KlInnopenAty) {
                // The view model supplies the permissions, the explanation text and an optional
                // follow-up. The follow-up runs only when the request succeeds, and a denial drops
                // it without feedback.
                requestPermission(it.permission, it.tips) { isSuccess->
                    if (isSuccess) {
                        it.callback?.invoke()
                    }
                }
            }
            // 0 = dismiss, 1 = show with the given text
            loadingDialogState.observe(this@KlInnopenAty) {
                // The pair's first value selects the action and the second holds the text. Any
                // code other than 0 or 1 is ignored.
                when(it.first){
                    0 -> {
                        loadingDialog.dismiss()
                    }
                    1 -> {
                        loadingDialog.setLoading(it.second).show()
                    }
                    else -> {}
                }
            }
            bindDeviceDialogState.observe(this@KlInnopenAty) {
                // Code 1 asks for Bluetooth permissions and then opens the scan dialog. Code 2
                // opens a new BluetoothDeviceDialog in state 1. Any other value does nothing.
                when(it) {
                    1 -> {
                        showDevicesDialog()
                    }
                    2 -> {
                        BluetoothDeviceDialog(this@KlInnopenAty)
                            .showState(1)
                    }
                }
            }
            injectionState.observe(this@KlInnopenAty) {
                // Codes 2 and 3 are handled identically as a failed transfer. Writing 0 to
                // loadingDialogState re-enters the observer above and dismisses the loading dialog
                // before the error toast appears.
                when(it) {
                    1 -> loadingDialogState.value = 1 to "正在传送指令"
                    2, 3 -> {
                        loadingDialogState.value = 0 to ""
                        ToastUtils.makeTipsToast(this@KlInnopenAty, R.mipmap.ic_error,"指令传输不成功，确认设备\n状态是否能正常连接").show()
                    }
                    4 -> {
                        loadingDialogState.value = 0 to ""
                        // Clearing the field fires the TextWatcher, so the view model also sees
                        // the empty bolus text.
                        binding.etBolus.clearBolus()
                        val dialog = KLPenInjectionDialog(this@KlInnopenAty)
                        dialog.injectionCallback = { isGo->
                            if (isGo) {
                                // After the user confirms in the injection dialog, the record
                                // refresh runs only if Bluetooth is on. Otherwise the user is
                                // asked to enable Bluetooth with request code 1001.
                                if (BleUtils.checkBluetooth()) {
                                    viewModel.refreshRecord()
                                } else {
                                    BleUtils.openBluetooth(this@KlInnopenAty, 1001)
                                }
                            }
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button finishes the screen. The call still falls through to super, whose
            // result is returned for every item.
            android.R.id.home -> {
                finish()
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        ActionBarUtils.initToolbarAndSetTitleText(this, getString(R.string.hardware_kl_innopen_title))
        binding.appbar.ivMore.run {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(this@KlInnopenAty, R.mipmap.hardware_ic_history))
            setOnClickListener {
                ActionEntryHelper.addUserAction(
                    ActionSourceType.OTHER,
                    0,
                    PageCode.KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE,
                    ActionCode.KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE_CLICK_HISTORY
                )
                startActivity(Intent(this@KlInnopenAty, KLInnopenHistoryAty::class.java))
            }
        }

        // Clearing the input goes through the same setText path, so the visibility of this button
        // can be recomputed by the view model.
        binding.ivClear.onSingleClick {
            binding.etBolus.clearBolus()
        }
        binding.tvBind.onSingleClick {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0,
                PageCode.KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE,
                ActionCode.KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE_CLICK_BIND_DEVICE
            )
            viewModel.tapBind()
        }
        // Only onTextChanged forwards anything. It passes the raw text and the changed range, and
        // the view model derives the bolus value and the clear-button state from them.
        binding.etBolus.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.bolusTextChange(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.tvInjection.onSingleClick {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0,
                PageCode.KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE,
                ActionCode.KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE_CLICK_INJECTION
            )
            // The clicked view is passed along with the tap.
            viewModel.injection(it)
        }
        binding.tvToMall.onSingleClick {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0,
                PageCode.KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE,
                ActionCode.KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE_CLICK_BUY_IN_SHOP
            )
            // The view model supplies the shop URL asynchronously, and AnalysisUrlUtil decides how
            // to open it.
            viewModel.buyLink {
                AnalysisUrlUtil.disPatchUrl(this, it)
            }
        }
    }

    private fun initViewModel() {
        viewModel.bindDeviceName.observe(this) {
            binding.tvState.text = it
        }
        viewModel.bindOrUnbind.observe(this) {
            binding.tvBind.text = it
        }
        viewModel.bindState.observe(this) {
            // The bolus input row exists only while a device is bound.
            binding.rlInputBolus.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.closeState.observe(this) {
            binding.ivClear.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.alarmState.observe(this) {
            binding.tvAlarm.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shared by the clear button and the successful-injection path, so both reset the input the
     * same way.
     */
    private fun EditText.clearBolus() {
        setText("")
    }

    private fun showDevicesDialog() {
        // All four permissions are requested together under one explanation. The scan dialog opens
        // only if the request as a whole succeeds.
        requestPermission(
            arrayListOf(
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            ),
            ResourcesUtil.getString(R.string.permission_tips_bluetooth_scan_and_connect)
        ) {
            if (it) {
                val dialog = BluetoothDeviceDialog(this)
                // Picking a device starts the connection, shows the connecting loader and closes
                // the scan dialog in that order. The connection outcome then arrives through the
                // view model's state streams.
                dialog.selectDevice = { device->
                    viewModel.connectDevice(3, device)
                    viewModel.loadingDialogState.value = 1 to "正在连接"
                    dialog.dismiss()
                }
                dialog.showConnect()
            }
        }
    }
}
