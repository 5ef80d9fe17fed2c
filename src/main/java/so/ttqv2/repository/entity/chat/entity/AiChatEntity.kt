package so.ttqv2.repository.entity.chat.entity

import so.ttqv2.repository.entity.BaseEntity

data class AiChatEntity(val data: AiChatData) : BaseEntity() {

    data class AiChatData(
        val chat_info: ChatInfo,
        val unread_msg_num: Int
    )

    /**
     * Only has_peflow may be null, and it defaults to 0 when omitted; im_chat_id is a Long.
     */
    data class ChatInfo(
        val chat_title: String,
        val chat_type: Int,
        val doctor_id: Int,
        val hospital_id: Int,
        val im_chat_id: Long,
        val service_status: Int,
        val show_ai_button: Int,
        val show_phone_button: Int,
        val chat_peflow_status:String,
        val has_peflow: Int? = 0
    )
}
