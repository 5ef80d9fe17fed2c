/*
 * ViewModel for a chat screen that loads chat details and the AI chat list into LiveData, reads
 * and sets a hospital AI bot anonymity flag through callbacks, requests uncomment after a delay,
 * and runs a two-step phone invitation. getChatInfo should run first, because it stores the chatId
 * that the invitation calls send; before that they send 0.
 */
package so.ttqv2.ui.im

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import kotlinx.coroutines.delay

import so.ttq.R
import so.ttq.base.BaseViewModel
import so.ttq.utils.ToastUtils
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.chat.AiChatListEntity
import so.ttqv2.repository.entity.chat.ChatInfoEntity

class ChatViewModel : BaseViewModel() {
    /**
     * Set only by getChatInfo, and only when the id is not -1.
     */
    private var chatId: Long? = null

   // uncomment 接口返回的服务id
    private val _uncommentServiceId = MutableLiveData<Long>()
    val uncommentServiceId: LiveData<Long> get() = _uncommentServiceId

    val chatInfoDataLive: MutableLiveData<ChatInfoEntity.ChatInfoData> by lazy {
        MutableLiveData()
    }
    val chatListLive: MutableLiveData<AiChatListEntity.AiChatList> by lazy {
        MutableLiveData()
    }
    val invitationLive: MutableLiveData<Boolean> by lazy{
        MutableLiveData()
    }

    /**
     * False until chat info has loaded, and true only when showInviteBtn is 1.
     */
    fun showInviteBtn() = chatInfoDataLive.value?.showInviteBtn == 1

    fun getChatInfo(chatId: Long) {
        // A -1 id shows a toast and stops, so no request is made and the stored chatId stays as it
        // was.
        if (chatId == -1L){
            ToastUtils.show(ResourcesUtil.getString(R.string.the_session_is_abnormal))
            return
        }
        this.chatId = chatId
        executeRequest(
            request = {
                RequestManager.Chat.getChatInfo(chatId)
            },
            success = {
                Companion.isCare = it?.data?.chat_info?.chat_type == 4
                chatInfoDataLive.value = it?.data
            })
        // Issued straight after the info request is started, without waiting for its result.
        setLastChatId(chatId)
    }
    fun setLastChatId(chatId:Long) {
        executeRequest(
            request = {
                RequestManager.Chat.setLastChatId(chatId)
            },
            success = { }
        )
    }

    fun getAiChatList() {
        executeRequest(
            request = {
                RequestManager.Chat.getChatList()
            },
            success = {
                chatListLive.value = it?.data
            }
        )
    }

    /**
     * Read from the current chat info each time, unlike the companion flag of the same name, which
     * only changes when getChatInfo succeeds.
     */
    val isCare
        get() = chatInfoDataLive.value?.chat_info?.chat_type == 4

    /**
     * 查询接口
     */
    fun getHospitalAiChatBotAnonymous(callback: (Boolean) -> Unit) {
        // The callback gets true when ai_bot_anonymous is 1, and false when it is 0 or absent.
        executeRequest(
            request = {
                RequestManager.Chat.getHospitalAiChatBotAnonymous()
            },
            success = {
                val ai_bot_anonymous = it?.data?.getInteger("ai_bot_anonymous") ?: 0
                callback(ai_bot_anonymous == 1)
            }
        )
    }

    /**
     * 设置接口
     */
    fun setHospitalAiChatBotAnonymous(aiBotAnonymous: Boolean, callback: (Boolean) -> Unit) {
        // The callback gets the requested value only when the response code is "0"; on any other
        // code, or on error, it gets the negated value.
        executeRequest(
            request = {
                RequestManager.Chat.setHospitalAiChatBotAnonymous(aiBotAnonymous)
            },
            success = {
                callback(if (it?.code == "0") aiBotAnonymous else !aiBotAnonymous)
            },error = { code,msg ->
                callback(!aiBotAnonymous)
                false
            }
        )
    }

    /**
     * 延迟1秒后请求 uncomment 接口
     */
    fun uncomment( chatId: Long) {
        // The one-second delay runs inside the request block, before the uncomment call.
        executeRequest(
            request = {
                delay(1000)
                RequestManager.Chat.uncomment(chatId)
            },
            success = {
                if (it?.code == "0" && it.data != null) {
                    // A missing service_id is posted as 0.
                    val serviceId = it.data?.getLong("service_id") ?: 0L
                    // postValue hands the id to observers later, not immediately.
                    _uncommentServiceId.postValue(serviceId)
                }
            }
        )
    }
    /**
     * 检查成员是否在系统中存在
     */
    fun checkInvitationPhone(phone: String) {
        // A retCode of 1 chains into sendInviteMsg; any other result ends the flow silently.
        executeRequest(
            request = {
                RequestManager.Chat.checkMemberExits(phone, chatId?:0)
            },
            success = {
                if(it?.retCode == 1){
                    sendInviteMsg(phone)
                }
            }
        )
    }
    /**
     * 发送邀请短信
     */
    fun sendInviteMsg(phone: String) {
        executeRequest(
            request = {
                RequestManager.Chat.sendInviteMsg(phone, chatId?:0)
            },
            success = {
                if (it?.retCode == 1) {
                    ToastUtils.show(ResourcesUtil.getString(R.string.the_invitation_was_successfully_sent))
                    // Only ever set to true here, never reset to false.
                    invitationLive.value = true
                }
            })
    }


    companion object{
        /**
         * Shared by every ChatViewModel and overwritten by whichever getChatInfo succeeds last.
         */
        var isCare = false
    }
}
