/*
 * App MVP contract. Views also get hint, dialog and back support, presenters gain an onResume
 * hook, and models report through MvpCallback.
 */
package so.ttq.v3.app.mvp;

import cn.pelnovia.talnelor.android.libs.mode.mvp.MvpContarct;

import so.ttq.v3.app.support.OftenBackSupport;
import so.ttq.v3.app.support.OftenDialogSupport;
import so.ttq.v3.app.support.OftenHintSupport;

public interface Contarct {
    interface View<P extends Presenter> extends MvpContarct.View<P>, OftenHintSupport, OftenDialogSupport, OftenBackSupport {

    }

    interface Presenter extends MvpContarct.Presenter {
        /**
         * MvpFragment forwards its own onResume here.
         */
        void onResume();
    }

    interface Moled extends MvpContarct.Moled<MvpCallback> {

    }

}
