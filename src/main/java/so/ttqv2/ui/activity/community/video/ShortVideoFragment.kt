/*
 * Shows random short videos in a two-column staggered list that ShortVideoViewmodel fills.
 * Pull-to-refresh asks for page one and load-more asks for the next page; a single LiveData
 * observer puts each result into the adapter and ends the refresh layout's animation. The binding
 * lives from onCreateView to onDestroyView, and the EventBus registration spans the same view
 * lifetime, so a scroll-to-top message acts only while a view exists. Showing and hiding the
 * fragment logs a page enter and exit with the time spent.
 */
package so.ttqv2.ui.activity.community.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.base.BaseFragment
import so.ttq.databinding.ShortVideoFragmentBinding
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.isGone
import so.ttqv2.repository.entity.analysis.BrowseAction
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.home.search.SearchVideoListFragment

/**
 * The community's video tab: random short videos in two staggered columns, refreshed by a pull and
 * paged by load-more; a tap opens the player.
 */
class ShortVideoFragment : BaseFragment() {

    private var binding: ShortVideoFragmentBinding? = null
    /**
     * The adapter class is shared with the search screen; set is used for page one and add for
     * later pages.
     */
    private val videoListAdapter by lazy { SearchVideoListFragment.ShortVideoListAdapter() }
    private val viewmodel by lazy {
        ViewModelProvider(this).get(ShortVideoViewmodel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        val binding = ShortVideoFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * isEnter keeps the enter and exit logs paired: a second show without a hide, or a hide
     * without a show, logs nothing.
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
        } else if (hidden && isEnter) {
            isEnter = false
            // Stay is in whole seconds, truncated: a hide 75,400 ms after entering gives 75.
            val interval = (System.currentTimeMillis() - enterTime) / 1000
            ActionEntryHelper.addPageBrowse(PageCode.PEER_VIDEO_LIST, BrowseAction.EXIT, interval)
            ActionEntryHelper.stopPageStayTimer(PageCode.PEER_VIDEO_LIST)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        EventBus.getDefault().register(this)
        // The observer is set up before the first load, so that load's result is seen.
        initObserver()
        binding.shortVideoList.run {
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = videoListAdapter
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // false asks for page one and true for the next page; both results reach the list
                // only through the observer in initObserver.
                viewmodel.loadVideoRandom(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewmodel.loadVideoRandom(true)
            }
        })
        binding.emptyNetLayout.setOnClickListener {
            binding.refreshLayout.autoRefresh()
        }
        // Not attached yet, autoRefresh waits 400 ms on the layout's handler, which the pager's detach while it
        // scrolls to this page empties: the first page is loaded directly.
        viewmodel.loadVideoRandom(false)
    }

    /**
     * Touches that reach the community pager while this page is current; the video list takes
     * them through normal dispatch, so none is consumed here.
     */
    fun isHandle(event: MotionEvent): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<Any>) {
        when (event.type) {
            // A tap on the current video tab scrolls to the top and refreshes.
            MessageType.MESSAGE_TYPE_SHORTVIDEO_TOP -> {
                binding?.shortVideoList?.scrollToPosition(0)
                binding?.refreshLayout?.autoRefresh()
            }
        }
    }

    /**
     * Unregistering here matches the registration in onViewCreated. The binding is dropped so that
     * the view can be freed and late events find null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    private fun initObserver() {
        viewmodel.videoListLive.observe(viewLifecycleOwner) {
            val binding = binding ?: return@observe
            // A null result stands for a failed load: both animations are stopped, whichever one
            // ran, and the empty/net layout replaces the list. A tap on that layout starts a
            // refresh again.
            if (it == null) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.emptyNetLayout.visibility = View.VISIBLE
                binding.shortVideoList.visibility = View.GONE
                return@observe
            }
            binding.emptyNetLayout.visibility = View.GONE
            binding.shortVideoList.visibility = View.VISIBLE
            // Page one replaces the list and ends the refresh; later pages append and end the
            // load-more.
            if (it.page == 1) {
                binding.emptyNetLayout.visibility = (!it.list.isEmpty()).isGone()
                videoListAdapter.set(it.list)
                binding.refreshLayout.finishRefresh()
            } else {
                videoListAdapter.add(it.list)
                binding.refreshLayout.finishLoadMore()
            }
            // A page shorter than 10 ends paging. For example, 7 items turn load-more off and 10
            // keep it on, and a refresh that returns a full page turns it back on.
            binding.refreshLayout.setNoMoreData(it.list.size < 10)
        }
    }
}
