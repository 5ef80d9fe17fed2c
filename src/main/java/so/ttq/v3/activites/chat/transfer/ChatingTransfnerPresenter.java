/*
 * Connects the transfer view to its model: the constructor registers itself with the view and a
 * result handler with the model, and onOnce starts initialization. On success the view opens the
 * chat for the room id and closes; on failure a toast shows the hint message and the view closes.
 */
package so.ttq.v3.activites.chat.transfer;

import so.ttq.utils.ToastUtils;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.CallbackAdapter;

/**
 * 中转契约层presenter负责
 */
class ChatingTransfnerPresenter extends MvpPresenter implements ChatingTransferContarct.Presenter {
    private final ChatingTransferContarct.View mView;
    private final ChatingTransferContarct.Moled mMoled;

    public ChatingTransfnerPresenter(ChatingTransferContarct.View $view, ChatingTransferContarct.Moled $moled) {
        mView = $view;
        mMoled = $moled;
        $view.setPresenter(ChatingTransfnerPresenter.this);
        $moled.registerCallback(ChatingTransferContarct.Moled.CALLBACK_INITIALIZE, new CallbackAdapter() {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                // data[0] is the boxed room id that the model sets on success.
                long roomId = (Long) data[0];
                mView.intoChating(roomId);
                mView.onFinish();
            }

            @Override
            public void onFailure(int code, String hintMessage, Object[] data) {
                super.onFailure(code, hintMessage, data);
                ToastUtils.show("" + hintMessage);
                mView.onFinish();
            }
        });
    }

    @Override
    protected void onOnce() {
        super.onOnce();
        mMoled.initialize();
    }
}
