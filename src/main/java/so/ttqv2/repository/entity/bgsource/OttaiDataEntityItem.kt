/*
 * One reading record whose time, value, id and member id are all strings.
 */
package so.ttqv2.repository.entity.bgsource

data class OttaiDataEntityItem(
    var data_time: String,
    var data_value: String,
    var id: String,
    var member_id: String
)
