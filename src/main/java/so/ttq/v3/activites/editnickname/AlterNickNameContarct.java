/*
 * Declares the model, presenter and view roles of the nickname editor.
 */
package so.ttq.v3.activites.editnickname;

import so.ttq.v3.app.mvp.Contarct;

abstract class AlterNickNameContarct {
    interface Moled extends Contarct.Moled {

        void submit(String nickName);

        String loadNickName();

        /**
         * Tag under which the presenter registers, and the model looks up, the callback for submit
         * results.
         */
        String CALLBACK_SUBMIT = "EditNickName.Callback:Submit";

    }

    interface Presenter extends Contarct.Presenter {
        void submit();
    }

    interface View extends Contarct.View<AlterNickNameContarct.Presenter> {

        void showNickName(String nickName);

        String getNickName();

        void setResult(String nickName);
    }
}
