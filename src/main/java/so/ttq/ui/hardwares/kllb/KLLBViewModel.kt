/*
 * Serves a pump device's record screens. It sends a Bluetooth record query chosen by recordType
 * and collects the records that arrive through characteristicChangeCallback. Once the device
 * reports completion it sorts them newest first, publishes them through LiveData and uploads them.
 * It also loads record lists and home-screen base-rate and large-dose data from the server.
 * tempLbRecordEntityList is the shared buffer: refresh clears it and the callback fills it, so
 * recordType must be set before refresh, getRecordData, getTitle or getLastRefreshTime, because
 * each picks its command, endpoint, title or preference key from it.
 */
package so.ttq.ui.hardwares.kllb

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import cn.pelnovia.talnelor.t.tools.utils.HandlerUtil
import com.alibaba.fastjson.JSONObject
import so.ttq.App
import so.ttq.Config
import so.ttq.base.BaseViewModel
import so.ttq.common.SPConstants
import so.ttq.data.hardwares.kllb.LBRecordEntity
import so.ttq.utils.DateUtils.formatTime
import so.ttq.utils.DateUtils.getDayFromTime
import so.ttq.utils.DateUtils.getHourFromTime
import so.ttq.utils.DateUtils.getMinFromTime
import so.ttq.utils.DateUtils.getMonthFromTime
import so.ttq.utils.DateUtils.getYearFromTime
import so.ttq.utils.SPTTQUtils
import so.ttqv2.exts.getSPCacheBluetoothDevice
import so.ttqv2.net.RequestManager

class KLLBViewModel : BaseViewModel() {

    /**
     * 连接状态
     * 0: 有数据返回，则代表已经连接成功
     */
    val getDataState: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * 日志数据
     */
    val lbRecordEntityList: MutableLiveData<List<LBRecordEntity>> by lazy { MutableLiveData() }

    /**
     * Holds the base rate mode and its split list from getLePumpHomeBaseRecords, or null when the
     * server returns no usable entry.
     */
    val homeBaseRateEntity: MutableLiveData<LBRecordEntity> by lazy { MutableLiveData() }

    /**
     * Large-dose records for the home screen with their date parts filled in, or null when the
     * response has no data.
     */
    val homeLargeDoseEntity: MutableLiveData<List<LBRecordEntity>> by lazy { MutableLiveData() }

    /**
     * Collects device records across callbacks until completion; refresh clears it before each new
     * query.
     */
    private val tempLbRecordEntityList: ArrayList<LBRecordEntity> = arrayListOf()

    /**
     * Compared against the LBRecordAty record type constants; any value that matches none of them
     * makes refresh do nothing.
     */
    var recordType = 1

    /**
     * Each notification goes to handleData with deviceName and the command, which calls back with
     * an optional record and a flag telling whether the transfer is complete.
     */
    val characteristicChangeCallback = { data: ByteArray, command: String ->
        //监听数据变化回调
        KLLBBleCommand.handleData(deviceName, command, data) { record, isComplete ->
            if (isComplete) {
                // Zero signals that data came back, and the GATT connection is closed as soon as
                // the last packet is handled.
                getDataState.value = 0
                KLLBBleUtils.disconnectGatt(bluetoothDevice!!)
                record?.also {
                    tempLbRecordEntityList.add(it)
                }
                // Sorts by time descending, so times 100 and 200 come out as 200 then 100; the
                // comparator subtracts the Int values.
                tempLbRecordEntityList.sortWith(Comparator { o1: LBRecordEntity, o2: LBRecordEntity ->
                    return@Comparator o2.time!!.toInt() - o1.time!!.toInt()
                })
                // The published value is the buffer list itself, so observers see whatever refresh
                // later does to it.
                lbRecordEntityList.value = tempLbRecordEntityList
                // Uploads under the current recordType through the default argument of
                // saveRecordData.
                saveRecordData(lbRecordEntityList.value!!)
                return@handleData
            }
            // A record that is not the last one is only buffered; a null record before completion
            // publishes null to the list.
            record?.also {
                tempLbRecordEntityList.add(it)
            } ?: let {
                lbRecordEntityList.value = null
            }
        }
    }

    /**
     * The success callback is empty, so nothing changes locally after the upload.
     */
    fun saveRecordData(
        lbRecordsEntitys: List<LBRecordEntity>,
        recordType: Int = this.recordType
    ) {
        executeRequest({
            RequestManager.Hardware.LenoMed.saveLBRecordData(recordType, lbRecordsEntitys)
        }, {

        })
    }

    /**
     * Shows the waiting state while the request runs and, on success, hands the callback a fixed
     * link whatever the response holds.
     */
    fun checkDeviceShopLink(callback: (shopLink: String) -> Unit) {
        awaitState.value = true
        executeRequest({
            RequestManager.Hardware.bgmShopLink(17)
        }, {
            awaitState.postValue(false)
            callback("https://api.shop.example/shop/shopDesc.html?id=505")
        }, { _, _ ->
            false
        })
    }

