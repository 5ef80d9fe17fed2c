/*
 * Plays a vertically paged list of full-screen videos with one AliPlayer and one SurfaceView
 * shared by all items. When scrolling settles, or when the first videos arrive, selectPage stops
 * the old video, moves the surface into the new item's play layout and prepares the new item's
 * url. The player's listeners then push duration, progress, loop and render events to whichever
 * holder is at currentPosition. initView must come before addSources, because sources given
 * without an adapter are dropped. The pause flag, the load-more guard and currentPosition are
 * shared between the player callbacks, the scroll listener and the public controls.
 */
package so.ttqv2.ui.activity.community.video.shortvideo

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.UrlSource
import so.ttqv2.repository.entity.VideoRecommendItemEntity
import so.ttqv2.ui.activity.community.video.adapter.ShortVideoListAdapter
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.adapter.AUIVideoListViewHolder
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.OnLoadDataListener
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.OnRecyclerViewItemClickListener
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.OnSeekChangedListener
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.OnSpeedListener
import so.ttqv2.ui.widget.InputCommentDialog

/**
 * Full-screen short videos paged vertically, one at a time. One player plays the video on screen
 * in that item's play layout; paging stops it and plays the next. Nearing the end of the list asks
 * for more, a pull down on the first video asks for a refresh.
 */
class ShortVideoListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private val surfaceView = SurfaceView(context)
    /**
     * Created with the view and released in onDetachedFromWindow; every page reuses it by stopping
     * it and setting a new source.
     */
    private val player: AliPlayer = AliPlayerFactory.createAliPlayer(context)
    private var adapter: ShortVideoListAdapter? = null
    private var inputCommentDialog: InputCommentDialog? = null
    private var loadDataListener: OnLoadDataListener? = null
    private var loadingListener: ((state: Int, progress: Int) -> Unit)? = null
    private var pageSelectedListener: ((position: Int) -> Unit)? = null
    /**
     * Distance from the end of the list, in items, at which selectPage asks for more.
     */
    private var preloadCount = 3
    /**
     * Stays -1 until the first page is selected. holderAt treats -1 as no holder, and addSources
     * uses it to start the first video.
     */
    private var currentPosition = -1
    /**
     * Read by the prepared listener: a video that finishes preparing while paused is not started.
     */
    private var isPause = false
    /**
     * Set when onLoadMore is asked for and cleared by addSources, so settling on several pages
     * near the end asks only once before the next batch arrives.
     */
    private var isLoadingMore = false
    private var downY = 0f
    /**
     * The minimum finger travel for a pull down to count as a refresh gesture.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        recyclerView.layoutManager = layoutManager
        // Snaps each fling to one full item, so a settled scroll shows one completely visible
        // video.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The surface is in no layout yet. Its callbacks hand the surface to the player once
        // selectPage adds it to an item.
        surfaceView.holder.addCallback(this)
        // With looping on, the player replays each video, and the LoopingStart info is what tells
        // the holder that a pass has finished.
        player.isLoop = true
        player.setOnPreparedListener {
            // Looked up when prepare completes, after selectPage has already moved currentPosition
            // to the new page.
            holderAt(currentPosition)?.setMaxDuration(player.duration.toInt())
            if (!isPause) player.start()
        }
        player.setOnRenderingStartListener {
            // The holder hears of playback only when the first frame is drawn, not when start is
            // called.
            holderAt(currentPosition)?.startPlay(currentPosition)
        }
        player.setOnInfoListener {
            when (it.code) {
                // Progress reports update only the current item.
                InfoCode.CurrentPosition -> holderAt(currentPosition)?.setProgress(it.extraValue.toInt())
                InfoCode.LoopingStart -> holderAt(currentPosition)?.playCompletion()
                else -> {}
            }
        }
        player.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                loadingListener?.invoke(0, 0)
            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                loadingListener?.invoke(1, percent)
            }

            override fun onLoadingEnd() {
                loadingListener?.invoke(2, 100)
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only the settled page counts: pages passed during a fling are never
                    // selected, and settling on the current page again does nothing.
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                        selectPage(position)
                    }
                }
            }
        })
    }

    fun setInputCommentDialog(dialog: InputCommentDialog) {
        inputCommentDialog = dialog
    }

    /**
     * Builds the adapter; call after setInputCommentDialog.
     */
    fun initView(activity: FragmentActivity) {
        // Items match by share_id and are redrawn only when the whole entity differs, so a batch
        // appended in addSources binds only the new items.
        val adapter = ShortVideoListAdapter(object : DiffUtil.ItemCallback<VideoRecommendItemEntity>() {
            override fun areItemsTheSame(oldItem: VideoRecommendItemEntity, newItem: VideoRecommendItemEntity) =
                oldItem.share_id == newItem.share_id

            override fun areContentsTheSame(oldItem: VideoRecommendItemEntity, newItem: VideoRecommendItemEntity) =
                oldItem == newItem
        }, recyclerView, inputCommentDialog ?: InputCommentDialog(activity))
        adapter.setOnItemClickListener(object : OnRecyclerViewItemClickListener {
            override fun onItemClick(position: Int) {
                // Taps on any item other than the one playing are ignored.
                if (position == currentPosition) changePlayState()
            }

            override fun onBackPress() {
                activity.onBackPressed()
            }
        })
        adapter.setOnSeekBarStateChangeListener(object : OnSeekChangedListener {
            override fun onSeek(progress: Int, seekPosition: Long, fromUser: Boolean) {
                // A finished loop already restarts at 0 by itself; only drags move the player.
                if (!fromUser && progress == currentPosition) {
                    player.seekTo(seekPosition, IPlayer.SeekMode.Accurate)
                }
            }
        })
        adapter.setOnSpeedListener(object : OnSpeedListener {
            override fun onSpeed(speed: Float) {
                player.speed = speed
                holderAt(currentPosition)?.setSpeed(speed)
            }
        })
        this.adapter = adapter
        recyclerView.adapter = adapter
    }

    /**
     * Caches what the player loads under [dir] when [enable].
     */
    fun enableLocalCache(enable: Boolean, dir: String) {
        // Each call builds a new config: caching on or off, the directory, and caps of 100 through
        // mMaxDurationS and 200 through mMaxSizeMB.
        val cacheConfig = CacheConfig()
        cacheConfig.mEnable = enable
        cacheConfig.mDir = dir
        cacheConfig.mMaxDurationS = 100
        cacheConfig.mMaxSizeMB = 200
        player.setCacheConfig(cacheConfig)
    }

    fun setOnRefreshListener(listener: OnLoadDataListener) {
        loadDataListener = listener
    }

    /**
     * More videos are asked for when the one on screen is [count] or fewer from the end.
     */
    fun setPreloadCount(count: Int) {
        preloadCount = count
    }

    /**
     * state 0: loading begins, 1: loading at progress percent, 2: loading ended.
     */
    fun setLoadingListener(listener: (state: Int, progress: Int) -> Unit) {
        loadingListener = listener
    }

    fun setPageSelectedListener(listener: (position: Int) -> Unit) {
        pageSelectedListener = listener
    }

    /**
     * Appends videos; the first ones to arrive start playing.
     */
    fun addSources(list: List<VideoRecommendItemEntity>) {
        // Videos given before initView are dropped.
        val adapter = adapter ?: return
        isLoadingMore = false
        // currentList is read-only, so a copy with the batch appended is submitted, and the diff
        // keeps existing items and their holders in place.
        val newList = ArrayList(adapter.currentList)
        newList.addAll(list)
        adapter.submitList(newList) {
            // The callback runs once the list is committed. Posting lets item 0 be laid out first,
            // so that holderAt(0) finds it to host the surface.
            if (currentPosition == -1 && newList.isNotEmpty()) {
                recyclerView.post { selectPage(0) }
            }
        }
    }

    fun currentVideoInfo(): VideoRecommendItemEntity? {
        val list = adapter?.currentList ?: return null
        // Null before the first page is selected, or when the list no longer reaches
        // currentPosition.
        return if (currentPosition in list.indices) list[currentPosition] else null
    }

    fun handleBackPressed(): Boolean {
        return holderAt(currentPosition)?.handleBackPressed() ?: false
    }

    fun insertAt(userName: String?, userId: Long?) {
        holderAt(currentPosition)?.insertAt(userName, userId)
    }

    fun appendText(text: String?) {
        holderAt(currentPosition)?.appendText(text)
    }

    fun pause() {
        // The flag changes at once, so a prepare that finishes before the posted call does not
        // start playback. The player and the icon change on the next main-thread pass.
        isPause = true
        post {
            player.pause()
            holderAt(currentPosition)?.showPlayIcon(true)
        }
    }

    fun resume() {
        isPause = false
        post {
            player.start()
            holderAt(currentPosition)?.showPlayIcon(false)
        }
    }

    private fun changePlayState() {
        // Toggles both the player and the holder's own state; for example, a tap on a playing
        // video pauses it and shows the play icon.
        if (isPause) resume() else pause()
        holderAt(currentPosition)?.changePlayState()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Touches are only watched here and are always passed on through super, so the list
            // still scrolls.
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_UP -> {
                // A pull down while the first video shows and the list can't go further up.
                if (ev.y - downY > touchSlop && currentPosition == 0 && !recyclerView.canScrollVertically(-1)) {
                    loadDataListener?.onRefresh()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun holderAt(position: Int): AUIVideoListViewHolder? {
        if (position < 0) return null
        // Null when the item is off screen or not yet laid out, so calls through it are skipped.
        return recyclerView.findViewHolderForAdapterPosition(position) as? AUIVideoListViewHolder
    }

    private fun selectPage(position: Int) {
        val adapter = adapter ?: return
        if (position !in adapter.currentList.indices) return
        // The old holder is stopped before currentPosition moves, because holderAt reads
        // currentPosition.
        holderAt(currentPosition)?.stopPlay()
        player.stop()
        currentPosition = position
        (surfaceView.parent as? ViewGroup)?.removeView(surfaceView)
        holderAt(position)?.let {
            // Index 0 puts the video beneath the item's other children.
            it.playLayout().addView(surfaceView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            it.showPlayIcon(false)
        }
        isPause = false
        val source = UrlSource()
        source.setUri(adapter.currentList[position].ali_video_url)
        player.setDataSource(source)
        player.prepare()
        pageSelectedListener?.invoke(position)
        // For example, with 10 items and preloadCount 3, more is asked for from position 6 on,
        // which is 9 minus 3.
        if (!isLoadingMore && position >= adapter.itemCount - 1 - preloadCount) {
            isLoadingMore = true
            loadDataListener?.onLoadMore()
        }
    }

    /**
     * Moving the surface between items detaches and reattaches it, which destroys and recreates
     * its surface, so the display is handed back to the player each time and the current frame is
     * redrawn.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        player.setDisplay(holder)
        player.redraw()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        player.redraw()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player.setDisplay(null)
    }

    /**
     * Stopping and then releasing frees the player when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player.stop()
        player.release()
    }
}
