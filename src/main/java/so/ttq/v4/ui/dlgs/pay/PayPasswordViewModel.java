/*
 * Holds the dialog content and runs the password check, exposing the dialog data, the check result
 * and the inherited await state as LiveData for PayPasswordDlgFgmt to observe.
 */
package so.ttq.v4.ui.dlgs.pay;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.network.SimpleRepository;

/**
 * 支付密码弹窗：viewmodel
 */
public class PayPasswordViewModel extends AppViewModel {
    private final MutableLiveData<PayPasswordDlg> data = new MutableLiveData<>();

    public LiveData<PayPasswordDlg> getData() {
        return data;
    }

    private final MediatorLiveData<Boolean> checkPassword = new MediatorLiveData<>();

    public LiveData<Boolean> getCheckPassword() {
        return checkPassword;
    }

    public PayPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    private PayPasswordDlg payPasswordDlg;

    public PayPasswordDlg getPasswordDlg() {
        return payPasswordDlg;
    }

    public void setPasswordDlg(PayPasswordDlg payPasswordDlg) {
        this.payPasswordDlg = payPasswordDlg;
        if (payPasswordDlg != null) {
            // postValue lets this be called from any thread; a null dialog is stored but never
            // published to observers.
            data.postValue(payPasswordDlg);
        }
    }

    public void checkPassword(String password) {
        awaitState.setValue(true);
        LiveData source = SimpleRepository.checkTDPayPassword(password);
        checkPassword.addSource(source, result -> {
            // Removing the source on its first emission ignores any later emissions from that
            // repository LiveData and keeps repeated checks from stacking observers.
            checkPassword.removeSource(source);
            Boolean value = false;
            awaitState.setValue(value);
            if (result instanceof DataResult.Success) {
                checkPassword.setValue(true);
            } else {
                // Any result that is not Success is cast to Fail; its msg is shown as a toast
                // before false is published.
                DataResult.Fail fail = (DataResult.Fail) result;
                Toasts.show(getApplication(), fail.msg);
                checkPassword.setValue(value);
            }
        });
    }

}
