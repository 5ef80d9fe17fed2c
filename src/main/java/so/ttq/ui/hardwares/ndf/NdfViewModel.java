/*
 * Holds state for the urine-strip screens. It sets the scanning SDK's key and secret, fetches a
 * per-user token once per process, looks up a shop link for the device, and uploads scan results.
 * Network calls run on background threads and report through LiveData posts. The token is static,
 * so a NdfViewModel built by the scan screen uploads with the token fetched by the launcher
 * screen's instance.
 */
package so.ttq.ui.hardwares.ndf;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.core.kits.ThreadKit;

import java.io.IOException;

import alvorio.sdk.CodeUtils;
import alvorio.sdk.NDFUtils;

import org.json.JSONArray;

import so.ttq.Config;
import so.ttq.data.hardwares.ndf.NdfDataSource;
import so.ttq.protocols.GetBuyUrlProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;

public class NdfViewModel extends AppViewModel {

    /**
     * Shared by every instance and empty until a token request succeeds; a failed request leaves
     * it empty, so the next requestToken tries again.
     */
    private static String ndfUserToken = "";
    private final NdfDataSource ndfDataSource = new NdfDataSource();

    public MutableLiveData<Boolean> scanResult = new MutableLiveData<>();

    // 设备购买链接
    public MutableLiveData<String> deviceShopLink = new MutableLiveData<>();
    public NdfViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     *      初始化 Ndf
     */
    public void init(){
        // CodeUtils gets the key and secret first, because the NDFUtils.init call reads them back
        // from CodeUtils.
        CodeUtils.setAppKey(ndfDataSource.getAPP_KEY());
        CodeUtils.setAppSercet(ndfDataSource.getAPP_SERCET());
        NDFUtils.init(getApplication().getApplicationContext(),CodeUtils.getAppKey(),CodeUtils.getAppSercet());
    }

    public void requestToken() {
        if(ndfUserToken != null && ndfUserToken.length() > 0 ){
            // 已经拿到token了，就不再多次请求了
            return;
        }
        ThreadKit.execute(() -> {
            try {
                //获取当前登录用户
                String memberId = Config.User.createMemberHelper().get("memberID","") ;

                // The token is requested for "user_" plus the logged-in member ID; member 123
                // gives "user_123".
                DataResult<String> userToken = ndfDataSource.getUserToken("user_" + memberId);

                if(userToken instanceof DataResult.Success){
                    ndfUserToken = ((DataResult.Success<String>) userToken).data;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    public void checkDeviceShopLink(){
        // setValue runs on the calling thread to show the wait state before the background
        // request. Both the success and ProtocolException paths post false to clear it, and only a
        // succeeded parcel posts the link.
        awaitState.setValue(true);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetBuyUrlProtocol protocol = new GetBuyUrlProtocol(16);
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
                    awaitState.postValue(false);
                    if( appDataParcel.isSucceed() ){
                        deviceShopLink.postValue(appDataParcel.getDataString());
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                    awaitState.postValue(false);
                }
            }
        });
    }

    /**
     * Uploads on a background thread with the current static token. A Success result posts true
     * and any other result posts false; NdfScanActivity finishes on either value.
     */
    public void handlerResult(JSONArray mArray, int paperType){
        ThreadKit.execute(() -> {
            DataResult<?> result = ndfDataSource.uploadRecord(ndfUserToken, mArray, paperType);
            if(result instanceof DataResult.Success){
                scanResult.postValue(true);
            }else{
                scanResult.postValue(false);
            }
        });
    }
}
