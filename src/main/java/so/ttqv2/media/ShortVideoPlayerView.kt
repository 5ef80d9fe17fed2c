/*
 * Hosts a surface-backed video view with a seek bar and connects it to the IPlayer from
 * ALPlayer.instance. The surface callbacks hand the surface to the player and release the player.
 * Taps on the screen toggle resume or pause. Player listeners drive the play icon, the cover, the
 * duration text and the bar. While the user drags, isTouchSeek blocks progress updates and shows a
 * frame preview, and the flag clears only when the player reports the seek complete.
 */
package so.ttqv2.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import so.ttq.App
import so.ttq.databinding.ShortVideoPlayerViewBinding

class ShortVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    private val player: IPlayer = ALPlayer.instance
    private lateinit var binding: ShortVideoPlayerViewBinding
    /**
     * True from the start of a drag until seekCompleteListener runs, not just until the finger
     * lifts, so progress reports cannot pull the bar back while the seek is still pending.
     */
    private var isTouchSeek = false

    init {
        binding = ShortVideoPlayerViewBinding.inflate(LayoutInflater.from(context),this,true)

        binding.videoScreen.holder.addCallback(this)
        binding.videoScreen.setOnClickListener {
            player.resumeOrPause()
        }

        player.videoInfoListener = { width, height, state -> }
        player.playOrPauseListener = {  state: Int ->
            if (state == 1) {
                binding.icVideoPlay.visibility = View.GONE
                binding.videoCover.visibility = View.GONE
            } else {
                binding.icVideoPlay.visibility = View.VISIBLE
                binding.videoCover.visibility = View.VISIBLE
            }

        }
        player.progressListener = { duration,pos ->
            if(!isTouchSeek){
                post {
                    // Duration is divided by 1000 before formatting, so a duration of 3723000
                    // shows as /01:02:03.
                    binding.totalText.text = ("/"+formatSecondsToHms(duration / 1000))
                }
                binding.progressBar.max = duration.toInt()
                binding.progressBar.progress = pos.toInt()
            }
        }
        player.seekCompleteListener = {
            post {
                binding.previewLayout.visibility = View.GONE
                binding.progressTextLayout.visibility = View.GONE
            }

            isTouchSeek= false
        }


        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Because of this guard, progress set by progressListener outside a drag never
                // fetches preview frames.
                if(isTouchSeek){
                    val bitmap= player.getFrameBitmap(progress*1000L)
                    post {
                        binding.previewLayout.visibility = View.VISIBLE
                        binding.progressTextLayout.visibility = View.VISIBLE
                        binding.preview.setImageBitmap(bitmap)
                        binding.progressText.text=formatSecondsToHms((progress / 1000).toLong())
                    }
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTouchSeek=true
            }

            // Lifting the finger only requests the seek; the preview stays visible and isTouchSeek
            // stays true until seekCompleteListener fires.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player.seek(seekBar.progress)
            }
        })
    }

    fun play(url: String){
        val proxyUrl = App.getProxy().getProxyUrl(url)
        // The !! throws if the proxy returns null for this URL.
        player.play(proxyUrl!!)
    }

    private fun formatSecondsToHms(secondsTotal: Long): String {
        val hours = secondsTotal / 3600
        val minutes = (secondsTotal % 3600) / 60
        val seconds = secondsTotal % 60
        // Hours are not wrapped at 24 and %02d only pads, so 360000 seconds gives 100:00:00.
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player.setPlayScreen(holder.surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player.release()
    }
}
