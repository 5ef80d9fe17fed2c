/*
 * Carries a list of nested Data records alongside a list of device id strings, extending
 * BaseEntity.
 */
package so.ttqv2.repository.entity

data class KLInnopenDataEntity(
    val data : List<Data>,
    val devices_ids : List<String>
) : BaseEntity(){

    /**
     * Every field defaults to an empty string, so a Data can be built with no arguments.
     */
    data class Data(
        val bolus : String = "",
        val created_at : String = "",
        val deleted_at : String = "",
        val device_key : String = "",
        val generate_at : String = "",
        val id : String = "",
        val source_data_id : String = "",
        val third_type : String = "",
        val updated_at : String = ""
    )

}
