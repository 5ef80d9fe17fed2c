/*
 * Wraps one DataEntity in BaseEntity; omitted fields default to zero and an empty string.
 */
package so.ttqv2.repository.entity.bgsource

import so.ttqv2.repository.entity.BaseEntity

data class SiBindStateEntity(
    val data: DataEntity
) : BaseEntity() {
    data class DataEntity(
        val is_bind: Int = 0,
        val bizId: String = ""
    )
}
