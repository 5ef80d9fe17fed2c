/*
 * Renders one full-screen item of a short-video feed: the cover, the author, the topic and title
 * text, the like, collect, comment, reward and share buttons, and a seek bar. The caller hosts the
 * real player inside playLayout() and drives the lifecycle. It calls bind, then setMaxDuration
 * once the length is known, startPlay when frames appear, setProgress on each tick, playCompletion
 * on each loop and stopPlay when leaving. startTime, videoDuration and playProgress are shared by
 * these calls and feed the viewing report sent through ActionEntryHelper.addVideoAction. Gestures
 * flow back out through the listener properties, and follow, like, collect and tip requests go
 * through CommonViewModel, which updates the bound entity in place.
 */
package so.ttqv2.ui.activity.community.video

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.belbefen.core.kits.SpanKit
import com.belbefen.ttq.modules.liveroom.ui.msgs.ChoosePointDlgFgmt
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic
import com.bumptech.glide.Glide

import so.ttq.R
import so.ttq.activites.Login
import so.ttq.activites.TopicDetailActivity
import so.ttq.databinding.ItemShortVideoBinding
import so.ttq.v3.helper.imageload.GlideHelper
import so.ttq.ui.dlgs.CommunityPostMoreDialog
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator
import so.ttq.v4.helper.AppTextHelper
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.formatSecondsToHms
import so.ttqv2.exts.getCompatDrawable
import so.ttqv2.exts.isGone
import so.ttqv2.exts.onSingleClick
import so.ttqv2.exts.playOnceGif
import so.ttqv2.exts.toLikeNumber
import so.ttqv2.repository.entity.VideoRecommendItemEntity
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.repository.entity.toPosted
import so.ttqv2.ui.dialog.CurtainDialog
import so.ttqv2.ui.widget.InputCommentDialog

class ShortVideoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0): ConstraintLayout(context,attrs,defStyleAttr){
    lateinit var binding: ItemShortVideoBinding
    var itemClickListener:((position: Int) -> Unit)? = null
    /**
     * Receives the item position and a progress in milliseconds; isCompletion is true only from
     * playCompletion, which passes progress 0, and false when a drag ends.
     */
    var seekBarTouchListener: ((position: Int, progress: Long,isCompletion:Boolean) -> Unit)? = null
    /**
     * Relays the comment list's open or closed state to the owner.
     */
    var openStatusListener: ((openStatus: Boolean) -> Unit)? = null

    /**
     * Epoch milliseconds set by startPlay; the reports subtract it from the current time to get
     * the seconds watched.
     */
    private var startTime:Long = 0L      //视频开始播放时间
    /**
     * In seconds; 0 means the length is not known yet, and both report sites skip reporting in
     * that case.
     */
    private var videoDuration:Long = 0L  //视频时长
    /**
     * Last reported position in seconds, written by setProgress.
     */
    private var playProgress:Long = 0L   //视频播放进度
    var speedListener:((speed: Float) -> Unit)? = null

    var inputCommentDialog: InputCommentDialog? = null
    /**
     * Set between onStartTrackingTouch and onStopTrackingTouch; while true, setProgress ignores
     * player ticks so the thumb stays under the finger.
     */
    private var isTouchSeek = false

    /**
     * Handed to the more dialog as the current selection; changed by setSpeed or by picking a
     * speed in that dialog.
     */
    private var speed = 1.0f

    private var videoInfo: VideoRecommendItemEntity? = null
    /**
     * Id of the bound video, used as the report id and to detect a rebind to a different video.
     */
    private var shareId = 0L
    private var position:Int = 0
    private val appTextHelper = AppTextHelper(context)

    private val curtainDialog: CurtainDialog by lazy { CurtainDialog(context) }

    init{
        binding = ItemShortVideoBinding.inflate(LayoutInflater.from(context), this)
        // -1 in both dimensions is MATCH_PARENT, so the item fills its parent.
        layoutParams = LayoutParams(-1, -1)
    }

    fun setMaxDuration(duration: Int) {
        // duration is in milliseconds: 65500 gives videoDuration 65, a seek bar max of 65500 and a
        // total label of "/" plus 65 seconds formatted; the bar works in ms while the counters
        // work in seconds.
        videoDuration = (duration / 1000).toLong()
        binding.progressBar.max = duration
        binding.totalText.text = "/" + (duration / 1000).formatSecondsToHms()
    }

    /**
     * 开始播放
     */
    fun startPlay() {
        startTime = System.currentTimeMillis()
        // Hiding the cover lets the player underneath show through.
        binding.cover.visibility = View.GONE
    }

