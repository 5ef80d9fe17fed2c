/*
 * Connects the edit screen to its model: the constructor sets itself on the view and registers the
 * submit callback, and disposeSubmit starts the model's submit. On success the adapter's own
 * handling runs first, then the view finishes. On failure only the adapter's handling runs.
 */
package so.ttq.v3.activites.editbaseinfo;

import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;

class EditBaseInfoPresenter extends MvpPresenter implements EditBaseInfoContarct.Presenter {
    private final EditBaseInfoContarct.Moled mMoled;
    private final EditBaseInfoContarct.View mView;

    EditBaseInfoPresenter(EditBaseInfoContarct.View view, EditBaseInfoContarct.Moled moled) {
        mMoled = moled;
        mView = view;
        view.setPresenter(this);
        // Registered under the same tag EditBaseInfoMoled looks up, so this constructor must run
        // before submit.
        moled.registerCallback(EditBaseInfoContarct.Moled.CALLBACK_SUBMIT, new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int connId, String message, Object[] extend) {
                super.onSucceed(connId, message, extend);
                EditBaseInfoPresenter.this.mView.finish();
            }

            @Override
            public void onFailure(int connId, String message, Object[] extend) {
                super.onFailure(connId, message, extend);
            }
        });
    }

    @Override
    public void disposeSubmit() {
        mMoled.submit();
    }

}
