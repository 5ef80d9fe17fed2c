/*
 * Describes one share reply; every field is nullable with a null default, so any subset can be
 * built.
 */
package so.ttqv2.repository.entity

/**
 * Like state, counts and the stashed child replies are vars, so they can be changed in place.
 */
data class ShareReplyItemEntity (
        val at_list: List<AtListEntity>? = null,
        val content: String? = null,
        val created_at: String? = null,
        var is_reply_commend: Int? = null, //是否赞过
        val member_info: MemberInfo? = null,
        val pic_list:  ArrayList<PicItemEntity>? = null,
        var reply_commend_count: Int? = null,
        var reply_count: Int? = null,
        val share_reply_id: Int? = null,

        //以下字段子回复才有
        val receive_member_id: Int? = null,
        val receive_member_nickname: String? = null,
        var childReplyList: ArrayList<ShareReplyItemEntity>? = null,// 暂存子回复数据
        var childReplyPosition: Int? = null // 暂存pos
)
