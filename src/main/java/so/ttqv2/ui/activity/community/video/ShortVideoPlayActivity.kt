/*
 * Plays a vertically paged list of short videos seeded by a share id taken from the launching
 * intent. onCreate sets up the list view and asks the view model for recommendations. The observer
 * appends each returned batch to the list, and reaching the end asks for more with the same share
 * id. Lifecycle callbacks record analytics through ActionEntryHelper: open and close, each page
 * swipe, and page enter and exit with stay time. A floating sign window is added on resume when
 * VideoSignFloatWindow's shared state allows it, and removed on pause; picker results for the
 * comment dialog are fed back into the list's input.
 */
package so.ttqv2.ui.activity.community.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.hjq.window.EasyWindow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.databinding.ShortVideoPlayActivityBinding
import so.ttq.utils.ToastUtils
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.ui.widgets.LoadingDialog
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.analysis.UploadActionManager
import so.ttqv2.repository.entity.VideoRecommendItemEntity
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.BrowseAction
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.OnLoadDataListener
import so.ttqv2.ui.widget.InputCommentDialog
import so.ttqv2.ui.widget.VideoSignFloatWindow

class ShortVideoPlayActivity : BaseActivity() {
    //浮动窗
    private var easyWindow: EasyWindow<*>? = null

    /**
     * Stays 0 when the intent carries no "shareId" extra; it is used for the first recommendation
     * request, for every load-more request and for the open event.
     */
    private var shareId: Int = 0
    /**
     * Created only at the end of onCreate, after the loading listener is registered, so listener
     * callbacks that arrive earlier do nothing through the safe calls.
     */
    private var loadingDialog: LoadingDialog? = null

    private val viewmodel by lazy {
        ViewModelProvider(this).get(ShortVideoViewmodel::class.java)
    }

    /**
     * Pairs enter and exit browse events: onStart records an enter only when this is false, and
     * onStop records an exit only when it is true, so repeated starts do not reset enterTime.
     */
    private var isEnter = false
    private var enterTime: Long = 0
    private lateinit var binding: ShortVideoPlayActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unregistered in onDestroy; registration delivers events to the @Subscribe method
        // registerEvent.
        EventBus.getDefault().register(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
            .statusBarColor(R.color.black0)
            .statusBarDarkFont(false)
            .init()

        // binding must be assigned before initObserver, loadVideoList and every lifecycle callback
        // below, since they all use binding.videoList.
        binding = ShortVideoPlayActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        with(binding){
            videoList.setInputCommentDialog(InputCommentDialog(this@ShortVideoPlayActivity))
            videoList.initView(this@ShortVideoPlayActivity)

            // Video cache lives in a subfolder of the app's cache directory.
            videoList.enableLocalCache( true,cacheDir.absolutePath + "/aliyun_video_cache" )

        }


        // Read before initObserver and loadVideoList, which both depend on it.
        shareId = intent.getIntExtra("shareId", 0)

        initObserver()
        loadVideoList()
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
        // Uses the companion's sourceType and startPageCode, which start() sets before launching.
        ActionEntryHelper.addUserAction(sourceType,shareId.toLong(),startPageCode,ActionCode.PEER_VIDEO_OPEN)
    }

    private fun loadVideoList() {
        with(binding){
            videoList.setOnRefreshListener(object : OnLoadDataListener {
                override fun onRefresh() {
                    // Pulling down at the top never reloads; it only shows a toast saying this is
                    // already the first video.
                    ToastUtils.show("已经是第一个视频了~")
                }

                override fun onLoadMore() {
                    // Load-more passes true as the second argument, while the first request in
                    // loadVideoList omits it.
                    viewmodel.loadVideoRecommend(shareId, true)
                }
            })
            videoList.setPreloadCount(3)

            // State 0 shows the generic loading text, state 1 shows the progress, e.g. 45 becomes
            // "45%", and any other state dismisses the dialog if it is showing.
            videoList.setLoadingListener { state, progress ->
                when (state) {
                    0 -> {
                        loadingDialog?.setLoadText("加载中...")
                        loadingDialog?.show()
                    }
                    1 -> {
                        loadingDialog?.setLoadText("$progress%")
                        loadingDialog?.show()
                    }
                    else -> {
                        if (loadingDialog != null && loadingDialog!!.isShowing) {

                            loadingDialog?.let { it.dismiss() }
                        }
                    }
                }
            }
            // Each page change logs a swipe for the video that is now current; nothing is logged
            // when there is no current video.
            videoList.setPageSelectedListener {
                videoList.currentVideoInfo()?.let {
                    ActionEntryHelper.addUserAction(sourceType,it.share_id.toLong(),PageCode.PEER_VIDEO_SINGLE_LIST,ActionCode.PEER_VIDEO_UPSLIDE)
                }
            }
        }

        // First request is sent only after all list listeners are registered.
        viewmodel.loadVideoRecommend(shareId)
    }

