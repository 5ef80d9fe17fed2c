/*
 * Loads pages of like or reward entries for one post from CommunityRepository. Results are
 * published through two LoadData holders, one for refresh and one for load more, each with state,
 * data and result LiveData. doRefresh requests pager.reset() and doLoadMore requests pager.next().
 * The stored pager is reassigned only when a page result is accepted. The post id and type must be
 * set before getRefresh is first called, because that call starts a load.
 */
package so.ttq.v4.ui.community.reciates;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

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
import so.ttq.v4.helper.PageHelper;

public class CommunityReciateListViewModel extends AppViewModel {
    private CommunityRepository repository;
    /**
     * Holds every loaded row: it is cleared on a successful refresh and extended on each
     * successful load.
     */
    private final List<ReciateInList> snapshotList = new ArrayList<>();

    /**
     * Holds the paging position of the last accepted page.
     */
    private PageHelper pager = new PageHelper(1,10);

    public CommunityReciateListViewModel(@NonNull Application application) {
        super(application);
    }

    public void setRepository(CommunityRepository repository) {
        this.repository = repository;
    }

    /**
     * Builds a repository over LocalDataSource on first use, unless one was given through
     * setRepository.
     */
    public CommunityRepository getRepository() {
        if (repository == null) {
            repository = new CommunityRepository(
                    new LocalDataSource(getApplication())
            );
        }
        return repository;
    }

    private long postedId;
    private ReciateType type;

    public void setPostedId(long postedId){
        this.postedId = postedId;
    }

    public ReciateType getType(){
        return type;
    }

    public long getPostedId(){
        return this.postedId;
    }

    public void setType(ReciateType type){
        this.type = type;
    }

    // 刷新的Data
    private LoadData<List<ReciateInList>> refresh;

    private LoadData<List<ReciateInList>> loadMore;

    /**
     * The first call creates the holder and starts a refresh at once, so the fragment's first
     * observe triggers the initial load.
     */
    public UILoadData<List<ReciateInList>> getRefresh(){
        if(refresh == null) {
            refresh = new LoadData<>();
            doRefresh();
        }
        return refresh;
    }

    public UILoadData<List<ReciateInList>> getLoadMore(){
        if(loadMore == null){
            // Unlike refresh, this holder starts no load until doLoadMore is called.
            loadMore = new LoadData<>();
        }
        return loadMore;
    }


    /***
     * 开始刷新数据 刷新是请第一页的数据
     */
    public void doRefresh(){
        PageHelper pagerCopy = pager.reset();
        internalGetReciates(refresh,true,pagerCopy);
    }

    public void doLoadMore(){
        PageHelper pagerCopy = pager.next();
        internalGetReciates(loadMore,false,pagerCopy);
    }

    private void internalGetReciates(LoadData<List<ReciateInList>> data, boolean isRefresh, PageHelper pager){
        // State goes true before the request, and the fragment disables the other load mode while
        // it stays true.
        data.getState().setValue(true);
        LiveData reciates = getRepository().getReciates(postedId, getType(), pager);

        // The repository LiveData is attached as a source so its values arrive here. It is removed
        // after the first value, whatever kind it is, so each call handles exactly one result.
        data.getData().addSource(reciates,result -> {
            if(result instanceof DataResult.Success){
                List<ReciateInList> reciateInLists = (List<ReciateInList>) ((DataResult.Success) result).data;
                // The data is set before the result, so the fragment has already replaced or
                // appended the list when its result helper runs.
                data.getData().setValue(reciateInLists);

                if(isRefresh){
                    snapshotList.clear();
                }

                snapshotList.addAll(reciateInLists);

                // An empty page is reported as NOT_MORE and, after a load-more, does not replace the stored pager.
                if(reciateInLists.size() > 0){
                    // Because an empty load-more page leaves the stored pager unchanged, a later
                    // load more requests the same page again.
                    this.pager = pager;
                    data.getResult().setValue(LoadDataResult.SUCCESS);
                }else{
                    if(isRefresh) this.pager = pager;
                    data.getResult().setValue(LoadDataResult.NOT_MORE);
                }
            }else if(result instanceof DataResult.Fail){
                // On failure the message is shown as a toast and the result is FAIL. The pager is
                // left as it was, so a retry asks for the same page.
                Toasts.show(getApplication(),((DataResult.Fail<List<ReciateInList>>) result).msg);
                data.getResult().setValue(LoadDataResult.FAIL);
            }
            data.getData().removeSource(reciates);
            // State goes false only after a result has been handled, which re-enables the other
            // load mode.
            data.getState().setValue(false);
        });
    }
}
