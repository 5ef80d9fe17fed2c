/*
 * Models a paged response of recommended video items with page number, page count and total.
 */
package so.ttqv2.repository.entity

data class VideoRecommendEntity(
    val data: VideoRecommendListEntity
) : BaseEntity() {
    data class VideoRecommendListEntity(
        var page: Int,
        val list: MutableList<VideoRecommendItemEntity>,
        val pages: Int,
        val total: Int
    )
}
