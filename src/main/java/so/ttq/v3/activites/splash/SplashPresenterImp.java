/*
 * Drives the splash flow between view and model: in onOnce it shows the image, then either counts
 * down to the guidance screen or starts the model load and the main-screen countdown. A successful
 * load with a valid advertisement cancels the main countdown and opens the advertisement; failures
 * are ignored, so the countdown proceeds. Timer callbacks from the view return through
 * disposeIntoMain and disposeIntoGuidance and go straight back to the view.
 */
package so.ttq.v3.activites.splash;

import so.ttq.R;
import so.ttq.v3.activites.advertise.AdvertiseBean;
import so.ttq.v3.activites.guidance.GuidanceAcitivity;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.CallbackAdapter;

class SplashPresenterImp extends MvpPresenter implements SplashContarct.Presenter {
    private final SplashContarct.Moled mMoled;
    private final SplashContarct.View mView;

    SplashPresenterImp(SplashContarct.View view, SplashContarct.Moled moled) {
        mView = view;
        mMoled = moled;
        mMoled.registerCallback(SplashContarct.Moled.CALLBACK_LOAD, new CallbackAdapter() {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                // Relies on the model placing the advertisement as the first data element.
                AdvertiseBean bean = (AdvertiseBean) data[0];
                if (bean.isValid()) {
                    mView.stopCountdownIntoMain();
                    mView.intoAdvertise(bean);
                }
            }

            @Override
            public void onFailure(int code, String hintMessage, Object[] data) {
            }
        });
        mView.setPresenter(this);
    }

    @Override
    protected void onOnce() {
        super.onOnce();
        mView.showImage(R.drawable.img_splash);
        if (GuidanceAcitivity.loadFirstOpen()) {
            mView.countdownIntoGuidance();
        } else {
            // The load starts before the countdown; if it succeeds with a valid advertisement
            // within the 2500 ms, the countdown is stopped before it fires.
            mMoled.load();
            mView.countdownIntoMain();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The callback is unregistered before the model is destroyed, so the model no longer holds
        // this presenter's listener.
        mMoled.unregisterCallback(SplashContarct.Moled.CALLBACK_LOAD);
        mMoled.destroy();
    }

    @Override
    public void disposeIntoMain() {
        mView.intoMain();
    }

    @Override
    public void disposeIntoGuidance() {
        mView.intoGuidance();
    }
}
