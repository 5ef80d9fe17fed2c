/*
 * Drives the main screen's toolbar, looking up its views once from the activity and then showing,
 * hiding and wiring them for each section. Callers first call action() to install the toolbar and
 * its click handlers, then call reset() followed by display(type) whenever the visible section
 * changes. Clicks on the three share tabs and the three mall views are routed through the shared
 * onClick, which updates the selection state and reports a numeric index to whichever tab or mall
 * listener has been registered. Badge setters forward counts straight to NotifyCountTextView, or
 * reduce them to an on/off hint.
 */
package so.ttq.v3.activites.main.nav.bottom;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.AtMeActivity;
import so.ttq.activites.SearchActivity;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.activites.main.ToolbarContract;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.helper.imageload.GlideHelper;

public class BottomNavigationToolbarPresenterImp implements ToolbarContract.Presenter, View.OnClickListener {
    private final Toolbar mToolbar;
    private final AppCompatActivity mActivity;
    private ImageView mSignIn;
    private NotifyCountTextView mMessageNotify;
    private View mDateGroup;
    private View mDateLast;
    private View mDateNext;
    private TextView mDateTitle;
    private View mDateChart;
    private NotifyCountTextView mTabFoucsShareNotifyCount;
    private View mGoodsCar;
    private View mMallSerch;
    private View mMallBar;
    private NotifyCountTextView mAtMeNotifyCount;
    private NotifyCountTextView homeNotifyCount; //更多首页角标

    private NotifyCountTextView serviceNotifyHint; //服务角标
    private NotifyCountTextView shareNotifyCount; //区域分享角标
    private NotifyCountTextView studyNotifyCount; //在线学堂角标
    private NotifyCountTextView mallNotifyCount; //周边商城角标
    private NotifyCountTextView goodcarNotifyCount;
    private NotifyCountTextView appbarNotifyCount;

    private NotifyCountTextView mConversationNotifyCount; //客服消息角标

    private View mConversationList;

    /**
     * The activity's content view must already be inflated, because every view is looked up by id
     * from the activity rather than from the toolbar. If an id is missing, findViewById returns
     * null and the later calls on that field fail.
     */
    public BottomNavigationToolbarPresenterImp(AppCompatActivity activity, int toolbarId) {
        mToolbar = (Toolbar) activity.findViewById(toolbarId);
        mActivity = activity;
        sp = MallSpUtils.getSp(mActivity);
        init();
    }

    /**
     * Caches every view once so that later state changes only toggle visibility and selection. It
     * ends by clearing the toolbar's text title, so only the custom title views show.
     */
    private void init() {
        mTitleImage = mActivity.findViewById(R.id.id_appbar_home_title);
        mSignIn = (ImageView) mActivity.findViewById(R.id.id_appbar_signin);
        mConversationList = mActivity.findViewById(R.id.id_conversation_list);
        mMessageNotify = (NotifyCountTextView) mActivity.findViewById(R.id.id_appbar_message_count);
        mDateGroup = mActivity.findViewById(R.id.id_appbar_date_group);
        mDateLast = mActivity.findViewById(R.id.id_appbar_date_last);
        mDateNext = mActivity.findViewById(R.id.id_appbar_date_next);
        mDateTitle = (TextView) mActivity.findViewById(R.id.id_appbar_date);
        mDateChart = mActivity.findViewById(R.id.id_appbar_date_chart);
        mGoodsCar = mActivity.findViewById(R.id.id_appbar_car);
        mMallSerch = mActivity.findViewById(R.id.id_mall_search);
        mMallBar = mActivity.findViewById(R.id.id_appbar);
        mConversationNotifyCount = (NotifyCountTextView) mActivity.findViewById(R.id.id_conversation_notify_count);
        homeNotifyCount = (NotifyCountTextView) mActivity.findViewById(R.id.id_home_notify_hint);
        serviceNotifyHint = (NotifyCountTextView) mActivity.findViewById(R.id.id_service_notify_hint);
        shareNotifyCount = (NotifyCountTextView) mActivity.findViewById(R.id.id_share_notify_hint);
        studyNotifyCount = (NotifyCountTextView) mActivity.findViewById(R.id.id_study_notify_hint);
        mallNotifyCount = (NotifyCountTextView) mActivity.findViewById(R.id.id_mall_notify_hint);
        goodcarNotifyCount = (NotifyCountTextView) mActivity.findViewById(R.id.id_appbar_goodcar_notify_count);
        appbarNotifyCount = (NotifyCountTextView) mActivity.findViewById(R.id.id_appbar_notify_count);
        mAtMe = mActivity.findViewById(R.id.id_appbar_atme);
        mAtMeNotifyCount = (NotifyCountTextView) mActivity.findViewById(R.id.id_appbar_atme_notify_count);
        mTabFoucsShareNotifyCount = (NotifyCountTextView) mActivity.findViewById(R.id.id_appbar_foucsed_notify_count);
        mTabGroup = mActivity.findViewById(R.id.id_appbar_tab_group);
        mTvShareTitle = (TextView) mActivity.findViewById(R.id.id_title);
        mShareTitle = mActivity.findViewById(R.id.id_share_title);
        mTabShareNew = mActivity.findViewById(R.id.id_appbar_tab_newshare);
        mTabShareFoucs = mActivity.findViewById(R.id.id_appbar_tab_foucsshare);
        mTabShareSift = mActivity.findViewById(R.id.id_appbar_tab_siftshare);
        mTitle = mActivity.findViewById(R.id.id_appbar_title);
        mToolbar.setTitle("");
    }


