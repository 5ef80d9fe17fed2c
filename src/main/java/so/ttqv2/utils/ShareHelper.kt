/*
 * Shares images, web links, videos and WeChat mini programs through the Umeng social SDK, from
 * whichever activity is currently on top. Each public entry point first checks that a top activity
 * exists, is not finishing and that the app is in the foreground. It then builds a media object
 * and hands it to share(), which repeats those checks, confirms the target app is installed and
 * starts a ShareAction. SDK outcomes are turned into ShareResult values by a listener that maps
 * the reported SHARE_MEDIA back to SharePlatform. Local images are downsampled before sharing to
 * limit memory.
 */
package so.ttqv2.utils

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.BaseMediaObject
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import so.ttq.activites.SendShare
import so.ttq.utils.ToastUtils
import so.ttq.v4.domain.bis.community.Posted
import so.ttqv2.repository.entity.ShareLinkEntityItem
import java.io.File
import kotlin.math.max

object ShareHelper {
    /**
     * Upper bound in pixels for the longer side of a decoded local share image; decodeShareBitmap
     * halves resolution until the image fits.
     */
    private const val MAX_SHARE_IMAGE_LONG_SIDE = 4096
    /**
     * Upper bound in pixels for the longer side of the thumbnail attached to a local image share.
     */
    private const val MAX_THUMB_LONG_SIDE = 160

    fun shareCompanion(activity: Activity?, posted: Posted, entity: ShareLinkEntityItem) {
        // Shows a fixed anonymous label instead of the nickname when the publisher is anonymous,
        // and passes the publisher id, post id and entity URL along with it.
        SendShare.into(activity, posted.publisher.id, if (posted.publisher.isAnonymous) "匿名用户" else posted.publisher.nickName, posted.id, entity.url, 100)
    }

    fun shareImage(platform: SharePlatform, imageUrl: String, callback: ((ShareResult) -> Unit)?) {
        // Returns silently, with no callback, when there is no usable foreground activity; only a
        // missing or undecodable image reports status 3.
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity.isFinishing) return
        if (!AppUtils.isAppForeground()) return

