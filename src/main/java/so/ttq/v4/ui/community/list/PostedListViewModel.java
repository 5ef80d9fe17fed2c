/*
 * Loads pages of community posts for one tab and category through CommunityRepository and
 * publishes them to the UI through two LoadData holders, one for refresh and one for load-more.
 * bind must run first to set the tab and the starting category; getRefresh creates its holder and
 * starts the first load, while getLoadMore only creates its holder. Each delivered page has hidden
 * posts removed, and final pages build up in postedSnapshot, whose last item gives the cursor for
 * the next load-more. Label flags are fetched, and label and pin changes are applied to single
 * posts and reported through labelData and labelBoolean.
 */
package so.ttq.v4.ui.community.list;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import so.ttq.utils.THintUtil;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.data.community.CommunityRepository;
import so.ttq.v4.data.community.LocalDataSource;
import so.ttq.v4.domain.LoadData;
import so.ttq.v4.domain.LoadDataResult;
import so.ttq.v4.domain.UILoadData;
import so.ttq.v4.domain.bis.community.CommunityCategory;
import so.ttq.v4.domain.bis.community.CommunityTab;
import so.ttq.v4.ui.community.LabelFlag;

public class PostedListViewModel extends AppViewModel {

    private final CommunityRepository repository;

    private CommunityTab tab;
    private final MutableLiveData<CommunityCategory> category;
    private MutableLiveData<List<CommunityCategory>> categores;

    /**
     * Both holders are created by their getters, so doRefresh and doLoadMore must only be called
     * after getRefresh and getLoadMore respectively.
     */
    private LoadData<List<PostedInList>> loadMore;
    private LoadData<List<PostedInList>> refresh;

    /**
     * Page size sent with every getPosteds request.
     */
    private final int size = 10;

    /**
     * Posts shown so far, after hiding; a refresh replaces it and a load-more appends to it, so
     * its tail is the paging cursor.
     */
    private List<PostedInList> postedSnapshot = new ArrayList<>();
    private MediatorLiveData<LabelFlag> labelData;
    private MediatorLiveData<Boolean> labelBoolean;

    public MediatorLiveData<Boolean> getLabelBoolean() {
        return labelBoolean;
    }

    public void setLabelBoolean(MediatorLiveData<Boolean> labelBoolean) {
        this.labelBoolean = labelBoolean;
    }

    public PostedListViewModel(Application application) {
        super(application);

        repository = new CommunityRepository(new LocalDataSource(application));
        category = new MutableLiveData<>();

        labelData=new MediatorLiveData<>();
        labelBoolean=new MediatorLiveData<>();
    }

    public CommunityRepository getRepository() {
        return repository;
    }

    public void bind(CommunityTab tab, CommunityCategory category) {
        this.tab = tab;
        // With no category given the tab's first category is used; if the tab has none, category
        // stays unset and later loads send no request, though the tab itself is still stored.
        if (category == null) {
            if (this.tab.getCategores().isEmpty()) {
                return;
            } else {
                this.category.setValue(this.tab.getCategores().get(0));
            }
        } else {
            this.category.setValue(category);
        }
    }

    public LiveData<CommunityCategory> getCategory() {
        return category;
    }

    public LiveData<List<CommunityCategory>> getCategorys() {
        // The list is read from the tab once; a later bind to another tab does not update it.
        if (null == categores) {
            categores = new MutableLiveData<>();
            categores.setValue(tab.getCategores());
        }
        return categores;
    }

    public UILoadData<List<PostedInList>> getLoadMore() {
        if (loadMore == null) {
            loadMore = new LoadData<>();
        }
        return loadMore;
    }

    public UILoadData<List<PostedInList>> getRefresh() {
        if (refresh == null) {
            refresh = new LoadData<>();

            // Creating the holder also starts the first load, so observing getRefresh is enough to
            // receive the first page.
            doRefresh();
        }
        return refresh;
    }


    public void setCurrentCategory(CommunityCategory sub) {
        // Selecting the current category again is ignored, so observers do not reload for an
        // unchanged value.
        if (Objects.equal(sub, category.getValue())) {
            return;
        }
        // postValue delivers on the main thread later, so getCategory still returns the old value
        // right after this call.
        category.postValue(sub);
    }

    public CommunityTab getTab() {
        return tab;
    }

    public void doRefresh() {
        // Refresh sends id -1 with isRefresh and isRefreshForTopic set, and its final page
        // replaces postedSnapshot.
        internalGetPosteds(refresh, true, false, -1L, true);
    }

    public void doLoadMore() {
        // Tab id 2 pages by the last post's featured compat id, other tabs by its post id; for
        // example a snapshot ending with post id 57 gives lastId 57, and an empty snapshot gives
        // -1.
        long lastId = (2L == getTab().getId()) ? getFeaturedLastId() : getLastId();
        internalGetPosteds(loadMore, false, true, lastId, false);
    }



