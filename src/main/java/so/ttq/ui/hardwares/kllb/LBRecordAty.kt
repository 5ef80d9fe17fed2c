/*
 * Shows a paged list of records of one kind, chosen by the integer extra that into() passes and
 * that is copied to both the view model and the adapter. Loading runs through the view model:
 * getRecordData is called with an id and time cursor, and the observer on lbRecordEntityList
 * either replaces or extends the adapter's data. Which of the two happens depends on dataState,
 * which every caller sets just before its request. Bluetooth characteristic and error callbacks
 * are attached only between onStart and onStop, and the cached device is disconnected in
 * onDestroy.
 */
package so.ttq.ui.hardwares.kllb

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.common.CommonConstants
import so.ttq.common.SPConstants
import so.ttq.databinding.ActivityLbRecordBinding
import so.ttq.utils.ToastUtils
import so.ttq.v3.utils.ActionBarUtils
import so.ttq.v4.ui.widgets.LoadingDialog
import so.ttqv2.exts.getSPCacheBluetoothDevice

class LBRecordAty : BaseActivity() {
    private lateinit var binding: ActivityLbRecordBinding
    private var bluetoothDevice: BluetoothDevice? = null

    private val viewModel by lazy {
        ViewModelProvider(this)[KLLBViewModel::class.java]
    }

    /**
     * Defaults to 1 when the extra is absent, and is matched against the RECORD_TYPE_ constants in
     * the companion.
     */
    private var recordType = 1

    // 0数据加载完成，1 重新加载数据 2 正在加载更多数据
    private var dataState = 0

    private val lbRecordListAdapter by lazy {
        LBRecordListAdapter()
    }

    private val loadingDialog by lazy {
        LoadingDialog(this).apply {
            setLoading(ResourcesUtil.getString(R.string.reading_data))
        }
    }

    /**
     * Shows the failure toast only when the reported state is not connected, but always closes the
     * loading dialog, so a failed refresh does not leave it on screen.
     */
    private val errorCallback: (Int, String) -> Unit = { connectionState, command ->
        if (connectionState != BluetoothProfile.STATE_CONNECTED) {
            ToastUtils.show(ResourcesUtil.getString(R.string.line_failed_please_try))
        }

        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLbRecordBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        recordType = intent.getIntExtra(CommonConstants.INTENTConstants.KEY1, 1)
        // Set before any view-model call below, so getTitle and the first getRecordData run with
        // this type.
        viewModel.recordType = recordType

        // May be null; the refresh button then refuses to start and onDestroy has nothing to
        // disconnect.
        bluetoothDevice = getSPCacheBluetoothDevice(SPConstants.USER_BLUETOOTH_DEVICE)

        initView()
        // The observer is registered before initData sends the first request.
        initViewModel()
        initData()
    }

    private fun initData() {
        // State 1 makes the observer clear the list and show the empty view if nothing comes back;
        // "0" and an empty time are the first-page cursor.
        dataState = 1
        viewModel.getRecordData("0", "")
    }

