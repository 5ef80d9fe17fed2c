/*
 * Coordinates the login screen. It validates form input before a password login, runs third-party
 * authorization and turns its result into a server login, and routes navigation requests back to
 * the view. Results arrive through two model callbacks registered in the constructor. A
 * third-party login that fails with result -10021 goes to the view's bind-phone step instead of
 * the default failure handling.
 */
package so.ttq.v3.activites.login;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.pelnovia.talnelor.android.libs.util.L;

import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;
import so.ttq.v3.checker.AccountChecker;
import so.ttq.v3.checker.PasswordChecker;

class LoginPresenterImp extends MvpPresenter implements LoginContarct.Presenter {
    private final LoginContarct.View mView;
    private final LoginContarct.Moled mMoled;
    private final LocalBroadcastManager mLocalBroadcastManager;
    private final IntegrationPlatformAuthorize mIntegrationPlatformAuthorize;

    LoginPresenterImp(LoginContarct.View view, LoginContarct.Moled moled, LocalBroadcastManager localBroadcastManager) {
        mView = view;
        mMoled = moled;
        mLocalBroadcastManager = localBroadcastManager;
        // The authorization provider is created here rather than passed in, so every presenter
        // uses ShareSKDPlatformAuthorize.
        mIntegrationPlatformAuthorize = new ShareSKDPlatformAuthorize();
        mMoled.registerCallback(LoginContarct.Moled.CALLBACK_LOGIN, new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int result, String message, Object[] objs) {
                super.onSucceed(result, message, objs);
            }
        });
        // On failure, this callback expects attach to hold openId, nickName and platform type at
        // indexes 0, 1 and 2, the order LoginV2.authorizeLogin passes to setData when the response
        // fails.
        mMoled.registerCallback(LoginContarct.Moled.CALLBACK_OTHER_LOGIN, new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int result, String message, Object[] objs) {
                super.onSucceed(result, message, objs);
            }

            @Override
            public void onFailure(int result, String message, Object[] attach) {
                // Only result -10021 is diverted, with its three attached values cast to String,
                // String and int. Any other result falls through to the adapter's own onFailure.
                if (result == -10021) {
                    String openId = (String) attach[0];
                    String nickName = (String) attach[1];
                    int platformType = (int) attach[2];
                    mView.intoBindPhone(openId, nickName, platformType);
                } else {
                    super.onFailure(result, message, attach);
                }
            }
        });
        // Called last, so the view receives a presenter whose model callbacks are already
        // registered.
        view.setPresenter(this);
    }

    @Override
    public void disposeIntoForgetPassword() {
        mView.intoForgetPassword();
    }

    @Override
    public void disposeLogin() {
        final String account = mView.getAccount();
        final String pwd = mView.getPassword();
        // The && short-circuits, so the password is checked only after the account passes, and the
        // model runs only when both checks return true.
        if (AccountChecker.check(mView, account) && PasswordChecker.check(mView, pwd)) {
            mMoled.login(account, pwd);
        }
    }

    @Override
    public void disposeQQAuthorize() {
        // 1 and 2 are authorize platform numbers, not LoginAuthorizeProtocol types.
        // disposeAuthorizeLogin converts them with toProtocolType before the server call.
        // The view is LoginActivity's LoginFragment; its activity hosts the authorization.
        mIntegrationPlatformAuthorize.authorize(((Fragment) mView).getActivity(), 1,
                new LoginAuthorizeCallbackAdapter(mView) {
                    @Override
                    public void onComplete(IntegrationPlatformAuthorize.DataList dataList) {
                        super.onComplete(dataList);
                        disposeAuthorizeLogin(dataList, 1);
                    }
                });
    }

    @Override
    public void disposeWeiXinAuthorize() {
        // Same flow as disposeQQAuthorize, with platform number 2 passed both to authorize and to
        // disposeAuthorizeLogin.
        mIntegrationPlatformAuthorize.authorize(((Fragment) mView).getActivity(), 2,
                new LoginAuthorizeCallbackAdapter(mView) {
                    @Override
                    public void onComplete(IntegrationPlatformAuthorize.DataList dataList) {
                        super.onComplete(dataList);
                        disposeAuthorizeLogin(dataList, 2);
                    }
                });
    }

    @Override
    public void authorizeLogin(String nickName, String openId, int platformType) {
        // LoginActivity also calls this after the bind-phone screen returns. That path passes the
        // platform type straight through, without the toProtocolType step used in
        // disposeAuthorizeLogin.
        mMoled.authorizeLogin(nickName, openId, platformType);
    }

    @Override
    public void disposeRegisterAccount() {
        mView.intoRegisterAccount();
    }

    private void disposeAuthorizeLogin(IntegrationPlatformAuthorize.DataList list, int platformType) {
        final String nickName = list.getNickName();
        final String openId = list.getOpenId().toString();
        authorizeLogin(nickName, openId, IntegrationPlatformAuthorize.Util.toProtocolType(platformType));
        L.d("Authorize", "dataList=" + nickName);
        L.d("Authorize", "dataList=" + openId);
    }

    @Override
    public void destroy() {
        super.destroy();
        mMoled.unregisterCallback(LoginContarct.Moled.CALLBACK_LOGIN);
        mMoled.destroy();
    }
}
