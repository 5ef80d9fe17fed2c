/*
 * Fetches CGM readings from the server and stores them in a local DAO, then publishes up to a
 * 24-hour window of stored readings together with a device state code. deviceState starts at 0 and
 * is set synchronously by updateBindState. getWtGlucoseData runs on the IO dispatcher and posts 2
 * or 3 once the local query completes.
 */
package so.ttq.v4.ui.home.linechart.weitai

import androidx.lifecycle.LiveData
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
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity

class AidexViewModel : BaseViewModel() {

    private val _aidexDataLive = MutableLiveData<List<WeiTaiEntity>>()

    val aidexDataLive: LiveData<List<WeiTaiEntity>> = _aidexDataLive

    /**
     * Codes as read by AidexLayout: 0 bind prompt, 1 loading, 2 data, 3 empty.
     */
    val deviceState = MutableLiveData(0)


    /**
     * Binding with value 1 shows loading only when no data has been published yet, so a refresh
     * keeps the existing chart visible. A value of 0 resets to the bind prompt. Any other value
     * changes nothing and fetches nothing.
     */
    fun updateBindState(isBind: Int) {
        if (isBind == 1 && _aidexDataLive.value.isNullOrEmpty()) {
            deviceState.value = isBind
        } else if (isBind == 0) {
            deviceState.value = isBind
        }
        if (isBind == 1) {
            getWtGlucoseData()
        }
    }

    fun getWtGlucoseData() {
        viewModelScope.launch(Dispatchers.IO) {
            val wtGlucoseDao = DBConstant.getWeiTaiDao()
            // The newest stored device_time for this member is passed to the request, or "0" when
            // the table holds no record for them.
            val lastDataTime = wtGlucoseDao.queryLastRecord(Config.User.memberID())?.device_time
                ?: "0"
            val result = RequestManager.Cgm.Aidex1.getWtGlucoseData(lastDataTime)
            if (result is BaseHttpResult.OnSuccess) {
                // Each returned row is stamped with the current member ID before insertion. A
                // failed request skips the insert but still falls through to read local data.
                result.data?.data?.let { data ->
                    data.forEach {
                        it.memberId = Config.User.memberID()
                    }
                    wtGlucoseDao.insertWeiTaiList(data)
                }
            }
            // Re-queried after the insert so that newly fetched rows count. If there are still no
            // rows, the state becomes 3 (empty) with an empty list.
            val lastWeiTai = wtGlucoseDao.queryLastRecord(Config.User.memberID())
            if (lastWeiTai == null) {
                deviceState.postValue(3)
                _aidexDataLive.postValue(emptyList())
                return@launch
            }
            // device_time is stored in seconds
            val endTime = lastWeiTai.device_time.toLong() * 1000
            val beginTime = DateUtils.getTimeBeforeHourTime(endTime, -23)
            // The window runs from beginTime to 24 hours after it, and both bounds are converted
            // back to seconds for the DAO.
            val wtDataList = wtGlucoseDao.queryWeiTaiListByMemberIdAndTimeRange(
                Config.User.memberID(),
                beginTime / 1000,
                (beginTime + 24 * 3600 * 1000) / 1000
            )
            // postValue is required here because this code runs on an IO thread rather than the
            // main thread.
            deviceState.postValue(2)
            _aidexDataLive.postValue(wtDataList)
        }
    }
}