    private fun initViewModel() {
        viewModel.lbRecordEntityList.observe(this) {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }

            // The empty view appears only on a fresh load, while an empty page after load-more
            // keeps the list and marks the refresh layout as having no more data.
            if (dataState == 1 && (it == null || it.isEmpty())) {
                binding.llNotData.visibility = View.VISIBLE
                binding.srl.visibility = View.GONE
            } else {
                binding.llNotData.visibility = View.GONE
                binding.srl.visibility = View.VISIBLE
                if (it == null || it.isEmpty()) {
                    binding.srl.setNoMoreData(true)
                }
            }

            if (dataState == 1) {
                // Clearing comes before addData, so a fresh load replaces the list instead of
                // extending it.
                lbRecordListAdapter.data.clear()
            }

            it?.let { entityList ->
                lbRecordListAdapter.addData(entityList)
            }

            binding.srl.finishLoadMore()
            // Back to 0 after every result, so a later emission with no request pending is
            // appended.
            dataState = 0
        }
    }

    override fun onStart() {
        super.onStart()

        // The same instances are removed in onStop, so the view model receives characteristic
        // changes only while the screen is visible.
        KLLBBleUtils.addCharacteristicChangeCallback(viewModel.characteristicChangeCallback)
        KLLBBleUtils.addErrorCallback(errorCallback)
    }

    override fun onStop() {
        super.onStop()

        KLLBBleUtils.removeCharacteristicChangeCallback(viewModel.characteristicChangeCallback)
        KLLBBleUtils.removeErrorCallback(errorCallback)
        KLLBBleUtils.clearScanCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        bluetoothDevice?.let {
            KLLBBleUtils.disconnectGatt(it, true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, and the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        ActionBarUtils.initToolbarAndSetTitleText(this, viewModel.getTitle())

        binding.srl.setOnLoadMoreListener {
            val tmpEntity =
                lbRecordListAdapter.data.lastOrNull() ?: run {
                    // An empty list has no cursor, so the spinner is stopped and nothing is
                    // requested.
                    it.finishLoadMore()
                    return@setOnLoadMoreListener
                }
            val tmpId = tmpEntity.id
            if (tmpId == null) {
                dataState = 1
                // An entry without id restarts the load with both arguments empty, and state 1
                // replaces the list.
                viewModel.getRecordData("", "")
            } else {
                // A null time counts as 0, and 0 marks the end of the records, so load-more is
                // switched off.
                if ((tmpEntity.time ?: "0").toInt() == 0) {
                    it.finishLoadMore()
                    it.setNoMoreData(true)
                    return@setOnLoadMoreListener
                }

                // State 2 makes the observer append; for a last entry with id "12" and time "5"
                // the call is getRecordData("12", "5"). The !! cannot fail, since a null time
                // returned above.
                dataState = 2
                viewModel.getRecordData(
                    tmpId,
                    tmpEntity.time!!
                )
            }
        }

        binding.ivRefresh.setOnClickListener {
            // Three guards run in order: no cached device, a nonzero
            // KaiLianLeBengLayout.loadingState, and Bluetooth turned off, which asks to enable it
            // with request code 1001.
            if (bluetoothDevice == null) {
                ToastUtils.show(ResourcesUtil.getString(R.string.please_line_device))
                return@setOnClickListener
            }

            if (KaiLianLeBengLayout.loadingState != 0) {
                ToastUtils.show(ResourcesUtil.getString(R.string.getting_the_base_rate_data_please_try_again_later))
                return@setOnClickListener
            }

            if (!KLLBBleUtils.checkBluetooth()) {
                KLLBBleUtils.openBluetooth(this, 1001)
                return@setOnClickListener
            }
            // The refreshed result replaces the list, and the dialog stays open until the observer
            // or errorCallback dismisses it.
            dataState = 1
            viewModel.refresh()
            binding.tvRefreshTime.text =
                String.format(
                    getString(R.string.last_refresh_time),
                    ResourcesUtil.getString(R.string.just_now)
                )

            loadingDialog.show()
        }

        // Must be set before the adapter binds rows, because convert chooses how to fill each row
        // by it.
        lbRecordListAdapter.recordType = recordType
        binding.rvList.adapter = lbRecordListAdapter
        binding.tvRefreshTime.text =
            String.format(
                getString(R.string.last_refresh_time, viewModel.getLastRefreshTime())
            )
    }

    /**
     * Values for the KEY1 extra; any other value makes convert leave rows as inflated.
     */
    companion object {
        // 返回每天的总量（key1）
        val RECORD_TYPE_DAY_TOTAL_RECORD = 1

        // 大剂量注射记录（key1）
        val RECORD_TYPE_LARGE_DOSE_RECORD = 2

        // 底注注射记录（key1）
        val RECORD_TYPE_BASE_RATE_RECORD = 3

        // 报警记录（key1）
        val RECORD_TYPE_ALARM_RECORD = 4


        fun into(context: Context, recordType: Int) {
            val intent = Intent(context, LBRecordAty::class.java)
            intent.putExtra(CommonConstants.INTENTConstants.KEY1, recordType)
            context.startActivity(intent)
        }
    }
}
