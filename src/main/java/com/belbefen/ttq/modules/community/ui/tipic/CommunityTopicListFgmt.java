/*
 * Shows the topics of one category in a RecyclerView inside the topic activity's pager. It keeps
 * its own CommunityTopicListViewModel for the category id and paging, and reads the
 * activity-scoped CommunityTopicViewModel for the mode. In preview mode a tapped topic opens its
 * detail screen; otherwise it is handed to the activity as the choice. The first page fills the
 * list through the fragment's load state, and later pages are requested through the adapter's load
 * console and appended.
 */
package com.belbefen.ttq.modules.community.ui.tipic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.components.load.impls.listeners.OnLoadMoreListener;
import com.belbefen.ttq.bases.AppInitFgmt;
import com.belbefen.ttq.modules.community.sources.TopicSource;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.TopicDetailActivity;

public class CommunityTopicListFgmt extends AppInitFgmt {

    public final static String ARGS_CATEGORY_ID = "CommunityTopicListFgmt.Args:CategoryId";

    private RecyclerView mRecyclerView;
    private TopicsAdapter mTopicsAdapter;

    private CommunityTopicViewModel mCommunityTopicViewModel;
    private CommunityTopicListViewModel mCommunityTopicListViewModel;

    /**
     * The category id travels in the arguments, so the fragment still knows its category when the
     * pager recreates it.
     */
    public static CommunityTopicListFgmt newInstance(long categoryId) {

        Bundle args = new Bundle();

        args.putLong(ARGS_CATEGORY_ID, categoryId);

        CommunityTopicListFgmt fragment = new CommunityTopicListFgmt();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.m_community_fgmt_topic_list, null);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCommunityTopicListViewModel = ViewModelProviders.of(this).get(CommunityTopicListViewModel.class);
        mCommunityTopicViewModel = ViewModelProviders.of(getActivity()).get(CommunityTopicViewModel.class);


        // Saved state takes precedence over arguments; with neither, setCategoryId is not called.
        if (savedInstanceState != null) {
            internalGetArgs(savedInstanceState);
        } else if (getArguments() != null) {
            internalGetArgs(getArguments());
        }


        mRecyclerView = view.findViewById(R.id.m_community_recyclerview);

        // The adapter receives the preview flag once, when it is created.
        mTopicsAdapter = new TopicsAdapter(getContext(), mCommunityTopicViewModel.isPreviewMode());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.setAdapter(mTopicsAdapter);


        mTopicsAdapter.setOnItemClickListener((position, source) -> {
            // The mode is checked at tap time, so each tap follows the shared ViewModel's current
            // mode.
            if (mCommunityTopicViewModel.isPreviewMode()) {
                internalEnterTopicByPosition(position, source);
            } else {
                internalChooseTopicByPosition(position, source);
            }
        });


        mCommunityTopicListViewModel.getTopicData().observe(this, this::internalTopicChanged);

        mTopicsAdapter.getLoadConsole().registerOnStateChangeListener(new OnLoadMoreListener() {
            @Override
            protected void onLoadMored() {
                internalLoadMore();
            }
        });

        setInitViewAnimator(view.findViewById(R.id.m_community_viewanimator));
        getLoadConsole();
    }

    @Override
    protected void onLoadMored() {
        mCommunityTopicListViewModel.doInit();
    }

    /**
     * Registers an observer that removes itself on its first value. It then applies null as state
     * -1 and empty as state 3, and otherwise appends the topics. The load-more request starts only
     * after this observer is attached.
     */
    private void internalLoadMore() {
        final LiveData<List<TopicSource>> data = mCommunityTopicListViewModel.getLoadMoreData();
        data.observe(CommunityTopicListFgmt.this, new Observer<List<TopicSource>>() {
            @Override
            public void onChanged(List<TopicSource> topicSourceEntities) {
                data.removeObserver(this);
                if (topicSourceEntities == null) {
                    mTopicsAdapter.getLoadConsole().alterState(-1);
                } else if (topicSourceEntities.size() == 0) {
                    mTopicsAdapter.getLoadConsole().alterState(3);
                } else {
                    mTopicsAdapter.append(topicSourceEntities);
                }
            }
        });
        mCommunityTopicListViewModel.doLoadMore();
    }

    /**
     * Saves the category id so a recreated fragment restores it through internalGetArgs.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 保存当前 fragment 对应的分类 id
        outState.putLong(ARGS_CATEGORY_ID, mCommunityTopicListViewModel.getCategoryId());
        super.onSaveInstanceState(outState);
    }

    private void internalGetArgs(@NonNull Bundle bundle) {
        mCommunityTopicListViewModel.setCategoryId(bundle.getLong(ARGS_CATEGORY_ID, 0));
    }

    /**
     * Null sets state -1 and empty sets 3. Otherwise the adapter is marked initialized, its rows
     * are replaced with this page and the state is set to 2.
     */
    private void internalTopicChanged(List<TopicSource> sources) {
        if (sources == null) {
            getLoadConsole().alterState(-1);
        } else if (sources.size() == 0) {
            getLoadConsole().alterState(3);
        } else {
            mTopicsAdapter.setInitComplete(true);
            mTopicsAdapter.reset(sources);
            getLoadConsole().alterState(2);
        }
    }


    private void internalEnterTopicByPosition(int position, TopicSource source) {
        startActivity(TopicDetailActivity.createIntentFromAty(getContext(), source.topic_id));
    }

    private void internalChooseTopicByPosition(int position, TopicSource source) {
        mCommunityTopicViewModel.setChooseTopic(source);
    }


}