    /**
     * Chooses the server endpoint from recordType, and any unknown type falls back to the base
     * rate endpoint.
     */
    fun getRecordData(id: String, time: String) {
        executeRequest({
            val type = when {
                recordType == LBRecordAty.RECORD_TYPE_DAY_TOTAL_RECORD -> {
                    "getLePumpDailyRecords"
                }

                recordType == LBRecordAty.RECORD_TYPE_LARGE_DOSE_RECORD -> {
                    "getLePumpLargeDoseRecords"
                }

                recordType == LBRecordAty.RECORD_TYPE_BASE_RATE_RECORD -> {
                    "getLePumpBaseRateRecords"
                }

                recordType == LBRecordAty.RECORD_TYPE_ALARM_RECORD -> {
                    "getLePumpAlarmRecords"
                }

                else -> {
                    "getLePumpBaseRateRecords"
                }
            }
            RequestManager.Hardware.LenoMed.getLBRecordData(type, id, time)
        }, {
            it?.data?.let {
                it.forEach { dateIt ->
                    dateIt.year = getYearFromTime(dateIt.time!!.toLong() * 1000).toString()
                    dateIt.month = getMonthFromTime(dateIt.time!!.toLong() * 1000).toString()
                    dateIt.date = getDayFromTime(dateIt.time!!.toLong() * 1000).toString()
                    dateIt.hour = getHourFromTime(dateIt.time!!.toLong() * 1000).toString()
                    dateIt.min = getMinFromTime(dateIt.time!!.toLong() * 1000).toString()

                    // Copies the lowercase server fields into the camel-case fields.
                    dateIt.checkCode = dateIt.checkcode
                    dateIt.alarmType = dateIt.alarmtype
                }
                // Removes duplicates by keeping the first record for each pair of time and amount;
                // two records with equal time and amount leave one.
                val tempList = ArrayList<LBRecordEntity>()
                it.forEach recordFor@{ item ->
                    tempList.forEach { temp ->
                        if (temp.time == item.time && temp.amount == item.amount) {
                            // Skips the current item and moves on to the next server record.
                            return@recordFor
                        }
                    }
                    tempList.add(item)
                }
                tempList.sortWith(Comparator { o1: LBRecordEntity, o2: LBRecordEntity ->
                    return@Comparator o2.time!!.toInt() - o1.time!!.toInt()
                })
                // An empty server list is posted as an empty list, while missing data posts null.
                lbRecordEntityList.postValue(tempList)
            } ?: let {
                lbRecordEntityList.postValue(null)
            }
        })
    }

    /**
     * 保存泵基础率
     */
    fun saveLePumpHomeBaseRecords(
        curYMDTime: Long,
        baseRateMode: String,
        dayBaseRateList: List<String>
    ) {
        executeRequest({
            // Joins the values with commas, so "0.5" and "0.6" become "0.5,0.6"; an empty list
            // gives an empty string.
            val dayBaseRate = StringBuilder()
            dayBaseRateList.forEachIndexed { index, value ->
                dayBaseRate.append(value)
                if (index < dayBaseRateList.size - 1) {
                    dayBaseRate.append(",")
                }
            }
            RequestManager.Hardware.LenoMed.saveLePumpHomeBaseRecords(
                curYMDTime,
                baseRateMode,
                dayBaseRate.toString()
            )
        }, {

        })
    }

    fun getLePumpHomeBaseRecords(
        curYMDTime: Long
    ) {
        // Does nothing when memberID reports -1.
        if (Config.User.memberID() == -1L) return
        executeRequest({
            RequestManager.Hardware.LenoMed.getLePumpHomeBaseRecords(curYMDTime)
        }, {
            val data = it?.data
            if (data != null) {
                // Serializes the data and parses it back as a JSON array so its fields can be read
                // by key; only the first element is used.
                val jsonArray = JSONObject.parseArray(JSONObject.toJSONString(data))
                if (jsonArray.isNotEmpty()) {
                    val item = jsonArray.getJSONObject(0)
                    val baseRateMode = item.getString("baseratemode")
                    val dayBaseRate = item.getString("daybaseratelist")
                    homeBaseRateEntity.postValue(
                        LBRecordEntity(
                            baseRateMode = baseRateMode, dayBaseRateList = dayBaseRate.split(",")
                        )
                    )
                    return@executeRequest
                }
            }
            // Reached when data is null or the array is empty.
            homeBaseRateEntity.postValue(null)
        })
    }

    fun getLePumpHomeLargeDoseRecords(
        curYMDTime: Long
    ) {
        // Like the base-rate call, this skips the request when memberID is -1.
        if (Config.User.memberID() == -1L) return
        executeRequest({
            RequestManager.Hardware.LenoMed.getLePumpHomeLargeDoseRecords(curYMDTime)
        }, {
            it?.data?.let {
                it.forEach { dateIt ->
                    dateIt.year = getYearFromTime(dateIt.time!!.toLong() * 1000)
                    dateIt.month = getMonthFromTime(dateIt.time!!.toLong() * 1000)
                    dateIt.date = getDayFromTime(dateIt.time!!.toLong() * 1000)
                    dateIt.hour = getHourFromTime(dateIt.time!!.toLong() * 1000)
                    dateIt.min = getMinFromTime(dateIt.time!!.toLong() * 1000)
                }
                homeLargeDoseEntity.postValue(it)
            } ?: let {
                homeLargeDoseEntity.postValue(null)
            }
        })
    }


