/*
 * Holds a BaseEntity subclass pairing a list of pen records with a list of device id strings.
 */
package so.ttqv2.repository.entity

data class WeizhenPenRecordEntity(
        val data: List<DataEntity>,
        val devices_ids: List<String>
) : BaseEntity() {
    /**
     * Every field is a String except deleted_at, typed Any.
     */
    data class DataEntity(
            val bolus: String,
            val created_at: String,
            val deleted_at: Any,
            val device_key: String,
            val generate_at: String,
            val id: String,
            val remark: String,
            val source_data_id: String,
            val third_type: String,
            val type: String,
            val updated_at: String
    )
}
