/*
 * Models a response whose data is an ArrayList of groups, each wrapping an enter_list of entries
 * with title, summary, image and url.
 */
package so.ttqv2.repository.entity.aaps

import java.util.ArrayList

import so.ttqv2.repository.entity.BaseEntity

data class EnterUrlListEntity(
    val `data`: ArrayList<DataEntity>
) : BaseEntity() {
    data class DataEntity(
        val enter_list: List<Enter>
    )

    data class Enter(
        val id: String,
        val summary: String,
        val title: String,
        val title_img: String,
        val url: String
    )
}
