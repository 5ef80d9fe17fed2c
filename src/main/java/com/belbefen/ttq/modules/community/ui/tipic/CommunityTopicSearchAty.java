/*
 * Screen that searches topics by keyword and then either opens a tapped topic or returns it to the
 * caller, depending on the mode passed in ARGS_MODE. Submitting a query stores the keyword in
 * CommunityTopicSearchViewModel, and the keyword observer forces the activity's load console.
 * onLoadMored, a callback from AppInitAty, runs the first-page query, and topicData then fills the
 * adapter. At the list end the adapter's own load console fetches the next page through a one-shot
 * LiveData. The mode is written to the saved state and read back before the views are built.
 */
package com.belbefen.ttq.modules.community.ui.tipic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.components.load.impls.listeners.OnLoadMoreListener;
import com.belbefen.ttq.bases.AppInitAty;
import com.belbefen.ttq.modules.community.sources.TopicSource;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.TopicDetailActivity;
import so.ttq.v3.include.actionbars.ActionBar1Includer;

public class CommunityTopicSearchAty extends AppInitAty
{
    /**
     * In MODE_PREVIEW a tapped topic opens its detail screen. In MODE_CHOOSE the screen finishes
     * with RESULT_OK and puts the topic's title and id under RESULT_TOPIC_TITLE and
     * RESULT_TOPIC_ID.
     */
    public static final int MODE_PREVIEW = 1;
    public static final int MODE_CHOOSE = 2;
    public static final String ARGS_MODE = "CommunityTopicSearchAty.Args:Mode";
    public static final String RESULT_TOPIC_TITLE = "CommunityTopicSearchAty.Args:TopicTitle";
    public static final String RESULT_TOPIC_ID = "CommunityTopicSearchAty.Args:TopicId";
    private ActionBar1Includer mActionbarIncluder;

    private CommunityTopicSearchViewModel mCommunityTopicSearchViewModel;
    private RecyclerView mRecyclerView;
    private TopicsAdapter mTopicsAdapter;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is checked before the launching intent, so the mode written in
        // onSaveInstanceState is restored. internalGetArgs also obtains the ViewModel, so it must
        // run before any code below uses mCommunityTopicSearchViewModel.
        if (savedInstanceState != null) {
            internalGetArgs(savedInstanceState);
        } else if (getIntent() != null) {
            internalGetArgs(getIntent().getExtras());
        } else {
            internalGetArgs(null);
        }

        setContentView(R.layout.m_community_aty_topic_search);

        mActionbarIncluder = ActionBar1Includer.fromAppCompatActivity(this);

