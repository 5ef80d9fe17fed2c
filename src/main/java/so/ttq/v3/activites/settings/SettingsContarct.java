/*
 * Declares the settings MVP contract. The View shows the cache size and opens each settings
 * sub-screen, the Moled loads and clears the cache, and the Presenter has one dispose method for
 * each user action.
 */
package so.ttq.v3.activites.settings;

import so.ttq.v3.app.mvp.Contarct;

interface SettingsContarct {
    interface View extends Contarct.View<Presenter> {

        /**
         * Takes the size as text, so any formatting is done before the call.
         */
        void showCache(String cacheSize);

        void logout();

        void intoPrivacySettings();

        void intoAlterPassword();

        void intoVocalitySettings();

        void intoFeedback();

        void intoAboutTTQ();

        void intoAccountInfo();

        void intoAccountSecurity();

        void intoShoppingAddress();
    }

    interface Moled extends Contarct.Moled {

        /**
         * As an interface field it is implicitly public, static and final.
         */
        String CALLBACK_LOADCACHE = "SettingsActivity.Callback:LoadCache";

        void loadCache();

        void clearCache();
    }

    interface Presenter extends Contarct.Presenter {

        void dispseIntoPrivateSettings();

        void disposeIntoAlterPassword();

        void disposeIntoSoundSettings();

        void disposeIntoFeedBack();

        void disposeIntoAboutTTQ();

        void disposeClearCache();

        void disposeExit();

        void disposeIntoAccountInfo();

        void disposeIntoAccountSecurity();

        void disposeIntoShoppingAddress();
    }
}
