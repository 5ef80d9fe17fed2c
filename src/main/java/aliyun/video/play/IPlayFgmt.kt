/*
 * Plays a video with the Aliyun player inside a fragment, drawing onto a SurfaceView and driving
 * custom controls, a buffering spinner and an optional ceiling on how far the user may seek.
 * onViewCreated builds the player and wires its callbacks. onActivityCreated then reads the source
 * and flags from saved state or arguments and calls internalPlay, which asks the view model for a
 * playable source while the player is idle and otherwise starts it. Player states flow through the
 * mPlayState LiveData into onPlayStateChanged, which updates buttons and audio focus, while
 * position reports feed the seek bar and the progress listener. A static owner field lets
 * onDestroy clear the audio-focus listener only if this fragment set it last.
 */
package aliyun.video.play

import android.media.AudioManager
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.SourceBase
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth

import java.io.File

import kotlin.math.max
import kotlin.math.roundToLong

import so.ttq.R
import so.ttq.helper.AudioFocusHelper
import so.ttq.v3.app.fragment.AppFragment

open class IPlayFgmt : AppFragment() {

    /**
     * Assigned in onViewCreated; internalGetArgs and onSaveInstanceState dereference it, so they
     * rely on the view having been created first.
     */
    var mAliyunVideoPlayViewModel: AliyunVideoPlayViewModel? = null
    @JvmField
    var mAliPlayer: AliPlayer? = null
    /**
     * Mirrors the player's state and holds 0 before any callback; internalPlay and
     * internalControlsPlay read it to choose between fetching a source, starting and pausing.
     */
    var mPlayState: MutableLiveData<Int>? = null
    var mSurfaceView: SurfaceView? = null
    var mControlsRoot: View? = null
    var mControlsPlayBtn: ImageView? = null
    var mControlsProgressBar: SeekBar? = null
    var mPlayTimeTv: TextView? = null
    var mTotalTimeTv: TextView? = null
    var mBufferRoot: View? = null
    var mBufferTv: TextView? = null
    var mBufferImv: ImageView? = null
    var mTouchEventLayout: View? = null
    var mCenterPlayBtn: ImageView? = null
    /**
     * Tracks whether the controls are slid in; flipped only by internalSwitchDisplayControl.
     */
    var isDisplayControl = false
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL on the seek bar; position reports
     * then stop moving the thumb.
     */
    var isDragProgress = false
    /**
     * When true, the first prepare also starts playback; cleared after that start and saved across
     * recreation.
     */
    var isFirstPrepared = false

    var mInitialScheduleRatio = 0.0  // 视频学习进度
    /**
     * Furthest position the seek bar may be released at while the limit is on; it only grows
     * through max() and internalGetArgs resets it to 0 for a new source.
     */
    var mMaxSeekProgress = 0L
    var mLimitSeekToWatchedProgress = false

    /**
     * Fraction of the duration to jump to on first prepare; used only when strictly between 0 and
     * 1.
     */
    var initSeekPosition = 0.0
    /**
     * Keeps the initial jump to one time per source even if preparation is handled more than once.
     */
    private var mHasAppliedInitialSeek = false

    var vid: String? = null

    var onVideoProgressListener: ((String, Long, Long) -> Unit)? = null  // (vid, duration, position)

    interface OnVideoControlDisplayedListener {
        fun onControlDisplay(isDisplay: Boolean)
    }

    private var mOnVideoControlDisplayedListener: OnVideoControlDisplayedListener? = null
    private var mOnVideoLongClickListener: View.OnLongClickListener? = null
    fun setOnVideoControlDisplayedListener(listener: OnVideoControlDisplayedListener?) {
        mOnVideoControlDisplayedListener = listener
    }

    fun setOnVideoLongClickListener(listener: View.OnLongClickListener?) {
        mOnVideoLongClickListener = listener
    }

