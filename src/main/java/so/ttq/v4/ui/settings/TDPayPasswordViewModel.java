/*
 * Sends requests to set a payment password and to send a verification code, shows a toast for each
 * outcome, and exposes the results through LiveData. Each request sets awaitState true and
 * attaches the repository's LiveData as a source of the setup mediator. On the first emission it
 * detaches that source, clears awaitState and branches on Success versus Fail.
 */
package so.ttq.v4.ui.settings;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import so.ttq.Config;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.network.SimpleRepository;

public class TDPayPasswordViewModel extends AppViewModel {

    private final MediatorLiveData<Boolean> setup = new MediatorLiveData<>();
    /**
     * Starts at 1 and is passed unchanged to the repository as the request type, so call setType
     * before setupPassword to send another value.
     */
    private final MutableLiveData<Integer> type = new MutableLiveData<>(1);
    private final MediatorLiveData<Boolean> sendResult = new MediatorLiveData<>();

    public TDPayPasswordViewModel(Application application) {
        super(application);
    }

    public void setType(int type) {
        this.type.setValue(type);
    }

    public LiveData<Boolean> getSetup() {
        return setup;
    }

    public LiveData<Integer> getType() {
        return type;
    }

    public LiveData<Boolean> getSendResult() {
        return sendResult;
    }

    public void setupPassword(String password, String code) {
        awaitState.setValue(true);
        final LiveData liveData = SimpleRepository.setTDPayPassword(password, type.getValue(), code);
        // A MediatorLiveData only listens to its sources while it has an active observer, so
        // getSetup must be observed for this callback to run; removing the source first means it
        // runs once per request.
        setup.addSource(liveData, booleanResult -> {
            setup.removeSource(liveData);
            awaitState.setValue(false);
            if (booleanResult instanceof DataResult.Success) {
                // 设置密码成功
                // 在本地记录已启用支付密码
                Toasts.show(getApplication(), "设置成功");
                SSTDeployHelper helper = Config.User.createMemberHelper();
                // The key is stored with its own name as the value and saved before setup emits
                // true.
                helper.put("sugar_coin_pwd", "sugar_coin_pwd");
                helper.save();
                setup.setValue(true);
            } else {
                // Any result that is not Success is cast to DataResult.Fail, and its msg becomes
                // the toast.
                DataResult.Fail fail = ((DataResult.Fail) booleanResult);
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }

    public void getTDPayYzm(String phone) {
        awaitState.setValue(true);
        final LiveData liveData = SimpleRepository.getTDPayYzm(phone);
        // This request also goes through the setup mediator, so it too needs an observer on
        // getSetup; here only sendResult is set and setup itself never emits.
        setup.addSource(liveData, booleanResult -> {
            setup.removeSource(liveData);
            awaitState.setValue(false);
            if (booleanResult instanceof DataResult.Success) {
                // 发送成功
                sendResult.setValue(true);
                Toasts.show(getApplication(), "验证码发送成功");
            } else {
                DataResult.Fail fail = ((DataResult.Fail) booleanResult);
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }

}
