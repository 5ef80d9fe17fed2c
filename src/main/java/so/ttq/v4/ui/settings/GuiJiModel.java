/*
 * Wraps the repository calls behind the CGM settings screen and publishes each outcome through one
 * of four MediatorLiveData fields. Every request method works the same way. It takes a fresh
 * LiveData from SimpleRepository and attaches it as a source. On the first value it detaches that
 * source, then either publishes the Success payload cast to the field's type, or shows the Fail
 * message as a toast and publishes nothing. Because each source is removed after one emission,
 * each call yields at most one update, and repeated calls simply attach new sources.
 */
package so.ttq.v4.ui.settings;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.domain.BindState;
import so.ttq.v4.network.SimpleRepository;
import so.ttq.v4.network.model.BloodAlert;

public class GuiJiModel extends AppViewModel {

    /**
     * Receives the BindState returned when an alert is saved; a failed save leaves the previous
     * value in place.
     */
    private final MediatorLiveData<BindState> bindData = new MediatorLiveData<>();
    /**
     * Carries the unbind result; observers get a value only when the repository reports Success.
     */
    private final MediatorLiveData<Boolean> bindGuiJi = new MediatorLiveData<>();
    /**
     * Shared by deleteSiAlert and saveSiAlertStatus, so an observer cannot tell which of the two
     * requests produced a given Boolean.
     */
    private final MediatorLiveData<Boolean> delGuiJi = new MediatorLiveData<>();
    private final MediatorLiveData<List<BloodAlert>> bloodAlertData = new MediatorLiveData();


    public GuiJiModel(Application application) {
        super(application);
    }

    public MediatorLiveData<Boolean> getDelGuiJi() {
        return delGuiJi;
    }


    public MediatorLiveData<BindState> getBindData() {
        return bindData;
    }

    public MediatorLiveData<Boolean> getBindGuiJi() {
        return bindGuiJi;
    }

    public MediatorLiveData<List<BloodAlert>> getBloodAlertData() {
        return bloodAlertData;
    }

    /**
     * @param bindType 1.解绑血糖仪。2.解绑微泰一代
     */
    public void unBind(String openUserId, int bindType) {
        Log.i("openUserId", openUserId);
        LiveData liveData = SimpleRepository.unBindGuiJi(openUserId, bindType);
        bindGuiJi.addSource(liveData, result -> {
            // Detaching before handling makes this a one-shot listener, so a later emission from
            // the same repository LiveData is ignored. Any result that is not Success is treated
            // as DataResult.Fail.
            bindGuiJi.removeSource(liveData);
            if (result instanceof DataResult.Success) {
                bindGuiJi.setValue((Boolean) ((DataResult.Success) result).data);
            } else {
                DataResult.Fail fail = (DataResult.Fail) result;
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }

    public void getSiUserBloodAlerts() {
        LiveData result = SimpleRepository.getSiUserBloodAlerts();
        bloodAlertData.addSource(result, listResult -> {
            bloodAlertData.removeSource(result);
            if (listResult instanceof DataResult.Success) {
                // The payload is cast unchecked and passed on whole; splitting it into high and
                // low alerts is left to the observer.
                bloodAlertData.setValue((List<BloodAlert>) ((DataResult.Success) listResult).data);
            } else {
                DataResult.Fail fail = (DataResult.Fail) listResult;
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }

    public void saveSiAlert(int id, String alertName, String alert_type, String alert_value, String alert_time, String alertSound, String fre, int alertMode, int status) {
        LiveData liveData = SimpleRepository.saveSiAlert(id, alertName, alert_type, alert_value, alert_time, alertSound, fre, alertMode, status);
        bindData.addSource(liveData, result -> {
            bindData.removeSource(liveData);
            if (result instanceof DataResult.Success) {
                bindData.setValue((BindState) ((DataResult.Success) result).data);
            } else {
                DataResult.Fail fail = (DataResult.Fail) result;
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }

    public void deleteSiAlert(int id) {
        LiveData deleteSiAlert = SimpleRepository.deleteSiAlert(id);
        delGuiJi.addSource(deleteSiAlert, result -> {
            delGuiJi.removeSource(deleteSiAlert);
            if (result instanceof DataResult.Success) {
                delGuiJi.setValue((Boolean) ((DataResult.Success) result).data);
            } else {
                DataResult.Fail fail = (DataResult.Fail) result;
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }


    public void saveSiAlertStatus(int alertId) {
        LiveData saveStatus = SimpleRepository.saveSiAlertStatus(alertId);
        delGuiJi.addSource(saveStatus, result -> {
            delGuiJi.removeSource(saveStatus);
            if (result instanceof DataResult.Success) {
                delGuiJi.setValue((Boolean) ((DataResult.Success) result).data);
            } else {
                DataResult.Fail fail = (DataResult.Fail) result;
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }


}
