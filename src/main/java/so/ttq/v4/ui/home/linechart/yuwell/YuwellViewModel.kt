/*
 * Holds the bind flag and glucose readings for a linked account and exposes them as LiveData.
 * updateBindState stores the flag in the shared companion field, may set deviceState, then calls
 * yuwellData. yuwellData fetches only when the flag is 1 and at least 2000 ms have passed since
 * the last fetch.
 */
package so.ttq.v4.ui.home.linechart.yuwell

import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttq.utils.DateUtils
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.bgsource.YuwellGlucoseEntity

class YuwellViewModel : BaseViewModel() {

    companion object {
        /**
         * Shared by every instance; only the value 1 lets yuwellData fetch.
         */
        var isBind = 0
    }

    // 保存最后一次请求时间
    private var lastRequestTime = 0L
    /**
     * Set to 0 or 1 from the bind flag, 2 when readings are held, and 3 when bound with none.
     */
    val deviceState: MutableLiveData<Int> = MutableLiveData(0)
    val yuwellData: MutableLiveData<List<YuwellGlucoseEntity.GlucoseEntity>?> = MutableLiveData()

    private val REQUEST_INTERVAL = 2000L // 2秒

    fun updateBindState(isBind: Int) {
        YuwellViewModel.isBind = isBind

        when {
            // When bound with readings already held, deviceState is left unchanged and the data is
            // only refreshed.
            isBind == 1 && yuwellData.value.isNullOrEmpty() -> {
                deviceState.value = isBind
                yuwellData(DateUtils.getBeforeDayNextHourTime())
            }

            isBind == 0 -> {
                deviceState.value = isBind
                yuwellData(DateUtils.getBeforeDayNextHourTime())
            }

            else -> {
                yuwellData(DateUtils.getBeforeDayNextHourTime())
            }
        }

    }

    fun yuwellData(time: Long = 0) {
        val currentTime = System.currentTimeMillis()
        // Calls at 1000 and 2500 ms: the second is dropped, since 1500 is less than 2000.
        if (isBind == 1 && (currentTime - lastRequestTime) >= REQUEST_INTERVAL) {
            lastRequestTime = currentTime
            executeRequest(
                { RequestManager.Cgm.Yuwell.yuwellData() },
                { data ->
                    if (!data?.data?.list.isNullOrEmpty() || yuwellData.value != null) {
                        // A list already held keeps state 2 even when this response is empty.
                        deviceState.value = 2
                        data?.data?.list?.let { list ->
                            list.sortWith(Comparator { first, second ->
                                (first.measure_date - second.measure_date).toInt()
                            })
                            // The list is sorted oldest first by measure_date.
                            yuwellData.value = list
                        }
                    } else {
                        deviceState.value = 3
                    }
                })
        }
    }

    /**
     * 解绑账号，回调返回是否成功及提示信息
     */
    fun untieAccount(callback: (success: Boolean, msg: String) -> Unit) {
        executeRequest(
            { RequestManager.Cgm.Yuwell.yuwellUnbind() },
            { response ->
                val success = response?.code == "0"
                // A null response gives success false and the default message.
                val msg = response?.msg ?: "解绑失败"
                callback(success, msg)
            }
        )
    }
}
