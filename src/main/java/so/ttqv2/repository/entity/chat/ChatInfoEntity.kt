/*
 * Models a chat-info response whose data payload holds integer switches for chat buttons, optional
 * phone and archive texts, and a nested ChatInfo with the chat's type, title and has_peflow.
 */
package so.ttqv2.repository.entity.chat

import so.ttqv2.repository.entity.BaseEntity

data class ChatInfoEntity (
        val data: ChatInfoData
) :BaseEntity() {

        /**
         * Every show…Btn field except showPhoneBtn is a non-null Int, while showPhoneBtn, both
         * phone numbers and the archive texts are nullable. has_thoughts is the only var, so it
         * can be reassigned after the object is built.
         */
        data class ChatInfoData (
                val archiveRate: String,
                val showCgmBtn: Int,
                val showPreChatTransferBtn: Int,
                val showpatientArchiveBtn: Int,
                val showThoughtsBtn: Int,
                val showPhoneBtn: Int?,
                val doctorPhone: String?,
                val publicPhone: String?,
                val archiveTitle: String?,
                val archiveH5: String?,
                val archiveMemo: String?,
                val chat_info: ChatInfo,
                var has_thoughts: String?,
                val showInviteBtn: Int
        )

        data class ChatInfo (
                val chat_type: Int?,
                val has_peflow: Int?,
                val chat_title: String?
        )
}
