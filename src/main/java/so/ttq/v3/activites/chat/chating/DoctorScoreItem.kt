/*
 * A chat list entry that holds only a chat id and a service id, and these are used to open the
 * doctor rating dialog. Every other ChatingMsgItem getter returns an empty string, 0 or null, and
 * the audio and source setters throw the value away. So code that reads message fields from this
 * item gets placeholders and no real message data.
 */
package so.ttq.v3.activites.chat.chating

class DoctorScoreItem(val chatId: String, val serviceId: String) : ChatingMsgItem {
    override fun userTag(): String {
        return ""
    }

    override fun hintText(): String {
        return ""
    }

    override fun contentSource(): String {
        return ""
    }

    override fun userIcon(): String {
        return ""
    }

    override fun userNickname(): String {
        return ""
    }

    override fun quoteText(): String {
        return ""
    }

    override fun roomId(): Long {
        // toLong throws NumberFormatException if chatId is not a decimal number.
        return chatId.toLong()
    }

    override fun getAudioContent(): String = ""
    override fun setAudioContent(value: String) {}

    override fun getSourceContent(): String = ""
    override fun setSourceContent(value: String) {}

    override fun getAudioContentState(): Int = 0
    override fun setAudioContentState(value: Int) {}

    override fun <C : ChatingMsgContent> castContent(): C? {
        return null
    }

    override fun contentType(): Int {
        return 0
    }

    override fun hintType(): Int {
        return 0
    }

    override fun localId(): Long {
        return 0L
    }

    override fun msgEntity(): Nothing? {
        return null
    }

    override fun msgId(): Long {
        return 0L
    }

    override fun offlineState(): Int {
        return 0
    }

    override fun platform(): Int {
        return 0
    }

    override fun sendTime(): Long {
        return 0L
    }

    override fun uploadState(): Int {
        return 0
    }

    override fun user(): ChatingUser? {
        return null
    }

    override fun userId(): Long {
        return 0L
    }
}
