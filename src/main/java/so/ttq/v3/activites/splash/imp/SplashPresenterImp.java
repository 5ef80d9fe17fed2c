/*
 * Keeps a splash view and an optional callback; action and release do nothing, and call passes an
 * action code on only when a callback was supplied.
 */
package so.ttq.v3.activites.splash.imp;

import so.ttq.v3.activites.splash.SplashContract;

public class SplashPresenterImp implements SplashContract.Presenter {
    private final SplashContract.OnCallback mOnCallback;
    private final SplashContract.View mView;

    public SplashPresenterImp(SplashContract.OnCallback mOnCallback, SplashContract.View mView) {
        this.mOnCallback = mOnCallback;
        this.mView = mView;
    }

    @Override
    public void action() {

    }

    @Override
    public void release() {

    }

    void call(@SplashContract.ActionDef int action) {
        if (mOnCallback != null) mOnCallback.onCallback(action);
    }
}
