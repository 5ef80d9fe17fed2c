/*
 * A slide-up panel that lists a video's comments and nested replies. show() registers observers on
 * the view model's two LiveData streams, slides the panel up from its measured height and requests
 * the first page when the slide ends. dismiss() removes those observers and slides the panel back
 * down. onChanged renders pages of top-level replies into the adapter, and the child-reply
 * observer passes nested replies on to it. videoInfo must be set by show() before any refresh,
 * load-more or input click, since those handlers dereference it with !!.
 */
package so.ttqv2.ui.activity.community.video

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import so.ttq.activites.Login
import so.ttq.databinding.DialogCommentListBinding
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.ShareReplyEntity
import so.ttqv2.repository.entity.VideoRecommendItemEntity
import so.ttqv2.ui.activity.community.video.adapter.CommentListAdapter
import so.ttqv2.ui.widget.InputCommentDialog

/**
 * 视频评论
 */
class CommentListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    Observer<Pair<Boolean, ShareReplyEntity.ShareReplyListEntity>> {
    private val commentListAdapter by lazy {
        CommentListAdapter()
    }
    internal val viewmodel: CommentViewmodel by lazy {
        CommentViewmodel()
    }

    /**
     * Passes the three values of each Triple unchanged to the adapter's addChildReplyList; it is
     * registered in show and removed in dismiss.
     */
    val shareReplyChildCommentObserver =
        Observer<Triple<Boolean, Int, ShareReplyEntity.ShareReplyListEntity>> {
            commentListAdapter.addChildReplyList(
                it.first,
                it.second,
                it.third
            )
        }

    /**
     * 是否显示
     */
    var isShow = false

    /**
     * 视图高度
     */
    private var viewHeight = 0

    /**
     * 打开/关闭状态回调
     */
    var openStatusListener: ((Boolean) -> Unit)? = null

    private var videoInfo: VideoRecommendItemEntity? = null //当前视频数据
    private lateinit var binding: DialogCommentListBinding

    /**
     * 输入评论弹窗
     */
    private var inputCommentDialog: InputCommentDialog? = null


    fun getInputCommentDialog(): InputCommentDialog? {
        return inputCommentDialog
    }

    fun setInputCommentDialog(inputCommentDialog: InputCommentDialog?) {
        this@CommentListView.inputCommentDialog = inputCommentDialog
    }

    /**
     * 发表评论成功回调
     */
    var sendCommentCallback: (() -> Unit)? = null


    init {
        binding = DialogCommentListBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        binding.closeDialogView.onSingleClick {
            dismiss()
        }
        binding.commentRecyclerListView.adapter = commentListAdapter
        // The adapter reports the tapped position and a load-more flag; a missing share_reply_id
        // is sent as 0.
        commentListAdapter.unfoldingReplyClickListener = { position, itemData, isLoadMore ->
            viewmodel.loadShareChildReply(itemData.share_reply_id ?: 0, position , isLoadMore )
        }
        commentListAdapter.refreshListener = {
            viewmodel.loadShareReply(videoInfo!!.share_id)
        }
        // Posted so the height is read after layout; that height is the distance both slide
        // animations travel, and the panel then starts hidden. If show runs before this post,
        // viewHeight is still 0 and the translation runs from 0 to 0.
        binding.root.post {
            viewHeight = binding.root.height
            visibility = View.GONE
        }
        // Load-more calls loadShareReply with the extra true flag; onChanged then handles the
        // result in its branch for pages other than 1.
        binding.refresh.setOnLoadMoreListener {
            viewmodel.loadShareReply(videoInfo!!.share_id, true)
        }
        binding.closeDialogView.onSingleClick {
            dismiss()
        }
        binding.inputCommentsView.onSingleClick {
            // When Login.checkAndInto returns true, the click ends without opening the dialog.
            if (Login.checkAndInto(context)) return@onSingleClick
            // After a comment is sent, the first page is reloaded and the outer
            // sendCommentCallback is notified.
            inputCommentDialog?.sendCommentCallback = {
                viewmodel.loadShareReply(videoInfo!!.share_id)
                sendCommentCallback?.invoke()
            }
            // bindData runs only when member_info is non-null; otherwise the dialog is shown
            // without being bound again.
            videoInfo!!.member_info?.apply {
                inputCommentDialog?.bindData(
                    videoInfo!!.share_id.toLong(),
                    this
                )
            }
            inputCommentDialog?.show()
        }

    }

    /**
     * 显示
     */
    fun show(videoInfo: VideoRecommendItemEntity) {
        // observeForever has no lifecycle owner, so these registrations stay active until dismiss
        // removes them.
        viewmodel.shareReplyLive.observeForever(this)
        viewmodel.shareReplyChildCommentLive.observeForever(shareReplyChildCommentObserver)
        this.videoInfo = videoInfo
        commentListAdapter.inputCommentDialog = inputCommentDialog
        commentListAdapter.videoInfo = videoInfo
        isShow = true
        openStatusListener?.invoke(true)
        // Slides from viewHeight to 0; for example, with a height of 800 the panel moves up 800 px
        // over 300 ms.
        val show = ObjectAnimator.ofFloat(binding.root, "translationY", viewHeight.toFloat(), 0f)
            .apply {
                duration = 300
            }
        show.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The first page is requested only after the slide has finished.
                viewmodel.loadShareReply(videoInfo.share_id)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                // Visibility is restored here because the post in init left the panel GONE.
                binding.root.visibility = View.VISIBLE
            }

        })
        show.start()
    }

    /**
     * 隐藏
     */
    fun dismiss() {
        // State and listener are updated before the animation runs, so isShow is already false
        // while the panel is still sliding down.
        isShow = false
        openStatusListener?.invoke(false)
        viewmodel.shareReplyLive.removeObserver(this)
        viewmodel.shareReplyChildCommentLive.removeObserver(shareReplyChildCommentObserver)
        val show = ObjectAnimator.ofFloat(binding.root, "translationY", 0f, viewHeight.toFloat())
            .apply {
                duration = 300
            }
        show.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The panel is hidden only after the slide ends, so it stays visible while it
                // moves down.
                binding.root.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        show.start()
    }

    /**
     * The count label is updated on every emission. When pair.first is true, the adapter is only
     * redrawn; otherwise pair.second is a page of replies.
     */
    override fun onChanged(pair: Pair<Boolean, ShareReplyEntity.ShareReplyListEntity>) {
        binding.commentCountView.text = String.format("%d条评论", pair.second.total_reply_count)
        if (!pair.first) {
            // Page 1 replaces the list and re-enables load-more, and an empty first page shows
            // emptyLayout.
            if (pair.second.page == 1) {
                binding.refresh.setNoMoreData(false)
                commentListAdapter.set(pair.second.list)
                if (pair.second.list.isEmpty()) {
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding.emptyLayout.visibility = View.GONE
                }
            } else {
                // Later pages close the load-more footer, and an empty page marks the end so that
                // no further load-more is offered.
                binding.refresh.finishLoadMore()
                if (pair.second.list.isNotEmpty()) {
                    commentListAdapter.add(pair.second.list)
                } else {
                    binding.refresh.setNoMoreData(true)
                }
            }
        } else {
            commentListAdapter.notifyDataSetChanged()
        }
    }
}
