/*
 * Models a list of shared community posts as nested data classes. TopicShareListEntity extends
 * BaseEntity and holds a list of TopicShareData. Each post carries its author's profile fields,
 * counters, blood glucose records, videos, commendations, hot replies and linked topics. The only
 * behavior is getTopic, which picks one topic for a post.
 */
package so.ttqv2.repository.entity.community.topic

import android.text.SpannableStringBuilder
import so.ttq.domain.bean.share.PictureBean
import so.ttqv2.repository.entity.BaseEntity

/**
 * The data list has no default and is non-nullable, so an instance must always be built with a
 * list, possibly empty.
 */
data class TopicShareListEntity(
    val data: List<TopicShareData>
) : BaseEntity() {
    data class TopicShareData(
        val add_time: String,
        val apply_role_status: String,
        val atMeList: List<AtMeList>,
        val avatar: String,
        val avatar_frame: String,
        val bgList: List<BgList>,
        val birthday: String,
        val commendList: List<CommendList>,
        val commend_count: Int,
        val content: String,
        val diagnose_time: String,
        val edit_is_anonymous: String,
        val hot: Int,
        val hotReplyList: List<HotReplyList>,
        val id: String,
        val insulin_plan: String,
        val is_anonymous: String,
        val is_commend: Int,
        val is_favorite: Int,
        val is_patient: String,
        val is_top: String,
        val item_switch_set: String,
        val level: String,
        val meal_snapshot: List<Any>,
        val member_id: String,
        val member_vip: String,
        val nickname: String,
        val patient_year: String,
        val peflow_status: String,
        val picList: List<Any>,
        val rc_code: Int,
        val reply_count: String,
        val replys: List<Any>,
        val same_city: Int,
        val same_city_name: String,
        val sex: String,
        val shareLabel: List<String>,
        val shareTopic: List<ShareTopic>,
        val shop_level: String,
        val shop_vip_img: String,
        val tipsCount: Int,
        val tipsList: List<Any>,
        val videoList: List<Video>,
        val vip_level: String,
        val vote_list: List<Any>,
        val vote_member: Int,
        val vote_point: Int
    ){

        // Returns the first ShareTopic, or null when the list is empty, so callers must handle
        // null. Any further topics are ignored: a post with two topics yields only the first one.
        fun getTopic(): ShareTopic? {
            return if (shareTopic.isNotEmpty()){
                shareTopic[0]
            }else {
               null
            }
        }
    }

    /**
     * A topic reference that pairs a display name with its topic_id.
     */
    data class ShareTopic(
        val name: String,
        val topic_id: String
    )


    /**
     * Unlike the val-based classes here, every field is a var with a default, so an instance can
     * be built with no arguments and filled in later.
     */
    data class CommendList(
        var id: Long = 0,
        var memberId: Long = 0,
        var shareId: Long = 0,
        var status: Int = 0,
        var nickName: String? = null,
        var point: Int = 0,
    )

    data class AtMeList(
        val id: String,
        val member_id: String,
        val nickname: String
    )

    data class BgList(
        val bg_status: String,
        val blood_glucose: String,
        val check_status: String,
        val dateline: String,
        val fasting_insulin: String,
        val id: String,
        val sid: String
    )

    data class Video(
        val ali_video_id: String,
        val ali_video_url: String,
        val cover_size: String,
        val cover_url: String,
        val duration: Int,
        val id: String,
        val size: String,
        val status: String
    )



    /**
     * content is a mutable SpannableStringBuilder rather than a String, so it can carry styled
     * text spans. atMeBeanList reuses the CommendList type, and every nullable field defaults to
     * null.
     */
    data class HotReplyList(
        var dateTime: Long = 0,
        var content: SpannableStringBuilder? = null,
        var id: Long = 0,
        var memberId: Long = 0,
        var nickname: String? = null,
        var parentId: Long = 0,
        var receiveMemberId: Long = 0,
        var shareId: Long = 0,
        var rc_code: String? = null,
        var picList: List<PictureBean>? = null,
        var atMeBeanList: List<CommendList>? = null
    )
}
