/*
 * Holds the bound scale and the shop link for the balance screen. The binding is Gson JSON in the
 * activity's shared preferences, under a key that ends with the current member ID, so each member
 * has a separate binding. checkBindDevice reads that JSON into bindDevice, bindDevice writes it
 * without touching the LiveData, and unbindDevice removes it and publishes null.
 * checkDeviceShopLink fetches the link on a worker thread and raises and lowers the inherited
 * awaitState around the request.
 */
package so.ttq.ui.hardwares.balance;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import so.ttq.Config;
import so.ttq.protocols.GetBuyUrlProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.base.AppViewModel;

public class HardwareBalanceViewModel extends AppViewModel {

    /**
     * Prefix only; the constructor appends the member ID once, so the key is fixed for the life of
     * this view model.
     */
    private String balance_kitchen_key = "balance_kitchen_data_";

    private int devicesType;

    private final MutableLiveData<HardwareBalanceData> bindDevice = new MutableLiveData<>();
    private final MutableLiveData<String> deviceShopLink = new MutableLiveData<>();

    public HardwareBalanceViewModel(Application application) {
        super(application);
        balance_kitchen_key = balance_kitchen_key + Config.User.memberID();
    }

    public int getDevicesType() {
        return devicesType;
    }

    public void setDevicesType(int devicesType) {
        this.devicesType = devicesType;
    }

    public LiveData<HardwareBalanceData> getBindDevice() {
        return bindDevice;
    }

    public LiveData<String> getDeviceShopLink() {
        return deviceShopLink;
    }

    /**
     * Loads from preferences only while no value is held; because a missing binding is also stored
     * as null, each call re-reads preferences until a device is found.
     */
    public LiveData<HardwareBalanceData> getDevice() {
        if (bindDevice.getValue() == null) {
            checkBindDevice();
        }
        return bindDevice;
    }

    /**
     * A missing key publishes null; JSON that fails to parse is logged and also publishes null, so
     * observers treat both as unbound.
     */
    public void checkBindDevice() {
        String json = HardwareBalanceActivity.getSharedPreferences(getApplication()).getString(balance_kitchen_key, null);
        if (json == null) {
            bindDevice.setValue(null);
        } else {
            Log.d("TAG", "getObject, json：" + json);
            HardwareBalanceData device = null;
            try {
                device = new Gson().fromJson(JsonParser.parseString(json), HardwareBalanceData.class);
            } catch (Exception e) {
                Log.e("TAG", "Exception : " + e.getMessage());
            }
            bindDevice.setValue(device);
        }
    }

    public void checkDeviceShopLink() {
        // setValue runs on the calling (main) thread before the request; the worker uses
        // postValue, since setValue may only be called on the main thread.
        awaitState.setValue(true);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetBuyUrlProtocol protocol = new GetBuyUrlProtocol(8);
                try {
                    AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
                    awaitState.postValue(false);
                    // Both a completed request and a ProtocolException lower the wait state, but
                    // only a succeeded response publishes a link; otherwise the previous link
                    // value stays as it is.
                    if (dataParcel.isSucceed()) {
                        deviceShopLink.postValue(dataParcel.getDataString());
                    }
                } catch (Protocol.ProtocolException e) {
                    awaitState.postValue(false);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only persists the device; the caller must call checkBindDevice afterwards to publish it, as
     * the activity does.
     */
    public void bindDevice(HardwareBalanceData data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        SharedPreferences.Editor editor = HardwareBalanceActivity.getSharedPreferences(getApplication()).edit();
        editor.putString(balance_kitchen_key, json);
        editor.apply();
    }

    /**
     * Removes the stored binding and publishes null directly, so observers update without a
     * separate reload.
     */
    public void unbindDevice() {
        SharedPreferences.Editor editor = HardwareBalanceActivity.getSharedPreferences(getApplication()).edit();
        editor.remove(balance_kitchen_key);
        editor.apply();

        bindDevice.setValue(null);
    }

}
