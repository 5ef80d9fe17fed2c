/*
 * Plays videos through one shared android MediaPlayer behind IPlayer. play() resets the player,
 * reattaches the remembered surface and prepares asynchronously. The prepared listener then starts
 * playback if isAutoPlay is set and reports width, height and duration. start() runs a Timer that
 * polls progress. pause() and resumeOrPause() cancel that Timer and save the current position in
 * pauseFramePosition, so playback can seek back to it on resume. release() frees the player and
 * the retriever, and the next play() rebuilds both through createPlayer().
 */
package so.ttqv2.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Build
import android.view.Surface
import java.util.Timer
import java.util.TimerTask

class AbwMediaPlayer private constructor() : IPlayer {

    companion object {
        val instance: AbwMediaPlayer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AbwMediaPlayer() }
    }

    override var playOrPauseListener: ((Int) -> Unit)? = null
    override var progressListener: ((Long, Long) -> Unit)? = null
    override var seekCompleteListener: (() -> Unit)? = null
    override var videoInfoListener: ((Int, Int, Int) -> Unit)? = null

    private var mediaPlayer: MediaPlayer? = null
    private var mediaMetadata: MediaMetadataRetriever? = null
    private var progressTimer: Timer? = null
    /**
     * The surface is kept here so play() can attach it again after reset() or after a release and
     * rebuild.
     */
    private var playSurface: Surface? = null

    /**
     * 缓存关键帧
     */
    private val frameBitmapMap = HashMap<Long, Bitmap>()
    /**
     * Stays -1 until playback is paused through resumeOrPause or pause().
     */
    var pauseFramePosition: Int = -1

    /**
     * This runs before isAutoPlay and isLooping are initialised, but the listeners only read them
     * later, when a callback fires.
     */
    init {
        createPlayer()
    }

    /**
     * isAutoPlay 准备完成后是否自动播放
     * isLooping 是否需要循环播放
     */
    var isAutoPlay = true
    var isLooping = true

    override fun setPlayScreen(surface: Surface) {
        playSurface = surface
        mediaPlayer?.setSurface(surface)
    }

    override fun play(url: String) {
        // After release() both fields are null, so they are rebuilt here.
        if (mediaPlayer == null) {
            createPlayer()
        }
        try {
            progressTimer?.cancel()
            // reset() puts the player back in its idle state so that setDataSource can be called
            // again.
            mediaPlayer?.reset()
            playSurface?.let { mediaPlayer?.setSurface(it) }
            frameBitmapMap.clear()
            pauseFramePosition = -1
            mediaMetadata?.setDataSource(url)
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun resumeOrPause() {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer?.pause()
            pauseFramePosition = mediaPlayer?.currentPosition ?: 0
            progressTimer?.cancel()
            playOrPauseListener?.invoke(0)
        } else {
            // A value of -1 means there was no pause since the last play(). For example, a pause
            // at 12340 ms leads to seek(12340) and then start().
            if (pauseFramePosition >= 0) {
                seek(pauseFramePosition)
            }
            start()
            // This fires 1 here, while start() and pause() fire no listener themselves.
            playOrPauseListener?.invoke(1)
        }
    }

    /**
     * 暂停视频
     */
    override fun pause() {
        mediaPlayer?.pause()
        pauseFramePosition = mediaPlayer?.currentPosition ?: 0
        progressTimer?.cancel()
    }

    override fun start() {
        mediaPlayer?.start()
        // Each call replaces the Timer that reports (duration, position) every 50 ms on the
        // timer's own thread, not the main thread.
        progressTimer?.cancel()
        progressTimer = Timer()
        // With no delay and a 50 ms period, progress is reported about 20 times a second, in ms.
        // If the player is null, 0 is reported.
        progressTimer?.schedule(object : TimerTask() {
            override fun run() {
                progressListener?.invoke(
                    (mediaPlayer?.duration ?: 0).toLong(),
                    (mediaPlayer?.currentPosition ?: 0).toLong()
                )
            }
        }, 0, 50)
    }

    /**
     * 停止播放
     */
    private fun stopPlay() {
        mediaPlayer?.stop()
    }

    override fun getFrameBitmap(seconds: Long, width: Int, height: Int): Bitmap? {
        var bitmap = frameBitmapMap[seconds]
        if (bitmap == null) {
            // Once release() has nulled the retriever, nothing is fetched and the cached value or
            // null is returned.
            mediaMetadata?.let {
                val frameAtTime = it.getFrameAtTime(seconds, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)
                bitmap = Bitmap.createScaledBitmap(frameAtTime!!, width, height, true)
                frameBitmapMap[seconds] = bitmap!!
            }
        }
        return bitmap
    }

    private fun createPlayer() {
        mediaPlayer = MediaPlayer()
        mediaMetadata = MediaMetadataRetriever()
        mediaPlayer?.setOnPreparedListener {
            if (isAutoPlay) {
                start()
            }
            videoInfoListener?.invoke(it.videoWidth, it.videoHeight, it.duration)
        }
        // 循环播放
        mediaPlayer?.setOnCompletionListener {
            // The same player restarts from the beginning, and the progress timer is left running.
            if (isLooping) {
                it.start()
            }
        }
        mediaPlayer?.setOnSeekCompleteListener {
            //当移动到新的位置并准备好后
            seekCompleteListener?.invoke()
        }
    }

    override fun release() {
        // The timer is stopped first so its task stops reading the player before the player is
        // released and set to null.
        progressTimer?.cancel()
        progressTimer = null
        mediaPlayer?.pause()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        mediaMetadata?.release()
        mediaMetadata = null
    }

    override fun seek(progress: Int) {
        // SEEK_CLOSEST needs API 26. Older versions use seekTo(Int). In both cases progress is in
        // ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer?.seekTo(progress.toLong(), MediaPlayer.SEEK_CLOSEST)
        } else {
            mediaPlayer?.seekTo(progress)
        }
    }
}
