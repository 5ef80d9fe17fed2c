/*
 * Mutable holder for one glucose reading, with ids and device plus value, time and index kept as
 * strings defaulting to zero.
 */
package so.ttqv2.repository.entity.bgsource

class GuijiEntity {
    var guijiId: Long = 0L
    var memberId: Long = 0L

    var deviceid: String = ""

    var dataindex: String = "0" //数据当前索引

    var glucosevalue: String = "0.0"

    var glucosetime: String = "0"
}
