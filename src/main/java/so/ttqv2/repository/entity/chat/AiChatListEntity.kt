/*
 * Holds a chat list as plain immutable data: the outer entity wraps one AiChatList, which pairs a
 * title with a list of Chat rows.
 */
package so.ttqv2.repository.entity.chat

import so.ttqv2.repository.entity.BaseEntity

/**
 * Equality and copy from the data class cover only the data field, not anything inherited from
 * BaseEntity.
 */
data class AiChatListEntity(
    val data: AiChatList
) : BaseEntity() {

    data class AiChatList(
        val chat_list: List<Chat>,
        val title: String
    )

    /**
     * Types are mixed: member_id and unread_msg_num are String, while the other ids and
     * last_msg_time are Int, so a count needs parsing before any arithmetic.
     */
    data class Chat(
        val chat_avatar: String,
        val chat_id: Int,
        val chat_relation_type: Int,
        val chat_title: String,
        val doctor_id: Int,
        val has_peflow: Int,
        val hospital_id: Int,
        val is_ttq_hospital: Int,
        val last_msg_content: String,
        val last_msg_content_type: Int,
        val last_msg_id: Int,
        val last_msg_time: Int,
        val member_id: String,
        val peflow_leader: String,
        val peflow_status: String,
        val show_ai_button: Int,
        val show_chat_tabs: Int,
        val unread_msg_num: String
    )
}
