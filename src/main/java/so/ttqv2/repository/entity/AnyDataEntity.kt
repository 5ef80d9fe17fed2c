/*
 * Response model whose data can hold any value or null.
 */
package so.ttqv2.repository.entity

data class AnyDataEntity(
    val data: Any? = null
) : BaseEntity()
