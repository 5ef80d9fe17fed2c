/*
 * Keeps AiDEX2 readings for the chart by pulling server rows newer than the last stored
 * device_time into the local database, then reading rows from a start time back out and publishing
 * them with a device state. The bind flag lives in the companion object and is shared by every
 * instance. aidex2Data does nothing unless that flag is 1, so updateBindState must set it before
 * any fetch. Unbinding goes through executeRequest and reports back through a callback.
 */
package so.ttq.v4.ui.home.linechart.aidex2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import so.ttq.Config
import so.ttq.base.BaseViewModel
import so.ttq.utils.DateUtils
import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.bgsource.Aidex2DataEntity

/**
 * AiDEX2设备视图模型
 */
class Aidex2ViewModel : BaseViewModel() {

    // 设备状态：0 未连接、1 连接中、2 已连接 3 无数据
    val deviceState = MutableLiveData(0)

    // AiDEX2数据
    val aidex2Data = MutableLiveData<List<Aidex2DataEntity.Aidex2Data>?>()

    // 更新绑定状态
    fun updateBindState(isBind: Int) {
        // This writes the shared companion flag, so every instance of this view model sees the
        // newest value.
        Aidex2ViewModel.isBind = isBind
        // 绑定成功
        if (isBind == 1) {
            // 未设置过数据或者没有数据，先加载一次
            if (aidex2Data.value.isNullOrEmpty()) {
                // State 1 (connecting) is shown only while no data is displayed. If data is
                // already shown, the state stays unchanged until the fetch posts 2 or 3.
                deviceState.value = isBind
                aidex2Data(DateUtils.getBeforeDayNextHourTime())
                return
            }
        } else if (isBind == 0) {
            deviceState.value = isBind
        }
        // This line is also reached when isBind is not 1, but aidex2Data then returns at once, so
        // for 0 only the state change above takes effect.
        aidex2Data(DateUtils.getBeforeDayNextHourTime())
    }

    /**
     * 请求Aidex2数据
     * @param startTime 开始时间
     */
    fun aidex2Data(startTime: Long) {
        // 未绑定，不请求
        if (isBind != 1) return
        // The database and network calls run on the IO dispatcher. If the table is empty, lastTime
        // is 0L and the server is asked for everything. Results are posted to the LiveData through
        // withOnUI.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 获取数据库dao
                val aidex2DataDao = DBConstant.getAidex2DataDao()
                // 本地最后一条数据的时间
                val lastTime = aidex2DataDao.queryLastData()?.device_time ?: 0L
                // 请求服务器
                val result = RequestManager.Cgm.Aidex2.aidex2Data(lastTime)
                // 请求成功
                if (result is BaseHttpResult.OnSuccess
                    && result.data != null
                    && result.data.data.isNotEmpty()) {
                    // 服务器返回的新数据
                    val newData = result.data.data as MutableList<Aidex2DataEntity.Aidex2Data>
                    // 按时间排序
                    newData.sortWith { o1, o2 -> o1.device_time.compareTo(o2.device_time) }
                    // 设置memberId
                    newData.forEach { it.memberId = Config.User.memberID() }
                    // 插入数据库
                    aidex2DataDao.insert(newData)
                }
                // 从数据库获取需要的数据
                val data = aidex2DataDao.queryByTime(startTime)
                // 切换到主线程
                withOnUI {
                    // 如果不为空，更新数据
                    if (!data.isNullOrEmpty()) {
                        // 连接状态
                        deviceState.value = 2
                        // 更新数据
                        aidex2Data.value = data
                    } else {
                        // 没有数据
                        deviceState.value = 3
                    }
                }
            } catch (e: Exception) {
                withOnUI {
                    // Any exception from the DAO or the network shows state 3 (no data), even when
                    // earlier rows are still on screen.
                    deviceState.value = 3
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * 解绑账号
     */
    fun untieAccount(callback: (status: Boolean, msg: String) -> Unit) {
        executeRequest({
            RequestManager.Cgm.Aidex2.aidex2Unbind()
        }, { result ->
            val status = result?.code == "0"
            val msg = result?.msg ?: "解绑失败"
            // status is true only when the code is "0". A null result gives false and the fallback
            // message.
            callback.invoke(status, msg)
        })
    }

    companion object {
        // 绑定状态，默认未绑定
        var isBind = 0
    }

}
