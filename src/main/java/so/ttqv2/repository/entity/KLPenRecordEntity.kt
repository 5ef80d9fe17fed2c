/*
 * Pairs a list of BatchNotifyData with a third_code string, without extending BaseEntity.
 */
package so.ttqv2.repository.entity

data class KLPenRecordEntity(
    val batch_data : List<BatchNotifyData>,
    val third_code : String
){

    data class BatchDataEntity(
        val serial_no : String,
        val bolus : String,
        val time : String
    )
}
