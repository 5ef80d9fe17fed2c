/*
 * Keeps a per-member counter of how often the AI promotion was viewed. The counter lives in the
 * shared preferences supplied by HardwareBalanceActivity, under a key built from the member ID. It
 * also fetches the purchase URL on a worker thread, publishes it through deviceShopLink, and
 * toggles awaitState around the request.
 */
package so.ttq.v4.ui.ai;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.Config;
import so.ttq.protocols.GetBuyUrlProtocol;
import so.ttq.ui.hardwares.balance.HardwareBalanceActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.base.AppViewModel;

public class AIAdvertViewModel extends AppViewModel {

    public AIAdvertViewModel(@NonNull Application application) {
        super(application);
    }

    private final MutableLiveData<String> deviceShopLink = new MutableLiveData<>();
    
    public LiveData<String> getDeviceShopLink() {
        return deviceShopLink;
    }

    private SharedPreferences preferences = HardwareBalanceActivity.getSharedPreferences(getApplication());
    /**
     * The key is fixed when the view model is created, so it follows the member ID from that
     * moment only.
     */
    private String ai_advert_key = "ai_advert_" + Config.User.memberID();

    /**
     * Returns 0 when no count has been stored yet.
     */
    public int getAiAdvertCount(){
       return preferences.getInt(ai_advert_key, 0);
    }

    public void addAiAdvertCount(){
        // Performs a read followed by a write. For example, a stored 2 becomes 3.
        setAiAdvertCount(getAiAdvertCount() + 1);
    }

    public void setAiAdvertCount(int count){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(ai_advert_key, count);
        // apply updates the in-memory preferences at once, so a following getAiAdvertCount already
        // sees the new value.
        editor.apply();
    }

    public void checkDeviceShopLink() {
        // setValue requires a main-thread caller.
        awaitState.setValue(true);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetBuyUrlProtocol protocol = new GetBuyUrlProtocol(8);
                try {
                    AppDataParcel dataParcel = protocol.submit();
                    // The wait state is cleared after every completed submit, but a link is posted
                    // only on success. A failed response gives no message.
                    awaitState.postValue(false);
                    if (dataParcel.isSucceed()) {
                        deviceShopLink.postValue(dataParcel.getDataString());
                    }
                } catch (Protocol.ProtocolException e) {
                    // Only ProtocolException is caught here, and it clears the wait state as well.
                    awaitState.postValue(false);
                    e.printStackTrace();
                }
            }
        });
    }
}
