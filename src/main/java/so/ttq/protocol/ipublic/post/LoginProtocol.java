/*
 * Logs in with an account plus a password or SMS code by a private POST call, and turns the reply
 * into a LoginResultBean. editRequest encrypts the account, adds whichever credentials are
 * present, then appends the device key and push client id through RegisterDeviceProtocol.
 * parseData takes the first object of the reply's data array and maps it with the nested
 * ParseLoginResultBean, which LoginAuthorizeProtocol also uses.
 */
package so.ttq.protocol.ipublic.post;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.utils.SensitiveParamEncryptor;

/**
 * 账号+密码登陆
 */

public class LoginProtocol extends TtqPrivatePostProtocol<String,LoginResultBean> {
    private String password;
    private String areaCode;
    private String smsVerifyCode;

    public LoginProtocol(Context context, String areaCode, String account, String password) {
        super(context,account);
        this.password = password;
        this.areaCode = areaCode;
    }

    /**
     * Use this constructor for login with an SMS code; with an empty password, only the code is
     * sent as a credential.
     */
    public LoginProtocol(Context context, String areaCode, String account, String password, String smsVerifyCode) {
        super(context,account);
        this.password = password;
        this.areaCode = areaCode;
        this.smsVerifyCode = smsVerifyCode;
    }

    @Override
    protected LoginResultBean parseData(){
        // The base parseData runs first and its return value is thrown away; the result is built
        // from the response text below.
        super.parseData();
        try {
            JSONObject dataObj = new JSONObject(mResponse.content());
            JSONArray datas = dataObj.getJSONArray("data");
            JSONObject loginObj = datas.getJSONObject(0);
            // No data array, an empty array, or a first element that is not an object all raise
            // JSONException, and each ends in null.
            LoginResultBean loginResultBean = new ParseLoginResultBean().parse(loginObj);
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
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "login"));
        edit.addTextParameter(DefualtTextParameter.newInstance("encrypted_account", SensitiveParamEncryptor.encrypt(mBean)));
        // TextUtils.isEmpty treats null and "" alike, so a missing password or SMS code leaves
        // that parameter out, while areaCode is always added.
        if (!TextUtils.isEmpty(password)) {
            edit.addTextParameter(DefualtTextParameter.newInstance("password", password));
        }
        edit.addTextParameter(DefualtTextParameter.newInstance("mobileAreaCode", areaCode));
        if (!TextUtils.isEmpty(smsVerifyCode)) {
            edit.addTextParameter(DefualtTextParameter.newInstance("smsVerifyCode", smsVerifyCode));
        }
        // Device key and push client id are appended last, by the same helper the device
        // registration uses.
        RegisterDeviceProtocol.fillDeviceIdAndClientID(context,edit);

    }

    /**
     * Public and static, so other protocols can create it without a LoginProtocol instance. Each
     * field is read from one key of a single login object.
     */
    public static class ParseLoginResultBean extends ParseObject<LoginResultBean>{

        @Override
        public LoginResultBean parse(){
            LoginResultBean bean = new LoginResultBean();
            bean.appkey = getString("app_key");
            bean.updateTime = getLong("update_time");
            bean.memberId = getInt("member_id");
            bean.dataMask = getInt("data_mask");
            // set_pwd is kept as an int in setPassword, not as a boolean.
            bean.setPassword = getInt("set_pwd");
            return bean;
        }
    }
}
