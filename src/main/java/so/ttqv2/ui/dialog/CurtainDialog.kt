/*
 * A full-screen progress dialog that cannot be cancelled; it gets a video into the device gallery.
 * startDownload publishes an existing local file at once, or downloads the file through
 * FileUtils.downloadFile, shows progress text and then hands the result to publishToGallery.
 * publishToGallery needs a FragmentActivity, which it finds by unwrapping the dialog's context,
 * and every ending path dismisses the dialog if it is showing and shows a result toast. The caller
 * must call show() itself; show applies a transparent background and a dim amount of alpha.
 */
package so.ttqv2.ui.dialog

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import so.ttq.databinding.DialogCurtainBinding
import so.ttq.utils.FileUtils
import so.ttq.utils.StorageAccessHelper
import so.ttq.utils.ToastUtils
import so.ttq.v3.protocol.downloader.FileDownloader
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.VideoRecommendItemEntity
import java.io.File

class CurtainDialog(
    context: Context,
    val alpha: Float = 0.0f,
) : AlertDialog(context) {
    private val binding: DialogCurtainBinding

    init {
        binding =
            DialogCurtainBinding.inflate(LayoutInflater.from(context), null, false)
        // The progress container is sized to the full screen width and height in pixels.
        binding.downloadProgressLayoutParent.layoutParams = RelativeLayout.LayoutParams(
            ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight()
        )
        // Back presses and outside touches cannot close it; it closes only when a download or save
        // path ends.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setView(binding.root)

        // Cancels every request and job in FileDownloader, not only this dialog's download.
        binding.tvDownloadCancel.onSingleClick {
            FileDownloader.cancelAllRequests()
            FileDownloader.cancelAllJobs()
        }
    }

    fun startDownload(videoInfo: VideoRecommendItemEntity) {
        // ali_video_url_another must be non-null, or this throws NullPointerException before
        // anything starts.
        startDownload(videoInfo.ali_video_url_another!!, buildVideoFileName(videoInfo))
    }

    /**
     * 开始下载视频；若 videoSource 指向已存在的本地文件（含 file:// URI），
     * 直接发布到相册，无需下载。
     */
    fun startDownload(
        videoSource: String,
        fileName: String = "video_${System.currentTimeMillis()}.mp4",
    ) {
        // 先解析出真实文件路径，已下载的直接发到相册
        val sourcePath = if (videoSource.startsWith("file://")) {
            Uri.parse(videoSource).path ?: ""
        } else {
            videoSource
        }
        val localFile = File(sourcePath)
        if (localFile.exists()) {
            // deleteSource is false, so the caller's existing file is kept after it is saved to
            // the gallery.
            publishToGallery(localFile, deleteSource = false)
            return
        }

        FileUtils.downloadFile(
            context, fileName, "video", videoSource,
            object : FileDownloader.OnDownloadCallbackImpl() {
                override fun progress(progress: Int, total: Int) {
                    // A negative progress means no percentage is known. For example, 42 shows
                    // 正在下载（42%）, while -1 shows only 正在下载.
                    binding.tvDownloadProgress.text = if (progress >= 0) {
                        "正在下载（${progress}%）"
                    } else {
                        "正在下载"
                    }
                }

                override fun success(file: File) {
                    binding.tvDownloadProgress.text = "正在保存到相册"
                    // The downloaded copy is deleted only after the gallery save succeeds.
                    publishToGallery(file, deleteSource = true)
                }

                override fun error(code: Int, msg: String) {
                    if (isShowing) dismiss()
                    // Error code -1001 is treated as a cancel, so it gets the cancelled toast and
                    // not the failure toast.
                    if (-1001 == code) {
                        ToastUtils.show("已取消")
                    } else {
                        ToastUtils.show("下载失败，请重试")
                    }
                }
            })
    }

    private fun publishToGallery(file: File, deleteSource: Boolean) {
        val activity = findHostActivity()
        Log.d("打印", "publishToGallery: " + context + "   " + activity)
        if (activity == null) {
            if (isShowing) dismiss()
            ToastUtils.show("保存失败，请重试")
            return
        }
        // The dialog is dismissed and a toast shown in every outcome. A failed save keeps the file
        // even when deleteSource is true.
        StorageAccessHelper.saveVideoToGallery(activity, file, file.name) { success ->
            if (isShowing) dismiss()
            if (success && deleteSource) file.delete()
            ToastUtils.show(if (success) "下载成功" else "保存失败，请重试")
        }
    }

    /** 遍历 ContextWrapper 链找到宿主 FragmentActivity，非 Activity 场景返回 null */
    private fun findHostActivity(): FragmentActivity? {
        // Unwraps ContextWrapper layers until it reaches a FragmentActivity. It stops with null
        // when a wrapper's base is itself, which would otherwise loop forever, or when the chain
        // ends in a context that is not a wrapper.
        var ctx: Context = context
        while (ctx !is FragmentActivity) {
            if (ctx is ContextWrapper) {
                val base = ctx.baseContext
                if (base == ctx) return null
                ctx = base
            } else {
                return null
            }
        }
        return ctx
    }

    private fun buildVideoFileName(videoInfo: VideoRecommendItemEntity): String {
        // Content longer than 5 characters keeps its first and last 5, so "abcdefghijkl" becomes
        // "abcde..hijkl.mp4". A 6-character "abcdef" gives overlapping halves, "abcde..bcdef.mp4",
        // and content of 5 characters or fewer is used whole.
        val videoName =
            if (videoInfo.content.length > 5) videoInfo.content.substring(
                0,
                5
            ) + ".." + videoInfo.content.substring(videoInfo.content.length - 5) else videoInfo.content
        return "$videoName.mp4"
    }

    override fun show() {
        super.show()
        val window = window
        if (window != null) {
            // Runs on every show(). The default alpha of 0 gives no dimming behind the dialog.
            window.setBackgroundDrawable(null)
            window.setDimAmount(alpha)
        }
    }
}
