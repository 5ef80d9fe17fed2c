/*
 * One list entry: id, title and redirect_url, all non-null strings.
 */
package so.ttqv2.repository.entity

data class DietaryListEntityItem(
    val id: String,
    val redirect_url: String,
    val title: String
)