    /**
     * Badges are made INVISIBLE, which keeps their layout space, while the section-specific views
     * are made GONE. display() only turns views on, so reset() must run first or views from the
     * previous section stay on screen. It returns this so the two calls can be chained as
     * reset().display(type).
     */
    @Override
    public ToolbarContract.Presenter reset() {
        mMessageNotify.setVisibility(View.INVISIBLE);
        mTabFoucsShareNotifyCount.setVisibility(View.INVISIBLE);
        mAtMeNotifyCount.setVisibility(View.INVISIBLE);


        mSignIn.setVisibility(View.GONE);
        mConversationList.setVisibility(View.GONE);
        mTitleImage.setVisibility(View.GONE);
        mDateGroup.setVisibility(View.GONE);
        mDateChart.setVisibility(View.GONE);
        mAtMe.setVisibility(View.GONE);
        mShareTitle.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);
        mToolbar.setNavigationIcon(null);
        mToolbar.setNavigationOnClickListener(null);
        mToolbar.setNavigationContentDescription("");
        return this;
    }

    /**
     * Must run after construction and before the toolbar is used. Calling it again replaces each
     * listener rather than adding a second one.
     */
    @Override
    public void action() {
        mActivity.setSupportActionBar(mToolbar);

        // The share tabs call this presenter's onClick directly, while the mall views below reach
        // the same onClick only through a GuestOnClickListenerDecorator wrapper.
        mTabShareNew.setOnClickListener(this);
        mTabShareFoucs.setOnClickListener(this);
        mTabShareSift.setOnClickListener(this);

        mGoodsCar.setOnClickListener(new GuestOnClickListenerDecorator(this));
        mMallSerch.setOnClickListener(new GuestOnClickListenerDecorator(this));
        mMallBar.setOnClickListener(new GuestOnClickListenerDecorator(this));
        mAtMe.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTQStatisticsManager.onEvent(mActivity.getApplicationContext(), "num_share_tapRelationMeBtn");
                AtMeActivity.into(mActivity);
            }
        }));
        // The "last" arrow reports 2 and the "next" arrow reports 1; nothing is sent until a date
        // listener has been set through setOnDateChangeListener.
        mDateLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDateChangeListener != null) {
                    mOnDateChangeListener.onDateChange(2);
                }
            }
        });
        mDateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDateChangeListener != null) {
                    mOnDateChangeListener.onDateChange(1);
                }
            }
        });
        mSignIn.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTQStatisticsManager.onEvent(mActivity, "num_home_search");
                mActivity.startActivity(new Intent(mActivity, SearchActivity.class));
            }
        }));
        mConversationList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mDateChart.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }));
    }

    /**
     * Type 1 is the home layout, 2 the share header, 3 the plain title and 4 the date bar; any
     * other value leaves the views exactly as reset() left them.
     */
    @Override
    public void display(int typeTitle) {
        switch (typeTitle) {
            case 1:
                mSignIn.setVisibility(View.VISIBLE);
                mTitleImage.setVisibility(View.VISIBLE);
                // Because >> binds tighter than &, this tests bit 7 of the stored "identity"
                // value, which defaults to 0. For example, 128 gives (128 >> 7) & 1 = 1, so the
                // list is shown, while 127 gives 0, so it is hidden.
                if ((Config.User.createMemberHelper().get("identity", 0) >> 7 & 1) > 0) {
                    mConversationList.setVisibility(View.VISIBLE);
                } else {
                    mConversationList.setVisibility(View.GONE);
                }
                break;
            case 4:
                mDateGroup.setVisibility(View.VISIBLE);
                mDateChart.setVisibility(View.VISIBLE);
                mToolbar.setNavigationIcon(null);
                break;
            case 2:
                mAtMe.setVisibility(View.VISIBLE);
                mShareTitle.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTitle.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setToolbarColor(int resId) {
        mToolbar.setBackgroundResource(resId);
    }

    /**
     * Holds the view id of the selected share tab, not its index; -1 means nothing has been
     * selected yet.
     */
    private int mTabSelectedId = -1;
    /**
     * Set to false while onClick is dispatching, so a click that arrives during a listener
     * callback returns at once instead of re-entering.
     */
    private boolean mTabCanClick = true;

    /**
     * Selects a tab programmatically without notifying mOnTabChangeListener and without touching
     * callbackTabl. The index is first mapped to a view id, and a repeat of the current id returns
     * early, so the selected flags are not reapplied.
     */
    @Override
    public void setDefualtSelectedTabIndex(int index) {
        index = tabIndex2Id(index);
        if (mTabSelectedId == index) {
            return;
        }
        mTabSelectedId = index;
        if (index == R.id.id_appbar_tab_newshare) {
            mTabShareNew.setSelected(true);
            mTabShareFoucs.setSelected(false);
            mTabShareSift.setSelected(false);
        } else if (mTabSelectedId == R.id.id_appbar_tab_siftshare) {
            mTabShareNew.setSelected(false);
            mTabShareFoucs.setSelected(false);
            mTabShareSift.setSelected(true);
        } else if (mTabSelectedId == R.id.id_appbar_tab_foucsshare) {
            mTabShareNew.setSelected(false);
            mTabShareFoucs.setSelected(true);
            mTabShareSift.setSelected(false);
        }
    }

    @Override
    public void setDate(String progress) {
        mDateTitle.setText(progress);
    }

    /**
     * Maps 1–3 to the share tabs and 4–6 to the mall search, cart and app bar views, mirroring the
     * codes that onClick passes to onMallChange. Any other index, such as 0 or 9, falls back to
     * the new-share tab.
     */
    int tabIndex2Id(int index) {
        switch (index) {
            case 1:
                return R.id.id_appbar_tab_newshare;
            case 2:
                return R.id.id_appbar_tab_foucsshare;
            case 3:
                return R.id.id_appbar_tab_siftshare;
            case 4:
                return R.id.id_mall_search;
            case 5:
                return R.id.id_appbar_car;
            case 6:
                return R.id.id_appbar;
        }
        return R.id.id_appbar_tab_newshare;
    }

    /**
     * A single handler serves both groups of views: the tab block below handles only the three
     * share-tab ids, and the mall block after it handles only the three mall ids. The flag is
     * cleared on entry and restored on every path that completes normally.
     */
    @Override
    public void onClick(View v) {
        if (!mTabCanClick) {
            return;
        }
        int id = v.getId();
        mTabCanClick = false;
        if (id == R.id.id_appbar_tab_newshare || id == R.id.id_appbar_tab_foucsshare || id == R.id.id_appbar_tab_siftshare) {
            // Clicking the tab that is already selected must restore the flag before returning, or
            // every later click would be ignored.
            if (id == mTabSelectedId) {
                mTabCanClick = true;
                return;
            }
            // Deselects the previous tab by looking up its stored id, then selects the clicked
            // view, so exactly one share tab stays marked after a tab switch.
            if (-1 != mTabSelectedId) {
                mActivity.findViewById(mTabSelectedId).setSelected(false);
            }
            mActivity.findViewById(id).setSelected(true);
            mTabSelectedId = id;
            if (id == R.id.id_appbar_tab_newshare) {
                callbackTabl = 1;
                if (null != mOnTabChangeListener) {
                    mOnTabChangeListener.onChange(1);
                }
            } else if (mTabSelectedId == R.id.id_appbar_tab_foucsshare) {
                callbackTabl = 2;
                if (null != mOnTabChangeListener) {
                    mOnTabChangeListener.onChange(2);
                }
            } else if (mTabSelectedId == R.id.id_appbar_tab_siftshare) {
                callbackTabl = 3;
                if (null != mOnTabChangeListener) {
                    mOnTabChangeListener.onChange(3);
                }
            }

        }
        // Reports 6, 5 or 4 for the app bar, cart and search views; these are the same numbers
        // tabIndex2Id maps back to those view ids.
        if (id == R.id.id_appbar) {
            if (mOnMallTabChangeListener != null) {
                mOnMallTabChangeListener.onMallChange(6);
            }
        } else if (id == R.id.id_appbar_car) {
            if (mOnMallTabChangeListener != null) {
                mOnMallTabChangeListener.onMallChange(5);
            }
        } else if (id == R.id.id_mall_search) {
            if (mOnMallTabChangeListener != null) {
                mOnMallTabChangeListener.onMallChange(4);
            }
        }

        mTabCanClick = true;

    }

    @Override
    public void setOnDateChangeListener(ToolbarContract.OnDateChangeListener l) {
        mOnDateChangeListener = l;
    }


    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }


    @Override
    public void setFoucsNotifyCount(int count) {
        mTabFoucsShareNotifyCount.show(count);
    }

    @Override
    public void setAtMeNotifyCount(int count) {
        mAtMeNotifyCount.show(count);
    }

    @Override
    public void setPushMessageNotifyCount(int count) {
        mMessageNotify.show(count);
    }

    @Override
    public void setConversationNotifyCount(int count) {
        mConversationNotifyCount.show(count);
    }

    /**
     * Reduces the count to an on/off dot: any non-zero value, including a negative one, shows the
     * hint, and only 0 hides it. The four hint setters below follow the same rule.
     */
    @Override
    public void setHomeNotifyHint(int count) {
        if (count != 0) {
            homeNotifyCount.show();
        } else {
            homeNotifyCount.hide();
        }
    }

    @Override
    public void setServiceNotifyHint(int count) {
        if (count != 0) {
            serviceNotifyHint.show();
        } else {
            serviceNotifyHint.hide();
        }
    }

    @Override
    public void setShareNotifyHint(int count) {
        if (count != 0) {
            shareNotifyCount.show();
        } else {
            shareNotifyCount.hide();
        }
    }

    @Override
    public void setStudyNotifyHint(int count) {
        if (count != 0) {
            studyNotifyCount.show();
        } else {
            studyNotifyCount.hide();
        }
    }

    @Override
    public void setMallNotifyHint(int count) {
        if (count != 0) {
            mallNotifyCount.show();
        } else {
            mallNotifyCount.hide();
        }
    }

    /**
     * Unlike the dot hints above, the cart and bar badges pass the raw value through to
     * NotifyCountTextView.show(int).
     */
    @Override
    public void setMallCarNotifyHint(int show) {
        goodcarNotifyCount.show(show);
    }

    @Override
    public void setMallBarNotifyHint(int show) {
        appbarNotifyCount.show(show);
    }

    /**
     * Switches between the plain share title and the tab group, so that exactly one of the two is
     * visible after each call.
     */
    @Override
    public void setShareTabShow(boolean show) {
        if (show) {
            mTvShareTitle.setVisibility(View.GONE);
            mTabGroup.setVisibility(View.VISIBLE);
        } else {
            mTvShareTitle.setVisibility(View.VISIBLE);
            mTabGroup.setVisibility(View.GONE);
        }
    }


    /**
     * Hands the URL and the sign-in ImageView to GlideHelper.displayCircleTransform, so the image
     * replaces whatever the sign-in view shows.
     */
    @Override
    public void setIconImg(String iconImg) {
        GlideHelper.displayCircleTransform(mActivity, iconImg, mSignIn);
    }

    @Override
    public View getMallbar() {
        return mTitle;
    }

    @Override
    public void setOnTabChangeListener(ToolbarContract.OnTabChangeListener l) {
        this.mOnTabChangeListener = l;
    }

    /**
     * Receives the codes 4–6 from onClick for mall views; while it is null, mall clicks are
     * ignored.
     */
    private ToolbarContract.OnMallTabChangeListener mOnMallTabChangeListener;

    @Override
    public void setOnMallTabChangeListener(ToolbarContract.OnMallTabChangeListener mOnMallTabChangeListener) {
        this.mOnMallTabChangeListener = mOnMallTabChangeListener;
    }

    /**
     * Records the index of the last share tab the user picked, from 1 to 3. It starts at -1 and is
     * not changed by setDefualtSelectedTabIndex.
     */
    int callbackTabl = -1;
    private TextView mTvShareTitle;
    private ToolbarContract.OnDateChangeListener mOnDateChangeListener;
    private View mTabShareNew;
    private View mTabShareFoucs;
    private View mTabShareSift;
    private ToolbarContract.OnTabChangeListener mOnTabChangeListener;
    private View mTabGroup;
    private View mShareTitle;
    private View mAtMe;
    private View mTitle;
    private View mTitleImage;
    private SharedPreferences sp;
}
