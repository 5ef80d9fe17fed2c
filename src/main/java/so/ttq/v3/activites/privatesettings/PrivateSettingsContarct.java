/*
 * Defines the presenter, view and model roles of the private settings screen. The presenter takes
 * location, patients-time and gesture actions, the view shows the toggles and opens gesture
 * screens, and the model saves and loads the item set.
 */
package so.ttq.v3.activites.privatesettings;

import so.ttq.v3.app.mvp.Contarct;

public interface PrivateSettingsContarct {

    interface Presenter extends Contarct.Presenter {

        void alterDisplayLocationSet(boolean isShow);
        void alterDisplayPatientsTime(boolean isShow);
        void disposeIntoGesture();

    }

    interface View extends Contarct.View<Presenter> {
        void showGestureToggle(String gesture);
        void showLocationSet(boolean isShow);
        void intoGestureLockSettings();
        void intoGestureLockGuidance();

        void showPatientsTime(boolean isShow);

    }

    interface Moled extends Contarct.Moled {
        String CALLBACK_SAVE_ITEMSET = "SettingsActivity.Callback:loctionSet";

        /**
         * The whole item set is stored and read back as one int.
         */
        void saveItemSet(int set);
        int loadItemSet();
    }

}
