package so.ttq.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.supervisorScope
import so.ttq.base.BaseViewModel
import so.ttq.domain.bean.other.LoginResultBean
import so.ttq.utils.ToastUtils
import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager

class LoginViewModel : BaseViewModel() {

    /**
     * Set to true after a verification-code request succeeds, whether it went through loginSMS or
     * sendSMS.
     */
    val sendYzm = MutableLiveData(false)
    /**
     * Set to true only when the SMS-code variant of forgetPassword succeeds; the new-password
     * overload reports through its callback instead.
     */
    val forgetPassword = MutableLiveData(false)
    val login = MutableLiveData(false)

    fun login(
        areaCode: String,
        account: String,
        password: String,
        yzm: String
    ) {
        runOnIO {
            // The error lambda here returns false, while loginSMS, sendSMS and the SMS
            // forgetPassword return true after showing a toast.
            executeRequest({
                RequestManager.login(
                    areaCode,
                    account,
                    password,
                    yzm
                )
            }, {

            }, { _, _ ->
                false
            })
        }
    }

    /**
     * Two requests run in order: a unique string is fetched first, then the code request is sent
     * with it. YZM_TYPE_LOGIN goes to loginSMS, and every other type (for example 1, 4 or 5) goes
     * to sendSMS with the type passed through unchanged.
     */
    fun sendYzm(areaCode: String, account: String, type: Int) {
        runOnIO {
            val uniqidStr = getUniqidStr()
            // An empty string means the fetch failed or the key was absent, so no code request is
            // sent.
            if (uniqidStr.isEmpty()) {
                return@runOnIO
            }
            if (type == YZM_TYPE_LOGIN) {
                loginSMS(areaCode, account, uniqidStr)
            } else {
                sendSMS(areaCode, account, uniqidStr, type)
            }
        }
    }

    /**
     * An error result is passed to handleError with the fixed second argument "-1" and yields "".
     * A success result yields "unique_str" from the nested data, or "" if either data level is
     * null. Any other result variant also yields "".
     */
    private suspend fun getUniqidStr(): String {
        return supervisorScope {
            when (val result = RequestManager.getUniqidStr()) {
                is BaseHttpResult.OnError -> {
                    handleError(result.code, "-1", result.msg)
                    ""
                }

                is BaseHttpResult.OnSuccess -> {
                    result.data?.data?.getString("unique_str") ?: ""
                }

                else -> ""
            }
        }
    }

    /**
     * Callback version of the same lookup; the callback runs only from the success lambda and gets
     * "" when the entity or its data is null.
     */
    fun getUniqidStr2(
        callback: (String) -> Unit,
    ) {
        executeRequest(
            {
                RequestManager.getUniqidStr()
            }, { entity ->
                callback.invoke(entity?.data?.getString("unique_str") ?: "")
            }
        )
    }

    private fun loginSMS(areaCode: String, account: String, uniqueStr: String) {
        executeRequest(
            {
                RequestManager.loginSMS(areaCode, account, uniqueStr)
            }, {
                sendYzm.value = true
                ToastUtils.show("验证码发送成功")
            }, { _, msg ->
                ToastUtils.show(msg)
                // The Boolean returned here goes back to executeRequest after the error message
                // has been shown as a toast.
                true
            }
        )
    }

    private fun sendSMS(areaCode: String, account: String, uniqueStr: String, type: Int) {
        executeRequest(
            {
                RequestManager.sendSMS(areaCode, account, uniqueStr, type)
            }, {
                sendYzm.value = true
                ToastUtils.show("验证码发送成功")
            }, { _, msg ->
                ToastUtils.show(msg)
                true
            }
        )
    }

    fun forgetPassword(areaCode: String, account: String, smsCode: String) {
        executeRequest(
            {
                RequestManager.forgetPassword(areaCode, account, smsCode)
            }, {
                forgetPassword.value = true
            }, { _, msg ->
                ToastUtils.show(msg)
                true
            }
        )
    }

    fun register(
        areaCode: String,
        account: String,
        password: String,
        invitationCode: String,
        smsCode: String,
        deviceKey: String,
        callback: (LoginResultBean) -> Unit
    ) {
        executeRequest(
            {
                RequestManager.register(areaCode, account, password, invitationCode, smsCode, deviceKey)
            }, {
                // No error lambda is passed, so executeRequest's default for that parameter
                // applies and the callback runs only on success.
                callback.invoke(it)
            }
        )
    }

    fun forgetPassword(newPassword: String, callback: (Int, String) -> Unit) {
        executeRequest(
            {
                RequestManager.forgetPassword(newPassword)
            }, {
                // Success always reports code 1, with the server message or the fixed fallback
                // text when the entity is null.
                callback.invoke(1, it?.msg ?: "修改成功")
            }, { code, msg ->
                callback.invoke(code, msg)
                false
            }
        )
    }

    companion object {
        /**
         * Only YZM_TYPE_LOGIN is tested in this class; the other values only reach sendSMS as its
         * type argument.
         */
        const val YZM_TYPE_LOGIN = 0
        const val YZM_TYPE_REGISTER = 1
        const val YZM_TYPE_FORGET = 4
        const val YZM_TYPE_RESET_PHONE = 5
    }

}
