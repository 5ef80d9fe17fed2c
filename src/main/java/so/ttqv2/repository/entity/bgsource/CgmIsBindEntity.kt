/*
 * Wraps an optional IsBindEntity in a BaseEntity; data defaults to null.
 */
package so.ttqv2.repository.entity.bgsource

import so.ttqv2.repository.entity.BaseEntity

data class CgmIsBindEntity(
    val data:IsBindEntity? = null
):BaseEntity()
