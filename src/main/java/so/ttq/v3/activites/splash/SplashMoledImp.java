/*
 * Runs the splash load in the background through an MvpTask bound to the callback registered under
 * the load tag. The task reports result 1 with the advertisement as its only data element, or
 * result 2 with no data.
 */
package so.ttq.v3.activites.splash;

import so.ttq.v3.activites.advertise.AdvertiseBean;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;

class SplashMoledImp extends MvpMoled implements SplashContarct.Moled {

    @Override
    public void load() {
        final MvpCallback mCallback = findCallbackByTag(SplashContarct.Moled.CALLBACK_LOAD);
        doBackground(new MvpTask(mCallback) {
            @Override
            protected void onWork(CallbackTask task) throws Exception {
                AdvertiseBean bean = null;
                if (bean != null) {
                    task.setResult(1);
                    task.setData(new Object[]{bean});
                } else {
                    task.setResult(2);
                }
            }
        });

    }

}
