/*
 * Closed set of sync states: five stateless steps, Completed carrying the records that were read,
 * and Failed with an optional message that defaults to empty.
 */
package so.ttq.ui.hardwares.weizhen

sealed interface WeizhenRecordSyncState {
    data object Idle : WeizhenRecordSyncState

    data object Preparing : WeizhenRecordSyncState

    data object Scanning : WeizhenRecordSyncState

    data object Connecting : WeizhenRecordSyncState

    data object Reading : WeizhenRecordSyncState

    data class Completed(val records: List<RecordItem>) : WeizhenRecordSyncState

    data class Failed(val message: String = "") : WeizhenRecordSyncState
}
