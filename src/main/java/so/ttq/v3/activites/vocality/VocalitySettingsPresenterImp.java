/*
 * Joins the sound settings view and model. The constructor hooks itself into the view and
 * registers two model callbacks by tag. On success, each callback formats the bean's start and
 * sustain into text for the push row. onOnce shows the saved tone flags and starts the
 * asynchronous load of the push window. The dispose methods pass user changes to the model, and
 * destroy removes both callbacks before destroying the model.
 */
package so.ttq.v3.activites.vocality;

import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;

/**
 * 声音管理子页面 Presenter 实现
 */

class VocalitySettingsPresenterImp
        extends MvpPresenter
        implements VocalitySettingsContarct.Presenter {

    private final VocalitySettingsContarct.View mView;
    private final VocalitySettingsContarct.Moled mMoled;

    VocalitySettingsPresenterImp(VocalitySettingsContarct.View view, VocalitySettingsContarct.Moled moled) {
        mView = view;
        mMoled = moled;
        // Gives the view its presenter before any callback can call back into the view.
        view.setPresenter(this);
        moled.registerCallback("VocalitySettings.Callback:Load", new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int dataId, String message, Object[] data) {
                super.onSucceed(dataId, message, data);
                // Relies on the model putting the bean as the first data element in load.
                PushTonesBean bean = (PushTonesBean) data[0];
                String text = VocalitySettingsFormatter.formatPushTonesText(
                        bean.getStart(),
                        bean.getSustain());

                mView.showPushTones(text);
            }
        });

        moled.registerCallback("VocalitySettings.Callback:Submit.Push", new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(final int dataId, final String message, final Object[] data) {
                super.onSucceed(dataId, message, data);
                PushTonesBean bean = (PushTonesBean) data[0];

                String text = VocalitySettingsFormatter.formatPushTonesText(
                        bean.getStart(),
                        bean.getSustain());

                mView.showPushTones(text);
            }
        });

    }


    @Override
    protected void onOnce() {
        super.onOnce();
        {
            // Tone flags are read synchronously, while the push window below arrives later through
            // the load callback.
            boolean system = mMoled.loadSystemTones();
            mView.showSystemTones(system);

            boolean homeAnimtion = mMoled.loadHomeAnimationTones();
            mView.showHomeAnimationTones(homeAnimtion);

        }

        {
            mMoled.load();
        }
    }

    @Override
    public void disposeAlterSystemTones() {
        boolean toggle = mView.getSystemTones();
        mMoled.saveSystemTones(toggle);
    }

    @Override
    public void disposeAlterHomeAnimtionTones() {
        boolean toggle = mView.getHomeAnimtionTones();
        mMoled.saveHomeAnimationTones(toggle);
    }

    @Override
    public void disposeAlterPushTones() {
        // The dialog starts from the cached bean, which is null if load has not finished yet.
        PushTonesBean tonesBean = mMoled.loadPushTones();
        mView.showDialogPushTone(tonesBean);
    }

    @Override
    public void disposeSubmitPushTones(final PushTonesBean newBean) {
        PushTonesBean oldBean = mMoled.loadPushTones();
        // Submits only when the content differs from the cached bean, so closing the dialog with
        // unchanged times sends no request.
        if (!oldBean.equalContent(newBean)) {
            mMoled.submitPushTones(newBean);
        }

    }

    @Override
    public void destroy() {
        super.destroy();
        // Callbacks are removed before the model is destroyed, so a task that finishes later finds
        // no callback under these tags.
        mMoled.unregisterCallback("VocalitySettings.Callback:Load");
        mMoled.unregisterCallback("VocalitySettings.Callback:Submit.Push");
        mMoled.destroy();
    }

}
