/*
 * Base fragment for one list of collected items: it keeps the items in a LiveData and drives
 * loading, paging, deletion and choosing through a view model and adapter that each subclass
 * supplies. onViewCreated must run first, since it creates the list holder, both view models and
 * the adapter. onLoadMored fills the list through doInit, internalLoadMore appends pages when the
 * adapter's load console asks, and internalDel removes an item once the view model reports
 * success. Each request observes a fresh result LiveData and detaches after the first value. The
 * activity-scoped storage view model's open mode decides whether rows pick items instead of being
 * swiped.
 */
package com.belbefen.ttq.modules.collect.ui.fgmts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.components.load.impls.listeners.OnLoadMoreListener;
import com.belbefen.ttq.bases.AppInitFgmt;
import com.belbefen.ttq.bases.AppSwipeItemRecyclerViewLoadMoreAdapter;
import com.belbefen.ttq.modules.collect.sources.BoolResult;
import com.belbefen.ttq.modules.collect.sources.collect.CollectSource;
import com.belbefen.ttq.modules.collect.ui.viewmodels.CollectListViewModel;
import com.belbefen.ttq.modules.collect.ui.viewmodels.CollectStorageViewModel;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

/**
 * 收藏列表
 */
public abstract class CollectListFgmt extends AppInitFgmt {

    /* ============ ============ Args ============ ============ */
    public static final String ARGS_CATEGORY = "CollectListFgmt.Args:Category";

    /* ============ ============ View ============ ============ */
    private CollectStorageViewModel mCollectStorageViewModel;
    /**
     * Supplied by the subclass in onViewCreated; every load and delete goes through it.
     */
    private CollectListViewModel mCollectListViewModel;

    private RecyclerView mRecyclerView;
    private AppSwipeItemRecyclerViewLoadMoreAdapter mInnerListAdapter;


    /* ============ ============ Data ============ ============ */
    private String mCategory;

    /**
     * The list shown by the adapter, created without a value in onViewCreated. The initial load
     * sets it, paging appends to it in place, and delete removes from it in place.
     */
    private MutableLiveData<List<CollectSource>> mItemsData;

    private OnChoosedListener mOnChoosedListener;

    /* ============ ============ Callback ============ ============ */
    public interface OnChoosedListener {
        /**
         * Receives the saved category together with the picked item.
         */
        void onChoosed(String category, CollectSource collectSource);
    }

    public void setOnChoosedListener(OnChoosedListener onChoosedListener) {
        mOnChoosedListener = onChoosedListener;
    }

    /* ============ ============ Methods ============ ============ */
    protected abstract CollectListViewModel onCreateCollectListViewModel();

    protected abstract AppSwipeItemRecyclerViewLoadMoreAdapter getListAdapter();

