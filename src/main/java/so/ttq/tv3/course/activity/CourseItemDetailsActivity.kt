/*
 * Shows one course class item identified by class_id. On create it fetches the item on a worker
 * thread, and showUi then turns the bits of class_src_type into visible sections: an image banner,
 * a video fragment with an optional episode list, an audio list and web content. Audio plays in a
 * bound MusicService. Its status and progress callbacks pass through
 * syncCurrentAudioIndexWithService and backAudioIsCurrent before the audio adapter is touched, so
 * only the item the service is really playing gets updated. Video plays in an ICoursePlayFgmt that
 * is replaced on each selection, and its progress callback both caches a per-vid ratio and raises
 * the item's schedule. Network calls run off the main thread and post their UI changes with
 * runOnUiThread.
 */
package so.ttq.tv3.course.activity

import aliyun.video.play.AuthVideoSource
import aliyun.video.play.ICoursePlayFgmt
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil
import com.belbefen.core.kits.ObjectKit
import com.belbefen.core.kits.StringKit
import com.belbefen.core.kits.ThreadKit
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import java.net.URLEncoder
import so.ttq.R
import so.ttq.databinding.ActivityCourseArticleDetailsBinding
import so.ttq.helper.ShareHelper
import so.ttq.route.SampleEnter
import so.ttq.services.audio.Playback
import so.ttq.tv3.course.CourseOrientoinListener
import so.ttq.tv3.course.adapter.CourseAudioListAdapter
import so.ttq.tv3.course.adapter.CourseLeaveWordSelectAdapter
import so.ttq.tv3.course.adapter.CourseVideoListAdapter
import so.ttq.tv3.course.bean.CourseItemDetailsBean
import so.ttq.tv3.course.bean.LeaveWordBean
import so.ttq.tv3.course.bean.ShareLinkBean
import so.ttq.tv3.course.protocol.ClassZanProtocol
import so.ttq.tv3.course.protocol.GetCourseClassItemDetailProtocol
import so.ttq.tv3.course.protocol.GetCourseCommentListProtocol
import so.ttq.tv3.course.protocol.GetCourseShareLinkProtocol
import so.ttq.tv3.mall.dialog.ProgressBarDialog
import so.ttq.tv3.sweetclass.musicplay.AudioMateData
import so.ttq.tv3.sweetclass.musicplay.MusicService
import so.ttq.utils.SPTTQUtils
import so.ttq.utils.SystemBarTintManager
import so.ttq.utils.THintUtil
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity
import so.ttq.v3.app.activity.AppActivity
import so.ttq.v3.parser.GsonSupport
import so.ttq.v3.protocol.AppDataParcel
import so.ttq.v3.protocol.exception.HttpProtocolException
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.ui.dialog.VideoMultiplesDialog

/**
 * Also the click listener for the bottom bar and the expand and collapse controls wired in init;
 * every such click goes through onClick.
 */
class CourseItemDetailsActivity : AppActivity(), View.OnClickListener {
    private lateinit var binding: ActivityCourseArticleDetailsBinding
    /**
     * Read from the "class_id" extra with -1 as the default; onCreate finishes when the extra is
     * missing.
     */
    private var class_id: Long = 0
    private var isTry = false
    private var mOrientoinListener: CourseOrientoinListener? = null
    private var courseItemDetailsBean: CourseItemDetailsBean? = null
    private var courseAudioListAdapter: CourseAudioListAdapter? = null
    private var dialog: Dialog? = null
    private var class_images_src: List<String>? = null
    private var class_zan_count = 0
    /**
     * Value sent with the next ClassZanProtocol call. showUi sets it to -1 when class_zan_status
     * is 1 and to 1 otherwise, and classZan flips it after each successful call.
     */
    private var zan_status = 0
    /**
     * True when class_has_test is 0; the test button then opens the next class instead of
     * CourseTestActivity.
     */
    private var isTest = false
    private var shareHelper: ShareHelper? = null
    /**
     * Video progress at the last schedule update for playVid. It is compared against the player's
     * progress with the 5000 and 1000 thresholds.
     */
    private var lastPayProgress: Long = 0
    /**
     * Audio progress at the last schedule update for playAudioId.
     */
    private var lastAudioProgress: Long = 0
    /**
     * Progress at the last write of the cached video ratio to SPTTQUtils.
     */
    private var lastCachedProgress: Long = 0
    /**
     * Index into currentAudioList(), which may be a one-item list built from class_audio_src; -1
     * means no audio item is selected.
     */
    private var currentAudioIndex = -1               // 当前播放音频 index
    /**
     * Index into new_video_list that the video progress listener uses to find the item whose
     * schedule it raises.
     */
    private var currentVideoIndex = 0
    /**
     * Total reported by the service for the current audio; 0 until the first progress callback
     * after a new list or item.
     */
    private var currentAudioTotalProgress = 0
    private var currentAudioPlayedProgress = 0
    /**
     * While true, progress callbacks still record values but do not push them to the adapter, so
     * the shown progress does not jump while the user drags.
     */
    private var isDragProgress = false
    /**
     * Id of the audio whose schedule is being tracked. When the service reports another id, the
     * next progress callback only re-baselines.
     */
    private var playAudioId = ""
    /**
     * Vid whose schedule is tracked. The first callback for a new vid only records it here and
     * resets lastPayProgress.
     */
    private var playVid = ""
    private var mMusicServiceControl: MusicService.Control? = null
    private var courseVideoListAdapter: CourseVideoListAdapter? = null
    /**
     * Read once in onCreate from the system accelerometer-rotation setting; it decides whether
     * showUi enables the orientation listener.
     */
    private var autoRotateOn = false // 自动旋转
    private var advertAdapter: BaseQuickAdapter<CourseItemDetailsBean.ClassSponsoredBean, BaseViewHolder>? = null
    /**
     * When true, navigating up also opens CourseDetailsActivity for the item's course.
     */
    private var isBack = false
    /**
     * Latest video fragment; playVideo and showUi replace it, and onAttachFragment also assigns
     * it.
     */
    private var coursePlayFgmt: ICoursePlayFgmt? = null
    private var courseAudioRecyclerView: RecyclerView? = null
    /**
     * An audio list with more items than this is clipped to this many item heights by
     * updateAudioRecyclerViewHeight.
     */
    private val MAX_SHOW_AUDIO_ITEM_COUNT = 2

