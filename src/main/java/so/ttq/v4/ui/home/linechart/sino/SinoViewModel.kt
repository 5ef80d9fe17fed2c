/*
 * Manages the user's Sino account link and its readings for the UI through LiveData. sinoisBind
 * fetches the bind status and stores it in the companion's bindState, which every instance shares,
 * and in App.BIND_SINO. It then calls sinoGetData, which does nothing unless bindState is 1. Fetch
 * results set deviceState and fill sinoData with readings sorted by data_time. getSinoAuthUrl and
 * untieAccount report back through callbacks and toasts.
 */
package so.ttq.v4.ui.home.linechart.sino

import androidx.lifecycle.MutableLiveData
import cn.pelnovia.talnelor.android.tools.utils.App
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import so.ttq.Config
import so.ttq.R
import so.ttq.base.BaseViewModel
import so.ttq.utils.ToastUtils
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.bgsource.SinoDataEntityItem

class SinoViewModel : BaseViewModel() {
    val sinoAuthUrlData = MutableLiveData<String>()

    // 0: unbound, 1: bound, 2: data loaded, 3: no data
    val deviceState = MutableLiveData(0)
    val sinoData = MutableLiveData<MutableList<SinoDataEntityItem>?>(null)

    /**
     * 获取三诺的跳转登录 url
     */
    fun getSinoAuthUrl(urlCallback: ((String) -> Unit)? = null) {
        executeRequest({
            RequestManager.Cgm.Sino.getSinoAuthUrl()
        }, {
            // A missing or empty url only shows a failure toast and leaves sinoAuthUrlData as it
            // was. Otherwise the callback receives the url before it is posted.
            val url = it?.data?.getString("url")
            if (url.isNullOrEmpty()) {
                ToastUtils.show(ResourcesUtil.getString(R.string.request_failed_try_again_later))
            } else {
                urlCallback?.invoke(url)
                sinoAuthUrlData.postValue(url)
            }
        }
        )
    }

    fun updateBindState(isBind: Int) {
        setBind(isBind)
        // For 1 with no local list, the state becomes 1 and data is fetched. For 0, the fetch
        // below returns at once because setBind already stored 0. Any other case leaves
        // deviceState unchanged and refreshes.
        if (isBind == 1 && (sinoData.value == null || sinoData.value?.isEmpty() == true)) {
            // 已绑定，但是本地无对数据
            deviceState.value = isBind
            sinoGetData()
            return
        } else if (isBind == 0) {
            // 未绑定
            deviceState.value = isBind
        }
        sinoGetData()
    }

    /**
     * 三诺是否绑定
     */
    fun sinoisBind() {
        // A member ID of -1 skips the request.
        if (Config.User.memberID() == -1L) return
        executeRequest({
            RequestManager.Cgm.Sino.sinoisBind()
        },
            {
                // A missing response or field counts as unbound (0).
                val isBind = it?.data?.is_bind ?: 0
                val bindState = isBind == 1
                App.BIND_SINO = it?.data?.is_bind ?: 0
                setBind(isBind)
                deviceState.value = if (bindState) 1 else 0
                if (bindState) {
                    sinoGetData()
                }
            })
    }

    /**
     * 获取三诺血糖数据
     */
    fun sinoGetData() {
        if (isBind() != 1) return
        executeRequest({
            RequestManager.Cgm.Sino.sinogetData()
        },
            {
                val data = it?.data?.toMutableList()
                // If earlier data exists, state 2 is kept even when the new list is empty. With a
                // null response list, sinoData keeps its old value.
                if (!data.isNullOrEmpty() || sinoData.value != null) {
                    deviceState.value = 2
                    // Sorts ascending by data_time. For times 1000 and 400 the comparator gives
                    // 600, so the later reading goes last.
                    it?.data?.let { list ->
                        list.sortWith { o1, o2 ->
                            (o1.data_time.toLong() - o2.data_time.toLong()).toInt()
                        }
                        sinoData.value = list
                    }
                } else {
                    deviceState.value = 3
                }
            }
        )
    }

    /**
     * 解绑
     */
    fun untieAccount(callback: () -> Unit) {
        executeRequest({
            RequestManager.Cgm.Sino.sinoUnbind()
        },
            {
                ToastUtils.show(ResourcesUtil.getString(R.string.unbinding_is_successful))
                // Runs only on success. Bind state is not reset here.
                callback()
            })
    }

    companion object {
        /**
         * Written by setBind and read by the sinoGetData gate.
         */
        private var bindState = 0

        fun isBind(): Int {
            return bindState
        }

        fun setBind(bind: Int) {
            bindState = bind
        }
    }
}
