/*
 * Fetches two partner resources through RequestManager.Lianmeng and posts each response's data to
 * its own LiveData; the two requests share no state.
 */
package so.ttqv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.PartnerHomeMainDataEntity
import so.ttqv2.repository.entity.chat.PartnerAiChatEntity

class TianjinViewModel : BaseViewModel() {

    val partnerHomeMainLive = MutableLiveData<PartnerHomeMainDataEntity.DataEntity>()
    /**
     * If the entity or its data is null, the callback throws a NullPointerException rather than
     * posting.
     */
    fun partnerHomeMain() {
        executeRequest({
            RequestManager.Lianmeng.partnerHomeMain()
        }, { entity: PartnerHomeMainDataEntity? ->
            partnerHomeMainLive.value = entity?.data!!
        })
    }

    private val _partnerAiChatLive = MutableLiveData<PartnerAiChatEntity.DataEntity>()
    /**
     * Only this class can write the private field; observers get this read-only view, which may
     * receive null.
     */
    val partnerAiChatLive: LiveData<PartnerAiChatEntity.DataEntity>
        get() = _partnerAiChatLive
    fun partnerAiChat() {
        executeRequest({
            RequestManager.Lianmeng.partnerAiChat()
        }, { entity: PartnerAiChatEntity? ->
            _partnerAiChatLive.value = entity?.data
        })
    }
}
