/*
 * Loads a post's detail, its paged comment list and its collect state for a detail screen, and
 * exposes each as LiveData. The first call to getPostedDetailed creates the mediator and fetches
 * the post. A successful fetch then calls doRefresh, which loads page one into the refresh
 * channel, while doLoadMore loads the next page into the loadMore channel. Each repository
 * LiveData is attached to a mediator and detached after its first result. setPostedId should run
 * before any load, since every request uses postedId. getRefresh and getLoadMore create their
 * channels lazily, so they must run before the loads that use them.
 */
package so.ttq.v4.ui.community.detail;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.data.community.CommunityRepository;
import so.ttq.v4.data.community.LocalDataSource;
import so.ttq.v4.domain.LoadData;
import so.ttq.v4.domain.LoadDataResult;
import so.ttq.v4.domain.UILoadData;
import so.ttq.v4.domain.bis.community.Comments;
import so.ttq.v4.domain.bis.community.TreeComments;
import so.ttq.v4.helper.PageHelper;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class PostedDetailViewModel extends AppViewModel {

    /**
     * Stays -1 until setPostedId is called and is passed unchanged to every repository request.
     */
    private long postedId = -1;
    private final CommunityRepository repository;
    private MediatorLiveData<PostedInDetailed> postedDetailed;
    private LoadData<List<CommentsInList>> refresh;
    private LoadData<List<CommentsInList>> loadMore;
    /**
     * Replaced only when a comment load returns a non-empty list, so it holds the last page that
     * produced data.
     */
    private PageHelper pager;
    /**
     * Emits each reply added under a list item so the view can insert it.
     */
    private final MutableLiveData<CommentsInTree> inTreeComments;
    /**
     * Mirrors the value last pushed to collectPosted; it is also the state that collectPosted
     * sends to the repository.
     */
    private boolean isCollect = false;
    private MediatorLiveData<Boolean> collectPosted;

    public PostedDetailViewModel(Application context) {
        super(context);
        repository = new CommunityRepository(new LocalDataSource(context));
        pager = new PageHelper(1, 10);
        inTreeComments = new MutableLiveData<>();
        collectPosted = new MediatorLiveData<>();
    }

    public CommunityRepository getRepository() {
        return repository;
    }

    public void setPostedId(long postedId) {
        this.postedId = postedId;
    }

    public long getPotedId() {
        return postedId;
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * Updates both the plain flag and the observable, so readers of isCollect and observers of
     * getCollectPosted stay in step.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
        collectPosted.setValue(isCollect);
    }

    public LiveData<PostedInDetailed> getPostedDetailed() {
        // On the first call only, this creates the mediator and fetches the post, which in turn
        // loads the first comment page; later calls return the same instance without fetching.
        if (postedDetailed == null) {
            postedDetailed = new MediatorLiveData<>();
            doRefreshPosted(true);
        }
        return postedDetailed;
    }

    public LiveData<Boolean> getCollectPosted() {
        return collectPosted;
    }

    public UILoadData<List<CommentsInList>> getRefresh() {
        if (refresh == null) {
            refresh = new LoadData<>();
        }
        return refresh;
    }

    public UILoadData<List<CommentsInList>> getLoadMore() {
        if (loadMore == null)
            loadMore = new LoadData<>();
        return loadMore;
    }

    public LiveData<CommentsInTree> getInTreeComments() {
        return inTreeComments;
    }

    public void doRefresh() {
        // The page returned by reset is handed to the load; the field pager takes it only if that
        // page returns comments.
        PageHelper page = pager.reset();
        internalGetComments(refresh, page);
    }

    public void doLoadMore() {
        PageHelper page = pager.next();
        internalGetComments(loadMore, page);
    }

    /**
     * Marks the channel busy and subscribes to the repository result. The first emission posts the
     * data and the outcome, then detaches and clears the busy flag.
     */
    private void internalGetComments(LoadData<List<CommentsInList>> loadData, PageHelper pager) {
        loadData.getState().setValue(true);
        LiveData<DataResult<List<CommentsInList>>> data = repository.getPostedComments(getPotedId(), pager);
        loadData.getData().addSource(data, result -> {
            if (result instanceof DataResult.Success) {
                List<CommentsInList> list = ((DataResult.Success<List<CommentsInList>>) result).data;
                // The list is posted even when it is empty, so observers still receive it; only
                // the outcome differs between SUCCESS and NOT_MORE.
                loadData.getData().setValue(list);
                if (list.size() > 0) {
                    this.pager = pager;
                    loadData.getResult().setValue(LoadDataResult.SUCCESS);
                } else {
                    loadData.getResult().setValue(LoadDataResult.NOT_MORE);
                }

            } else if (result instanceof DataResult.Fail) {
                Toasts.show(getApplication(), ((DataResult.Fail) result).msg);
                loadData.getResult().setValue(LoadDataResult.FAIL);
            }
            // Sits outside both branches, so the source is detached after any first emission, and
            // the busy flag is cleared whether the load succeeded or failed.
            loadData.getData().removeSource(data);
            loadData.getState().setValue(false);
        });
    }

    /**
     * Fetches the post and, on success, publishes it. When refreshList is true it then reloads
     * comments from page one. It adds to postedDetailed, so getPostedDetailed must have created
     * that mediator first.
     */
    public void doRefreshPosted(boolean refreshList) {
        LiveData<DataResult<PostedInDetailed>> posted = repository.getPosted(getPotedId());
        postedDetailed.addSource(posted, result -> {
            // Removing the source before handling means only the first result of this fetch is
            // processed.
            postedDetailed.removeSource(posted);
            if (result instanceof DataResult.Success) {
                postedDetailed.setValue(((DataResult.Success<PostedInDetailed>) result).data);
                if (refreshList)
                    doRefresh();
            } else if (result instanceof DataResult.Fail) {
                Toasts.show(getApplication(), ((DataResult.Fail) result).msg);
            }
        });
    }

    /**
     * Publishes one newly posted comment, with an empty reply list, on the loadMore channel so the
     * view appends it like a loaded page; the pager and the outcome are left unchanged.
     */
    public void appendComments(Comments comments) {
        List<CommentsInList> list = new ArrayList<>();
        CommentsInList append = new CommentsInList();
        append.setComments(comments);
        append.setShortComments(new ArrayList<>());
        list.add(append);
        loadMore.getData().setValue(list);
    }

    public void appendTreeComments(int index, TreeComments treeComments) {
        CommentsInTree ct = new CommentsInTree(index, treeComments);
        inTreeComments.setValue(ct);
    }

    /**
     * Sends the current isCollect to the repository and handles only its first result. For
     * example, with isCollect false a success shows the toast, logs PEER_HUMOR_COLLECT and flips
     * the flag to true; with isCollect true it logs the cancel action and flips the flag back to
     * false.
     */
    public void collectPosted() {
        LiveData<DataResult<Boolean>> data = repository.collectPosted(getApplication(), postedId, isCollect);
        collectPosted.addSource(data, dataResult -> {
            collectPosted.removeSource(data);
            if (dataResult instanceof DataResult.Success) {
                if (!isCollect)
                    Toasts.show(getApplication(), "已收藏！");

                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.COMMUNITY_SQUARE,
                        postedId,
                        PageCode.PEER_HUMOR_DETAIL,
                        !isCollect ?
                                ActionCode.PEER_HUMOR_COLLECT : ActionCode.PEER_HUMOR_CANCEL_COLLECT);

                // The flag is flipped only after the toast and action logging, since both read the
                // state from before the request.
                setCollect(!isCollect);
            } else {
                DataResult.Fail fail = (DataResult.Fail) dataResult;
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }
}
