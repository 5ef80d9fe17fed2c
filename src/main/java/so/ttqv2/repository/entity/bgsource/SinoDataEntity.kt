/*
 * Holds SinoDataEntityItem records under BaseEntity; the list itself may be null.
 */
package so.ttqv2.repository.entity.bgsource

import java.util.ArrayList

import so.ttqv2.repository.entity.BaseEntity

data class SinoDataEntity(
    var data: ArrayList<SinoDataEntityItem>?

) : BaseEntity()
