/*
 * Models a response whose data field holds a category list plus long and short banner lists, both
 * built from the shared Banner type, on top of BaseEntity.
 */
package so.ttqv2.repository.entity.aaps

import so.ttqv2.repository.entity.BaseEntity

data class AapsCateEntity(
    val `data`: DataEntity
) : BaseEntity() {
    data class DataEntity(
        val cate: List<Cate>,
        val long_banner: List<Banner>,
        val short_banner: List<Banner>
    )

    data class Cate(
        val id: String,
        val name: String
    )

    data class Banner(
        val area_id: String,
        val id: String,
        val summary: String,
        val title: String,
        val title_img: String,
        val url: String
    )
}
