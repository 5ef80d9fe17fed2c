package so.ttq.v4.ui.home.linechart.bgwatch

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import so.ttq.R
import so.ttq.base.BaseViewModel
import so.ttq.utils.DateUtils
import so.ttqv2.constants.DeviceConstants
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.LsBgWatchDataEntity

class BgWatchViewModel : BaseViewModel() {
    /**
     * 0 when checkBind finds no bound watch, 1 when it finds one, 3 on every successful data
     * response, and 2 afterwards if a full query returned no data.
     */
    val layoutStatus = MutableLiveData(0)

    val bindState by lazy {
        // 1 after a successful bind, 0 after unbinding
        MutableLiveData<Int>()
    }

    val unbindState by lazy {
        // 1 after a successful unbind, 0 after binding
        MutableLiveData<Int>()
    }

    val bgWatchData by lazy { MutableLiveData<MutableList<LsBgWatchDataEntity.Blood>>(null) }
    val hr by lazy { MutableLiveData("- -") }
    val bo by lazy { MutableLiveData("- -") }
    val step by lazy { MutableLiveData("- -") }

    companion object {
        /**
         * Shared by every instance of this view model. An empty deviceSN means no watch is bound,
         * and toBind uses it to choose between the unbind and scan screens.
         */
        var deviceID: String = ""
        var deviceSN: String = ""
    }

    fun toBind(context: Context) {
        if (deviceSN != "")
            // A serial number is already known, so the unbind screen opens with no permission
            // request; otherwise the scan screen opens only after the camera permission request
            // resolves.
            context.startActivity(Intent(context, BgWatchUnbindDeviceActivity::class.java))
        else permissionState.value = PermissionRequest(
            {
                context.startActivity(
                    Intent(
                        context,
                        BgWatchScanBindActivity::class.java
                    )
                )
            }, arrayListOf(Manifest.permission.CAMERA),
            ResourcesUtil.getString(R.string.permission_tips_camera_qrcode)
        )

    }

    fun queryDeviceData(time: Long, isAllData: Boolean = true) {
        executeRequest(
            {
                // Converts milliseconds to seconds for the request: 1_700_000_000_000 becomes
                // 1_700_000_000.
                RequestManager.Hardware.Haylou.lieshengBgData(time.div(1000))
            },
            {
                // Set before the data check so that an empty full query can overwrite it with 2.
                layoutStatus.value = 3

                it?.data?.blood?.forEach { b ->
                    val time = DateUtils.yMdHms.parse(b.generate_at)
                    // Entries whose generate_at fails to parse get time 0.
                    b.time = time?.time ?: 0
                }

                if (it?.data != null) {
                    if (isAllData)
                        bgWatchData.value = it.data.blood as MutableList<LsBgWatchDataEntity.Blood>
                    else
                        bgWatchData.value = (bgWatchData.value ?: mutableListOf()).apply { addAll(it.data.blood) }
                } else {//没有数据
                    // With append mode, as called from checkBind, a missing payload leaves
                    // layoutStatus at 3.
                    if (isAllData)
                        layoutStatus.value = 2
                }

                // Any absent reading falls back to the "- -" placeholder.
                hr.value = it?.data?.heartbeats?.let { "$it 次/分" } ?: "- -"
                bo.value = it?.data?.oxygens?.let { "$it %" } ?: "- -"
                step.value = it?.data?.step?.let { "$it 步/天" } ?: "- -"


            }
        )
    }

    fun bindDevice(serialNumber: String) {
        executeRequest(
            { RequestManager.Hardware.bindDevice(serialNumber, DeviceConstants.DEVICE_TYPE_LS_BG_WATCH) },
            {
                bindState.value = 1
                unbindState.value = 0
            }
        )
    }

    fun checkBind() {

        executeRequest(
            { RequestManager.Hardware.checkDevice(DeviceConstants.DEVICE_TYPE_LS_BG_WATCH) },
            {
                if (it?.data != null && it.data.isNotEmpty()) {
                    // Only the first returned device is used. Its 7-day history is then loaded in
                    // append mode.
                    deviceID = it.data[0].id
                    deviceSN = it.data[0].sn
                    layoutStatus.value = 1
                    queryDeviceData(DateUtils.getTimestampOfBeforeDays(7), false)
                } else
                    layoutStatus.value = 0
            }
        )
    }

    fun unbindDevice() {
        executeRequest(
            { RequestManager.Hardware.unbindDevice(deviceID) },
            {
                unbindState.value = 1
                bindState.value = 0
                // Clearing the shared identifiers sends the next toBind to the scan path.
                deviceSN = ""
                deviceID = ""
            }
        )

    }


}
