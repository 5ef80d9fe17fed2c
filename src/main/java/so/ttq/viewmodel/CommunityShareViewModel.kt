/*
 * Sends share hide and edit requests through executeRequest; only editShare reports its outcome to
 * the caller.
 */
package so.ttq.viewmodel

import so.ttq.base.BaseViewModel
import so.ttqv2.net.RequestManager

class CommunityShareViewModel : BaseViewModel() {

    fun hiddenShare(shareId: String, isHide: String) {
        executeRequest(
            request = { RequestManager.Share.hiddenShare(shareId, isHide) },
            success = { _ ->
                // 处理成功的逻辑（如果需要）
            },
        )
    }

    // 编辑分享
    fun editShare(shareId: String, content: String, isHide: String, callback: (Int, String) -> Unit) {
        // Success calls back with code 1 and an empty message; errors forward the server code and
        // message, and the error lambda returns false.
        executeRequest(
            request = { RequestManager.Share.editShare(shareId, content, isHide) },
            success = { data ->
                callback(1, "")
            },
            error = { code, message ->
                callback(code, message)
                false
            }
        )
    }

}
