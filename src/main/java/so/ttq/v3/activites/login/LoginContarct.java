/*
 * Groups the view, model and presenter interfaces of the login screen, and its private constructor
 * keeps the class itself from being instantiated. The presenter reads input from the view and
 * calls the model. The model reports back through callbacks registered under the two tag
 * constants.
 */
package so.ttq.v3.activites.login;

import so.ttq.v3.app.mvp.Contarct;

final class LoginContarct {
    private LoginContarct() {
    }

    interface View extends Contarct.View<Presenter> {
        String getAccount();

        String getPassword();

        void showAccount(String account);

        void showPassword(String password);

        void intoForgetPassword();

        void intoRegisterAccount();

        void intoBindPhone(String openId, String nickName, int platformType);
    }

    interface Moled extends Contarct.Moled {
        /**
         * These are tag keys: the presenter registers callbacks under them and the model looks
         * callbacks up by them, one tag per kind of login.
         */
        String CALLBACK_LOGIN = "LoginMoled.Callback:Login";
        String CALLBACK_OTHER_LOGIN = "LoginMoled.Callback:OtherLogin";

        void login(String account, String pwd);

        void authorizeLogin(String nickName, String openId, int platformType);
    }

    interface Presenter extends Contarct.Presenter {
        void disposeLogin();

        void disposeIntoForgetPassword();

        void disposeRegisterAccount();

        void disposeQQAuthorize();

        void disposeWeiXinAuthorize();

        void authorizeLogin(String nickName, String openId, int platformType);
    }
}
