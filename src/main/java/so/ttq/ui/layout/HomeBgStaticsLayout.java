/*
 * Home-screen header that pages through blood-sugar statistics for five periods in a ViewPager.
 * The title, previous and next buttons, collapse toggle and popup chooser are kept in step through
 * the shared index posi. A page change updates the title, refreshes the estimated HbA1c text, logs
 * an event and forwards the position to the animation fragment's AnimManager. Moving forward past
 * the last page, by the next button or by dragging, opens BloodAnalyzeActivity. setFragmentAdapter
 * must be called before the first page change, because onPageSelected uses that adapter without a
 * null check.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.core.widget.popup.HomePopup;

import pellavia.AnimManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.BloodAnalyzeActivity;
import so.ttq.adapter.imp.HomeBgStaticsAdapter;
import so.ttq.adapter.pageadapter.HomeTopViewPageAdapter;
import so.ttq.domain.info.HomeStatisticsInfo;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.THintUtil;

public class HomeBgStaticsLayout extends FrameLayout {
    private static final String TAG = HomeBgStaticsLayout.class.getSimpleName();
    private Context context;

    /**
     * One title per page; the previous/next bounds and popup labels treat its length as the page
     * count.
     */
    private int[] titleIds = new int[]{R.string.today_bg, R.string.week_bg, R.string.week2_bg, R.string.month_bg, R.string.month3_bg};

    private HomeBgStaticsAdapter mAdapter;
    public ViewPager mViewPager;

    private TextView mTitle;
    private TextView hbalcTv;

    private LinearLayout lySaccharify;
    private TextView mSaccharify;

    /**
     * Current page index, copied from the pager in onPageSelected and changed by the buttons and
     * the popup.
     */
    private int posi = 0;
    private ImageButton img_bg_next, img_bt_last;
    private ImageView img_operation;

    private HomeTopViewPageAdapter homeTopViewPageAdapter;
    private AnimManager mAnimManager;

    private HomePopup homePopup;
    private List<String> listStr;
    /**
     * Up to two decimals with no trailing zeros, e.g. 7.0 prints "7" and 6.031 prints "6.03".
     */
    private DecimalFormat format = new DecimalFormat("#.##");

    private CallBack callBack;

    public HomeBgStaticsLayout(Context context) {
        this(context, null);
    }

    public HomeBgStaticsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HomeBgStaticsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        LogManager.d(TAG, "initView");
        // Attaching to this view is needed for the findViewById calls below to find the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_bg_statics, this, true);

        hbalcTv = findViewById(R.id.tvw_to_record);
        lySaccharify = findViewById(R.id.id_ly_saccharify);
        mSaccharify = findViewById(R.id.id_textview_saccharify);
        img_bt_last = findViewById(R.id.id_img_last);
        img_bg_next = findViewById(R.id.id_img_next);
        img_operation = findViewById(R.id.id_img_operation);

        homePopup = new HomePopup(context);

        img_operation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses or expands the pager and flips the arrow icon to match.
                if (mViewPager.getVisibility() == View.VISIBLE) {
                    mViewPager.setVisibility(View.GONE);
                    img_operation.setImageResource(R.drawable.bg_home_glu_down);
                } else {
                    mViewPager.setVisibility(View.VISIBLE);
                    img_operation.setImageResource(R.drawable.bg_home_glu_up);
                }
            }
        });

        img_bt_last.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Decrements first, then clamps back to 0 and shows a toast when already on the
                // first page.
                posi -= 1;
                if (posi >= 0) {
                    mViewPager.setCurrentItem(posi, true);
                } else {
                    posi = 0;
                    THintUtil.t("已经到第一页");
                }
            }
        });

        img_bg_next.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Past the last page, posi is clamped to the last index and the analysis screen
                // opens instead.
                posi += 1;
                if (posi < titleIds.length) {
                    mViewPager.setCurrentItem(posi, true);
                } else {
                    posi = titleIds.length - 1;
                    BloodAnalyzeActivity.into(context);
                }
            }
        });

        // The click handlers above read mViewPager only when clicked, so assigning it here is
        // early enough.
        mViewPager = findViewById(R.id.viewPager);
        mTitle = findViewById(R.id.tvw_statics_period);
        mTitle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                createPopupWindow();
            }
        });

        // The adapter is skipped in layout-editor previews, so mAdapter stays null there.
        if (!isInEditMode()) {

            mAdapter = new HomeBgStaticsAdapter(getContext());
            mViewPager.setAdapter(mAdapter);

            // The page listener is attached below, so page 0's HbA1c text is filled in directly
            // here.
            showHblacContent(0);
        }


        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                posi = position;
                mTitle.setText(titleIds[position]);


                showHblacContent(position);

                TTQStatisticsManager.onEvent(getContext(), "num_home_slideStatisticalData");
                // Reads homeTopViewPageAdapter unguarded, so setFragmentAdapter must have run
                // before any page is selected.
                if (homeTopViewPageAdapter.getAnimFragment() != null
                        && !homeTopViewPageAdapter.getAnimFragment().isHidden()) {
                    mAnimManager = homeTopViewPageAdapter.getAnimFragment().getmAnimManager();
                    if (mAnimManager != null) {
                        mAnimManager.slide(position);
                    }
                }
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires on every scroll frame, not just on page changes.
                if(callBack != null){
                    callBack.slide();
                }

                // Dragging past the last page opens the analysis screen
                if (titleIds.length - 1 == position && isPress && positionOffsetPixels == 0 && !isOpen && Config.User.memberID() != -1) {
                    // Set at once so repeated scroll callbacks at offset 0 do not launch the
                    // screen twice; cleared after 500 ms.
                    isOpen = true;
                    BloodAnalyzeActivity.into(context);
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isOpen = false;
                        }
                    }, 500);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // True only while the user is dragging, so settling and idle scrolls never open
                // the analysis screen.
                isPress = state == ViewPager.SCROLL_STATE_DRAGGING;
            }
        });

        // Labels are built in titleIds order, so a popup index equals a page index.
        listStr = new ArrayList<>(titleIds.length);
        for (int i : titleIds) {
            listStr.add(context.getString(i));
        }
    }


    /**
     * Looks up the page's statistics through ThreadKit.execute, then posts the text update to
     * hbalcTv so the view is changed on the UI thread.
     */
    private void showHblacContent(int position) {
        ThreadKit.execute(() -> {
            HomeStatisticsInfo homeStatisticsInfo = mAdapter.getInfoByPosition(position);
            hbalcTv.post(() -> {
                float hbalc;
                // With fewer than 90 readings the placeholder text is shown instead of an
                // estimate.
                if (homeStatisticsInfo.count() >= 90) {
                    try {
                        // Estimate is (average + 2.59) / 1.59, e.g. an average of "7.0" gives 9.59
                        // / 1.59 ≈ 6.03, shown as 6.03%.
                        hbalc = (float) ((Double.parseDouble(homeStatisticsInfo.bloodSugarAvg()) + 2.59f) / 1.59f);
                        hbalcTv.setText(getResources().getString(R.string.app_home_hbalc_format, format.format(hbalc)) + "%");
                    } catch (Exception e) {
                        hbalcTv.setText(getResources().getString(R.string.app_home_hbalc_format_0));
                    }
                } else {
                    hbalcTv.setText(getResources().getString(R.string.app_home_hbalc_format_0));
                }
            });

        });
    }

    /**
     * 重新获取更新的数据
     */
    public void notifyDataChange() {
        // Depends on mAdapter, which is null in edit mode.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * onPageSelected replaces this with the manager of the visible animation fragment.
     */
    public void setAnimManager(AnimManager animManager) {
        this.mAnimManager = animManager;
    }

    private boolean isPress;
    private boolean isOpen;

    private void createPopupWindow() {
        // Opens with the current page preselected; a choice expands a collapsed pager and scrolls
        // only when the page differs.
        homePopup.createChoice(listStr, posi, new HomePopup.OnPopupChoiceClickListener() {
            @Override
            public void choice(int pos) {
                if (mViewPager.getVisibility() == GONE) {
                    mViewPager.setVisibility(VISIBLE);
                    img_operation.setImageResource(R.drawable.bg_home_glu_up);
                }
                if (posi != pos) {
                    posi = pos;
                    mViewPager.setCurrentItem(posi, true);
                }
            }
        }).showAsDropDown(mTitle);
    }

    /**
     * These lifecycle overrides only log through LogManager and then defer to the superclass.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        LogManager.d(TAG, "onRestoreInstanceState");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        LogManager.d(TAG, "onSaveInstanceState");
        return super.onSaveInstanceState();
    }

    @Override
    protected void onFinishInflate() {
        LogManager.d(TAG, "onFinishInflate");
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        LogManager.d(TAG, "onAttachedToWindow");
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        LogManager.d(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogManager.d(TAG, "onWindowFocusChanged:hasFocus=" + hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Needed before any page change; onPageSelected reads this adapter's animation fragment.
     */
    public void setFragmentAdapter(HomeTopViewPageAdapter homeTopViewPageAdapter) {
        this.homeTopViewPageAdapter = homeTopViewPageAdapter;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Notified on every onPageScrolled frame.
     */
    public interface CallBack{
        void slide();
    }


}
