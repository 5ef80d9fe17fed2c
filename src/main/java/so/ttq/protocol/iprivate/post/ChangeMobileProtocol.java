/*
 * Builds a private POST request that rebinds the account's mobile number. It sends the SMS
 * verification code and the password, with cookies carried. The password goes to the superclass
 * constructor and is read back as mBean when the parameters are added.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 *============================================
 * Des:修改手机
 *============================================
 */
public class ChangeMobileProtocol extends TtqPrivatePostProtocol<String,Void>{
    private final String smsCode;

    public ChangeMobileProtocol(Context context, String password  ,String smsCode) {
        super(context, password);
        this.smsCode = smsCode;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        // Base parameters are added first, and this class then appends its own.
        super.editRequest(request);
        request.setTackCookie(true);
        request.addTextParameter(DefualtTextParameter.newInstance("method","rebindMobile"));
        request.addTextParameter(DefualtTextParameter.newInstance("verifyCode",smsCode));
        request.addTextParameter(DefualtTextParameter.newInstance("password",mBean));
    }
}
