/*
 * Activity that shows the users who liked or rewarded one post, as two swipeable tab pages.
 * createIntent packs the post id, both counts and the entry type as extras. onCreate reads them
 * into an activity-scoped CommunityReciateViewModel, which each page fragment also obtains through
 * its activity to get the post id. Tab titles follow the count LiveData, and the first page shown
 * comes from getEnterPostion, which is derived from the entry type.
 */
package so.ttq.v4.ui.community.reciates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.MarginPageTransformer;

import cn.talnelor.android.toolbox.kits.MetricsKits;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import so.ttq.base.BaseActivity;
import so.ttq.databinding.CommunityAtyRecitatesBinding;

/***
 * 圈子内的点赞及赞赏列表
 */
public class CommunityReciateAty extends BaseActivity {
    /**
     * Assigned in onCreate; every view access below goes through it.
     */
    private CommunityAtyRecitatesBinding binding;

    /***
     * @param type  要进入的类型位置
     */
    public static Intent createIntent(Context context,long shareID,int likeCount,int rewardCount, ReciateType type) {
        Intent intent = new Intent(context, CommunityReciateAty.class);
        intent.putExtra("postedId", shareID);
        intent.putExtra("likeItCount", likeCount);
        intent.putExtra("rewardCount", rewardCount);
        // The enum is passed by name and turned back with ReciateType.valueOf in onCreate, so
        // constant names must not change.
        intent.putExtra("type", type.name());
        return intent;
    }

    private CommunityReciateViewModel viewModel;

    private InnterPagerAdapter innerPagerAdapter;

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar up arrow behave like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putLong("postedId",viewModel.getPostedId());
        // These unboxed getValue calls depend on onCreate having set both counts, which it does
        // before any save can happen.
        outState.putInt("likeItCount",viewModel.getLikeItCount().getValue());
        outState.putInt("rewardCount",viewModel.getRewardCount().getValue());
        outState.putString("type",viewModel.getEnterType().name());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Missing extras fall back to post id 0, zero counts and the LIKIT page.
        long postedId = extras.getLong("postedId",0);
        int likeItCount = extras.getInt("likeItCount",0);
        int rewardCount = extras.getInt("rewardCount",0);
        String typestr = extras.getString("type", ReciateType.LIKIT.name());

        // Scoped to the activity, so the fragments receive this same instance when they ask for it
        // with getActivity().
        viewModel = new ViewModelProvider(this).get(CommunityReciateViewModel.class);
        viewModel.setPostedId(postedId);
        // valueOf throws IllegalArgumentException if the string is not a ReciateType constant
        // name.
        viewModel.setEnterType(ReciateType.valueOf(typestr));
        viewModel.setLikeItCount(likeItCount);
        viewModel.setRewardCount(rewardCount);

        binding = CommunityAtyRecitatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolebar);
        // The toolbar's own title and subtitle are cleared because the screen title is shown in
        // titleTv instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle( "");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.titleTv.setText("赞&赞赏列表");

        // Puts a 16 dp gap between pages while swiping.
        binding.communityViewpager.setPageTransformer(new MarginPageTransformer(MetricsKits.dpTopx(getResources(),16.0F)));

        innerPagerAdapter = new InnterPagerAdapter(this);
        binding.communityViewpager.setAdapter(innerPagerAdapter);
        TabLayout communityTabs = binding.communityTabs;
        // The tab callback is empty because tab text is set by the count observers below. attach
        // comes after setAdapter and creates one tab per page, so getTabAt(0) and getTabAt(1)
        // exist when those observers run.
        new TabLayoutMediator(communityTabs, binding.communityViewpager, (tab, position) -> {
        }).attach();

        viewModel.getLikeItCount().observe(this,integer ->{
            // Runs on each count change; for example, a like count of 5 gives the title "点赞5人".
            communityTabs.getTabAt(0).setText("点赞"+integer+"人");
        });

        viewModel.getRewardCount().observe(this,integer -> {
            communityTabs.getTabAt(1).setText("赞赏"+integer+"人");
        });

        // Emits 0 for LIKIT and 1 for REWARD, which selects the starting page; the mediator then
        // moves the selected tab to match.
        viewModel.getEnterPostion().observe(this,binding.communityViewpager::setCurrentItem);
    }

    private class InnterPagerAdapter extends FragmentStateAdapter {

        public InnterPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // 第一页为点赞列表，第二页为赞赏列表
            if(position == 0){
                return CommunityReciateListFgmt.newInstance(ReciateType.LIKIT);
            }
            return CommunityReciateListFgmt.newInstance(ReciateType.REWARD);
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages, matching the tab indexes 0 and 1 used by the count observers.
            return 2;
        }
    }
}