    /**
     * Held in fields so that onServiceDisconnected and onDestroy can unregister the same
     * instances.
     */
    private val mStatusListener = Playback.OnStatusListener { i -> this@CourseItemDetailsActivity.internalAudioStateChanged(i) }
    private val mProgressListener = Playback.OnProgressListener { i, i2 -> this@CourseItemDetailsActivity.internalAudioProgressChanged(i, i2) }

    /**
     * On connect it registers both listeners and then calls internalAudioConnected, so the page
     * syncs with audio the service may already be playing.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            mMusicServiceControl = service as MusicService.Control
            mMusicServiceControl!!.registerOnStatusListener(mStatusListener)
            mMusicServiceControl!!.registerOnProgressListener(mProgressListener)

            internalAudioConnected()

            // 根据实际的倍速改变
            courseAudioListAdapter?.updateSpeed(currentAudioIndex, mMusicServiceControl!!.speed)
        }

        // After this, calls through mMusicServiceControl?. become no-ops until the service
        // connects again.
        override fun onServiceDisconnected(arg0: ComponentName?) {
            mMusicServiceControl!!.unregisterOnStatusListener(mStatusListener)
            mMusicServiceControl!!.unregisterOnProgressListener(mProgressListener)
            mMusicServiceControl = null
        }
    }
    /**
     * Passed to every video fragment. It caches a per-vid watch ratio for resuming and raises the
     * schedule of the item at currentVideoIndex. For example, with total 60000, progress 30500 and
     * lastCachedProgress 29000, the gap of 1500 exceeds 1000, so the cache gets "0.5083".
     */
    private val onVideoProgressListener: (String, Long, Long) -> Unit = { vid: String, total: Long, progress: Long ->
        if (vid.isNotEmpty() && total > 0L) {
            // A new vid resets the cache baseline so that its first qualifying callback writes.
            if (vid != playVid) {
                lastCachedProgress = 0
            }
            // Writes happen once progress has moved more than 1000 past the last write, or within
            // 1000 of the end, so a finished video is stored near 1.0.
            if (progress - lastCachedProgress > 1000 || progress >= total - 1000) {
                val ratio = (progress.toDouble() / total.toDouble())
                    .coerceIn(0.0, 1.0)
                // Read back by getCachedVideoScheduleRatio as initSeekPosition the next time
                // playVideo opens this vid.
                SPTTQUtils.putString(videoProgressKey(vid), String.format("%.4f", ratio))
                lastCachedProgress = progress
            }
        }
        if (vid == playVid) {
            // The gap to lastPayProgress is measured in the same units the fragment reports.
            if (progress - lastPayProgress > 5000 || progress >= total - 1000) { // 如果变化超过5秒，或者接近于视频时长
                courseItemDetailsBean?.run {
                    this.new_video_list?.run {
                        this.getOrNull(currentVideoIndex)?.run {
                            val progressRatio = progress.toDouble() / total
                            // Schedule only ever rises, and it is stored with one decimal. For
                            // example, progress 46000 of 100000 against schedule "0.3" gives 0.46,
                            // which is stored as "0.5".
                            if (progressRatio > (this.schedule?.toDoubleOrNull() ?: 0.0)) {
                                this.schedule = String.format("%.1f", progressRatio)
                                courseVideoListAdapter?.notifyDataSetChanged()
                                // Hands the new schedule string and the vid to CommonViewModel.
                                CommonViewModel.setVideoProgress(vid, this.schedule)
                            }
                        }
                    }
                }
                // Advanced even when the ratio did not beat the stored schedule, so the next check
                // waits for another 5000.
                lastPayProgress = progress
            }
        } else {
            // Switches tracking to the new vid and starts its baseline at 0.
            playVid = vid
            lastPayProgress = 0
        }
    }

