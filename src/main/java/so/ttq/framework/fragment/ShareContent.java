package so.ttq.framework.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.community.ui.tipic.CommunityTopicAty;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.SendShare;
import so.ttq.activites.TopicDetailActivity;
import so.ttq.activites.WebActivityTest;
import so.ttq.adapter.imp.FoucsShareAdapter;
import so.ttq.adapter.imp.NewShareAdapter;
import so.ttq.adapter.imp.ShareTagAdapter;
import so.ttq.adapter.imp.SiftShareAdapter;
import so.ttq.dialog.imp.AppMaketAppraiseDialog;
import so.ttq.domain.bean.share.ActivityBean;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.domain.bean.share.ShareNoticeBean;
import so.ttq.domain.bean.share.ShareTagBean;
import so.ttq.domain.bean.share.ShareTopicBean;
import so.ttq.helper.AppraiseSharePreferenceHelper;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.protocol.iprivate.get.GetActivityUrlProtocol;
import so.ttq.protocol.iprivate.get.GetCommonNoticeProtocol;
import so.ttq.protocol.iprivate.get.GetFocuseProtocol;
import so.ttq.protocol.iprivate.get.GetShareNewProtocol;
import so.ttq.protocol.iprivate.get.GetSiftProtocol;
import so.ttq.protocol.iprivate.get.GetTopicsProtocol;
import so.ttq.protocol.iprivate.post.PostCheckRenovateProtocol;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.mall.weiget.ScrollableHelper;
import so.ttq.tv3.mall.weiget.ScrollableLayout;
import so.ttq.tv3.sharemessage.ShareMessageActivity;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.MainContract;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.guest.GuestOnMenuItemClickListenerDecorator;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.push.module.ArticleModule;
import so.ttq.v4.protocols.GetShareCategoryProtocol;

public class ShareContent extends AppFragment implements ScrollableHelper.ScrollableContainer, SharedPreferences.OnSharedPreferenceChangeListener {
    private static final int REQUEST_CODE_ENTER_COMMUNITY_POSTS_EDIT = 1;
    static final int TAB_NEW = 1;
    static final int TAB_CHOICENESS = 2;
    static final int TAB_FOLLOW = 3;

    /**
     * The counters of one member's community messages (focus, nice, reply, at-me), in the file that
     * CommunitySharePreferencesWapper reads for that member.
     */
    public static SharedPreferences getSP(Context context, long memberId) {
        return context.getSharedPreferences("community_user_" + memberId, Context.MODE_PRIVATE);
    }


    private LinearLayout tab_group;
    private Toolbar mToolbar;
    private View mToolbarParentLayout;
    private View mTabNew;
    private View mTabChoiceness;
    private View mTabFollow;

    private View mToolbarTabs;

    private FrameLayout fy1, fy2, fy3;
    private TextView mToolbarTitle;

    private int mTab = TAB_NEW;
    private NotifyCountTextView mAtmeNotifyCount;
    private NotifyCountTextView mFollowNotifyCount;

    private LocalChatApi mLocalChatApi;
    private CommunitySharePreferencesWapper mCommunityPreferences;
    private SharedPreferences mArticleSharedPreference;


    private int tag = 0;
    private LinearLayout mly_newshare, mly_siftshare, mly_foucsshare;
    private TextView mtv_newshare, mtv_siftshare, mtv_foucsshare;
    private FrameLayout tab_newshare;
    private FrameLayout tab_siftshare;
    private FrameLayout tab_foucsshare;

    private LinearLayout frameLayout;
    private ListView listview;
    private NewShareAdapter newShareAdapter;
    private FoucsShareAdapter foucsShareAdpater;
    private SiftShareAdapter siftShareAdapter;
    private List<NewShareBean> focusShareData;
    private List<NewShareBean> siftShareData;

    private PopupWindow popupWindow;
    private List<ShareTagBean> shareTagBean;

    private ShareTagAdapter shareTagAdapter;
    private ListView focusShare_ListView;

    private ListView siftShare_ListView;

    private List<ShareTagBean> tagBeanList;
    private String parentId_n, cateId_n;
    private String parentId_s, cateId_s;
    private String parentId_f, cateId_f;//确定唯一性的
    private Banner ad_banner;

    private LinearLayout llt_topics;
    private ScrollableLayout sl_root;

    private LinearLayout ly_share_num;
    private TextView tv_share_num;


    public BaseSwipeRefreshLaout newShare_RefreshLayout;


    private ImageView no_data_img;

    private ImageView no_data_img1;


    private ViewFlipper mViewFlipper;
    private LinearLayout llt_notice;

    private AppraiseSharePreferenceHelper appraiseSharedPreference;

    private AppMaketAppraiseDialog maketAppraiseDialog;


    public final void showCommunityPostsEdit() {
        startActivityForResult(SendShare.enterIntent(getContext()), REQUEST_CODE_ENTER_COMMUNITY_POSTS_EDIT);
    }

