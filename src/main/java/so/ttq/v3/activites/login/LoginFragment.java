/*
 * Shows the login form, gives the presenter trimmed account and password text, and forwards button
 * clicks to it. When the presenter asks, this fragment opens the forget-password or
 * register-account screen. The presenter is set through setPresenter by LoginPresenterImp's
 * constructor and read back with getPresenter.
 */
package so.ttq.v3.activites.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.helper.EditHelper;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.v3.activites.forget.ForgetPasswordActivity;
import so.ttq.v3.activites.register.RegisterAccountActivity;
import so.ttq.v3.app.mvp.MvpFragment;

public class LoginFragment extends MvpFragment<LoginContarct.Presenter>
        implements LoginContarct.View, View.OnClickListener {
    private CustomEdit mAccountEdit;
    private CustomEdit mPasswordEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means no layout params from the container are applied to
        // the root view. The fragment manager attaches the returned view.
        View v = inflater.inflate(R.layout.v3_fragment_login, null);
        mAccountEdit = (CustomEdit) V.$(v, R.id.v3_login_edt_account);
        mPasswordEdit = (CustomEdit) V.$(v, R.id.v3_login_edt_password);
        // Input types are set in code on the inner EditText of each CustomEdit, so editing the
        // layout alone does not change them.
        EditHelper.accountInputType(mAccountEdit.getEditText());
        EditHelper.passwordInputType(mPasswordEdit.getEditText());
        // All six buttons share this fragment as their click listener, and onClick tells them
        // apart by view ID.
        v.findViewById(R.id.v3_login_btn_into_registeraccount).setOnClickListener(this);
        v.findViewById(R.id.v3_login_btn_cancal).setOnClickListener(this);
        v.findViewById(R.id.v3_login_btn_into_forgetpassword).setOnClickListener(this);
        v.findViewById(R.id.v3_login_button_login).setOnClickListener(this);
        v.findViewById(R.id.v3_login_btn_wechat_authorize).setOnClickListener(this);
        v.findViewById(R.id.v3_login_btn_qq_authorize).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button acts locally, through back(1). Each other button goes to the
        // presenter, which validates input, starts an authorization or calls back into this view
        // to navigate.
        switch (v.getId()) {
            case R.id.v3_login_btn_cancal: {
                back(1);
            }
            break;
            case R.id.v3_login_btn_into_forgetpassword: {
                getPresenter().disposeIntoForgetPassword();
            }
            break;
            case R.id.v3_login_btn_qq_authorize: {
                getPresenter().disposeQQAuthorize();
            }
            break;
            case R.id.v3_login_btn_wechat_authorize: {
                getPresenter().disposeWeiXinAuthorize();
            }
            break;
            case R.id.v3_login_btn_into_registeraccount: {
                getPresenter().disposeRegisterAccount();
            }
            break;
            case R.id.v3_login_button_login: {
                getPresenter().disposeLogin();
            }
            break;
        }
    }

    @Override
    public void intoForgetPassword() {
        ForgetPasswordActivity.into(getActivity());
    }

    @Override
    public String getAccount() {
        // Trimming keeps surrounding spaces out of AccountChecker and the request; input made only
        // of whitespace comes back empty.
        return mAccountEdit.getText().trim();
    }

    @Override
    public String getPassword() {
        // The password is trimmed as well, so leading or trailing spaces typed here are never sent
        // as part of a password.
        return mPasswordEdit.getText().trim();
    }

    @Override
    public void showAccount(String account) {
        mAccountEdit.setText("" + account);
    }

    @Override
    public void showPassword(String password) {
        mPasswordEdit.setText("" + password);
    }

    @Override
    public void intoRegisterAccount() {
        RegisterAccountActivity.into(getActivity());
    }

    @Override
    public void intoBindPhone(String openId, String nickName, int platformType) {

    }
}
