/*
 * Second step of the reset. It takes a new password twice and enables submit once both fields have
 * at least six characters. On click it checks that the entries match and pass CheckHelper, then
 * sends the password through LoginViewModel.forgetPassword and finishes the activity when the
 * result code is 1. As StepView2 it lets the presenter drive the wait dialog, toasts and quit. The
 * host activity must implement OnForgetCallback, which onCreateView uses to set the title. Both
 * fields are saved and restored across state loss.
 */
package so.ttq.v3.activites.forget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import so.ttq.R;
import so.ttq.helper.CheckHelper;
import so.ttq.helper.EditHelper;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.base.dialog.fragment.status.DefualtWaitingDialogFragment;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.viewmodel.LoginViewModel;
import so.ttqv2.utils.LanguageUtil;

public class ForgetSetPasswordFragment extends V3BasisFragment implements ForgetPasswordContarct.StepView2, View.OnClickListener {


    /**
     * Bundle keys for the two password fields, made unique by the class's canonical name.
     */
    static final String TAG_PASSWORD = ForgetSetPasswordFragment.class.getCanonicalName() + ".Password";
    static final String TAG_PASSWORD_TOO = ForgetSetPasswordFragment.class.getCanonicalName() + ".Password_too";

    private ForgetPasswordContarct.Presenter mPresenter;
    private OnForgetCallback mCallback;

    private LoginViewModel loginViewModel;
    private CustomEdit mPasswordEdit;
    private CheckHelper mCheckHelper;
    private CustomEdit mPasswordEditToo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement OnForgetCallback, mCallback stays null, but
            // onCreateView relies on it for the title.
            mCallback = (OnForgetCallback) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setPresenter(ForgetPasswordContarct.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter must already be set through bindView2 before the fragment resumes.
        mPresenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the model's submit and check tasks and clears the presenter's reference to this
        // view before this side lets go.
        mPresenter.release2();
        mPresenter = null;
        mCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_fragment_forget_setpasswrod, null);
        Space statusBar = (Space) view.findViewById(R.id.status_bar_height_place);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // Sizes the spacer to the status bar height so the content starts below it.
        params.height = DeminUtils.getStatusBarHeight(getContext());
        statusBar.setLayoutParams(params);
        final View submit = view.findViewById(R.id.id_forget_password_submit);
        mPasswordEdit = view.findViewById(R.id.id_forget_password_new_password);
        mPasswordEditToo = view.findViewById(R.id.id_forget_password_new_password_too);

        mPasswordEdit.setOnEditTextChangeListener(new CustomEdit.OnEditTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                // Measures the raw, untrimmed text. For example, "12345 " counts as six characters
                // here, but getPassword trims it to five, and checkPassword decides from there.
                submit.setEnabled(mPasswordEdit.getText().length() >= 6 && mPasswordEditToo.getText().length() >= 6);
            }
        });
        mPasswordEditToo.setOnEditTextChangeListener(new CustomEdit.OnEditTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                submit.setEnabled(mPasswordEdit.getText().length() >= 6 && mPasswordEditToo.getText().length() >= 6);
            }
        });
        mCheckHelper = CheckHelper.newInstance(getContext());
        submit.setOnClickListener(this);
        mCallback.setTitleText(R.string.text_forget_password_title_02);

        view.findViewById(R.id.id_forget_password_back).setOnClickListener(this);
        ImageView img=  view.findViewById(R.id.title_view);
        // Chooses the title image variant by the current language.
        if (LanguageUtil.INSTANCE.isTraditionalChinese()){
            img.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.img_newpwd_title_hk));
        }else {
            img.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.img_newpwd_title));
        }

        loginViewModel = new LoginViewModel();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditHelper.passwordInputType(mPasswordEdit.getEditText());
        EditHelper.passwordInputType(mPasswordEditToo.getEditText());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both fields are written before super so they land in the same bundle.
        outState.putString(TAG_PASSWORD, getPassword());
        outState.putString(TAG_PASSWORD_TOO, getPasswordToo());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key gives an empty string, so the fields are cleared rather than set to
            // null.
            String pas = savedInstanceState.getString(TAG_PASSWORD, "");
            String pasAlter = savedInstanceState.getString(TAG_PASSWORD_TOO, "");
            showPassword(pas);
            showPasswordToo(pasAlter);
        }
    }

    @Override
    public String getPassword() {
        // Trimmed, so "abc " and "abc" count as the same password in checkPassword.
        return mPasswordEdit.getText().trim();
    }

    @Override
    public String getPasswordToo() {
        return mPasswordEditToo.getText().trim();
    }

    @Override
    public void showWaitDialog() {
        // The tag "requesting" is how dismissWaitDialog finds this dialog again.
        DefualtWaitingDialogFragment.newInstance(getContext(), R.string.text_dialog_waiting_submit)
                .show(getActivity().getSupportFragmentManager(), "requesting");
    }

    @Override
    public void dismissWaitDialog() {
        DialogFragment df = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("requesting");
        // Nothing happens if no dialog with that tag is showing, for example after an earlier
        // dismissal.
        if (df != null) {
            df.dismiss();
        }
    }

    @Override
    public void showToast(String errerMessage) {
        // Concatenation turns a null message into the text "null" instead of failing.
        ToastUtils.show("" + errerMessage);
    }

    @Override
    public void quit() {
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_forget_password_submit) {
            if (checkPassword()) {
                showWaitDialog();
                // The new password goes through LoginViewModel, not the presenter. Only result
                // code 1 closes the activity; any other code shows the message and leaves the user
                // on this screen.
                loginViewModel.forgetPassword(mPasswordEdit.getText().trim(), (code, message) -> {
                    dismissWaitDialog();
                    showToast(message);
                    if (code.intValue() == 1)
                        quit();
                    return null;
                });
            }
        } else if (v.getId() == R.id.id_forget_password_back) {
            back(1);
        }
    }

    @Override
    public void showPasswordToo(String passwordToo) {
        mPasswordEditToo.setText(passwordToo);
    }

    @Override
    public void showPassword(String password) {
        mPasswordEdit.setText(password);
    }

    @Override
    public boolean checkPassword() {
        // Checks run in order: empty, then mismatch, then CheckHelper's own rules. Each failure
        // shows its own message and stops the later checks.
        String password = getPassword();
        String passwordToo = getPasswordToo();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getText(R.string.text_forget_password_error_01));
            return false;
        } else if (!password.equals(passwordToo)) {
            ToastUtils.show(getText(R.string.text_forget_password_error_02));
            return false;
        }
        return mCheckHelper.checkPasswordAndNotify(password);
    }
}
