/*
 * Exposes app version info, force-update data and filing info as LiveData. loadApkVersionInfo
 * reads a version from RequestManager.Config on an IO thread, toggles awaitState and publishes on
 * the UI thread. The other two loaders run a request through executeRequest and post its result.
 */
package so.ttq.helper.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import so.ttq.base.BaseViewModel
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.ForceUpdateDataEntity

class ApkUpdateViewModel : BaseViewModel() {

    val forceUpdateLiveData: MutableLiveData<ForceUpdateDataEntity?> = MutableLiveData()
    val filingInfo:MutableLiveData<Pair<String?, String?>?> = MutableLiveData()
    private val infoData = MutableLiveData<ApkVersionModel?>()

    fun getApkVersionInfo(): LiveData<ApkVersionModel?> {
        return infoData
    }

    fun loadApkVersionInfo() {
        loadApkVersionInfo {
            // do nothing
        }
    }

    fun loadApkVersionInfo(callback: (ApkVersionModel) -> Unit) {
        // Set with .value, so this call must come from the main thread; it is cleared from IO via
        // postValue.
        awaitState.value = true
        runOnIO {
            val version = RequestManager.Config.version
            awaitState.postValue(false)
            // A null version posts nothing and never calls the callback.
            if (version == null) {
                return@runOnIO
            }
            val info = ApkVersionModel(version)
            withOnUI {
                // postValue delivers on a later main-loop pass, so the callback runs before
                // observers see info.
                infoData.postValue(info)
                callback(info)
            }
        }
    }

    fun forceUpdate() {
        executeRequest(
            request = {
                RequestManager.forceUpdate()
            },
            success = {
                it?.data?.let { data ->
                    forceUpdateLiveData.postValue(data)
                }
            })
    }

    fun filingInfo() {
        executeRequest(
            request = {
                RequestManager.filingInfo()
            }, success = {
                filingInfo.value = Pair(it?.data?.getString("filing_num"),it?.data?.getString("link"))
            }
        )
    }

}
