/*
 * Builds a GET request that asks the server to send an SMS code. The constructor stores the SMS
 * type and an optional verification code. editRequest then adds the method, mobile and type
 * parameters, plus verifyCode when a code is present, on top of the parent's request with cookies
 * enabled.
 */
package so.ttq.v3.dialog.verificationcode;

import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.base.BaseApplication;
import so.ttq.protocol.base.TtqPublicGetProtocol;

public class GetSmsVerificationCodeProtocol extends

        TtqPublicGetProtocol<String, Object> {


	/**
	 * 注册验证码
	 */
	public static final int TYPE_REGISTER = 1;

	/**
	 * 忘记密码验证码
	 */
	public static final int TYPE_FORGET = 4;

	/**
	 * 修改手机号码验证码
	 */
	public static final int TYPE_RESET_PHONE = 5;

	protected String mVerificationCode;

	public static final int DEFUALT_COUNT = 60;

	protected final int type;

	public GetSmsVerificationCodeProtocol(String phone, int type,
										  String VerificationCode) {
		super(BaseApplication.getApplication(), phone);
		this.type = type;
		mVerificationCode = VerificationCode;
	}


    @Override
    protected Object parseData() {
        // Returns null, so a successful submit carries no data object.
        return null;
    }



    @Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);

		edit.setTackCookie(true);
		edit.addTextParameter(DefualtTextParameter.newInstance(
				"method", "sendSMS"));
		edit.addTextParameter(DefualtTextParameter.newInstance("mobile",
				mBean));
		edit.addTextParameter(DefualtTextParameter.newInstance("type",
				type));

		// An empty or null code leaves verifyCode out entirely rather than sending a blank value.
		if (!TextUtils.isEmpty(mVerificationCode)) {
			edit.addTextParameter(DefualtTextParameter.newInstance(
					"verifyCode", mVerificationCode));
		}
	}


}
