/*
 * Carries skin-change data (per-platform strings, start and end times, status) inside the shared
 * base entity.
 */
package so.ttqv2.repository.entity

data class GetChangeSkinEntity (
    val data: Data
) : BaseEntity() {
    data class Data(
        val android: String,
        val start_time: Long,
        val end_time: Long,
        val ios: String,
        val status: Int,
        var v: String
    )
}
