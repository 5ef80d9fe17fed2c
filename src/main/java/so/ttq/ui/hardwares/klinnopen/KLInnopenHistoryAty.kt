/*
 * Shows paged records loaded and synced by KLInnopenViewModel, which observes this activity's
 * lifecycle from onCreate until onDestroy. The toolbar refresh button needs a saved device name
 * and Bluetooth switched on before it asks the view model to sync. The screen reacts to four
 * LiveData streams: permission requests, mode-tagged record lists, loading-dialog state and sync
 * status codes. The sync codes drive the dialog by posting to the dialog stream.
 */
package so.ttq.ui.hardwares.klinnopen

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.databinding.HardwareAtyKlInnopenHistoryBinding
import so.ttq.utils.SPTTQUtils
import so.ttq.utils.ToastUtils
import so.ttq.utils.ble.BleUtils
import so.ttq.v3.utils.ActionBarUtils
import so.ttq.v4.ui.widgets.LoadingDialog
import so.ttqv2.repository.entity.KLInnopenDataEntity

class KLInnopenHistoryAty : BaseActivity() {

	private lateinit var binding: HardwareAtyKlInnopenHistoryBinding
	private val viewModel: KLInnopenViewModel by lazy { ViewModelProvider(this)[KLInnopenViewModel::class.java] }
	private val historyAdapter: KLPenRecordsAdapter by lazy { KLPenRecordsAdapter() }
	private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
	/**
	 * Page passed to loadRecord. It goes up on each load-more and is reset to 1 after a successful
	 * sync.
	 */
	private var page = 1
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = HardwareAtyKlInnopenHistoryBinding.inflate(layoutInflater)
		setContentView(binding.root)
		lifecycle.addObserver(viewModel)
		
		ActionBarUtils.initToolbarAndSetTitleText(this, getString(R.string.hardware_injection_records))
		binding.appbar.ivMore.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.hardware_ic_refresh))
		binding.appbar.ivMore.visibility = View.VISIBLE
		binding.appbar.ivMore.setOnClickListener {
			// A missing key falls back to the empty default, so the device counts as unbound.
			val isBind = SPTTQUtils.getSPUtils().getString("bluetooth_device_name_kl_innopen", "") != ""
			if (!isBind) {
				ToastUtils.show(ResourcesUtil.getString(R.string.the_device_is_not_bound_please_bind_the_device))
				return@setOnClickListener
			}
			if (!BleUtils.checkBluetooth()) {
				// With Bluetooth off, this tap only asks to enable it with request code 1001, and
				// no sync starts.
				BleUtils.openBluetooth(this, 1001)
			} else {
				viewModel.refreshRecord()
			}
		}
		
		binding.records.adapter = historyAdapter
		binding.refreshLayout.setOnLoadMoreListener {
			// The page is raised before the request, so the first load-more asks for page 2.
			page++
			viewModel.loadRecord(page)
		}
		
		viewModel.loadRecord(page)
		viewModel.permissionState.observe(this) {
			// The view model's callback runs only when the permission is granted.
			requestPermission(it.permission, it.tips) { getLocationPermission ->
				if (getLocationPermission) {
					it.callback?.invoke()
				}
			}
		}
		// The first value is the mode. 1 replaces the list, 2 appends a page and a null page means
		// no more data, and 0 inserts new records at the top and scrolls there.
		viewModel.klInnopenDataList.observe(this) {
			binding.refreshLayout.finishLoadMore()
			if (it.first == 1) {
				historyAdapter.setNewInstance(it.second as MutableList<KLInnopenDataEntity.Data>?)
			} else if (it.first == 2) {
				if (it.second == null) {
					binding.refreshLayout.setNoMoreData(true)
				} else {
					historyAdapter.addData(it.second!!)
				}
			} else if (it.first == 0) {
				historyAdapter.addData(0, it.second!!)
				binding.records.scrollToPosition(0)
			}
		}
		viewModel.loadingDialogState.observe(this) {
			// 0 dismisses the dialog if it is showing, and 1 shows it with the second value as its
			// text.
			if (it.first == 0) {
				if (loadingDialog.isShowing) loadingDialog.dismiss()
			} else if (it.first == 1) {
				loadingDialog.setLoading(it.second).show()
			}
		}
		viewModel.syncDataState.observe(this) {
			// 1 opens the sync dialog, while 2 and 3 close it and report failure. 4 reports
			// success and closes it.
			when(it) {
				1 -> {
					viewModel.loadingDialogState.value = Pair(1, "同步中")
				}
				2, 3 -> {
					viewModel.loadingDialogState.value = Pair(0, "")
					ToastUtils.makeTipsToast(this, R.mipmap.ic_error, "同步失败\n请检查胰岛素笔状态").show()
				}
				4 -> {
					ToastUtils.makeTipsToast(this, R.mipmap.ic_success, "同步成功").show()
					binding.refreshLayout.setNoMoreData(false)
					// Later load-more requests count from page 2 again.
					page = 1
					viewModel.loadingDialogState.value = Pair(0, "")
				}
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		lifecycle.removeObserver(viewModel)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			finish()
		}
		return super.onOptionsItemSelected(item)
	}
}
