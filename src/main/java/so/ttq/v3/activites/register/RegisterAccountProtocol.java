/*
 * Sends an account registration as a POST and reads the server's reply back as a login result. The
 * constructor hands the account to the base class, which keeps it as mBean, and stores the area
 * code, password, invitation code and SMS code itself. editRequest adds all of these as text
 * parameters, together with the method name, a version and a device key. parseData parses the
 * first object of the response's "data" array with the login protocol's parser.
 */
package so.ttq.v3.activites.register;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.protocol.ipublic.post.LoginProtocol;
import so.ttq.utils.TOnlyMarkUtil;

/**
 * 注册帐号
 */
public class RegisterAccountProtocol extends TtqPrivatePostProtocol<String, LoginResultBean> {
     private final String areaCode;
    private final String invitationCode;
     private final String smsCode;
     private final String password;

    public RegisterAccountProtocol(Context mContext, String areaCode, String account, String password, String invitationCode, String smsCode) {
        // The account is held by the base class and read back as mBean when the "mobile" parameter
        // is added.
        super(mContext, account);
        this.areaCode = areaCode;
        this.password = password;
        this.invitationCode = invitationCode;
        this.smsCode = smsCode;
    }

    @Override
    protected LoginResultBean parseData() {
        // The base class parses first. After that, a malformed body, a missing "data" key or an
        // empty array throws JSONException here, so the method returns null.
        super.parseData();
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            JSONArray dataArray = jsonObject.getJSONArray("data");
            return new LoginProtocol.ParseLoginResultBean().parse(dataArray.getJSONObject(0));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.setTackCookie(true);
        edit.addTextParameter(DefualtTextParameter.newInstance("v", "2.5"));
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "register"));
        edit.addTextParameter(DefualtTextParameter.newInstance("mobile", mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("password", password));
        edit.addTextParameter(DefualtTextParameter.newInstance("recommendCode", invitationCode));
        edit.addTextParameter(DefualtTextParameter.newInstance("verifyCode", smsCode));
        edit.addTextParameter(DefualtTextParameter.newInstance("mobileAreaCode", areaCode));
        // The key comes back untyped, so it is cast. A null key is sent as an empty string, which
        // means the parameter is always present.
        String deviceKey = (String) TOnlyMarkUtil.load(context);
        edit.addTextParameter(DefualtTextParameter.newInstance("deviceKey", deviceKey == null ? "" : deviceKey));
    }
}
