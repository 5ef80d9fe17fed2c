/*
 * Holds a response whose data part may carry one lecture entry and one shop entry, each described
 * by type, status, image, link and id strings.
 */
package so.ttqv2.repository.entity

/**
 * Every property at every level is nullable, so readers must null-check each step.
 */
data class GetLiveBroadcastEntity(
    val data: DataEntity?
) : BaseEntity() {

    data class DataEntity(
        val lecture: LectureEntity?,
        val shop: ShopEntity?
    )

    data class LectureEntity(
        val type: String?,
        val status: String?,
        val sweet_img: String?,
        val id: String?,
        val sweet_link: String?
    )

    data class ShopEntity(
        val type: String?,
        val status: String?,
        val shop_img: String?,
        val shop_link: String?,
        val id: String?
    )
}
