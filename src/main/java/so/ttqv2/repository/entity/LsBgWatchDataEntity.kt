/*
 * Holds a BaseEntity response whose data carries a list of blood readings, while heartbeats,
 * oxygens and step arrive as plain strings.
 */
package so.ttqv2.repository.entity

data class LsBgWatchDataEntity(
    val `data`: Data
) : BaseEntity(){
    data class Data(
        val blood: List<Blood>,
        val heartbeats: String,
        val oxygens: String,
        val step: String
    )

    /**
     * All fields are non-null strings except time, a Long and the only var.
     */
    data class Blood(
        val id: String,
        val third_type: String,
        val source_data_id: String,
        val device_key: String,
        val generate_at: String,
        val blood_sugar: String,
        val created_at: String,
        val updated_at: String,
        val deleted_at: String,
        var time:Long//自定义值
    )
}
