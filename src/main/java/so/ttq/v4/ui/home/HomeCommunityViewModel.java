/*
 * Loads pages of community posts for one tab, 10 at a time, from a CommunityRepository built over
 * a LocalDataSource. doRefresh feeds the refresh holder and doLoadMore feeds the loadMore holder.
 * Each call attaches the repository's LiveData as a source, forwards cached data as it arrives,
 * and detaches on the first success or failure. A snapshot of the loaded posts is reset on refresh
 * and extended on load-more. Its last post id becomes the cursor for the next page.
 */
package so.ttq.v4.ui.home;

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
import so.ttq.v4.network.model.home.HomeCommunityTab;
import so.ttq.v4.ui.community.list.PostedInList;

public class HomeCommunityViewModel extends AppViewModel {

    private final CommunityRepository repository;
    /**
     * The page size passed to the repository on every request.
     */
    private final int size = 10;
    private LoadData<List<PostedInList>> refresh;
    private LoadData<List<PostedInList>> loadMore;
    private HomeCommunityTab communityTab;
    /**
     * Holds every post shown so far, so getLastId can find the cursor for the next page.
     */
    private List<PostedInList> postedSnapshot = new ArrayList<>();

    public HomeCommunityViewModel(@NonNull Application application) {
        super(application);
        repository = new CommunityRepository(new LocalDataSource(application));
    }

    public HomeCommunityTab getCommunityTab() {
        return communityTab;
    }

    public void setCommunityTab(HomeCommunityTab communityTab) {
        this.communityTab = communityTab;
    }

    public CommunityRepository getRepository() {
        return repository;
    }

    /**
     * Created lazily on first call. getLoadMore must run before doLoadMore, which uses the field
     * directly.
     */
    public UILoadData<List<PostedInList>> getLoadMore() {
        if (loadMore == null) {
            loadMore = new LoadData<>();
        }
        return loadMore;
    }

    /**
     * Created lazily on first call. getRefresh must run before doRefresh, which uses the field
     * directly.
     */
    public UILoadData<List<PostedInList>> getRefresh() {
        if (refresh == null) {
            refresh = new LoadData<>();
        }
        return refresh;
    }

    public void doRefresh() {
        // Refresh asks for local data, starts from a cursor of -1 (the same value getLastId yields
        // when nothing is loaded), and passes loadNext as false so the snapshot is replaced.
        internalGetPosteds(refresh, true, false, -1, true);
    }

    public void doLoadMore() {
        // Load-more asks without the local flag and passes loadNext as true, so results are
        // appended after the last loaded post id.
        internalGetPosteds(loadMore, false, true, getLastId(), false);
    }

    private void internalGetPosteds(LoadData<List<PostedInList>> loader, boolean local, boolean loadNext, long ncreated_at, boolean refresh) {
        // Marks the holder as loading. Only a Success or a Fail result sets it back to false.
        loader.getState().setValue(true);

        // With no tab set, nothing is requested and the loading state set above stays true.
        if (communityTab != null && repository != null) {

            LiveData<DataResult<List<PostedInList>>> changeSource = repository.getPosteds(local, communityTab.getCate_id(), -2, ncreated_at, refresh, size);

            loader.getData().addSource(changeSource, result -> {

                // Detaching on the first non-cache emission means each call handles exactly one
                // final result from this source.
                if (!(result instanceof DataResult.Cache)) {
                    loader.getData().removeSource(changeSource);
                }

                if (result instanceof DataResult.Success) {
                    List<PostedInList> list = ((DataResult.Success<List<PostedInList>>) result).data;
                    loader.getData().setValue(list);

                    // A refresh empties the snapshot before adding, so it holds only the new first
                    // page. Load-more appends instead. For example, the snapshot has 10 posts
                    // after a refresh and 20 after one load-more that returns 10.
                    if (!loadNext) {
                        postedSnapshot.clear();
                    }

                    postedSnapshot.addAll(list);

                    // An empty page is reported as NOT_MORE rather than SUCCESS. Either way, the
                    // empty list is still published to the data.
                    if (list.size() > 0) {
                        loader.getResult().setValue(LoadDataResult.SUCCESS);
                    } else {
                        loader.getResult().setValue(LoadDataResult.NOT_MORE);
                    }
                    loader.getState().setValue(false);
                } else if (result instanceof DataResult.Fail) {
                    // A failure shows the message and ends loading, but leaves the published data
                    // and the snapshot as they were.
                    Toasts.show(getApplication(), ((DataResult.Fail) result).msg);
                    loader.getState().setValue(false);
                } else {
                    // Any result that is neither Success nor Fail is treated as Cache. Its data is
                    // shown at once, but the source stays attached and the state stays loading.
                    loader.getData().setValue(((DataResult.Cache<List<PostedInList>>) result).data);
                }
            });
        }
    }

    /**
     * Returns the id of the last snapshot item. The snapshot is typed as PostedInList, so the else
     * branch runs only when the last element is null, and then the second-last item is tried. An
     * empty snapshot makes get(-1) throw. The catch then returns -1, as it does when an item's
     * posted object is null. For example, a snapshot ending in a post with id 42 returns 42.
     */
    private long getLastId() {
        long lastId = -1;
        try {
            Object data = postedSnapshot.get(postedSnapshot.size() - 1);
            if (data instanceof PostedInList) {
                lastId = ((PostedInList) data).getPosted().getId();
            } else {
                Object advise = postedSnapshot.get(postedSnapshot.size() - 2);
                if (advise instanceof PostedInList) {
                    lastId = ((PostedInList) advise).getPosted().getId();
                } else {
                    lastId = -1;
                }
            }
        } catch (Exception e) {
        }
        return lastId;
    }

}
