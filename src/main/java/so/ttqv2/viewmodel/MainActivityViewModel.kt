/*
 * Keeps the main screen's live-broadcast and AI-chat data in LiveData for observers.
 * getLiveBroadcast and preChatInfo fetch through executeRequest and publish their results. The
 * getters read whatever value is current, and fall back to an empty string, -1 or 0 before any
 * data arrives or after clearAiChatInfo sets the chat data to null.
 */
package so.ttqv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttq.utils.ToastUtils
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.GetLiveBroadcastEntity
import so.ttqv2.repository.entity.chat.entity.AiChatEntity

class MainActivityViewModel : BaseViewModel() {
    /**
     * Raised by one on every getLiveBroadcast call. A response is published only if the version it
     * captured still equals this counter: if request 1 returns after request 2, then 1 != 2, so
     * the old response is dropped.
     */
    private var liveBroadcastRequestVersion = 0

    val getLiveBroadcastLive = MutableLiveData<GetLiveBroadcastEntity>()

    fun getLectureLink(): String {
        return getLiveBroadcastLive.value?.data?.lecture?.sweet_link.orEmpty()
    }

    fun getLectureId(): String {
        return getLiveBroadcastLive.value?.data?.lecture?.id.orEmpty()
    }

    fun getLectureType(): String {
        return getLiveBroadcastLive.value?.data?.lecture?.type.orEmpty()
    }

    fun getShopType(): String {
        return getLiveBroadcastLive.value?.data?.shop?.type.orEmpty()
    }

    /**
     * 使用version防止请求返回顺序与请求发起顺序不一致
     */
    fun getLiveBroadcast() {
        val requestVersion = ++liveBroadcastRequestVersion
        executeRequest(
            { RequestManager.getLiveBroadcast() },
            success = {
                if (requestVersion == liveBroadcastRequestVersion) {
                    getLiveBroadcastLive.value = it
                }
            })
    }

    private val _aiChatInfoLive = MutableLiveData<AiChatEntity.AiChatData?>()
    val aiChatInfoLive: LiveData<AiChatEntity.AiChatData?> get() = _aiChatInfoLive

    fun preChatInfo() {
        executeRequest({ RequestManager.Chat.preChatInfo() }, { result ->
            if (result?.retCode == 1) {
                _aiChatInfoLive.value = result.data
            } else {
                ToastUtils.show(result?.msg ?: "账号异常")
            }
        }, { _, rawMsg ->
            ToastUtils.show(rawMsg)
            false
        })
    }

    fun clearAiChatInfo() {
        _aiChatInfoLive.value = null
    }

    fun aiChatImChatId(): Long {
        return _aiChatInfoLive.value?.chat_info?.im_chat_id ?: -1L
    }

    fun aiChatType(): Int = _aiChatInfoLive.value?.chat_info?.chat_type ?: -1

    fun aiChatTitle(): String {
        return _aiChatInfoLive.value?.chat_info?.chat_title.orEmpty()
    }

    fun hasPeflow(): Int {
        return _aiChatInfoLive.value?.chat_info?.has_peflow ?: 0
    }
}