    /**
     * Closes any open swipe rows when the page is hidden; the null check covers calls that come
     * before onViewCreated has made the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (mInnerListAdapter != null) mInnerListAdapter.mItemManger.closeAllItems();
        }
    }

    /* ============ ============ initArgs ============ ============ */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the category lets a recreated fragment restore it in onViewStateRestored.
        outState.putString(ARGS_CATEGORY, mCategory);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Saved state wins over the fragment arguments; with neither, the category stays null.
        if (savedInstanceState != null) {
            initArgs(savedInstanceState);
        } else if (getArguments() != null) {
            initArgs(getArguments());
        }
    }

    /* ============ ============ initViews ============ ============ */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.m_collect_fgmt_collect_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here before anything observes or reads it; until the first load its value is
        // null.
        mItemsData = new MutableLiveData<>();

        // Scoped to the activity, so every list fragment in it reads the same open mode.
        mCollectStorageViewModel = ViewModelProviders.of(getActivity()).get(CollectStorageViewModel.class);
        mCollectListViewModel = onCreateCollectListViewModel();

        mRecyclerView = view.findViewById(R.id.m_collect_recyclerview);
        mInnerListAdapter = getListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mInnerListAdapter);

        // The adapter's load console calls back here when it wants the next page.
        mInnerListAdapter.getLoadConsole().registerOnStateChangeListener(new OnLoadMoreListener() {
            @Override
            protected void onLoadMored() {
                internalLoadMore();
            }
        });

        mItemsData.observe(this, new Observer<List<CollectSource>>() {
            @Override
            public void onChanged(List<CollectSource> collectSources) {
                // A null or empty list marks the adapter as not initialised and forces the
                // fragment's console into state 3, the same state it gets when the initial load
                // returns no items; this also runs after a delete empties the list.
                if (collectSources == null || collectSources.size() == 0) {
                    mInnerListAdapter.setInitComplete(false);
                    getLoadConsole().alterStateForce(3, true);
                } else {
                    mInnerListAdapter.setInitComplete(true);
                }
            }
        });

        setInitViewAnimator((ViewAnimator) view.findViewById(R.id.m_collect_vieanimator));

        getLoadConsole();
    }

    /* ============ ============ initArgs ============ ============ */
    private void initArgs(Bundle args) {
        mCategory = args.getString(ARGS_CATEGORY);
    }

    /* ============ ============ Data Action ============ ============ */
    protected void internalLoadMore() {
        // Each page gets its own result LiveData; removing the observer on the first value keeps a
        // later emission from running this handler again.
        LiveData<List<CollectSource>> loadMoreResult = (LiveData) mCollectListViewModel.newLoadMoreResult();
        loadMoreResult.observe(this, new Observer<List<CollectSource>>() {
            @Override
            public void onChanged(List<CollectSource> collectSources) {
                loadMoreResult.removeObserver(this);
                // A null result puts the adapter's console into state -1 and an empty page into
                // state 3; a non-empty page is appended and gives state 2.
                if (collectSources == null) {
                    mInnerListAdapter.getLoadConsole().alterState(-1);
                } else {
                    if (collectSources.size() == 0) {
                        mInnerListAdapter.getLoadConsole().alterState(3);
                    } else {
                        // The page is added to the existing list in place without setValue, so the
                        // list observer does not run and notifyDataSetChanged refreshes the rows
                        // instead.
                        mItemsData.getValue().addAll(collectSources);
                        mInnerListAdapter.getLoadConsole().alterState(2);
                        mInnerListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The request starts only after the observer is attached, so its result is not missed.
        mCollectListViewModel.doLoadMore();
    }

    @Override
    protected void onLoadMored() {
        // Initial load: a non-empty result replaces the list with setValue, which triggers the
        // list observer to mark the adapter as initialised.
        LiveData<List<CollectSource>> initResult = (LiveData) mCollectListViewModel.newInitResult();
        initResult.observe(this, new Observer<List<CollectSource>>() {
            @Override
            public void onChanged(List<CollectSource> collectSources) {
                initResult.removeObserver(this);
                if (collectSources == null) {
                    getLoadConsole().alterState(-1);
                } else {
                    if (collectSources.size() == 0) {
                        getLoadConsole().alterState(3);
                    } else {
                        mItemsData.setValue(collectSources);
                        getLoadConsole().alterState(2);
                    }
                }
            }
        });
        mCollectListViewModel.doInit();
    }

    protected void internalDel(int position) {
        // The non-cancelable wait dialog blocks input until the delete result arrives.
        AwaitDlgFgmt awaitDlgFgmt = new AwaitDlgFgmt();
        awaitDlgFgmt.setCancelable(false);
        awaitDlgFgmt.show(getChildFragmentManager(), null);
        // The item is captured before the request, and the same position is used again to remove
        // it on success.
        CollectSource collectSource = mItemsData.getValue().get(position);
        LiveData<BoolResult> delResult = mCollectListViewModel.newDelResult();
        delResult.observe(this, new Observer<BoolResult>() {
            @Override
            public void onChanged(BoolResult b) {
                delResult.removeObserver(this);
                awaitDlgFgmt.dismiss();
                if (b.result) {
                    mInnerListAdapter.mItemManger.closeAllItems();
                    // The row is removed in place and announced with notifyItemRemoved; setValue
                    // with the same list then re-runs the list observer so an emptied list
                    // switches to the empty state.
                    mItemsData.getValue().remove(position);
                    mInnerListAdapter.notifyItemRemoved(position);
                    mItemsData.setValue(mItemsData.getValue());
                } else {
                    Toasts.show(getActivity(), b.msg);
                }
            }
        });
        mCollectListViewModel.doDel(collectSource);
    }


    public boolean isChoosedMode() {
        // Open mode 2 turns the list into a picker, where row taps report items instead of
        // allowing swipe-delete.
        return mCollectStorageViewModel.getOpenMode() == 2;
    }

    protected void internalChoose(int position) {
        if (mOnChoosedListener != null) {
            // Nothing happens when no listener is set.
            CollectSource collectSource = getData().getValue().get(position);
            mOnChoosedListener.onChoosed(mCategory, collectSource);
        }
    }

    public LiveData<List<CollectSource>> getData() {
        return mItemsData;
    }
}
