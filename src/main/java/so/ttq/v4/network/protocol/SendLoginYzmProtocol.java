/*
 * Builds the loginSMS POST request that asks for a login code for a mobile number. editRequest
 * calls the parent first and then adds the method name, the encrypted mobile, the area code, a
 * fixed type and the unique string. It also adds a hash derived from the unique string. Cookies
 * are taken for this request.
 */
package so.ttq.v4.network.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import com.blankj.utilcode.util.EncryptUtils;

import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.utils.SensitiveParamEncryptor;

public class SendLoginYzmProtocol extends TtqPrivatePostProtocol<String, Void> {

    private String mobile, mobileAreaCode, uniqidStr;

    public SendLoginYzmProtocol(Context context, String mobile, String mobileAreaCode, String uniqidStr) {
        // The mobile number is handed to the parent as well as kept here for building the
        // parameters.
        super(context, mobile);
        this.mobile = mobile;
        this.mobileAreaCode = mobileAreaCode;
        this.uniqidStr = uniqidStr;
    }

    @Override
    protected void editRequest(RequestEdit requestEdit) {
        // The parent's parameters are added first, and this request's own parameters are appended
        // after them.
        super.editRequest(requestEdit);
        requestEdit.setTackCookie(true);
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("method", "loginSMS"));
        // Only the mobile number is sent in encrypted form; the area code and the unique string
        // are sent as plain text.
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("encrypted_mobile", SensitiveParamEncryptor.encrypt(mobile)));
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("mobileAreaCode", mobileAreaCode));
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("type", 99));

        requestEdit.addTextParameter(DefualtTextParameter.newInstance("unique_str", uniqidStr));

        // The hash is built in steps: append "ttq" to uniqidStr, take the MD5 hex string and
        // lowercase it, take the SHA-1 hex string of that and lowercase it again. For example,
        // "abc" becomes SHA1(md5("abcttq")), in lowercase hex.
        String encryptStr = EncryptUtils.encryptSHA1ToString(EncryptUtils.encryptMD5ToString(uniqidStr + "ttq").toLowerCase()).toLowerCase();

        requestEdit.addTextParameter(DefualtTextParameter.newInstance("encrypted_str", encryptStr));

    }

}