        val shareImg = createShareImage(activity, imageUrl)
        if (shareImg == null) {
            ToastUtils.show("分享图片不存在")
            callback?.invoke(ShareResult(platform, 3, "分享图片不存在"))
            return
        }
        share(shareImg, platform.value, callback)
    }

    private fun createShareImage(activity: Activity, imageUrl: String): UMImage? {
        if (imageUrl.isBlank()) return null
        if (imageUrl.startsWith("http://", true) || imageUrl.startsWith("https://", true)) {
            return UMImage(activity, imageUrl)
        }
        val imagePath = imageUrl.removePrefix("file://")
        val imageFile = File(imagePath)
        if (!imageFile.exists() || !imageFile.isFile || imageFile.length() <= 0L) return null
        val shareBitmap = decodeShareBitmap(imageFile.absolutePath) ?: return null
        // The thumbnail is optional: if it cannot be decoded, the image is shared without one.
        return UMImage(activity, shareBitmap).apply {
            createThumbBitmap(imageFile.absolutePath)?.let { thumb ->
                setThumb(UMImage(activity, thumb))
            }
        }
    }

    private fun decodeShareBitmap(path: String): android.graphics.Bitmap? {
        val bounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel memory
        // is allocated; non-positive values mean the file could not be read as an image.
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        // Doubles the sample size until the downsampled long side fits, using integer division;
        // e.g. 10000x3000 gives 10000 at 1, 5000 at 2 and 2500 at 4, so sampleSize ends at 4.
        while (max(bounds.outWidth / sampleSize, bounds.outHeight / sampleSize) > MAX_SHARE_IMAGE_LONG_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            // RGB_565 uses two bytes per pixel and has no alpha, so it takes half the memory of
            // ARGB_8888.
            inPreferredConfig = android.graphics.Bitmap.Config.RGB_565
        }
        return BitmapFactory.decodeFile(path, options)
    }

    private fun createThumbBitmap(path: String): android.graphics.Bitmap? {
        if (path.startsWith("http://", true) || path.startsWith("https://", true)) return null
        val bounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        // Same halving loop with the thumbnail cap; e.g. 1200x800 steps through 1200, 600, 300 and
        // 150, ending at sampleSize 8.
        while (max(bounds.outWidth / sampleSize, bounds.outHeight / sampleSize) > MAX_THUMB_LONG_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            inPreferredConfig = android.graphics.Bitmap.Config.RGB_565
        }
        return BitmapFactory.decodeFile(path, options)
    }

    fun shareWeb(platform: SharePlatform, option: ShareWebParams, callback: ((ShareResult) -> Unit)? = null) {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity.isFinishing) return
        if (!AppUtils.isAppForeground()) return

        // option.url is the link target; its thumbnail, title and description also come from
        // option.
        val web = UMWeb(option.url).apply {
            setThumb(UMImage(activity, option.thumb))
            title = option.title
            description = option.summary
        }
        share(web, platform.value, callback)
    }

    fun shareVideo(platform: SharePlatform, videoUrl: String?, callback: ((ShareResult) -> Unit)? = null) {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity.isFinishing) return
        if (!AppUtils.isAppForeground()) return

        // Only remote http(s) video URLs can be shared; null, blank or local paths show a toast
        // and return without invoking the callback.
        if (videoUrl.isNullOrBlank() || (!videoUrl.startsWith("http://", true) && !videoUrl.startsWith("https://", true))) {
            ToastUtils.show("当前视频无法直接分享")
            return
        }

        // Title, description and thumbnail are fixed here rather than taken from the caller.
        val video = UMVideo(videoUrl).apply {
            setTitle("示例应用")
            setDescription("示例应用")
            setThumb(UMImage(activity, "http://www.shareapp.example/static/images/share_logo.png"))
        }
        share(video, platform.value, callback)
    }

    /**
     * Always targets WeChat. miniPath and miniId become the mini program's page path and userName,
     * and option.url is passed to the UMMin constructor.
     */
    fun shareWechatMiniProgram(option: ShareWebParams, miniPath: String = "", miniId: String = "", callback: ((ShareResult) -> Unit)? = null) {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity.isFinishing) return
        if (!AppUtils.isAppForeground()) return
        val mini = UMMin(option.url).apply {
            setThumb(UMImage(activity, option.thumb))
            title = option.title
            description = option.summary
            path = miniPath
            userName = miniId
        }
        share(mini, SHARE_MEDIA.WEIXIN, callback)
    }

    /**
     * Common end point for every share type. It repeats the activity and foreground guards, so it
     * can be called directly with any media object.
     */
    fun share(media: BaseMediaObject, shareMedia: SHARE_MEDIA, callback: ((ShareResult) -> Unit)? = null) {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity.isFinishing) return
        if (!AppUtils.isAppForeground()) return

        val isInstall = UMShareAPI.get(activity).isInstall(activity, shareMedia)
        // When the target app is not installed, only a toast is shown and the callback is never
        // invoked.
        if (!isInstall) {
            ToastUtils.show("应用未安装")
            return
        }

        // The SDK reports the outcome asynchronously through the listener built from callback.
        ShareAction(activity)
            .setPlatform(shareMedia)
            .withMedia(media)
            .setCallback(umShareListener(callback))
            .share()
    }

    /**
     * Status codes passed to callback: 1 success, 2 cancelled, 3 error. onStart only logs.
     */
    private fun umShareListener(callback: ((ShareResult) -> Unit)?): UMShareListener {
        return object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {
                Log.d("打印", "onStart: $platform")
            }

            override fun onResult(platform: SHARE_MEDIA?) {
                Log.d("打印", "onResult: $platform")
                callback?.invoke(ShareResult(mediaType(platform), 1, "分享成功"))
            }

            override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                Log.d("打印", "onError: $platform  ${throwable?.localizedMessage}")
                callback?.invoke(ShareResult(mediaType(platform), 3, "分享失败"))
                throwable?.printStackTrace()
            }

            override fun onCancel(platform: SHARE_MEDIA?) {
                Log.d("打印", "onCancel: $platform")
                callback?.invoke(ShareResult(mediaType(platform), 2, "分享取消"))
            }

        }
    }

    /**
     * A null or unlisted platform falls back to WECHAT.
     */
    private fun mediaType(platform: SHARE_MEDIA?): SharePlatform {
        return when (platform) {
            SHARE_MEDIA.WEIXIN -> SharePlatform.WECHAT
            SHARE_MEDIA.WEIXIN_CIRCLE -> SharePlatform.WECHAT_CIRCLE
            SHARE_MEDIA.QQ -> SharePlatform.QQ
            SHARE_MEDIA.QZONE -> SharePlatform.QZONE
            else -> SharePlatform.WECHAT
        }
    }
}

/**
 * Each branch smart-casts media to its concrete class before calling withMedia. Media of any other
 * type leaves the action unchanged, with no media attached.
 */
fun ShareAction.withMedia(media: BaseMediaObject): ShareAction {
    return when {
        media is UMWeb -> withMedia(media)
        media is UMMin -> withMedia(media)
        media is UMImage -> withMedia(media)
        media is UMVideo -> withMedia(media)
        media is UMMin -> withMedia(media)
        else -> this
    }
}
