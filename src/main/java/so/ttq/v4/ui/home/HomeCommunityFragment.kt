/*
 * Shows the home screen's community posts in a RecyclerView and keeps that list in step with
 * paging, edits and user actions. HomeCommunityViewModel supplies refresh pages, which replace the
 * adapter's list, and load-more pages, which are appended; the outcomes go to an optional
 * OnRefreshAndLoadMoreListener. PostedOpViewModel uses the same repository and drives the share,
 * reward and waiting-dialog flows. MessageEvent posts for added, deleted or modified posts update
 * the list without a full reload. initView must run before initData, and initData before setTab or
 * loadMore, because each step reads fields the previous one set through non-null assertions.
 */
package so.ttq.v4.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbefen.ttq.modules.liveroom.ui.msgs.ChoosePointDlgFgmt
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.common.collect.Lists
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.AppAgentX
import so.ttq.Config
import so.ttq.R
import so.ttq.activites.Login
import so.ttq.activites.TopicDetailActivity
import so.ttq.base.OnFragmentVisibilityChangedListener
import so.ttq.databinding.FragmentHomeCommunityBinding
import so.ttq.domain.entry.SendShareEntry
import so.ttq.ui.dlgs.CommunityPostMoreDialog
import so.ttq.ui.dlgs.CreatePostImageDialog
import so.ttq.v3.activites.community.dlgs.VoteOptionDetailDlg
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator
import so.ttq.v3.activites.webh5.WebH5Activity
import so.ttq.v4.base.BaseFragment_v4
import so.ttq.v4.domain.LoadDataResult
import so.ttq.v4.domain.bis.community.PostedImage
import so.ttq.v4.domain.bis.community.PostedShareLinked
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.helper.AppVoteHelper
import so.ttq.v4.network.model.home.HomeCommunityTab
import so.ttq.v4.tools.helper.PictureSelectorHelper
import so.ttq.v4.ui.community.CommunityDlgs
import so.ttq.v4.ui.community.PostedOpViewModel
import so.ttq.v4.ui.community.detail.PostedDetailAty
import so.ttq.v4.ui.community.list.PostedInList
import so.ttq.v4.ui.dlgs.Dlgs
import so.ttq.v4.ui.dlgs.awaits.likeit.AwaitLikeItDlgFgmt
import so.ttq.v4.ui.dlgs.awaits.vote.AwaitVoteDlgFgmt
import so.ttq.v4.ui.widgets.PostedEntityView
import so.ttq.v4.ui.widgets.UserInfoItemView
import so.ttq.v4.ui.widgets.VotePanelView
import so.ttq.v4.ui.widgets.community.CommunityPostedOpView
import so.ttq.v4.ui.widgets.community.ShortCommentsListView
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.ExposureType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity

class HomeCommunityFragment : BaseFragment_v4() {
    /**
     * Set in initView; every later access uses !!, so any call that reaches it before the view is
     * inflated throws.
     */
    private var binding: FragmentHomeCommunityBinding? = null
    private var postedAdapter: InnerPostedAdapter? = null
    private var postedOpViewModel: PostedOpViewModel? = null
    private var viewModel: HomeCommunityViewModel? = null
    /**
     * Optional host callback; while it is null, refresh and load-more outcomes are observed but go
     * nowhere.
     */
    private var onListener: OnRefreshAndLoadMoreListener? = null

