/*
 * Asks the server to send an SMS verification code to a phone number by a private POST call. The
 * number is the protocol's bean and is sent encrypted, together with its area code and a purpose
 * type. When a unique string is given, it is sent along with a hash signature derived from it.
 * parseData returns null, so the reply body is never turned into a result.
 */
package so.ttq.protocol.ipublic.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import com.blankj.utilcode.util.EncryptUtils;

import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.utils.SensitiveParamEncryptor;

/**
 * 获取短信验证码
 */
public class GetSmsCodeProtocol extends TtqPrivatePostProtocol<String, Object> {
    /**
     * Values for the type constructor argument, which chooses the purpose of the code: register,
     * forgotten password, or phone reset.
     */
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_FORGET = 4;
    public static final int TYPE_RESET_PHONE = 5;
    public static final int DEFUALT_COUNT = 60;
    protected final int type;
    private String areaCode;
    /**
     * Defaults to empty, so the four-argument constructor never adds the unique_str parameters.
     * The five-argument constructor must not receive null, because isEmpty is called on this
     * field.
     */
    private String uniqidStr = "";

    public GetSmsCodeProtocol(Context context, String mobileAreaCode, String tel, int type) {
        super(context, tel);
        areaCode = mobileAreaCode;
        this.type = type;
    }

    public GetSmsCodeProtocol(Context context, String mobileAreaCode, String tel, String uniqidStr, int type) {
        super(context, tel);
        areaCode = mobileAreaCode;
        this.uniqidStr = uniqidStr;
        this.type = type;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.setTackCookie(true);
        edit.addTextParameter(DefualtTextParameter.newInstance("type", type));
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "sendSMS"));
        edit.addTextParameter(DefualtTextParameter.newInstance("encrypted_mobile", SensitiveParamEncryptor.encrypt(mBean)));
        edit.addTextParameter(DefualtTextParameter.newInstance("mobileAreaCode", areaCode));

        if (!uniqidStr.isEmpty()) {
            edit.addTextParameter(DefualtTextParameter.newInstance("unique_str", uniqidStr));
            // The signature is the SHA-1 hex of the lower-cased MD5 hex of uniqidStr plus a fixed
            // suffix, lower-cased again, so the SHA-1 step always hashes lower-case hex.
            String signString = EncryptUtils.encryptSHA1ToString(EncryptUtils.encryptMD5ToString(uniqidStr + "ttq").toLowerCase()).toLowerCase();
            edit.addTextParameter(DefualtTextParameter.newInstance("encrypted_str", signString));
        }
    }

    @Override
    protected Object parseData() {
        return null;
    }


}
