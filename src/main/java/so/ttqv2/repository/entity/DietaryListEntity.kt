/*
 * Wraps DietaryListEntityItem entries in data alongside inherited BaseEntity fields.
 */
package so.ttqv2.repository.entity

data class DietaryListEntity(
    val data: List<DietaryListEntityItem>
) : BaseEntity()
