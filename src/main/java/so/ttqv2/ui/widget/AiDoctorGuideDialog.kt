/*
 * Runs a step-by-step guide in a full-width, bottom-anchored dialog that cannot be cancelled,
 * choosing the step from the progress value stored by AiDoctorGuideHelper. For steps 0 to 2 and 4,
 * it plays a Lottie animation and waits for a tap on a target view, which may save new progress,
 * passes a step number to the action callback and closes the dialog. Step 3 plays a video, then
 * moves on to step 5's video and a final start button in the same dialog. One MediaPlayer is kept
 * in currentMediaPlayer and released before each new video, when a video ends, on skip and when
 * the view is destroyed. show() checks user status and progress before opening and sets the
 * helper's flags; dismiss and onDestroyView clear isShowing.
 */
package so.ttqv2.ui.widget

import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import so.ttq.Config
import so.ttq.R
import so.ttq.databinding.DialogAiDoctorGuideBinding
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.widget.AiDoctorGuideHelper

/**
 * action receives 1, 2 or 3 from the target views of the first three steps; it is not called by
 * the video steps, the start button or skip.
 */
class AiDoctorGuideDialog(val action: (Int) -> Unit = {}) : DialogFragment() {
    private lateinit var binding: DialogAiDoctorGuideBinding
    // Holds the player of the video now playing, or null; playVideo replaces it and
    // releaseMediaPlayer clears it.
    private var currentMediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AiDoctorGuideDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAiDoctorGuideBinding.inflate(inflater, container, false)
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        // Back presses and outside taps do nothing; only skip, a target view or the start button
        // close the dialog.
        setCancelable(false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume, once the dialog window exists; the attributes are copied, changed and
        // assigned back so the window applies them.
        dialog?.window?.run {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ScreenUtils.getScreenWidth()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 the content may extend into the short-edge cutout, which matches the
                // hidden system bars.
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            setBackgroundDrawable(null)
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progress = AiDoctorGuideHelper.getProgress()
        // Recreating the fragment comes through here without show() and without the caller's
        // action, so the dialog closes at once; it also closes if progress is -1.
        if (progress == -1 || savedInstanceState != null) {
            dismiss()
            return
        }

        binding.tvSkip.onSingleClick {
            try {
                if (currentMediaPlayer?.isPlaying == true) {
                    currentMediaPlayer?.stop()
                }
                currentMediaPlayer?.release()
            } catch (e: Exception) {
            }
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.AI_CHAT_PAGE,
                ActionCode.AI_CHAT_PAGE_GUIDE_SKIP
            )
            AiDoctorGuideHelper.skip()
            dismiss()
        }

        // Progress 2 and 4 both show step 3's animation; any other value shows no step and leaves
        // only the skip control wired.
        when (progress) {
            0 -> {
                runGuide1()
            }

            1 -> {
                runGuide2()
            }

            2, 4 -> {
                runGuide3()
            }

            3 -> {
                runGuide4()
            }
        }
    }

    private fun runGuide1() {
        binding.guideLottie.visibility = View.VISIBLE
        AiDoctorGuideHelper.getGuide1().run {
            // The pair gives the image assets folder first and the animation second; repeatCount 0
            // plays it once.
            binding.guideLottie.setImageAssetsFolder(first)
            binding.guideLottie.setAnimation(second)
            binding.guideLottie.repeatCount = 0
            binding.guideLottie.playAnimation()
        }

        binding.viewToAidoctor.visibility = View.VISIBLE
        // Unlike steps 2 and 3, this tap does not call updateProgress.
        binding.viewToAidoctor.onSingleClick {
            action(1)
            dismiss()
        }
    }

    private fun runGuide2() {
        binding.guideLottie.visibility = View.VISIBLE
        AiDoctorGuideHelper.getGuide2().run {
            binding.guideLottie.setImageAssetsFolder(first)
            binding.guideLottie.setAnimation(second)
            binding.guideLottie.repeatCount = 0
            binding.guideLottie.playAnimation()
        }

        binding.viewToElectronMedical.visibility = View.VISIBLE
        binding.viewToElectronMedical.onSingleClick {
            // Progress is saved before action and dismiss, so the next show opens at step 3's
            // animation.
            AiDoctorGuideHelper.updateProgress(2)
            action(2)
            dismiss()
        }
    }

    private fun runGuide3() {
        binding.guideLottie.visibility = View.VISIBLE
        AiDoctorGuideHelper.getGuide3().run {
            binding.guideLottie.setImageAssetsFolder(first)
            binding.guideLottie.setAnimation(second)
            binding.guideLottie.repeatCount = 0
            binding.guideLottie.playAnimation()
        }

        binding.viewToCgm.visibility = View.VISIBLE
        binding.viewToCgm.onSingleClick {
            // Saving 3 means the next show plays step 4's video.
            AiDoctorGuideHelper.updateProgress(3)
            action(3)
            dismiss()
        }
    }