    /**
     * 观察 Fragment 的来去
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Every ICoursePlayFgmt that gets attached, including each one playVideo or showUi
        // replaces in, becomes coursePlayFgmt and receives its own shrink listener.
        if (fragment is ICoursePlayFgmt) {
            coursePlayFgmt = fragment
            // 收缩状态监听
            coursePlayFgmt!!.setOnShrinkStateChangedListener(object : ICoursePlayFgmt.OnShrinkStateChangedListener {
                override fun onShrinkStateChanged(isShrink: Boolean) {
                    // Shrinking hides the video container and shows tvExpand labelled for video;
                    // clicking tv_expand reverses this through setShrink(false).
                    if (isShrink) {
                        binding.flVideoContent.visibility = View.GONE
                        binding.tvExpand.visibility = View.VISIBLE
                        binding.tvExpand.text = "展开视频"
                    } else {
                        binding.flVideoContent.visibility = View.VISIBLE
                        binding.tvExpand.visibility = View.GONE
                    }
                }

                override fun showMoreDialog() {
                    // The dialog starts at the fragment's current speed, and its callback writes
                    // the choice to whichever fragment is coursePlayFgmt when the user picks.
                    val videoMultiplesDialog = VideoMultiplesDialog(
                        coursePlayFgmt!!.playSpeed.toDouble(),
                        { speed: Double -> coursePlayFgmt?.playSpeed = speed.toFloat() }
                    )
                    videoMultiplesDialog.show(supportFragmentManager, null)
                }

                // An episode change from inside the player marks the row in the list adapter, then
                // replaces the fragment through playVideo. It needs the loaded bean and its
                // new_video_list.
                override fun anthologyChange(index: Int) {
                    if (null != courseVideoListAdapter) {
                        courseVideoListAdapter!!.playIndex = (index)
                    }
                    if (null != courseVideoListAdapter) {
                        courseVideoListAdapter!!.notifyDataSetChanged()
                    }
                    playVideo(courseItemDetailsBean!!.new_video_list!!, index)
                }
            })
        }
    }

    /**
     * Exposed to both web views under the name "imagelistener". Page script calls openImage with a
     * JSON array of image URLs and the one tapped, and the preview opens at that image's index.
     * Parse errors are caught and printed.
     */
    inner class MJavascriptInterface(private val context: Context) {
        @JavascriptInterface
        fun openImage(imgs: String?, img: String?) {
            try {
                val imgsList = GsonSupport.IMPL.parseJson(
                    imgs,
                    object : TypeToken<ArrayList<String?>>() {}.type
                ) as ArrayList<String?>
                PhotoPreviewActivity.into(
                    context,
                    imgsList.toTypedArray<String?>(),
                    imgsList.indexOf(img)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When isBack is set, the course page is started before normal up navigation. Nothing extra
     * happens if the detail has not loaded.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (isBack) {
            courseItemDetailsBean?.let { CourseDetailsActivity.into(this, it.class_course_id) }
        }
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rotation follows the sensor by default. onKeyDown replaces this with portrait when back
        // is pressed in landscape.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR // 默认全传感器
        // Stored in the companion field, so it is shared with every other instance of this
        // activity.
        isPortrait = resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        mOrientoinListener = CourseOrientoinListener(this@CourseItemDetailsActivity)
        // Evaluated once; changing the system setting while the page is open has no effect here.
        autoRotateOn = (Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1)

        // Window features must be requested before setContentView, which is why this comes ahead
        // of inflating the binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        val tintManager = SystemBarTintManager(this)
        tintManager.setStatusBarTintEnabled(true)
        tintManager.setStatusBarTintResource(android.R.color.transparent)

        // Extras are read before init so that init and the first requests see isTry and class_id.
        class_id = intent.getLongExtra("class_id", -1)
        isTry = intent.getBooleanExtra("isTry", false)
        isBack = intent.getBooleanExtra("isBack", false)
        if (class_id == -1L) {
            finish()
        }
        binding = ActivityCourseArticleDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created before courseClassItemDetail, which shows it immediately.
        dialog = ProgressBarDialog(this)
        // init builds the adapters and listeners before the detail and comment requests are
        // started, so their responses have views to fill.
        init()
        courseClassItemDetail()
        courseCommentList()

        // 绑定音频服务
        val intent = Intent(this, MusicService::class.java)
        // Both bound and started. A started service keeps running after onDestroy unbinds, which
        // lets audio continue behind the floating window.
        bindService(intent, mConnection, BIND_AUTO_CREATE)
        startService(intent)
    }

    /**
     * 初始化视图和对象
     */
    private fun init() {
        // All of these clicks are dispatched by id in onClick.
        binding.imgZoom.setOnClickListener(this)
        binding.tvFlight.setOnClickListener(this)
        binding.tvExpand.setOnClickListener(this)
        binding.lyCourseShare.setOnClickListener(this)
        binding.lyCourseLeaveWord.setOnClickListener(this)
        binding.lyCourseZan.setOnClickListener(this)
        binding.lyCourseTest.setOnClickListener(this)

        setupAudioRecyclerView()
        binding.recyclerviewLeaveWordSelect.layoutManager = object : LinearLayoutManager(this) {}
        binding.rvAdvert.layoutManager = object : LinearLayoutManager(this) {}

        initAdapter()
        setupWebView()
        // The bottom bar stays hidden for isTry, and onConfigurationChanged keeps it hidden on
        // return to portrait.
        if (isTry) {
            binding.lyBottom.visibility = View.GONE
        }

        // 拖动条监听
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Set so that service progress callbacks stop moving the bar while it is being
            // dragged.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isDragProgress = true
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            // The seek is issued only on release, using the bar's final progress.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isDragProgress = false
                internalAudioProgressSeekTo()
            }
        })

        setupSpeedButtons()
    }

    /**
     * Starts the list with WRAP_CONTENT height; updateAudioRecyclerViewHeight may later fix the
     * height once items exist.
     */
    private fun setupAudioRecyclerView() {
        binding.newAudioList.layoutManager = object : LinearLayoutManager(this) {}
        binding.newAudioList.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.newAudioList.visibility = View.VISIBLE
        courseAudioRecyclerView = binding.newAudioList
    }

