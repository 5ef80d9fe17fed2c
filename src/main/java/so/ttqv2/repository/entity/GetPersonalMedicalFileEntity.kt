/*
 * Models a response whose data field holds one personal medical record, next to whatever
 * BaseEntity adds. The record holds numbers as a mix of Int and String, so callers convert values
 * such as weight themselves.
 */
package so.ttqv2.repository.entity

data class GetPersonalMedicalFileEntity(
        val data: PersonalMedicalFileEntity
) : BaseEntity() {
    /**
     * Every property is a non-null var, so the record must be built with all nineteen values and
     * can be changed in place. height, sex, patient_type, insulin_plan and insulin_duration_time
     * are Int, while weight and the _icr and isf fields stay String.
     */
    data class PersonalMedicalFileEntity(
            var base_rate_total: String,
            var birthday: String,
            var breakfast_icr: String,
            var diagnose_time: String,
            var dinner_icr: String,
            var height: Int,
            var injection_insulin_type: String,
            var injection_premeal_insulin_type: String,
            var insulin_duration_time: Int,
            var insulin_isf: String,
            var insulin_plan: Int,
            var lunch_icr: String,
            var mix_insulin_type: String,
            var patient_type: Int,
            var pump_insulin_type: String,
            var segmentation_type_one: String,
            var segmentation_type_two: String,
            var sex: Int,
            var weight: String
    )
}
