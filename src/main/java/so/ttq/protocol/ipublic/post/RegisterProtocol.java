/*
 * Deprecated registration call that posts register with a fixed version value. It sends the mobile
 * number from the bean, the password, the referral code and the SMS code, with cookies enabled.
 * parseData is not overridden here, so handling of the reply stays with the base protocol.
 */
package so.ttq.protocol.ipublic.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

@Deprecated
public class RegisterProtocol extends TtqPrivatePostProtocol<String,Object> {
    private final String password;
    private final String referralCode;
    private final String smsCode;

    public RegisterProtocol(String account,String password, String referralCode, String smsCode, Context mContext) {

        super(mContext,account);
        this.password =password ;
        this.referralCode = referralCode;
        this.smsCode = smsCode;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.setTackCookie(true);
        // Only this protocol sends the v parameter, fixed at 2.5 for this call.
        edit.addTextParameter(DefualtTextParameter.newInstance("v", "2.5"));
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "register"));
        // The number is sent as plain mobile, not through SensitiveParamEncryptor as the login and
        // SMS protocols do.
        edit.addTextParameter(DefualtTextParameter.newInstance("mobile", mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("password", password));
        edit.addTextParameter(DefualtTextParameter.newInstance("recommendCode", referralCode));
        edit.addTextParameter(DefualtTextParameter.newInstance("verifyCode", smsCode));
    }
}
