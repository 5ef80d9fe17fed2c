/*
 * Declares the presenter, view and model roles of the signature editor.
 */
package so.ttq.v3.activites.editsignature;

import so.ttq.v3.app.mvp.Contarct;

abstract class AlterSignatureContarct {
    interface Presenter extends Contarct.Presenter {

        void submit();
    }

    interface View extends Contarct.View<Presenter> {
        void showSignature(String signature);

        void setResult(String content);

        String getSignature();
    }

    interface Moled extends Contarct.Moled {

        String loadSignature();

        void submit(String signature);

        /**
         * Tag that pairs the presenter's registered callback with the model's lookup for submit
         * results.
         */
        String CALLBACK_SUBMIT="EditSignatureActivtiy.Callback:Submit";
    }
}
