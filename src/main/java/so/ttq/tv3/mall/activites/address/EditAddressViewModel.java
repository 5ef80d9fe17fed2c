/*
 * Holds the state of an address edit screen as LiveData and runs four server requests for it:
 * delete, save, load the full place list, and parse free text into an address. Each request method
 * sets the inherited awaitState to true on the calling thread and submits its protocol on a
 * ThreadKit worker. The worker posts either a result or a failure message, then always posts
 * awaitState false. Observers read results through the LiveData getters, and requestFailed is
 * shared by all four requests.
 */
package so.ttq.tv3.mall.activites.address;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.tv3.mall.activites.address.protocol.DelAddressProtocolN;
import so.ttq.tv3.mall.activites.address.protocol.DiscernAddressProtocol;
import so.ttq.tv3.mall.activites.address.protocol.EditAddressProtocol;
import so.ttq.tv3.mall.activites.address.protocol.GetAllPlaceProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppViewModel;

public class EditAddressViewModel extends AppViewModel {
    /**
     * The address shown on the form: set directly by setData, or replaced by the fields that
     * discernAddress parses.
     */
    private MutableLiveData<AddressBean> addressBean = new MutableLiveData<>();
    /**
     * Carries the server's message when a request does not succeed, or the exception's error text,
     * for every request kind alike.
     */
    private MutableLiveData<String> requestFailed = new MutableLiveData<>();
    /**
     * A successful save posts true and a successful delete posts false, so an observer tells the
     * two apart by the value, not by a change.
     */
    private MutableLiveData<Boolean> requestSuccess = new MutableLiveData<>();
    /**
     * Filled only by getPlace, with the whole place list parsed from the response.
     */
    private MutableLiveData<List<CityBean>> cityData = new MutableLiveData<>();

    public EditAddressViewModel(Application application) {
        super(application);
    }


    /**
     * Uses setValue, so LiveData requires this to be called on the main thread.
     */
    public void setData(AddressBean data){
        addressBean.setValue(data);
    }

    public LiveData<AddressBean> getAddressBean() {
        return addressBean;
    }

    public LiveData<String> getRequestFailed() {
        return requestFailed;
    }

    public LiveData<Boolean> getRequestSuccess() {
        return requestSuccess;
    }

    public LiveData<List<CityBean>> getCityData() {
        return cityData;
    }


    public void delAddress(String addressId){
        // setValue asserts the main thread, so callers must be on it; the worker later clears the
        // flag with postValue because it is off that thread.
        awaitState.setValue(true);
        ThreadKit.execute(new Runnable() {
            @Override
            public void run() {
                AppDataParcel parcel = null;
                try {
                    parcel = (AppDataParcel) new DelAddressProtocolN(addressId).submit();
                    if(parcel.isSucceed()){
                        requestSuccess.postValue(false);
                    }else {
                        requestFailed.postValue(parcel.message());
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    requestFailed.postValue(e.errorMessage());
                }
                // Runs after success, a failed parcel or a caught HttpProtocolException, so the
                // waiting flag is cleared in each of those outcomes.
                awaitState.postValue(false);
            }
        });
    }

    public void editAddress(AddressBean data){
        awaitState.setValue(true);
        ThreadKit.execute(new Runnable() {
            @Override
            public void run() {
                AppDataParcel parcel = null;
                try {
                    parcel = (AppDataParcel) new EditAddressProtocol(data).submit();
                    if(parcel.isSucceed()){
                        requestSuccess.postValue(true);
                    }else{
                        requestFailed.postValue(parcel.message());
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    requestFailed.postValue(e.errorMessage());
                }
                awaitState.postValue(false);
            }
        });
    }

    public void getPlace(){
        awaitState.setValue(true);
        ThreadKit.execute(new Runnable() {
            @Override
            public void run() {
                AppDataParcel parcel = null;
                try {
                    parcel = (AppDataParcel) new GetAllPlaceProtocol().submit();
                    if(parcel.isSucceed()){
                        // The anonymous TypeToken subclass keeps the generic type List<CityBean>,
                        // so Gson builds CityBean elements instead of generic maps.
                        List<CityBean> cityBeans = (List<CityBean>) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<CityBean>>() {}.getType());
                        cityData.postValue(cityBeans);
                    }else{
                        requestFailed.postValue(parcel.message());
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    requestFailed.postValue(e.errorMessage());
                }
                awaitState.postValue(false);
            }
        });
    }

    public void discernAddress(String addressInfo){
        awaitState.setValue(true);
        ThreadKit.execute(new Runnable() {
            @Override
            public void run() {
                AppDataParcel parcel = null;
                try {
                    parcel = (AppDataParcel) new DiscernAddressProtocol(addressInfo).submit();
                    if(parcel.isSucceed()){
                        JSONObject jsonObject = parcel.getDataJSONObject();
                        // The local variable shadows the field of the same name, which is why the
                        // post below qualifies the field with EditAddressViewModel.this.
                        AddressBean addressBean = new AddressBean();
                        // Each key is copied only if present, and absent keys leave the bean's
                        // defaults; note the renames, name becoming addressee and street becoming
                        // address.
                        if(jsonObject.has("name")) addressBean.addressee = jsonObject.getString("name");
                        if(jsonObject.has("mobile")) addressBean.mobile = jsonObject.getString("mobile");
                        if(jsonObject.has("street")) addressBean.address = jsonObject.getString("street");
                        if(jsonObject.has("province")) addressBean.province = jsonObject.getString("province");
                        if(jsonObject.has("city")) addressBean.city = jsonObject.getString("city");
                        if(jsonObject.has("region")) addressBean.region = jsonObject.getString("region");

                        // getLong throws JSONException when a value cannot be read as a number;
                        // that exception is caught below and reported with a fixed message.
                        if(jsonObject.has("province_id")) addressBean.province_id = jsonObject.getLong("province_id");
                        if(jsonObject.has("city_id")) addressBean.city_id = jsonObject.getLong("city_id");
                        if(jsonObject.has("region_id")) addressBean.region_id = jsonObject.getLong("region_id");
                        EditAddressViewModel.this.addressBean.postValue(addressBean);
                    }else{
                        requestFailed.postValue(parcel.message());
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    requestFailed.postValue( e.errorMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure reports a fixed message rather than the exception text.
                    requestFailed.postValue("数据解析异常");
                }
                awaitState.postValue(false);
            }
        });
    }
}
