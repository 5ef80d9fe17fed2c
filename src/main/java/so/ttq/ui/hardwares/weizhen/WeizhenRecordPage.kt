/*
 * Pairs a list of records with an isRefresh flag.
 */
package so.ttq.ui.hardwares.weizhen

data class WeizhenRecordPage(
    val isRefresh: Boolean,
    val records: List<RecordItem>
)
