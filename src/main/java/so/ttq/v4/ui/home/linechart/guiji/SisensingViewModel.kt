/*
 * Loads continuous glucose readings for the chart and publishes them through LiveData.
 * updateBindState records the bind flag and device type, then queryGuijiData picks one of two
 * paths. The legacy path fetches remotely with a cursor kept in preferences, stores readings in
 * the local database and rereads them. The V2 path fetches by platform code and parses loosely
 * typed response data. deviceState starts at 0, takes the bind flag, then becomes 2 when readings
 * are shown or 3 when there are none.
 */
package so.ttq.v4.ui.home.linechart.guiji

import androidx.lifecycle.MutableLiveData
import so.ttq.Config
import so.ttq.base.BaseViewModel
import so.ttq.utils.DateUtils
import so.ttq.utils.SPTTQUtils
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.bgsource.GuijiEntity
import so.ttqv2.repository.entity.bgsource.MultipleCgmEntity

class SisensingViewModel : BaseViewModel() {

    /**
     * After updateBindState this holds the bind flag; each query then sets it to 2 or 3.
     */
    val deviceState = MutableLiveData<Int>(0)
    val unbindResult = MutableLiveData<Boolean>()
    val sisensingHistoryData = MutableLiveData<Pair<Int, List<GuijiEntity>>>()

    private var isBind = 0
    private var cgmType = MultipleCgmEntity.CgmType.SISENSING

    val guijiLiveData = MutableLiveData<Pair<Boolean, List<GuijiEntity>>>()

    fun updateBindState(isBind: Int, cgmType: MultipleCgmEntity.CgmType) {
        this.isBind = isBind
        this.cgmType = cgmType
        deviceState.value = isBind
        if (isBind == 1 && guijiLiveData.value == null) {
            deviceState.value = isBind
        } else if (isBind == 0) {
            deviceState.value = isBind
        }
        // queryGuijiData returns at once unless isBind is 1, so an unbound state only publishes
        // the flag.
        queryGuijiData()
    }

    /**
     * Rereads stored readings on the IO thread and publishes them on the UI thread, where
     * guijiLiveData.value may be set directly.
     */
    private fun queryLocalData() {
        runOnIO {
            var isToday: Boolean = false
            val guijiDao = DBConstant.getGuijiDao()
            val anyData = guijiDao.queryLastRecord()
            // The member's list is queried only if the table has any record. The query starts from
            // DateUtils.getBeforeDayNextHourTime(), and isToday is true only on this branch.
            val guijiList = if (anyData != null) {
                isToday = true
                guijiDao.queryGuijiListByMemberIdAndTime(
                    Config.User.memberID(),
                    DateUtils.getBeforeDayNextHourTime()
                )
            } else {
                listOf()
            }
            runOnUI {
                if (guijiList.isNotEmpty()) {
                    guijiLiveData.value = isToday to guijiList
                    deviceState.postValue(2)
                } else {
                    guijiLiveData.value = null
                    deviceState.postValue(3)
                }
            }
        }
    }

    fun queryGuijiData() {
        if (isBind != 1) return
        // platform type: 2 = QX, 3 = DGJK
        when (cgmType) {
            MultipleCgmEntity.CgmType.SISENSINGQX -> querySisensingV2Data(2)
            MultipleCgmEntity.CgmType.SISENSINGDGJK -> querySisensingV2Data(3)
            else -> queryLegacySisensingData()
        }
    }

    /**
     * The preferences keys are suffixed with the member ID, so each member keeps their own cursor
     * and device list. Both values default to empty strings before the first fetch.
     */
    private fun queryLegacySisensingData() {
        val memberId = Config.User.memberID()
        val guijiDataLastTime =
            SPTTQUtils.getString("guijiDataLastTime" + memberId, "")
        val guijiDataDeviceId =
            SPTTQUtils.getString("guijiDataDeviceId" + memberId, "")
        executeRequest({
            RequestManager.Cgm.SiSensing.getGuijiData(guijiDataLastTime ?: "", guijiDataDeviceId ?: "")
        }, { data ->
            val levels = data?.devices
            if (levels.isNullOrEmpty()) {
                guijiLiveData.value = null
                deviceState.postValue(3)
            } else {
                data?.last_glucosetime?.let {
                    SPTTQUtils.putString("guijiDataLastTime$memberId", it)
                }
                // Device IDs are joined with commas, so devices A and B are stored as "A,B" and
                // sent with the next request.
                levels.let {
                    val deviceIdBuilder = StringBuilder()
                    levels.forEachIndexed { index, level ->
                        deviceIdBuilder.append(level.deviceid)
                        if (index < levels.size - 1) {
                            deviceIdBuilder.append(",")
                        }
                    }
                    SPTTQUtils.putString(
                        "guijiDataDeviceId$memberId",
                        deviceIdBuilder.toString()
                    )
                }
                // memberId is stamped before insert so that queryGuijiListByMemberIdAndTime can
                // find these rows later.
                data?.data?.let { list ->
                    list.forEach {
                        it.memberId = memberId
                    }
                    DBConstant.getGuijiDao().insertGuijiList(list)
                }
                //存到本地了要更新显示
                if (guijiDataLastTime == "" &&
                    guijiDataDeviceId == "" &&
                    !data?.data.isNullOrEmpty()
                ) {
                    // On a first fetch that returned readings, both preferences now hold values.
                    // The repeated request therefore runs with the saved cursor and device IDs,
                    // and later calls take the local reread branch.
                    queryGuijiData()
                } else {
                    queryLocalData()
                }
            }
        })
    }

