/*
 * Shows a community screen with category tabs over a ViewPager2 of post lists, a row of promo
 * images, and a paged entry banner. onViewCreated first wires the LiveData observers, the banner
 * and the pager, and only then asks the view model for categories and entry URLs, so results
 * always find their adapters ready. Tab texts come from category names and are compared with fixed
 * strings, both for analytics on selection and for the EventBus share message that jumps to a tab.
 * The binding exists only from onCreateView to onDestroyView, while the EventBus registration
 * spans onCreate to onDestroy.
 */
package so.ttqv2.ui.activity.community.aaps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer

import cn.talnelor.android.toolbox.kits.MetricsKits

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import so.ttq.R
import so.ttq.base.BaseFragment
import so.ttq.databinding.AapsCommunityFragmentBinding
import so.ttq.route.SampleEnter
import so.ttq.v3.helper.imageload.GlideHelper
import so.ttq.v4.domain.bis.community.CommunityCategory
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.ui.widgets.ViewPager2IndicatorSupport
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.aaps.AapsCateEntity
import so.ttqv2.repository.entity.aaps.EnterUrlListEntity
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.widget.GlideFitXYTransformation

class AAPSCommunityFragment : BaseFragment() {

    private val viewModel by lazy { ViewModelProvider(this).get(AAPSCommunityViewModel::class.java) }
    private var pagerAdapter: InnerPagerAdapter? = null
    private var bannerAdapter: InnerBannarAdapter? = null
    private var binding: AapsCommunityFragmentBinding? = null
    /**
     * Throws if read while binding is null, so it is only used while the view exists or after an
     * explicit null check.
     */
    private val nonNullBinding get() = binding!!

    /**
     * Runs on the main thread because it touches views; on a share message it moves the pager to
     * the first tab whose text equals "最新" and does nothing if no tab matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<Any>) {
        // 切换tab位置
        if (event.type == MessageType.MESSAGE_TYPE_SEND_SHARE) {
            // The fragment stays registered after onDestroyView, so an event can arrive with no
            // view; returning here avoids the nonNullBinding crash.
            if (binding == null) return
            var tabPosition = -1
            val tabCount = nonNullBinding.communityTabs.tabCount
            for (i in 0 until tabCount) {
                val tabAt = nonNullBinding.communityTabs.getTabAt(i)
                // 根据名称判断
                if (tabAt?.text == "最新") {
                    tabPosition = i
                    break
                }
            }

            // tabPosition stays -1 when no tab text matched, and the pager is then left where it
            // is.
            if (tabPosition >= 0) {
                nonNullBinding.communityViewpager.setCurrentItem(tabPosition, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so events are received across view
        // recreation until onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = AapsCommunityFragmentBinding.inflate(inflater, container, false)
        return nonNullBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers must exist before the requests at the end of this method, and initViewPager
        // must run before any category result because the observer writes into pagerAdapter.
        initObserver()
        initBanner()
        initViewPager()

        // 获取版块信息和banner
        viewModel.getAapsCate()
        viewModel.getEnterUrlList()
    }

    private fun initObserver() {
        // Observed with viewLifecycleOwner, so updates stop at onDestroyView and the
        // nonNullBinding reads below never see a null binding.
        viewModel.aapsCateLive.observe(viewLifecycleOwner, Observer {
            // 更新版块
            pagerAdapter?.tabs?.clear()
            pagerAdapter?.tabs?.addAll(it.cate)
            // The attached TabLayoutMediator rebuilds the tabs when the adapter reports a change,
            // so tabCount on the next line already reflects the new categories.
            pagerAdapter?.notifyDataSetChanged()

            // More than five tabs switch to scrolling; for example six categories scroll, five are
            // laid out fixed.
            nonNullBinding.communityTabs.tabMode = if (nonNullBinding.communityTabs.tabCount > 5) {
                TabLayout.MODE_SCROLLABLE
            } else {
                TabLayout.MODE_FIXED
            }

            val radius = MetricsKits.dpTopx(resources, 5.0f) //dp转换成像素

            // 更新banner广告
            if (it.long_banner.isNotEmpty()) {
                nonNullBinding.longImage.visibility = View.VISIBLE
                nonNullBinding.shortImage1.visibility = View.GONE
                nonNullBinding.shortImage2.visibility = View.GONE
                showImage(radius, this, it.long_banner[0], nonNullBinding.longImage)
                nonNullBinding.longImage.onSingleClick { _ ->
                    clickImage(this, it.long_banner[0])
                }
            } else if (it.short_banner.isNotEmpty()) {
                nonNullBinding.longImage.visibility = View.GONE
                nonNullBinding.shortImage1.visibility = View.VISIBLE
                showImage(radius, this, it.short_banner[0], nonNullBinding.shortImage1)
                nonNullBinding.shortImage1.onSingleClick { _ ->
                    clickImage(this, it.short_banner[0])
                }
                if (it.short_banner.size > 1) {
                    nonNullBinding.shortImage2.visibility = View.VISIBLE
                    showImage(radius, this, it.short_banner[1], nonNullBinding.shortImage2)

                    nonNullBinding.shortImage2.onSingleClick { _ ->
                        clickImage(this, it.short_banner[1])
                    }
                } else {
                    nonNullBinding.shortImage2.visibility = View.GONE
                }
            } else {
                nonNullBinding.longImage.visibility = View.GONE
                nonNullBinding.shortImage1.visibility = View.GONE
                nonNullBinding.shortImage2.visibility = View.GONE
            }
        })

        viewModel.aapsEnterUrlLive.observe(viewLifecycleOwner, Observer {
            var show = true
            // Only the first element's enter_list feeds the banner; a null list, an empty list, or
            // an empty first enter_list hides the container.
            if (it.isNullOrEmpty() || it[0].enter_list.isEmpty()) {
                show = false
            }
            if (show) {
                bannerAdapter?.setList(it[0].enter_list)
                nonNullBinding.bannerContainer.visibility = View.VISIBLE
            } else {
                nonNullBinding.bannerContainer.visibility = View.GONE
            }
        })
    }

    private fun initViewPager() {
        // 设置viewpager转换动画
        nonNullBinding.communityViewpager.setPageTransformer(
            MarginPageTransformer(
                MetricsKits.dpTopx(
                    resources,
                    16.0f
                )
            )
        )

        // 添加viewpager适配器
        pagerAdapter = InnerPagerAdapter(this)
        nonNullBinding.communityViewpager.adapter = pagerAdapter
        // 设置前后页数缓存
        nonNullBinding.communityViewpager.offscreenPageLimit = 1

        // Logs a different analytics action for each of three fixed tab texts; any other category
        // name is selected without logging.
        nonNullBinding.communityTabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val text = tab.text
                if (text == "最新") {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0,
                        PageCode.AAPS_PAGE,
                        ActionCode.AAPS_COMMUNITY_NEW
                    )
                } else if (text == "提问") {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0,
                        PageCode.AAPS_PAGE,
                        ActionCode.AAPS_COMMUNITY_QUESTION
                    )
                } else if (text == "投票") {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0,
                        PageCode.AAPS_PAGE,
                        ActionCode.AAPS_COMMUNITY_VOTE
                    )
                }
            }
        })

        // TabLayoutMediator 是 TabLayout 和 ViewPager2 的协调者，当 ViewPager2 被滑动时，TabLayout 对应的 item 就会高亮。一定要在 ViewPager2 的 Adapter 绑定后调用 TabLayoutMediator.attach() 方法才能生效
        TabLayoutMediator(
            nonNullBinding.communityTabs,
            nonNullBinding.communityViewpager
        ) { tab, position ->
            val cate = pagerAdapter!!.tabs[position]
            tab.text = cate.name
        }.attach()
    }

    private fun initBanner() {
        // The banner pager is given a 3000 ms delay.
        nonNullBinding.communityBanner.setDelayMillis(3 * 1000L)
        bannerAdapter = InnerBannarAdapter()
        bannerAdapter?.setOnItemClickListener { _, _, position ->
            val bannerImage = bannerAdapter!!.getItem(position)
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                bannerImage.id.toLong(),
                PageCode.AAPS_PAGE,
                ActionCode.AAPS_BANNER
            )
            SampleEnter.enterFormApp(context, bannerImage.url)
        }

        nonNullBinding.communityBanner.viewPager.adapter = bannerAdapter
        // The indicator follows the banner's inner ViewPager2, so it tracks the same pages the
        // adapter fills.
        nonNullBinding.communityIndicatorview.setPageIndicatorSupport(
            ViewPager2IndicatorSupport(
                nonNullBinding.communityBanner.viewPager
            )
        )
    }

    /**
     * Opens the banner's url and logs the small-banner action with the banner id, unlike the entry
     * banner click, which logs before opening.
     */
    private fun clickImage(fragment: AAPSCommunityFragment, banner: AapsCateEntity.Banner) {
        SampleEnter.enterFormApp(fragment.context, banner.url)
        ActionEntryHelper.addUserAction(
            ActionSourceType.OTHER,
            banner.id.toLong(),
            PageCode.AAPS_PAGE,
            ActionCode.AAPS_BANNER_SMALL
        )
    }