    /**
     * Unknown record types get the alarm record title.
     */
    fun getTitle(): String {
        return when (recordType) {
            LBRecordAty.RECORD_TYPE_DAY_TOTAL_RECORD -> {
                "日总量记录"
            }

            LBRecordAty.RECORD_TYPE_LARGE_DOSE_RECORD -> {
                "大剂量记录"
            }

            LBRecordAty.RECORD_TYPE_BASE_RATE_RECORD -> {
                "基础率记录"
            }

            LBRecordAty.RECORD_TYPE_ALARM_RECORD -> {
                "报警记录"
            }

            else -> {
                "报警记录"
            }
        }
    }

    /**
     * Each record type has its own preference key holding the last refresh time in milliseconds;
     * unknown types share the alarm key.
     */
    fun getLastRefreshTime(): String {
        val timeName = when (recordType) {
            LBRecordAty.RECORD_TYPE_DAY_TOTAL_RECORD -> {
                "day_total"
            }

            LBRecordAty.RECORD_TYPE_LARGE_DOSE_RECORD -> {
                "large_dose"
            }

            LBRecordAty.RECORD_TYPE_BASE_RATE_RECORD -> {
                "base_rate"
            }

            LBRecordAty.RECORD_TYPE_ALARM_RECORD -> {
                "alarm"
            }

            else -> {
                "alarm"
            }
        }
        val lastSendTime = SPTTQUtils.getSPUtils().getLong(timeName, 0L)
        return when {
            // Zero is the default when the key has never been written, so it shows a dash.
            lastSendTime == 0L -> {
                "-"
            }

            // Anything within the last hour shows "刚刚"; for example, a refresh 30 minutes ago
            // shows it, while one two hours ago shows the formatted time.
            System.currentTimeMillis() - lastSendTime <= 60 * 60 * 1000L -> {
                "刚刚"
            }

            else -> {
                formatTime(lastSendTime)
            }
        }
    }

    /**
     * Clears the buffer, sends the matching Bluetooth query and then stores the current time under
     * the type's key, so the saved time marks when the query was sent.
     */
    fun refresh() {
        tempLbRecordEntityList.clear()
        val timeName = when (recordType) {
            LBRecordAty.RECORD_TYPE_DAY_TOTAL_RECORD -> {
                queryDayTotalRecord()
            }

            LBRecordAty.RECORD_TYPE_LARGE_DOSE_RECORD -> {
                queryLargeDoseRecord()
            }

            LBRecordAty.RECORD_TYPE_BASE_RATE_RECORD -> {
                queryBaseRateRecord()
            }

            LBRecordAty.RECORD_TYPE_ALARM_RECORD -> {
                queryAlarmRecord()
            }

            else -> {
                ""
            }
        }
        // An unmatched record type sends nothing and leaves the stored time unchanged.
        if (timeName == "") {
            return
        }
        SPTTQUtils.getSPUtils().put(timeName, System.currentTimeMillis())
    }

    private fun queryAlarmRecord(): String {
        // The alarm query alone is sent after a 2000 ms delay, while the other queries go out at
        // once.
        HandlerUtil.postDelayed({
            KLLBBleUtils.sendCommand(
                App.getInstance(),
                KLLBBleCommand.COMMAND_11,
                bluetoothDevice!!
            )
        }, 2000)
        return "alarm"
    }

    private fun queryBaseRateRecord(): String {
        // The !! throws when no device is cached, so a device must be stored before any query
        // runs.
        KLLBBleUtils.sendCommand(App.getInstance(),
            KLLBBleCommand.COMMAND_10,
            bluetoothDevice!!
        )
        return "base_rate"
    }

    private fun queryLargeDoseRecord(): String {
        KLLBBleUtils.sendCommand(App.getInstance(),
            KLLBBleCommand.COMMAND_9,
            bluetoothDevice!!
        )
        return "large_dose"
    }

    private fun queryDayTotalRecord(): String {
        KLLBBleUtils.sendCommand(App.getInstance(),
            KLLBBleCommand.COMMAND_8,
            bluetoothDevice!!
        )
        return "day_total"
    }

    /**
     * Stays empty until bluetoothDevice is first read, which refresh does before any command is
     * sent.
     */
    var deviceName = ""

    /**
     * 要操作的设备
     */
    private val bluetoothDevice: BluetoothDevice? by lazy {
        App.getInstance()
            .getSPCacheBluetoothDevice(SPConstants.USER_BLUETOOTH_DEVICE)
            .also {
                // A cached device with no name, or no cached device, leaves deviceName empty.
                deviceName = it?.name ?: ""
            }
    }

    val deviceShopLink: MutableLiveData<String> = MutableLiveData<String>()
}
