/*
 * Wraps a mutable list of Aidex2Data readings in a BaseEntity.
 */
package so.ttqv2.repository.entity.bgsource

import so.ttqv2.repository.entity.BaseEntity

data class Aidex2DataEntity(
    var data: ArrayList<Aidex2Data>
) : BaseEntity() {

    /**
     * aidex2Id and memberId default to zero when not supplied.
     */
    data class Aidex2Data(
        var aidex2Id: Long = 0,
        val device_time: Long,
        val glucose: String,
        val id: Long,
        var memberId:Long = 0,
    )
}
