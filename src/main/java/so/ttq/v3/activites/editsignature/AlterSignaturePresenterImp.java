/*
 * Connects the signature view and model. It shows the model's signature once, submits edited text
 * only when it differs, and on success returns the text to the caller and leaves the screen.
 */
package so.ttq.v3.activites.editsignature;

import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;

class AlterSignaturePresenterImp extends MvpPresenter implements AlterSignatureContarct.Presenter {

    private final AlterSignatureContarct.View mView;
    private final AlterSignatureContarct.Moled mMoled;

    public AlterSignaturePresenterImp(AlterSignatureContarct.View view, AlterSignatureContarct.Moled moled) {

        this.mView = view;
        this.mMoled = moled;
        this.mView.setPresenter(this);

        this.mMoled.registerCallback(AlterSignatureContarct.Moled.CALLBACK_SUBMIT, new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                // data[0] is the signature the model set on success.
                AlterSignaturePresenterImp.this.mView.setResult(data[0].toString());
                AlterSignaturePresenterImp.this.mView.back(2);
            }
        });
    }

    @Override
    protected void onOnce() {
        super.onOnce();
        String s = mMoled.loadSignature();
        mView.showSignature(s);
    }

    @Override
    public void submit() {
        String signature = mView.getSignature();
        // Unlike the nickname editor there is no empty check, so a blank or all-space field
        // submits an empty string when the stored signature is not empty.
        if (!mMoled.loadSignature().equals(signature)) {
            mMoled.submit(signature);
        }
    }

    @Override
    public void destroy() {
        mMoled.unregisterCallback(AlterSignatureContarct.Moled.CALLBACK_SUBMIT);
        mMoled.destroy();
    }
}
