package so.ttq.v4.ui.community.luncher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil

import com.belbefen.core.widget.popup.TopTipsPopup

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import so.ttq.AppAgentX
import so.ttq.Config
import so.ttq.activites.SendShare
import so.ttq.base.BaseFragment
import so.ttq.base.OnFragmentVisibilityChangedListener
import so.ttq.databinding.CommunityFgmtLuncherBinding
import so.ttq.domain.bean.other.IndexCommonBean
import so.ttq.framework.fragment.CommunitySharePreferencesWapper
import so.ttq.manager.statisticsapp.TTQStatisticsManager
import so.ttq.protocol.ipublic.get.GetActivityProtocol
import so.ttq.tv3.sharemessage.ShareMessageActivity
import so.ttq.v3.activites.main.MainContract
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity
import so.ttq.v3.activites.signin.SignInActivity_V3
import so.ttq.v3.database.Apis
import so.ttq.v3.database.chat.ChatUriContarct
import so.ttq.v3.database.chat.LocalChatApi
import so.ttq.v3.parser.GsonSupport
import so.ttq.v4.base.AppFgmt
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.manager.globaldlg.GlobalDlgArgsService
import so.ttq.v4.tools.CommonTools
import so.ttq.v4.ui.dlgs.ad.AdDlg
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.activity.community.aaps.AAPSCommunityFragment
import so.ttqv2.ui.activity.community.video.ShortVideoFragment
import so.ttqv2.ui.home.search.SearchVideoTypeActivity
import so.ttqv2.ui.widget.VideoSignFloatWindow

/**
 * 社区聚合页
 */
class CommunityLuncherFgmt : AppFgmt(), SharedPreferences.OnSharedPreferenceChangeListener {
    private lateinit var binding:CommunityFgmtLuncherBinding
    //社区
    private val POSITION_SQUARE = 0
    //姐妹圈
    private val POSITION_AAPS = 1
    //短视频
    private val POSITION_VIDEO = 2

