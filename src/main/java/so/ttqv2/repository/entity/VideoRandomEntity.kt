/*
 * Models a response with one page of video items and its page, pages and total counts; each item
 * may lack member info.
 */
package so.ttqv2.repository.entity

data class VideoRandomEntity(
    val data: VideoListEntity
) : BaseEntity() {

    data class VideoListEntity(
        val list: MutableList<VideoItemEntity>,
        var page: Int,
        val pages: Int,
        val total: Int
    )

    data class VideoItemEntity(
        var commend_count: Int,
        val content: String,
        val cover_size: String,
        val cover_url: String,
        val illegal_pic_url: String,
        var is_commend: Int,
        val member_info: MemberInfo?,
        val share_id: Int,
        val title: String
    )
}
