/*
 * Runs each login as a background MvpTask and reports the outcome to the callback registered under
 * the matching tag. The callback is looked up when the method is called, so it must be registered
 * first, as LoginPresenterImp's constructor does before any login can start.
 */
package so.ttq.v3.activites.login;

import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;

class LoginMoledImp extends MvpMoled implements LoginContarct.Moled {
    static final String TAG = "so.ttq.v3.LoginMoled";

    public void login(final String account, final String password) {
        final MvpCallback callback = findCallbackByTag(CALLBACK_LOGIN);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(MvpTask.CallbackTask task) throws Exception {
                LoginCompat.login(account, password, task);
            }
        });
    }

    @Override
    public void authorizeLogin(final String nickName, final String openId, final int platformType) {
        final MvpCallback callback = findCallbackByTag(CALLBACK_OTHER_LOGIN);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(MvpTask.CallbackTask task) throws Exception {
                LoginCompat.authorizeLogin(nickName, openId, platformType, task);
            }
        });
    }
}
