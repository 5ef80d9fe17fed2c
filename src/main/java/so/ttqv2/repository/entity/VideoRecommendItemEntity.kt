package so.ttqv2.repository.entity

/**
 * Only URLs, counts, is_commend, is_favorite and is_follow are mutable; member_info and ali_video_url_another
 * may be null.
 */
data class VideoRecommendItemEntity(
        val ali_video_id: String,
        var ali_video_url: String,
        var ali_video_url_another:String?,
        var commend_count: Int,
        val content: String,
        val cover_url: String,
        val duration: Int,
        val illegal_pic_url: String,
        var is_commend: Int,
        var is_favorite: Int,
        var is_follow: Int,
        val member_info: MemberInfo?,
        var reply_count: Int,
        val share_id: Int,
        val topic: String,
        val topic_id: Int
)