    private lateinit var mCommunityPreferences: CommunitySharePreferencesWapper
    private val fragments: MutableList<BaseFragment> = ArrayList()
    private var curPosition = POSITION_SQUARE
    private lateinit var communityLauncherAdapter:FragmentStateAdapter
    private var commonBean: IndexCommonBean? = null
    private lateinit var mLocalChatApi: LocalChatApi

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommunityFgmtLuncherBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // fragments is filled in onViewCreated; this guard avoids an index error if visibility
        // changes before then.
        if(fragments.size > curPosition){
            fragments[curPosition].onHiddenChanged(hidden)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        val act = requireActivity()
        CommonTools.setTitleViewHeight(act,binding.rlTop)

        mLocalChatApi = Apis.get("so.ttq.v3.Apis.Tag:chating") as LocalChatApi

        // Counts are read from the preferences of the current member id, so each user has their
        // own badge.
        mCommunityPreferences = CommunitySharePreferencesWapper.get(Config.User.memberID())
        binding.communityNotityTv.visibility = View.GONE
        binding.communityMsgBtn.setOnClickListener(GuestOnClickListenerDecorator(View.OnClickListener {
            ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE, 0,PageCode.PEER_PAGE,ActionCode.PEER_PAGE_CLICK_PERSONAL_UPDATES)
            val intent = Intent(context, ShareMessageActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }))
        binding.communityEditBtn.setOnClickListener(GuestOnClickListenerDecorator(View.OnClickListener {
            when(curPosition){
                POSITION_SQUARE->{
                    ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE, 0,PageCode.PEER_PAGE,ActionCode.PEER_PAGE_CLICK_POST)
                }
                POSITION_AAPS->{
                    ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE, 0,PageCode.AAPS_PAGE,ActionCode.PEER_PAGE_CLICK_POST)
                    // The AAPS page uses its own entry and returns, skipping the statistics event;
                    // SendShare.into below therefore always receives false as its third argument.
                    SendShare.intoSendAAPS(activity,activity,true,REQUEST_ADD)
                    return@OnClickListener
                }
                else->{
                    ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_VIDEO, 0,PageCode.PEER_VIDEO_LIST,ActionCode.PEER_VIDEO_LIST_CLICK_PUBLISH)
                }
            }

            TTQStatisticsManager.onEvent(activity, TTQStatisticsManager.NUM_COMMUNITY_PUBLISH)
            SendShare.into(activity, activity, curPosition == POSITION_AAPS, REQUEST_ADD)
        }))
        binding.searchVideoBtn.setOnClickListener(GuestOnClickListenerDecorator{
            ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_VIDEO, 0,PageCode.PEER_VIDEO_LIST,ActionCode.PEER_VIDEO_LIST_CLICK_SEARCH)
            val intent = Intent(activity, SearchVideoTypeActivity::class.java)
            startActivity(intent)
        })

        // The first badge refresh is delayed by 3000 ms after the view is created.
        binding.communityMsgBtn.postDelayed({
            showCounts()
        }, 3000)

        val squareFragment = CommunitySquareFragment()
        val aapsCommunityFragment = AAPSCommunityFragment()
        val shortVideoFragment = ShortVideoFragment()

        binding.containerLayout.eventHandle = {
            when (curPosition) {
                POSITION_VIDEO -> {
                    // Touch events are offered to the short-video page only while it is current; a
                    // null event would throw here.
                    shortVideoFragment.isHandle(it!!)
                }
                else -> {
                    false
                }
            }
        }

        fragments.add(squareFragment)
        fragments.add(aapsCommunityFragment)
        fragments.add(shortVideoFragment)
        communityLauncherAdapter = CommunityLuncherAdapter(requireActivity())
        binding.container.adapter = communityLauncherAdapter
        binding.container.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Same order as changeFragment: hide the previous page while curPosition still
                // points at it, then show the new one.
                if (curPosition != position) {
                    fragments[curPosition].onHiddenChanged(true)
                }
                fragments[position].onHiddenChanged(false)

                curPosition = position
                when (position) {
                    POSITION_SQUARE -> {
                        binding.searchVideoBtn.visibility = View.GONE
                        binding.squareIndex.visibility = View.VISIBLE
                        binding.aapsIndex.visibility = View.INVISIBLE
                        binding.videoIndex.visibility = View.INVISIBLE
                    }
                    POSITION_AAPS -> {
                        ActionEntryHelper.addUserAction(ActionSourceType.OTHER, 0,PageCode.PEER_PAGE,ActionCode.PEER_PAGE_AAPS_CHINA)
                        binding.searchVideoBtn.visibility = View.GONE
                        binding.squareIndex.visibility = View.INVISIBLE
                        binding.aapsIndex.visibility = View.VISIBLE
                        binding.videoIndex.visibility = View.INVISIBLE
                    }
                    POSITION_VIDEO -> {
                        ActionEntryHelper.addUserAction(ActionSourceType.OTHER, 0,PageCode.PEER_PAGE,ActionCode.PEER_PAGE_SWITCH_VIDEO)
                        binding.searchVideoBtn.visibility = View.VISIBLE
                        binding.squareIndex.visibility = View.INVISIBLE
                        binding.aapsIndex.visibility = View.INVISIBLE
                        binding.videoIndex.visibility = View.VISIBLE
                    }
                }
            }
        })

        binding.squareTabLayout.setOnClickListener {
            if (curPosition == POSITION_SQUARE) {
                squareFragment.scrollToTop()
            } else {
                changeFragment(POSITION_SQUARE)
            }
        }

        binding.aapsTabLayout.setOnClickListener {
            if (curPosition != POSITION_AAPS) {
                changeFragment(POSITION_AAPS)
            }
        }

        binding.videoTabLayout.setOnClickListener {
            if (curPosition == POSITION_VIDEO) {
                // Tapping the video tab while it is already current posts event type 50 instead of
                // switching pages.
                EventBus.getDefault().post(MessageEvent<Any>(50))
            } else {
                changeFragment(POSITION_VIDEO)
            }
        }
        // curPosition already equals POSITION_SQUARE here, so this click takes the scrollToTop
        // branch; the changeFragment(0) call below is what sets the indicators, selects page 0 and
        // requests the advert.
        binding.squareTabLayout.performClick()

        changeFragment(0)

        addOnVisibilityChangedListener(object : OnFragmentVisibilityChangedListener {
            override fun onFragmentVisibilityChanged(visibility: Boolean) {
                if (visibility && VideoSignFloatWindow.signInfo != null) {
                    if (VideoSignFloatWindow.isFirstShow) {
                        VideoSignFloatWindow.isFirstShow = false
                        // isFirstShow is cleared before posting, so later visibility changes never
                        // switch again; the switch to the AAPS page runs 200 ms later.
                        binding.container.postDelayed({ changeFragment(1) }, 200)
                    }
                }
            }
        })
    }

    private fun changeFragment(position: Int) {
        if (position == 0) {
            binding.squareIndex.visibility = View.VISIBLE
            binding.aapsIndex.visibility = View.INVISIBLE
            binding.videoIndex.visibility = View.INVISIBLE
        } else if (position == 1) {
            binding.squareIndex.visibility = View.INVISIBLE
            binding.aapsIndex.visibility = View.VISIBLE
            binding.videoIndex.visibility = View.INVISIBLE
        } else if (position == 2) {
            binding.squareIndex.visibility = View.INVISIBLE
            binding.aapsIndex.visibility = View.INVISIBLE
            binding.videoIndex.visibility = View.VISIBLE
        }
        // The old page is hidden using curPosition before it is overwritten, and the same page is
        // never hidden and then re-shown.
        if (curPosition != position) {
            fragments[curPosition].onHiddenChanged(true)
        }
        fragments[position].onHiddenChanged(false)
        binding.container.setCurrentItem(position)
        curPosition = position
        showAdvert()
    }

    private inner class CommunityLuncherAdapter constructor(fm: FragmentActivity) : FragmentStateAdapter(fm) {

        override fun createFragment(position: Int): Fragment {
            // The adapter hands out the instances in fragments, so the add order above must match
            // POSITION_SQUARE, POSITION_AAPS and POSITION_VIDEO.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        showCounts()
    }

    override fun onStart() {
        super.onStart()
        showCounts()
        // The preferences state moves 1 at start, 2 at pause and 0 at stop. register here is
        // paired with unregister in onStop.
        mCommunityPreferences.setState(1)
        mCommunityPreferences.register(this)
    }

    override fun onResume() {
        super.onResume()
        // Child pages learn their visibility through onHiddenChanged, so the current page is shown
        // on resume and hidden on pause.
        fragments[curPosition].onHiddenChanged(false)
        // The chat observer is active only while resumed; showCounts in onStart refreshes anything
        // that changed in between.
        mLocalChatApi.registerContentObserver(ChatUriContarct.MSGS, true, mNotifyCountObserver)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<*>) {
        if (event.type == MessageType.MESSAGE_TYPE_MSG_SHARE) {
            showCounts()
        } else if (event.type == MessageType.MESSAGE_TYPE_FIRST_SHARE_GET_INTEGRAL) {
            showFirstShareGetIntegral()
        }
    }

    override fun onPause() {
        super.onPause()
        fragments[curPosition].onHiddenChanged(true)
        mLocalChatApi.unregisterContentObserver(mNotifyCountObserver)
        mCommunityPreferences.setState(2)
    }

    override fun onStop() {
        super.onStop()
        mCommunityPreferences.setState(0)
        mCommunityPreferences.unregister(this)
    }

    private fun showCounts() {
        val showCount: Int = mCommunityPreferences.get(CommunitySharePreferencesWapper.KEY_COMMENT,
                CommunitySharePreferencesWapper.KEY_COMMENT_ATME, CommunitySharePreferencesWapper.KEY_COMMENT_NICE,
                CommunitySharePreferencesWapper.KEY_NEW_SHARE_ATME, CommunitySharePreferencesWapper.KEY_NICE,
                CommunitySharePreferencesWapper.KEY_FANS, CommunitySharePreferencesWapper.KEY_COMMENT_P2P_MSG)
        showAtMeCount(showCount)
        showNavBarNotify(showCount)
    }

    private fun showFirstShareGetIntegral() {
        TopTipsPopup(requireActivity())
            .showPopupWindow("完成首次分享","+200积分") {
                SignInActivity_V3.intoIndex(requireActivity())
            }
    }

    private fun showAtMeCount(showCount: Int) {
        binding.communityNotityTv.show(showCount)
    }

    private fun showNavBarNotify(showCount: Int) {
        try {
            // A null host or one that is not a MainContract ends in one of the caught exceptions,
            // and the nav bar hint is left unchanged.
            val act: MainContract = activity as MainContract
            act.presenter.toolbarPresenter.setShareNotifyHint(showCount)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private val mNotifyCountObserver: ContentObserver = object : ContentObserver(AppAgentX.createMainHandler()) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            val match = ChatUriContarct.matchCode(uri)
            // Only URIs matching code 2003 refresh the counts; other chat changes are ignored.
            if (match == 2003) {
                showCounts()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 显示主页广告
     */
    @Synchronized
    private fun showAdvert() {
        // Guests never trigger the advert check or the fetch.
        if (!Config.User.isLogin()) {
            return
        }
        if (commonBean != null) {
            showAdDialog()
        } else {
            // The fetch runs on IO and the dialog on Main. commonBean is cached only after a
            // successful submit, so a failed fetch is retried on the next page change.
            lifecycleScope.launch(Dispatchers.IO) {
                val getActivityProtocol = GetActivityProtocol(context)
                if (getActivityProtocol.submit()) {
                    commonBean = getActivityProtocol.data as IndexCommonBean
                    withContext(Dispatchers.Main) { showAdDialog() }
                }
            }
        }
    }

    /**
     * 主页广告弹窗
     */
    fun showAdDialog() {
        if (commonBean != null) {
            val itemList = commonBean!!.data
            if (itemList != null && itemList.size > 0) {
                // A missing member id falls back to 0, and all such users share the "_0" keys.
                val memberId = Config.User.createMemberHelper().get("memberID", 0L)
                //获取显示时机
                for (index in itemList.indices) {
                    val item = itemList[index]
                    if (item.address_type < 10) {
                        continue
                    }
                    //当前在姐妹圈页
                    if (curPosition == POSITION_AAPS) {
                        // Inside this branch curPosition is always POSITION_AAPS, so the first
                        // clause is always false and only items with address_type exactly 10 are
                        // shown, and only while the AAPS page is current.
                        if (curPosition != POSITION_AAPS || item.address_type == 10) {
                            val lastTime = BottomNavigationMainActivity.getSharedPreferences(context)!!.getLong("main_ad_show_time_" + item.id + "_" + memberId, 0)
                            var showCount = BottomNavigationMainActivity.getSharedPreferences(context)!!.getInt("main_ad_show_count_" + item.id + "_" + memberId, 0)
                            // interval_time is in seconds. With interval_time 3600 the item is
                            // skipped until 3,600,000 ms have passed since its last show; a
                            // missing record (lastTime 0) always passes.
                            if (item.interval_time * 1000 > System.currentTimeMillis() - lastTime) {
                                continue
                            }
                            // The daily cap applies only when the last show was today. With
                            // show_count 3 and three shows today, the item waits for local
                            // midnight; on a new day the count restarts, so the stored value
                            // becomes 1.
                            if (isSameDay(lastTime)) {
                                //当日次数超出
                                if (showCount >= item.show_count) {
                                    continue
                                }
                            } else {
                                showCount = 0
                            }
                            // show_time is converted from seconds to milliseconds for the dialog.
                            val args = AdDlg(item.title_img, item.url, item.show_time * 1000L)
                            args.id = item.id
                            args.addressType = item.address_type
                            // start_time and end_time are widened to Long before scaling from
                            // seconds to milliseconds; 1,700,000,000 * 1000 would overflow Int.
                            GlobalDlgArgsService.show(context, GlobalDlgArgsService.Args(1, GsonSupport.IMPL.toJson(args), item.start_time.toLong() * 1000, item.end_time.toLong() * 1000))

                            //记录此次日志
                            val editor = BottomNavigationMainActivity.getSharedPreferences(context)!!.edit()
                            // Keys combine item id and member id, so each user has separate show
                            // times and daily counts per item.
                            editor.putLong("main_ad_show_time_" + item.id + "_" + memberId, System.currentTimeMillis())
                            editor.putInt("main_ad_show_count_" + item.id + "_" + memberId, showCount + 1)
                            editor.apply()
                        }
                    }
                }
            } else {
                //清空记录
                val editor = BottomNavigationMainActivity.getSharedPreferences(context)!!.edit()
                // A null or empty item list clears every key in this preferences file, resetting
                // all per-item show times and counts.
                editor.clear()
                editor.apply()
            }
        }
    }


    private fun isSameDay(lastTime: Long): Boolean {
        val begin = Calendar.getInstance()
        begin[Calendar.HOUR_OF_DAY] = 0
        begin[Calendar.MINUTE] = 0
        begin[Calendar.SECOND] = 0
        begin[Calendar.MILLISECOND] = 0
        val startTime = begin.timeInMillis
        // True when lastTime lies in [today's local midnight, midnight + 86,400,000 ms); lastTime
        // 0 is always false.
        return lastTime >= startTime && lastTime < startTime + 24 * 60 * 60 * 1000
    }

    companion object {
        /**
         * Request code passed to SendShare for the publish flow.
         */
        const val REQUEST_ADD = 100
        fun getSharedPreferences(context: Context?): SharedPreferences {
            return SharedPreferencesUtil.getSharedPreferences(context, CommunityLuncherFgmt::class.java)
        }
    }
}
