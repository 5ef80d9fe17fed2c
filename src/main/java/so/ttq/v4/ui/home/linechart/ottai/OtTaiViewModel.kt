/*
 * Fetches an authorization URL, tracks binding state, pulls a list of readings and unbinds, each
 * through executeRequest with a result callback. The binding flag lives in the companion object,
 * so it is shared across instances. updateBindState must set it before ottaiGetData, which does
 * nothing unless it is 1. Observers get results through the three LiveData fields.
 */
package so.ttq.v4.ui.home.linechart.ottai

import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttq.utils.ToastUtils
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.bgsource.OttaiDataEntityItem

class OtTaiViewModel : BaseViewModel() {

    // 0，null：没绑定；1：绑定了，数据获取中；2：数据获取成功；3：数据获取失败
    val deviceState = MutableLiveData(0)

    // 欧泰数据
    val ottaiData = MutableLiveData<MutableList<OttaiDataEntityItem>?>(null)

    // 获取欧态授权地址
    val ottaiAuthUrlData = MutableLiveData<String>()
    fun getOtTaiAuthUrl(urlCallBack: ((url: String)->Unit)? = null) {
        executeRequest(
            { RequestManager.Cgm.Ottai.getOtTaiAuthUrl() },
            {
                val url = it?.data?.getString("url")
                if (url.isNullOrEmpty()) {
                    ToastUtils.show("获取欧态授权地址失败,请稍后再试")
                } else {
                    urlCallBack?.invoke(url)
                    ottaiAuthUrlData.postValue(url)
                }
            }
        )
    }

    //更新欧泰绑定状态
    fun updateBindState(isBind: Int) {
        OtTaiViewModel.isBind = isBind
        // When bound with no data yet, state 1 (fetching) is shown before the request. When bound
        // with data already held, deviceState is left unchanged.
        if (isBind == 1 && ottaiData.value.isNullOrEmpty()) {
            deviceState.value = isBind
            ottaiGetData()
            return
        } else if (isBind == 0)
            deviceState.value = isBind
        ottaiGetData()
    }

    //拉欧泰数据
    fun ottaiGetData() {
        if (isBind != 1) return
        executeRequest(
            { RequestManager.Cgm.Ottai.ottaigetData() },
            {
                // State 3 appears only if the response is empty and no list was ever stored. After
                // an earlier load, an empty response still reports 2.
                if (it?.data.isNullOrEmpty() && ottaiData.value == null) {
                    deviceState.value = 3
                } else {
                    deviceState.value = 2
                    // 按时间升序排列
                    it?.data?.let { it1 ->
                        it1.sortWith(Comparator { p1, p2 ->
                            p1.data_time.toLong().compareTo(p2.data_time.toLong())
                        })
                        // The list is sorted in place before posting, so data_time values 300, 100
                        // end up as 100, 300.
                        ottaiData.value = it1
                    }
                }
            }
        )
    }

    //欧泰进行解绑
    fun untieAccount(callback: (Boolean, String)->Unit) {
        executeRequest(
            { RequestManager.Cgm.Ottai.ottaiUnbind() },
            {
                // Success means code equals "0". A missing message falls back to the failure text.
                callback.invoke(it?.code == "0", it?.msg ?: "解绑失败")
            }
        )
    }

    companion object {
        /**
         * Static across instances, so a recreated ViewModel still sees the last value passed to
         * updateBindState.
         */
        var isBind = 0
    }
}
