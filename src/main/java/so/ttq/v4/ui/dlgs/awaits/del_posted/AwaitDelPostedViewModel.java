/*
 * Deletes one posted through CommunityRepository and exposes a Boolean result: true when the
 * repository reports Success, otherwise false after toasting the failure message. getResult
 * creates the mediator and sends the delete on its first call only, so setPostedId has to come
 * before that call. Repeated calls give back the same LiveData.
 */
package so.ttq.v4.ui.dlgs.awaits.del_posted;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.data.community.CommunityRepository;
import so.ttq.v4.data.community.LocalDataSource;

public class AwaitDelPostedViewModel extends AppViewModel {
    
    private CommunityRepository repository;
    
    public AwaitDelPostedViewModel(Application application) {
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
    
    /**
     * Null means the delete has not been sent yet; getResult uses this to send it exactly once.
     */
    private MediatorLiveData<Boolean> result;
    
    public LiveData<Boolean> getResult() {
        if (result == null) {
            result = new MediatorLiveData<>();
            internalLikeItPosted();
        }
        return result;
    }
    
    private void internalLikeItPosted() {
        LiveData data = repository.deletePosted(getPostedId());
        // Detaching the source on its first emission makes the mediator forward a single outcome;
        // any non-Success value is cast to DataResult.Fail, its msg is toasted, and false is set.
        result.addSource(data, integerDataResult -> {
            result.removeSource(data);
            if (integerDataResult instanceof DataResult.Success) {
                result.setValue(true);
                return;
            }
            DataResult.Fail fail = (DataResult.Fail) integerDataResult;
            Toasts.show(getApplication(), fail.msg);
            result.setValue(false);
        });
    }
}
