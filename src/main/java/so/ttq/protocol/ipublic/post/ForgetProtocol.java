/*
 * Runs the forgotten-password flow as private POST calls to forgetPassword, with the bean holding
 * the step number. The first constructor builds step 1 with account, SMS code and area code. The
 * second builds step 2 with only the new password. Cookies are enabled on every request.
 */
package so.ttq.protocol.ipublic.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class ForgetProtocol extends TtqPrivatePostProtocol<Integer,Object> {
    private String areaCode;
    private String account;
    private String smsCode;
    private String newPassword;

    public ForgetProtocol(String areaCode, String account, String smsCode,  Context context) {
        super(context,1);
        this.areaCode = areaCode;
        this.account = account;
        this.smsCode = smsCode;
    }

    public ForgetProtocol(String newPassword, Context context) {
        super(context, 2);
        this.newPassword = newPassword;
    }
    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.setTackCookie(true);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "forgetPassword"));
        // The step goes out as a plain int taken from the Integer bean, which the constructors
        // always set to 1 or 2.
        edit.addTextParameter(DefualtTextParameter.newInstance("step", mBean.intValue()));
        // Any step other than 1 sends only newPassword; the step-1 fields stay null there and are
        // not sent.
        if (mBean == 1) {
            edit.addTextParameter(DefualtTextParameter.newInstance("account", account));
            edit.addTextParameter(DefualtTextParameter.newInstance("verifyCode", smsCode));
            edit.addTextParameter(DefualtTextParameter.newInstance("mobileAreaCode", areaCode));
        } else {
            edit.addTextParameter(DefualtTextParameter.newInstance("newPassword", newPassword));
        }
    }
}
