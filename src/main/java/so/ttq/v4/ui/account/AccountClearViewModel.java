/*
 * Holds the cancellation status as LiveData starting at false and updates it from two server
 * requests run through ThreadKit. The query maps a successful response to true and any other
 * response to false. The update posts status == 1 only on success. Failures show a toast and leave
 * the value unchanged.
 */
package so.ttq.v4.ui.account;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.utils.THintUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.network.protocol.GetClearStatusControlProtocol;
import so.ttq.v4.network.protocol.SetClearStatusControlProtocol;

public class AccountClearViewModel extends AppViewModel {

    private final MutableLiveData<Boolean> cancelStatus;

    public AccountClearViewModel(Application application) {
        super(application);

        cancelStatus = new MutableLiveData<>(false);
    }

    public LiveData<Boolean> getCancelStatus() {
        return cancelStatus;
    }

    public void getCancelStatusData() {
        // postValue is used because this lambda runs under ThreadKit rather than on the caller's
        // frame, and postValue accepts any thread.
        ThreadKit.execute(() -> {
            try {
                AppDataParcel res = new GetClearStatusControlProtocol().submit();
                // An unsuccessful response is read as "not cancelled" rather than as an error.
                if (res.isSucceed()) {
                    cancelStatus.postValue(true);
                } else {
                    cancelStatus.postValue(false);
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                THintUtil.t(e.errorMessage());
            }
        });
    }

    public void setCancelStatusData(int status) {
        ThreadKit.execute(() -> {
            try {
                AppDataParcel res = new SetClearStatusControlProtocol(status).submit();
                if (res.isSucceed()) {
                    // Status 1 yields true; any other value, such as 2, yields false.
                    cancelStatus.postValue(status == 1);
                } else {
                    // A rejected request leaves the status unchanged and shows the server's
                    // message.
                    THintUtil.t(res.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                THintUtil.t(e.errorMessage());
            }
        });
    }
}
