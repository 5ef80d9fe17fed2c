/*
 * Backs a sign-in screen: most public methods run one RequestManager call through executeRequest
 * and publish its result into a MutableLiveData field for observers. Sign-in history entries get a
 * reformatted localDate before being published. A retroactive sign-in reloads the history on
 * success. replenishSign depends on signInHistory having filled signData first.
 */
package so.ttqv2.viewmodel

import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttq.utils.DateUtils
import so.ttq.utils.ToastUtils
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.sign.DailyLuckyDrawEntity
import so.ttqv2.repository.entity.sign.GetGoodsListEntity
import so.ttqv2.repository.entity.sign.SignEntity
import so.ttqv2.repository.entity.sign.SignInHistoryEntity
import so.ttqv2.repository.entity.sign.SignPointTaskEntity

class SignViewModel : BaseViewModel() {

    val getSign = MutableLiveData<SignEntity.Data>()

    val signData = MutableLiveData<List<SignInHistoryEntity.Data>?>()

    val pointTaskData = MutableLiveData<SignPointTaskEntity?>()

    val dailyLuckyDraw = MutableLiveData<DailyLuckyDrawEntity.Data?>()

    val getGoodsList = MutableLiveData<List<GetGoodsListEntity.Data>?>()

    fun getSign() {
        executeRequest({ RequestManager.getSign() }, {
            // A null or empty response leaves getSign unchanged, and only the first entry is
            // published.
            val data = it?.data ?: return@executeRequest
            if (data.isEmpty()) return@executeRequest
            getSign.value = data[0]
        })
    }

    fun pointTask() {
        executeRequest({ RequestManager.pointTask() }, {
            pointTaskData.value = it
        })
    }

    fun signInHistory() {
        executeRequest({ RequestManager.signInHistory() }, {
            val data = it?.data ?: return@executeRequest
            if (data.isEmpty()) return@executeRequest
            data.forEach { item ->
                val date = DateUtils.yMd.parse(item.date)
                val localDate = DateUtils.m_d.format(date)
                item.localDate = localDate
            }
            signData.value = data
        })
    }

    fun dailyLuckyDraw() {
        executeRequest({ RequestManager.dailyLuckyDraw() }, {
            dailyLuckyDraw.value = it?.data
        })
    }

    fun getGoodsList() {
        executeRequest({ RequestManager.getGoodsList() }, {
            getGoodsList.value = it?.data
        })
    }

    fun replenishSign() {
        // No request is sent when no history entry allows a retroactive sign-in.
        val data = findAllowReplenish() ?: return
        executeRequest({
            RequestManager.replenishSign(data.date)
        }, {
            ToastUtils.show("${data.date}补签成功")
            // Reloading refreshes allow_replenish, so the next call picks a different entry.
            signInHistory()
        })
    }

    // First history entry that may still be signed in retroactively
    private fun findAllowReplenish(): SignInHistoryEntity.Data? {
        // Throws if signData has never been published, which happens when signInHistory has not
        // run or its response was null or empty.
        val list = signData.value!!
        for (data in list) {
            // Returns the earliest match in list order.
            if (data.allow_replenish == 1) return data
        }
        return null
    }

}
