/*
 * Base view model that turns lifecycle events into overridable hooks, runs network requests off
 * the main thread and shows their outcome, and exposes LiveData that a screen observes. In
 * executeRequest, the request runs on the IO dispatcher. Success is judged from the response's
 * retCode and code fields. Then, on the main thread, it either shows a points hint and calls
 * success, or offers the failure to the caller's error callback before falling back to
 * handleError. The hooks fire only through onStateChanged, so the instance must be added as an
 * observer to a lifecycle.
 */
package so.ttq.base

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.pelnovia.talnelor.t.tools.parse.ParseObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import so.ttq.App
import so.ttq.AppAgentX
import so.ttq.activites.RetCodeActivity
import so.ttq.utils.THintUtil
import so.ttq.utils.ToastUtils
import so.ttqv2.net.BaseHttpResult
import so.ttqv2.repository.entity.BaseEntity

open class BaseViewModel : ViewModel(), LifecycleEventObserver {
    val awaitState=MutableLiveData<Boolean>()
    val context = App.getInstance()
    val startActIntent = MutableLiveData<Intent>()
    /**
     * Carries a PermissionRequest to observers; its callback, permission list and tips are all
     * nullable and mutable.
     */
    val permissionState = MutableLiveData<PermissionRequest>()

    class PermissionRequest(var callback: (() -> Unit)? = null,
                            var permission: List<String>? = null,
                            var tips: String? = null)

    fun getString(resId: Int): String {
        return context.getString(resId)
    }

    open fun onCreate(source: LifecycleOwner) {}

    open fun onStart(source: LifecycleOwner) {}

    open fun onResume(source: LifecycleOwner) {}

    open fun onPause(source: LifecycleOwner) {}

    open fun onStop(source: LifecycleOwner) {}

    open fun onDestroy(source: LifecycleOwner) {}

    /**
     * Each event goes to the matching hook; ON_ANY is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            Lifecycle.Event.ON_DESTROY -> onDestroy(source)
            Lifecycle.Event.ON_ANY -> {}
        }
    }

    /**
     * Same request with the success block written after the call, as in executeRequest({ ... }) { ... }.
     */
    fun <DATA : BaseEntity> executeRequest(request: suspend () -> BaseHttpResult<DATA>,
                                           success: suspend (DATA) -> Unit) = executeRequest(request, success, null)

    /**
     * The error callback returns true when it has handled the failure; false or no callback sends
     * the failure to handleError.
     */
    fun <DATA : BaseEntity> executeRequest(request: suspend () -> BaseHttpResult<DATA>,
                                           success: suspend (DATA) -> Unit,
                                           error: ((code: Int, msg: String) -> Boolean)? = null
    ) {
        runOnIO {
            val result = request()
            when (result) {
                is BaseHttpResult.OnSuccess -> {
                    val json = result.content
                    val data = result.data

                    var isSucceed = true
                    // The check is a substring search over the whole raw text, so "retCode"
                    // anywhere in it triggers this rule. Missing data counts as retCode 1. For
                    // example, {"retCode":0} fails.
                    if (json?.contains("retCode") == true) {
                        isSucceed = (data?.retCode ?: 1) == 1
                    }
                    // the "code" check only applies when the "retCode" check did not already fail
                    if (isSucceed && json?.contains("code") == true) {
                        // When the text contains "code", data.code must be exactly "0"; null data
                        // fails this check.
                        isSucceed = data?.code == "0"
                    }
                    if (isSucceed) {
                        withOnUI {
                            // The points hint is shown before success runs, on the main thread.
                            showIntegral(json ?: "")
                            success(data)
                        }
                    } else {
                        withOnUI {
                            // retCode defaults to 0 and msg to empty when data is null.
                            val result = error?.invoke(data?.retCode ?: 0, data?.msg ?: "")
                                ?: false
                            if (!result)
                                handleError(data?.retCode ?: 0, data?.code ?: "0", data?.msg ?: "")
                        }
                    }
                }
                is BaseHttpResult.OnError -> {
                    withOnUI {
                        val resultX = error?.invoke(result.code, result.msg) ?: false
                        if (!resultX)
                            // Transport failures pass "-1" as code, so only the retCode and msg
                            // rules in handleError can apply.
                            handleError(result.code, "-1", result.msg)
                    }
                }
            }
        }
    }

    /**
     * 只显示积分和体验
     */
    private fun showIntegral(jsonStr: String) {
        try {
            if (jsonStr.isEmpty()) {
                return
            }
            // Malformed JSON throws JSONException, which is caught below and only printed, so no
            // hint is shown.
            val json = JSONObject(jsonStr)
            // Nothing is shown unless point_info is present and non-null. Experience falls back to
            // "0" when it is missing.
            if (!json.isNull("point_info")) {
                val point = ParseObject.parseJSONObject(json, "point_info")
                val experience = ParseObject.parseJSONObject(json, "experience_info")
                var experience_string = "0"
                if (!experience.isNull("experience")) {
                    experience_string = experience.getString("experience")
                }
                if (!point.isNull("point")) {
                    val point_string = ParseObject.parseString(point, "point", "")
                    if (!TextUtils.isEmpty(point_string)) {
                        // For example, point "5" with no experience shows "+5" and "+0". An empty
                        // point string shows nothing.
                        THintUtil.plusScore(AppAgentX.getApplication(), "+$point_string",
                            "+$experience_string")
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    /**
     * Waits on IO, then runs block on the main thread. Both steps live in viewModelScope and are
     * cancelled when the ViewModel is cleared.
     */
    fun runDelayFun(delayTimeMillis: Long, block: suspend () -> Unit) {
        runOnIO {
            delay(delayTimeMillis)
            runOnUI {
                block()
            }
        }
    }

    protected fun handleError(retCode: Int, code: String, msg: String) {
        runOnUI {
            // retCode -1005 or -1007, or code "200001", opens RetCodeActivity with msg instead of
            // a toast.
            if (retCode == -1005 || retCode == -1007 || code == "200001") {
                RetCodeActivity.into1007(context, msg)
            } else if (msg.isNotEmpty() && retCode != -1) {
                ToastUtils.show(msg)
            }
        }
    }

    /**
     * Fire-and-forget: it returns at once, and the job is tied to viewModelScope.
     */
    fun runOnIO(function: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            function()
        }
    }

    fun runOnUI(function: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            function()
        }
    }

    /**
     * Unlike runOnIO, this suspends the caller until function finishes on IO, then resumes on the
     * caller's dispatcher.
     */
    suspend fun withOnIO(function: suspend () -> Unit) {
        withContext(Dispatchers.IO) {
            function()
        }
    }

    suspend fun withOnUI(function: suspend () -> Unit) {
        withContext(Dispatchers.Main) {
            function()
        }
    }
}
