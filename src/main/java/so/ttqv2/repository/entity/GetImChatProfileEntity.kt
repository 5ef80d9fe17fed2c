/*
 * Holds a chat-profile result as immutable data: a list of chat entries, each with one display
 * profile and its members.
 */
package so.ttqv2.repository.entity

data class GetImChatProfileEntity(
    val data: List<ChatProfileData>
) : BaseEntity() {
    /**
     * Mark and status fields here are Strings, while Member declares its own mark and status as
     * Int.
     */
    data class ChatProfileData(
        val account_chat_mark: String,
        val account_chat_status: String,
        val add_time: String,
        val chatProfile: ChatProfile,
        val chat_mark: String,
        val chat_status: String,
        val chat_type: String,
        val id: String,
        val is_transfer: String,
        val memberList: List<Member>,
        val other_member_id: String,
        val sender_id: String
    )

    data class ChatProfile(
        val chat_avatar: String,
        val chat_title: String,
        val vip_level: String
    )

    /**
     * One participant, carrying both account-prefixed and plain avatar and nickname fields.
     */
    data class Member(
        val account_avatar: String,
        val account_chat_mark: Int,
        val account_chat_status: Int,
        val account_id: String,
        val account_nickname: String,
        val account_type: Int,
        val avatar: String,
        val nickname: String
    )
}
