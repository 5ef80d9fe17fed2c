/*
 * Presenter whose action does nothing and which passes each back press to its view, whose answer
 * decides whether the default back handling runs.
 */
package so.ttq.v3.activites.webh5.imp;

import so.ttq.v3.activites.webh5.WebH5Contarct;

/**
 * webView的控制器
 */
public class WebH5PresenterImp implements WebH5Contarct.Presenter {

    private final WebH5Contarct.View mView;

    public WebH5PresenterImp(WebH5Contarct.View view) {
        mView = view;
    }

    @Override
    public void action() {
        //无需额外操作
    }

    @Override
    public boolean onBack() {
        return mView.onBack();
    }

}
