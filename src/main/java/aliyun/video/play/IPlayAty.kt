/*
 * Shows a video player fragment full-screen and offers saving a remote video to the gallery. The
 * VideoSource put into the launch intent by createIntent is copied into the fragment's arguments
 * on first creation. onAttachFragment then hooks the fragment so the action bar slides with the
 * player controls and a long press can start a save. getDownloadSource turns the source into a
 * URL, downloadVideo downloads it to a file and then saves it, and downloadLoading marks a save in
 * progress until finishDownloadLoading clears it.
 */
package aliyun.video.play

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.belbefen.ttq.modules.liveroom.kits.AtyKit
import java.io.File
import so.ttq.R
import so.ttq.dialog.imp.ConfirmDialog
import so.ttq.ui.dlgs.CommunityPostMoreDialog
import so.ttq.utils.FileUtils
import so.ttq.utils.StorageAccessHelper
import so.ttq.utils.ToastUtils
import so.ttq.v3.app.activity.AppActivity
import so.ttq.v3.protocol.downloader.FileDownloader
import so.ttq.v4.ui.widgets.LoadingDialog

class IPlayAty :AppActivity() {
    companion object{
        @JvmStatic
        fun createIntent(context: Context, source: VideoSource?): Intent {
            Log.d("打印", "createIntent: 执行播放 = " + source)
            val intent = Intent(context, IPlayAty::class.java)
            intent.putExtra("source", source)
            return intent
        }
    }
    
    private var mBackBtn: ImageView ?=null
    private var mActionbarRoot: View?=null
    private var downloadLoading: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AtyKit.showNavigation(this,false)
        setContentView(R.layout.f_aliyun_aty_video_player)
        
        mBackBtn = findViewById(R.id.f_aliyun_play_back_btn)
        mActionbarRoot = findViewById(R.id.f_aliyun_acionbar_root)
        mBackBtn!!.setOnClickListener { onBackPressed() }
        
