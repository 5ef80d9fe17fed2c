/*
 * Builds and sends a reply to a shared work. Mentioned users, picture paths and emoticon mappings
 * collect in one EditComments draft. doSend rewrites the typed text, stores it in the draft and
 * posts it with postedId, commentsId and replyUserId. The first item of a non-empty response goes
 * to sendShareReplyLive. clearCache resets the ids and the draft so the next reply starts fresh.
 */
package so.ttqv2.viewmodel

import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttq.utils.ToastUtils
import so.ttq.v4.ui.community.inputs.EditComments
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.MemberInfo
import so.ttqv2.repository.entity.SendShareReplyEntity
import so.ttqv2.repository.entity.VideoRecommendItemEntity

class CommentViewModel : BaseViewModel() {

    val sendShareReplyLive = MutableLiveData<SendShareReplyEntity.SendShareReplyItemEntity?>(null)

    /**
     * 被评论的作品
     */
    lateinit var videoInfo: VideoRecommendItemEntity

    /**
     * 被评论人的信息，可能为空
     */
    var receiveCommentMemberInfo: MemberInfo? = null

    /**
     * 发布这条作品的人的信息
     */
    lateinit var postedMemberInfo: MemberInfo

    private lateinit var replyUserName: String

    var postedId: Long = 0                //被评论视频Id

    var commentsId: Long = 0              //评论Id

    var replyUserId: Long = 0             //回复者Id

    private val editComments = EditComments()

    fun addAtUser(userName: String?, userId: Long?) {
        editComments.atUsers[userName] = userId
    }

    fun getAtUsers(): HashMap<String, Long> = editComments.atUsers

    /**
     * True only when the name is already mapped, and mapped to this same id, so a name reused by
     * another user does not count.
     */
    fun checkAtUser(userName: String?, userId: Long?) =
        editComments.atUsers.containsKey(userName) && editComments.atUsers[userName] == userId


    fun addPics(result: List<String>) {
        editComments.setPics(result)
    }

    /**
     * 记录表情与其原文的映射
     */
    fun addLink(text: String?) {
        text ?: return
        // Drops the first and last characters, then splits on "##"; for "[a##b]" the key becomes
        // "imga" and the value is the whole "[a##b]".
        val split = text.substring(1, text.length - 1).split(Regex("##"))
        val args = split.dropLastWhile { it.isEmpty() }.toTypedArray()
        editComments.links["img" + args[0]] = text
    }

    fun getLinks(): HashMap<String, String> = editComments.links

    fun doSend(editContent: String) {
        awaitState.value = true
        // links 为表情映射，当用户输入表情后该表情会被在 links 中记录，此时会将发送内容中的表情替换为表情映射
        // atUsers 为@用户包含 @用户名称 @用户id，此时将 "@用户名称 " 从发送内容中去掉
        var content = editContent
        editComments.links.forEach {
            content = content.replace(it.key, it.value)
        }
        editComments.atUsers.forEach {
            // Only "@name" followed by a space is removed, so a mention with no trailing space
            // stays in the text.
            content = content.replace("@${it.key} ", "")
        }
        if (content.trim().isEmpty()) {
            ToastUtils.show("请输入发表内容")
            return
        }
        editComments.text = content
        executeRequest({ RequestManager.Share.sendShareReply(postedId, commentsId, replyUserId, editComments) }) {
            // Null or empty data leaves the live value unchanged.
            if (!it?.data.isNullOrEmpty()) {
                sendShareReplyLive.value = it?.data?.get(0)
            }
        }
    }

    fun clearCache() {
        postedId = 0
        commentsId = 0
        replyUserId = 0
        editComments.clearCancel()
    }
}
