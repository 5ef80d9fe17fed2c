/*
 * Validates the change-password form and hands valid input to the model. On success it shows a
 * re-login hint, exits to login and goes back. It owns the CALLBACK_SUBMIT registration for its
 * model's lifetime and removes it in destroy.
 */
package so.ttq.v3.activites.alterpassword;

import android.text.TextUtils;

import so.ttq.R;
import so.ttq.helper.CheckHelper;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;
import so.ttq.AppAgentX;
import so.ttq.v3.checker.PasswordChecker;

class AlterPasswordPresenterImp extends MvpPresenter implements AlterPasswordContarct.Presenter{
    private final AlterPasswordContarct.View mView;
    private final AlterPasswordContarct.Moled mMoled;
    private final CheckHelper mCheckHelper;
    AlterPasswordPresenterImp(AlterPasswordContarct.View view, AlterPasswordContarct.Moled moled) {
        mView = view;
        mMoled = moled;
        view.setPresenter(this);

        mCheckHelper = CheckHelper.newInstance(AppAgentX.getApplication());

        // Runs the adapter's own success handling first, then shows the re-login hint, resets
        // login and navigates back two steps, in that order.
        moled.registerCallback(AlterPasswordContarct.Moled.CALLBACK_SUBMIT, new SubmitCallbackAdapter(view){

            @Override
            public void onSucceed(int op, String values, Object[] extra) {
                super.onSucceed(op,values, extra);

                AlterPasswordPresenterImp.this.mView.defaultHint(AlterPasswordPresenterImp.this.getString(R.string.v3_alterpassword_hint_reset_login));
                AlterPasswordPresenterImp.this.mView.resetLogin();
                AlterPasswordPresenterImp.this.mView.back(2);
            }

        });
    }

    @Override
    public void submit() {
        String oldPassword = mView.getPassword();
        String newPassword = mView.getNewPassword();
        if (TextUtils.isEmpty(oldPassword)){
            mView.defaultHint(getString(R.string.v3_alterpassword_hint_old_empty));
            return;
        }
        if (TextUtils.isEmpty(newPassword)){
            mView.defaultHint(getString(R.string.v3_alterpassword_hint_new_empty));
            return;
        }
        if (!PasswordChecker.checkLength(oldPassword)){
            mView.defaultHint(getString(R.string.v3_alterpassword_hint_old_lengtherror));
            return;
        }

        if (!PasswordChecker.checkLength(newPassword)){
            mView.defaultHint(getString(R.string.v3_alterpassword_hint_new_lengtherror));
            return;
        }

        if (!newPassword.equals(mView.getNewPasswordRepeat())){
            mView.defaultHint(getString(R.string.v3_alterpassword_hint_inconformity));
            return;
        }

        if (!mCheckHelper.checkPasswordAndNotify(newPassword)){
            return;
        }

        mMoled.submit(oldPassword,newPassword);
    }

    @Override
    public void destroy() {
        super.destroy();
        mMoled.unregisterCallback(AlterPasswordContarct.Moled.CALLBACK_SUBMIT);
        mMoled.destroy();
    }
}
