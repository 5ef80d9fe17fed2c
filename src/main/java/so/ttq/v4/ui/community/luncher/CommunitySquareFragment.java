package so.ttq.v4.ui.community.luncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.MarginPageTransformer;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;
import cn.talnelor.android.toolbox.kits.MetricsKits;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.core.widget.popup.TopTipsPopup;
import com.belbefen.ttq.modules.community.ui.tipic.CommunityTopicAty;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.TopicDetailActivity;
import so.ttq.activites.WebActivityTest;
import so.ttq.databinding.CommunitySquareFgmtLuncherBinding;
import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.framework.fragment.protocol.GetSceneInfoProtocol;
import so.ttq.framework.fragment.protocol.HomeRecommendBean;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.route.SampleEnter;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.activites.main.MainContract;
import so.ttq.v3.activites.signin.SignInActivity_V3;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppFgmt;
import so.ttq.v4.domain.bis.BannerImage;
import so.ttq.v4.domain.bis.Vote;
import so.ttq.v4.domain.bis.community.CommunityTab;
import so.ttq.v4.domain.bis.community.Topic;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.helper.AppVoteHelper;
import so.ttq.v4.manager.globaldlg.GlobalDlgArgsService;
import so.ttq.v4.ui.community.list.CommunityPostedListFgmt;
import so.ttq.v4.ui.dlgs.vote.VoteDlg;
import so.ttq.v4.ui.widgets.ViewPager2IndicatorSupport;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.exts.StringExtsKt;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.BrowseAction;
import so.ttqv2.repository.entity.analysis.PageCode;
import so.ttqv2.widget.GlideFitXYTransformation;

/**
 * Community square page with a banner, a topic row and tabbed post lists. It also keeps the
 * toolbar share badge in step with preference and chat changes.
 */
public class CommunitySquareFragment extends AppFgmt implements SharedPreferences.OnSharedPreferenceChangeListener {


