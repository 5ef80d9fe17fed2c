/*
 * Validates the change-mobile form and starts the model's SMS and submit tasks. It reacts to their
 * results through callbacks registered in the constructor and removed in destroy. A successful
 * code request starts the view's countdown; a successful submit sets the activity result and goes
 * back.
 */
package so.ttq.v3.activites.altermobile;

import so.ttq.R;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;
import so.ttq.v3.checker.MobileChecker;
import so.ttq.v3.checker.SmsCodeChecker;

class AlterMobilePresenterImp extends MvpPresenter implements AlterMobileContarct.Presenter {

    private final AlterMobileContarct.View mView;
    private final AlterMobileContarct.Moled mMoled;

    /* ----------------------------------------------------------------------->> 生命周期 */

    AlterMobilePresenterImp(AlterMobileContarct.View view, AlterMobileContarct.Moled moled) {
        mView = view;
        mMoled = moled;
        // Links the view to this presenter. The callbacks below must be registered before any
        // click reaches disposeSubmit or disposeGetSmsCode.
        view.setPresenter(this);
        /* ---------------------------->> 申请短信验证码 */

        moled.registerCallback(AlterMobileContarct.Moled.CALLBACK_SMS_CODE, new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                mView.startCountdown();
            }
        });

        /* ---------------------------->> 提交 */

        moled.registerCallback(AlterMobileContarct.Moled.CALLBACK_SUBMIT, new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                String newMobile = (String) data[0];
                mView.setResult(newMobile);
                // The result is set before going back, so the starting activity receives the new
                // number.
                mView.back(2);
            }
        });
    }

    /* ----------------------------------------------------------------------->> 方法（主逻辑） */

    /* ---------------------------->> 提交 */

    @Override
    public void disposeSubmit() {
        String areaCode = mView.getAreaCode();
        String smsCode = mView.getSmsCode();
        String newMobile = mView.getNewMobile();

        // The code is checked before the number, so when both are invalid only the code hint
        // shows. The area code is not checked at all.
        if(!SmsCodeChecker.checkLength(smsCode)){//验证码错误
            mView.defaultHint(getString(R.string.v3_altermobile_smscode_error));
            return;
        }

        if(!MobileChecker.checkLength(newMobile)){//电话号码错误
            mView.defaultHint(getString(R.string.please_enter_the_correct_mobile_phone_number));
            return;
        }

        mMoled.submit(areaCode, newMobile, smsCode);
    }

    @Override
    public void disposeGetSmsCode() {
        String areaCode = mView.getAreaCode();
        String newMobile = mView.getNewMobile();

        // Only the number is checked before requesting a code; an invalid number stops here with a
        // hint and no request is sent.
        if(!MobileChecker.checkLength(newMobile)){//电话号码错误
            mView.defaultHint(getString(R.string.please_enter_the_correct_mobile_phone_number));
            return;
        }

        mMoled.applySmsCode(areaCode, newMobile);
    }

    /* ----------------------------------------------------------------------->> 销毁 */

    @Override
    public void destroy() {
        super.destroy();
        // Both callbacks are removed before the model is destroyed.
        mMoled.unregisterCallback(AlterMobileContarct.Moled.CALLBACK_SUBMIT);
        mMoled.unregisterCallback(AlterMobileContarct.Moled.CALLBACK_SMS_CODE);
        mMoled.destroy();
    }
}
