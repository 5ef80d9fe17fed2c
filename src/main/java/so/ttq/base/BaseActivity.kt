/*
 * Base activity that sets screen orientation and status-bar styling in onCreate and ties other
 * per-screen work to the lifecycle. Each onResume attaches the floating manager, starts statistics
 * and page tracking, checks the gesture lock and broadcasts SHOW_VLF_VIEW with a show flag.
 * onPause and onStop undo parts of that. A lazily created main-thread handler and a MainScope live
 * until onDestroy, which releases both. Subclasses override isPortrait and canGestureLock, and
 * call requestPermission or isInValidClick.
 */
package so.ttq.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import so.ttq.App
import so.ttq.AppAgentX
import so.ttq.R
import so.ttq.activites.Login
import so.ttq.activites.WebActivityTest
import so.ttq.manager.statisticsapp.TTQStatisticsManager
import so.ttq.tv3.sharemessage.AtMeTypeActivity
import so.ttq.utils.LogUtils
import so.ttq.utils.OtherUtil
import so.ttq.v3.activites.gesture.GestureLockConfig
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity
import so.ttq.v3.activites.voicelessons.live.VoiceLessonsLiveAty
import so.ttq.v3.helper.imageload.GlideHelper
import so.ttq.v4.permissions.PermissionTools
import so.ttq.v4.tools.ClickUtil
import so.ttq.v4.ui.community.inputs.EditCommentsAty

abstract class BaseActivity : AppCompatActivity(), GestureLockConfig.Callback {
    private var handler: Handler? = null

    /**
     * The handler is created through AppAgentX on first read and reused until onDestroy clears it.
     */
    protected val uiHandler: Handler?
        get() {
            if (handler == null) {
                handler = AppAgentX.createMainHandler()
            }
            return handler
        }


    override fun onDestroy() {
        super.onDestroy()
        // destroyMainHandler is called only if uiHandler was read at least once, so unused
        // activities never release a handler they did not create.
        if (handler != null) {
            AppAgentX.destroyMainHandler();
            handler = null
        }
        // Cancels every coroutine launched in scope, so none keeps running after the activity is
        // gone.
        scope.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GlideHelper.clear(this)
        // Portrait is forced only when isPortrait() is true, portrait is not already requested,
        // and the device is not on API 26. On API 26 a portrait subclass keeps whatever
        // orientation it declared.
        if (isPortrait() && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // These two activities keep their own window flags and get no status-bar styling here.
        if (this !is EditCommentsAty && this !is AtMeTypeActivity) {
            // Below API 30 the layout is drawn under the status bar with dark icons. From API 30
            // ImmersionBar sets a white bar with dark text instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val decorView = window.decorView
                val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                decorView.systemUiVisibility = decorView.systemUiVisibility or option
            } else {
                if (this is BottomNavigationMainActivity) {
                    // On API 30 and above this screen gets no ImmersionBar setup from the base
                    // class.
                    return
                }
                ImmersionBar.with(this)
                    .statusBarColor(R.color.app_white) //状态栏颜色，不写默认透明色
                    .statusBarDarkFont(true)              //状态栏字体是深色，不写默认为亮色
                    .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                    .init() //必须调用方可应用以上配置
            }
        }
    }

    /**
     * Declared after onCreate, but it is still initialised in the constructor, before any
     * lifecycle call.
     */
    protected val scope = MainScope()  //在onDestory的时候取消

    fun isInValidClick(): Boolean {
        return ClickUtil.isFastDoubleClick()
    }


    override fun onStop() {
        super.onStop()
        GestureLockConfig.Tools.onStop(this, this)
        // When the whole app has left the foreground, the App flag is set and a broadcast asks for
        // the floating view to be hidden. onResume clears the flag later.
        if (!OtherUtil.isAppOnForeground(this)) {
            App.isAppOnForeground = true
            var intent = Intent()
            intent.action = SHOW_VLF_VIEW
            intent.putExtra(SHOW_VLF_TAG, false)
            sendBroadcast(intent)
        }
    }


    /**
     * Subclasses can override this to return false and keep their screen out of the gesture lock.
     */
    override fun canGestureLock(): Boolean {
        return true;
    }


    /**
     * Subclasses return false here to stop onCreate from forcing portrait.
     */
    protected open fun isPortrait(): Boolean {
        return true
    }


    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume: ${this.javaClass.name}")
        // Pairs with detachedTo in onPause, so the floating manager tracks only the resumed
        // activity.
        App.getInstance().getFloatingManager().attachedTo(this)
        TTQStatisticsManager.onResume(this)
        TTQStatisticsManager.onPageStart(this.javaClass)
        GestureLockConfig.Tools.onResume(this, this)
        // These three screens send show=false. Every other screen sends show=true on each resume.
        if (this is WebActivityTest || this is VoiceLessonsLiveAty || this is Login) {
            val intent = Intent()
            intent.action = SHOW_VLF_VIEW
            intent.putExtra(SHOW_VLF_TAG, false)
            sendBroadcast(intent)
        } else {
            val intent = Intent()
            intent.action = SHOW_VLF_VIEW
            intent.putExtra(SHOW_VLF_TAG, true)
            sendBroadcast(intent)
        }
        // The flag set in onStop is cleared only once the app is back in the foreground.
        if (App.isAppOnForeground && OtherUtil.isAppOnForeground(this)) {
            App.isAppOnForeground = false
        }
    }

    override fun onPause() {
        super.onPause()
        App.getInstance().getFloatingManager().detachedTo(this)
        TTQStatisticsManager.onPause(this)
        TTQStatisticsManager.onPageEnd(this.javaClass)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to UMShareAPI after the normal dispatch.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    fun requestPermission(permissions: List<String>?, tips: String?, success: ((Boolean) -> Unit)? = null) {
        // With null permissions nothing is requested and success is never invoked.
        if (permissions == null) {
            return
        }
        // A null tips falls back to the permission_tips string. success receives PermissionTools'
        // result as is.
        PermissionTools.init(this, tips ?: ResourcesUtil.getString(R.string.permission_tips), object : PermissionTools.OnRequestListener {
            override fun onSuccess(requestResult: Boolean) {
                success?.invoke(requestResult)
            }
        }, permissions)
    }

    companion object {
        /**
         * Action and extra keys shared by the SHOW_VLF_VIEW broadcasts sent in onResume and
         * onStop.
         */
        const val SHOW_VLF_VIEW = "vlFView"
        const val SHOW_VLF_DATA_TAG = "is_vlFView_data"
        const val SHOW_VLF_TAG = "is_vlFView_show"
        const val REFRESH_TOP_TAG = "refresh_top_tag"

        /** The older plan pages show and dismiss their dialogs through these; DialogHelper does it. */
        @JvmStatic
        fun showDialog(activity: Activity, dialog: Dialog) = DialogHelper.showDialog(activity, dialog)

        /**
         * Pairs with showDialog and also delegates to DialogHelper.
         */
        @JvmStatic
        fun dismissDialog(activity: Activity, dialog: Dialog) = DialogHelper.dismissDialog(activity, dialog)
    }
}
