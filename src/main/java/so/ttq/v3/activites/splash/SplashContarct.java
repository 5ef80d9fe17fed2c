/*
 * Groups the model, presenter and view contracts of the splash screen; the private constructor
 * keeps the holder class from being instantiated.
 */
package so.ttq.v3.activites.splash;

import androidx.annotation.DrawableRes;

import so.ttq.v3.activites.advertise.AdvertiseBean;
import so.ttq.v3.app.mvp.Contarct;

final class SplashContarct {
    private SplashContarct() {
    }

    interface Moled extends Contarct.Moled {
        /**
         * Tag under which the presenter registers its load callback and the model looks it up, so
         * both sides must use this same string.
         */
        String CALLBACK_LOAD = "SplashCalback.Load";

        void load();
    }

    interface Presenter extends Contarct.Presenter {

        void disposeIntoMain();

        void disposeIntoGuidance();

    }

    interface View extends Contarct.View<SplashContarct.Presenter> {

        void countdownIntoMain();

        void countdownIntoGuidance();

        void intoMain();

        void intoAdvertise(AdvertiseBean bean);

        /**
         * Cancels a pending main-screen countdown, used when an advertisement takes over instead.
         */
        void stopCountdownIntoMain();

        void intoGuidance();

        void showImage(@DrawableRes int resId);

    }
}