    /**
     * Loads title_img as a bitmap with both the rounded-corner transform (radius in pixels from 5
     * dp, no margin) and GlideHelper's transform applied in that order.
     */
    private fun showImage(
        radius: Int,
        fragment: AAPSCommunityFragment,
        banner: AapsCateEntity.Banner,
        view: ImageView
    ) {
        Glide.with(view)
            .asBitmap()
            .load(banner.title_img)
            .transform(
                RoundedCornersTransformation(
                    radius,
                    0
                ),
                GlideHelper.RoundTransTransformation(fragment.context)
            )
            .into(view)
    }

    /**
     * Inner so it can serve the enclosing fragment's tabs; as a FragmentStateAdapter it creates
     * child fragments on demand and restores them by position.
     */
    private inner class InnerPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        /**
         * Replaced wholesale by the category observer; item count and tab labels both read this
         * list, so they stay in step after notifyDataSetChanged.
         */
        val tabs = arrayListOf<AapsCateEntity.Cate>()

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            val cate = tabs[position]
            val category = CommunityCategory()
            category.id = cate.id.toLong()
            category.name = cate.name

            // Each page is a post list keyed by the category id converted to Long.
            return AAPSPostListFragment.newInstance(cate.id.toLong())
        }
    }

    /**
     * Binds each entry into the main_pager_community_img layout and starts with no data until
     * setList is called from the entry URL observer.
     */
    private class InnerBannarAdapter :
        BaseQuickAdapter<EnterUrlListEntity.Enter, BaseViewHolder>(
            R.layout.main_pager_community_img,
            null
        ) {

        override fun convert(holder: BaseViewHolder, bannerImage: EnterUrlListEntity.Enter) {
            val iv: ImageView = holder.getView(R.id.main_community_page_imv)
            // Loads the entry's title_img through GlideFitXYTransformation into the row's image
            // view.
            Glide.with(context)
                .load(bannerImage.title_img)
                .transform(GlideFitXYTransformation())
                .into(iv)
        }
    }
}