    @Override
    public void onStart() {
        super.onStart();
        showCounts();
        mCommunityPreferences.setState(1);
        mCommunityPreferences.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mCommunityPreferences.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLocalChatApi.registerContentObserver(ChatUriContarct.MSGS, true, mNotifyCountObserver);
        mArticleSharedPreference.registerOnSharedPreferenceChangeListener(mArticleSPObserver);
    }
    @Override
    public void onPause() {
        super.onPause();
        mLocalChatApi.unregisterContentObserver(mNotifyCountObserver);
        mArticleSharedPreference.unregisterOnSharedPreferenceChangeListener(mArticleSPObserver);

        mCommunityPreferences.setState(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_share, null);
        mLocalChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        mCommunityPreferences = CommunitySharePreferencesWapper.get(Config.User.memberID());
        mArticleSharedPreference = ArticleModule.getSharePreferences(getContext());

        appraiseSharedPreference = AppraiseSharePreferenceHelper.get(Config.User.memberID());
        appraiseSharedPreference.register(appraiseSPObserver);

        mToolbar = V.$(view, R.id.v3_def_toolbar);
        mToolbarParentLayout = V.$(view, R.id.v3_def_toolbar_parentlayout);
        final SupportMenuInflater menuInflater = new SupportMenuInflater(mToolbar.getContext());
        menuInflater.inflate(R.menu.v3_menu_mainpage_community, mToolbar.getMenu());

        mTabNew = V.$(view, R.id.v3_mainpage_community_toolbar_tab_new);
        mTabChoiceness = V.$(view, R.id.v3_mainpage_community_toolbar_tab_choiceness);
        mTabFollow = V.$(view, R.id.v3_mainpage_community_toolbar_tab_follow);
        mToolbarTabs = V.$(view, R.id.v3_mainpage_community_toolbar_titlegroup);
        mToolbarTitle = V.$(view, R.id.v3_mainpage_community_toolbar_title);
        mAtmeNotifyCount = V.$(view, R.id.v3_mainpage_community_toolbar_atme_count);
        mFollowNotifyCount = V.$(view, R.id.v3_mainpage_community_toolbar_tab_follow_count);
        llt_notice = (LinearLayout) view.findViewById(R.id.id_ly_notice);//通告
        mViewFlipper = (ViewFlipper) view.findViewById(R.id.id_view_flipper);
        frameLayout = (LinearLayout) view.findViewById(R.id.id_frame_head);

        sl_root = (ScrollableLayout) view.findViewById(R.id.sl_root);
        fy1 = (FrameLayout) view.findViewById(R.id.id_flow_01);
        fy2 = (FrameLayout) view.findViewById(R.id.id_flow_02);
        fy3 = (FrameLayout) view.findViewById(R.id.id_flow_03);


        tab_group = (LinearLayout) view.findViewById(R.id.id_tab_group);
        /********  filter_item  ********/
        tab_newshare = (FrameLayout) view.findViewById(R.id.id_tab_newshare);
        tab_siftshare = (FrameLayout) view.findViewById(R.id.id_tab_siftshare);
        tab_foucsshare = (FrameLayout) view.findViewById(R.id.id_tab_foucsshare);

        mly_newshare = (LinearLayout) view.findViewById(R.id.id_ly_tab_newshare);
        mly_siftshare = (LinearLayout) view.findViewById(R.id.id_ly_tab_siftshare);
        mly_foucsshare = (LinearLayout) view.findViewById(R.id.id_ly_tab_foucsshare);

        mtv_newshare = (TextView) view.findViewById(R.id.id_tv_tab_newshare);
        mtv_siftshare = (TextView) view.findViewById(R.id.id_tv_tab_siftshare);
        mtv_foucsshare = (TextView) view.findViewById(R.id.id_tv_tab_foucsshare);

        ly_share_num = (LinearLayout) view.findViewById(R.id.id_linearlayout_01);
        tv_share_num = (TextView) view.findViewById(R.id.id_textview_01);

        foucsed_notify_count = (NotifyCountTextView) view.findViewById(R.id.id_bar_foucsed_notify_count);

        /********  listview  ********/
        newShare_ListView = (ListView) view.findViewById(R.id.id_listview_01);
        focusShare_ListView = (ListView) view.findViewById(R.id.id_listview_02);
        siftShare_ListView = (ListView) view.findViewById(R.id.id_listview_03);

        /********  回顶部button  ********/
        button_to_up = (ImageView) view.findViewById(R.id.id_button_to_up);

        /********  刷新控件  ********/

        newShare_RefreshLayout = (BaseSwipeRefreshLaout) view.findViewById(R.id.id_refreshlayout_01);
        newShare_RefreshLayout.setViewGroup(sl_root);
        no_data_img = (ImageView) view.findViewById(R.id.nodata_img);
        no_data_img1 = (ImageView) view.findViewById(R.id.nodata_img1);
        newShare_RefreshLayout.setColorSchemeResources(R.color.swipe_color_1, R.color.swipe_color_2, R.color.swipe_color_3, R.color.swipe_color_4);
        newShare_RefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        newShare_RefreshLayout.setProgressBackgroundColor(R.color.swipe_background_color);

        newShare_ListView.setSelector(new ColorDrawable(0x00000000));
        focusShare_ListView.setSelector(new ColorDrawable(0x00000000));
        siftShare_ListView.setSelector(new ColorDrawable(0x00000000));
        showTab(mTab);
        showPage(mTab);
        showToolbarTab(mTab);
        showToolbarTabs(false);
        mToolbar.setOnMenuItemClickListener(mMenuItemClickListener);
        mTabNew.setOnClickListener(mToolbarTabClickListener);
        mTabChoiceness.setOnClickListener(mToolbarTabClickListener);
        mTabFollow.setOnClickListener(mToolbarTabClickListener);
        view.findViewById(R.id.v3_mainpage_community_toolbar_follow).setOnClickListener(new GuestOnClickListenerDecorator(mToolbarClickListener));
        return view;
    }

