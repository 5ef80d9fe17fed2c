/*
 * One record: serial_no and time required; bolus, type and remark may be null.
 */
package so.ttqv2.repository.entity

data class BatchNotifyData(
    val serial_no: String,
    val bolus: String?,
    val time: String,
    val type: Int? = null,
    val remark: String? = null
)
