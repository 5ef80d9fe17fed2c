/*
 * Contract between the lock screen and its presenter: the View forwards gesture results and clicks
 * to the Presenter, which checks the stored password, counts failures and tells the View what to
 * show or where to go.
 */
package so.ttq.v3.activites.gesture.lock;

import so.ttq.v3.app.mvp.Contarct;

interface GestureLockContarct {

    interface Presenter extends Contarct.Presenter {
        public boolean checkPassword(String password);

        public void disposeFailure();

        public void disposeIntoForgetpassword();

        public void disposeReset();

        public void disposeUnLock();
    }

    interface View extends Contarct.View<GestureLockContarct.Presenter> {
        public void intoLogin();

        public void showErrorHint(String text, int color);

        public void showHint(boolean show);

        public void showResetDialog();

        public void startErrorAnimation();
    }
}
