/*
 * Models the response returned after posting a reply. It is a BaseEntity subclass whose mutable
 * data list holds SendShareReplyItemEntity records, each a flat, read-only snapshot of one reply
 * with its author's profile fields.
 */
package so.ttqv2.repository.entity

/**
 * 发表回复返回
 */
data class SendShareReplyEntity(val data: MutableList<SendShareReplyItemEntity>) : BaseEntity() {

    /**
     * Each reply item is immutable. atMeList, picList and son_list are List<Any>, so callers must
     * cast their elements. Ids such as id, parent_id and share_id are Strings, while member_id and
     * add_time are Ints.
     */
    data class SendShareReplyItemEntity(
        val add_time: Int,
        val apply_role_status: Int,
        val atMeList: List<Any>,
        val avatar: String,
        val birthday: String,
        val commend_count: Int,
        val content: String,
        val diagnose_time: String,
        val has_attach: Int,
        val id: String,
        val insulin_plan: String,
        val isCommend: Int,
        val is_anonymous: Int,
        val is_patient: String,
        val item_switch_set: String,
        val level: String,
        val mark: Int,
        val member_id: Int,
        val nickname: String,
        val origin_id: String,
        val parent_id: String,
        val patient_year: String,
        val picList: List<Any>,
        val receive_member_id: String,
        val receive_nickname: String,
        val sex: String,
        val share_id: String,
        val shop_level: String,
        val shop_vip_img: String,
        val son_count: Int,
        val son_list: List<Any>,
        val vip_level: Int
    )
}
