/*
 * Shows video search results in a two-column staggered grid with pull-to-refresh and load-more.
 * Each request passes the search key and a load-more flag to ShortVideoViewmodel.videoSearch. The
 * key comes from the hosting activity's searchContent, or else from the "searchKey" argument.
 * Results come back through videoListLive: page 1 replaces the adapter's list and later pages are
 * appended. A search starts on every resume and on the short-video top event. Hiding and showing
 * the fragment records page enter and exit events for analytics.
 */
package so.ttqv2.ui.home.search

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.R
import so.ttq.activites.Login
import so.ttq.activites.SearchActivity
import so.ttq.base.BaseFragment
import so.ttq.databinding.ShortVideoFragmentBinding
import so.ttq.databinding.ShortVideoListItemBinding
import so.ttq.v3.helper.imageload.GlideHelper
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.helper.AppTextHelper
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.getCompatDrawable
import so.ttqv2.exts.isGone
import so.ttqv2.exts.onSingleClick
import so.ttqv2.exts.toLikeNumber
import so.ttqv2.repository.entity.VideoRandomEntity.VideoItemEntity
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.BrowseAction
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity
import so.ttqv2.ui.activity.community.video.ShortVideoViewmodel

class SearchVideoListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it may only be touched once the view exists.
     */
    private lateinit var binding: ShortVideoFragmentBinding
    private val videoListAdapter by lazy { ShortVideoListAdapter() }
    private val viewmodel by lazy {
        ViewModelProvider(this).get(ShortVideoViewmodel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = ShortVideoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Flips on each logged ENTER and EXIT, so repeated hidden callbacks with the same value log
     * nothing twice; enterTime is the start of the stay.
     */
    private var isEnter = false
    private var enterTime = 0L
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !isEnter) {
            isEnter = true
            enterTime = System.currentTimeMillis()
            ActionEntryHelper.addPageBrowse(PageCode.PEER_VIDEO_LIST, BrowseAction.ENTER, 0L)
            ActionEntryHelper.startPageStayTimer(PageCode.PEER_VIDEO_LIST, enterTime)
        }
        else if (hidden && isEnter) {
            isEnter = false
            // Integer division keeps whole seconds only, so a 2500 ms stay is logged as 2.
            val interval = (System.currentTimeMillis() - enterTime) / 1000
            ActionEntryHelper.addPageBrowse(PageCode.PEER_VIDEO_LIST, BrowseAction.EXIT, interval)
            ActionEntryHelper.stopPageStayTimer(PageCode.PEER_VIDEO_LIST)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here is paired with unregister in onDestroyView, so registerEvent only runs
        // while binding holds a live view.
        EventBus.getDefault().register(this)
        initObserver()
        binding.shortVideoList.run {
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = videoListAdapter
        }
        binding.refreshLayout.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The search key is taken from SearchVideoTypeActivity first, then
                    // SearchActivity, then the fragment argument; a null at any step becomes an
                    // empty string. The false flag requests a first page.
                    viewmodel.videoSearch(if (activity is SearchVideoTypeActivity)
                        (activity as SearchVideoTypeActivity).searchContent ?: ""
                    else if (activity is SearchActivity)
                        (activity as SearchActivity).searchContent ?: ""
                    else
                        arguments?.getString("searchKey") ?: "", false)
                    refreshLayout.finishRefresh()
                }

                // The true flag requests the next page; finishLoadMore is called by the observer
                // once that page arrives.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewmodel.videoSearch(if (activity is SearchVideoTypeActivity)
                        (activity as SearchVideoTypeActivity).searchContent ?: ""
                    else if (activity is SearchActivity)
                        (activity as SearchActivity).searchContent ?: ""
                    else
                        arguments?.getString("searchKey") ?: "", true)
                }

            })
        }
        // autoRefresh triggers onRefresh above, so tapping the empty view reruns the current
        // search.
        binding.emptyNetLayout.setOnClickListener {
            binding.refreshLayout.autoRefresh()
        }
        // The empty state shows only the no-data image, with its refresh button and text hidden.
        binding.emptyIp.setImageResource(R.drawable.search_nodata)
        binding.emptyRefresh.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
    }

     /**
      * autoRefresh runs the search through onRefresh; the list is scrolled back to the top and the
      * keyboard is closed.
      */
     fun startSearch() {
        binding.refreshLayout.autoRefresh()
        binding.shortVideoList.scrollToPosition(0)
        KeyboardUtils.hideSoftInput(activity)
    }

    /**
     * The search reruns on every resume, so returning to this screen reloads page 1.
     */
    override fun onResume() {
        super.onResume()
        startSearch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<Any>) {
        when (event.type) {
            // Scrolls to the top first, then reloads page 1 through onRefresh.
            MessageType.MESSAGE_TYPE_SHORTVIDEO_TOP -> {
                binding.shortVideoList.scrollToPosition(0)
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    /**
     * A null value means the request produced no data, so the empty layout replaces the list. With
     * fewer than 10 items, loading more is turned off: a page of 7 ends paging, while a page of 10
     * keeps it on.
     */
    private fun initObserver() {
        viewmodel.videoListLive.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.emptyNetLayout.visibility = View.VISIBLE
                binding.shortVideoList.visibility = View.GONE
                return@observe
            } else {
                binding.emptyNetLayout.visibility = View.GONE
                binding.shortVideoList.visibility = View.VISIBLE
            }
            if (it.page == 1) {
                // Page 1 replaces the adapter contents; the empty layout's visibility follows
                // whether that page has any items.
                binding.emptyNetLayout.visibility = (!it.list.isEmpty()).isGone()
                videoListAdapter.set(it.list)
                binding.refreshLayout.finishRefresh()
            } else {
                videoListAdapter.add(it.list)
                binding.refreshLayout.finishLoadMore()
            }
            binding.refreshLayout.setNoMoreData(it.list.size < 10)

        }
    }

    /**
     * Holds the grid items, starting with a null list that set or add fills. The item width and
     * both cover heights are computed once, on the first bind, and reused for every later bind.
     */
    class ShortVideoListAdapter : RecyclerView.Adapter<ShortVideoListAdapter.ViewHolder>() {
        var list: ArrayList<VideoItemEntity>? = null
            private set
        /**
         * A value of -1 marks a size that has not been computed yet.
         */
        private var itemWidth = -1f
        private var lowHeight = -1
        private var highHeight = -1

        fun set(list: List<VideoItemEntity>) {
            // The list passed in is kept as it is rather than copied, and it must be an ArrayList
            // at runtime or the cast throws ClassCastException.
            this.list = list as ArrayList<VideoItemEntity>
            notifyDataSetChanged()
        }

        fun add(list: List<VideoItemEntity>) {
            if (this.list == null) {
                this.list = arrayListOf()
            }
            // The old size is read before addAll, so the insert notice covers only the new rows:
            // 10 existing plus 10 new gives an insert at position 10 with a count of 10.
            val start = this.list?.size ?: 0
            this.list?.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ShortVideoListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return list?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Binding only happens while getItemCount is above zero, which requires a non-null
            // list.
            val entity = list!![position]
            val context = holder.binding.root.context
            // If decoding or link clearing throws, the raw content is shown as the title for this
            // bind.
            try {
                AppTextHelper(context, holder.binding.videoTitleView).run {
                    val builderText = SpannableStringBuilder(
                        URLDecoder.decode(
                            entity.content, "utf-8"
                        )
                    )
                    clearLink(builderText)

                    holder.binding.videoTitleView.text = builderText
                }
            } catch (ex: java.lang.Exception) {
                holder.binding.videoTitleView.text = entity.content
            }


            // Width is the screen width minus three dp_10 spacings, halved. For a 1080 px screen
            // with dp_10 at 30 px, that is (1080 - 90) / 2 = 495, giving lowHeight 291 and
            // highHeight 707.
            if (itemWidth == -1f) itemWidth =
                (ScreenUtils.getScreenWidth() - (context.resources.getDimension(R.dimen.dp_10) * 3)) / 2
            if (lowHeight == -1) lowHeight = (itemWidth / 1.7f).toInt()
            if (highHeight == -1) highHeight = (itemWidth / 0.7f).toInt()
            var coverHeight = highHeight
            // Landscape covers ("WxH" or "W*H" with W > H) use the lower height
            if (entity.cover_size.contains("x") || entity.cover_size.contains("*")) {
                // "x" is checked before "*", so a value containing both is split on "x"; both
                // parts must parse as numbers.
                val sizes = if (entity.cover_size.contains("x"))
                    entity.cover_size.split("x")
                else entity.cover_size.split("*")
                val width = sizes[0]
                val height = sizes[1]
                if (width.toFloat() > height.toFloat()) {
                    coverHeight = lowHeight
                }
            }
            // The height is set on every bind because holders are reused between landscape and
            // portrait items.
            val params = holder.binding.videoCoverView.layoutParams
            params.height = coverHeight
            Glide.with(context).load(entity.cover_url)
                .placeholder(R.drawable.img_defult_image_mall).into(holder.binding.videoCoverView)
            // If the nickname cannot be decoded, it is shown raw.
            holder.binding.userNameView.text = try {
                URLDecoder.decode(entity.member_info?.nickname, "utf-8")
            } catch (e: Exception) {
                entity.member_info?.nickname
            }
            // An is_commend value of 1 marks the video as liked by the current user.
            val drawable = ContextCompat.getDrawable(
                holder.binding.root.context,
                if (entity.is_commend == 1) R.mipmap.ic_short_list_like
                else R.mipmap.ic_short_list_unlike
            )
            holder.binding.likeImgView.setImageDrawable(drawable)
            holder.binding.likeNumView.text = entity.commend_count.toLikeNumber()
            // The lambda captures this bind's entity, so a tap updates the item shown at the time
            // of the tap.
            holder.binding.likeNumView.onSingleClick { setCommend(holder.binding.likeNumView, entity) }
            GlideHelper.displayCircleTransform(
                holder.binding.userAvatarView.context,
                entity?.member_info?.avatar,
                holder.binding.userAvatarView
            )
            // Tapping the card opens the player for this share_id, tagged with the community video
            // source and this page's code.
            holder.binding.root.onSingleClick {
                ShortVideoPlayActivity.start(
                    it.context,
                    entity.share_id, ActionSourceType.COMMUNITY_VIDEO, PageCode.PEER_VIDEO_LIST)
            }
        }

        /**
         * If Login.checkAndInto returns true, nothing else happens. Otherwise it asks for the
         * opposite of the current like state. On success it logs the action and updates the entity
         * in place, for example a liked count of 5 goes to 6. It then redraws the text view with a
         * dp_16 square icon.
         */
        private fun setCommend(itemView: TextView, videoInfo: VideoItemEntity) {
            val context = itemView.context
            if (Login.checkAndInto(context)) return
            CommonViewModel.setCommend(videoInfo.share_id, videoInfo.is_commend != 1) { success, isLike ->
                if (success) {
                    ActionEntryHelper.addUserAction(ShortVideoPlayActivity.sourceType, videoInfo.share_id.toLong(), PageCode.PEER_VIDEO_SINGLE_LIST,
                    if (isLike) ActionCode.PEER_VIDEO_LIKE else ActionCode.PEER_VIDEO_CANCEL_LIKE)
                    // Changing the shared entity makes later rebinds of this row show the new like
                    // state and count.
                    videoInfo.is_commend = if (isLike) 1 else 0
                    val pixelSize = context.resources.getDimensionPixelSize(R.dimen.dp_16)
                    videoInfo.commend_count = if (isLike) videoInfo.commend_count + 1 else videoInfo.commend_count - 1
                    itemView.setCompoundDrawables(
                        context.getCompatDrawable(
                            if (isLike) R.mipmap.ic_like_select else R.mipmap.ic_like_unselect, pixelSize, pixelSize
                        ), null, null, null
                    )
                    itemView.text = videoInfo.commend_count.toLikeNumber(true)
                }
            }
        }

        class ViewHolder(val binding: ShortVideoListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {

        /**
         * The key is stored under "searchKey", which onRefresh and onLoadMore read only when the
         * host is neither search activity.
         */
        fun newInstance(searchKey: String?): SearchVideoListFragment {
            return SearchVideoListFragment().apply {
                arguments = Bundle().apply {
                    putString("searchKey", searchKey)
                }
            }
        }
    }
}
