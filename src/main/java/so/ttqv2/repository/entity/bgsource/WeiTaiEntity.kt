/*
 * Mutable record with Long ids, and time and value strings that default to "0".
 */
package so.ttqv2.repository.entity.bgsource

class WeiTaiEntity {
    var weitaiId: Long = 0
    var memberId: Long = 0
    var device_time: String = "0"
    var sensor_glucose: String = "0"
}