    public static final int REQUEST_ADD = 100;
    private InnerTopicsAdapter topicsAdapter;
    private InnerBannarAdapter bannerAdapter;
    private InnerPagerAdapter pagerAdapter;
    private CommunityLuncherViewModel communityHomeViewModel;
    private ContentObserver mNotifyCountObserver = new ContentObserver(AppAgentX.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            int code = ChatUriContarct.matchCode(uri);
            // Only URIs that match code 2003 refresh the badge. Other changes under the messages
            // URI are ignored.
            if (code == 2003) {
                showCounts();
            }
        }
    };
    private LocalChatApi mLocalChatApi;
    private CommunitySquareFgmtLuncherBinding binding;
    private CommunitySharePreferencesWapper mCommunityPreferences;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isEnter pairs each ENTER with exactly one EXIT, so repeated show or hide calls are not
        // logged twice. The stay time is in whole seconds: 90,500 ms is logged as 90.
        if (!hidden && !isEnter) {
            isEnter = true;
            enterTime = System.currentTimeMillis();
            ActionEntryHelper.INSTANCE.addPageBrowse(PageCode.PEER_HUMOR_LIST, BrowseAction.ENTER,0);
            ActionEntryHelper.INSTANCE.startPageStayTimer(PageCode.PEER_HUMOR_LIST, enterTime);
        } else  if (hidden && isEnter) {
            isEnter = false;
            long stayTime = (System.currentTimeMillis() - enterTime) / 1000;
            ActionEntryHelper.INSTANCE.addPageBrowse(PageCode.PEER_HUMOR_LIST, BrowseAction.EXIT,stayTime);
            ActionEntryHelper.INSTANCE.stopPageStayTimer(PageCode.PEER_HUMOR_LIST);
        }
    }

    private boolean isEnter = false;

    private long enterTime = 0;

    public static SharedPreferences getSharedPreferences(Context ctx) {
        // The preference file is keyed by this class and holds the per-vote prompt counters.
        return SharedPreferencesUtil.getSharedPreferences(ctx, CommunitySquareFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CommunitySquareFgmtLuncherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        communityHomeViewModel = ViewModelProviders.of(getActivity()).get(CommunityLuncherViewModel.class);
        mLocalChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        mCommunityPreferences = CommunitySharePreferencesWapper.get(Config.User.memberID());


        // The banner advances every 3000 ms while it is running.
        binding.communityBanner.setDelayMillis(3000);
        bannerAdapter = new InnerBannarAdapter();
        bannerAdapter.setOnItemClickListener((adapter, v, position) -> {
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_COMMUNITY_BANNER);
            String url = bannerAdapter.getItem(position).getEnterUrl();
            SampleEnter.enterFormApp(getContext(), url);
            // The channel_type and channel_id query parameters go to analytics. If they are absent
            // from the URL, null is sent.
            Map<String, String> params = StringExtsKt.extractQueryParams(url);
            String typeId = params.get("channel_type");
            String bannerId = params.get("channel_id");
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.COMMUNITY_BANNER, 0L, PageCode.PEER_SQUARE_PAGE, ActionCode.SQUARE_BANNER,typeId,bannerId);
        });
        binding.communityBanner.getViewPager().setAdapter(bannerAdapter);
        binding.communityIndicatorview.setPageIndicatorSupport(new ViewPager2IndicatorSupport(binding.communityBanner.getViewPager()));

        binding.communityTopicRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        topicsAdapter = new InnerTopicsAdapter();
        topicsAdapter.setOnItemClickListener((adapter, v, position) -> {
            Topic topic = topicsAdapter.getItem(position);
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.COMMUNITY_SQUARE,topic.getId(),PageCode.PEER_SQUARE_PAGE,ActionCode.PEER_SQUARE_PAGE_CLICK_TOPIC);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_COMMUNITY_TOPICS);
            // A topic with id Integer.MIN_VALUE is an entry that opens the full topic list instead
            // of a topic detail.
            if (topic.getId() == Integer.MIN_VALUE) {
                startActivity(new Intent(getContext(), CommunityTopicAty.class));
            } else {
                startActivity(TopicDetailActivity.createIntent(getContext(), topic.getId()));
            }
        });
        binding.communityTopicRecyclerview.setAdapter(topicsAdapter);
        // The topic row stays hidden until a non-empty topic list arrives.
        binding.communityTopicRecyclerview.setVisibility(View.GONE);


        // Neighbouring pages are separated by a 16 dp gap while swiping.
        binding.communityViewpager.setPageTransformer(new MarginPageTransformer(MetricsKits.dpTopx(getResources(), 16)));
        pagerAdapter = new InnerPagerAdapter(this);
        binding.communityViewpager.setAdapter(pagerAdapter);
        binding.communityTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Analytics are chosen by the displayed tab name. A tab with any other name
                // selects without logging, and renaming a tab changes what is reported.
                if (Objects.equals(tab.getText(), "精选")) {
                    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0, PageCode.PEER_SQUARE_PAGE,ActionCode.PEER_SQUARE_PAGE_SQUARE_PAGE_SWITCH_FEATURED);
                    TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_COMMUNITY_SELECTED);
                } else if (Objects.equals(tab.getText(), "视频")) {
                    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0, PageCode.PEER_SQUARE_PAGE,ActionCode.PEER_SQUARE_PAGE_SQUARE_PAGE_SWITCH_VIDEO);
                    TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_COMMUNITY_VIDEO);
                } else if (Objects.equals(tab.getText(), "提问")) {
                    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0, PageCode.PEER_SQUARE_PAGE,ActionCode.PEER_SQUARE_PAGE_SQUARE_PAGE_SWITCH_QUESTION);
                    TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_COMMUNITY_ASK);
                } else if (Objects.equals(tab.getText(), "投票")) {
                    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0, PageCode.PEER_SQUARE_PAGE,ActionCode.PEER_SQUARE_PAGE_SQUARE_PAGE_SWITCH_POLL);
                    TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_COMMUNITY_VOTE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        new TabLayoutMediator(binding.communityTabs, binding.communityViewpager, (tab, position) -> tab.setText(pagerAdapter.tabs.get(position).getName())).attach();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        communityHomeViewModel.actionTabLiveData.observe(getViewLifecycleOwner(), actionTab -> {
            // The activity button is shown only for status 1. A null tab or any other status hides
            // it.
            if (actionTab != null && actionTab.getStatus() == 1) {
                binding.ivActivity.setVisibility(View.VISIBLE);
                Glide.with(binding.ivActivity).load(actionTab.getButton_image()).into(binding.ivActivity);
                binding.ivActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivityTest.into(v.getContext(), actionTab.getJump_link());
                    }
                });
            } else {
                binding.ivActivity.setVisibility(View.GONE);
            }
        });
        communityHomeViewModel.getTabs().observe(getViewLifecycleOwner(), (communityTabs) -> {
            if (communityTabs != null) {
                // With more than 5 tabs the strip scrolls. With 5 or fewer, TabLayout chooses the
                // mode itself.
                if (communityTabs.size() > 5) {
                    binding.communityTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    binding.communityTabs.setTabMode(TabLayout.MODE_AUTO);
                }
            }
            // The mediator reads tab names from this list by position, so it must be filled before
            // notifyDataSetChanged. The pager then returns to the first tab.
            pagerAdapter.tabs.clear();
            if (communityTabs != null) {
                pagerAdapter.tabs.addAll(communityTabs);
            }
            pagerAdapter.notifyDataSetChanged();
            binding.communityViewpager.setCurrentItem(0);
        });
        communityHomeViewModel.getTopicsData().observe(getViewLifecycleOwner(), (topics) -> {
            topicsAdapter.setList(topics);
            // A null or empty topic list hides the row.
            if (topics == null || topics.size() == 0) {
                binding.communityTopicRecyclerview.setVisibility(View.GONE);
            } else {
                binding.communityTopicRecyclerview.setVisibility(View.VISIBLE);
            }
        });
        communityHomeViewModel.getBannerData().observe(getViewLifecycleOwner(), (bannerImages) -> {
            bannerAdapter.setList(bannerImages);
            // A null or empty banner list hides the banner.
            if (bannerImages == null || bannerImages.size() == 0) {
                binding.communityBanner.setVisibility(View.GONE);
            } else {
                binding.communityBanner.setVisibility(View.VISIBLE);
                // The banner is resumed again on new data so auto-scroll restarts after the list
                // is replaced.
                binding.communityBanner.resume();
            }
        });
        // The banner auto-scrolls only while the view is resumed. Every other lifecycle event,
        // including create and start, pauses it.
        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (Lifecycle.Event.ON_RESUME == event) {
                    binding.communityBanner.resume();
                } else {
                    binding.communityBanner.pause();
                }
            }
        });

        showVoteDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful add, the pager jumps to the first tab and broadcasts event type 1.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADD) {
                binding.communityViewpager.setCurrentItem(0);
                EventBus.getDefault().post(new MessageEvent(MessageType.MESSAGE_TYPE_ADD_COMMUNITY));
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        showCounts();
    }

    @Override
    public void onStart() {
        super.onStart();
        showCounts();
        // The preference wrapper state is set to 1 on start, 2 on pause and 0 on stop. Change
        // callbacks are received only between start and stop.
        mCommunityPreferences.setState(1);
        mCommunityPreferences.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is active only between resume and pause. onStart calls showCounts so
        // changes made while paused are still reflected.
        mLocalChatApi.registerContentObserver(ChatUriContarct.MSGS, true, mNotifyCountObserver);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent event) {
        // Type 20 refreshes the badge after 1000 ms on the banner's handler. Type 9 refreshes it
        // at once.
        if (event.getType() == MessageType.MESSAGE_TYPE_CHAT_NOTICE_ADD) {
            binding.communityBanner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCounts();
                }
            }, 1000);
        } else if (event.getType() == MessageType.MESSAGE_TYPE_MSG_SHARE) {
            showCounts();
        } else if (event.getType() == MessageType.MESSAGE_TYPE_FIRST_SHARE_GET_INTEGRAL) {
            showFirstShareGetIntegral();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mLocalChatApi.unregisterContentObserver(mNotifyCountObserver);
        mCommunityPreferences.setState(2);
    }

    @Override
    public void onStop() {
        super.onStop();
        mCommunityPreferences.setState(0);
        mCommunityPreferences.unregister(this);
    }


    /**
     * The value returned for these preference keys is what appears as the share badge on the main
     * toolbar.
     */
    private void showCounts() {
        int totalNews = mCommunityPreferences.get(CommunitySharePreferencesWapper.KEY_COMMENT,
                CommunitySharePreferencesWapper.KEY_COMMENT_ATME,
                CommunitySharePreferencesWapper.KEY_COMMENT_NICE,
                CommunitySharePreferencesWapper.KEY_NEW_SHARE_ATME,
                CommunitySharePreferencesWapper.KEY_NICE,
                CommunitySharePreferencesWapper.KEY_FANS,
                CommunitySharePreferencesWapper.KEY_COMMENT_P2P_MSG
        );
        showNavBarNotify(totalNews);
    }

    /**
     * 首次分享获得积分
     */
    private void showFirstShareGetIntegral() {
        new TopTipsPopup(requireActivity()).showPopupWindow("完成首次分享", "+200积分", new TopTipsPopup.OnPopupClickListener() {
            @Override
            public void onClick(View v) {
                SignInActivity_V3.intoIndex(requireActivity());
            }
        });
    }

    /**
     * The host may not implement MainContract, or the fragment may be detached. Both cases are
     * caught and the badge update is skipped.
     */
    private void showNavBarNotify(int totalCount) {
        try {
            MainContract contract1 = (MainContract) getActivity();
            contract1.getPresenter().getToolbarPresenter().setShareNotifyHint(totalCount);
        } catch (ClassCastException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showVoteDialog() {
        ThreadKit.execute(() -> {
            GetSceneInfoProtocol protocol = new GetSceneInfoProtocol();
            try {
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                if (parcel.isSucceed()) {
                    HomeRecommendBean homeRecommendBean = GsonSupport.IMPL
                            .parseJson(parcel.getDataString(),
                                    new TypeToken<HomeRecommendBean>() {
                                    }.getType());

                    // The protocol call runs on a worker thread. The result is posted to a view so
                    // dialog and preference work happen on the main thread.
                    binding.communityTopicRecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            if (homeRecommendBean.share_vote_list != null && homeRecommendBean.share_vote_list.size() > 0) {
                                long memberID = Config.User.createMemberHelper().get("memberID", 0L);
                                for (HomeRecommendBean.Vote vote : homeRecommendBean.share_vote_list) {
                                    // Keys combine vote id and member id, so each account keeps
                                    // its own prompt history. A missing member id reads as 0.
                                    int num = getSharedPreferences(getContext()).getInt("vote_num_" + vote.id + "_" + memberID, 0);
                                    long time = getSharedPreferences(getContext()).getLong("vote_time_" + vote.id + "_" + memberID, 0L);

                                    Log.d("TAG", "showVoteDialog: vote.content " + vote.content + ", voteNum  = " + num);
                                    Log.d("TAG", "showVoteDialog: vote.content " + vote.content + ", voteTime  = " + time);
                                    Log.d("TAG", "showVoteDialog: time  = " + (System.currentTimeMillis() - time));

                                    // at most two prompts per vote, at least two hours apart
                                    if (num <= 1 && System.currentTimeMillis() - 2000 * 60 * 60 >= time) {
                                        // The counter and timestamp are written before the dialog
                                        // is shown, so a prompt counts even if the dialog is
                                        // dismissed at once. Every qualifying vote in the list
                                        // gets its own dialog in the same pass.
                                        Editor editor = getSharedPreferences(getContext()).edit();
                                        editor.putInt("vote_num_" + vote.id + "_" + memberID, num + 1);
                                        editor.putLong("vote_time_" + vote.id + "_" + memberID, System.currentTimeMillis());
                                        editor.apply();

                                        VoteDlg dlg = new VoteDlg();
                                        dlg.postId = vote.id;
                                        dlg.content = vote.content;
                                        dlg.vote = new Vote();
                                        // Share option type 0 means a single-choice vote. Any
                                        // other value allows several choices.
                                        dlg.vote.setSingled(vote.share_option_type == 0);
                                        dlg.vote_point = vote.vote_point;
                                        // Guava's transform returns a lazy view. Copying it into
                                        // an ArrayList runs the mapping once per option and
                                        // detaches the result from vote_list.
                                        List<Vote.Option> options = Lists.transform(vote.vote_list, c -> {
                                            Vote.Option option = new Vote.Option();
                                            option.setName(c.name);
                                            option.setCount(c.vote);
                                            option.setPercent(c.percent);
                                            option.setRank(c.rank);
                                            option.setVoted(c.is_vote == 1);
                                            option.setId(c.id);
                                            return option;
                                        });
                                        dlg.vote.setOptions(new ArrayList<>(options));

                                        AppVoteHelper helper = new AppVoteHelper(dlg.vote);
                                        helper.statistics();
                                        // The dialog is passed on as JSON of its fields, so
                                        // everything it needs must be set before this call.
                                        GlobalDlgArgsService.show(getContext(), new GlobalDlgArgsService.Args(4,
                                                GsonSupport.IMPL.toJson(dlg)));
                                    }

                                }
                            } else {
                                // With no votes returned, the whole preferences file is cleared,
                                // so every counter for every vote and member starts over if a vote
                                // appears later.
                                Editor editor = getSharedPreferences(getContext()).edit();
                                editor.clear();
                                editor.apply();
                            }
                        }
                    });
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Scrolling is done by whoever handles event type 39. This fragment only posts it.
     */
    public void scrollToTop() {
        EventBus.getDefault().post(new MessageEvent(MessageType.MESSAGE_TYPE_TOP));
    }


    private class InnerTopicsAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {

        private final int radius = MetricsKits.dpTopx(getResources(), 10);

        public InnerTopicsAdapter() {
            super(R.layout.main_item_community_topic, null);
        }


        @Override
        public void convert(BaseViewHolder helper, Topic item) {
            // The Integer.MIN_VALUE entry shows only its name, with no image.
            if (item.getId() == Integer.MIN_VALUE) {
                helper.setText(R.id.main_community_item_tv, item.getName());
                helper.findView(R.id.main_community_item_imv).setVisibility(View.GONE);
            } else {
                // When there is no circle image, the formatted title and background are drawn over
                // the image. Otherwise only the image is shown.
                if (item.getCircle_img().isEmpty()) {
                    helper.setText(R.id.main_community_item_tv, getString(R.string.m_community_topic_title_format, item.getName()));
                    helper.findView(R.id.topic_bg).setVisibility(View.VISIBLE);
                    helper.findView(R.id.main_community_item_tv).setVisibility(View.VISIBLE);
                } else {
                    helper.findView(R.id.topic_bg).setVisibility(View.GONE);
                    helper.findView(R.id.main_community_item_tv).setVisibility(View.GONE);
                }

                helper.findView(R.id.main_community_item_imv).setVisibility(View.VISIBLE);
                ImageView iv = helper.findView(R.id.main_community_item_imv);
                Glide.with(getContext()).asBitmap().load(item.getImg())
                        .transform(new MultiTransformation<>(new RoundedCornersTransformation(radius, 0),
                                new GlideHelper.RoundTransTransformation(getContext())))
                        .into(iv);

            }
        }
    }

    private class InnerPagerAdapter extends FragmentStateAdapter {

        private List<CommunityTab> tabs = new ArrayList<>();

        public InnerPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page is a new list fragment built from the tab at that position.
            return CommunityPostedListFgmt.newInstance(tabs.get(position));
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }

    private class InnerBannarAdapter extends BaseQuickAdapter<BannerImage, BaseViewHolder> {

        public InnerBannarAdapter() {
            super(R.layout.main_pager_community_img, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, BannerImage item) {
            ImageView iv = helper.findView(R.id.main_community_page_imv);
            Glide.with(getContext()).load(item.getImg()).transform(new GlideFitXYTransformation()).into(iv);
        }
    }
}