        // Only on first creation: after recreation the fragment manager restores the existing
        // IPlayFgmt, and replacing it again would start a fresh player.
        if (savedInstanceState == null) {
            val intentSource = intent.getParcelableExtra<VideoSource?>("source")
            val fgmt =
                IPlayFgmt()
            val arguments = Bundle()
            arguments.putParcelable("source", intentSource)
            fgmt.arguments = arguments
            supportFragmentManager.beginTransaction()
                .replace(R.id.f_aliyun_play_frame, fgmt)
                .commit()
        }
    }
    
    /**
     * Runs for restored fragments as well, so the listeners are attached again after recreation
     * even though onCreate skips its transaction.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is IPlayFgmt) {
            fragment.setOnVideoControlDisplayedListener(object : IPlayFgmt.OnVideoControlDisplayedListener {
                override fun onControlDisplay(isDisplay: Boolean) {
                    if (isDisplay) {
                        mActionbarRoot!!.animate().translationY(  0f).setDuration(320).start()
                    } else {
                        // Hiding moves the bar up by its own measured height, so a 56 px bar
                        // animates to -56f; showing returns it to 0. Both take 320 ms.
                        mActionbarRoot!!.animate().translationY(  -mActionbarRoot!!.height.toFloat() ).setDuration(320).start()
                    }
                }
            })
            
            // Every branch returns true, so the long press is always consumed. A null or blank
            // source shows a toast, an http or https source (any letter case) asks for
            // confirmation, and any other value is treated as local.
            fragment.setOnVideoLongClickListener { view->
                val downloadSource: String? = getDownloadSource(fragment.getVideoSource())
                if (downloadSource.isNullOrBlank()) {
                    ToastUtils.show("当前视频没有可下载地址")
                    return@setOnVideoLongClickListener true
                }
                if (downloadSource.startsWith("http://", true) || downloadSource.startsWith("https://", true)) {
                    confirmDialog.setClicklistener(object : ConfirmDialog.Operation {
                        override fun ok() {
                            downloadVideo(downloadSource)
                        }

                        override fun cancel() {
                        }
                    })
                    confirmDialog.show()
                    return@setOnVideoLongClickListener true
                }
                ToastUtils.show("当前视频为本地视频，无需下载")
                return@setOnVideoLongClickListener true
            }
        }
    }
    /**
     * Created once and reused; each long press replaces its listener, so ok() downloads the URL
     * from that press.
     */
    private val confirmDialog: ConfirmDialog by lazy {
        ConfirmDialog(this, "是否保存视频到相册？", true)
    }
    /**
     * The download entry is enabled only for a non-blank source; choosing a speed writes it to the
     * fragment and closes the dialog.
     */
    private fun showPostMoreDialog(playerFragment: IPlayFgmt) {
        val downloadSource = getDownloadSource(playerFragment.getVideoSource())
        val dialog = CommunityPostMoreDialog().apply {
            showShareActions = true
            showCompanionShare = false
            platformShareVideoUrl = downloadSource ?: ""
            isDownloadVideo = !downloadSource.isNullOrBlank()
            isSpeedVideo = true
            curSpeed = playerFragment.playbackSpeed
            speedListener = { speed ->
                playerFragment.playbackSpeed = speed
                dismiss()
            }
            actionListener = { actionCode ->
                // 1001: download action
                if (actionCode == 1001) {
                    // A null or blank source does nothing here, so the dialog stays open.
                    downloadSource?.takeIf { it.isNotBlank() }?.let { source ->
                        dismiss()
                        this@IPlayAty.downloadVideo(source)
                    }
                }
            }
        }
        dialog.show(supportFragmentManager, "videoMoreDialog")
    }

    fun downloadVideo(downloadSource: String) {
        // The scheme is checked again because callers such as the more dialog do not filter local
        // sources.
        if (!downloadSource.startsWith("http://", true) && !downloadSource.startsWith("https://", true)) {
            ToastUtils.show("当前视频为本地视频，无需下载")
            return
        }
        // A non-null downloadLoading means a save is already running, so a second request is
        // dropped instead of running in parallel.
        if (downloadLoading != null || isFinishing || isDestroyed) return
        
        val loading = LoadingDialog(this).apply {
            setCancelable(false)
            setLoading("正在下载视频")
            show()
        }
        downloadLoading = loading
        
        val fileName = "video_${System.currentTimeMillis()}.mp4"
        FileUtils.downloadFile(this, fileName, "video", downloadSource, object : FileDownloader.OnDownloadCallbackImpl() {
            override fun progress( progress: Int, total: Int) {
                if (isFinishing || isDestroyed) return
                // A negative progress shows the text without a percentage; 42 gives the text
                // ending in "（42%）".
                loading.setLoadText(
                    if (progress >= 0) "正在下载视频（$progress%）" else "正在下载视频"
                )
            }
            
            override fun success(file: File) {
                if (isFinishing || isDestroyed) return
                loading.setLoadText("正在保存到相册")
                // The dialog stays up while saving, and the downloaded file is deleted only when
                // the save succeeded.
                StorageAccessHelper.saveVideoToGallery(this@IPlayAty, file, file.name) { saved ->
                    if (saved) {
                        file.delete()
                    }
                    // State is cleared before the finishing check, so the guard resets even when
                    // the activity is closing.
                    finishDownloadLoading()
                    if (isFinishing || isDestroyed) return@saveVideoToGallery
                    ToastUtils.show(if (saved) "已保存到相册" else "保存失败，请重试")
                }
            }

            override fun error( errorCode: Int, errorMsg: String) {
                // Clearing first lets a later long press start a new download.
                finishDownloadLoading()
                if (isFinishing || isDestroyed) return
                ToastUtils.show("下载失败，请重试")
            }
        })
    }

    /**
     * Calling this twice does nothing extra, since the second call finds null.
     */
    private fun finishDownloadLoading() {
        downloadLoading?.dismiss()
        downloadLoading = null
    }

    override fun onDestroy() {
        // Dismisses the loading dialog so its window is not left attached to a destroyed activity.
        finishDownloadLoading()
        super.onDestroy()
    }

    private fun getDownloadSource(source: VideoSource?): String? {
        // A local source yields its URI, which downloadVideo accepts only if it starts with http
        // or https; any other source type yields null, which disables download.
        return when (source) {
            is LocalVideoSource -> source.getUri()
            is AuthVideoSource -> source.getDownloadUrl()
            else -> null
        }
    }
}