    /**
     * Runs on the main thread, as the annotation asks, so the adapter is changed only on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<*>) {
        // A new post triggers a full refresh instead of a local insert, so the list takes the
        // order the view model returns.
        if (event.type == MessageType.MESSAGE_TYPE_ADD_COMMUNITY) {
            viewModel!!.doRefresh()
        } else if (event.type == MessageType.MESSAGE_TYPE_DEL_COMMUNITY) {
            // The delete message must carry a Long post id; any other payload type throws
            // ClassCastException here.
            val topicId = event.message as Long
            // 倒序遍历，删除后下标不越界
            for (i in postedAdapter!!.data.size - 1 downTo 0) {
                val posted: PostedInList = postedAdapter!!.data[i] as PostedInList
                // Every match is removed, not just the first. For example, with size 3 and matches
                // at 0 and 2: i=2 is removed, i=1 is kept, i=0 is removed.
                if (topicId == posted.posted.id) {
                    postedAdapter!!.removeAt(i)
                }
            }
        } else if (event.type == MessageType.MESSAGE_TYPE_MODIFY_COMMUNITY) {
            // The modify message must carry a SendShareEntry; only its content and hide flag are
            // copied onto the post.
            val entry = event.message as SendShareEntry
            var index = -1
            for (i in 0 until postedAdapter!!.data.size) {
                val data: PostedInList = postedAdapter!!.data[i] as PostedInList
                /* 相同 id 更新*/
                if (entry.posted_id == data.posted.id) {
                    // Only the first post with a matching id is changed. index stays -1 when
                    // nothing matches, so no rebind is requested.
                    index = i
                    data.posted.setText(entry.content)
                    data.posted.setIsHide(entry.isHide)
                    break
                }
            }
            if (index != -1) {
                postedAdapter!!.notifyItemChanged(index)
            }
        }
    }

    /**
     * Opens the point chooser. When a point is picked, the dialog is dismissed, the gift is logged
     * and doReward runs. The model is cast to PostedOpViewModel.RewardData, so a PostedInList that
     * does not implement it throws.
     */
    private fun internalDisposeReward(model: PostedInList) {
        val fgmt: ChoosePointDlgFgmt = ChoosePointDlgFgmt()
        fgmt.setOnChoosedPointCallback { point ->
            fgmt.dismiss()
            ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE, model.posted.id,
                    PageCode.PEER_HUMOR_LIST, ActionCode.PEER_HUMOR_GIFT)
            postedOpViewModel!!.doReward(model.posted, point, model as PostedOpViewModel.RewardData)
        }
        fgmt.show(childFragmentManager, null)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = FragmentHomeCommunityBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initData() {
        // The order matters: initAdapter needs binding, and initPostedOpViewModel reads
        // viewModel.repository, so it must run after initViewModel.
        initAdapter()
        initViewModel()
        initPostedOpViewModel()
        this.addOnVisibilityChangedListener(object : OnFragmentVisibilityChangedListener {
            override fun onFragmentVisibilityChanged(visible: Boolean) {
                // Logs each time the fragment becomes visible; changes to hidden log nothing.
                if (visible) {
                    ActionEntryHelper.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE,
                            ActionCode.HOME_PAGE_SCROLL_PEER_COMMUNITY_VISIBLE)
                }
            }
        })
    }

    fun setTab(communityTab: HomeCommunityTab?) {
        // The tab is stored synchronously, but the refresh is posted to the RecyclerView's message
        // queue, so it runs after the current main-thread work finishes.
        viewModel!!.setCommunityTab(communityTab)
        binding!!.communityRecyclerview.post(
                Runnable {
                    viewModel!!.doRefresh()
                })
    }

    fun loadMore() {
        // Posted the same way as setTab's refresh. The page it loads arrives through the loadMore
        // observers set up in initViewModel.
        binding!!.communityRecyclerview.post(
                Runnable {
                    viewModel!!.doLoadMore()
                })
    }

    fun setOnListener(onListener: OnRefreshAndLoadMoreListener?) {
        this.onListener = onListener
    }

    private fun initAdapter() {
        postedAdapter = InnerPostedAdapter()
        binding!!.communityRecyclerview.layoutManager = LinearLayoutManager(mContext)
        binding!!.communityRecyclerview.adapter = postedAdapter
        // Logs an exposure each time a row view attaches. Rows that scroll out and back in attach
        // again, so one post can be logged many times.
        binding!!.communityRecyclerview.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val position = binding!!.communityRecyclerview.getChildAdapterPosition(view)
                // getChildAdapterPosition gives -1 for a view with no adapter position; the range
                // check skips it and any position past the current list. A null item is logged
                // with id 0.
                if (position >= 0 && position < postedAdapter!!.data.size) {
                    val posted: PostedInList? = postedAdapter!!.data[position]
                    ActionEntryHelper.addExposureAction(ActionSourceType.COMMUNITY_SQUARE, posted?.posted?.id ?: 0,
                            PageCode.HOME_PAGE, 0, ExposureType.COMPANION_POST)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    private fun initViewModel() {
        // Scoped to this fragment with ViewModelProvider(this), so the same instance outlives
        // configuration changes for this fragment.
        viewModel = ViewModelProvider(this).get(HomeCommunityViewModel::class.java)
        // A refresh page replaces the whole list, while a load-more page at the loadMore observer
        // is appended after the existing rows.
        viewModel!!.refresh.data.observe(viewLifecycleOwner) { result: List<PostedInList> -> postedAdapter!!.setList(result) }
        // Only a false refresh state reaches onRefresh; a true state is ignored.
        viewModel!!.refresh.state.observe(viewLifecycleOwner) { networkState: Boolean ->
            if (!networkState) {
                if (onListener != null) {
                    onListener!!.onRefresh()
                }
            }
        }
        viewModel!!.loadMore.data.observe(viewLifecycleOwner) { result: List<PostedInList> -> postedAdapter!!.addData(result) }
        // Every load-more result is forwarded to the listener unchanged, whatever its value.
        viewModel!!.loadMore.result.observe(viewLifecycleOwner) { loadDataResult: LoadDataResult ->
            if (onListener != null) {
                onListener!!.onLoadMore(loadDataResult)
            }
        }
    }

    private fun initPostedOpViewModel() {
        postedOpViewModel = ViewModelProvider(this).get(PostedOpViewModel::class.java)
        // Takes the list view model's repository, so both view models work on one repository; this
        // needs viewModel to be set already.
        postedOpViewModel!!.setRepository(viewModel!!.repository)
        // Shows or hides the waiting dialog; a null value would throw at the !!.
        postedOpViewModel!!.awaitState.observe(viewLifecycleOwner) { aBoolean: Boolean? -> Dlgs.showAwait(childFragmentManager, aBoolean!!) }
        // The reward result carries no position, so a successful reward rebinds every row instead
        // of one item.
        postedOpViewModel!!.rewardResult.observe(viewLifecycleOwner) { aBoolean: Boolean ->
            if (aBoolean) {
                // 要刷新 UI
                postedAdapter!!.notifyDataSetChanged()
            }
        }
        postedOpViewModel!!.shareLinked.observe(viewLifecycleOwner) { linked: PostedShareLinked? ->
            if (linked != null) {
                val dialog = CommunityPostMoreDialog()
                // The more dialog offers image creation only for posts without a video.
                dialog.isCreateImage = linked.posted.video == null
                dialog.actionListener = { action: Int ->
                    if (action == 1002) {
                        val imageDialog = CreatePostImageDialog(linked.posted, linked.enterUrl)
                        imageDialog.show(dialog.childFragmentManager, null)
                    } else if (action in 0..4) {
                        ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE, linked.posted.id, PageCode.PEER_HUMOR_LIST, ActionCode.PEER_HUMOR_SHARE)
                    }
                }
                dialog.show(childFragmentManager, null)
            }
        }
    }

    private fun internalShowTopicDetailed(topicId: Long) {
        startActivity(TopicDetailActivity.createIntent(context, topicId))
    }

    private fun internalShowUserDetailed(userId: Long) {
        UserInfoEnterLogic.enterUserInfoLauncher(context, userId)
    }

    private fun internalShowPostedDetailed(postedId: Long) {
        // Without a logged-in user, this opens login with the application context and does not
        // open the detail screen.
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            Login.into(AppAgentX.getApplication())
            return
        }
        startActivity(PostedDetailAty.createIntent(requireContext(), postedId))
    }

    private fun internlaShowPicPreview(imgs: List<PostedImage>, position: Int) {
        // Lists.transform returns a lazy view that maps each image again on every access; a null
        // image throws at the !!.
        val list: List<String?> = Lists.transform(imgs) { input: PostedImage? -> input!!.srcPath }
        PictureSelectorHelper.intoPreviewPicture(this, list, position)
    }

    private fun internalDisposeComments(model: PostedInList) {
        // Opens the same detail screen as internalShowPostedDetailed but without its login check.
        startActivity(PostedDetailAty.createIntent(requireContext(), model.posted.id))
    }

    private fun internalDoVote(selects: List<VotePanelView.OptionData?>, inList: PostedInList, position: Int) {
        // The chosen options become ids for the await dialog that submits the vote. Only after its
        // listener fires are the selections applied to the post's vote and the totals recounted
        // locally, before the row at the given position is rebound.
        val ids = AppVoteHelper.throwToIds(selects)
        val fgmt: AwaitVoteDlgFgmt = AwaitVoteDlgFgmt.newInstance(inList.posted.id, ids)
        fgmt.setListener {
            val helper = AppVoteHelper(inList.posted.vote)
            helper.throwVoteOptions(selects)
            helper.statistics()
            postedAdapter!!.notifyItemChanged(position)
        }
        fgmt.show(childFragmentManager, null)
    }

    private fun getPostedToIndex(postedId: Long): Int {
        // Linear scan that returns the first matching index, or -1 when the id is not in the list.
        for (i in 0 until postedAdapter!!.data.size) {
            val posted: PostedInList = postedAdapter!!.data[i] as PostedInList
            if (postedId == posted.posted.id) {
                return i
            }
        }
        return -1
    }

    override fun initEventBus(): Boolean {
        return true
    }

    /**
     * Lets the host react to the square's pull-to-refresh and load-more outcomes.
     */
    interface OnRefreshAndLoadMoreListener {
        /**
         * 广场：下拉刷新
         */
        fun onRefresh()

        /**
         * 广场：上拉加载更多
         */
        fun onLoadMore(result: LoadDataResult)
    }

    /**
     * Binds the same row layout as InnerPostedAdapter, with the same wiring, except that a row
     * click logs no home-page action before opening comments.
     */
    private inner class InnerNormallItem : QuickItemBinder<PostedInList>() {
        override fun getLayoutId(): Int {
            return R.layout.item_home_community
        }

        override fun convert(baseViewHolder: BaseViewHolder, model: PostedInList) {
            // 长按
            baseViewHolder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    // Deletes through the list picker. On its callback, the row at the holder's
                    // current adapterPosition is removed; that position is read when the callback
                    // fires, not when the row was bound.
                    CommunityDlgs.showPostedListPicker(
                            context, childFragmentManager,
                            model.posted
                    ) { postedAdapter!!.removeAt(baseViewHolder.adapterPosition) }
                    return true
                }
            })
            // 顶部 BP、时间、标签
            val postedHeadView: UserInfoItemView = baseViewHolder.getView(R.id.community_posted_head_view)
            baseViewHolder.itemView.setOnClickListener(GuestOnClickListenerDecorator {
                internalDisposeComments(model)
            })
            postedHeadView.setOnClickUserListener {
                // Opening a publisher's profile requires a logged-in user; guests are sent to
                // login and nothing is logged.
                if (Config.App.status() != Config.App.STATUS_HAS_USER) {
                    Login.into(AppAgentX.getApplication())
                    return@setOnClickUserListener
                }
                ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE, model.posted.id,
                        PageCode.PEER_HUMOR_LIST, ActionCode.PEER_HUMOR_OPEN_FRIEND)
                internalShowUserDetailed(model.posted.publisher.id)
            }
            postedHeadView.peflowStatusTextView.setOnClickListener(GuestOnClickListenerDecorator {
                WebH5Activity.into(this.context, 4066)
            })
            postedHeadView.pointLevelTextView.setOnClickListener(GuestOnClickListenerDecorator {
                // 等级说明
                WebH5Activity.into(this.context, 4007)
            })
            // The head view shows the publisher, labels and date; only the listeners above it
            // depend on the post beyond display.
            postedHeadView.setExtData(model.posted.publisher)
            postedHeadView.lableLayoue.setLables(model.posted.lables)
            postedHeadView.dateTextView.setTime(model.posted.date)
            // 内容
            val postedEntityView: PostedEntityView = baseViewHolder.getView(R.id.community_posted_content_view)
            postedEntityView.setExtData(model)
            postedEntityView.shrinkableTextLayout.setOnClickListener(GuestOnClickListenerDecorator {
                internalShowPostedDetailed(model.posted.id)
            })
            // 视频
            postedEntityView.videoGroup.setOnClickListener(GuestOnClickListenerDecorator {
                // The Long post id is narrowed to Int. Ids above Int.MAX_VALUE wrap, for example
                // 2147483648 becomes -2147483648.
                ShortVideoPlayActivity.start(context, model.posted.id.toInt(),
                        ActionSourceType.COMMUNITY_SQUARE, PageCode.PEER_HUMOR_LIST)
            })
            // 话题
            postedEntityView.topicBtn.setOnClickListener(GuestOnClickListenerDecorator {
                // Assumes the topic button is clickable only when the post has a topic; a null
                // topic throws here.
                val topic = model.posted.topic!!
                internalShowTopicDetailed(topic.id)
            })
            // 帖子图片
            postedEntityView.picGroup.setOnPicClickListener { index: Int -> internlaShowPicPreview(model.posted.imgs, index) }
            // 贴纸区域的空白处
            postedEntityView.picGroup.setBlankOnClickListener { internalShowPostedDetailed(model.posted.id) }
            postedEntityView.bgGroup.setBlankOnClickListener { internalShowPostedDetailed(model.posted.id) }
            // 投票
            postedEntityView.voteGroup.setShowLookBtn(Config.User.memberID() == model.posted.publisher.id)
            // The position is read when the vote is submitted and is rebound after the await
            // dialog reports back.
            postedEntityView.voteGroup.setOnVoteSubmitListener { selects ->
                internalDoVote(selects, model, baseViewHolder.adapterPosition)
            }
            postedEntityView.voteGroup.setOnVoteLookListener {
                VoteOptionDetailDlg().setVoteOptions(model.vote).show(parentFragmentManager, null)
            }
            // 转发、评论、爆灯、打赏
            val postedOpView: CommunityPostedOpView = baseViewHolder.getView(R.id.community_posted_op_view)
            postedOpView.setExtData(model)
            postedOpView.shareClick.setOnClickListener(GuestOnClickListenerDecorator { postedOpViewModel!!.doShare(model.posted) })
            postedOpView.commentsClick.setOnClickListener(GuestOnClickListenerDecorator { internalDisposeComments(model) })
            // The view's selected state picks the direction: unselected means like, selected means
            // cancel. The listener then moves the count by one, so a count of 5 becomes 6 on a
            // like and 4 on a cancel.
            postedOpView.likeItClick.setOnClickListener(GuestOnClickListenerDecorator { v: View ->
                ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE, model.posted.id,
                        PageCode.PEER_HUMOR_LIST,
                        if (!v.isSelected) ActionCode.PEER_HUMOR_LIKE else ActionCode.PEER_HUMOR_CANCEL_LIKE)
                val likeItDlgFgmt = AwaitLikeItDlgFgmt.likePosted(model.posted.id, !v.isSelected)
                likeItDlgFgmt.setListener { isLikeIt ->
                    model.setLikeIt(isLikeIt)
                    model.posted.setLikeItCount(model.posted.likeItCount + if (isLikeIt) 1 else -1)
                    postedAdapter!!.notifyItemChanged(baseViewHolder.adapterPosition)
                }
                likeItDlgFgmt.show(childFragmentManager, null)
            })
            postedOpView.rewardClick.setOnClickListener(GuestOnClickListenerDecorator { internalDisposeReward(model) })
            // 评论列表
            val commentsListView: ShortCommentsListView = baseViewHolder.getView(R.id.community_posted_comments)
            // At most 3 comments are shown inline; the more link and comment taps open the post
            // detail, which has a login check.
            commentsListView.setMaxCount(3)
            commentsListView.setOnClickUserListener { user: ShortCommentsListView.ExtUser ->
                ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE, model.posted.id,
                        PageCode.PEER_HUMOR_LIST, ActionCode.PEER_HUMOR_OPEN_FRIEND)
                internalShowUserDetailed(user.id)
            }
            commentsListView.setOnClickMoreListener { internalShowPostedDetailed(model.posted.id) }
            commentsListView.setOnClickCommentsListener { internalShowPostedDetailed(model.posted.id) }
            commentsListView.setExtData(model)
        }
    }

    /**
     * Items are nullable and the list starts as null. convert returns early for a null item,
     * leaving the recycled row with whatever it last showed.
     */
    private inner class InnerPostedAdapter : BaseQuickAdapter<PostedInList?, BaseViewHolder>(R.layout.item_home_community, null) {
        override fun convert(baseViewHolder: BaseViewHolder, model: PostedInList?) {
            if (model == null) {
                return
            }

            // 长按
            baseViewHolder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    CommunityDlgs.showPostedListPicker(
                            context, childFragmentManager,
                            model.posted
                    ) { postedAdapter!!.removeAt(baseViewHolder.adapterPosition) }
                    return true
                }
            })
            // 顶部 BP、时间、标签
            val postedHeadView: UserInfoItemView = baseViewHolder.getView(R.id.community_posted_head_view)
            // A row click first logs the home-page post click, then opens the post detail through
            // internalDisposeComments.
            baseViewHolder.itemView.setOnClickListener(GuestOnClickListenerDecorator {
                ActionEntryHelper.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE,
                        ActionCode.HOME_PAGE_CLICK_PEER_COMMUNITY_POST)
                internalDisposeComments(model)
            })
            postedHeadView.setOnClickUserListener {
                // As in InnerNormallItem, guests are sent to login before anything is logged.
                if (Config.App.status() != Config.App.STATUS_HAS_USER) {
                    Login.into(AppAgentX.getApplication())
                    return@setOnClickUserListener
                }
                ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE, model.posted.id,
                        PageCode.PEER_HUMOR_LIST, ActionCode.PEER_HUMOR_OPEN_FRIEND)
                internalShowUserDetailed(model.posted.publisher.id)
            }
            postedHeadView.peflowStatusTextView.setOnClickListener(GuestOnClickListenerDecorator {
                WebH5Activity.into(this.context, 4066)
            })
            postedHeadView.pointLevelTextView.setOnClickListener(GuestOnClickListenerDecorator {
                // 等级说明
                WebH5Activity.into(this.context, 4007)
            })
            postedHeadView.setExtData(model.posted.publisher)
            postedHeadView.lableLayoue.setLables(model.posted.lables)
            postedHeadView.dateTextView.setTime(model.posted.date)
            // 内容
            val postedEntityView: PostedEntityView = baseViewHolder.getView(R.id.community_posted_content_view)
            postedEntityView.setExtData(model)
            postedEntityView.shrinkableTextLayout.setOnClickListener(GuestOnClickListenerDecorator {
                internalShowPostedDetailed(model.posted.id)
            })
            // 视频
            postedEntityView.videoGroup.setOnClickListener(GuestOnClickListenerDecorator {
                // The same Int narrowing of the post id applies when the video is started from
                // this adapter.
                ShortVideoPlayActivity.start(context, model.posted.id.toInt(),
                        ActionSourceType.COMMUNITY_SQUARE, PageCode.PEER_HUMOR_LIST)
            })
            // 话题
            postedEntityView.topicBtn.setOnClickListener(GuestOnClickListenerDecorator {
                // Again relies on the post having a topic whenever the topic button can be
                // clicked.
                val topic = model.posted.topic!!
                internalShowTopicDetailed(topic.id)
            })
            // 帖子图片
            postedEntityView.picGroup.setOnPicClickListener { index: Int -> internlaShowPicPreview(model.posted.imgs, index) }
            // 贴纸区域的空白处
            postedEntityView.picGroup.setBlankOnClickListener { internalShowPostedDetailed(model.posted.id) }
            postedEntityView.bgGroup.setBlankOnClickListener { internalShowPostedDetailed(model.posted.id) }
            // 投票
            postedEntityView.voteGroup.setShowLookBtn(
                    Config.User.memberID() == model.posted.publisher.id)
            // Each submit passes the row's adapterPosition as it is at submit time to
            // internalDoVote, which rebinds that row when the vote completes.
            postedEntityView.voteGroup.setOnVoteSubmitListener { selects ->
                internalDoVote(selects, model, baseViewHolder.adapterPosition)
            }
            postedEntityView.voteGroup.setOnVoteLookListener {
                // The detail dialog uses the row's vote data and is shown on
                // parentFragmentManager, not this fragment's child manager.
                VoteOptionDetailDlg().setVoteOptions(model.vote).show(parentFragmentManager, null)
            }
            // 转发、评论、爆灯、打赏
            val postedOpView: CommunityPostedOpView = baseViewHolder.getView(R.id.community_posted_op_view)
            postedOpView.setExtData(model)
            postedOpView.shareClick.setOnClickListener(GuestOnClickListenerDecorator { postedOpViewModel!!.doShare(model.posted) })
            postedOpView.commentsClick.setOnClickListener(GuestOnClickListenerDecorator { internalDisposeComments(model) })
            postedOpView.likeItClick.setOnClickListener(GuestOnClickListenerDecorator { v: View ->
                ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE, model.posted.id, PageCode.PEER_HUMOR_LIST,
                        if (!v.isSelected) ActionCode.PEER_HUMOR_LIKE else ActionCode.PEER_HUMOR_CANCEL_LIKE)
                // The like flow here matches InnerNormallItem: the like state and count change
                // only after the await dialog reports, and only that row is rebound.
                val likeItDlgFgmt = AwaitLikeItDlgFgmt.likePosted(model.posted.id, !v.isSelected)
                likeItDlgFgmt.setListener { isLikeIt ->
                    model.setLikeIt(isLikeIt)
                    model.posted.setLikeItCount(model.posted.likeItCount + if (isLikeIt) 1 else -1)
                    postedAdapter!!.notifyItemChanged(baseViewHolder.adapterPosition)
                }
                likeItDlgFgmt.show(childFragmentManager, null)
            })
            postedOpView.rewardClick.setOnClickListener(GuestOnClickListenerDecorator { internalDisposeReward(model) })
            // 评论列表
            val commentsListView: ShortCommentsListView = baseViewHolder.getView(R.id.community_posted_comments)
            // The same three-comment limit applies in this adapter's rows.
            commentsListView.setMaxCount(3)
            commentsListView.setOnClickUserListener { user: ShortCommentsListView.ExtUser ->
                ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE, model.posted.id,
                        PageCode.PEER_HUMOR_LIST, ActionCode.PEER_HUMOR_OPEN_FRIEND)
                internalShowUserDetailed(user.id)
            }
            commentsListView.setOnClickMoreListener { internalShowPostedDetailed(model.posted.id) }
            commentsListView.setOnClickCommentsListener { internalShowPostedDetailed(model.posted.id) }
            commentsListView.setExtData(model)
        }
    }

    private inner class InnerPushFriendItem : QuickItemBinder<String>() {
        /**
         * The bound row is left unchanged; no data from the string is shown.
         */
        override fun convert(baseViewHolder: BaseViewHolder, s: String) {}
        override fun getLayoutId(): Int {
            return 0
        }
    }

    companion object {
        /**
         * Always creates the fragment with an empty argument Bundle; the tab is supplied later
         * through setTab.
         */
        fun newInstance(): HomeCommunityFragment {
            val args = Bundle()
            val fragment = HomeCommunityFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
