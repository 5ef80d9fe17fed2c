/*
 * Pages call records and requests calls for WenYiCallAty. Each request takes a LiveData from
 * SimpleRepository, attaches it as a source of a MediatorLiveData, and removes it on the first
 * result, so one response is handled per request. The inherited refresh, loadMore and awaitState
 * flags are set around each request so the screen can show progress, and failures are shown as
 * toasts.
 */
package so.ttq.v4.ui.call;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppListViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.network.SimpleRepository;
import so.ttq.v4.network.util.LoadMoreState;

public class WenYiCallViewModel extends AppListViewModel {

    /**
     * Next page to request; reset to 1 on refresh and advanced only after a successful page that
     * is not the last.
     */
    private int page = 1;


    private final MediatorLiveData<List<WenYiCallRecord.WenYiCallRecordList>> refreshData = new MediatorLiveData<>();
    private final MediatorLiveData<List<WenYiCallRecord.WenYiCallRecordList>> loadMoreData = new MediatorLiveData<>();

    private final MediatorLiveData<String> callMobile = new MediatorLiveData<>();
    private final MediatorLiveData<String> callPhone = new MediatorLiveData<>();

    /**
     * All rows loaded so far; cleared when a refresh succeeds and appended to on each successful
     * page.
     */
    private List<WenYiCallRecord.WenYiCallRecordList> callRecordLists = new ArrayList<>();

    public WenYiCallViewModel(Application application) {
        super(application);
    }

    public void doRefresh() {
        getCallRecordData(refreshData, true);
    }

    public void doLoadMore() {
        getCallRecordData(loadMoreData, false);
    }

    public LiveData<List<WenYiCallRecord.WenYiCallRecordList>> getRefreshData() {
        return refreshData;
    }

    public LiveData<List<WenYiCallRecord.WenYiCallRecordList>> getLoadMoreData() {
        return loadMoreData;
    }


    public LiveData<String> getCallMobile() {
        return callMobile;
    }

    public LiveData<String> getCallPhone() {
        return callPhone;
    }

    public List<WenYiCallRecord.WenYiCallRecordList> getCallRecordLists() {
        return callRecordLists;
    }

    /**
     * isRefresh picks which flag is raised and lowered, whether the list is cleared, and whether a
     * failure ends paging; target receives only the new page's rows.
     */
    private void getCallRecordData(MediatorLiveData<List<WenYiCallRecord.WenYiCallRecordList>> target, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            refresh.setValue(true);
        } else {
            loadMore.setValue(LoadMoreState.START);
        }
        // The page is captured so the callback compares against the page actually requested even
        // if page changes before the response arrives.
        final int requestPage = page;
        LiveData data = SimpleRepository.getCallRecordData(requestPage);
        // MediatorLiveData forwards the source only while target has active observers; removing
        // the source first ensures later emissions from it are ignored.
        target.addSource(data,
                result -> {
                    target.removeSource(data);
                    if (isRefresh) {
                        refresh.setValue(false);
                    } else {
                        loadMore.setValue(LoadMoreState.END);
                    }
                    if (result instanceof DataResult.Success) {
                        WenYiCallRecord record = (WenYiCallRecord) (((DataResult.Success) result).data);
                        if (isRefresh) callRecordLists.clear();
                        callRecordLists.addAll(record.getList());
                        target.setValue(record.getList());
                        callMobile.setValue(record.getPatient_mobile());
                        // Example: with a page_count of 3, pages 1 and 2 advance page to 2 and 3,
                        // and page 3 sets NOT_MORE while page stays at 3.
                        if (requestPage == record.getPage_count()) {
                            loadMore.setValue(LoadMoreState.NOT_MORE);
                        } else {
                            page = requestPage + 1;
                        }
                    } else {
                        // A failed refresh ends paging; a failed load-more leaves page unchanged,
                        // so the next load-more asks for the same page again.
                        if (isRefresh) {
                            loadMore.setValue(LoadMoreState.NOT_MORE);
                        }
                        // Any result that is not Success is cast to Fail.
                        DataResult.Fail fail = (DataResult.Fail) result;
                        Toasts.show(getApplication(), fail.msg);
                    }
                }
        );
    }

    /**
     * Shows the await dialog until the response arrives; on success the returned number is
     * published through callPhone, which switches the screen to its confirm panel.
     */
    public void doCallPhone(String callNumber, long chatRoomId) {
        awaitState.setValue(true);
        LiveData data = SimpleRepository.doCallPhone(callNumber, chatRoomId);
        callPhone.addSource(data,
                result -> {
                    callPhone.removeSource(data);
                    awaitState.setValue(false);
                    if (result instanceof DataResult.Success) {
                        callPhone.setValue((String) (((DataResult.Success) result).data));
                    } else {
                        DataResult.Fail fail = (DataResult.Fail) result;
                        Toasts.show(getApplication(), fail.msg);
                    }
                }
        );
    }
}
