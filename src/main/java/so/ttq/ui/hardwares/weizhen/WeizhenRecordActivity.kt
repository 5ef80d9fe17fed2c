/*
 * Shows a device's infusion or alarm records, first loaded page by page from the backend through
 * the view model, then optionally read from the device over Bluetooth by the sync coordinator.
 * Backend pages arrive through recordPage and either replace the list on refresh or are merged
 * into it. Device reads arrive as a Completed state, are merged into the same records list, and
 * only records not already held are uploaded. The isUploadingRecords flag ties that upload to the
 * uploadSuccess observer. Records stamped later than the current second are never shown.
 */
package so.ttq.ui.hardwares.weizhen

import android.Manifest
import android.os.Bundle
import android.view.View
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.common.SPConstants
import so.ttq.databinding.ActivityWeizhenRecordBinding
import so.ttq.utils.SPTTQUtils
import so.ttq.utils.ToastUtils
import so.ttq.v4.ui.widgets.LoadingDialog
import androidx.lifecycle.ViewModelProvider

/**
 * 薇诊，输注/报警记录数据
 */
class WeizhenRecordActivity : BaseActivity() {
    private lateinit var binding: ActivityWeizhenRecordBinding
    /**
     * Falls back to the stored address when the intent has none. Used for the Bluetooth sync, and
     * as the upload key when deviceKey is empty.
     */
    private var address = ""
    /**
     * Key for backend loading and uploading: the intent name, else the stored name, else the
     * address. If it stays empty, no records can be loaded.
     */
    private var deviceKey = ""
    private var recordType = TYPE_INJECTION
    private var records: List<RecordItem> = listOf()
    /**
     * True only from handing new device records to uploadRecords until the upload result arrives.
     * It blocks a second sync and marks the result as belonging to this screen.
     */
    private var isUploadingRecords = false
    private val viewModel: WeizhenRecordViewModel by lazy { ViewModelProvider(this).get(WeizhenRecordViewModel::class.java) }
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Lazy, so it is built after readArguments has set recordType. Built earlier, it would keep
     * the default type.
     */
    private val recordAdapter: WeizhenRecordAdapter by lazy { WeizhenRecordAdapter(recordType) }
    /**
     * Reports progress through renderSyncState and asks for Bluetooth permissions through
     * requestBluetoothPermission.
     */
    private val syncCoordinator: WeizhenRecordSyncCoordinator by lazy {
        WeizhenRecordSyncCoordinator(
            context = this,
            permissionRequester = ::requestBluetoothPermission,
            onStateChanged = ::renderSyncState
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeizhenRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initView, which uses recordType for the texts and the adapter.
        readArguments()
        initView()
        observeViewModel()
        // The first page is requested as a refresh, so it replaces any records held.
        loadBackendRecords(isRefresh = true)
    }

    private fun readArguments() {
        address = intent.getStringExtra("extra_device_address").orEmpty()
        if (address.isEmpty()) {
            address = SPTTQUtils.getString(SPConstants.USER_BLUETOOTH_DEVICE_WZ_INNOPEN).orEmpty()
        }
        deviceKey = intent.getStringExtra("extra_device_name").orEmpty()
        if (deviceKey.isEmpty()) {
            deviceKey = SPTTQUtils.getString("bluetooth_device_name_wz_innopen").orEmpty()
        }
        // A device known only by its address still gets a key, so its records can load.
        if (deviceKey.isEmpty()) {
            deviceKey = address
        }
        recordType = intent.getIntExtra(EXTRA_RECORD_TYPE, TYPE_INJECTION)
    }

    private fun initView() {
        binding.toolbar.binding.title.text = if (recordType == TYPE_ERROR) "报警记录" else "输注记录"
        binding.emptyTipsText.text = if (recordType == TYPE_ERROR)
            "暂无数据哦~\n点击右上角按钮同步最新数据" else "暂无数据哦~\n请刷新试一下"
        binding.toolbar.binding.rightImage.setOnClickListener {
            // Set before the sync starts, because a sync that fails at once renders the list again.
            binding.loadMoreLayout.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
            startSyncRecords()
        }
        binding.recordList.adapter = recordAdapter
        binding.loadMoreLayout.setOnLoadMoreListener {
            loadBackendRecords(isRefresh = false)
        }
    }

    private fun observeViewModel() {
        viewModel.recordPage.observe(this) { page ->
            records = if (page.isRefresh) {
                page.records.sortedWith(WeizhenRecordMerger.comparator)
            } else {
                WeizhenRecordMerger.merge(records, page.records)
            }
            renderRecords()
            // Stops the load-more spinner once each page has arrived.
            binding.loadMoreLayout.finishLoadMore()
        }
        viewModel.uploadSuccess.observe(this) { success ->
            if (!isUploadingRecords) {
                return@observe
            }
            isUploadingRecords = false
            if (success) showSyncSuccess() else showSyncFailed()
        }
    }

    private fun loadBackendRecords(isRefresh: Boolean) {
        // Nothing can be queried without a key. The toast asks the user to link a device, and the
        // spinner is stopped so it does not keep running.
        if (deviceKey.isEmpty()) {
            ToastUtils.show(getString(R.string.please_line_device))
            binding.loadMoreLayout.finishLoadMore()
            return
        }
        viewModel.loadRecords(isRefresh, recordType, deviceKey)
    }

    private fun startSyncRecords() {
        // A sync is not started while the previous sync's upload is still pending.
        if (isUploadingRecords) {
            return
        }
        syncCoordinator.start(address, deviceKey, recordType)
    }

    /** 把同步协调器状态映射到页面的 loading、错误提示和数据合并逻辑。 */
    private fun renderSyncState(state: WeizhenRecordSyncState) {
        // The four in-progress states only show the loading dialog. Failed redraws the list
        // because the click handler had already forced loadMoreLayout visible and hidden the empty
        // view.
        when (state) {
            WeizhenRecordSyncState.Idle -> Unit
            WeizhenRecordSyncState.Preparing,
            WeizhenRecordSyncState.Scanning,
            WeizhenRecordSyncState.Connecting,
            WeizhenRecordSyncState.Reading -> showSyncLoading()

            is WeizhenRecordSyncState.Completed -> handleDeviceRecords(state.records)
            is WeizhenRecordSyncState.Failed -> {
                renderRecords()
                showSyncFailed(state.message)
            }
        }
    }

    private fun handleDeviceRecords(deviceRecords: List<RecordItem>) {
        // Keeps the device records the merger reports as not yet held, minus future ones. Only
        // these are uploaded.
        val newRecords = WeizhenRecordMerger.onlyNew(records, deviceRecords).filter {
            // 剔除未来的记录
            val timestamp = System.currentTimeMillis() / 1000
            return@filter it.timestamp < timestamp
        }

        // The shown list takes every device record the merger accepts, not only the new ones, and
        // then drops future ones.
        records = WeizhenRecordMerger.merge(records, deviceRecords).filter {
            // 剔除未来的记录
            val timestamp = System.currentTimeMillis() / 1000
            return@filter it.timestamp < timestamp
        }
        renderRecords()

        // With nothing new to upload, the sync counts as finished at once.
        if (newRecords.isEmpty()) {
            showSyncSuccess()
            return
        }

        isUploadingRecords = true
        // The upload key falls back to the address. The result comes back through the
        // uploadSuccess observer.
        viewModel.uploadRecords(deviceKey.ifEmpty { address }, recordType, newRecords)
    }

    private fun renderRecords() {
        // Future records are filtered again on each render, so a record hides until its time has
        // passed.
        val visibleRecords = records.filter {
            // 剔除未来的记录
            val timestamp = System.currentTimeMillis() / 1000
            return@filter it.timestamp < timestamp
        }
        recordAdapter.setRecords(visibleRecords)
        val isEmpty = visibleRecords.isEmpty()
        binding.emptyLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // Load-more is hidden while the list is empty, and the empty view is shown instead.
        binding.loadMoreLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // The hint checks the full records list, not only the visible part.
        binding.tipsTextLayout.visibility =
            if (WeizhenRecordMerger.hasUnknownTime(records)) View.VISIBLE else View.GONE
        binding.tipsText.text = "部分${if (recordType == TYPE_INJECTION) "输注" else "报警"}记录未记录准确时间"
    }

    private fun showSyncLoading() {
        // Several in-progress states arrive in a row, and the dialog is shown only for the first.
        if (!loadingDialog.isShowing) {
            loadingDialog.setLoading("同步中").show()
        }
    }

    private fun showSyncSuccess() {
        dismissLoading()
        ToastUtils.makeTipsToast(this, R.mipmap.ic_success, "同步成功").show()
    }

    private fun showSyncFailed(message: String? = null) {
        // Cleared here so that a failure reported by the coordinator also lets a new sync start.
        isUploadingRecords = false
        dismissLoading()
        ToastUtils.makeTipsToast(this, R.mipmap.ic_error, "同步失败：${message.orEmpty()}").show()
    }

    private fun dismissLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /** 申请蓝牙扫描、连接和定位权限，结果回调给同步协调器。 */
    private fun requestBluetoothPermission(callback: (Boolean) -> Unit) {
        // Asks for both Bluetooth permissions and both location permissions at once with a
        // rationale text. The coordinator gets a single granted-or-denied result.
        requestPermission(
            arrayListOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            ResourcesUtil.getString(R.string.permission_tips_bluetooth_scan_and_connect)
        ) { callback(it) }
    }

    override fun onDestroy() {
        // Releases the coordinator before the activity is torn down, so no sync state reaches a
        // destroyed screen.
        dismissLoading()
        syncCoordinator.release()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent key for the record type. A missing value means infusion records.
         */
        const val EXTRA_RECORD_TYPE = "extra_record_type"

        // 记录类型：1 输注，2 报警
        const val TYPE_INJECTION = 1
        const val TYPE_ERROR = 2
    }
}
