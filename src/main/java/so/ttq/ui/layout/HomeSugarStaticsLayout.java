/*
 * Shows five statistic pages in a ViewPager under a tab strip titled from titleIds, and keeps the
 * selected tab and the current page in step both ways. Tab taps move the pager. A page selection
 * reselects the matching tab, logs a statistics event and, when an attached top animation fragment
 * is shown, passes the page index to its AnimManager. Dragging against the end of the last page
 * opens BloodAnalyzeActivity, with isPress and isOpen guarding that launch.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;

import pellavia.AnimManager;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.BloodAnalyzeActivity;
import so.ttq.adapter.imp.HomeBgStaticsAdapter;
import so.ttq.databinding.LayoutHomeSugarStaticsBinding;
import so.ttq.framework.fragment.HomeTopAnimFragmentKt;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.v4.tools.CommonTools;

public class HomeSugarStaticsLayout extends FrameLayout {

    private static final String TAG = HomeSugarStaticsLayout.class.getSimpleName();
    /**
     * Set while BloodAnalyzeActivity is being opened and cleared 500 ms later, so repeated scroll
     * callbacks in that window launch it once.
     */
    private boolean isOpen;

    /**
     * Page last chosen through a tab; compared with the next tab to decide whether that jump
     * scrolls smoothly.
     */
    private int index;

    /**
     * True only while the user is dragging the pager.
     */
    private boolean isPress;

    private Context context;

    private HomeBgStaticsAdapter mAdapter;

    private int[] titleIds = new int[]{R.string.today_bg, R.string.week_bg, R.string.week2_bg, R.string.month_bg, R.string.month3_bg};
    private List<String> listStr;

    public LayoutHomeSugarStaticsBinding binding;
    private HomeTopAnimFragmentKt homeTopAnimFragment;
    private AnimManager mAnimManager;

    public HomeSugarStaticsLayout(@NonNull Context context) {
        this(context, null);
    }

    public HomeSugarStaticsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSugarStaticsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView because initTab and initViewPager read this field.
        this.context = context;
        initView();

    }

    public void initView() {
        binding = LayoutHomeSugarStaticsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initEvent();
        initTab();
        initViewPager();

        listStr = new ArrayList<>(titleIds.length);
        for (int i : titleIds) {
            listStr.add(context.getString(i));
        }
        binding.tabView.setTitle(listStr);
        // The pager is made visible 100 ms later, whatever visibility the layout gave it.
        binding.tabView.postDelayed(() -> binding.viewPager.setVisibility(VISIBLE), 100);

    }

    private void initEvent() {
    }

    private void initTab() {
        binding.tabView.setTextSize(13, 14)
                .setTextColor((ContextCompat.getColor(context, R.color.color_4D4D4D)), (ContextCompat.getColor(context, R.color.color_292929)))
                .create();

        binding.tabView.addOnMyTabListener(tab -> {
            binding.viewPager.post(() -> {
                binding.viewPager.setVisibility(VISIBLE);
                // Smooth scrolling is used only for a jump of less than two pages: from page 0,
                // tab 1 slides while tab 3 switches at once.
                binding.viewPager.setCurrentItem(tab.getPosition(), Math.abs(index - tab.getPosition()) < 2);
                index = tab.getPosition();
            });
        });

        binding.tabView.addOnTabIndicatorListener((index, iv_indicate) -> {
            iv_indicate.setImageResource(com.belbefen.common.R.drawable.tab_indicator);
            CommonTools.setImageViewSize(iv_indicate, ConvertUtils.dp2px(22), ConvertUtils.dp2px(4));
        });
        binding.tabView.setIndicatorVisible(false);
    }

    private void initViewPager() {
        mAdapter = new HomeBgStaticsAdapter(context);
        binding.viewPager.setAdapter(mAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (titleIds.length - 1 == position) {
                    // On the last page a zero pixel offset during a drag means the pager is held
                    // there and cannot move further; no launch happens when memberID() returns -1.
                    if (isPress && positionOffsetPixels == 0 && !isOpen && Config.User.memberID() != -1) {
                        isOpen = true;
                        BloodAnalyzeActivity.into(context);
                        binding.viewPager.postDelayed(() -> isOpen = false, 500);
                    }
                }
            }

            @Override
            public void onPageSelected(int index) {
                TTQStatisticsManager.onEvent(getContext(), "num_home_slideStatisticalData");
                TabLayout.Tab tab = binding.tabView.getTabAt(index);
                // Checking isSelected first skips the select call when the tab already matches, as
                // after a tab tap.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }

                if (homeTopAnimFragment != null && !homeTopAnimFragment.isHidden()) {
                    // The manager is fetched again on each selection instead of being kept from
                    // setHomeTopAnimFragment.
                    mAnimManager = homeTopAnimFragment.getmAnimManager();
                    if (mAnimManager != null) {
                        mAnimManager.slide(index);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING; settling and idle both clear the
                // flag.
                isPress = state == 1;
            }
        });
    }

    public void notifyDataChange() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Optional; until it is set, page changes drive no animation.
     */
    public void setHomeTopAnimFragment(HomeTopAnimFragmentKt homeTopAnimFragment) {
        this.homeTopAnimFragment = homeTopAnimFragment;
    }

}
