package so.ttq.ui.hardwares.weizhen

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import so.ttq.R

/**
 * What the 薇诊 pen screen shows about the bind: unbound (the default) or bound to deviceName.
 */
data class WeizhenDeviceUiState(
    val isBound: Boolean = false,
    val deviceName: String = "",
    val boundText: String = "",
    val unbindText: String = ""
) {
    val stateText: String
        get() = if (isBound) boundText else ResourcesUtil.getString(R.string.not_bound)

    val actionText: String
        get() = if (isBound) unbindText else ResourcesUtil.getString(R.string.hardware_bind_device)
}
