/*
 * Activity-scoped state for the screen: the post id, the entry type, and both counts as LiveData
 * that the tab titles observe. getEnterPostion turns the entry type into a page index once and
 * then caches it.
 */
package so.ttq.v4.ui.community.reciates;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import so.ttq.v4.base.AppViewModel;

public class CommunityReciateViewModel extends AppViewModel {

    private final MutableLiveData<Integer> likeItCount = new MutableLiveData<>();

    private final MutableLiveData<Integer> rewardCount = new MutableLiveData<>();

    /**
     * Becomes true once either count is overwritten after its first value; nothing here resets it.
     */
    private boolean isChanged;

    private long postedId;

    private ReciateType enterType;
    private MutableLiveData<Integer> enterPostion;

    public CommunityReciateViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getLikeItCount(){
        return likeItCount;
    }

    public MutableLiveData<Integer> getRewardCount(){
        return rewardCount;
    }

    public LiveData<Integer> getEnterPostion(){
        if(enterPostion == null){
            // Computed only on the first call, so the entry type must be set before then; later
            // changes to the entry type do not move this position.
            int position = getEnterType() == ReciateType.LIKIT ? 0 : 1;

            enterPostion = new MutableLiveData<>(position);
        }

        return enterPostion;
    }

    public void setLikeItCount(int i){
        // Setting a count for the first time, from null, does not mark a change.
        if(likeItCount.getValue() != null){
            isChanged = true;
        }
        likeItCount.setValue(i);
    }

    public void setRewardCount(int i){
        if(rewardCount.getValue() != null){
            isChanged = true;
        }
        rewardCount.setValue(i);
    }

    public long getPostedId(){
        return postedId;
    }

    public void setPostedId(long postedId){
        this.postedId = postedId;
    }

    public void setEnterType(ReciateType type){
        this.enterType = type;
    }

    public ReciateType getEnterType(){
        return enterType;
    }
}
