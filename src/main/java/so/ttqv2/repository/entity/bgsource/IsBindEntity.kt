/*
 * Holds a single integer is_bind field and, unlike its sibling models, has no BaseEntity parent.
 */
package so.ttqv2.repository.entity.bgsource

data class IsBindEntity(
    val is_bind: Int
)