    /**
     * 评论列表显示时隐藏评论并拦截返回键
     * 其他情况返回 false
     */
    fun handleBackPressed():Boolean{
        return if (binding.commentListView.isShow) {
            binding.commentListView.dismiss()
            true
        } else {
            false
        }
    }

    /**
     * 停止播放 并上报播放数据
     */
    fun stopPlay() {
        binding.cover.visibility = View.VISIBLE
        binding.progressBar.progress = 0
        if (binding.commentListView.isShow){
            binding.commentListView.dismiss()
        }
        if (videoDuration != 0L){
            // Arguments are the video length, the last position, the elapsed seconds and the start
            // time in seconds; with startTime 1,000,000 ms and now 1,030,000 ms the elapsed value
            // is 30.
            ActionEntryHelper.addVideoAction(ActionSourceType.COMMUNITY_SQUARE,shareId,videoDuration,playProgress,(System.currentTimeMillis() - startTime) / 1000,startTime / 1000)
        }
    }

    /**
     * 播放结束  重复播放的
     * 需要上报 并 重置开始时间
     */
    fun playCompletion() {
        // On a loop the finished pass is reported first, then startPlay resets startTime so the
        // next report covers only the new pass.
        if (videoDuration != 0L) {
            ActionEntryHelper.addVideoAction(ActionSourceType.COMMUNITY_SQUARE,shareId,videoDuration,playProgress,(System.currentTimeMillis() - startTime) / 1000,startTime / 1000)
        }
        seekBarTouchListener?.invoke(position,0,true)
        startPlay()
    }

    fun setProgress(extraValue: Int) {
        if (!isTouchSeek){
            // extraValue is in milliseconds, so 12345 stores 12 seconds while the bar gets the
            // full 12345.
            playProgress = extraValue / 1000L
            binding.progressBar.progress = extraValue
            binding.progressText.text = (extraValue / 1000L).formatSecondsToHms()
        }
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
    }

