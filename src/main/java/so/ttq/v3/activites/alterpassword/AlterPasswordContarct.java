/*
 * Declares the change-password MVP contract. The view supplies the three entered passwords, the
 * presenter validates them and triggers submission, and the model posts them.
 */
package so.ttq.v3.activites.alterpassword;

import so.ttq.v3.app.mvp.Contarct;

abstract class AlterPasswordContarct {

    interface View extends Contarct.View<Presenter>{

        String getPassword();

        String getNewPassword();
        String getNewPasswordRepeat();

        void resetLogin();
    }

    interface Presenter extends Contarct.Presenter{
        void submit();
    }

    interface Moled extends Contarct.Moled{
        /**
         * Tag under which the presenter registers the callback and the model later looks it up.
         */
        String CALLBACK_SUBMIT = "AlterPassword.Callback:Submit";

        void submit(String oldPassword,String newPassword);
    }

}