    /**
     * Resets the seek limit and the initial-seek flag for the new source. Only "source",
     * "firstPrepared", the limit flag and the ratio are written by onSaveInstanceState, so after a
     * restore the start point falls back to its default.
     */
    private fun internalGetArgs(args: Bundle) {
        // The cast yields null when the key is missing; vid is taken only from an AuthVideoSource
        // and is otherwise left as it was.
        val videoSource = args.getParcelable<Parcelable>("source") as VideoSource?
        if (videoSource is AuthVideoSource) {
            vid = videoSource.vid
        }
        // Missing keys fall back to these defaults, so a launch without flags starts playback on
        // first prepare and has no seek limit.
        isFirstPrepared = args.getBoolean("firstPrepared", true)
        mLimitSeekToWatchedProgress = args.getBoolean("limitSeekToWatchedProgress", false)
        mInitialScheduleRatio = args.getDouble("videoScheduleRatio", 0.0)
        initSeekPosition = args.getDouble("initSeekPosition", 0.0)
        mMaxSeekProgress = 0L
        mHasAppliedInitialSeek = false
        mAliyunVideoPlayViewModel!!.videoSource = videoSource
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("source", mAliyunVideoPlayViewModel!!.videoSource)
        outState.putBoolean("firstPrepared", isFirstPrepared)
        outState.putBoolean("limitSeekToWatchedProgress", mLimitSeekToWatchedProgress)
        outState.putDouble("videoScheduleRatio", mInitialScheduleRatio)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.f_aliyun_fgmt_video_player, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAliyunVideoPlayViewModel = ViewModelProviders.of(this).get(AliyunVideoPlayViewModel::class.java)
        mPlayState = MutableLiveData()
        mPlayState!!.value = 0
        mBufferRoot = view.findViewById(R.id.f_aliyun_buffer_root)
        mBufferTv = view.findViewById(R.id.f_aliyun_buffer_tv)
        mBufferImv = view.findViewById(R.id.f_aliyun_buffer_imv)
        // Hidden but still laid out until loading begins.
        mBufferRoot!!.visibility = View.INVISIBLE
        mControlsRoot = view.findViewById(R.id.f_aliyun_controls_root)
        mTouchEventLayout = view.findViewById(R.id.f_aliyun_click_placeholder_v)
        mTouchEventLayout!!.setOnClickListener { internalSwitchDisplayControl() }
        // Returns false when no listener is set, so the long press is then not consumed.
        mTouchEventLayout!!.setOnLongClickListener { v -> mOnVideoLongClickListener != null && mOnVideoLongClickListener!!.onLongClick(v) }
        mCenterPlayBtn = view.findViewById(R.id.f_aliyun_play_btn)
        mCenterPlayBtn!!.setOnClickListener { internalPlay() }
        mControlsPlayBtn = view.findViewById(R.id.f_aliyun_controls_play_btn)
        mControlsPlayBtn!!.setOnClickListener { internalControlsPlay() }

        mControlsProgressBar = view.findViewById(R.id.f_aliyun_controls_progressbar)
        // Zero max and disabled until internalPrepared learns the duration.
        mControlsProgressBar!!.max = 0
        mControlsProgressBar!!.progress = 0
        mControlsProgressBar!!.isEnabled = false
        mControlsProgressBar!!.setOnTouchListener { v, event -> internalDragProgress(v, event) }
        mPlayTimeTv = view.findViewById(R.id.f_aliyun_play_time_tv)
        mTotalTimeTv = view.findViewById(R.id.f_aliyun_total_time_tv)
        mSurfaceView = view.findViewById(R.id.f_aliyun_surfaceview)
        // onViewCreated can run again for the same fragment instance when its view is recreated,
        // while the player is only released in onDestroy, so any earlier player is stopped and
        // freed before a new one replaces it.
        mAliPlayer?.stop()
        mAliPlayer?.release()
        mAliPlayer = AliPlayerFactory.createAliPlayer(context)
        // With auto-play off, playback begins only through explicit start() calls.
        mAliPlayer!!.setAutoPlay(false)
        // 设置缓存配置
        //设置是否开启，true为开启，false为关闭
        val cacheConfig = CacheConfig().apply {
            mEnable = true
            //缓存目录的位置
            mDir = requireContext().cacheDir.absolutePath + File.separator + "videos" + File.separator
            //能够缓存的单个文件最大时长。超过此长度则不缓存
            mMaxDurationS = 100
            //最大缓存大小,单位MB
            mMaxSizeMB = 200
        }
        mAliPlayer!!.setCacheConfig(cacheConfig)
        //高级设置
        val config = mAliPlayer!!.config
        //设置连网超时时间 5s
        config.mNetworkTimeout = 5000
        //最大重试次数
        config.mNetworkRetryCount = 2
        //最大缓冲区时长
        config.mMaxBufferDuration = 50000
        //高缓冲时长
        config.mHighBufferDuration = 3000
        //开始缓冲时长
        config.mStartBufferDuration = 500
        //将config配置给视频实例
        mAliPlayer!!.config = config

        // Routing states through the LiveData means onPlayStateChanged sees them only while the
        // view lifecycle is at least started, and then receives the latest one.
        mAliPlayer!!.setOnStateChangedListener { state -> mPlayState!!.setValue(state) }
        // internalPrepared is also reached from the prepared state in onPlayStateChanged.
        mAliPlayer!!.setOnPreparedListener { internalPrepared() }
        mAliPlayer!!.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            // Controls are disabled while buffering and re-enabled when loading ends or an error is
            // reported.
            override fun onLoadingBegin() {
                internalEnableVideoControlViews(false)
                internalShowBufferRoot(true)
            }

            // Shows the spinner's text once progress reports arrive; internalResetVideoSource
            // hides it while no loading is reported.
            override fun onLoadingProgress(percent: Int, kpbs: Float) {
                mBufferTv!!.visibility = View.VISIBLE
                val text = getString(
                        R.string.f_aliyun_video_buffer_format,
                        percent.toString(), kpbs.toString()
                )
                mBufferTv!!.text = text
            }

            override fun onLoadingEnd() {
                internalShowBufferRoot(false)
                internalEnableVideoControlViews(true)
            }
        })
        mAliPlayer!!.setOnInfoListener { info -> internalInfoEvent(info) }
        mAliPlayer!!.setOnErrorListener { info -> internalErrorEvent(info) }
        // The player renders only while the surface exists: it is attached on creation, redrawn on
        // size changes and detached before the surface goes away.
        mSurfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                mAliPlayer!!.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                mAliPlayer!!.redraw()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mAliPlayer!!.setDisplay(null)
            }
        })

        mPlayState!!.observe(
                viewLifecycleOwner
        ) { integer ->
            onPlayStateChanged(
                    integer
            )
        }

        // isDisplayControl starts false, so this first call slides the controls into view.
        internalSwitchDisplayControl()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Saved state takes precedence over fragment arguments; with neither, internalGetArgs is
        // skipped and the field defaults stay.
        if (savedInstanceState != null) {
            internalGetArgs(savedInstanceState)
        } else if (arguments != null) {
            internalGetArgs(requireArguments())
        }
        // With the player still idle this leads to internalResetVideoSource and loading of the
        // source.
        internalPlay()
        // Recorded so that onDestroy of an older fragment does not clear the listener set here.
        sAudioFocusOwner = this
        AudioFocusHelper.getInstance(context).setAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    mAliPlayer!!.pause()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mAliPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A player fragment that replaced this one has already set its own listener.
        if (sAudioFocusOwner === this) {
            sAudioFocusOwner = null
            AudioFocusHelper.getInstance(context).setAudioFocusChangeListener { }
        }
        // The player is stopped and released here rather than when the view is destroyed.
        mAliPlayer?.stop()
        mAliPlayer?.release()
    }

    var playbackSpeed: Float
        get() = mAliPlayer?.speed ?: 1.0f
        set(speed) {
            mAliPlayer?.setSpeed(speed)
        }

    fun getVideoSource(): VideoSource? {
        return mAliyunVideoPlayViewModel?.videoSource
    }

    private fun internalErrorEvent(errorInfo: ErrorInfo) {
        val code = errorInfo.code
        val msg = errorInfo.msg
        Log.d("IPlayAty", "code=$code,msg=$msg")
        // Any error restores the controls and informs the user.
        internalShowBufferRoot(false)
        internalEnableVideoControlViews(true)
        Toast.makeText(activity, errorInfo.msg, Toast.LENGTH_SHORT).show()
    }

    private fun internalSwitchDisplayControl() {
        // Hiding translates the controls down by their own height, so a height of 0 before layout
        // leaves them in place.
        isDisplayControl = !isDisplayControl
        if (isDisplayControl) {
            mControlsRoot!!.animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
            mOnVideoControlDisplayedListener?.onControlDisplay(true)
        } else {
            mControlsRoot!!.animate().translationY(mControlsRoot!!.height.toFloat()).setDuration(ANIMATION_DURATION).start()
            mOnVideoControlDisplayedListener?.onControlDisplay(false)
        }
    }

    // 监听
    private fun internalInfoEvent(info: InfoBean) {
        // Only position reports are handled; other info codes are ignored.
        if (InfoCode.CurrentPosition == info.code) {
            // 获取当前的播放位置
            internalUpdateProgress(info.extraValue)
        }
    }

    internal fun internalShowBufferRoot(isShow: Boolean) {
        if (isShow) {
            mBufferRoot!!.visibility = View.VISIBLE
            // One full turn about the image centre every 600 ms, repeated until clearAnimation on
            // hide.
            val rotateAnimation =
                    RotateAnimation(
                            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    )
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.duration = 600
            rotateAnimation.repeatMode = Animation.RESTART
            rotateAnimation.repeatCount = Animation.INFINITE
            mBufferImv!!.startAnimation(rotateAnimation)
        } else {
            mBufferRoot!!.visibility = View.INVISIBLE
            mBufferImv!!.clearAnimation()
        }
    }

    private fun internalResetVideoSource() {
        Log.d("IPlayAty", "internalResetVideoSource")
        // Controls are disabled and the spinner is shown without text while the view model
        // resolves the source.
        internalShowCenterPlayBtn(false)
        internalEnableVideoControlViews(false)
        mBufferTv!!.visibility = View.GONE
        internalShowBufferRoot(true)
        val videoSourceData = mAliyunVideoPlayViewModel!!.videoSourceData
        // The observer removes itself on its first delivery, so each call handles at most one
        // result; a null source means the lookup failed and restores the play button and controls.
        videoSourceData.observe(viewLifecycleOwner, object : Observer<SourceBase?> {
            override fun onChanged(source: SourceBase?) {
                videoSourceData.removeObserver(this)
                internalShowBufferRoot(false)
                if (source != null) {
                    internalSetVideoSourcePlay(source)
                } else {
                    Toast.makeText(activity, R.string.text_status_net_error, Toast.LENGTH_SHORT).show()
                    internalShowCenterPlayBtn(true)
                    internalEnableVideoControlViews(true)
                }
            }
        })
        // Requested after the observer is registered so that the result is observed.
        mAliyunVideoPlayViewModel!!.doPlaySource(true)
    }

    internal fun internalEnableVideoControlViews(isEnable: Boolean) {
        // The center button is also switched by internalShowCenterPlayBtn, so whichever runs last
        // decides its enabled state.
        mCenterPlayBtn!!.isEnabled = isEnable
        mControlsProgressBar!!.isEnabled = isEnable
        mControlsPlayBtn!!.isEnabled = isEnable
    }

    /**
     * Seek bar progress at ACTION_DOWN, compared on release to skip seeking when the thumb did not
     * move.
     */
    var dragDownProgress: Long = 0

    /**
     * Returning false leaves the SeekBar to handle every touch itself; this listener only tracks
     * the drag and seeks on release. Example with the limit on: releasing at 300000 while the
     * allowed maximum is 240000 clamps to 240000, redraws the time for 240000 and seeks there,
     * unless the drag began at 240000.
     */
    private fun internalDragProgress(view: View, event: MotionEvent): Boolean {
        val action = event.action
        when {
            action == MotionEvent.ACTION_DOWN -> {
                isDragProgress = true
                dragDownProgress = mControlsProgressBar!!.progress.toLong()
            }
            MotionEvent.ACTION_CANCEL == action -> {
                isDragProgress = false
            }
            MotionEvent.ACTION_UP == action -> {
                isDragProgress = false
                var allowedSeekProgress = mControlsProgressBar!!.progress.toLong()
                if (mLimitSeekToWatchedProgress) {
                    allowedSeekProgress = allowedSeekProgress.coerceAtMost(internalGetAllowedSeekProgress())
                    val clampedProgress = allowedSeekProgress.toInt()
                    // Applied after the SeekBar has handled the release itself.
                    mControlsProgressBar!!.post { mControlsProgressBar?.progress = clampedProgress }
                    mPlayTimeTv!!.text = TimeKit.formatVideo(allowedSeekProgress.toInt())
                }
                if (allowedSeekProgress != dragDownProgress) {
                    mAliPlayer!!.seekTo(allowedSeekProgress)
                    // A seek also resumes playback, or reloads the source if the player went idle.
                    internalPlay()
                }
            }
            else -> {

            }
        }
        return false
    }

    private fun internalUpdateProgress(extraValue: Long) {
        if (mLimitSeekToWatchedProgress) {
            // The ceiling follows the furthest reported position even during a drag, since this
            // runs before the drag check.
            mMaxSeekProgress = max(mMaxSeekProgress, extraValue)
        }
        if (isDragProgress) {
            return
        }
        mControlsProgressBar!!.progress = extraValue.toInt()
        mPlayTimeTv!!.text = TimeKit.formatVideo(extraValue.toInt())
        // The duration passed on is read from the player's current media info at each report.
        onVideoProgressListener?.invoke(vid ?: "", mAliPlayer!!.mediaInfo.duration.toLong(), extraValue)
    }

    /**
     * Reached from both the prepared listener and the prepared state, so the initial jump and the
     * first start are each guarded by their flag.
     */
    private fun internalPrepared() {
        val mediaInfo = mAliPlayer!!.mediaInfo
        mControlsProgressBar!!.max = mediaInfo.duration
        mControlsProgressBar!!.progress = 0
        if (mLimitSeekToWatchedProgress) {
            // Example: ratio 0.4 of a duration of 600000 gives 240000 as the ceiling, unless
            // positions already watched pushed it higher; without the limit the ceiling is the
            // whole duration.
            val duration = (mInitialScheduleRatio * mediaInfo.duration).roundToLong()
            mMaxSeekProgress = max(mMaxSeekProgress, duration)
        } else {
            mMaxSeekProgress = mediaInfo.duration.toLong()
        }
        // Example: initSeekPosition 0.25 with duration 600000 jumps to 150000; a result of 0 or
        // the full duration is not applied, and the time label then shows zero.
        if (!mHasAppliedInitialSeek && initSeekPosition > 0 && initSeekPosition < 1) {
            val seekPosition = (mediaInfo.duration * initSeekPosition).roundToLong()
            if (seekPosition > 0 && seekPosition < mediaInfo.duration.toLong()) {
                mAliPlayer!!.seekTo(seekPosition)
                mControlsProgressBar!!.progress = seekPosition.toInt()
                mPlayTimeTv!!.text = TimeKit.formatVideo(seekPosition.toInt())
                mHasAppliedInitialSeek = true
            }
        }
        if (!mHasAppliedInitialSeek) {
            mPlayTimeTv!!.text = TimeKit.formatVideo(0)
        }
        mPlayTimeTv!!.visibility = View.VISIBLE
        mTotalTimeTv!!.text = TimeKit.formatVideo(mediaInfo.duration)
        mTotalTimeTv!!.visibility = View.VISIBLE
        internalEnableVideoControlViews(true)
        // The center button shows at prepare; onPlayStateChanged hides it once playback starts.
        internalShowCenterPlayBtn(true)
        if (isFirstPrepared) {
            isFirstPrepared = false
            mAliPlayer!!.start()
        }
    }

    private fun onPlayStateChanged(newState: Int) {
        Log.d("IPlayAty", "newState=$newState")
        // The early returns for idle, initialized and prepared skip the icon and audio-focus
        // updates below.
        when (newState) {
            IPlayer.idle, IPlayer.initalized -> {
                internalShowCenterPlayBtn(false)
                return
            }
            IPlayer.prepared -> {
                // 准备完成
                internalPrepared()
                return
            }
            // After completion the player rewinds to 0 and falls through to the not-started
            // branch, showing the play button and dropping audio focus.
            IPlayer.completion -> {
                // 播放结束
                mAliPlayer!!.seekTo(0)
            }
            else -> {
            }
        }
        if (IPlayer.started == newState) {
            internalShowCenterPlayBtn(false)
            mControlsPlayBtn!!.setImageResource(R.drawable.ic_course_iplayer_pause)
        } else {
            internalShowCenterPlayBtn(true)
            mControlsPlayBtn!!.setImageResource(R.drawable.icon_help_play)
        }
        // Audio focus is held only while playing.
        if (IPlayer.started == newState) {
            AudioFocusHelper.getInstance(context).startFocus()
        } else {
            AudioFocusHelper.getInstance(context).stopFocus()
        }
    }

    internal fun internalShowCenterPlayBtn(isDisplay: Boolean) {
        if (isDisplay) {
            mCenterPlayBtn!!.visibility = View.VISIBLE
            mCenterPlayBtn!!.isEnabled = true
        } else {
            mCenterPlayBtn!!.visibility = View.INVISIBLE
            mCenterPlayBtn!!.isEnabled = false
        }
    }

    private fun internalControlsPlay() {
        if (mAliPlayer == null) {
            return
        }
        // The LiveData is given 0 in onViewCreated before the player is created, so it holds a
        // value whenever the player exists.
        val value = mPlayState!!.value!!
        if (IPlayer.started == value) {
            mAliPlayer!!.pause()
        } else {
            internalPlay()
        }
    }

    private fun internalPlay() {
        if (mAliPlayer == null) {
            return
        }
        val value = mPlayState!!.value!!
        // Idle means no source is loaded yet, so one is fetched first; in any other state start()
        // is called.
        if (value == IPlayer.idle) {
            internalResetVideoSource()
        } else {
            mAliPlayer!!.start()
        }
    }

    /**
     * Source types other than VidAuth and UrlSource are ignored, and nothing is prepared.
     * Auto-play is off, so start() is called explicitly after prepare() while isFirstPrepared is set.
     */
    internal fun internalSetVideoSourcePlay(source: SourceBase) {
        if (source is VidAuth) {
            mAliPlayer!!.setDataSource(source)
        } else if (source is UrlSource) {
            mAliPlayer!!.setDataSource(source)
        } else {
            return
        }
        mAliPlayer!!.prepare()
        if (isFirstPrepared) {
            mAliPlayer!!.start()
        }
    }

    /**
     * Example: seek bar max 600000 and ceiling 240000 give 240000; with the limit off the full max
     * is returned.
     */
    private fun internalGetAllowedSeekProgress(): Long {
        if (!mLimitSeekToWatchedProgress) {
            return mControlsProgressBar!!.max.toLong()
        }
        return mMaxSeekProgress.coerceAtMost(mControlsProgressBar!!.max.toLong())
    }

    companion object {

        /**
         * Slide duration in milliseconds for showing and hiding the controls.
         */
        const val ANIMATION_DURATION = 320L

        /**
         * Last fragment that installed the audio-focus listener; shared across all instances.
         */
        private var sAudioFocusOwner: IPlayFgmt? = null
    }
}
