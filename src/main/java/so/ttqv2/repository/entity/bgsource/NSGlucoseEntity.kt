/*
 * Response model nesting readings under data.list, where each reading is a Double sgv paired with
 * a Long time.
 */
package so.ttqv2.repository.entity.bgsource

import so.ttqv2.repository.entity.BaseEntity

data class NSGlucoseEntity(
    val data: NSBGListEntity
) : BaseEntity(){
    data class NSBGListEntity(
    val list:List<NSGlucose>
    )
    data class NSGlucose(
    val sgv: Double,
    val time: Long
    )
}
