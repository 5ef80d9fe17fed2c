/*
 * Maps a platform code to a Umeng share media, where 1 is QQ and every other value is WeChat,
 * checks that the app is installed, and then requests the user's platform info. The listener
 * adapter posts each result onto the main looper, so the caller's Callback runs on the UI thread.
 * A successful result reaches the caller as a DataList that reads the uid, iconurl and name
 * entries of the returned map.
 */
package so.ttq.v3.activites.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import so.ttq.utils.ToastUtils

/**
 * 友盟sdk 获取授权接口实现
 */
class ShareSKDPlatformAuthorize : IntegrationPlatformAuthorize {

    override fun authorize(activity: Activity, supportPlatform: Int, callback: IntegrationPlatformAuthorize.Callback) {
        val shareAPI = UMShareAPI.get(activity)
        val shareMedia = when (supportPlatform) {
            1 -> SHARE_MEDIA.QQ
            2 -> SHARE_MEDIA.WEIXIN
            else -> SHARE_MEDIA.WEIXIN
        }
        // If the app is missing, only a toast is shown and the callback is never called.
        if (!shareAPI.isInstall(activity, shareMedia)) {
            ToastUtils.show("应用未安装")
            return
        }
        
        shareAPI.getPlatformInfo(activity, shareMedia, InnerAdapter(supportPlatform, callback))
    }

    /**
     * Keeps platform only to pass it into InnerDataList on completion.
     */
    private class InnerAdapter constructor(
        private val platform: Int,
        private val callback: IntegrationPlatformAuthorize.Callback
    ) : UMAuthListener {

        private val handler = Handler(Looper.getMainLooper())

        override fun onStart(shareMedia: SHARE_MEDIA) {

        }

        override fun onComplete(shareMedia: SHARE_MEDIA, i: Int, map: Map<String, String>) {
            handler.post {
                callback.onComplete(InnerDataList(platform, map))
            }
        }

        override fun onError(shareMedia: SHARE_MEDIA, i: Int, throwable: Throwable) {
            handler.post {
                callback.onError(throwable)
            }
        }

        override fun onCancel(shareMedia: SHARE_MEDIA, i: Int) {
            handler.post {
                callback.onCancel()
            }
        }
    }

    /**
     * Reads from the map each time a getter is called rather than copying values out at
     * construction.
     */
    private class InnerDataList(
        private val platform: Int,
        private val map: Map<String, String>
    ) : IntegrationPlatformAuthorize.DataList {
        override fun getOpenId(): String {
            // The !! means a missing key throws here instead of returning null; the two getters
            // below work the same way.
            return map["uid"]!!
        }

        override fun getIcon(): String {
            return map["iconurl"]!!
        }

        override fun getNickName(): String {
            return map["name"]!!
        }
    }

}
