/*
 * Holds CheckDeviceInfoEntity items with inherited BaseEntity fields; each item stores device
 * identity, status and bind time as strings.
 */
package so.ttqv2.repository.entity

data class CheckDeviceEntity(
    val data: List<CheckDeviceInfoEntity>
) : BaseEntity() {
    data class CheckDeviceInfoEntity(
        val id: String,
        val name: String,
        val icon_img: String,
        val summary: String,
        val devices_type: String,
        val sn: String,
        val status: String,
        val bind_time: String
    )
}
