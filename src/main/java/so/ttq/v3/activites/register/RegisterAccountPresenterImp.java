/*
 * Sits between the registration view and the model: it reads the field values from the view when a
 * request starts, shows a waiting dialog, and on each result dismisses it and shows the server
 * message. The constructor registers itself with the view, which the fragment's onResume depends
 * on. A successful submit stores the returned login data and account before telling the view it is
 * complete; a successful SMS request starts the countdown.
 */
package so.ttq.v3.activites.register;

import so.ttq.Config;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.utils.ToastUtils;

class RegisterAccountPresenterImp implements RegisterAccountContarct.Presenter {

    private final RegisterAccountContarct.Moled mMoled;
    private final RegisterAccountContarct.View mView;

    public RegisterAccountPresenterImp(RegisterAccountContarct.View view) {
        mView = view;
        mMoled = new RegisterAccountMoledImp();
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
        mMoled.release();
    }

    @Override
    public void submit() {
        mView.showRequestingDialog();
        mMoled.submit(mView.getAreaCode(), mView.getAccount(), mView.getPassword(), mView.getInvitationCode(), mView.getSmsCode(), new RegisterAccountContarct.Moled.OnCallback() {
            @Override
            public void onSucceed(int code, String hintMessage, LoginResultBean data) {
                mView.dimissRequestingDialog();
                // Saved before complete(), so the user data is stored by the time the host is
                // notified.
                Config.User.saveBean(data);
                Config.User.saveAccount(mView.getAccount());
                // Concatenating with an empty string turns a null message into the text null
                // rather than passing null to the toast.
                mView.showToast("" + hintMessage);
                mView.complete();
            }

            @Override
            public void onFailure(int errorCode, String errerMessage) {
                mView.dimissRequestingDialog();
                mView.showToast(errerMessage);
            }
        });
    }

    @Override
    public void requestSmsCode(String uniqidStr) {
        mView.showRequestingDialog();
        mMoled.requestSmsCode(mView.getAreaCode(), mView.getAccount(), uniqidStr, new RegisterAccountContarct.Moled.OnCallback() {
            @Override
            public void onSucceed(int code, String hintMessage, LoginResultBean data) {
                mView.dimissRequestingDialog();
                mView.showToast("" + hintMessage);
                mView.executeCountdown();
            }

            @Override
            public void onFailure(int errorCode, String errerMessage) {
                mView.dimissRequestingDialog();
                ToastUtils.show(errerMessage);
            }
        });
    }
}
