/*
 * Shows a pull-to-refresh, pageable list of community posts for one category and connects each
 * post's controls to detail screens, dialogs, votes, likes, rewards and shares. The fragment reads
 * cateId from its arguments. Refresh and load-more gestures then call viewModel.getShareBG with
 * that id and a first-page flag, and two LiveData observers either replace or append the adapter's
 * rows and stop the matching animation. A second view model, built on the same repository
 * instance, reports reward and share outcomes: a successful reward redraws the list, and a share
 * result opens the more-actions dialog. An EventBus share-sent message starts a new refresh while
 * the view exists.
 */
package so.ttqv2.ui.activity.community.aaps

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belbefen.ttq.modules.liveroom.ui.msgs.ChoosePointDlgFgmt
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic
import com.google.common.collect.Lists
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.App
import so.ttq.AppAgentX
import so.ttq.Config
import so.ttq.activites.Login
import so.ttq.activites.TopicDetailActivity
import so.ttq.base.BaseFragment
import so.ttq.databinding.CommunityItemPostedBinding
import so.ttq.databinding.FragmentAapsPostListBinding
import so.ttq.manager.statisticsapp.TTQStatisticsManager
import so.ttq.ui.dlgs.CommunityPostMoreDialog
import so.ttq.ui.dlgs.CreatePostImageDialog
import so.ttq.v3.activites.community.dlgs.VoteOptionDetailDlg
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity
import so.ttq.v3.activites.webh5.WebH5Activity
import so.ttq.v4.data.community.CommunityRepository
import so.ttq.v4.data.community.LocalDataSource
import so.ttq.v4.domain.bis.community.PostedImage
import so.ttq.v4.domain.bis.community.PostedShareLinked
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.helper.AppVoteHelper
import so.ttq.v4.ui.community.CommunityDlgs
import so.ttq.v4.ui.community.LabelPop
import so.ttq.v4.ui.community.PostedOpViewModel
import so.ttq.v4.ui.community.detail.PostedDetailAty
import so.ttq.v4.ui.community.list.PostedInList
import so.ttq.v4.ui.community.list.PostedListViewModel
import so.ttq.v4.ui.dlgs.awaits.likeit.AwaitLikeItDlgFgmt
import so.ttq.v4.ui.dlgs.awaits.vote.AwaitVoteDlgFgmt
import so.ttq.v4.ui.widgets.UserInfoItemView
import so.ttq.v4.ui.widgets.VotePanelView
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity

class AAPSPostListFragment : BaseFragment() {

    /**
     * Created again in each onViewCreated, so it belongs to the current view; callers use ?.
     * because it is null before the first view is built.
     */
    private var postedAdapter: AAPSCommunityPostListAdapter? = null

