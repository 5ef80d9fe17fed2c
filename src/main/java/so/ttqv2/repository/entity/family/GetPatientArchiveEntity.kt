/*
 * Wraps one patient archive record in a BaseEntity subclass; every field of the nested record is
 * mutable and defaults to null.
 */
package so.ttqv2.repository.entity.family

import so.ttqv2.repository.entity.BaseEntity

data class  GetPatientArchiveEntity(
        val data: DataEntity
):BaseEntity(){
    /**
     * Birthday, diagnose_time and the type and plan fields are Int values, while cgm_brand and
     * insulin_pump_type are the only String fields; callers must handle null for any of them.
     */
    data class DataEntity(
            var birthday: Int? = null,
            var cgm_brand: String? = null,
            var cgm_type: Int? = null,
            var diagnose_time: Int? = null,
            var insulin_plan: Int? = null,
            var insulin_pump_type: String? = null,
            var insulin_type: Int? = null,
            var patient_type: Int? = null,
            var fasting_insulin_type: Int? = null,
            var fasting_insulin_type_b: Int? = null,
            var sex: Int? = null
    )
}