    private fun runGuide4() {
        binding.guideLottie.visibility = View.GONE
        binding.videoView.visibility = View.VISIBLE
        playVideo(R.raw.video_aiguide4) {
            // The post is needed because the completion handler in playVideo calls
            // releaseMediaPlayer after this callback returns. Starting step 5 at once would let
            // that call release the new player, so the 100 ms delay starts it only after the step
            // 4 player has been released.
            Handler(Looper.getMainLooper()).postDelayed({
                AiDoctorGuideHelper.updateProgress(4)
                runGuide5()
            }, 100)
        }
    }

    private fun runGuide5() {
        binding.guideLottie.visibility = View.GONE
        binding.videoView.visibility = View.VISIBLE
        // 5 is saved before the video plays, so show() will not open the guide again even if
        // playback is cut short.
        AiDoctorGuideHelper.updateProgress(5)
        playVideo(R.raw.video_aiguide5) {
            Handler(Looper.getMainLooper()).postDelayed({
                // After the last video, skip is replaced by the start button, which logs the
                // try-now action and closes without calling action.
                binding.tvSkip.visibility = View.GONE
                binding.start.visibility = View.VISIBLE
                binding.start.setOnClickListener {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.AI_CHAT_PAGE,
                        ActionCode.AI_CHAT_PAGE_GUIDE_TRY_NOW
                    )
                    dismiss()
                }
            }, 100)
        }
    }

    private fun playVideo(videoId: Int, onCompleteListener: MediaPlayer.OnCompletionListener? = null) {
        // The previous player is released first, so only one exists at a time.
        releaseMediaPlayer()
        binding.videoView.visibility = View.VISIBLE
        val videoUri = Uri.parse("android.resource://${context?.packageName}/$videoId")
        var mediaPlayer: MediaPlayer? = null
        try {
            // 创建并配置 MediaPlayer
            val player = MediaPlayer.create(context, videoUri)
            player.run {
                // The caller's listener runs first, then the player is released and the field
                // cleared.
                setOnCompletionListener {
                    onCompleteListener?.onCompletion(player)
                    releaseMediaPlayer()
                }

                // If the TextureView surface is ready, playback starts at once; otherwise it
                // starts when the surface becomes available.
                if (binding.videoView.isAvailable) {
                    setSurface(Surface(binding.videoView.surfaceTexture))
                    start()
                } else {
                    binding.videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                        override fun onSurfaceTextureAvailable(surface: android.graphics.SurfaceTexture, width: Int, height: Int) {
                            setSurface(Surface(surface))
                            start()
                        }

                        override fun onSurfaceTextureSizeChanged(surface: android.graphics.SurfaceTexture, width: Int, height: Int) {}
                        // Releases this player when the surface goes away; returning true lets the
                        // TextureView release the SurfaceTexture itself.
                        override fun onSurfaceTextureDestroyed(surface: android.graphics.SurfaceTexture): Boolean {
                            release()
                            return true
                        }
                        override fun onSurfaceTextureUpdated(surface: android.graphics.SurfaceTexture) {}
                    }
                }
            }
            mediaPlayer = player
        } catch (e: Exception) {
            e.printStackTrace()
            releaseMediaPlayer()
        }
        // Assigned after the try block, so it stays null whenever setup failed.
        currentMediaPlayer = mediaPlayer
    }

    // Calls stop only while playing and ignores exceptions from a player in the wrong state; the
    // field is cleared in every case.
    private fun releaseMediaPlayer() {
        currentMediaPlayer?.let {
            try {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            } catch (e: Exception) {
            }
        }
        currentMediaPlayer = null
    }

    override fun onDestroyView() {
        // 确保在视图销毁时也释放资源
        releaseMediaPlayer()
        // Also cleared here because the view can be destroyed without dismiss being called.
        AiDoctorGuideHelper.isShowing = false
        super.onDestroyView()
    }

    override fun dismiss() {
        super.dismiss()
        AiDoctorGuideHelper.isShowing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Opens only when the app status reports a user; otherwise nothing happens and the flags
        // stay unchanged.
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            return
        }
        val progress = AiDoctorGuideHelper.getProgress()
        // -1 and values of 5 or more mean the guide is over; for example, progress 3 passes and
        // opens step 4's video.
        if (progress == -1 || progress >= 5) return
        super.show(manager, tag)
        AiDoctorGuideHelper.isRunGuide = true
        AiDoctorGuideHelper.isShowing = true
    }
}
