/*
 * Hosts a three-tab pager of MePartakeFragment pages under a custom tab view with a back button.
 * initTab wires the tabs and the pager to an adapter that starts with no titles, so the pager has
 * zero pages at first. A runnable posted to the tab view later fills in the titles, notifies the
 * adapter and selects page 0. A page-change callback keeps the selected tab in step with swipes.
 */
package so.ttq.v4.ui.community.partake;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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

import so.ttq.R;
import so.ttq.databinding.ActivityMePartakeBinding;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.tools.CommonTools;

public class MePartakeActivity extends BaseActivity_V4 {
    private ActivityMePartakeBinding binding;

    public static void into(Context ctx) {
        ctx.startActivity(new Intent(ctx, MePartakeActivity.class));
    }

    @Override
    public View initView() {
        binding = ActivityMePartakeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Sizes the top bar through CommonTools before the tabs are built.
        CommonTools.setTitleViewHeight(this, binding.rlTop);
        initEvent();
        initTab();
        // Runs after initTab has assigned innerPagerAdapter, so the field is set here. Adding the
        // three titles raises the item count from 0 to 3, and notifyDataSetChanged makes the pager
        // create those pages.
        binding.tabView.post(() -> {
            innerPagerAdapter.titles.clear();
            innerPagerAdapter.titles.addAll(Arrays.asList(new String[]{
                    getString(R.string.partake_01),
                    getString(R.string.partake_02),
                    getString(R.string.partake_03),
            }));
            innerPagerAdapter.notifyDataSetChanged();
            binding.tabView.setTitle(innerPagerAdapter.titles);
            binding.vpView.setCurrentItem(0);
        });
    }

    private void initEvent() {
        binding.ivFinish.setOnClickListener(v -> finish());
    }

    private void initTab() {
        binding.tabView.setTextSize(15F, 17F)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_727373), ContextCompat.getColor(mContext, R.color.color_00b9cd))
                .setupViewPager(binding.vpView)
                .create();
        // The indicator is 15 dp by 3 dp, converted to pixels once and reused for every tab.
        int width = ConvertUtils.dp2px(15F);
        int height = ConvertUtils.dp2px(3F);
        binding.tabView.addOnTabIndicatorListener((tab, imageView) -> {
            imageView.setImageResource(com.belbefen.common.R.drawable.tab_indicator_15);
            CommonTools.setImageViewSize(imageView, width, height);
        });
        innerPagerAdapter = new InnerPagerAdapter(this);
        binding.vpView.setOffscreenPageLimit(1);
        binding.vpView.setAdapter(innerPagerAdapter);
        // Keeps the selected tab in step with page swipes; getTabAt can return null, and that case
        // is skipped.
        binding.vpView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                TabLayout.Tab tab = binding.tabView.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        });
    }

    /**
     * Assigned in initTab and read by the runnable posted in initData.
     */
    private InnerPagerAdapter innerPagerAdapter;

    private static class InnerPagerAdapter extends FragmentStateAdapter {
        /**
         * The titles also serve as the page list: their count is the pager's item count.
         */
        private final List<String> titles = new ArrayList<>();

        public InnerPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page is a new fragment given its tab index, 0 to 2.
            return MePartakeFragment.newInstance(position);
        }
    }
}