    private void internalGetPosteds(LoadData<List<PostedInList>> data, boolean isRefresh, boolean loadMore, long id, boolean isRefreshForTopic) {
        // The loading state is raised before the category check, so with no category it stays true
        // and nothing is fetched.
        data.getState().setValue(true);

        if (category.getValue() == null) {
            return;
        }

        LiveData<DataResult<List<PostedInList>>> result = repository.getPosteds(isRefresh, tab.getId(), category.getValue().getId(), id, isRefreshForTopic, size);
        // The source is removed on its first non-cache emission, so only one final result per
        // request is handled, Success or Fail.
        data.getData().addSource(result, result1 -> {
            if (!(result1 instanceof DataResult.Cache)) {
                data.getData().removeSource(result);
            }
            if (result1 instanceof DataResult.Success) {
                List<PostedInList> posteds = ((DataResult.Success<List<PostedInList>>) result1).data;

                //hide posted
                List<PostedInList> filtrate = new ArrayList<>(posteds);
                Iterator<PostedInList> iterator=filtrate.iterator();
                while (iterator.hasNext()){
                    if(java.util.Objects.equals(iterator.next().getPosted().getIsHide(), "2")){
                        iterator.remove();
                    }
                }

                data.getData().setValue(filtrate);

                // After a refresh of 10 posts and a load-more of 8, the snapshot holds 18 and the
                // next cursor comes from the 18th.
                if(!loadMore){
                    postedSnapshot.clear();
                }
                postedSnapshot.addAll(filtrate);

                // The count is taken after hiding, so a page whose every post is hidden also
                // reports NOT_MORE.
                if (filtrate.size() > 0) {
                    data.getResult().setValue(LoadDataResult.SUCCESS);
                } else {
                    data.getResult().setValue(LoadDataResult.NOT_MORE);
                }
                data.getState().setValue(false);
            } else if (result1 instanceof DataResult.Fail) {
                // A failure shows the message and ends loading but leaves the data and the
                // snapshot as they were.
                Toasts.show(getApplication(), ((DataResult.Fail) result1).msg);
                data.getState().setValue(false);
            } else {
                // Cached pages get the same hiding but leave the snapshot, the result and the
                // state alone, so loading stays true until the final Success or Fail arrives.
                List<PostedInList> filtrate = new ArrayList<>(((DataResult.Cache<List<PostedInList>>) result1).data);
                Iterator<PostedInList> iterator=filtrate.iterator();
                while (iterator.hasNext()){
                    if(java.util.Objects.equals(iterator.next().getPosted().getIsHide(), "2")){
                        iterator.remove();
                    }
                }
                data.getData().setValue(filtrate);
            }
        });
    }


    private long getLastId() {
        try {
            // An empty snapshot makes get(-1) throw, which the catch turns into -1.
            Object obj = postedSnapshot.get(postedSnapshot.size() - 1);
            if (obj instanceof PostedInList) {
                return ((PostedInList) obj).getPosted().getId();
            }

            Object obj2 = postedSnapshot.get(postedSnapshot.size() - 2);
            if (obj2 instanceof PostedInList) {
                return ((PostedInList) obj2).getPosted().getId();
            }
        } catch (Exception e) {
            return -1L;
        }
        return -1L;
    }
    private long getFeaturedLastId() {
        try {
            Object obj = postedSnapshot.get(postedSnapshot.size() - 1);
            if (obj instanceof PostedInList) {
                return ((PostedInList) obj).getPosted().getFeaturedCompatId();
            }

            Object obj2 = postedSnapshot.get(postedSnapshot.size() - 2);
            if (obj2 instanceof PostedInList) {
                return ((PostedInList) obj2).getPosted().getFeaturedCompatId();
            }
        } catch (Exception e) {
            return -1L;
        }
        return -1L;
    }

    public MediatorLiveData<LabelFlag> getLabelData() {
        return labelData;
    }

    public void setLabelData(MediatorLiveData<LabelFlag> labelData) {
        this.labelData = labelData;
    }

    public void postGetLabel(){
        LiveData<DataResult<LabelFlag>> result=repository.getLabel();
        // The source is removed on its first emission, so each call handles one result; anything
        // other than Success is handled as a Fail and its message is shown.
        labelData.addSource(result,resultIn->{
            labelData.removeSource(result);
            if(resultIn instanceof DataResult.Success){
                labelData.setValue(((DataResult.Success<LabelFlag>)resultIn).data);
            }else{
                Toasts.show(getApplication(),((DataResult.Fail)resultIn).msg);
            }
        });
    }

    public void setLabel(String id, PostedInList posted,String label){
        LiveData<DataResult<Boolean>> result=repository.setLabel(id,posted.getPosted().getId());
        // The post's label list is only changed on success, and before labelBoolean is set, so
        // observers see the updated labels.
        labelBoolean.addSource(result, resultIn -> {
            labelBoolean.removeSource(result);
            if(resultIn instanceof DataResult.Success){
                // An id of "-1" removes the given label from the post; any other id adds it.
                if(id.equals("-1")) {
                    THintUtil.t("取消标签成功");
                    posted.getPosted().getLables().remove(label);
                } else {
                    THintUtil.t("打标签成功");
                    posted.getPosted().getLables().add(label);
                }
                labelBoolean.setValue(((DataResult.Success<Boolean>)resultIn).data);
            }else{
                Toasts.show(getApplication(),((DataResult.Fail)resultIn).msg);
            }
        });
    }

    public void setTop(int top, PostedInList model) {
        LiveData<DataResult<Boolean>> result=repository.setTop(top,model.getPosted().getId());
        labelBoolean.addSource(result,resultIn->{
            labelBoolean.removeSource(result);
            if(resultIn instanceof DataResult.Success) {
                // Here labelBoolean is set before the label list changes, so an observer that runs
                // during setValue still sees the old labels.
                labelBoolean.setValue(((DataResult.Success<Boolean>) resultIn).data);
                // A top value of 0 removes the fixed pin label; any other value adds it.
                if(top==0){
                    THintUtil.t("取消置顶成功");
                    model.getPosted().getLables().remove("置顶");
                }else{
                    THintUtil.t("置顶成功");
                    model.getPosted().getLables().add("置顶");
                }
            }else{
                Toasts.show(getApplication(),((DataResult.Fail)resultIn).msg);
            }
        });
    }
}
