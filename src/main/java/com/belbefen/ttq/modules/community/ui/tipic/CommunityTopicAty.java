/*
 * Shows topic categories as tabs over a ViewPager, with each page a CommunityTopicListFgmt for one
 * category id, in preview or choose mode. The mode comes from saved state, then the launching
 * intent's extras, and otherwise defaults to preview. It lives in the activity-scoped
 * CommunityTopicViewModel that the pages share. Category data from that ViewModel drives the load
 * state and tab count. A topic chosen in a page or returned from the search screen goes back to
 * the caller as RESULT_TOPIC_ID and RESULT_TOPIC_TITLE, and the activity finishes.
 */
package com.belbefen.ttq.modules.community.ui.tipic;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.belbefen.core.widget.includes.SearchBtnIncluder;
import com.belbefen.ttq.bases.AppInitAty;
import com.belbefen.ttq.modules.community.sources.TopicCategorySource;
import com.belbefen.ttq.modules.community.sources.TopicSource;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.include.actionbars.ActionBar1Includer;

public class CommunityTopicAty extends AppInitAty {

    /**
     * 预览模式，浏览所有的话题，进入跟帖页面
     */
    public static final int MODE_PREVIEW = 1;
    /**
     * 选择模式，选择话题
     */
    public static final int MODE_CHOOSE = 2;

    /**
     * Intent extra and saved-state key holding MODE_PREVIEW or MODE_CHOOSE; when it is missing,
     * the mode falls back to MODE_PREVIEW.
     */
    public static final String ARGS_MODE = "CommunityTopicAty.Args:Mode";
    /**
     * 选择的话题标签ID
     */
    public static final String RESULT_TOPIC_ID = "CommunityTopicAty.Result:TopicId";
    /**
     * 选择的话题标签标题
     */
    public static final String RESULT_TOPIC_TITLE = "CommunityTopicAty.Result:TopicTitle";

    private final static int REQUEST_CODE_SEARCH = 1;


    private CommunityTopicViewModel mCommunityTopicViewModel;
    private ViewPager mViewPager;
    private InnerPagerAdapter mInnerPagerAdapter;
    private ActionBar1Includer mActionbarIncluder;
    private TabLayout mTabLayout;
    private SearchBtnIncluder mSearchBtnIncluder;

    /**
     * Stores the mode so that a recreated activity reads it back in internalGetArgs before it
     * picks its title.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 保存当前模式
        outState.putInt(ARGS_MODE, mCommunityTopicViewModel.getMode());
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;// 表示能够处理
    }

    /**
     * internalGetArgs must run first because it creates mCommunityTopicViewModel, which the title
     * choice and both observers use.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取传递过来的参数
        if (savedInstanceState != null) {
            internalGetArgs(savedInstanceState);
        } else if (getIntent() != null) {
            internalGetArgs(getIntent().getExtras());
        } else {
            internalGetArgs(null);
        }

        setContentView(R.layout.m_community_aty_topic);

        // 创建一个 actionbar
        mActionbarIncluder = ActionBar1Includer.fromAppCompatActivity(this);
        // Any mode other than MODE_PREVIEW shows the choose title.
        if (MODE_PREVIEW == mCommunityTopicViewModel.getMode()) {
            mActionbarIncluder.showTitleContent(getString(R.string.m_community_topic_title_all));
        } else {
            mActionbarIncluder.showTitleContent(getString(R.string.m_community_topic_title_choose));
        }

        mSearchBtnIncluder = new SearchBtnIncluder(findViewById(R.id.applib_include_search_layout));
        mSearchBtnIncluder.titleTv.setText(R.string.m_community_search_topic);
        mSearchBtnIncluder.getView().setOnClickListener(v -> {
            // 进入搜索界面
            internalEnterTopicSearch();
        });

        mTabLayout = findViewById(R.id.m_community_tablayout);
        mViewPager = findViewById(R.id.m_community_viewpager);

        mInnerPagerAdapter = new InnerPagerAdapter(getSupportFragmentManager());
        // 绑定适配器
        mViewPager.setAdapter(mInnerPagerAdapter);
        // 与 viewpager 进行联动
        mTabLayout.setupWithViewPager(mViewPager, true);

        // 监听话题的变化
        mCommunityTopicViewModel.getTopicCategoryData().observe(this, this::internalTopicCategoryChanged);

        mCommunityTopicViewModel.getChooseResult().observe(this, this::internalChooseResultChanged);

        setInitViewAnimator(findViewById(R.id.m_community_viewanimator));
        getLoadConsole();
    }

    /**
     * Load hook that starts the category load; the result arrives through the observer registered
     * in onCreate.
     */
    @Override
    protected void onLoadMored() {
        mCommunityTopicViewModel.doInit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search finishes with a choice. The search screen reports its topic
        // under its own extra keys, and the id defaults to 0 when absent.
        if (REQUEST_CODE_SEARCH == requestCode && RESULT_OK == resultCode) {
            final long topicId = data.getLongExtra("CommunityTopicSearchAty.Args:TopicId", 0);
            final String title = data.getStringExtra("CommunityTopicSearchAty.Args:TopicTitle");
            internalFinishChooseResult(topicId, title);
        }
    }