    /**
     * Built lazily once per fragment instance and handed to both viewModel and
     * postedDetailedViewModel, so both work against the same repository object.
     */
    private val repository: CommunityRepository by lazy {
        CommunityRepository(LocalDataSource(App.getInstance() as Application))
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives configuration changes;
     * bindRepository runs on the first access in each fragment instance.
     */
    private val viewModel: AAPSCommunityViewModel by lazy {
        ViewModelProvider(this).get(AAPSCommunityViewModel::class.java).apply {
            bindRepository(repository)
        }
    }

    private val communityPostsViewModel: PostedListViewModel by lazy {
        PostedListViewModel(App.getInstance() as Application)
    }

    /**
     * Constructed directly rather than through ViewModelProvider, so it belongs to this fragment
     * object alone and is not retained when the fragment is recreated.
     */
    private val postedDetailedViewModel: PostedOpViewModel by lazy {
        PostedOpViewModel(App.getInstance() as Application).apply {
            setRepository(repository)
        }
    }

    /**
     * Stays -1 when no "cateId" argument was supplied, and is then passed unchanged to getShareBG.
     */
    private var cateId: Long = -1

    private var _binding: FragmentAapsPostListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Delivered on the main thread. It goes through _binding, so an event that arrives while no
     * view exists is ignored instead of crashing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<Any>) {
        when(event.type){
            MessageType.MESSAGE_TYPE_SEND_SHARE -> {
                _binding?.refreshLayout?.autoRefresh()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, which is longer than the view's lifetime;
        // that is why registerEvent cannot assume a binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAapsPostListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the RecyclerView no longer
        // holds this view's adapter and its holders.
        binding.rvPostList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter starts empty; the autoRefresh call further down fills it with the first
        // page.
        postedAdapter = AAPSCommunityPostListAdapter()
        binding.rvPostList.adapter = postedAdapter

        binding.refreshLayout.setOnRefreshLoadMoreListener(object:OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // true requests the first page and false requests the next one; the two observers
                // below handle what comes back.
                viewModel.getShareBG(cateId, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getShareBG(cateId, false)
            }

        })

        viewModel.postedsRefreshLive.observe(viewLifecycleOwner) {
            // finishRefresh runs in both branches, so the refresh spinner stops whether or not any
            // posts arrived.
            if (it.isNullOrEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                postedAdapter?.set(it)
                binding.emptyLayout.visibility = View.GONE
            }
            binding.refreshLayout.finishRefresh()
        }

        viewModel.postedsMoreLive.observe(viewLifecycleOwner) {
            // An empty or null page appends nothing, but the load-more animation is still ended.
            if (!it.isNullOrEmpty()) {
                postedAdapter?.add(it)
            }
            binding.refreshLayout.finishLoadMore()
        }

        // Must run before autoRefresh, so the first refresh sends the real category id rather than
        // -1.
        arguments?.let {
            cateId = it.getLong("cateId", -1)
        }

        // Fires onRefresh through the listener above, which loads the first page as soon as the
        // view appears.
        binding.refreshLayout.autoRefresh()

        // rewardResult carries only a Boolean, with no row position, so on success every row is
        // redrawn.
        postedDetailedViewModel.rewardResult.observe(viewLifecycleOwner){
            if(it){
                postedAdapter?.notifyDataSetChanged()
            }
        }

        // Each share result from doShare opens the more-actions dialog for that post.
        postedDetailedViewModel.shareLinked.observe(viewLifecycleOwner){
            showMorePopup(it)
        }

    }

    /**
     * Inner class so that its click handlers can reach the fragment's context, fragment managers
     * and private helper methods.
     */
    inner class AAPSCommunityPostListAdapter: RecyclerView.Adapter<AAPSCommunityPostListAdapter.AAPSCommunityPostListViewHolder>(){

        /**
         * The adapter's own list: set clears and refills it, and add appends to it.
         */
        private val data = ArrayList<PostedInList>()

        inner class AAPSCommunityPostListViewHolder(val binding: CommunityItemPostedBinding): RecyclerView.ViewHolder(binding.root)

        fun set(data: List<PostedInList>) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }

        fun add(data: List<PostedInList>) {
            this.data.addAll(data)
            // Example: with 10 rows and a 5-item page, size is 15 after addAll, so positions 10 to
            // 14 are announced as inserted.
            notifyItemRangeInserted(this.data.size - data.size, data.size)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AAPSCommunityPostListViewHolder {
            val itemViewHolder = CommunityItemPostedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AAPSCommunityPostListViewHolder(binding = itemViewHolder)
        }

        override fun onBindViewHolder(holder: AAPSCommunityPostListViewHolder, position: Int) {
            // Every listener below captures this item, so each action applies to the post that was
            // bound to this holder.
            val item = data[holder.bindingAdapterPosition]
            // A long press opens the post picker with an empty result callback, and returning true
            // consumes the event.
            holder.binding.root.setOnLongClickListener{
                CommunityDlgs.showPostedListPicker(
                    context, childFragmentManager,
                    item.posted
                ) {
                }
                true
            }
            // Most handlers here are wrapped in GuestOnClickListenerDecorator; tapping the header
            // opens the post detail through internalDisposeComments.
            holder.binding.communityPostedHeadView.setOnClickListener(GuestOnClickListenerDecorator(
                OnClickListener { v: View? ->
                    internalDisposeComments(item)
                }))

            holder.binding.communityPostedHeadView.setOnClickUserListener(object : UserInfoItemView.OnClickUserListener{
                override fun onClickUser(user: UserInfoItemView.ExtData) {
                    // A visitor without a user session is sent to login instead of to the user
                    // page.
                    if (Config.App.status() != Config.App.STATUS_HAS_USER) {
                        Login.into(AppAgentX.getApplication())
                        return
                    }
                    internalShowUserDetailed(
                        item.posted.publisher.id,
                        item.posted.id
                    )
                }
            })

            // The status label and the level label below each open WebH5Activity with a fixed page
            // number.
            holder.binding.communityPostedHeadView.peflowStatusTextView.setOnClickListener(
                GuestOnClickListenerDecorator(
                    OnClickListener { v: View? ->
                        WebH5Activity.into(
                            context,
                            4066
                        )
                    }
                ))

            holder.binding.communityPostedHeadView.pointLevelTextView.setOnClickListener(
                GuestOnClickListenerDecorator(
                    OnClickListener { v: View? ->
                        WebH5Activity.into(
                            context,
                            4007
                        )
                    }
                ))

            holder.binding.communityPostedHeadView.setExtData(item.posted.publisher)
            holder.binding.communityPostedHeadView.lableLayoue.setLables(item.posted.lables)
            holder.binding.vFlag.visibility = View.GONE

            holder.binding.vFlag.setOnClickListener {

                var setTop = false
                var canLable = false
                // flag adds 1 for the 置顶 label and 2 for the 匿名 label. setTop is true for 1 or 3.
                // canLable is true with no special label, with exactly one plus another label, or
                // with more than two labels. Example: [置顶, x] gives flag 1 and size 2, so true;
                // [置顶] alone gives false. With no labels, both stay false.
                if (item.posted.lables != null && item.posted.lables.size > 0) {
                    var flag = 0
                    if (item.posted.lables.contains("置顶")) flag += 1
                    if (item.posted.lables.contains("匿名")) flag += 2
                    setTop = flag == 1 || flag == 3
                    canLable =
                        item.posted.lables.size > 2 || ((flag == 1 || flag == 2) && item.posted.lables.size > 1) || flag == 0
                }
                val popup = LabelPop(context, object : LabelPop.OnClick {
                    override fun toTop(istop: Boolean) {

                    }

                    override fun toLabel(isLabel: Boolean) {

                    }
                })
                popup.show(holder.binding.vFlag, setTop, canLable)
            }
            holder.binding.communityPostedHeadView.dateTextView.setTime(item.posted.date)

            holder.binding.communityPostedContentView.setExtData(item)
            holder.binding.communityPostedContentView.shrinkableTextLayout.setOnClickListener(
                GuestOnClickListenerDecorator(
                    OnClickListener { v: View? ->
                        internalShowPostedDetailed(
                            item.posted.id
                        )
                    }
                ))
            holder.binding.communityPostedContentView.videoGroup.setOnClickListener(
                GuestOnClickListenerDecorator(
                    OnClickListener { v: View? ->

                        ShortVideoPlayActivity.start(
                            context!!,
                            item.posted.id.toInt(),
                            ActionSourceType.COMMUNITY_SQUARE,
                            PageCode.PEER_HUMOR_LIST
                        )

                    }
                ))
            holder.binding.communityPostedContentView.topicBtn.setOnClickListener(
                GuestOnClickListenerDecorator(
                    OnClickListener { v: View? ->
                        internalShowTopicDetailed(
                            item.posted.topic?.id ?: 0
                        )
                    }
                ))
            // Tapping an image previews all of the post's images, starting at that index; taps on
            // blank space in the picture or background groups open the detail.
            holder.binding.communityPostedContentView.picGroup.setOnPicClickListener { pos ->
                internlaShowPicPreview(
                    item.posted.imgs,
                    pos
                )
            }
            holder.binding.communityPostedContentView.picGroup.setBlankOnClickListener(
                OnClickListener { v: View? ->
                    internalShowPostedDetailed(
                        item.posted.id
                    )
                })
            holder.binding.communityPostedContentView.bgGroup.setBlankOnClickListener(
                OnClickListener { v: View? ->
                    internalShowPostedDetailed(
                        item.posted.id
                    )
                })
            // The button that shows vote results appears only when the signed-in member published
            // the post.
            holder.binding.communityPostedContentView.voteGroup.setShowLookBtn(
                Config.User.memberID() == item.posted.publisher.id
            )
            holder.binding.communityPostedContentView.voteGroup.setOnVoteSubmitListener { selects ->
                internalDoVote(
                    selects, item,
                    holder.bindingAdapterPosition
                )
            }

            // Opens a dialog that lists the options of item.vote; the data passed to the listener
            // is not used.
            holder.binding.communityPostedContentView.voteGroup.setOnVoteLookListener { data ->
                VoteOptionDetailDlg()
                    .setVoteOptions(item.vote)
                    .show(parentFragmentManager, null)
            }

            holder.binding.communityPostedOpView.setExtData(item)
            holder.binding.communityPostedOpView.shareClick.setOnClickListener(
                GuestOnClickListenerDecorator(
                    OnClickListener { v: View? ->
                        postedDetailedViewModel.doShare(item.posted)
                    }
                ))
            holder.binding.communityPostedOpView.commentsClick.setOnClickListener(
                GuestOnClickListenerDecorator(
                    OnClickListener { v: View? ->
                        internalDisposeComments(
                            item
                        )
                    }
                ))
            holder.binding.communityPostedOpView.likeItClick.setOnClickListener(
                GuestOnClickListenerDecorator(
                    OnClickListener { v: View? ->
                        ActionEntryHelper.addUserAction(
                            ActionSourceType.COMMUNITY_SQUARE,
                            item.posted.id,
                            PageCode.AAPS_PAGE,
                            if (v!!.isSelected) ActionCode.AAPS_COMMUNITY_SHARE_CANCEL_LIKE else ActionCode.AAPS_COMMUNITY_SHARE_LIKE
                        )
                        val fgmt =
                            AwaitLikeItDlgFgmt.likePosted(
                                item.posted.id,
                                !v.isSelected
                            )
                        // Runs only after the dialog confirms. The local like flag and count are
                        // then updated, for example 7 becomes 8 on a like or 6 on an unlike, and
                        // only this row is redrawn.
                        fgmt.setListener { doLike ->
                            item.setLikeIt(doLike)
                            item.posted
                                .setLikeItCount(item.likeItCount + if (doLike) +1 else -1)
                            notifyItemChanged(holder.bindingAdapterPosition)
                        }
                        fgmt.show(childFragmentManager, null)
                    }
                ))
            holder.binding.communityPostedOpView.rewardClick.setOnClickListener(
                GuestOnClickListenerDecorator(
                    OnClickListener { v: View? ->
                        internalDisposeReward(
                            item
                        )
                    }
                ))

            // At most three comments appear inline; tapping "more" or the comment area opens the
            // full detail.
            holder.binding.communityPostedComments.setMaxCount(3)
            holder.binding.communityPostedComments.setOnClickUserListener { user ->
                ActionEntryHelper.addUserAction(
                    ActionSourceType.COMMUNITY_SQUARE,
                    item.posted.id,
                    PageCode.AAPS_PAGE,
                    ActionCode.AAPS_COMMUNITY_SHARE_COMMENT
                )
                internalShowUserDetailed(
                    user.id,
                    item.posted.id
                )
            }
            holder.binding.communityPostedComments.setOnClickMoreListener { v ->
                internalShowPostedDetailed(
                    item.posted.id
                )
            }
            holder.binding.communityPostedComments.setOnClickCommentsListener { v ->
                internalShowPostedDetailed(
                    item.posted.id
                )
            }
            holder.binding.communityPostedComments.setExtData(item)
        }

        override fun getItemCount(): Int {
            return data.size
        }

    }

    /**
     * Option ids go to AwaitVoteDlgFgmt. Only when its listener fires are the selections written
     * into the post's vote and the statistics recomputed, after which the row at position is
     * redrawn.
     */
    private fun internalDoVote(
        selects: List<VotePanelView.OptionData>,
        inList: PostedInList,
        position: Int
    ) {
        val ids = AppVoteHelper.throwToIds(selects)
        val fgmt = AwaitVoteDlgFgmt.newInstance(inList.posted.id, ids)
        fgmt.setListener {
            val helper = AppVoteHelper(inList.posted.vote)
            helper.throwVoteOptions(selects)
            helper.statistics()
            postedAdapter?.notifyItemChanged(position)
        }
        fgmt.show(childFragmentManager, null)
    }
    
    /**
     * Picking points closes the picker, logs a reward action and passes the post, the points and
     * the list item to doReward; success comes back through rewardResult.
     */
    private fun internalDisposeReward(model: PostedInList) {
        val fgmt = ChoosePointDlgFgmt()
        fgmt.setOnChoosedPointCallback { choosedPoint ->
            fgmt.dismiss()
            /*记录打赏事件*/
            ActionEntryHelper.addUserAction(
                ActionSourceType.COMMUNITY_SQUARE,
                model.posted.id,
                PageCode.AAPS_PAGE,
                ActionCode.AAPS_COMMUNITY_SHARE_REWARD
            )
            postedDetailedViewModel.doReward(model.posted, choosedPoint, model)
        }
        fgmt.show(childFragmentManager, null)
    }
    private fun internalShowTopicDetailed(topicId: Long) {
        startActivity(
            TopicDetailActivity.createIntent(
                context,
                topicId
            )
        )
    }
    /**
     * Opens the user page with the post id attached as context.
     */
    internal fun internalShowUserDetailed(userId: Long, postId: Long) {
        UserInfoEnterLogic.enterUserInfoLauncher(context,userId, postId)
    }

    /**
     * Visitors without a user go to login. Signed-in users have a detail-view action logged before
     * the detail screen opens.
     */
    private fun internalShowPostedDetailed(postedId: Long) {
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            Login.into(
                AppAgentX.getApplication()
            )
            return
        }
        /*记录查看详情事件*/
        ActionEntryHelper.addUserAction(
            ActionSourceType.COMMUNITY_SQUARE,
            postedId,
            PageCode.AAPS_PAGE,
            ActionCode.AAPS_COMMUNITY_SHARE_DETAIL
        )
        startActivity(
            PostedDetailAty.createIntent(
                requireContext(),
                postedId
            )
        )
    }

