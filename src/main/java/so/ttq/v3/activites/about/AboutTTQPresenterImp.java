/*
 * Presenter that attaches itself to the view when constructed, then builds the version text in its
 * one-time hook and hands it to the view.
 */
package so.ttq.v3.activites.about;

import so.ttq.App;
import so.ttq.utils.TSystemUtil;
import so.ttq.v3.app.mvp.MvpPresenter;

class AboutTTQPresenterImp extends MvpPresenter implements AboutTTQContarct.Presenter {

    private final AboutTTQContarct.View mView;

    public AboutTTQPresenterImp(AboutTTQContarct.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    protected void onOnce() {
        super.onOnce();
        // The text is the version name, a hyphen, then the version code; name N and code C give
        // N-C.
        String versionNameText = TSystemUtil.getVersionName() + "-" + TSystemUtil.getVersionCode(App.getInstance());
        mView.showVersionName(versionNameText);
    }
}
