/*
 * Shows a screen with three tabs, each holding an AppreciatesFragment list. initData relies on the
 * binding created in initView. It sets up the title bar, the back button and the tab view, then
 * builds the pager while it is still empty, because the adapter's page count is the size of its
 * title list. A posted block then fills the three titles, refreshes the adapter and hands the same
 * titles to the tab view. Selecting a page selects the tab at the same position, and each page
 * index becomes the type argument of its fragment.
 */
package so.ttq.v4.ui.community;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.databinding.ActivityAppreciatesBinding;
import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.tools.CommonTools;

public class AppreciatesActivity extends BaseActivity_V4 {

    ActivityAppreciatesBinding binding;

    private InnerPagerAdapter innerPagerAdapter;

    /**
     * Starts the screen with a plain intent that carries no extras. The given context must be able
     * to start an activity.
     */
    public static void into(Context context){
        context.startActivity(new Intent(context, AppreciatesActivity.class));
    }

    @Override
    public View initView() {
        binding = ActivityAppreciatesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Fits the height of the top bar through CommonTools before the tabs are built.
        CommonTools.setTitleViewHeight(this, binding.rlTop);

        initEvent();

        initTab();
        // Called with two preference keys, scoped to the current member's id.
        CommunitySharePreferencesWapper.get(Config.User.memberID()).clearEmpty(CommunitySharePreferencesWapper.KEY_COMMENT_NICE,
                CommunitySharePreferencesWapper.KEY_NICE);

        // Posted to the tab view so it runs after the setup above. The titles are cleared first so
        // a second run doesn't add them twice. Adding three titles raises getItemCount from 0 to
        // 3, and notifyDataSetChanged makes the pager create pages 0, 1 and 2.
        binding.tabView.post(() -> {
            innerPagerAdapter.titles.clear();
            innerPagerAdapter.titles.addAll(Arrays.asList(getString(R.string.appreciates_01), getString(R.string.appreciates_02), getString(R.string.appreciates_03)));
            innerPagerAdapter.notifyDataSetChanged();
            // Passes the same list to the tab view after the adapter, so the tab labels and the
            // pages line up by index.
            binding.tabView.setTitle(innerPagerAdapter.titles);
            binding.vpView.setCurrentItem(0);
        });
    }


    private void initEvent() {
        binding.ivFinish.setOnClickListener(view -> finish());
    }

    private void initTab() {
        binding.tabView.setTextSize(15,17)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_727373), ContextCompat.getColor(mContext, R.color.color_00b9cd))
                .setupViewPager(binding.vpView).create();


        // Sizes are converted once, outside the listener, and each tab's indicator image reuses
        // them.
        int indicatorWidth = ConvertUtils.dp2px(15);
        int indicatorHeight = ConvertUtils.dp2px(3);
        binding.tabView.addOnTabIndicatorListener((tab, indicator) -> {
            indicator.setImageResource(com.belbefen.common.R.drawable.tab_indicator_15);
            CommonTools.setImageViewSize(indicator, indicatorWidth, indicatorHeight);
        });

        innerPagerAdapter = new InnerPagerAdapter(this);
        // Keeps one page on each side of the current page alive. With three pages, all of them
        // stay alive when the middle page is shown.
        binding.vpView.setOffscreenPageLimit(1);
        binding.vpView.setAdapter(innerPagerAdapter);
        // Keeps the tab selection in step with swipes. getTabAt returns null for a position that
        // has no tab, so the null check avoids selecting a tab that doesn't exist.
        binding.vpView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                TabLayout.Tab tab = binding.tabView.getTabAt(position);
                if (null != tab){
                    tab.select();
                }

            }
        });
    }


    /**
     * Page count follows the size of titles. Each position (0, 1, 2) is passed to newInstance as
     * the fragment's type.
     */
    private static class InnerPagerAdapter extends FragmentStateAdapter {

        /**
         * Starts empty, so the pager shows no pages until the posted block in initData fills this
         * list.
         */
        private final List<String> titles = new ArrayList<>();

        public InnerPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return AppreciatesFragment.newInstance(position);
        }
    }
}
