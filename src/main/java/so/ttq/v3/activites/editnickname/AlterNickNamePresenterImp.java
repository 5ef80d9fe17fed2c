/*
 * Connects the nickname view and model. It shows the model's name once, validates and submits
 * edited text, and on success returns the new name to the caller and leaves the screen.
 */
package so.ttq.v3.activites.editnickname;

import android.text.TextUtils;

import so.ttq.R;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;

class AlterNickNamePresenterImp extends MvpPresenter implements AlterNickNameContarct.Presenter {

    private final AlterNickNameContarct.View mView;
    private final AlterNickNameContarct.Moled mMoled;

    public AlterNickNamePresenterImp(AlterNickNameContarct.View view, AlterNickNameContarct.Moled moled) {

        this.mView = view;
        this.mMoled = moled;
        this.mView.setPresenter(this);

        this.mMoled.registerCallback(AlterNickNameContarct.Moled.CALLBACK_SUBMIT, new SubmitCallbackAdapter(view) {

            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                // data[0] is the name the model set on success.
                String s = (String) data[0];
                //返回数据
                AlterNickNamePresenterImp.this.mView.setResult(s);
                //跳转
                AlterNickNamePresenterImp.this.mView.back(2);
            }

            @Override
            public void onFailure(int code, String hintMessage, Object[] data) {
                super.onFailure(code, hintMessage, data);
            }
        });
    }

    @Override
    protected void onOnce() {
        super.onOnce();
        String s = mMoled.loadNickName();
        mView.showNickName(s);
    }

    @Override
    public void submit() {
        // Line breaks are removed after the view's trim, so Al, line break, ex becomes Alex. An
        // empty result shows a hint, and an unchanged name sends no request.
        String s = mView.getNickName().replace("\r", "").replace("\n", "");
        if (TextUtils.isEmpty(s)) {
            mView.defaultHint(getString(R.string.v3_alternickname_hint_empty));
        } else if (!mMoled.loadNickName().equals(s)) {
            mMoled.submit(s);
        }
    }

    @Override
    public void destroy() {
        // Releases the callback registered in the constructor, then the model.
        mMoled.unregisterCallback(AlterNickNameContarct.Moled.CALLBACK_SUBMIT);
        mMoled.destroy();
    }
}
