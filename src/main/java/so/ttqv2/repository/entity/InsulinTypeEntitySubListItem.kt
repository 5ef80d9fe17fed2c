/*
 * Immutable record of string fields, except type, which stays reassignable after construction.
 */
package so.ttqv2.repository.entity

data class InsulinTypeEntitySubListItem(
    val id : String,
    val order_by : String,
    val pid : String,
    val title : String,
    val universal_name : String,
    val value : String,
    var type : Int
) {

}
