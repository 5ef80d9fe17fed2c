/*
 * Abstract AndroidViewModel base for list screens with three LiveData streams: a waiting flag that
 * starts at false, a refresh flag and a load-more state. Subclasses write them through the
 * protected mutable fields, and observers read them through the read-only getters.
 */
package so.ttq.v4.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import so.ttq.v4.network.util.LoadMoreState;

/**
 * 通用ViewModel
 */
public abstract class AppListViewModel extends AndroidViewModel {
    protected final MutableLiveData<Boolean> awaitState = new MutableLiveData<>(false);
    /**
     * Has no initial value, so observers of refresh and loadMore receive nothing until a subclass
     * sets one.
     */
    protected final MutableLiveData<Boolean> refresh = new MutableLiveData<Boolean>();
    protected final MutableLiveData<LoadMoreState> loadMore = new MutableLiveData<LoadMoreState>();

    public AppListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getAwaitState() {
        return awaitState;
    }

    public LiveData<Boolean> getRefresh() {
        return refresh;
    }

    public LiveData<LoadMoreState> getLoadMore() {
        return loadMore;
    }
}
