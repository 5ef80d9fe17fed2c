/*
 * Requests pages of pen records through executeRequest and maps them with WeizhenRecordMapper. It
 * then filters and de-duplicates them and publishes the page to recordPage. Separately, it
 * converts records into BatchNotifyData, sends them to the analysis endpoint and reports the
 * outcome through uploadSuccess. The page counter is shared between loads and moves only when a
 * fetch succeeds.
 */
package so.ttq.ui.hardwares.weizhen

import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import so.ttq.base.BaseViewModel
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.BaseEntity
import so.ttqv2.repository.entity.BatchNotifyData

class WeizhenRecordViewModel : BaseViewModel() {

    val recordPage = MutableLiveData<WeizhenRecordPage>()
    val uploadSuccess = MutableLiveData<Boolean>()

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Last page loaded successfully. Starting at 1 means a first non-refresh call asks for page 2.
     */
    private var page = 1
    private val pageSize = 50

    fun loadRecords(
        isRefresh: Boolean = true,
        type: Int,
        deviceKey: String,
    ) {
        // A refresh restarts at page 1; otherwise the next page is requested and the counter advances on success.
        val requestPage = if (isRefresh) 1 else page + 1
        // Example: after pages 1 and 2 have loaded, page is 2, so loadRecords(false) asks for page
        // 3. A failed request leaves page at 2, so the next attempt asks for page 3 again. Record
        // timestamps are in seconds, which is why the current millisecond time is divided by 1000
        // before the comparison.
        executeRequest(
            request = {
                RequestManager.Hardware.Weizhen.epenData(deviceKey, type, requestPage, pageSize)
            },
            success = {
                page = requestPage
                val items = it?.data?.map { record -> WeizhenRecordMapper.fromBackend(record, type) }.orEmpty()

                // Drop records stamped in the future before de-duplicating.
                recordPage.value = WeizhenRecordPage(
                    isRefresh = isRefresh,
                    records = distinctSameTimeAndDose(
                        items.filter { item -> item.timestamp < System.currentTimeMillis() / 1000L },
                        type,
                    ),
                )
            },
        )
    }

    fun uploadRecords(
        serialNo: String,
        type: Int,
        records: List<RecordItem>,
    ) {
        executeRequest(
            request = {
                val datas = records.map { record ->
                    val value = record.value ?: ""
                    // Seconds are converted to milliseconds, then formatted in the device's
                    // default time zone and locale.
                    val takenTime = dateFormat.format(Date(record.timestamp * 1000L))
                    // bolus is never null: a missing value is sent as an empty string.
                    BatchNotifyData(
                        serial_no = serialNo,
                        bolus = value,
                        time = takenTime,
                        type = record.type,
                        remark = record.desc,
                    )
                }
                RequestManager.Analysis.dataServiceNotify(ArrayList(datas), "epen_innopen", type)
            },
            success = { _: BaseEntity? ->
                uploadSuccess.value = true
            },
            error = { _, _ ->
                uploadSuccess.value = false
                true
            },
        )
    }

    // Type 2 records are keyed by time and description, all others by time and value.
    private fun distinctSameTimeAndDose(
        records: List<RecordItem>,
        type: Int,
    ): List<RecordItem> {
        return if (type == 2) {
            val seen = hashSetOf<String>()
            // HashSet.add returns false for a key it already holds, so only the first record in
            // list order survives for each timestamp and description. For example, two records at
            // 100 with desc "x" keep only the first.
            records.filter { seen.add("${it.timestamp}:${it.desc}") }
        } else {
            val seen = hashSetOf<String>()
            // A null value becomes the text "null" in the key, so null-valued records at the same
            // time collapse to one.
            records.filter { seen.add("${it.timestamp}:${it.value}") }
        }
    }
}
