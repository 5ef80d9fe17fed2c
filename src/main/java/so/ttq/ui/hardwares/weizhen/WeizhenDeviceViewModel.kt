/*
 * Tracks whether one hardware device type is bound to the account, keeping server requests, shared
 * preferences and LiveData in step. loadBindDevice fetches the bound device, caches its id and
 * publishes a bound uiState. bindDevice sends both success and error replies into
 * updateBindResult, which fires bindSuccess or bindFailed. unbindCurrentDevice uses the cached id
 * or looks it up first, and a successful unbind clears the cached fields, stored values and
 * uiState.
 */
package so.ttq.ui.hardwares.weizhen

import androidx.lifecycle.MutableLiveData

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import so.ttq.R
import so.ttq.base.BaseViewModel
import so.ttq.common.SPConstants
import so.ttq.utils.SPTTQUtils
import so.ttq.utils.ToastUtils
import so.ttqv2.constants.DeviceConstants
import so.ttqv2.net.RequestManager

class WeizhenDeviceViewModel : BaseViewModel() {
    val uiState = MutableLiveData(WeizhenDeviceUiState())
    val bindSuccess = MutableLiveData<String>()
    val bindFailed = MutableLiveData<String>()

    /**
     * Server id of the bound device, empty when unknown. Only loadBindDevice fills it, and only a
     * successful unbind clears it.
     */
    private var bindDeviceId = ""
    /**
     * Address from the latest bindDevice call. It is saved to preferences only if the bind
     * succeeds and the address is non-empty.
     */
    private var currentDeviceAddress = ""

    fun loadBindDevice() {
        // Resets to the unbound state before the request so a stale bound view is not shown. It
        // stays unbound if the server returns no device.
        uiState.value = WeizhenDeviceUiState()
        executeRequest(
            request = { RequestManager.Hardware.checkDevice(DeviceConstants.DEVICE_TYPE_WZ_INNOPEN) },
            success = { data ->
                if (data?.retCode == 1 && data.data.isNotEmpty()) {
                    bindDeviceId = data.data[0].id
                    // Prefers the serial number and falls back to the name when it is empty. For
                    // example, sn "" and name "Pen" shows "Pen".
                    val displayName = data.data[0].sn.ifEmpty { data.data[0].name }
                    updateBoundState(displayName)
                    SPTTQUtils.getSPUtils().put(
                        "bluetooth_device_name_wz_innopen",
                        displayName
                    )
                }
            }
        )
    }

    fun bindDevice(deviceName: String, deviceAddress: String = "") {
        currentDeviceAddress = deviceAddress
        executeRequest(
            request = { RequestManager.Hardware.bindDevice(deviceName, DeviceConstants.DEVICE_TYPE_WZ_INNOPEN) },
            success = { data -> updateBindResult(data?.retCode ?: 0, deviceName, data?.msg.orEmpty()) },
            error = { retCode, msg ->
                updateBindResult(retCode, deviceName, msg)
                false
            }
        )
    }

    fun buyLink(callback: (String) -> Unit) {
        executeRequest(
            request = { RequestManager.Hardware.bgmShopLink(20) },
            success = { data -> callback(data?.data ?: "https://shop.example/shop/shopDesc.html?id=1489") },
            error = { _, _ -> false }
        )
    }

    fun unbindCurrentDevice() {
        // Skips the lookup when loadBindDevice has already cached the id. Otherwise the first
        // device from a fresh check is unbound, and nothing happens if none is found.
        if (bindDeviceId.isNotEmpty()) {
            unbindDevice(bindDeviceId)
            return
        }
        executeRequest(
            request = { RequestManager.Hardware.checkDevice(DeviceConstants.DEVICE_TYPE_WZ_INNOPEN) },
            success = { data ->
                if (data?.retCode == 1 && data.data.isNotEmpty()) {
                    unbindDevice(data.data[0].id)
                }
            }
        )
    }

    private fun updateBindResult(retCode: Int, deviceName: String, message: String) {
        // retCode 1 is success. retCode 0 with a message containing this phrase also counts as
        // bound, so binding an already bound device still ends in bindSuccess.
        if (retCode == 1 || (retCode == 0 && message.contains("设备已绑定"))) {
            if (currentDeviceAddress.isNotEmpty()) {
                SPTTQUtils.getSPUtils().put(
                    SPConstants.USER_BLUETOOTH_DEVICE_WZ_INNOPEN,
                    currentDeviceAddress
                )
            }
            SPTTQUtils.getSPUtils().put("bluetooth_device_name_wz_innopen", deviceName)
            updateBoundState(deviceName)
            bindSuccess.value = deviceName
        } else {
            uiState.value = WeizhenDeviceUiState()
            bindFailed.value = message
            // An empty message still fires bindFailed but shows no toast.
            if (message.isNotEmpty()) ToastUtils.show(message)
        }
    }

    private fun updateBoundState(deviceName: String) {
        uiState.value = WeizhenDeviceUiState(
            isBound = true,
            deviceName = deviceName,
            boundText = String.format(
                ResourcesUtil.getString(R.string.the_device_is_bound),
                deviceName
            ),
            unbindText = ResourcesUtil.getString(R.string.unbind_device)
        )
    }

    private fun unbindDevice(deviceId: String) {
        executeRequest(
            request = { RequestManager.Hardware.unbindDevice(deviceId) },
            success = { data ->
                if (data?.retCode == 1) {
                    ToastUtils.show(
                        ResourcesUtil.getString(R.string.unbinding_is_successful)
                    )
                    SPTTQUtils.getSPUtils().remove(SPConstants.USER_BLUETOOTH_DEVICE_WZ_INNOPEN)
                    SPTTQUtils.getSPUtils().put(
                        "bluetooth_device_name_wz_innopen",
                        ""
                    )
                    bindDeviceId = ""
                    currentDeviceAddress = ""
                    uiState.value = WeizhenDeviceUiState()
                }
            }
        )
    }
}
