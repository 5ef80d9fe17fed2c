/*
 * The constructor registers this presenter with the view. onOnce pushes the bean's photo URLs and
 * its skip time, used as countdown seconds, to the view. Going to the main page is handed straight
 * back to the view.
 */
package so.ttq.v3.activites.advertise;

import so.ttq.v3.app.mvp.MvpPresenter;

class AdvertisePresenterImp extends MvpPresenter implements AdvertiseContarct.Presenter {

    private final AdvertiseBean mBean;
    private final AdvertiseContarct.View mView;

    AdvertisePresenterImp(AdvertiseContarct.View view, AdvertiseBean bean) {
        mBean = bean;
        mView = view;

        mView.setPresenter(this);
    }

    @Override
    protected void onOnce() {
        super.onOnce();

        mView.showImages(mBean.getURLArray());
        mView.showCountdown(mBean.getSkipTime());
    }

    @Override
    public void disposeIntoMain() {
        mView.intoMain();
    }
}