    private Toolbar.OnMenuItemClickListener mMenuItemClickListener
            = new GuestOnMenuItemClickListenerDecorator(new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.v3_mainpage_community_menu_edit) {
                showCommunityPostsEdit();
                return true;
            }
            return false;
        }
    });
    private View.OnClickListener mToolbarTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.v3_mainpage_community_toolbar_tab_new) {
                chooseTab(TAB_NEW);
            } else if (v.getId() == R.id.v3_mainpage_community_toolbar_tab_choiceness) {
                chooseTab(TAB_CHOICENESS);
            } else if (v.getId() == R.id.v3_mainpage_community_toolbar_tab_follow) {
                chooseTab(TAB_FOLLOW);
            }
        }
    };


    private View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.id_tab_newshare) {
                if (tag == 0) {
                    if (tagBeanList != null) {
                        shareTagBean = tagBeanList.get(0).sub_categories;
                        showPop(mly_newshare);
                    }
                } else {
                    chooseTab(TAB_NEW);
                }
            } else if (v.getId() == R.id.id_tab_siftshare) {
                if (tag == 1) {
                    if (tagBeanList != null) {
                        shareTagBean = tagBeanList.get(1).sub_categories;
                        showPop(mly_siftshare);
                    }

                } else {
                    chooseTab(TAB_CHOICENESS);
                }
            } else if (v.getId() == R.id.id_tab_foucsshare) {
                if (tag == 2) {
                    if (tagBeanList != null) {
                        shareTagBean = tagBeanList.get(2).sub_categories;
                        showPop(mly_foucsshare);
                    }


                } else {
                    chooseTab(TAB_FOLLOW);
                }

            } else if (v.getId() == R.id.id_tv_tab_newshare) {
                if (tagBeanList != null) {
                    shareTagBean = tagBeanList.get(0).sub_categories;
                    showPop(mly_newshare);
                }

            } else if (v.getId() == R.id.id_tv_tab_siftshare) {
                if (tagBeanList != null) {
                    shareTagBean = tagBeanList.get(1).sub_categories;
                    showPop(mly_siftshare);
                }

            } else if (v.getId() == R.id.id_tv_tab_foucsshare) {
                if (tagBeanList != null) {
                    shareTagBean = tagBeanList.get(2).sub_categories;
                    showPop(mly_foucsshare);
                }

            }
        }
    };

    private boolean isHeadShow = false;
    private View.OnClickListener mToolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.v3_mainpage_community_toolbar_follow) {
                TTQStatisticsManager.onEvent(getContext(), "num_share_tapRelationMeBtn");
                ShareMessageActivity.into(getActivity());
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getShareTag();
        addHead();
        getTopics();
        getCommonNotice();
        mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (parentId_n == null || cateId_n == null
                                || parentId_s == null || cateId_s == null
                                || parentId_f == null || cateId_f == null) {

                            getShareTag();
                            tag = 0;
                            newShare_RefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    chooseTab(TAB_NEW);
                                    newShare_RefreshLayout.setRefreshing(false);
                                }
                            });
                            return;
                        }
                        checkRenovate(true);//查询最新数据
                        GetShareNewProtocol getShareNewProtocol;
                        GetSiftProtocol getSiftProtocol;
                        GetFocuseProtocol getfoucsProtocol;
                        switch (tag) {
                            case 0:
                                List<NewShareBean> newDatas;
                                getShareNewProtocol = new GetShareNewProtocol(0L, getActivity(), "1", parentId_n, cateId_n);
                                if (getShareNewProtocol.submit()) {
                                    newDatas = getShareNewProtocol.getData();
                                    newShareAdapter.setData(newDatas);
                                    setLastId(tag, newDatas);
                                } else {
                                    THintUtil.t("" + getShareNewProtocol.getDataPackage().message);
                                }
                                newShare_RefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        newShare_RefreshLayout.setRefreshing(false);
                                    }
                                });
                                if (isRefresh) {
                                    isRefresh = false;
                                    tag = tag1;
                                }
                                break;
                            case 1:

                                getSiftProtocol = new GetSiftProtocol(0L, getActivity(), parentId_s, cateId_s);
                                if (getSiftProtocol.submit()) {
                                    siftShareData = getSiftProtocol.getData();
                                    siftShareAdapter.setData(siftShareData);
                                    setLastId(tag, siftShareData);
                                } else {
                                    THintUtil.t("" + getSiftProtocol.getDataPackage().message);
                                }
                                newShare_RefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        newShare_RefreshLayout.setRefreshing(false);
                                        isSiftNoData();
                                    }
                                });
                                break;
                            case 2:
                                getfoucsProtocol = new GetFocuseProtocol(0L, getActivity(), parentId_f, cateId_f);
                                if (getfoucsProtocol.submit()) {
                                    focusShareData = getfoucsProtocol.getData();
                                    foucsShareAdpater.setData(focusShareData);

                                    setLastId(tag, focusShareData);
                                    mCommunityPreferences.clearEmpty(CommunitySharePreferencesWapper.KEY_FOLLOWER_NEW_SHARE);
                                } else {
                                    THintUtil.t("" + getfoucsProtocol.getDataPackage().message);
                                }
                                newShare_RefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        newShare_RefreshLayout.setRefreshing(false);
                                        isNoData();
                                    }
                                });
                                break;
                        }
                    }
                });
            }
        };
        newShare_RefreshLayout.setOnRefreshListener(mRefreshListener);
        mly_newshare.setSelected(true);
        mly_siftshare.setSelected(false);
        mly_foucsshare.setSelected(false);
        mtv_newshare.setSelected(true);
        mtv_siftshare.setSelected(false);
        mtv_foucsshare.setSelected(false);
        /**********点击事件***********/
        tab_newshare.setOnClickListener(mTabClickListener);
        tab_siftshare.setOnClickListener(mTabClickListener);
        tab_foucsshare.setOnClickListener(mTabClickListener);
        mtv_newshare.setOnClickListener(mTabClickListener);
        mtv_siftshare.setOnClickListener(mTabClickListener);
        mtv_foucsshare.setOnClickListener(mTabClickListener);

        mtv_newshare.setClickable(true);
        mtv_siftshare.setClickable(false);
        mtv_foucsshare.setClickable(false);


        sl_root.setOnScrollListener(new ScrollableLayout.OnScrollListener() {

            @Override
            public void onScroll(int currentY, int maxY) {
                LogManager.e(tab_group.getScaleY() + ":" + currentY + ":" + maxY);
                showToolbarTabs(currentY == maxY);
                isHeadShow = currentY == maxY;

            }
        });
        newShare_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {//滚动状态改变时调用
                LogManager.e("" + scrollState);
                // SCROLL_STATE_TOUCH_SCROLL(手指正在滚动)
                // SCROLL_STATE_IDLE(静止)停止
                // SCROLL_STATE_FLING(滑翔) 抛动
                if (isTpShow) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        topTime(newShare_ListView);
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {//滚动的时调用
                //firstVisibleItem表示在现时屏幕第一个ListView项
                //listItem表示屏幕中总共现时显示的列表项个数
                //totalItemCount表示ListView的总项数
                if (firstVisibleItem > 8) {
                    isTpShow = true;
                    button_to_up.setVisibility(View.VISIBLE);
                } else {
                    isTpShow = false;
                    button_to_up.setVisibility(View.GONE);
                }

            }
        });
        siftShare_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {//滚动状态改变时调用
                LogManager.e(scrollState + "");
                // SCROLL_STATE_TOUCH_SCROLL(手指正在滚动)
                // SCROLL_STATE_IDLE(静止) 停止
                // SCROLL_STATE_FLING(滑翔) 抛动
                if (isTpShow1) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        topTime(siftShare_ListView);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {//滚动的时调用
                //firstVisibleItem表示在现时屏幕第一个ListView项
                //listItem表示屏幕中总共现时显示的列表项个数
                //totalItemCount表示ListView的总项数
                if (firstVisibleItem > 8) {
                    isTpShow1 = true;
                    button_to_up.setVisibility(View.VISIBLE);
                } else {
                    isTpShow1 = false;
                    button_to_up.setVisibility(View.GONE);
                }
            }
        });

        focusShare_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {//滚动状态改变时调用
                LogManager.e(scrollState + "");
                // SCROLL_STATE_TOUCH_SCROLL(手指正在滚动)
                // SCROLL_STATE_IDLE(静止)停止
                // SCROLL_STATE_FLING(滑翔) 抛动
                if (isTpShow2) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        topTime(focusShare_ListView);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {//滚动的时调用
                //firstVisibleItem表示在现时屏幕第一个ListView项
                //listItem表示屏幕中总共现时显示的列表项个数
                //totalItemCount表示ListView的总项数
                if (firstVisibleItem > 8) {
                    isTpShow2 = true;
                    button_to_up.setVisibility(View.VISIBLE);
                } else {
                    isTpShow2 = false;
                    button_to_up.setVisibility(View.GONE);
                }
            }
        });

        button_to_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sl_root.scrollTo(0, 0);
                checkRenovate(false);
                if (tag == 0) {//圈子
                    if (!isHeadShow) {
                        newShare_ListView.setSelection(0);
                    }
                } else if (tag == 1) {
                    if (!isHeadShow) {
                        siftShare_ListView.setSelection(0);
                    }
                } else if (tag == 2) {
                    if (!isHeadShow) {
                        focusShare_ListView.setSelection(0);
                    }
                }
            }
        });


    }

    /**
     * 存lasitID的
     */
    private void setLastId(int tag, List<NewShareBean> data) {
        String parentId = parentId_n;
        String cateId = cateId_n;
        if (tag == 1) {
            parentId = parentId_s;
            cateId = cateId_s;
        } else if (tag == 2) {
            parentId = parentId_f;
            cateId = cateId_f;
        }
        List<ShareTagBean> tagbean = tagBeanList.get(tag).sub_categories;
        for (int i = 0; i < tagbean.size(); i++) {
            ShareTagBean itemBean = tagbean.get(i);
            if (itemBean.parent_id.equals(parentId) && itemBean.cate_id.equals(cateId)) {
                for (int j = 0; j < data.size(); j++) {
                    NewShareBean bean = data.get(j);
                    if (bean.is_top() == 0) {
                        itemBean.lastId = bean.shareId + "";
                        break;
                    }
                }
            }
        }
    }

    private void getShareTag() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetShareCategoryProtocol getShareCategoryProtocol = new GetShareCategoryProtocol();
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) getShareCategoryProtocol.submit();
                    if (appDataParcel.isSucceed()) {
                        tagBeanList = GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), new TypeToken<List<ShareTagBean>>() {
                        }.getType());
                        parentId_n = tagBeanList.get(0).sub_categories.get(0).parent_id;
                        cateId_n = tagBeanList.get(0).sub_categories.get(0).cate_id;

                        parentId_s = tagBeanList.get(1).sub_categories.get(0).parent_id;
                        cateId_s = tagBeanList.get(1).sub_categories.get(0).cate_id;

                        parentId_f = tagBeanList.get(2).sub_categories.get(0).parent_id;
                        cateId_f = tagBeanList.get(2).sub_categories.get(0).cate_id;
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mtv_newshare.setText(tagBeanList.get(0).sub_categories.get(0).cate_name);
                                mtv_siftshare.setText(tagBeanList.get(1).sub_categories.get(0).cate_name);
                                mtv_foucsshare.setText(tagBeanList.get(2).sub_categories.get(0).cate_name);
                                newShareAdapter = new NewShareAdapter(getActivity(), newShare_ListView, null, parentId_n, cateId_n, ShareContent.this);
                                sl_root.getHelper().setCurrentScrollableContainer(newShare_ListView);
                            }
                        });
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void showPop(final View mly_tab) {

        if (popupWindow == null) {
            final View contentView = View.inflate(getActivity(), R.layout.popupwindow_share_tag, null);
            popupWindow = new PopupWindow(contentView, mly_tab.getMeasuredWidth(), -2, false);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            listview = (ListView) contentView.findViewById(R.id.id_listview);
            shareTagAdapter = new ShareTagAdapter(getActivity(), listview, shareTagBean);
            listview.setAdapter(shareTagAdapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    switch (tag) {
                        case 0:
                            mtv_newshare.setText(shareTagBean.get(i).cate_name);
                            break;
                        case 1:
                            mtv_siftshare.setText(shareTagBean.get(i).cate_name);
                            break;
                        case 2:
                            mtv_foucsshare.setText(shareTagBean.get(i).cate_name);
                            break;
                    }


                    if (shareTagBean.get(i).sub_categories != null) {
                        shareTagBean = shareTagBean.get(i).sub_categories;
                        shareTagAdapter.setData(shareTagBean);
                    } else {
                        switch (tag) {
                            case 0: {
                                parentId_n = shareTagBean.get(i).parent_id;
                                cateId_n = shareTagBean.get(i).cate_id;
                                newShareAdapter.setParentCate(parentId_n, cateId_n);
                                newShare_ListView.setSelection(0);
                                break;
                            }
                            case 1: {
                                parentId_s = shareTagBean.get(i).parent_id;
                                cateId_s = shareTagBean.get(i).cate_id;
                                siftShareAdapter.setParentCate(parentId_s, cateId_s);
                                siftShare_ListView.setSelection(0);
                                break;
                            }
                            case 2: {
                                parentId_f = shareTagBean.get(i).parent_id;
                                cateId_f = shareTagBean.get(i).cate_id;
                                foucsShareAdpater.setParentCate(parentId_f, cateId_f);
                                focusShare_ListView.setSelection(0);
                                break;
                            }
                        }
                        popupWindow.dismiss();
                        if (newShare_RefreshLayout != null) {
                            newShare_RefreshLayout.setRefreshing(true);
                            mRefreshListener.onRefresh();
                        }
                    }
                }
            });
            popupWindow.showAsDropDown(mly_tab);
        } else {
            shareTagAdapter.setData(shareTagBean);
            popupWindow.showAsDropDown(mly_tab);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (shareTagBean.size() > 4) {
            params.height = (int) (4.5 * DeminUtils.dip2px(getActivity(), 26));
        }
        listview.setLayoutParams(params);

    }

    private void getADdata(final Banner ad_banner) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetActivityUrlProtocol getActivityUrlProtocol = new GetActivityUrlProtocol(1L, getActivity());
                if (getActivityUrlProtocol.submit()) {
                    final List<ActivityBean> data = getActivityUrlProtocol.getData();
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && data.size() > 0) {
                                ad_banner.setBannerStyle(1);
                                ad_banner.setIndicatorGravity(7);
                                List<String> ad_list = new ArrayList<>();
                                for (ActivityBean bean : data
                                        ) {
                                    ad_list.add(bean.getImgUrl());
                                }
                                ad_banner.setImages(ad_list);
                                ad_banner.setOnBannerClickListener(new OnBannerClickListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        if (data.size() > 0 && data.size() >= position) {
                                            String url = data.get((position - 1)).getUrl();
                                            if (url.startsWith("ttq://")) {
                                                AnalysisUrlUtil.disPatchUrl(getContext(), url);
                                            } else {
                                                if (url.indexOf("/mall/Audio/") != -1) {
                                                    WebActivityTest.into(getActivity(), url, "甜蜜讲堂");
                                                } else {
                                                    WebActivityTest.into(getActivity(), url, "");
                                                }
                                            }
                                        }
                                    }
                                });
                                ad_banner.setImageLoader(new ImageLoader() {
                                    @Override
                                    public void displayImage(Context context, Object path, ImageView imageView) {

                                        GlideHelper.displaySpecial(context, path.toString(), imageView);
                                    }
                                });
                                ad_banner.start();
                            } else {
                                ad_banner.setVisibility(View.GONE);
                            }
                        }

                    });
                } else {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ad_banner.setVisibility(View.GONE);
                        }
                    });

                    THintUtil.t("" + getActivityUrlProtocol.getDataPackage().message);
                }
            }
        });

    }

    private boolean hasNewData(List<NewShareBean> localData, List<NewShareBean> dataServer) {
        if (localData == null) {
            return true;
        } else if (localData.size() < dataServer.size()) {
            return true;
        } else if (localData.get(0).id() != dataServer.get(0).id()) {
            return true;
        } else if (localData.size() > 1 && dataServer.size() > 1 && localData.get(1).id() != dataServer.get(1).id()) {
            return true;
        } else {
            return false;
        }
    }

    private ImageView button_to_up;
    private NotifyCountTextView foucsed_notify_count;

    private void addHead() {
        LinearLayout ll = new LinearLayout(getActivity());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_share_ad, null);
        ad_banner = (Banner) view.findViewById(R.id.id_banner);

        llt_topics = (LinearLayout) view.findViewById(R.id.llt_topics);

        ll.addView(view);
        frameLayout.addView(ll, 0);
        getADdata(ad_banner);

    }

    /***
     * 添加topics
     */
    public void getTopics() {
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                List<ShareTopicBean> data = new ArrayList<>();
                GetTopicsProtocol getTopicsProtocol = new GetTopicsProtocol(1,1, getContext());
                if (getTopicsProtocol.submit()) {
                    data.addAll((List<ShareTopicBean>) getTopicsProtocol.getData());
                    setTopics(data);
                }
            }
        });
    }

    public void setTopics(final List<ShareTopicBean> topics) {

        if (topics != null && llt_topics != null) {
            llt_topics.post(new Runnable() {
                @Override
                public void run() {
                    llt_topics.removeAllViews();
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    int rowCount = (topics.size() + 1);
                    rowCount = (rowCount / 2) + rowCount % 2;
                    int margin_v = getContext().getResources().getDimensionPixelOffset(R.dimen.base_margin_v2v_10dp);
                    getContext().getResources().getDimensionPixelOffset(R.dimen.base_margin_v2v);
                    int height = getResources().getDimensionPixelSize(R.dimen.dp_1);
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    for (int i = 0, k = 0; i < rowCount; i++) {
                        if (i > 0) {
                            final View line = new View(getContext());
                            line.setBackgroundColor(getResources().getColor(R.color.fout_color_blue));
                            lineParams.leftMargin = margin_v;
                            lineParams.rightMargin = margin_v;
                            line.setLayoutParams(lineParams);
                            llt_topics.addView(line);
                        }
                        final LinearLayout rowBar = (LinearLayout) inflater.inflate(R.layout.share_topic_row, llt_topics, false);
                        llt_topics.addView(rowBar);
                        final TextView tvw_left = ((TextView) rowBar.findViewById(R.id.tvw_left));
                        final TextView tvw_right = ((TextView) rowBar.findViewById(R.id.tvw_right));
                        TextView[] views = {tvw_left, tvw_right};


                        for (int j = 0; j < 2 && k < topics.size()+1; j++, k++) {
                            TextView tv = views[j];
                            if (k < topics.size()) {
                                final ShareTopicBean topic = topics.get(k);
                                tv.setText(topic.getFormatTitle());
                                setTopicClickListener(topic, tv, k);
                            } else {//more topic
                                tv.setText(getString(R.string.more_topic));
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        TTQStatisticsManager.onEvent(getActivity(), "topic_more");
                                        Intent intent = new Intent(getContext(), CommunityTopicAty.class);
                                        startActivity(intent);

                                    }
                                });
                            }
                        }
                    }
                }
            });
        }

    }




    private void getCommonNotice() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetCommonNoticeProtocol getCommonNoticeProtocol = new GetCommonNoticeProtocol();
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) getCommonNoticeProtocol.submit();
                    if (appDataParcel.isSucceed()) {
                        List<ShareNoticeBean> shareNoticeBeans = GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), new TypeToken<List<ShareNoticeBean>>() {
                        }.getType());
                        setNotice(shareNoticeBeans);
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void setNotice(final List<ShareNoticeBean> shareNoticeBeans) {
        llt_notice.post(new Runnable() {
            @Override
            public void run() {
                if (shareNoticeBeans.size() > 0) {
                    llt_notice.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < shareNoticeBeans.size(); i++) {
                    final ShareNoticeBean shareNoticeBean = shareNoticeBeans.get(i);
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_share_notice, null);
                    TextView tv_tile = (TextView) view.findViewById(R.id.id_tv_title);
                    TextView tv_content = (TextView) view.findViewById(R.id.id_tv_content);
                    tv_tile.setText(shareNoticeBean.title);
                    tv_content.setText(shareNoticeBean.content);
                    tv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TTQStatisticsManager.onEvent(getActivity(), "num_share_tapAdMsg");
                            SampleEnter.enterFromTrialogue(getActivity(), shareNoticeBean.url);
                        }
                    });
                    mViewFlipper.addView(view);

                }
            }
        });
    }

    public void setTopicClickListener(final ShareTopicBean topic, TextView tv, final int k) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTQStatisticsManager.onEvent(getActivity(), "topic_" + k);
                TopicDetailActivity.into(getContext(), topic.topicId);
            }
        });
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    private ListView newShare_ListView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE_ENTER_COMMUNITY_POSTS_EDIT)) {
            refresh();
        }
    }
    public void isNoData() {
        if (focusShareData != null && focusShareData.size() > 0) {
            no_data_img.setVisibility(View.GONE);
            focusShare_ListView.setVisibility(View.VISIBLE);
        } else {
            no_data_img.setVisibility(View.VISIBLE);
            focusShare_ListView.setVisibility(View.GONE);
        }
    }

    public void isSiftNoData() {
        if (siftShareData != null && siftShareData.size() > 0) {
            no_data_img1.setVisibility(View.GONE);
            siftShare_ListView.setVisibility(View.VISIBLE);
        } else {
            no_data_img1.setVisibility(View.VISIBLE);
            siftShare_ListView.setVisibility(View.GONE);
        }
    }

    private int tag1;

    public void refresh() {
        if (newShare_RefreshLayout != null) {
            tag1 = tag;
            tag = 0;
            isRefresh = true;
            newShare_RefreshLayout.refresh();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (ad_banner != null) {
                ad_banner.stopAutoPlay();
            }

        } else {
            if (ad_banner != null) {
                ad_banner.startAutoPlay();
            }
            if (!isHeadShow) {
                checkRenovate(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommunityPreferences.setState(0);
        appraiseSharedPreference.unregister(appraiseSPObserver);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        showCounts();
    }

    private void showCounts() {
        int atmeCount = mCommunityPreferences.get(CommunitySharePreferencesWapper.KEY_COMMENT, CommunitySharePreferencesWapper.KEY_COMMENT_ATME, CommunitySharePreferencesWapper.KEY_COMMENT_NICE, CommunitySharePreferencesWapper.KEY_NEW_SHARE_ATME, CommunitySharePreferencesWapper.KEY_NICE);
        mCommunityPreferences.get(CommunitySharePreferencesWapper.KEY_FOLLOWER_NEW_SHARE);
        int chatCount = mLocalChatApi.loadTypeRoomMsgUnReadCountByTypes(1);
        int notifyCount = atmeCount + chatCount;
        showAtMeCount(notifyCount);
        showNavBarNotity(notifyCount);
    }

    private void showAtMeCount(int count) {
        mAtmeNotifyCount.show(count);
    }

    private void showFollowCount(int count) {
        foucsed_notify_count.show(count);
       mFollowNotifyCount.show(count);
    }

    private void showNavBarNotity(int count) {
        try {
            ((MainContract) getActivity()).getPresenter().getToolbarPresenter().setShareNotifyHint(count);
        } catch (ClassCastException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private ContentObserver mNotifyCountObserver = new ContentObserver(AppAgentX.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            final int code = ChatUriContarct.matchCode(uri);
            if (code == 2003) {//消息变化
                showCounts();
            }
        }
    };

    private SharedPreferences.OnSharedPreferenceChangeListener mArticleSPObserver = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            switch (key){
                case "ArticleModule.Key:CommunityTopic":
                    getTopics();
                    break;
                case "ArticleModule.Key:CommunityCarousel":
                    getADdata(ad_banner);
                    break;
            }
        }
    };

    private SharedPreferences.OnSharedPreferenceChangeListener appraiseSPObserver = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals(AppraiseSharePreferenceHelper.KEY_SEND_SHARE) && appraiseSharedPreference.getSendShareCount()) {
                if (maketAppraiseDialog == null) {
                    maketAppraiseDialog = new AppMaketAppraiseDialog(getActivity());
                }
                maketAppraiseDialog.show();
            }
        }
    };

    private void showToolbarTabs(boolean isShow) {

    }

    private void chooseTab(int tab) {
        if (tab == mTab)
            return;
        mTab = tab;

        showTab(mTab);
        showToolbarTab(mTab);
        showPage(mTab);
        disposeTabEvent(mTab);
    }

    private void showPage(int tab) {
        switch (tab) {
            case TAB_NEW: {
                V.showVorGone(fy1, true);
                V.showVorGone(fy2, false);
                V.showVorGone(fy3, false);
                break;
            }
            case TAB_CHOICENESS: {
                V.showVorGone(fy1, false);
                V.showVorGone(fy3, true);
                V.showVorGone(fy2, false);

                break;
            }
            case TAB_FOLLOW: {
                V.showVorGone(fy1, false);
                V.showVorGone(fy3, false);
                V.showVorGone(fy2, true);


                break;
            }
        }
    }

    private void showToolbarTab(int tab) {
        switch (tab) {
            case TAB_NEW: {
                mTabNew.setSelected(true);
                mTabChoiceness.setSelected(false);
                mTabFollow.setSelected(false);
                break;
            }
            case TAB_CHOICENESS: {
                mTabNew.setSelected(false);
                mTabChoiceness.setSelected(true);
                mTabFollow.setSelected(false);
                break;
            }
            case TAB_FOLLOW: {
                mTabNew.setSelected(false);
                mTabChoiceness.setSelected(false);
                mTabFollow.setSelected(true);
                break;
            }
        }
    }

    private void showTab(int tab) {

        switch (tab) {
            case TAB_NEW: {
                mly_newshare.setSelected(true);
                mly_siftshare.setSelected(false);
                mly_foucsshare.setSelected(false);


                mtv_newshare.setSelected(true);
                mtv_siftshare.setSelected(false);
                mtv_foucsshare.setSelected(false);


                mtv_newshare.setClickable(true);
                mtv_siftshare.setClickable(false);
                mtv_foucsshare.setClickable(false);

                break;
            }
            case TAB_CHOICENESS: {
                mly_newshare.setSelected(false);
                mly_siftshare.setSelected(true);
                mly_foucsshare.setSelected(false);


                mtv_newshare.setSelected(false);
                mtv_siftshare.setSelected(true);
                mtv_foucsshare.setSelected(false);


                mtv_newshare.setClickable(false);
                mtv_siftshare.setClickable(true);
                mtv_foucsshare.setClickable(false);

                break;
            }
            case TAB_FOLLOW: {
                mly_newshare.setSelected(false);
                mly_siftshare.setSelected(false);
                mly_foucsshare.setSelected(true);
                mtv_newshare.setSelected(false);
                mtv_siftshare.setSelected(false);
                mtv_foucsshare.setSelected(true);


                mtv_newshare.setClickable(false);
                mtv_siftshare.setClickable(false);
                mtv_foucsshare.setClickable(true);


                break;
            }
        }
    }

    /**
     * 标签处理事件
     */
    private void disposeTabEvent(int tab) {
        switch (tab) {
            case TAB_NEW: {
                sl_root.getHelper().setCurrentScrollableContainer(newShare_ListView);
                tag = 0;

                if (!isHeadShow) {
                    newShare_ListView.setSelection(0);
                }
                if (isTpShow) {

                    button_to_up.setVisibility(View.VISIBLE);
                }
                break;
            }
            case TAB_CHOICENESS: {

                if (parentId_s != null && siftShareAdapter == null)
                    siftShareAdapter = new SiftShareAdapter(getActivity(), siftShare_ListView, null, no_data_img1, parentId_s, cateId_s, ShareContent.this);
                sl_root.getHelper().setCurrentScrollableContainer(siftShare_ListView);
                tag = 1;
                if (!isHeadShow) {
                    siftShare_ListView.setSelection(0);
                }
                if (isTpShow1) {
                    button_to_up.setVisibility(View.VISIBLE);
                }
                break;
            }
            case TAB_FOLLOW: {

                TTQStatisticsManager.onEvent(getActivity(), "num_share_tapForcedBtn");
                if (parentId_f != null && foucsShareAdpater == null) {
                    foucsShareAdpater = new FoucsShareAdapter(getActivity(), focusShare_ListView, null, no_data_img, parentId_f, cateId_f, ShareContent.this);
                }
                sl_root.getHelper().setCurrentScrollableContainer(focusShare_ListView);
                tag = 2;
                if (!isHeadShow) {
                    focusShare_ListView.setSelection(0);
                }
                if (isTpShow2) {
                    button_to_up.setVisibility(View.VISIBLE);
                }
                break;
            }

        }
    }

    @Override
    public View getScrollableView() {
        switch (tag) {
            case 0:
                return newShare_ListView;
            case 1:
                return siftShare_ListView;
            case 2:
                return focusShare_ListView;
            default:
                return newShare_ListView;

        }
    }


    /**
     * 首页广场刷新
     */
    private void checkRenovate(final boolean isPlue) {
        String parentId = parentId_n;
        String cateId = cateId_n;
        switch (tag) {
            case 0:

                break;
            case 1:

                parentId = parentId_s;
                cateId = cateId_s;

                break;
            case 2:

                parentId = parentId_f;
                cateId = cateId_f;

                break;
        }
        final String finalParentId = parentId;
        final String finalCateId = cateId;
        final String finalLastShareId = getLastId(tag, finalParentId, finalCateId);
        if (finalLastShareId==null){
            return;
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {


                final PostCheckRenovateProtocol checkRenovateProtocol = new PostCheckRenovateProtocol(getActivity(), finalLastShareId, finalParentId, finalCateId);
                if (checkRenovateProtocol.submit()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isPlue) {
                                newShare_RefreshLayout.playMusic();
                            }
                            newShare_RefreshLayout.refresh();
                            ly_share_num.setVisibility(View.VISIBLE);
                            tv_share_num.setText("已更新了" + (String) checkRenovateProtocol.getData() + "条分享");
                            time();
                        }
                    });


                }
            }

        });
    }

    private String getLastId(int tag, String parent_id, String cate_id) {
        if (tagBeanList == null) {
            return null;
        }
        List<ShareTagBean> tagbean = tagBeanList.get(tag).sub_categories;
        String lastId = null;
        for (int i = 0; i < tagbean.size(); i++) {
            ShareTagBean itemBean = tagbean.get(i);
            if (itemBean.parent_id.equals(parent_id) && itemBean.cate_id.equals(cate_id)) {
                lastId = itemBean.lastId;
            }
        }
        return lastId;

    }

    /**
     * 得到ListView滚动的高度
     */
    public int getScrollY(ListView listView) {
        View c = listView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = c.getTop();
        int height = c.getHeight();
        int top1 = -top;
        int i = firstVisiblePosition * height;
        return i + top1;
    }

    private void topTime(final ListView view) {

        Timer m_timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                m_timer.cancel();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        button_to_up.setVisibility(View.GONE);
                    }
                });
            }
        };
        m_timer.schedule(task, 3000, 3000);

    }

    private void time() {
        Timer m_timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                m_timer.cancel();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_share_num.setVisibility(View.GONE);
                    }
                });

            }
        };
        m_timer.schedule(task, 1000, 1000);// 等待时间一秒，停顿时间一秒

    }

    private boolean isRefresh = false;//刷新新鲜事广场
    private boolean isTpShow = false;//一个item有十条信息了
    private boolean isTpShow1 = false;//一个item有十条信息了
    private boolean isTpShow2 = false;//一个item有十条信息了

    public String getCateId_n() {
        return cateId_n;
    }

    public String getCateId_s() {
        return cateId_s;
    }

    public String getCateId_f() {
        return cateId_f;
    }

    public String getParentId_n() {
        return parentId_n;
    }

    public String getParentId_s() {
        return parentId_s;
    }

    public String getParentId_f() {
        return parentId_f;
    }

}
