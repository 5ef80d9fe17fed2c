/*
 * Exposes the payment switch state and mobile number, read only from local member config with no
 * network call. getAccountData uses setValue, so it must be called on the main thread.
 */
package so.ttq.v4.ui.account;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import so.ttq.Config;
import so.ttq.v4.base.AppViewModel;

public class AccountSecurityViewModel extends AppViewModel {

    private final MutableLiveData<Boolean> sugarPay;
    private final MutableLiveData<String> mobile;

    public AccountSecurityViewModel(Application application) {
        super(application);
        sugarPay = new MutableLiveData<>();
        mobile = new MutableLiveData<>();
    }

    public LiveData<Boolean> getSugarPay() {
        return sugarPay;
    }

    public LiveData<String> getMobile() {
        return mobile;
    }

    public void getAccountData() {
        SSTDeployHelper helper = Config.User.createMemberHelper();
        int isPasswordFree = helper.get("pass_sugar_coin_pwd", 0);
        String pwd = helper.get("sugar_coin_pwd", "");
        // The switch is on only when a payment password is stored and password-free mode is off.
        // For example, a set password with flag 0 gives true, flag 1 gives false, and an empty
        // password gives false whatever the flag.
        sugarPay.setValue(!TextUtils.isEmpty(pwd) && isPasswordFree != 1);

        // Observers receive the raw number and mask it themselves; an empty string is passed
        // through when none is stored.
        mobile.setValue(helper.get("mobile", ""));
    }
}