        // searchview
        SearchView searchview = findViewById(R.id.m_community_searchview);
        // Clears the backgrounds of the SearchView's inner query area and submit area.
        searchview.findViewById(R.id.search_plate).setBackground(null);
        searchview.findViewById(R.id.submit_area).setBackground(null);
        searchview.setQueryHint(getString(R.string.m_community_topic_title_choose));
        searchview.setIconified(false);
        searchview.setIconifiedByDefault(false);
        searchview.onActionViewExpanded();
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A search starts only on submit. Returning false leaves the SearchView's default
                // submit handling in place.
                mCommunityTopicSearchViewModel.setKeyword(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text sets the keyword back to null, which the keyword observer
                // treats like a new query. doInit then posts an empty list without making a
                // request. Other edits do nothing until submit.
                if (TextUtils.isEmpty(newText)) {
                    mCommunityTopicSearchViewModel.setKeyword(null);
                }
                return false;
            }
        });

        // recyclerview
        mRecyclerView = findViewById(R.id.m_community_recyclerview);
        // The adapter picks its row layout from the mode here, so internalGetArgs must already
        // have set the mode.
        mTopicsAdapter = new TopicsAdapter(this, mCommunityTopicSearchViewModel.isPreviewMode());
        mTopicsAdapter.setShowCategory(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mTopicsAdapter);
        mTopicsAdapter.setOnItemClickListener((position, mTopicSource) -> {
            if (mCommunityTopicSearchViewModel.isPreviewMode()) {
                internalEnterTopic(position, mTopicSource);
            } else {
                internalChooseTopic(position, mTopicSource);
            }
        });
        // Paging at the list end runs on the adapter's own load console. This is separate from the
        // activity's console, which is used for the first page.
        mTopicsAdapter.getLoadConsole().registerOnStateChangeListener(new OnLoadMoreListener()
        {
            @Override
            protected void onLoadMored() {
                internalLoadMore();
            }
        });

        mCommunityTopicSearchViewModel.getTopicData().observe(this, this::internalTopicsChanged);
        mCommunityTopicSearchViewModel.getKeywordData().observe(this, this::internalKeywordChanged);
        setInitViewAnimator(findViewById(R.id.m_community_viewanimator));

        getLoadConsole();
    }

    @Override
    protected void onLoadMored() {
        mCommunityTopicSearchViewModel.doInit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(ARGS_MODE, mCommunityTopicSearchViewModel.getMode());
        super.onSaveInstanceState(outState);
    }

    private void internalGetArgs(Bundle args) {
        // The activity-scoped ViewModel keeps its keyword and mode across configuration changes.
        // The mode defaults to MODE_PREVIEW when there are no args or no ARGS_MODE entry.
        mCommunityTopicSearchViewModel = ViewModelProviders.of(this).get(CommunityTopicSearchViewModel.class);
        if (args != null) {
            mCommunityTopicSearchViewModel.setMode(args.getInt(ARGS_MODE, MODE_PREVIEW));
        } else {
            mCommunityTopicSearchViewModel.setMode(MODE_PREVIEW);
        }

    }

    private void internalTopicsChanged(List<TopicSource> topicSources) {
        if (topicSources == null) {// 加载失败
            getLoadConsole().alterState(-1);
        } else {
            // An empty list gives state 3. A non-empty list replaces the adapter's rows and then
            // gives state 2.
            if (topicSources.size() == 0) {
                getLoadConsole().alterState(3);
            } else {
                mTopicsAdapter.setInitComplete(true);
                mTopicsAdapter.reset(topicSources);
                getLoadConsole().alterState(2);
            }
        }
    }

    private void internalLoadMore() {
        // This must be fetched before doLoadMore, because getLoadMoreData swaps in the new
        // LiveData that doLoadMore then posts to.
        final LiveData<List<TopicSource>> loadmoreResult = mCommunityTopicSearchViewModel.getLoadMoreData();
        loadmoreResult.observe(this, new Observer<List<TopicSource>>()
        {
            @Override
            public void onChanged(List<TopicSource> topicSources) {
                // Removing the observer first makes it one-shot, so each page result is handled
                // once and the replaced LiveData keeps no observer.
                loadmoreResult.removeObserver(this);
                if (topicSources == null) {
                    mTopicsAdapter.getLoadConsole().alterState(-1);
                } else {
                    if (topicSources.size() == 0) {
                        mTopicsAdapter.getLoadConsole().alterState(3);
                    } else {
                        // append moves the adapter's console to state 2 itself.
                        mTopicsAdapter.append(topicSources);
                    }
                }
            }
        });
        mCommunityTopicSearchViewModel.doLoadMore();
    }

    private void internalKeywordChanged(String keyword) {
        // Any keyword change, including a change back to null, restarts loading on the activity's
        // console. The keyword value is read later by doInit.
        getLoadConsole().alterStateForce(1, true);
    }

    private void internalChooseTopic(int position, TopicSource topicSource) {
        if (topicSource == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(RESULT_TOPIC_TITLE, topicSource.name);
        intent.putExtra(RESULT_TOPIC_ID, topicSource.topic_id);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void internalEnterTopic(int position, TopicSource topicSource) {
        startActivity(TopicDetailActivity.createIntentFromAty(this, topicSource.topic_id));
    }
}
