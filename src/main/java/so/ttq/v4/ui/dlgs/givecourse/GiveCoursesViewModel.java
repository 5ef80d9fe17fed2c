/*
 * Requests the freshman gift coupons and courses on a background thread and reports the outcome.
 * It sets the inherited awaitState to true on the calling thread, then posts false once the
 * request returns or throws. It posts true to finishResult only for a success result, and false
 * otherwise. Error messages are shown as a toast.
 */
package so.ttq.v4.ui.dlgs.givecourse;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.utils.ToastUtils;
import so.ttq.v4.base.AppViewModel;
import so.ttqv2.net.BaseHttpResult;
import so.ttqv2.net.RequestManager;
import so.ttqv2.repository.entity.AnyDataEntity;

public class GiveCoursesViewModel extends AppViewModel {
    private MutableLiveData<Boolean> finishResult = new MutableLiveData<>();
    public GiveCoursesViewModel(@NonNull Application application) {
        super(application);
    }

    public void getFreshmanGiftCouponsAndCourses() {
        // setValue must run on the main thread, which holds here because the fragment's click
        // handler calls this.
        awaitState.setValue(true);
        ThreadKit.execute(() -> {
            try {
                BaseHttpResult<AnyDataEntity> result = RequestManager.INSTANCE.getFreshmanGiftCouponsAndCourses();
                // Cleared as soon as the request returns, whatever the outcome.
                awaitState.postValue(false);
                if (result instanceof BaseHttpResult.OnSuccess) {
                    finishResult.postValue(true);
                } else {
                    finishResult.postValue(false);
                    ToastUtils.show(((BaseHttpResult.OnError) result).getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
                awaitState.postValue(false);
                finishResult.postValue(false);
                ToastUtils.show(e.getLocalizedMessage());
            }
        });
    }

    public LiveData<Boolean> getFinishResult() {
        return finishResult;
    }
}
