/*
 * Turns a pay-result MessageEvent into a toast and a callback: handleEvent filters type 4000
 * events, pulls the PayInfo and result code out of the event's map, and disposeResult shows the
 * matching message before passing both to onPayResult.
 */
package so.ttq.tv3.mall.pay

import android.content.Context
import android.util.Log
import so.ttq.R
import so.ttq.utils.ToastUtils
import so.ttq.v4.event.MessageEvent

class PayResultHandle(private val onPayResult: (PayInfo, Int) -> Unit) {
    fun handleEvent(context: Context, event: MessageEvent<*>) {
        if (event.type == 4000) {
            // The casts throw if the message is not a map or if either key is missing or holds
            // another type.
            val map: MutableMap<String, Any> = event.message as MutableMap<String, Any>
            disposeResult(
                context,
                map["PayResultReceiver.Key:PayInfo"] as PayInfo,
                map["PayResultReceiver.Key:ResultCode"] as Int
            )
        }
    }

    /**
     * 处理结果
     */
    private fun disposeResult(context: Context, info: PayInfo, resultCode: Int) {
        Log.d("打印", "disposeResult: 处理结果 --- $resultCode")
        // Codes other than 1, 0 and -1 show no toast but still reach onPayResult.
        when (resultCode) {
            1 -> ToastUtils.show(context.getText(R.string.app_pay_result_succeed))
            0 -> ToastUtils.show(context.getText(R.string.app_pay_result_cancal))
            -1 -> ToastUtils.show(context.getText(R.string.app_pay_result_error))
        }
        onPayResult.invoke(info, resultCode)
    }
}
