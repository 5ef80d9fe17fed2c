/*
 * Loads pages of browsed posts from a CommunityRepository backed by a LocalDataSource. Each
 * request's list, loading flag and outcome are published through one of two LoadData holders, one
 * for refresh and one for load-more, so the screen can replace or append. Both paths run through
 * getMeFootprintData and differ only in the holder and the cursor time.
 */
package so.ttq.v4.ui.community.partake;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.Calendar;
import java.util.List;

import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppListViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.data.community.CommunityRepository;
import so.ttq.v4.data.community.LocalDataSource;
import so.ttq.v4.domain.LoadData;
import so.ttq.v4.domain.LoadDataResult;
import so.ttq.v4.domain.UILoadData;
import so.ttq.v4.ui.community.list.PostedInList;

public class MeFootprintViewModel extends AppListViewModel {
    private final CommunityRepository repository;

    private final LoadData<List<PostedInList>> refreshData;
    private final LoadData<List<PostedInList>> loadMoreData;

    public MeFootprintViewModel(Application application) {
        super(application);
        repository = new CommunityRepository(new LocalDataSource(application));
        refreshData = new LoadData<>();
        loadMoreData = new LoadData<>();
    }

    public UILoadData<List<PostedInList>> getRefreshData() {
        return refreshData;
    }

    public UILoadData<List<PostedInList>> getLoadMoreData() {
        return loadMoreData;
    }

    public void doRefresh() {
        // A refresh uses the current time as its cursor.
        getMeFootprintData(refreshData, true, Calendar.getInstance().getTimeInMillis());
    }

    public void doLoadMore(long datetime) {
        getMeFootprintData(loadMoreData, false, datetime);
    }

    public void getMeFootprintData(LoadData<List<PostedInList>> loadData, final boolean isRefresh, long datetime) {
        // The flag goes true before the request and back false after its first emission; the
        // screen uses this to stop the refresh spinner.
        loadData.getState().setValue(true);
        LiveData<DataResult<List<PostedInList>>> loadSource = repository.loadMeFootprintData(datetime);
        // The repository LiveData is attached as a source of the data holder and detached again
        // inside this callback, so each call handles exactly one emission.
        loadData.getData().addSource(loadSource, result -> {
            if (result instanceof DataResult.Success) {
                List<PostedInList> list = ((DataResult.Success<List<PostedInList>>) result).data;
                loadData.getData().setValue(list);
                // An empty success list is still published, so a refresh can clear the screen, and
                // it is marked NOT_MORE.
                if (!list.isEmpty()) {
                    loadData.getResult().setValue(LoadDataResult.SUCCESS);
                } else {
                    loadData.getResult().setValue(LoadDataResult.NOT_MORE);
                }
            } else if (result instanceof DataResult.Fail) {
                String msg = ((DataResult.Fail<List<PostedInList>>) result).msg;
                // A failure shows its message as a toast and publishes FAIL without touching the
                // list.
                Toasts.show(getApplication(), msg);
                loadData.getResult().setValue(LoadDataResult.FAIL);
            }
            loadData.getData().removeSource(loadSource);
            loadData.getState().setValue(false);
        });
    }
}
