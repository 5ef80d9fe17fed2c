/*
 * Response whose readings sit two levels down, reached as data.list of GlucoseEntity items.
 */
package so.ttqv2.repository.entity.bgsource

import java.util.ArrayList

import so.ttqv2.repository.entity.BaseEntity

data class YuwellGlucoseEntity(
    val data: GlucoseListEntity
) :BaseEntity() {
    data class GlucoseListEntity(
        val list: ArrayList<GlucoseEntity>
    )

    /**
     * The glucose value stays a string, while measure_date is a Long.
     */
    data class GlucoseEntity(
        val glucose: String,
        val measure_date: Long,
        val emitter_sn: String,
        val trend: Int
    )
}