    /**
     * Action 1002 closes the dialog and opens CreatePostImageDialog with the post and its
     * enterUrl; every other action only logs a forward event.
     */
    private fun showMorePopup(linked: PostedShareLinked){

        val dialog = CommunityPostMoreDialog()
        dialog.actionListener = {
            if(it == 1002){
                dialog.dismiss()
                CreatePostImageDialog(linked.posted, linked.enterUrl).show(childFragmentManager, null)
            }
            else{
                ActionEntryHelper.addUserAction(
                    ActionSourceType.COMMUNITY_SQUARE,
                    linked.posted.id,
                    PageCode.AAPS_PAGE,
                    ActionCode.AAPS_COMMUNITY_SHARE_FORWARD
                )
            }
        }

        // Offering image creation is limited to posts without a video.
        dialog.isCreateImage = linked.posted.video == null
        dialog.source = 1
        dialog.posted = linked.posted
        dialog.show(childFragmentManager, null)

    }

    /**
     * Lists.transform gives a mapped view; copying it into an array reads each source path once,
     * in order, because PhotoPreviewActivity.into takes an array. current is the tapped index.
     */
    private fun internlaShowPicPreview(imgs: List<PostedImage>, current: Int) {
        val urls = Lists.transform(imgs, PostedImage::getSrcPath)
        val paths = arrayOfNulls<String>(urls.size)
        paths.indices.forEach {
            paths[it] = urls[it]
        }
        PhotoPreviewActivity.into(context, paths, current)
    }

    /**
     * Opens the same detail screen as internalShowPostedDetailed but records a
     * TTQStatisticsManager event instead of an ActionEntryHelper action.
     */
    private fun internalDisposeComments(postedModel: PostedInList) {
        TTQStatisticsManager.onEvent(
            context,
            TTQStatisticsManager.NUM_COMMUNITY_POSTER_DETAIL
        )
        startActivity(
            PostedDetailAty.createIntent(
                requireContext(),
                postedModel.posted.id
            )
        )
    }

    companion object {
        /**
         * Stores cateId under the "cateId" key that onViewCreated reads back, so the id survives
         * fragment recreation through the arguments bundle.
         */
        fun newInstance(cateId: Long): AAPSPostListFragment {
            val fragment = AAPSPostListFragment()
            val bundle = Bundle()
            bundle.putLong("cateId", cateId)
            fragment.arguments = bundle

            return fragment
        }
    }

}
