/*
 * Builds the GET request that asks the server to send an SMS code to a phone number, for the
 * register (1), forget-password (4) or reset-phone (5) type. editRequest adds the method, mobile,
 * type and optional image-code parameters on top of the base request. parseData yields no payload,
 * so callers rely only on whether submit succeeds and on the base data package.
 */
package so.ttq.v3.base.dialog.fragment.verificationcode;

import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPublicGetProtocol;
import so.ttq.AppAgentX;

/**
 * 获取验证码的协议
 */
public class GetSmsVerificationCodeProtocol extends TtqPublicGetProtocol<String, Object>{
    /**
     * 注册类型
     */
    public static final int TYPE_REGISTER = 1;
    /**
     * 重置密码类型
     */
    public static final int TYPE_FORGET = 4;
    /**
     * 更改手机类型
     */
    public static final int TYPE_RESET_PHONE = 5;
    /**
     * 默认倒计时
     */
    public static final int DEFUALT_COUNT = 60;
    /**
     * 类型
     */
    protected final int type;

    /**
     * 验证码
     */
    protected String mVerificationCode;

    /**
     * @param tel 手机号码
     * @param type 协议类型
     * @param code 图片验证码
     */
    public GetSmsVerificationCodeProtocol(String tel, int type, String code) {
        super(AppAgentX.getApplication(), tel);
        this.type = type;
        mVerificationCode = code;
    }

    @Override
    protected void editRequest(RequestEdit requestEdit) {
        super.editRequest(requestEdit);
        requestEdit.setTackCookie(true);
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("method", "sendSMS"));
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("mobile", mBean));
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("type", type));
        // verifyCode is sent only when an image code is given and is non-empty; for null or "" the
        // parameter is left out entirely.
        if(!TextUtils.isEmpty(mVerificationCode))
            requestEdit.addTextParameter(DefualtTextParameter.newInstance("verifyCode", mVerificationCode));
    }

    @Override
    protected Object parseData() {
        return null;
    }

}
