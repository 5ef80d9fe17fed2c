/*
 * Builds RecordItem rows for display from backend entities and from device injection and error
 * reads. Every path stores the timestamp in seconds and shows either a formatted local time or the
 * unknown-time text. Doses are shown to one decimal.
 */
package so.ttq.ui.hardwares.weizhen

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import so.ttqv2.repository.entity.WeizhenPenRecordEntity

object WeizhenRecordMapper {

    /**
     * One shared pattern both parses backend times and formats display times, using the default
     * locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun fromBackend(data: WeizhenPenRecordEntity.DataEntity, recordType: Int): RecordItem {
        // Text that fails to parse gives null, so the time falls to 0 and later shows as unknown.
        val parsedTime = dateFormat.parse(data.generate_at, ParsePosition(0))?.time ?: 0L
        // Kept in seconds to match device records, e.g. 1_700_000_000_123 ms becomes
        // 1_700_000_000.
        val seconds = parsedTime / 1000L
        val normalizedValue = formatBolus(data.bolus)
        return RecordItem(
            type = recordType,
            sequenceNumber = 0,
            timestamp = seconds,
            title = if (recordType == 2) "错误事件" else "注射记录",
            value = normalizedValue,
            secondary = "${normalizedValue}U",
            time = if (seconds > MIN_VALID_TIMESTAMP_SECONDS) dateFormat.format(Date(parsedTime)) else UNKNOWN_TIME,
            desc = data.remark
        )
    }

    fun fromDevice(record: WeizhenDeviceManager.InjectionRecord): RecordItem {
        val displayTime = formatTime(record.timestamp)
        // value keeps the raw dose text, while secondary holds the one-decimal form or a fixed
        // text for an invalid dose.
        return RecordItem(
            type = 1,
            sequenceNumber = record.sequenceNumber,
            timestamp = record.timestamp,
            title = "注射记录 #${record.sequenceNumber}",
            value = record.doseUnits.toString(),
            secondary = if (!record.isValidDose) "无效剂量" else "${formatBolus(record.doseUnits.toString())}U",
            time = displayTime,
            desc = when (record.cartridgeUid) {
                2 -> "诺和"
                3 -> "其他"
                else -> "未知"
            }
        )
    }

    fun fromDevice(event: WeizhenDeviceManager.ErrorEvent): RecordItem {
        // The error code is shown as at least two upper-case hex digits, e.g. 10 becomes 0x0A.
        return RecordItem(
            type = 2,
            sequenceNumber = event.sequenceNumber,
            timestamp = event.timestamp,
            title = "错误事件 #${event.sequenceNumber}",
            value = null,
            secondary = "0x${event.errorCode.toString(16).uppercase(Locale.US).padStart(2, '0')}",
            time = formatTime(event.timestamp),
            desc = event.descriptions
        )
    }

    private fun formatTime(timestamp: Long): String {
        if (timestamp <= MIN_VALID_TIMESTAMP_SECONDS) {
            return UNKNOWN_TIME
        }
        // Device times are in seconds, so they are scaled to milliseconds for Date.
        return dateFormat.format(Date(timestamp * 1000L))
    }

    private fun formatBolus(value: String): String {
        // Non-numeric text is returned unchanged; a number is rounded to one decimal with a dot,
        // e.g. "3" becomes "3.0".
        val parsed = value.toDoubleOrNull() ?: return value
        return String.format(Locale.US, "%.1f", parsed)
    }

    // Timestamps at or below this (in seconds) are treated as unset.
    private const val MIN_VALID_TIMESTAMP_SECONDS = 946684800L
    private const val UNKNOWN_TIME = "时间未知"
}
