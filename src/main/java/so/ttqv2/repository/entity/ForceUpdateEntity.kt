/*
 * Wraps a force-update payload in the shared base entity; the payload may be null.
 */
package so.ttqv2.repository.entity

data class ForceUpdateEntity(
    val data: ForceUpdateDataEntity?
) : BaseEntity()
