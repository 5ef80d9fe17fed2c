/*
 * Links the captcha dialog to the SMS model. It builds the model from the account and type,
 * registers itself with the view, and turns each model callback into toast, dialog and image
 * updates on the view.
 */
package so.ttq.v3.base.dialog.fragment.verificationcode;

/**
 * Presenter实现类
 */
class VerificationCodePresenterImp implements VerificationCodeContarct.Presenter{

    /**
     * обновление UI
     */
    private final VerificationCodeContarct.View mView;

    /**
     * Moled数据
     */
    private final VerificationCodeContarct.Moled mMoled;
    public VerificationCodePresenterImp(VerificationCodeContarct.View view, String account, int smsType) {
        mView = view;
        mMoled = new VerificationCodeMoledImp(account, smsType);
        // The view's presenter field is set here, before the constructor returns to its caller.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showVerificationCode();
    }

    @Override
    public void sendVerificationCode() {
        // The waiting dialog is shown before the request, and both callback paths dismiss it.
        mView.showRequestingDialog();
        mMoled.sendVerificationCode(mView.getVerificationCode(), new VerificationCodeContarct.Moled.OnCallback() {
            @Override
            public void onSucceed(int retCode, String message, Object object) {
                mView.showToast(message);
                mView.dismissRequestingDialog();
                mView.complete();
            }

            @Override
            public void onFailure(int retCode, String message) {
                mView.showToast(message);
                mView.dismissRequestingDialog();
                // On failure a new captcha image is loaded, so the next attempt is answered
                // against a new image.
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
