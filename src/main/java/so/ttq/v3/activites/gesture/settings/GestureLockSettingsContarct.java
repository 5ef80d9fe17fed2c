/*
 * Contract for the settings screen: the View reports toggle changes and clicks, and the Presenter
 * stores the lock status and drives what the View shows.
 */
package so.ttq.v3.activites.gesture.settings;

import so.ttq.v3.app.mvp.Contarct;

interface GestureLockSettingsContarct {

    interface Presenter extends Contarct.Presenter {
        public void disposeIntoAlterGestureLockPassword();

        public void disposeOpenGestureLock();
    }

    interface View extends Contarct.View<Presenter> {
        public boolean getToggle();

        public void intoAlterGestureLockPassword();

        public void showAlterPassword(boolean open);

        public void showToggle(boolean open);
    }

}
