package so.ttq.ui.hardwares.weizhen

/**
 * One row of the 薇诊 pen records, read from the pen (WeizhenRecordMapper.fromDevice) or from the
 * server (fromBackend).
 *
 * @param type 1 injection, 2 error event
 * @param sequenceNumber the pen's record number; 0 for server records
 * @param timestamp seconds
 * @param value the dose in U as text; null for error events
 * @param secondary the shown value: dose with its unit, "无效剂量" or the error code
 * @param time the shown time, or the unknown-time text
 * @param desc cartridge kind or error description
 */
data class RecordItem(
    val type: Int,
    val sequenceNumber: Int,
    val timestamp: Long,
    val title: String,
    val value: String?,
    val secondary: String,
    val time: String,
    val desc: String
) {
    /** Text of the value column. */
    val valueStr: String
        get() = secondary
}
