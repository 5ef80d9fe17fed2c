/*
 * Holds the post id and parent comment for the reply screen and loads its replies page by page
 * from CommunityRepository. Refresh and load-more share one PageHelper: refresh starts from a
 * reset copy and load-more from the next one. The stored pager moves forward only when a page
 * returns data. Each load raises a state flag, subscribes once to the repository LiveData,
 * publishes the page and a SUCCESS, NOT_MORE or FAIL result, then detaches and lowers the flag.
 * The header comment, title text and a changed flag feed the activity's header, toolbar and back
 * result.
 */
package so.ttq.v4.ui.community.replys;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import java.util.ArrayList;
import java.util.List;

import so.ttq.protocol.iprivate.get.GetCommentProtocol;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.data.community.CommunityRepository;
import so.ttq.v4.data.community.LocalDataSource;
import so.ttq.v4.domain.LoadData;
import so.ttq.v4.domain.LoadDataResult;
import so.ttq.v4.domain.UILoadData;
import so.ttq.v4.domain.bis.community.Comments;
import so.ttq.v4.helper.PageHelper;

public class CommunityReplyListViewModel extends AppViewModel {

    private final CommunityRepository repository;

    /**
     * Both are created lazily by their getters. getRefresh must run before doRefresh, and
     * getLoadMore before doLoadMore or appendComments, because those methods use the fields
     * directly.
     */
    private LoadData<List<ReplyInList>> refresh;
    private LoadData<List<ReplyInList>> loadMore;

    private PageHelper pager;
    private long postedId;
    private ReplyInList comments;
    private boolean isChanged;

    private List<ReplyInList> snapshot = new ArrayList<>();
    private MutableLiveData<ReplyInList> commentsHead;
    private MutableLiveData<String> titleText;


    public CommunityReplyListViewModel(@NonNull Application application) {
        super(application);
        repository = new CommunityRepository(new LocalDataSource(application));
        pager = new PageHelper(1, 10);
    }

    public long getPostedId() {
        return postedId;
    }

    public void setPostedId(long postedId) {
        this.postedId = postedId;
    }

    public ReplyInList getComments() {
        return comments;
    }

    public void setComments(ReplyInList comments) {
        this.comments = comments;
    }

    // ----------------------------------------------------------------- refresh
    public void doRefresh() {
        // The reset pager is only a candidate; pager itself is replaced only when that request
        // returns a non-empty page.
        PageHelper refreshPager = pager.reset();
        internalGetDatas(refresh, true, refreshPager);
    }

    // ----------------------------------------------------------------- load more
    public void doLoadMore() {
        PageHelper loadMorePager = pager.next();
        internalGetDatas(loadMore, false, loadMorePager);
    }

    public UILoadData<List<ReplyInList>> getRefresh() {
        if (refresh == null) {
            refresh = new LoadData<>();
            // The first call also starts loading, so the activity's first observation brings in
            // the initial page.
            doRefresh();
        }
        return refresh;
    }

    public UILoadData<List<ReplyInList>> getLoadMore() {
        if (loadMore == null) loadMore = new LoadData<>();
        return loadMore;
    }

    private void internalGetDatas(LoadData<List<ReplyInList>> loadData, boolean isRefresh, PageHelper pageHelper) {
        if (comments != null && comments.getComments() != null) {

            // The flag stays true while the request runs, and the activity uses it to disable the
            // other loading control.
            loadData.getState().setValue(true);
            LiveData<DataResult<List<ReplyInList>>> liveData = repository.getCommentsReplys(getPostedId(), comments.getComments().getId(), pageHelper);
            // The data LiveData mediates the repository result, and the source is removed after
            // its first callback, so each request is handled only once.
            loadData.getData().addSource(liveData, result -> {

                if (result instanceof DataResult.Success) {

                    final List<ReplyInList> successData = ((DataResult.Success<List<ReplyInList>>) result).data;
                    loadData.getData().setValue(successData);
                    if (isRefresh) {
                        snapshot.clear();
                    }
                    snapshot.addAll(successData);

                    // An empty page ends paging: pager stays at the last page that had data,
                    // NOT_MORE is reported, and the next load-more asks for the same following
                    // page again.
                    if (successData.size() > 0) {
                        pager = pageHelper;
                        loadData.getResult().setValue(LoadDataResult.SUCCESS);
                    } else {
                        loadData.getResult().setValue(LoadDataResult.NOT_MORE);
                    }

                } else if (result instanceof DataResult.Fail) {
                    Toasts.show(getApplication(), ((DataResult.Fail) result).msg);
                    loadData.getResult().setValue(LoadDataResult.FAIL);
                }
                loadData.getData().removeSource(liveData);
                // 加载完毕：自动瞄查是否装载更多
                loadData.getState().setValue(false);

            });
        } else {
            // Without a parent comment nothing is requested and paging is reported as finished,
            // while the state flag is left as it was.
            loadData.getResult().setValue(LoadDataResult.NOT_MORE);
        }
    }

    // ----------------------------------------------------------------- comments
    public void delReply(int pos, long replyID) {
        // awaitState comes from AppViewModel. It is set on the calling thread before the request
        // and posted from the worker thread, because LiveData.setValue may only be called on the
        // main thread.
        awaitState.setValue(true);
        ThreadKit.execute(new Runnable() {
            @Override
            public void run() {
                new GetCommentProtocol(getApplication(), replyID).submit();
                awaitState.postValue(false);
            }
        });
    }

    public LiveData<ReplyInList> getCommentsHead() {
        if (null == commentsHead) {
            // The LiveData is seeded with the comment on first access, so setComments must be
            // called before that.
            commentsHead = new MutableLiveData<>(comments);
        }
        return commentsHead;
    }

    public LiveData<String> getTitleText() {
        if (titleText == null) {
            titleText = new MutableLiveData<>();
            internalRefreshTitle();
        }
        return titleText;
    }

    public void doRefreshHeader() {
        // Re-emits the same comment object so the header is rebound with its updated like state;
        // getCommentsHead must already have been called.
        commentsHead.setValue(comments);
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public void appendComments(Comments result) {
        final ReplyInList item = new ReplyInList();
        item.setComments(result);
        final List<ReplyInList> change = new ArrayList<>();
        change.add(item);
        // The reply is published through load-more's data, so the activity appends it after the
        // existing rows, and the reply count rises by one, for example from 4 to 5.
        loadMore.getData().setValue(change);
        // 刷新标题栏
        comments.getComments().setCommentsCount(comments.getComments().getCommentsCount()+1);
        internalRefreshTitle();
    }

    private void internalRefreshTitle() {
        // titleText must already exist, because appendComments calls this too and relies on
        // getTitleText having been observed.
        titleText.setValue("共"+ comments.getComments().getCommentsCount() + "条回复");
    }
}
