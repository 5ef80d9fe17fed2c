/*
 * Submits one vote on a posted through CommunityRepository and reports a Boolean outcome. The
 * posted id and option ids must be set before getDataResult is first called, since that call sends
 * the vote with their current values. Later calls reuse the same LiveData and send nothing more.
 * The option ids string is passed to setPostedVote exactly as it was set.
 */
package so.ttq.v4.ui.dlgs.awaits.vote;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.data.community.CommunityRepository;
import so.ttq.v4.data.community.LocalDataSource;

public class AwaitVoteViewModel extends AppViewModel {
    
    private CommunityRepository repository;
    
    public AwaitVoteViewModel(Application application) {
        super(application);
        repository = new CommunityRepository(new LocalDataSource(application));
    }
    
    private long postedId;
    
    public long getPostedId() {
        return postedId;
    }
    
    public void setPostedId(long postedId) {
        this.postedId = postedId;
    }
    
    private String optionIds;
    
    public String getOptionIds() {
        return optionIds;
    }
    
    public void setOptionIds(String optionIds) {
        this.optionIds = optionIds;
    }
    
    /**
     * Null means the vote has not been sent; getDataResult creates it and submits in the same
     * step, so the vote goes out once per ViewModel.
     */
    private MediatorLiveData<Boolean> dataResult;
    
    public LiveData<Boolean> getDataResult() {
        if (dataResult == null) {
            dataResult = new MediatorLiveData<>();
            internalSubmitVote();
        }
        return dataResult;
    }
    
    private void internalSubmitVote() {
        LiveData data = repository.setPostedVote(getPostedId(), getOptionIds());
        // Only the first emission counts, because the source is removed at once; Success maps to
        // true, and any other value is cast to Fail, its msg toasted with the application context,
        // and false set.
        dataResult.addSource(data, integerDataResult -> {
            dataResult.removeSource(data);
            if (integerDataResult instanceof DataResult.Success) {
                dataResult.setValue(true);
                return;
            }
            DataResult.Fail fail = (DataResult.Fail) integerDataResult;
            Toasts.show(getApplication(), fail.msg);
            dataResult.setValue(false);
        });
    }
}
