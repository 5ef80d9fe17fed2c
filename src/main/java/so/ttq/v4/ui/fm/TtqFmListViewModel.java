/*
 * Loads one topic's audio list page by page on a worker thread and publishes the results through
 * LiveData. doRefresh and doLoadMore both go through getFMListData, which flags the start on the
 * calling thread, then requests the current page, parses the JSON data into TtqFMData items and
 * posts them to refreshData or loadMoreData. The inherited refresh flag and loadMore state report
 * progress, the end of the list and failure, and a shared page counter advances after each
 * non-empty page.
 */
package so.ttq.v4.ui.fm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import so.ttq.tv3.ttqfm.protocol.GetFMListProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppListViewModel;
import so.ttq.v4.network.model.fm.TtqFMData;
import so.ttq.v4.network.util.LoadMoreState;

public class TtqFmListViewModel extends AppListViewModel {
    /**
     * page is 0 until the first refresh sets it to 1, and it only moves forward after a non-empty
     * page, while pageLock is held.
     */
    private int topicId, page;

    /**
     * Held by a worker for the whole request, so page is read and advanced by one request at a time.
     */
    private final ReentrantLock pageLock = new ReentrantLock();


    private final MutableLiveData<List<TtqFMData>> refreshData = new MutableLiveData<>();
    private final MutableLiveData<List<TtqFMData>> loadMoreData = new MutableLiveData<>();

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public TtqFmListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<TtqFMData>> getRefreshData() {
        return refreshData;
    }

    public LiveData<List<TtqFMData>> getLoadMoreData() {
        return loadMoreData;
    }

    /**
     * 刷新
     */
    public void doRefresh() {
        // Refresh always restarts from the first page (reset by its worker); load more continues from the current page.
        getFMListData(true);
    }

    /**
     * 加载更多
     */
    public void doLoadMore() {
        getFMListData(false);
    }

    public void getFMListData(boolean isRefresh) {
        if (isRefresh) {
            // setValue must run on the main thread, so this method is called from the fragment's
            // listeners; the results arrive later through postValue from the worker.
            refresh.setValue(true);
        } else {
            loadMore.setValue(LoadMoreState.START);
        }
        ThreadKit.execute(() -> {
            // Taken before page is read and released in finally, so an overlapping refresh and
            // load more can neither request the same page twice nor skip one.
            pageLock.lock();
            if (isRefresh) {
                page = 1;
            }
            GetFMListProtocol protocol = new GetFMListProtocol(String.valueOf(topicId), page);
            try {
                AppDataParcel data = (AppDataParcel) protocol.submit();
                if (data.isSucceed()) {
                    Type type = new TypeToken<List<TtqFMData>>() {
                    }.getType();
                    // Gson needs the TypeToken to keep the List element type; the data string is
                    // parsed as a JSON array of items.
                    List<TtqFMData> list = (List<TtqFMData>) GsonSupport.IMPL.parseJson(data.getDataString(), type);
                    if (isRefresh) {
                        refresh.postValue(false);
                        refreshData.postValue(list);
                    } else {
                        loadMoreData.postValue(list);
                    }
                    // Example: a refresh gets 10 items, so page goes from 1 to 2 and the next load
                    // more asks for page 2. If that returns 0 items, NOT_MORE is posted and page
                    // stays at 2. A non-empty refresh posts no load-more state.
                    if (list.size() == 0) {
                        loadMore.postValue(LoadMoreState.NOT_MORE);
                    } else {
                        if (!isRefresh)
                            loadMore.postValue(LoadMoreState.END);
                        page++;
                    }
                } else {
                    // On failure the page is not advanced, so a retried load more asks for the
                    // same page; the server message is shown as a hint.
                    if (isRefresh) {
                        this.refresh.postValue(false);
                    } else {
                        loadMore.postValue(LoadMoreState.ERROR);
                    }
                    THintUtil.t(data.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                if (isRefresh) {
                    this.refresh.postValue(false);
                } else {
                    loadMore.postValue(LoadMoreState.ERROR);
                }
                THintUtil.t(e.getMessage());
            } finally {
                pageLock.unlock();
            }
        });
    }
}
