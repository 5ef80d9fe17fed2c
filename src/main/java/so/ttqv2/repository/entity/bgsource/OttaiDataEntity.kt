/*
 * Response model whose data is a nullable, mutable list of OttaiDataEntityItem records.
 */
package so.ttqv2.repository.entity.bgsource

import java.util.ArrayList

import so.ttqv2.repository.entity.BaseEntity

data class OttaiDataEntity(
        var data: ArrayList<OttaiDataEntityItem>?
) : BaseEntity()
