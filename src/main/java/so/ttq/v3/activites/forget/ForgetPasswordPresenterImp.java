/*
 * Connects the two step views to the model. Step one requests an SMS code and checks it; step two
 * submits the new password. Each action shows the step's wait dialog and reads input from the
 * view. It then hands a callback to the model that dismisses the dialog and either moves the flow
 * on or shows the message. bindView1 or bindView2 must run before the matching actions. release1
 * and release2 stop the model's work for that step and drop the view.
 */
package so.ttq.v3.activites.forget;

import so.ttq.utils.ToastUtils;

class ForgetPasswordPresenterImp implements ForgetPasswordContarct.Presenter {
    private ForgetPasswordContarct.StepView1 mStepView1;
    private ForgetPasswordContarct.StepView2 mStepView2;
    /**
     * One model serves both steps, so both steps share its single-thread executor.
     */
    private ForgetPasswordContarct.Moled mMoled = new ForgetPasswordMoledImp();

    public ForgetPasswordPresenterImp() {
    }

    @Override
    public void requestSmsCode() {
        mStepView1.showWaitDialog();
        mMoled.requestSmsCode(mStepView1.getAreaCode(), mStepView1.getAccount(), new ForgetPasswordContarct.Moled.OnMoledCallback() {
            @Override
            public void onSucceed(int code, String hinMessage, Object data) {
                mStepView1.dismissWaitDialog();
                mStepView1.showToast(hinMessage);
                // The countdown starts only after a successful request, never after a failure.
                mStepView1.executeCountdown();
            }

            @Override
            public void onFailure(int errorCode, String errerMessage) {
                mStepView1.dismissWaitDialog();
                // The error message is always toasted here; the view toast below adds a second
                // toast unless the code is -10033.
                ToastUtils.show(errerMessage);
                if (errorCode != -10033) {
                    mStepView1.showToast(errerMessage);
                }
            }
        });
    }

    @Override
    public void next() {
        mStepView1.showWaitDialog();
        mMoled.next(mStepView1.getAreaCode(), mStepView1.getAccount(), mStepView1.getSmsCode(), new ForgetPasswordContarct.Moled.OnMoledCallback() {
            @Override
            public void onSucceed(int code, String hinMessage, Object data) {
                mStepView1.dismissWaitDialog();
                // Passing the check only moves to the password step; nothing from this result is
                // kept.
                mStepView1.intoSetPassword();
            }

            @Override
            public void onFailure(int errorCode, String errerMessage) {
                mStepView1.dismissWaitDialog();
                mStepView1.showToast(errerMessage);
            }
        });
    }

    @Override
    public void submit() {
        mStepView2.showWaitDialog();
        mMoled.submit(mStepView2.getPassword(), new ForgetPasswordContarct.Moled.OnMoledCallback() {
            @Override
            public void onSucceed(int code, String hinMessage, Object data) {
                mStepView2.dismissWaitDialog();
                mStepView2.showToast(hinMessage);
                // A successful submit closes the host activity through the view.
                mStepView2.quit();
            }

            @Override
            public void onFailure(int errorCode, String errerMessage) {
                mStepView2.dismissWaitDialog();
                mStepView2.showToast(errerMessage);
            }
        });
    }

    @Override
    public void bindView1(ForgetPasswordContarct.StepView1 view1) {
        mStepView1 = view1;
        // Links both ways, so the view can call back into this presenter.
        mStepView1.setPresenter(this);
    }

    @Override
    public void bindView2(ForgetPasswordContarct.StepView2 view2) {
        mStepView2 = view2;
        mStepView2.setPresenter(this);
    }

    @Override
    public void release1() {
        // For step one this also shuts down the model's executor, which step two shares.
        mMoled.release1();
        mStepView1 = null;
    }

    @Override
    public void release2() {
        mMoled.release2();
        mStepView2 = null;
    }

    @Override
    public void start() {
    }
}