    private void internalGetArgs(@Nullable Bundle bundle) {
        mCommunityTopicViewModel = ViewModelProviders.of(this).get(CommunityTopicViewModel.class);
        if (bundle != null) {
            // A missing mode key yields MODE_PREVIEW; any other stored int is kept as given.
            int mode = bundle.getInt(ARGS_MODE, MODE_PREVIEW);
            mCommunityTopicViewModel.setMode(mode);
        } else {
            mCommunityTopicViewModel.setMode(MODE_PREVIEW);
        }
    }

    /**
     * Null means the load failed and an empty list means there are no categories. Otherwise more
     * than 5 categories make the tabs scroll, so 6 categories scroll while 5 share fixed widths.
     * The adapter is then refreshed so that getCount picks up the new size.
     */
    private void internalTopicCategoryChanged(List<TopicCategorySource> sources) {
        if (sources == null) {
            // 意味着加载出错
            getLoadConsole().alterState(-1);
        } else if (sources.size() == 0) {
            // 空分类
            getLoadConsole().alterState(3);
        } else {
            // 数据更新后，更新 mTabLayout  的 tab  数量。
            if (sources.size() > 5) {
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }

            mInnerPagerAdapter.notifyDataSetChanged();
            getLoadConsole().alterState(2);
        }
    }

    /**
     * Null is ignored; any non-null topic ends the activity with that topic's id and name.
     */
    private void internalChooseResultChanged(TopicSource data) {
        if (data == null) {
            return;
        }
        internalFinishChooseResult(data.topic_id, data.name);
    }

    /**
     * Both choose paths end here, so the caller receives RESULT_OK with the title and id extras.
     */
    private void internalFinishChooseResult(long topicId, String title) {
        Intent data = new Intent();
        data.putExtra(RESULT_TOPIC_TITLE, title);
        data.putExtra(RESULT_TOPIC_ID, topicId);
        setResult(RESULT_OK, data);
        finish();
    }


    private void internalEnterTopicSearch() {
        Intent intent = new Intent(this, CommunityTopicSearchAty.class);
        // Passes 1 for preview mode and 2 otherwise, matching MODE_PREVIEW and MODE_CHOOSE.
        intent.putExtra("CommunityTopicSearchAty.Args:Mode", mCommunityTopicViewModel.isPreviewMode() ? 1 : 2);
        startActivityForResult(intent, REQUEST_CODE_SEARCH);

    }


    /**
     * Counts, pages and titles are read live from the ViewModel's current category list, so the
     * adapter keeps no copy and must be notified after that list changes. getItem is only reached
     * when getCount is non-zero, which needs a non-null list.
     */
    private class InnerPagerAdapter extends FragmentPagerAdapter {

        public InnerPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            final List<TopicCategorySource> sources = mCommunityTopicViewModel.getTopicCategoryData().getValue();
            // 根据分类信息返回一个 fragment 对象，
            return CommunityTopicListFgmt.newInstance(sources.get(position).id);
        }

        @Override
        public int getCount() {
            List<TopicCategorySource> sources = mCommunityTopicViewModel.getTopicCategoryData().getValue();
            return sources == null ? 0 : sources.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            List<TopicCategorySource> sources = mCommunityTopicViewModel.getTopicCategoryData().getValue();
            return sources == null ? "" : sources.get(position).name;
        }
    }
}
