/*
 * Abstract AndroidViewModel base that exposes one waiting flag, false at first. Subclasses write
 * the protected MutableLiveData, and observers get it only as read-only LiveData.
 */
package so.ttq.v4.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 通用ViewModel
 */
public abstract class AppViewModel extends AndroidViewModel {
    protected final MutableLiveData<Boolean> awaitState = new MutableLiveData<>(false);

    public AppViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getAwaitState() {
        return awaitState;
    }
}