    /**
     * Runs in post so the first child has been laid out before its height is read. For example,
     * with 5 items and a first child 120 tall, the height becomes 240. With 2 or fewer items it
     * goes back to WRAP_CONTENT. Without a laid-out child the height is left unchanged.
     */
    private fun updateAudioRecyclerViewHeight(audioCount: Int) {
        val recyclerView = courseAudioRecyclerView ?: return
        recyclerView.post {
            val layoutParams = recyclerView.layoutParams ?: return@post
            if (audioCount <= MAX_SHOW_AUDIO_ITEM_COUNT) {
                if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    recyclerView.layoutParams = layoutParams
                }
                return@post
            }

            val firstChild = recyclerView.getChildAt(0) ?: return@post
            // measuredHeight is preferred, and height is used when the measured value is still 0.
            val itemHeight = firstChild.measuredHeight.takeIf { it > 0 } ?: firstChild.height
            if (itemHeight <= 0) {
                return@post
            }
            val targetHeight = itemHeight * MAX_SHOW_AUDIO_ITEM_COUNT
            if (layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight
                recyclerView.layoutParams = layoutParams
            }
        }
    }

    /**
     * 设置WebView
     */
    private fun setupWebView() {
        // JavaScript is enabled so that page script can call imagelistener.openImage. Setting a
        // plain WebViewClient keeps link navigation inside the web views.
        binding.wvPptContent.getSettings().setJavaScriptEnabled(true)
        binding.wbCourseContent.getSettings().setJavaScriptEnabled(true)

        val webClient = object : WebViewClient() {}
        binding.wvPptContent.setWebViewClient(webClient)
        binding.wvPptContent.addJavascriptInterface(MJavascriptInterface(this), "imagelistener")
        binding.wbCourseContent.setWebViewClient(webClient)
        binding.wbCourseContent.addJavascriptInterface(MJavascriptInterface(this), "imagelistener")
    }

    /**
     * 设置播放倍速按钮
     */
    private fun setupSpeedButtons() {
        // Each button applies to currentAudioIndex, so these buttons do nothing until an audio
        // item is selected.
        binding.multiples05.setOnClickListener(View.OnClickListener { updateSpeedUI(currentAudioIndex, 0.5f) })

        binding.multiples10.setOnClickListener(View.OnClickListener { updateSpeedUI(currentAudioIndex, 1.0f) })

        binding.multiples15.setOnClickListener(View.OnClickListener { updateSpeedUI(currentAudioIndex, 1.5f) })

        binding.multiples20.setOnClickListener(View.OnClickListener { updateSpeedUI(currentAudioIndex, 2.0f) })
    }

    /**
     * 更新显示的播放速度
     */
    private fun updateSpeedUI(position: Int, speed: Float) {
        // An index of -1 means there is no audio item, so neither the buttons nor the service
        // change.
        if (position == -1) return

        // 更新按钮选中状态
        binding.multiples05.setSelected(false)
        binding.multiples10.setSelected(false)
        binding.multiples15.setSelected(false)
        binding.multiples20.setSelected(false)

        // Only 0.5, 1, 1.5 and 2 select a button. Any other speed leaves all four unselected but
        // is still passed to the adapter and the service.
        if (speed == 0.5f) {
            binding.multiples05.setSelected(true)
        } else if (speed == 1f) {
            binding.multiples10.setSelected(true)
        } else if (speed == 1.5f) {
            binding.multiples15.setSelected(true)
        } else if (speed == 2f) {
            binding.multiples20.setSelected(true)
        }

        // 更新适配器中的速度
        courseAudioListAdapter?.updateSpeed(position, speed)

        // 更新服务中的播放倍速
        mMusicServiceControl?.setSpeed(speed)
    }

    /**
     * 设置adapter
     */
    private fun initAdapter() {
        // Each sponsored item shows its images in a Banner. The filtered image list is also
        // written back to item.images_src.
        advertAdapter = object :
            BaseQuickAdapter<CourseItemDetailsBean.ClassSponsoredBean, BaseViewHolder>(R.layout.item_course_detail_advert) {
            override fun convert(helper: BaseViewHolder, item: CourseItemDetailsBean.ClassSponsoredBean) {
                helper.getView<Banner>(R.id.advert_banner).setImages(
                    StringKit.listStringFilterHttps(
                        item.images_src
                    )
                )
                item.images_src = (StringKit.listStringFilterHttps(item.images_src))
                helper.getView<Banner>(R.id.advert_banner).setImageLoader(object : ImageLoader() {
                    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                        Glide.with(context).load(path).into(imageView)
                    }
                })
                helper.getView<Banner>(R.id.advert_banner).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            }
        }
        // Tapping a sponsored row opens its banner_url through SampleEnter.
        advertAdapter!!.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as CourseItemDetailsBean.ClassSponsoredBean
            SampleEnter.enterFromApp(this@CourseItemDetailsActivity, bean.banner_url)
        })
        binding.rvAdvert.layoutManager = LinearLayoutManager(this)
        binding.rvAdvert.adapter = advertAdapter
    }

    /**
     * 屏幕变化
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the toolbar, scroll view and bottom bar, leaving the video area.
        // Portrait restores them, except that the bottom bar stays hidden for isTry.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//切换为横屏
            isPortrait = false
            if (null != binding.toolbar) {
                binding.toolbar.visibility = View.GONE
            }
            binding.scrollView.visibility = View.GONE
            binding.lyBottom.visibility = View.GONE
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = true
            if (null != binding.toolbar) {
                binding.toolbar.visibility = View.VISIBLE
            }
            binding.scrollView.visibility = View.VISIBLE
            if (!isTry) {
                binding.lyBottom.visibility = View.VISIBLE
            }
        }
    }

    // 按键监听
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // In landscape, back forces portrait and returns false instead of closing the page. From
        // then on the requested orientation stays portrait rather than full sensor.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPortrait) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return false
            } else {
                return super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Tears down in order: the web views are cleared, the orientation listener is disabled, the
     * floating window is set, the listeners are removed, and then the service is unbound.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.wbCourseContent.clearView()
        binding.wvPptContent.clearView()
        mOrientoinListener!!.disable()
        // If audio is still playing when the page closes, the floating window is shown; otherwise
        // it is hidden.
        if (mMusicServiceControl != null) {
            // 离开页面时仍在播放则显示悬浮窗
            if (mMusicServiceControl!!.isPlay) {
                mMusicServiceControl!!.showFloating()
            } else {
                mMusicServiceControl!!.hideFloating()
            }
            mMusicServiceControl!!.unregisterOnStatusListener(mStatusListener)
            mMusicServiceControl!!.unregisterOnProgressListener(mProgressListener)
        }
        unbindService(mConnection)
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        // Collapsing the image area shows tvExpand labelled for PPT. The same tvExpand also
        // restores the video in the tv_expand branch.
        if (v.id == R.id.tv_flight) {
            binding.tvExpand.visibility = View.VISIBLE
            binding.flImg.visibility = View.GONE
            binding.tvExpand.text = ("展开 PPT")
        } else if (v.id == R.id.tv_expand) {
            binding.tvExpand.visibility = View.GONE
            if ((courseItemDetailsBean!!.class_src_type and 2) != 0) {
                binding.flImg.visibility = View.VISIBLE
            }
            if ((courseItemDetailsBean!!.class_src_type and 4) != 0) {
                coursePlayFgmt?.setShrink(false)
            }
        } else if (v.id == R.id.img_zoom) {
            // 缩放按钮无操作
        } else if (v.id == R.id.ly_course_share) {
            // Sharing is ignored until the detail has loaded.
            if (courseItemDetailsBean != null) {
                shareLink()
            }
        } else if (v.id == R.id.ly_course_leave_word) {
            CourseLeaveWordActivity.into(this, class_id)
        } else if (v.id == R.id.ly_course_zan) {
            classZan()
        } else if (v.id == R.id.ly_course_test) {
            if (courseItemDetailsBean == null) {
                return
            }
            // With no test, the button opens the course page at next_class_id. Otherwise the bean
            // is handed to CourseTestActivity through both its static field and the start call.
            if (isTest) {
                CourseDetailsActivity.into(
                    this, courseItemDetailsBean!!.class_course_id, courseItemDetailsBean!!.next_class_id
                )
            } else {
                CourseTestActivity.courseItemDetailsBean = (courseItemDetailsBean)
                CourseTestActivity.into(this, courseItemDetailsBean)
            }
        } else if (v.id == R.id.img_course_class_action) {
            // Plays the whole item built by AudioMateData.create from the bean and isTry. It does
            // nothing while the service is not bound.
            if (mMusicServiceControl != null) {
                // 创建AudioMateData包含音频信息
                val data = AudioMateData.create(courseItemDetailsBean, isTry)
                mMusicServiceControl!!.play(data)
                mMusicServiceControl!!.hideFloating()
            }
        }
    }

    /**
     * 音频拖动到指定位置
     */
    private fun internalAudioProgressSeekTo() {
        // Seek bar variant; reads the bar's current progress.
        internalAudioProgressSeekTo(binding.seekBar.progress)
    }

    /**
     * 音频拖动到指定位置
     */
    private fun internalAudioProgressSeekTo(progress: Int) {
        // Seeking is allowed only when the selected row is the audio the service is actually
        // playing. The target is then capped by limitAudioSeekProgress.
        if (!syncCurrentAudioIndexWithService()) {
            return  // 当前音频不存在
        }
        if (!backAudioIsCurrent()) {
            return  // 当前显示的音频，非实际播放的音频
        }
        mMusicServiceControl?.seekTo(limitAudioSeekProgress(currentAudioIndex, progress))
    }

    /**
     * 后台播放的音频是否为当前音频
     */
    private fun backAudioIsCurrent(): Boolean {
        // Matches on id when the item has a non-empty id, and otherwise falls back to an audio_url
        // comparison. The fallback item built from class_audio_src has an empty id, so it can only
        // match by URL.
        var state = false
        val item = currentAudioItem()
        if (item == null) {
            return false
        }
        val playAudioId = mMusicServiceControl?.currentAudioId
        if (!item.id.isNullOrEmpty()) {
            if (ObjectKit.equals(item.id, playAudioId)) {
                state = true
            }
        }
        if (!state) {
            // 音频url完全相同, 说明为同一个音频
            if (ObjectKit.equals(
                    item.audio_url,
                    mMusicServiceControl?.currentAudioUrl
                )
            ) {
                state = true
            }
        }
        return state
    }

    /**
     * 后台音频服务连接
     */
    private fun internalAudioConnected() {
        // Called from both onServiceConnected and showUi, because either the service connection or
        // the detail response can arrive first.
        if (!syncCurrentAudioIndexWithService()) {
            return
        }
        if (!backAudioIsCurrent()) {
            return
        }

        // 音乐上的悬浮窗消失
        mMusicServiceControl?.hideFloating()
        courseAudioListAdapter?.updateCurrentAudio(currentAudioIndex)
        courseAudioListAdapter?.updatePlayState(mMusicServiceControl?.isPlay ?: false)
    }

    /**
     * 音频进度变化
     */
    private fun internalAudioProgressChanged(total: Int, progress: Int) {
        // Progress within 1000 of the end is snapped to total so that it counts as finished; for
        // example, 299500 of 300000 becomes 300000.
        val progress = if (progress >= total - 1000) total else progress
        if (!syncCurrentAudioIndexWithService()) {
            return
        }
        if (!backAudioIsCurrent()) {
            return
        }
        // Stored before the drag check, so limitAudioSeekProgress uses current values even during
        // a drag.
        currentAudioTotalProgress = total
        currentAudioPlayedProgress = progress
        if (isDragProgress) {
            return
        }

        courseAudioListAdapter?.updateProgress(progress, total)

        // Same schedule rule as video. For example, progress 100000 of 200000 against schedule
        // "0.3" is stored as "0.5". The first callback for a different service id only
        // re-baselines.
        if (playAudioId == mMusicServiceControl?.currentAudioId) {
            if (progress.toLong() - lastAudioProgress > 5000 || progress >= total - 1000) { // 如果变化超过5秒，或者快播放完毕
                currentAudioItem()?.run {
                    val progressRatio = progress.toDouble() / total.toDouble()
                    if (progressRatio > (this.schedule?.toDoubleOrNull() ?: 0.0)) {
                        this.schedule = String.format("%.1f", progressRatio)
                        CommonViewModel.setAudioProgress(this.id ?: "", this.schedule)
                    }
                    // The adapter is refreshed at each threshold crossing, whether or not the
                    // schedule changed.
                    courseAudioListAdapter?.notifyDataSetChanged()
                }
                lastAudioProgress = progress.toLong()
            }
        } else {
            playAudioId = mMusicServiceControl?.currentAudioId ?: ""
            lastAudioProgress = progress.toLong()
        }
    }

    /**
     * 后台音频状态变化
     */
    private fun internalAudioStateChanged(state: Int) {
        if (!syncCurrentAudioIndexWithService()) {
            return
        }
        if (!backAudioIsCurrent()) {
            return
        }
        courseAudioListAdapter?.updatePlayState(mMusicServiceControl?.isPlay ?: false)
    }

    /**
     * Prefers new_audio_list. When that list is empty or null, a single bean is built from
     * class_audio_src with an empty id, order_by "1" and schedule "0". The result is an empty list
     * when neither source exists.
     */
    private fun currentAudioList(): List<CourseItemDetailsBean.NewAudioListBean> {
        val item = courseItemDetailsBean ?: return emptyList()
        item.new_audio_list?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }
        val audioUrl = item.class_audio_src
        if (audioUrl.isNullOrEmpty()) {
            return emptyList()
        }
        val bean = CourseItemDetailsBean.NewAudioListBean()
        bean.id = ""
        bean.audio_url = audioUrl
        bean.order_by = "1"
        bean.schedule = "0"
        bean.source_duration = "0"
        return listOf(bean)
    }

    /**
     * Null when currentAudioIndex is -1 or outside the list.
     */
    private fun currentAudioItem(): CourseItemDetailsBean.NewAudioListBean? {
        return currentAudioList().getOrNull(currentAudioIndex)
    }

    /**
     * is_train equal to 1 turns on the seek caps for audio here and for video through
     * limitSeekToWatchedProgress.
     */
    private fun isTrainCourse(): Boolean = courseItemDetailsBean?.is_train == 1

    /**
     * Null or non-numeric values become 0, and the result is clamped to 0..1.
     */
    private fun parseScheduleRatio(schedule: String?): Double {
        return (schedule?.toDoubleOrNull() ?: 0.0).coerceIn(0.0, 1.0)
    }

    /**
     * Caps a seek at the furthest point already reached. For example, with total 600000, schedule
     * "0.5" (watched 300000) and played 120000, a target of 450000 becomes 300000. With no
     * reported total, source_duration values from 1 to 999 are multiplied by 1000, so "600"
     * becomes 600000.
     */
    private fun limitAudioSeekProgress(position: Int, targetProgress: Int): Int {
        if (!isTrainCourse()) {
            return targetProgress
        }
        val audio = currentAudioList().getOrNull(position) ?: return targetProgress
        val totalProgress = if (currentAudioTotalProgress > 0) {
            currentAudioTotalProgress
        } else {
            val durationRaw = audio.source_duration?.toLongOrNull() ?: 0L
            (if (durationRaw in 1..999) durationRaw * 1000 else durationRaw).toInt()
        }
        // With no usable total there is no cap.
        if (totalProgress <= 0) {
            return targetProgress
        }
        val watchedProgress = Math.round(totalProgress * parseScheduleRatio(audio.schedule)).toInt()
        val maxProgress = maxOf(watchedProgress, currentAudioPlayedProgress).coerceAtMost(totalProgress)
        return targetProgress.coerceAtMost(maxProgress)
    }

    /**
     * Points currentAudioIndex at the row the service is playing, matching by non-empty id or by
     * URL. If no row matches, the old index is kept, and the result is true only while that index
     * is still valid. The result is false for an empty list.
     */
    private fun syncCurrentAudioIndexWithService(): Boolean {
        val audioList = currentAudioList()
        if (audioList.isEmpty()) {
            return false
        }
        val currentAudioUrl = mMusicServiceControl?.currentAudioUrl
        val currentAudioId = mMusicServiceControl?.currentAudioId
        val audioIndex = audioList.indexOfFirst {
            (!it.id.isNullOrEmpty() && ObjectKit.equals(it.id, currentAudioId)) || ObjectKit.equals(it.audio_url, currentAudioUrl)
        }
        if (audioIndex >= 0) {
            currentAudioIndex = audioIndex
            courseAudioListAdapter?.updateCurrentAudio(audioIndex)
            return true
        }
        return currentAudioIndex in audioList.indices
    }

    /**
     * Resets the selection to the first row (or -1 for an empty list) along with the progress
     * fields. The adapter callbacks handle play, drag start, live clamping, seek on release, and
     * speed changes.
     */
    private fun setupAudioList(audioList: List<CourseItemDetailsBean.NewAudioListBean>) {
        currentAudioIndex = if (audioList.isEmpty()) -1 else 0
        currentAudioTotalProgress = 0
        currentAudioPlayedProgress = 0
        courseAudioListAdapter = CourseAudioListAdapter(
            courseItemDetailsBean!!.class_title,
            audioList,
            isTrainCourse(),
            { index, item -> playAudio(index, item) },
            { isDragProgress = true },
            { index, _, progress -> limitAudioSeekProgress(index, progress) },
            { _, _, progress ->
                isDragProgress = false
                internalAudioProgressSeekTo(progress)
            },
            { position: Int, speed: Float ->
                updateSpeedUI(position, speed)
            })
        courseAudioRecyclerView?.adapter = courseAudioListAdapter
        updateAudioRecyclerViewHeight(audioList.size)
        if (currentAudioIndex != -1) {
            courseAudioListAdapter!!.updateCurrentAudio(currentAudioIndex)
        }
        // Shows the service's current speed on row 0 when the service is already bound.
        mMusicServiceControl?.let {
            courseAudioListAdapter!!.updateSpeed(0, it.speed)
        }
    }

    /**
     * playAudioId is set before the bean check. The trackers are reset so the new item starts with
     * a fresh baseline and no drag state. Speed comes from the row's own setting, defaulting to 1.
     */
    private fun playAudio(position: Int, item: CourseItemDetailsBean.NewAudioListBean) {
        playAudioId = item.id
        courseItemDetailsBean ?: return
        currentAudioIndex = position
        currentAudioTotalProgress = 0
        currentAudioPlayedProgress = 0
        lastAudioProgress = 0
        isDragProgress = false
        courseAudioListAdapter?.updateCurrentAudio(position)
        mMusicServiceControl?.speed = courseAudioListAdapter?.getSpeed(position) ?: 1f
        val playData = AudioMateData.create(courseItemDetailsBean, item, isTry, buildAudioTitle(item, position))
        mMusicServiceControl?.play(playData)
        mMusicServiceControl?.hideFloating()
    }

    /**
     * order_by is used as the suffix unless it is blank or "0"; otherwise a 1-based position is
     * used when there are several items. For example, title "A" gives "A 3" for order_by "3", "A
     * 2" for position 1 of three items with order_by "0", and "A" for a single item.
     */
    private fun buildAudioTitle(item: CourseItemDetailsBean.NewAudioListBean, position: Int): String {
        val baseTitle = courseItemDetailsBean?.class_title ?: ""
        val partTitle = item.order_by?.trim().orEmpty()
        return when {
            partTitle.isNotEmpty() && partTitle != "0" -> "$baseTitle $partTitle"
            currentAudioList().size > 1 -> "$baseTitle ${position + 1}"
            else -> baseTitle
        }
    }

    /**
     * 创建分享链接
     */
    private fun shareLink() {
        // Runs on a ThreadUtil worker. Only HttpProtocolException is caught, and a failed result
        // shows nothing.
        ThreadUtil.execute(Runnable {
            val type = "course_class"
            val protocol = GetCourseShareLinkProtocol(type, class_id.toString())
            try {
                val dataParcel = protocol.submit() as AppDataParcel
                if (dataParcel.isSucceed()) {
                    val bean =
                        GsonSupport.IMPL.parseJson(
                            dataParcel.dataArrayFastJSONObject.toString(),
                            object : TypeToken<ShareLinkBean>() {}.type
                        ) as ShareLinkBean
                    // Once the activity is finishing, no dialog is posted.
                    if (isFinishing()) {
                        return@Runnable
                    }
                    runOnUiThread(Runnable {
                        // Created on first share and reused for later shares.
                        if (shareHelper == null) {
                            shareHelper = ShareHelper(this@CourseItemDetailsActivity)
                        }
                        shareHelper!!.showWebDialogWindow(
                            this@CourseItemDetailsActivity,
                            7,
                            bean.title,
                            bean.url,
                            bean.summary,
                            bean.title_img,
                            bean.summary,
                            bean.url
                        )
                    })
                }
            } catch (e: HttpProtocolException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 课时详情
     */
    private fun courseClassItemDetail() {
        // The progress dialog is dismissed on the UI thread in both the success and error
        // branches.
        dialog!!.show()
        ThreadUtil.execute(Runnable {
            val protocol = GetCourseClassItemDetailProtocol(
                class_id,
                if (isTry) 1 else 0
            )
            try {
                val dataParcel = protocol.submit() as AppDataParcel
                // No UI work is posted once the activity is destroyed or finishing.
                if (isDestroyed()) {
                    return@Runnable
                }
                if (isFinishing()) {
                    return@Runnable
                }
                runOnUiThread(Runnable {
                    dialog!!.dismiss()
                    // A failed result shows the server message and closes the page, just as an
                    // HttpProtocolException does.
                    if (dataParcel.isSucceed()) {
                        courseItemDetailsBean =
                            (GsonSupport.IMPL.parseJson(
                                dataParcel.dataString,
                                object : TypeToken<CourseItemDetailsBean>() {}.type
                            ) as CourseItemDetailsBean)
                        showUi()
                    } else {
                        THintUtil.t(dataParcel.message())
                        finish()
                    }
                })
            } catch (e: HttpProtocolException) {
                e.printStackTrace()
                if (!isDestroyed()) {
                    runOnUiThread(Runnable {
                        dialog!!.dismiss()
                        THintUtil.t(e.errorMessage())
                        finish()
                    })
                }
            }
        })
    }

    /**
     * Builds each section from the loaded bean. Bits of class_src_type select sections: 2 is the
     * image banner, 0x10 the PPT web view, 8 audio and 4 video.
     */
    private fun showUi() {
        if ((courseItemDetailsBean!!.class_src_type and 2) != 0) {
            binding.flImg.visibility = View.VISIBLE
            binding.courseClassBanner.setImages(courseItemDetailsBean!!.class_images_src)
            binding.courseClassBanner.setImageLoader(object : ImageLoader() {
                override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                    Glide.with(context).load(path).into(imageView)
                }
            })
            binding.courseClassBanner.setBannerStyle(BannerConfig.NUM_INDICATOR)
            setBannerNumIndicator(binding.courseClassBanner)
            // The click handler reads class_images_src when tapped, so the assignment after this
            // block is already in place by then.
            binding.courseClassBanner.setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    PhotoPreviewActivity.intoString(
                        this@CourseItemDetailsActivity,
                        class_images_src,
                        position
                    )
                }
            })
            binding.courseClassBanner.start()
        }
        class_images_src = (courseItemDetailsBean!!.class_images_src)
        binding.toolbar.binding.title.text = (courseItemDetailsBean!!.class_title)
        // A margin and padding reset is prepended to the article HTML, which loads with no base
        // URL.
        binding.wbCourseContent.loadDataWithBaseURL(
            null,
            "<style>*{margin: 0;padding: 0;}</style>" + courseItemDetailsBean!!.class_article_src,
            "text/html",
            "utf-8",
            null
        )
        binding.buttonZan.text = ("赞" + courseItemDetailsBean!!.class_zan_count)
        class_zan_count = courseItemDetailsBean!!.class_zan_count
        // The icon and colour follow class_zan_status, and zan_status is set to the opposite value
        // for the next call.
        if (courseItemDetailsBean!!.class_zan_status == 1) {
            binding.buttonZan.setTextColor(Color.parseColor("#01c7dc"))
            binding.imgZan.setImageResource(R.drawable.icon_course_class_zan_b)
            zan_status = -1
        } else {
            zan_status = 1
            binding.buttonZan.setTextColor(Color.parseColor("#9a9b9b"))
            binding.imgZan.setImageResource(R.drawable.icon_course_class_zan)
        }
        if (courseItemDetailsBean!!.class_has_test == 0) {
            isTest = true
            binding.buttonCourseTest.text = ("下一节")
        } else {
            isTest = false
            binding.buttonCourseTest.text = ("去测试")
        }
        // Called here because the bean now exists, so syncing with the service's current audio can
        // succeed.
        internalAudioConnected()
        advertAdapter!!.setList(courseItemDetailsBean!!.class_sponsored)
        // The share entry is shown only when class_is_share is "0".
        if (courseItemDetailsBean!!.class_is_share == "0") {
            binding.lyCourseShare.visibility = View.VISIBLE
        } else {
            binding.lyCourseShare.visibility = View.GONE
        }
        // A non-blank class_ppt_src is URL-encoded into the src parameter of an online document
        // viewer and loaded in the PPT web view.
        if ((courseItemDetailsBean!!.class_src_type and 0x10) != 0) {
            val pptSrc = courseItemDetailsBean!!.class_ppt_src?.trim().orEmpty()
            if (pptSrc.isNotEmpty()) {
                val pptViewerSrc = "https://view.officeapps.live.com/op/view.aspx?src=" +
                    URLEncoder.encode(pptSrc, "UTF-8")
                binding.wvPptContent.visibility = View.VISIBLE
                binding.wvPptContent.loadUrl(pptViewerSrc)
            }
        }
        // The audio list is built from currentAudioList(), so it can be new_audio_list or the
        // single class_audio_src item.
        if ((courseItemDetailsBean!!.class_src_type and 8) != 0) {
            binding.lyCourseItemAudio.visibility = View.VISIBLE
            setupAudioList(currentAudioList())
        }
        // Both indexes are reset to 0. Auto-rotation is enabled only when the system setting was
        // on at creation.
        if ((courseItemDetailsBean!!.class_src_type and 4) != 0) {
            currentVideoIndex = (0)
            currentAudioIndex = (0)
            binding.flVideoContent.visibility = View.VISIBLE
            if (autoRotateOn) {
                mOrientoinListener!!.enable() // 开启屏幕翻转
            }
            val videoList = courseItemDetailsBean!!.new_video_list
            // With an episode list, the adapter is set and the first episode plays. Otherwise a
            // single fragment plays class_video_src, without episode arguments or the seek cap.
            if (null != videoList && videoList.isNotEmpty()) {
                binding.courseVideList.visibility = View.VISIBLE
                courseVideoListAdapter = CourseVideoListAdapter(
                    courseItemDetailsBean!!.new_video_list!!,
                ) { i, newVideo ->
                    playVideo(courseItemDetailsBean!!.new_video_list, i)
                }
                binding.courseVideList.setAdapter(courseVideoListAdapter)
                playVideo(courseItemDetailsBean!!.new_video_list, 0)
            } else {
                binding.courseVideList.visibility = View.GONE

                val songInfo = AuthVideoSource()
                songInfo.vid = (courseItemDetailsBean!!.class_video_src)

                coursePlayFgmt = ICoursePlayFgmt()
                coursePlayFgmt!!.onVideoProgressListener = onVideoProgressListener
                val bundle = Bundle()
                bundle.putParcelable("source", songInfo)
                coursePlayFgmt!!.setArguments(bundle)

                val manager = supportFragmentManager
                manager.beginTransaction().replace(R.id.fl_video_content, coursePlayFgmt!!).commit()
            }
        }
    }

    /**
     * 播放视频
     */
    private fun playVideo(videoList: List<CourseItemDetailsBean.NewVideoListBean>, position: Int) {
        // A new fragment replaces the old one for every selection and gets its shrink listener
        // through onAttachFragment. position must be a valid index into videoList.
        currentVideoIndex = (position)
        val videoInfo = AuthVideoSource()
        videoInfo.vid = (videoList[position].video_id)

        coursePlayFgmt = ICoursePlayFgmt()

        val bundle = Bundle()
        bundle.putParcelable("source", videoInfo)
        bundle.putInt("playIndex", position)
        bundle.putInt("progress", position)
        // The seek cap is applied for train items, with videoScheduleRatio as the limit and the
        // cached ratio as the start point.
        bundle.putBoolean("limitSeekToWatchedProgress", isTrainCourse())
        val schedule = videoList[position].schedule?.toDoubleOrNull() ?: 0.0
        bundle.putDouble("videoScheduleRatio", schedule)
        bundle.putDouble("initSeekPosition", getCachedVideoScheduleRatio(videoInfo.vid))

        val list: MutableList<String> = ArrayList()
        for (next in videoList) {
            list.add(next.name)
        }
        bundle.putStringArrayList("videoList", ArrayList<String>(list))
        coursePlayFgmt!!.setArguments(bundle)

        coursePlayFgmt!!.onVideoProgressListener = onVideoProgressListener

        // 开始添加Fragment
        val manager = supportFragmentManager
        manager.beginTransaction().replace(R.id.fl_video_content, coursePlayFgmt!!).commit()
    }

    /**
     * Key shared by the cache writer in onVideoProgressListener and getCachedVideoScheduleRatio.
     */
    private fun videoProgressKey(vid: String): String = "course_video_progress_$vid"

    /**
     * An empty vid or a missing entry gives 0.0; stored values are clamped to 0..1.
     */
    private fun getCachedVideoScheduleRatio(vid: String?): Double {
        if (vid.isNullOrEmpty()) {
            return 0.0
        }
        return SPTTQUtils.getString(videoProgressKey(vid), "0")
            ?.toDoubleOrNull()
            ?.coerceIn(0.0, 1.0)
            ?: 0.0
    }

    /**
     * Uses reflection on Banner's numIndicator field to move the number indicator to the left. A
     * missing or inaccessible field is only printed.
     */
    private fun setBannerNumIndicator(banner: Banner) {
        try {
            val numIndicatorField = banner.javaClass.getDeclaredField("numIndicator")
            numIndicatorField.isAccessible = true
            val textView = numIndicatorField[banner] as TextView
            val params =
                textView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
            textView.layoutParams = params
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 课时留言列表
     */
    private fun courseCommentList() {
        // The comment section is shown only for a non-empty result; an empty result, a failure or
        // an exception leaves it hidden.
        ThreadKit.execute(Runnable {
            val protocol = GetCourseCommentListProtocol(class_id, 0)
            try {
                val dataParcel = protocol.submit() as AppDataParcel
                if (dataParcel.isSucceed()) {
                    val itemViews =
                        GsonSupport.IMPL.parseJson(
                            dataParcel.dataString,
                            object : TypeToken<List<LeaveWordBean>>() {}.type
                        ) as List<LeaveWordBean>
                    if (isFinishing()) {
                        return@Runnable
                    }
                    if (isDestroyed()) {
                        return@Runnable
                    }
                    runOnUiThread(Runnable {
                        if (!itemViews.isEmpty()) {
                            binding.lyCourseItemLeaveWord.visibility = View.VISIBLE
                            binding.recyclerviewLeaveWordSelect.adapter =
                                CourseLeaveWordSelectAdapter(this@CourseItemDetailsActivity, itemViews)
                        }
                    })
                }
            } catch (e: HttpProtocolException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 点赞
     */
    private fun classZan() {
        // Sends zan_status and shows the server message. On success the display flips; for
        // example, a count of 7 with status 1 becomes 8, and the status becomes -1.
        ThreadKit.execute(Runnable {
            val protocol = ClassZanProtocol(class_id, zan_status)
            try {
                val dataParcel = protocol.submit() as AppDataParcel
                THintUtil.t(dataParcel.message())
                if (dataParcel.isSucceed()) {
                    runOnUiThread(Runnable {
                        if (zan_status == 1) {
                            binding.buttonZan.setTextColor(Color.parseColor("#01c7dc"))
                            binding.imgZan.setImageResource(R.drawable.icon_course_class_zan_b)
                            zan_status = -1
                            binding.buttonZan.text = ("赞" + ++class_zan_count)
                        } else {
                            zan_status = 1
                            binding.buttonZan.setTextColor(Color.parseColor("#9a9b9b"))
                            binding.imgZan.setImageResource(R.drawable.icon_course_class_zan)
                            binding.buttonZan.text = ("赞" + --class_zan_count)
                        }
                    })
                }
            } catch (e: HttpProtocolException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * isPortrait is a companion field, so one value is shared by every instance and outlives each
     * page.
     */
    companion object {
        @JvmField
        var isPortrait: Boolean = true // 默认为竖屏

        /**
         * Sets only class_id, so isTry and isBack default to false. FLAG_ACTIVITY_NEW_TASK lets a
         * non-activity context start it.
         */
        @JvmStatic
        fun into(mContext: Context, class_id: Long) {
            val intent = Intent()
            intent.setClass(mContext, CourseItemDetailsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("class_id", class_id)
            mContext.startActivity(intent)
        }

        /**
         * Carries isBack and isTry, and also adds FLAG_ACTIVITY_NEW_TASK.
         */
        @JvmStatic
        fun intoBack(mContext: Context, class_id: Long, isBack: Boolean, isTry: Boolean) {
            val intent = Intent()
            intent.setClass(mContext, CourseItemDetailsActivity::class.java)
            intent.putExtra("class_id", class_id)
            intent.putExtra("isBack", isBack)
            intent.putExtra("isTry", isTry)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }

        /**
         * Unlike the other two, this one does not add FLAG_ACTIVITY_NEW_TASK, so the page starts
         * in the caller's task.
         */
        @JvmStatic
        fun into(mContext: Context, class_id: Long, isTry: Boolean) {
            val intent = Intent()
            intent.setClass(mContext, CourseItemDetailsActivity::class.java)
            intent.putExtra("class_id", class_id)
            intent.putExtra("isTry", isTry)
            mContext.startActivity(intent)
        }
    }
}
