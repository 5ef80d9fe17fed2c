/*
 * Exposes chat and AI-answer network calls from RequestManager through a singleton ViewModel. Most
 * methods run their request through executeRequest from BaseViewModel and pass the outcome to a
 * caller-supplied callback. aiTagComment and sendImMsg instead call RequestManager directly and
 * return a value to their caller. The only shared state is a comment-tag cache, filled by the
 * first commentTags response and reused by every later call.
 */
package so.ttqv2.viewmodel

import so.ttq.Config
import so.ttq.base.BaseViewModel
import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AiTagCommentEntity
import so.ttqv2.repository.entity.chat.CommentTagsEntity

/**
 * 聊天相关业务的ViewModel
 */
object ChatViewModel : BaseViewModel() {

    // 评论标签缓存
    private var _commentTags: CommentTagsEntity.CommentTags? = null

    /**
     * 停止AI消息输出
     * @param chatId 聊天会话id
     * @param chatType 聊天类型
     * @param quoteMsgId 被引用的消息id
     */
    fun disposeAiStop(chatId: Long, chatType: String, quoteMsgId: Long, callback: (Boolean?) -> Unit) {
        executeRequest({
            RequestManager.Chat.stopImMsgStreamOutput(chatId, chatType, quoteMsgId)
        }, {
            // A retCode of 1 means success; a null response gives false, because null == 1 is
            // false.
            callback((it?.retCode == 1))
        })
    }

    /**
     * AI回答标签评价，请求完成后回调1
     */
    fun aiAnswerTag(sourceId: Long, recognizeType: Int, aiTagId: MutableList<AiTagCommentEntity.TagEntity>?,
                    aiTagComment: String?, cancel:Int = 0, callback: (Int) -> Unit) {
        executeRequest({
            // The values 1, the current member id and 1 are fixed here, so callers choose only the
            // source, the recognize type, the tags, the comment text and the cancel flag.
            RequestManager.Ai.aiAnswerTag(1, Config.User.memberID(), 1, sourceId, recognizeType,
                aiTagId, aiTagComment, cancel)
        }, {
            // The callback gets the constant 1 whatever the response contains, so it only signals
            // that the request finished.
            callback(1)
        })
    }

    /**
     * AI回答 评论标签列表
     */
    fun aiTagComment(): MutableList<AiTagCommentEntity.TagEntity>? {
        val response = RequestManager.Ai.aiTagComment()
        if (response is BaseHttpResult.OnSuccess) {
            // A null at any level of the nested data gives null, the same as a non-success result.
            return response.data?.data?.list?.toMutableList()
        }
        return null
    }

    /**
     * 转接前检查，回调倒计时（无返回时为3）
     * @param chatId 聊天会话id
     * @param chatType 聊天类型
     */
    fun preChatTransfer(chatId: Long, chatType: Int, callback: (Int) -> Unit) {
        executeRequest({
            RequestManager.Chat.preChatTransfer(chatId, chatType)
        }, {
            // Both a null response and a missing "countdown" key fall back to 3.
            callback(
                it?.data?.getInteger("countdown") ?: 3
            )
        })
    }

    /**
     * 病历提示，memberID为-1时不请求
     */
    fun medicalRecordPrompt() {
        val memberId = Config.User.memberID()
        if (memberId == -1L) {
            return;
        }
        // The completion handler is empty, so the response is ignored.
        executeRequest({
            RequestManager.Ai.medicalRecordPrompt(memberId)
        }, {

        })
    }

    /**
     * 发送消息，成功时返回消息id，否则返回空字符串
     *
     * @param chatId        聊天会话id
     * @param contentType   消息类型
     * @param chatType      聊天类型
     * @param codeId        场景id
     * @param isFirstMsg    是否第一条消息
     * @param content       发送的消息内容
     */
    fun sendImMsg(
        chatId: Long,
        contentType: Int,
        chatType: Int,
        codeId: String,
        isFirstMsg: Int,
        content: String,
        quoteMsgId: String?,
        duration: Long?,
        imageList: List<String>?
    ): String {
        val result = RequestManager.Chat.sendImMsg(
            chatId,
            contentType, chatType, codeId, isFirstMsg, content, quoteMsgId, duration, imageList
        )

        if (result is BaseHttpResult.OnSuccess) {
            if (result.data != null && result.data?.retCode == 1) {
                // Reads "id" from the first object in the data array, so the server is expected to
                // return at least one object on success.
                return result.data?.data!!.getJSONObject(0).getString("id")
            }
        }
        return ""
    }

    /**
     * 评论标签，已缓存时直接回调
     */
    fun commentTags(callback: (commentTags: CommentTagsEntity.CommentTags) -> Unit) {
        // Nothing in this object clears the cache, so once it is filled the tags are never fetched
        // again.
        if (_commentTags != null) {
            callback.invoke(_commentTags!!)
        } else {
            executeRequest({
                RequestManager.Chat.commentTags()
            }, {
                // Whatever getPreference returns is cached and then passed on with !!.
                _commentTags = CommentTagsEntity.getPreference(it)
                callback(_commentTags!!)
            })
        }
    }

    /**
     * 服务进行中评论
     * @param chatId 聊天会话id
     * @param serviceId 服务id
     * @param comment 评论内容
     * @param commentTags 评论标签
     * @param problemIsResolved 问题是否已解决
     */
    fun createComment(
        chatId: String,
        serviceId: String,
        comment: String,
        commentTags: MutableList<String>,
        rating: Int,
        problemIsResolved: Int
    ) {
        // Tags are sent comma-separated, so ["a","b"] becomes "a,b" and an empty list becomes "".
        val tags = commentTags.joinToString(",")
        executeRequest({
            RequestManager.Chat.createComment(chatId, serviceId, comment, tags, rating, problemIsResolved)
        }, {

        })
    }

    /**
     * 开启或者关闭AI回复
     * @param chatId 聊天会话id
     * @param model AI回复模式
     */
    fun setChatAiAnswerMode(chatId: Long, model: Int, callback: ((result: Boolean) -> Unit)? = null) {
        executeRequest({
            RequestManager.Chat.setChatAiAnswerMode(chatId, model)
        }, {
            // Elvis binds tighter than ==, so this is (retCode ?: 1) == 1. A null response counts
            // as true, and a retCode of 0 gives false.
            callback?.invoke(it?.retCode ?: 1 == 1)
        })
    }


}
