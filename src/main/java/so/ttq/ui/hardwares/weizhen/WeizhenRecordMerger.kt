/*
 * Combines record lists into one list, newest first, with ties broken by the higher sequence
 * number. Two records count as the same when their type and their timestamp in seconds match,
 * along with the value for type 1 or the desc for other types.
 */
package so.ttq.ui.hardwares.weizhen

object WeizhenRecordMerger {

    val comparator = compareByDescending<RecordItem> { it.timestamp }
        .thenByDescending { it.sequenceNumber }

    fun merge(current: List<RecordItem>, incoming: List<RecordItem>): List<RecordItem> {
        val map = linkedMapOf<String, RecordItem>()
        current.forEach { map[it.uniqueKey()] = it }
        // Incoming entries are written last, so on a key clash they replace the current one.
        incoming.forEach { map[it.uniqueKey()] = it }
        return map.values.sortedWith(comparator)
    }

    fun onlyNew(current: List<RecordItem>, incoming: List<RecordItem>): List<RecordItem> {
        val existing = current.mapTo(HashSet()) { it.uniqueKey() }
        // Drops records already held, then keeps only the first of any duplicates within incoming.
        return incoming.filter { it.uniqueKey() !in existing }
            .distinctBy { it.uniqueKey() }
            .sortedWith(comparator)
    }

    fun hasUnknownTime(records: List<RecordItem>): Boolean {
        // Matches the unknown-time text that WeizhenRecordMapper sets.
        return records.any { it.time.contains("时间未知") }
    }

    private fun RecordItem.uniqueKey(): String {
        // e.g. timestamps 1_700_000_000_000 and 1_700_000_000 give the same key.
        return if (type == 1) {
            "$type:${normalizeTimestampSeconds(timestamp)}$value"
        } else {
            "$type:${normalizeTimestampSeconds(timestamp)}$desc"
        }
    }

    // Values this large are taken to be milliseconds and reduced to seconds.
    private fun normalizeTimestampSeconds(timestamp: Long): Long {
        return if (timestamp > 10_000_000_000L) timestamp / 1000L else timestamp
    }
}
