/*
 * Links the captcha dialog to the SMS request model. start loads the captcha, and
 * sendVerificationCode reads the typed code, shows a waiting dialog and hands the request to the
 * model. The model's callback shows the server message as a toast and dismisses the waiting
 * dialog, then either completes the dialog or reloads the captcha.
 */
package so.ttq.v3.dialog.verificationcode;

import androidx.annotation.NonNull;

class VerificationCodePresenterImp implements VerificationCodeContarct.Presenter {
    private final VerificationCodeContarct.View mView;
    private final VerificationCodeContarct.Moled mMoled;
    private boolean mRequesting;

    public VerificationCodePresenterImp(@NonNull VerificationCodeContarct.View view, String account, int type) {
        mView = view;
        mMoled = new VerificationCodeMoledImp(account, type);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showVerificationCode();
    }

    @Override
    public void sendVerificationCode() {
        // mRequesting blocks repeat taps while a request is pending; both callbacks clear it.
        if (mRequesting) {
            return;
        }
        mRequesting = true;
        mView.showRequestingDialog();
        mMoled.sendVerificationCode(mView.getVerificationCode(), new VerificationCodeContarct.Moled.OnCallback() {
            @Override
            public void onSucceed(int code, String hinMessage, Object data) {
                mRequesting = false;
                mView.showToast(hinMessage);
                mView.dismissRequestingDialog();
                mView.complete();
            }

            @Override
            public void onFailure(int errorCode, String errerMessage) {
                mRequesting = false;
                mView.showToast(errerMessage);
                mView.dismissRequestingDialog();
                // After a failure, a new captcha image is loaded for the next try.
                mView.showVerificationCode();
            }
        });
    }

    @Override
    public String getAccount() {
        return mMoled.getAccount();
    }

    @Override
    public int getSmsType() {
        return mMoled.getSmsType();
    }

    @Override
    public void release() {
        mMoled.release();
    }


}
