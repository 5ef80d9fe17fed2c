/*
 * Wraps a single nullable string as a BaseEntity response's data.
 */
package so.ttqv2.repository.entity

data class StringDataEntity(var data: String? = null) :BaseEntity()