    private fun initObserver() {
        // Items with an empty ali_video_url are dropped, e.g. a batch of 5 with 2 empty URLs adds
        // 3; addSources appends, so batches accumulate.
        viewmodel.videoRecommendListLive.observe(this) {
            val list = ArrayList<VideoRecommendItemEntity>()
            for (i in it.list) {
                if (i.ali_video_url.isNotEmpty()) {
                    list.add(i)
                }
            }
            binding.videoList.addSources(list)
        }
    }

    override fun onBackPressed() {
        // When the list reports that it handled the back press, the activity stays open.
        if (binding.videoList.handleBackPressed()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Logs a close for whichever video is current at destroy, then uploads the collected video
        // actions.
        binding.videoList.currentVideoInfo()?.let {
            ActionEntryHelper.addUserAction(sourceType,it.share_id.toLong(),PageCode.PEER_VIDEO_SINGLE_LIST,ActionCode.PEER_VIDEO_CLOSE)
        }
        UploadActionManager.updateVideoAction()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are ignored unless they are RESULT_OK and carry data.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == InputCommentDialog.REQUEST_CODE_AT) {
                val nickName = data.getStringExtra("AtUserInfoListActivity.Result:NickName")
                // memberId is -1 when the extra is missing; nickName may be null and is passed on
                // as it is.
                val memberId = data.getLongExtra("AtUserInfoListActivity.Result:MemberId", -1)
                binding.videoList.insertAt(nickName, memberId)
            } else if (requestCode == InputCommentDialog.REQUEST_CODE_LINK) {
                // A link result with no "data" extra returns early, while the collection branch
                // below appends an empty string instead.
                val url = data.getStringExtra("data") ?: return
                //插入链接
                binding.videoList.appendText(url)
            } else if (requestCode == InputCommentDialog.REQUEST_CODE_COLLECTION) {
                val url = data.getStringExtra("data") ?: ""
                //插入链接
                binding.videoList.appendText(url)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isEnter) {
            isEnter = true
            enterTime = System.currentTimeMillis()
            ActionEntryHelper.addPageBrowse(PageCode.PEER_VIDEO_SINGLE_LIST, BrowseAction.ENTER, 0)
            ActionEntryHelper.startPageStayTimer(PageCode.PEER_VIDEO_SINGLE_LIST,enterTime)

        }
    }

    override fun onResume() {
        super.onResume()
        // The window is shown only when signInfo is set and status equals 1; a new window is built
        // on each resume and cancelled in onPause.
        if (VideoSignFloatWindow.signInfo != null && VideoSignFloatWindow.status == 1) {
            val floatView = VideoSignFloatWindow(this@ShortVideoPlayActivity)
            floatView.start()
            easyWindow = EasyWindow.with(this@ShortVideoPlayActivity)
            easyWindow?.apply {
                setContentView(floatView)
                setTag(VideoSignFloatWindow.tag)
                setGravity(Gravity.END)
                show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        easyWindow?.cancel()
        easyWindow = null

    }

    override fun onStop() {
        super.onStop()
        if (isEnter) {
            isEnter = false
            // Stay time is in whole seconds, truncated, e.g. 12,900 ms gives 12.
            val stay = (System.currentTimeMillis() - enterTime) / 1000
            ActionEntryHelper.addPageBrowse(PageCode.PEER_VIDEO_SINGLE_LIST, BrowseAction.EXIT, stay)
            ActionEntryHelper.stopPageStayTimer(PageCode.PEER_VIDEO_SINGLE_LIST)
        }
        // Playback is paused on every stop, whether or not an exit was recorded.
        binding.videoList.pause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<Any>) {
        // 1004: resume playback, 1005: pause playback
        when (event.type) {
            MessageType.MESSAGE_TYPE_APP_FOREGROUND -> binding.videoList.resume()
            MessageType.MESSAGE_TYPE_APP_BACKGROUND -> binding.videoList.pause()
        }
    }

    companion object {
        /**
         * These fields are shared by every instance; start() overwrites them, so a launch that
         * bypasses start() uses the last values set, or these defaults.
         */
        var sourceType = ActionSourceType.COMMUNITY_SQUARE
        var startPageCode = PageCode.PEER_VIDEO_LIST
        /**
         * Sets the shared source fields before the activity starts, so onCreate logs the open with
         * the caller's values.
         */
        fun start(context: Context, shareId: Int, sourceType: ActionSourceType, startPageCode: PageCode) {
            this.sourceType = sourceType
            this.startPageCode = startPageCode
            val starter = Intent(context, ShortVideoPlayActivity::class.java).apply {
                putExtra("shareId", shareId)
            }
            context.startActivity(starter)
        }
    }
}
