/*
 * Completes a login through a third-party site by posting otherLogin with the platform type, open
 * id, device key and client id, and reads the login result. The first object in the reply's data
 * array is parsed with the same LoginProtocol.ParseLoginResultBean that account login uses. Both
 * login paths therefore yield LoginResultBean objects filled from the same keys.
 */
package so.ttq.protocol.ipublic.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.protocol.base.TtqPublicPostProtocol;

/**
 * 调用第三方网站授权登录后
 */

public class LoginAuthorizeProtocol extends TtqPublicPostProtocol<String,LoginResultBean> {

    private final String openId;
    private final int platformType;
    private final String deviceId;
    private final String clientId;


    public LoginAuthorizeProtocol(Context context, String deviceId,String clientID, String openId,int platformType) {
        // The bean value is never read in this class; every request field comes from the
        // constructor arguments.
        super(context,"Null");
        this.deviceId = deviceId;
        this.clientId = clientID;
        this.openId = openId;
        this.platformType = platformType;
    }

    @Override
    public LoginResultBean parseData(){
        try {
            JSONObject dataObj = new JSONObject(mResponse.content());
            JSONArray datas = dataObj.getJSONArray("data");
            // A missing data key, an empty array, or a first element that is not an object raises
            // JSONException. That exception is printed and gives a null result; only JSONException
            // is caught here.
            JSONObject loginObj = datas.getJSONObject(0);
            LoginResultBean loginResultBean = new LoginProtocol.ParseLoginResultBean().parse(loginObj);
            return loginResultBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.setTackCookie(true);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "otherLogin"));
        // The device key and client id come from the caller here, not from
        // RegisterDeviceProtocol.fillDeviceIdAndClientID as in account login.
        edit.addTextParameter(DefualtTextParameter.newInstance("type", platformType));
        edit.addTextParameter(DefualtTextParameter.newInstance("deviceKey", deviceId));
        edit.addTextParameter(DefualtTextParameter.newInstance("clientID", clientId));
        edit.addTextParameter(DefualtTextParameter.newInstance("openId", openId));
    }
}