    private fun querySisensingV2Data(platformType: Int) {
        executeRequest({
            RequestManager.Cgm.SiSensingV2.getGlucose(platformType)
        }, { data ->
            val guijiList = parseSisensingV2Data(data?.data)
                .sortedBy { it.glucosetime.toLongOrNull() ?: 0L }
            if (guijiList.isEmpty()) {
                guijiLiveData.value = null
                deviceState.value = 3
            } else {
                guijiLiveData.value = true to guijiList
                deviceState.value = 2
            }
        })
    }

    /**
     * These are two independent requests. Each result is emitted separately, tagged with its
     * platform code, so observers see up to two values in whatever order the responses arrive.
     */
    fun querySisensingHistoryData() {
        querySisensingHistoryData(2)
        querySisensingHistoryData(3)
    }

    private fun querySisensingHistoryData(platformType: Int) {
        executeRequest({
            RequestManager.Cgm.SiSensingV2.getGlucose(platformType)
        }, { data ->
            val guijiList = parseSisensingV2Data(data?.data)
                .sortedBy { it.glucosetime.toLongOrNull() ?: 0L }
            sisensingHistoryData.value = platformType to guijiList
        })
    }

    /**
     * Only the two V2 types map to a platform code; any other type returns without a request.
     * unbindResult is set to true only in the executeRequest result callback.
     */
    fun unbind(cgmType: MultipleCgmEntity.CgmType) {
        val platformType = when (cgmType) {
            MultipleCgmEntity.CgmType.SISENSINGQX -> 2
            MultipleCgmEntity.CgmType.SISENSINGDGJK -> 3
            else -> return
        }
        executeRequest({
            RequestManager.Cgm.SiSensingV2.unbind(platformType)
        }, {
            unbindResult.value = true
        })
    }

    /**
     * Items that are not maps, or that lack a value or a time, are dropped. Within each list of
     * keys, the first key present wins.
     */
    private fun parseSisensingV2Data(data: Any?): List<GuijiEntity> {
        return findGlucoseItems(data).mapNotNull { item ->
            val values = item as? Map<*, *> ?: return@mapNotNull null
            val glucoseValue = firstValue(
                values,
                "glucosevalue", "glucose_value", "glucose", "value"
            ) ?: return@mapNotNull null
            val glucoseTime = firstValue(
                values,
                "glucosetime", "glucose_time", "measure_date", "record_time", "device_time", "time"
            ) ?: return@mapNotNull null

            GuijiEntity().apply {
                glucosevalue = glucoseValue
                glucosetime = glucoseTime
                deviceid = firstValue(values, "deviceid", "device_id", "serial_no").orEmpty()
                memberId = Config.User.memberID()
            }
        }
    }

    /**
     * A list is returned as it is. A map is searched for a nested payload under the first non-null
     * of the four keys, recursing into it. A map with none of these keys counts as a single
     * reading, and any other input gives an empty list.
     */
    private fun findGlucoseItems(data: Any?): List<*> {
        when (data) {
            is List<*> -> return data
            is Map<*, *> -> {
                val nested = data["list"]
                    ?: data["data"]
                    ?: data["records"]
                    ?: data["glucose_list"]
                if (nested != null) return findGlucoseItems(nested)
                return listOf(data)
            }
        }
        return emptyList<Any?>()
    }

    /**
     * Null entries are skipped. A number with no fractional part loses its decimals, so 5.0 gives
     * "5" while 5.6 gives "5.6". Null is returned when no key has a value.
     */
    private fun firstValue(values: Map<*, *>, vararg keys: String): String? {
        for (key in keys) {
            val value = values[key] ?: continue
            return when (value) {
                is Number -> {
                    val longValue = value.toLong()
                    if (value.toDouble() == longValue.toDouble()) longValue.toString() else value.toString()
                }
                else -> value.toString()
            }
        }
        return null
    }
}
