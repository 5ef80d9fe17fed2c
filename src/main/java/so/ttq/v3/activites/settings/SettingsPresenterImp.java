/*
 * Presenter that turns each settings action from the view into a call to the view's matching
 * navigation method and drives the cache size through the model. The constructor binds itself to
 * the view and registers the load-cache callback. onOnce asks the model for the first size, and
 * destroy removes the callback before destroying the model.
 */
package so.ttq.v3.activites.settings;

import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;

class SettingsPresenterImp extends MvpPresenter implements SettingsContarct.Presenter {
    private final SettingsContarct.View  mView;
    private final SettingsContarct.Moled mMoled;

    SettingsPresenterImp(final SettingsContarct.View view, SettingsContarct.Moled moled) {
        mView = view;
        mMoled = moled;
        // Registered before any model call, so results from both loadCache and clearCache find a
        // handler under this tag.
        mView.setPresenter(this);
        mMoled.registerCallback("SettingsActivity.Callback:LoadCache", new SubmitCallbackAdapter(mView) {
            @Override
            public void onSucceed(int what, String msg, Object[] obj) {
                super.onSucceed(what, msg, obj);
                // Both model tasks put the formatted size at obj[0], and it is passed to the view
                // as text.
                mView.showCache(obj[0].toString());
            }

            @Override
            public void onFailure(int what, String msg, Object[] obj) {
                // A failure gets only the adapter's default handling, so the label keeps its last
                // value.
                super.onFailure(what, msg, obj);
            }
        });
    }

    @Override
    protected void onOnce() {
        super.onOnce();
        // Fetches the initial cache size once, and the result returns through the callback
        // registered in the constructor.
        mMoled.loadCache();
    }

    @Override
    public void disposeClearCache() {
        mMoled.clearCache();
    }

    @Override
    public void disposeExit() {
        // Exit needs no model work, so the view carries out the logout itself.
        mView.logout();
    }

    @Override
    public void disposeIntoAccountInfo() {
        mView.intoAccountInfo();
    }

    @Override
    public void disposeIntoSoundSettings() {
        mView.intoVocalitySettings();
    }

    @Override
    public void dispseIntoPrivateSettings() {
        mView.intoPrivacySettings();
    }

    @Override
    public void disposeIntoAlterPassword() {
        mView.intoAlterPassword();
    }

    @Override
    public void disposeIntoFeedBack() {
        mView.intoFeedback();
    }

    @Override
    public void disposeIntoAboutTTQ() {
        mView.intoAboutTTQ();
    }

    @Override
    public void disposeIntoShoppingAddress() {
        mView.intoShoppingAddress();
    }

    @Override
    public void disposeIntoAccountSecurity() {
        mView.intoAccountSecurity();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Uses the same tag string as registration; a different string would leave the callback
        // registered.
        mMoled.unregisterCallback("SettingsActivity.Callback:LoadCache");
        mMoled.destroy();
    }

}
