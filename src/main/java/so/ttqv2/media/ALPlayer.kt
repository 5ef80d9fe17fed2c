/*
 * Plays videos through one lazily created AliPlayer behind IPlayer, with a disk cache and looping
 * turned on. play() gives the same URL to both the player and a MediaMetadataRetriever. The player
 * starts by itself once prepared, and the retriever serves thumbnail frames that are cached per
 * timestamp. Play or pause state is held in isPlay, which only start() and pause() change, each
 * firing playOrPauseListener with 1 or 0. Progress comes from the player's info events, not a
 * timer.
 */
package so.ttqv2.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.Surface
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.UrlSource
import java.io.File
import so.ttq.App

class ALPlayer private constructor() : IPlayer {
    companion object {
        val instance: ALPlayer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ALPlayer() }
    }

    override var playOrPauseListener: ((Int) -> Unit)? = null
    override var progressListener: ((Long, Long) -> Unit)? = null
    override var seekCompleteListener: (() -> Unit)? = null
    override var videoInfoListener: ((Int, Int, Int) -> Unit)? = null
    private var isPlay = false
    /**
     * The AliPlayer is built on first use, and initPlayer configures it exactly once before it is
     * handed out.
     */
    private val player by lazy {
        val aliPlayer = AliPlayerFactory.createAliPlayer(App.getInstance())
        initPlayer(aliPlayer)
        aliPlayer
    }
    private var mediaMetadata: MediaMetadataRetriever? = MediaMetadataRetriever()

    /**
     * 缓存关键帧
     */
    private val frameBitmapMap = HashMap<Long, Bitmap>()

    private fun initPlayer(aliPlayer: AliPlayer) {
        val app = App.getInstance()
        val mCacheConfig = CacheConfig()
        mCacheConfig.mEnable = true
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        mCacheConfig.mMaxDurationS = 100
        //缓存目录的位置
        mCacheConfig.mDir =
            app.cacheDir.absolutePath + File.separator + "videos" + File.separator

        mCacheConfig.mMaxSizeMB = 200 //缓存目录的最大大小。超过此大小，将会删除最旧的缓存文件
        aliPlayer.setCacheConfig(mCacheConfig)

        val config = aliPlayer.config
        config.mNetworkTimeout = 5000//超时时间，单位ms
        config.mNetworkRetryCount = 2//重试次数
        config.mMaxBufferDuration = 50000//最大缓冲时长。单位ms

        config.mHighBufferDuration = 3000//高缓冲时长。单位ms
        config.mStartBufferDuration = 500//首次缓冲时长。单位ms
        aliPlayer.config = config

        aliPlayer.isLoop = true

        // Playback starts automatically after prepare(), so isPlay becomes true and listener value
        // 1 fires without the caller calling start().
        aliPlayer.setOnPreparedListener {
            start()
        }
        aliPlayer.setOnSeekCompleteListener {
            seekCompleteListener?.invoke()
        }

        aliPlayer.setOnInfoListener {
            if (InfoCode.CurrentPosition == it.code) {
                // Reports (duration, position) in the same order that AbwMediaPlayer uses.
                progressListener?.invoke(player.duration, it.extraValue)
            }
        }
    }

    override fun play(url: String) {
        // Cached frames belong to the previous URL, so they are dropped before a new source is
        // set.
        frameBitmapMap.clear()
        mediaMetadata?.setDataSource(url)
        val urlSource = UrlSource()
        urlSource.setUri(url)
        //设置播放源
        player.setDataSource(urlSource)
        player.prepare()
    }

    override fun resumeOrPause() {
        // Toggles on isPlay, not on the player's own state.
        if (isPlay) {
            pause()
        } else {
            start()
        }
    }

    override fun pause() {
        player.pause()
        isPlay = false
        playOrPauseListener?.invoke(0)
    }

    override fun start() {
        player.start()
        isPlay = true
        playOrPauseListener?.invoke(1)
    }

    override fun seek(progress: Int) {
        player.seekTo(progress.toLong(), com.aliyun.player.IPlayer.SeekMode.Accurate)
    }

    override fun setPlayScreen(surface: Surface) {
        player.setSurface(surface)
    }

    override fun getFrameBitmap(seconds: Long, width: Int, height: Int): Bitmap? {
        var bitmap = frameBitmapMap[seconds]
        if (bitmap == null) {
            // OPTION_PREVIOUS_SYNC takes the nearest sync frame at or before the requested time,
            // so nearby times can return the same image.
            val frameAtTime = mediaMetadata!!.getFrameAtTime(seconds, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)
            // If no frame is found, this returns null and caches nothing, so a later call tries
            // again.
            bitmap = Bitmap.createScaledBitmap(frameAtTime ?: return null, width, height, true)
            frameBitmapMap[seconds] = bitmap
        }
        return bitmap
    }

    override fun release() {
    }
}
