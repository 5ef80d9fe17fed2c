/*
 * Validates a password change on the main thread and runs the request on a background thread,
 * reporting the outcome through one Boolean LiveData. Whether the user already has a password is
 * read once at construction. That flag decides both the old-password row's visibility and whether
 * the old password is checked. A failed check reports false at once, while the request reports
 * through postValue.
 */
package so.ttq.ui.alter_pwd;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Objects;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseAndroidViewModel;
import so.ttq.helper.CheckHelper;
import so.ttq.utils.THintUtil;
import so.ttq.v3.checker.PasswordChecker;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.Toasts;

public class AlterPwdViewModel extends BaseAndroidViewModel {
    private final MutableLiveData<Boolean> alterResult = new MutableLiveData<>();
    /**
     * Created lazily on first request and filled once from the password flag read at construction.
     */
    private MutableLiveData<Integer> displayOldPwd;

    private final int setPwd;
    private final CheckHelper mCheckHelper;

    public AlterPwdViewModel(Application application) {
        super(application);
        mCheckHelper = CheckHelper.newInstance(AppAgentX.getApplication());
        setPwd = Config.User.getSetPwd();
    }

    public LiveData<Boolean> getAlterResult(){ return alterResult; }
    public LiveData<Integer> getDisplayOldPwd(){
        if(displayOldPwd == null){
            displayOldPwd = new MutableLiveData<>();
            if(hasOldPwd()){
                displayOldPwd.setValue(View.VISIBLE);
            }else{
                displayOldPwd.setValue(View.GONE);
            }
        }
        return displayOldPwd;
    }

    private boolean hasOldPwd(){
        // Only the stored value 1 counts as having a password; any other value hides the
        // old-password row and skips its checks.
        return setPwd == 1;
    }

    /**
     * The activity has already shown its waiting dialog, so the synchronous false from a failed
     * check is what dismisses it.
     */
    public void doSubmit(String oldPwd,String newPwd,String newPwd_repeat){
        if(internalCheck(oldPwd,newPwd,newPwd_repeat)){
            internalRequest(oldPwd,newPwd,newPwd_repeat);
        }else{
            alterResult.setValue(false);
        }
    }

    private void internalRequest(String oldPwd,String newPwd,String newPwd_repeat){
        // Runs off the main thread because submit returns the server's reply synchronously;
        // results therefore go through postValue rather than setValue.
        new Thread(()->{
            try{
                AlterPwdProtocol protocol = new AlterPwdProtocol(oldPwd,newPwd);
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                if(parcel.isSucceed()){
                    alterResult.postValue(true);
                    // Records that a password now exists, so the next view model created for this
                    // screen asks for the old one.
                    Config.User.saveSetPwd(1);
                }else {
                    THintUtil.t(parcel.message());
                    alterResult.postValue(false);
                }
            }catch (HttpProtocolException e){
                THintUtil.t(e.errorMessage());
                alterResult.postValue(false);
            }
        }).start();
    }

    /**
     * Stops at the first failure, each with its own toast: old password (only when one exists)
     * empty, then length; new password empty, then length; exact match with the repeat; then the
     * CheckHelper rules, which notify by themselves.
     */
    private boolean internalCheck(String oldPwd,String newPwd,String newPwd_repeat){
        if(hasOldPwd()) {
            if(TextUtils.isEmpty(oldPwd)){
                Toasts.show(getApplication(), getApplication().getString(R.string.v3_alterpassword_hint_old_empty));
                return false;
            }
            if(!PasswordChecker.checkLength(oldPwd)){
                Toasts.show(getApplication(), getApplication().getString(R.string.v3_alterpassword_hint_old_lengtherror));
                return false;
            }
        }

        if(TextUtils.isEmpty(newPwd)){
            Toasts.show(getApplication(), getApplication().getString(R.string.v3_alterpassword_hint_new_empty));
            return false;
        }
        if(!PasswordChecker.checkLength(newPwd)){
            Toasts.show(getApplication(), getApplication().getString(R.string.v3_alterpassword_hint_new_lengtherror));
            return false;
        }

        if(!Objects.equal(newPwd,newPwd_repeat)){
            Toasts.show(getApplication(), getApplication().getString(R.string.v3_alterpassword_hint_inconformity));
            return false;
        }

        if(!mCheckHelper.checkPasswordAndNotify(newPwd)){
            return false;
        }
        return true;
    }

    public void clearAlterResult(){
        alterResult.setValue(null);
    }
}