    /**
     * 控制 item 内播放图标的显示和隐藏
     */
    fun showPlayIcon(isShown: Boolean) {
        binding.icVideoPlay.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    /**
     * 绑定数据
     */
    fun bind(videoInfo: VideoRecommendItemEntity, position: Int) {
        // A different share id clears the length and position, so a stop before setMaxDuration
        // sends no report carrying the previous video's numbers; rebinding the same video keeps
        // them.
        if (shareId != videoInfo.share_id.toLong()) {
            videoDuration = 0L
            playProgress = 0L
        }
        shareId = videoInfo.share_id.toLong()
        this.position = position
        this.videoInfo = videoInfo
        setVideoInfo(videoInfo,position)
        // The handlers are reattached on every bind so their closures capture the entity just
        // bound.
        binding.addFollowView.onSingleClick {
            setFollow(videoInfo)
        }
        binding.likeView.onSingleClick {
            setCommend(binding.likeView,videoInfo,position)

        }
        binding.collectionView.onSingleClick {
            setItemCollection(binding.collectionView,videoInfo,position)
        }
        binding.shareView.onSingleClick {
            // When Login.checkAndInto returns true the click is dropped; the same guard precedes
            // every other user action here.
            if (Login.checkAndInto(context)) return@onSingleClick
            showPostMoreDialog(videoInfo)
        }
    }

    private fun showPostMoreDialog(res: VideoRecommendItemEntity) {
        val dialog = CommunityPostMoreDialog()
        dialog.source = 2
        dialog.posted = res.toPosted()
        // The download option is offered only when ali_video_url_another is non-empty.
        dialog.isDownloadVideo = !res.ali_video_url_another.isNullOrEmpty()
        dialog.isSpeedVideo = true
        dialog.curSpeed = speed
        // Choosing a speed records the action, stores the speed for the next dialog, forwards it
        // to speedListener and closes the dialog.
        dialog.speedListener = {
            ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_VIDEO,dialog.posted?.id ?: -1L,PageCode.PEER_VIDEO_SHARE_POPUP,ActionCode.PEER_VIDEO_SHARE_POPUP_CLICK_SPEED)
            speed = it
            speedListener?.invoke(it)
            dialog.dismiss()
        }
        dialog.actionListener = {
            if (it == 1001){ //保存视频
                // Saving shows the curtain dialog and starts the download of this entity, then
                // closes the more dialog.
                ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_VIDEO,0,PageCode.PEER_VIDEO_SHARE_POPUP,ActionCode.PEER_VIDEO_SHARE_POPUP_CLICK_SAVE_VIDEO)
                curtainDialog.show()
                curtainDialog.startDownload(res)
                dialog.dismiss()
            }else if (it in 0..4){  //平台分享
                // Codes 0 to 4 are only recorded here; the dialog is not dismissed in this branch.
                ActionEntryHelper.addUserAction(ShortVideoPlayActivity.sourceType,res.share_id.toLong(), PageCode.PEER_VIDEO_SINGLE_LIST,ActionCode.PEER_VIDEO_SHARE)
            }
        }
        // The cast requires this view to be created with a FragmentActivity context.
        dialog.show((context as FragmentActivity).supportFragmentManager,null)
    }

    fun playLayout(): FrameLayout = binding.fmRoot

    private fun setVideoInfo(res: VideoRecommendItemEntity,position: Int) {
        // Clearing the pending load and the old drawable first keeps a reused view from briefly
        // showing the previous video's cover.
        Glide.with(context).clear(binding.cover)
        binding.cover.setImageDrawable(null)
        Glide.with(context).load(res.cover_url).placeholder(R.drawable.img_defult_image_mall).into(binding.cover)
        //点击头像
        binding.userAvatarView.onSingleClick {
            if (Login.checkAndInto(context)) return@onSingleClick
            UserInfoEnterLogic.enterUserInfoLauncher(context,res.member_info?.member_id?.toLong())
            ActionEntryHelper.addUserAction(ShortVideoPlayActivity.sourceType,res.share_id.toLong(),PageCode.PEER_VIDEO_SINGLE_LIST,ActionCode.PEER_VIDEO_OPEN_FRIEND)
        }
        binding.videoPusherUser.text = String.format("@%s", res.member_info?.nickname ?: "")
        // Tapping the name replays the avatar click, so it gets the same guard, navigation and
        // tracking.
        binding.videoPusherUser.setOnClickListener {
            binding.userAvatarView.performClick()
        }
        //---设置话题和标题---
        val sb = "${res.topic} ${res.content}"
        // The text is the topic, a space, then the content; the span over the topic makes it
        // tinted with the app colour and opens the topic detail page.
        val builder = SpannableStringBuilder(sb)
        SpanKit.addSpan(
            builder,
            sb,
            res.topic,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            SpanKit.ClickSpan(GuestOnClickListenerDecorator { _ ->
                TopicDetailActivity.into(context, res.topic_id.toLong())

            }),
            ForegroundColorSpan(context.resources.getColor(R.color.app_dominant_hue))
        )
        appTextHelper.converts(builder)
        binding.videoContent.setContent(builder)
        //隐藏或显示设置关注按钮
        binding.addFollowView.visibility = (res.is_follow == 1).isGone()
        binding.likeView.text = res.commend_count.toLikeNumber()
        binding.commentsView.text = res.reply_count.toLikeNumber()
        binding.collectionView.setCompoundDrawables(
            null,
            context.getCompatDrawable(if (res.is_favorite == 1) {
                R.mipmap.ic_sv_collection
            } else R.mipmap.ic_sv_un_collection),
            null,
            null
        )
        binding.likeView.setCompoundDrawables(
            null,
            context.getCompatDrawable(if (res.is_commend == 1) {
                R.mipmap.ic_sv_like
            } else R.mipmap.ic_sv_un_like),
            null,
            null
        )
        //---头像加载---
        GlideHelper.displayCircleTransform(
            context, res.member_info?.avatar, binding.userAvatarView
        )
        // Relays open and close events of the comment list to openStatusListener.
        binding.commentListView.openStatusListener = {
            openStatusListener?.invoke(it)
        }
        //点击评论 显示评论列表
        binding.commentsView.onSingleClick {
            // The list gets the shared input dialog on each open; a sent comment bumps reply_count
            // on the entity and refreshes the counter.
            binding.commentListView.setInputCommentDialog(inputCommentDialog)
            binding.commentListView.sendCommentCallback = {
                res.reply_count += 1
                binding.commentsView.text = res.reply_count.toLikeNumber()
            }
            binding.commentListView.show(res)
        }
        //打赏
        binding.rewardView.onSingleClick {
            if (Login.checkAndInto(context)) return@onSingleClick
            reward(res)
        }
        //显示输入评论
        binding.inputCommentsView.onSingleClick {
            if (Login.checkAndInto(context)) return@onSingleClick
            inputCommentDialog?.sendCommentCallback = {
                res.reply_count += 1
                binding.commentsView.text = res.reply_count.toLikeNumber()
            }
            // bindData runs only when member_info is present, but the dialog is shown either way.
            res.member_info?.let { memberInfo ->
                inputCommentDialog?.bindData(res.share_id.toLong(), memberInfo)
            }
            inputCommentDialog?.show()
        }
        //点击 item：先关闭评论列表或输入框，否则回调条目点击
        binding.fmRoot.onSingleClick {
            // The first tap closes an open comment list or input box; only a tap with both closed
            // reaches itemClickListener.
            if (binding.commentListView.isShow){
                binding.commentListView.dismiss()
            }else if (inputCommentDialog?.isShow == true) {
                inputCommentDialog?.dismiss()
            } else {
                itemClickListener?.invoke(position)
            }
        }
        //长按 快速打开分享
        binding.fmRoot.setOnLongClickListener {
            // A long press reuses the share button's click, including its guard, and returns true
            // to consume the event.
            binding.shareView.performClick()
            true
        }
        binding.progressBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The floating time label is updated only during a drag; normal ticks go through
                // setProgress.
                if (isTouchSeek) {
                    binding.progressTextLayout.visibility = View.VISIBLE
                    binding.progressText.text = (progress / 1000L).formatSecondsToHms()
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTouchSeek = true
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTouchSeek = false
                // Seek position is sent in milliseconds, matching the bar's max from
                // setMaxDuration.
                seekBarTouchListener?.invoke(position,seekBar.progress.toLong(),false)
                binding.progressTextLayout.visibility = View.GONE
            }
        })
    }


    private fun reward(res: VideoRecommendItemEntity) {
        val fgmt = ChoosePointDlgFgmt()
        fgmt.setOnChoosedPointCallback {
            fgmt.dismiss()
            // The amount is the value chosen in the dialog; the toast and tracking happen only
            // when the callback reports success.
            CommonViewModel.givingTips(res.share_id, res.member_info?.member_id!!, it, 1) { isSuccess ->
                if (isSuccess) {
                    ToastUtils.show("打赏成功")
                    ActionEntryHelper.addUserAction(ShortVideoPlayActivity.sourceType,res.share_id.toLong(),PageCode.PEER_VIDEO_SINGLE_LIST,ActionCode.PEER_VIDEO_GIFT)
                }
            }
        }
        fgmt.show((context as FragmentActivity).supportFragmentManager, null)
    }

    private fun setFollow(res: VideoRecommendItemEntity) {
        if (Login.checkAndInto(context)) return
        // On success the entity is marked followed, the follow animation plays once, and its end
        // hides the button and clears its image.
        CommonViewModel.setFollow(res.member_info?.member_id!!,true) {
            if (it){
                res.is_follow = 1
                binding.addFollowView.playOnceGif(R.mipmap.gif_short_video_follow) {
                    binding.addFollowView.visibility = View.GONE
                    Glide.with(binding.addFollowView).clear(binding.addFollowView)
                    binding.addFollowView.setImageDrawable(null)
                }
                ActionEntryHelper.addUserAction(ShortVideoPlayActivity.sourceType,res.share_id.toLong(),PageCode.PEER_VIDEO_SINGLE_LIST,ActionCode.FRIEND_ATTENTION)
            }
        }
    }

    private fun setCommend(itemView: TextView,res: VideoRecommendItemEntity,position: Int) {
        if (Login.checkAndInto(context)) return
        // The request asks for the opposite of the current state and check is the resulting state:
        // with is_commend 0 and 9 likes, success with check true stores 1 and 10.
        CommonViewModel.setCommend(res.share_id, res.is_commend != 1) { isSuccess, check ->
            if (isSuccess) {
                ActionEntryHelper.addUserAction(ShortVideoPlayActivity.sourceType,res.share_id.toLong(),PageCode.PEER_VIDEO_SINGLE_LIST,if (check) ActionCode.PEER_VIDEO_LIKE else ActionCode.PEER_VIDEO_CANCEL_LIKE)
                res.is_commend = if (check) 1 else 0
                res.commend_count = if (check) (res.commend_count + 1) else (res.commend_count - 1)
                itemView.setCompoundDrawables(null,context.getCompatDrawable(if (check) R.mipmap.ic_sv_like else R.mipmap.ic_sv_un_like),null,null)
                itemView.text = res.commend_count.toLikeNumber()
            }
        }
    }

    private fun setItemCollection(itemView: TextView,res: VideoRecommendItemEntity,position: Int) {
        if (Login.checkAndInto(context)) return
        // Same toggle pattern with 4 as the extra argument; unlike likes, no count is kept, only
        // the flag and the icon.
        CommonViewModel.setFavorite(res.share_id, res.is_favorite != 1, 4) { isSuccess, check ->
            if (isSuccess) {
                ActionEntryHelper.addUserAction(ShortVideoPlayActivity.sourceType,res.share_id.toLong(),PageCode.PEER_VIDEO_SINGLE_LIST,if (check) ActionCode.PEER_VIDEO_COLLECT else ActionCode.PEER_VIDEO_CANCEL_COLLECT)
                res.is_favorite = if (check) 1 else 0
                itemView.setCompoundDrawables(null, context.getCompatDrawable(if (check) R.mipmap.ic_sv_collection else R.mipmap.ic_sv_un_collection),null,null)
            }
        }
    }

}
