package so.ttqv2.repository.entity.chat

import so.ttqv2.repository.entity.BaseEntity

data class PartnerAiChatEntity(val data: DataEntity): BaseEntity() {

    data class DataEntity(
        val chat_info: ChatInfo,
        val unread_msg_num: Int
    )

    /**
     * Here chat_type, hospital_id and im_chat_id are Strings, unlike the numeric types in
     * AiChatEntity.ChatInfo.
     */
    data class ChatInfo(
        val chat_avatar: String,
        val chat_title: String,
        val chat_type: String,
        val doctor_id: Int,
        val has_peflow: Int,
        val hospital_id: String,
        val im_chat_id: String,
        val service_status: Int,
        val show_ai_button: Int,
        val show_phone_button: Int
    )

}
