/*
 * Tracks Nightscout binding and glucose readings for the home line chart, publishing results
 * through LiveData. nsIsBind fetches the bound URL, at most once per minute unless a CGM status
 * refresh is flagged. A non-empty full_url stores the URL, sets state 1 and chains into nsBgData,
 * which filters readings and sets state 2. Binding and unbinding report to a callback instead of
 * LiveData.
 */
package so.ttq.v4.ui.home.linechart.ns

import androidx.lifecycle.MutableLiveData
import cn.pelnovia.talnelor.android.tools.utils.App
import so.ttq.Config
import so.ttq.base.BaseViewModel
import so.ttq.utils.DateUtils
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.MobileForNsInfoEntity
import so.ttqv2.repository.entity.bgsource.NSGlucoseEntity

class NSViewModel : BaseViewModel() {

    val nsinfoLive by lazy {
        MutableLiveData<MobileForNsInfoEntity.NsInfoEntity>()
    }

    /**
     * Values set here: 0 when no URL came back, 1 when a URL was found, 2 once glucose data has
     * been handled.
     */
    val nsStateLive by lazy {
        MutableLiveData<Int>()
    }

    val nsGlucose by lazy {
        MutableLiveData<List<NSGlucoseEntity.NSGlucose>>()
    }

    var nsUrl = ""
    /**
     * Starting at 0 means the first nsIsBind call always passes the one-minute check.
     */
    private var lastRequestNSBindTime = 0L


    fun mobileForNsInfo(phone: String, authCode: String) {
        executeRequest(
            { RequestManager.Nightscout.mobileForNsInfo(phone, authCode) },
            { entity ->
                nsinfoLive.value = entity?.data
            }
        )
    }

    fun bindNSAccount(uid: String, callback: (Boolean, String) -> Unit) {
        executeRequest(
            { RequestManager.Nightscout.bindNSAccount(uid) },
            { entity ->
                val isSuccess = entity?.code == "0"
                // Success needs code exactly "0"; a null entity counts as failure and gets the
                // default message.
                callback.invoke(isSuccess, entity?.msg ?: "绑定失败")
            }
        )
    }

    fun unbindNSAccount(callback: (Boolean, String) -> Unit) {
        executeRequest(
            { RequestManager.Nightscout.unbindNSAccount() },
            { entity ->
                val isSuccess = entity?.code == "0"
                callback.invoke(isSuccess, entity?.msg ?: "解绑失败")
            }
        )
    }

    fun nsBgData() {
        val memberID = Config.User.memberID()
        // Taken before the request, so filtering uses the cutoff from call time rather than
        // response time.
        val beforeDayNextHourTime: Long =
            DateUtils.getBeforeDayNextHourTime()
        executeRequest(
            { RequestManager.Nightscout.nsGlucose(memberID) },
            { entity ->
                nsGlucose.value = entity?.data?.list?.filter {
                    it.time >= beforeDayNextHourTime
                }
                // Set even when the list is null or empty, so observers still learn loading
                // finished.
                nsStateLive.value = 2
            }
        )
    }

    fun nsIsBind() {
        // Query at most once a minute unless a CGM status refresh is pending
        if (
            System.currentTimeMillis() - lastRequestNSBindTime > 60 * 1000 ||
            CommonViewModel.needRefreshCgmStatus
        ) {
            // Stamped before the request, so a failed request also blocks retries for 60 seconds.
            lastRequestNSBindTime = System.currentTimeMillis()

            executeRequest(
                {
                    RequestManager.Nightscout.nsUrl()
                },
                {
                    val data = it?.data

                    if (data == null) {
                        nsStateLive.value = 0
                        return@executeRequest
                    }

                    if (data.containsKey("full_url")) {
                        val nsUrl = data.getString("full_url")
                        if (!nsUrl.isNullOrEmpty()) {
                            App.BIND_NS = 1
                            this.nsUrl = nsUrl
                            nsStateLive.value = 1
                            nsBgData()
                            return@executeRequest
                        }
                    }

                    nsStateLive.value = 0
                }
            )
        }
    }
}
