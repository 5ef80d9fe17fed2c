/*
 * Wraps a read-only list of WeiTaiEntity records in a BaseEntity.
 */
package so.ttqv2.repository.entity.bgsource

import so.ttqv2.repository.entity.BaseEntity

data class AidexDataEntity (
    val data:List<WeiTaiEntity>
):BaseEntity()
