/*
 * Renders the change-password form: old, new and repeated password fields, plus a submit button.
 * It exposes the raw field texts to the presenter and forwards submit clicks to it. Validation,
 * messages and navigation after success stay in the presenter. resetLogin hands control to
 * BottomNavigationMainActivity.exitToLogin.
 */
package so.ttq.v3.activites.alterpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.helper.EditHelper;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.mvp.MvpFragment;

public class AlterPasswordFragment extends MvpFragment<AlterPasswordContarct.Presenter> implements AlterPasswordContarct.View, View.OnClickListener {

    private CustomEdit mOldEdit;
    private CustomEdit mNewEdit;
    private CustomEdit mRepeatEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_fragment_alterpassword,null);

        mOldEdit = (CustomEdit) V.$(view,R.id.v3_alterpassword_edit_old);
        mNewEdit = (CustomEdit) V.$(view,R.id.v3_alterpassword_edit_new);
        mRepeatEdit = (CustomEdit) V.$(view,R.id.v3_alterpassword_edit_repeat);
        // All three fields get the same password input type so the entries are masked alike.
        EditHelper.passwordInputType(mOldEdit.getEditText());
        EditHelper.passwordInputType(mNewEdit.getEditText());
        EditHelper.passwordInputType(mRepeatEdit.getEditText());

        view.findViewById(R.id.v3_alterpassword_button_submit).setOnClickListener(this);
        return view;
    }

    /**
     * Returns the field text unchanged; empty and length checks are made by the presenter.
     */
    @Override
    public String getPassword() {
        return mOldEdit.getText();
    }

    @Override
    public String getNewPassword() {
        return mNewEdit.getText();
    }

    @Override
    public String getNewPasswordRepeat() {
        return mRepeatEdit.getText();
    }

    @Override
    public void resetLogin() {
        BottomNavigationMainActivity.exitToLogin(getActivity());
    }

    @Override
    public void onClick(View v) {
        // The button is disabled only for the duration of the presenter's submit() call and
        // re-enabled as soon as it returns.
        v.setEnabled(false);
        switch (v.getId()){
            case R.id.v3_alterpassword_button_submit:
                getPresenter().submit();
                break;
        }
        v.setEnabled(true);
    }
}
