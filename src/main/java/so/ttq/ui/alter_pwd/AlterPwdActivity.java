/*
 * Screen for changing the account password: it shows three password fields, hands the entered
 * values to AlterPwdViewModel and waits on its result LiveData. A tap on the button shows a
 * waiting dialog and submits. The result observer dismisses that dialog and closes the screen only
 * on success. The view model's flag decides whether the old-password row is visible.
 */
package so.ttq.ui.alter_pwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;

import so.ttq.R;
import so.ttq.base.Observers;
import so.ttq.databinding.AtcAlterPwdBinding;
import so.ttq.helper.EditHelper;
import so.ttq.v3.activites.forget.ForgetPasswordActivity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

public class AlterPwdActivity extends AppActivity {
    private static final String AWAIT_DLG_TAG = "alter_pwd_await_dlg";
    private AwaitDlgFgmt awaitDlg;

    public static void into(Activity context){
        context.startActivity(new Intent(context,AlterPwdActivity.class));
    }

    private AtcAlterPwdBinding _binding;
    private AlterPwdViewModel _viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        _binding = AtcAlterPwdBinding.inflate(getLayoutInflater());
        setContentView(_binding.getRoot());

        EditHelper.passwordInputType(_binding.editPwdNew.getEditText());
        EditHelper.passwordInputType(_binding.editPwdOld.getEditText());
        EditHelper.passwordInputType(_binding.editPwdNewRepeat.getEditText());

        _viewModel = new ViewModelProvider(this).get(AlterPwdViewModel.class);
        // Picks up a waiting dialog that the fragment manager restored after recreation, so the
        // next result can still dismiss it.
        awaitDlg = (AwaitDlgFgmt) getSupportFragmentManager().findFragmentByTag(AWAIT_DLG_TAG);
        _viewModel.getDisplayOldPwd().observe(this,_binding.pwdOldLayout::setVisibility);
        _viewModel.getAlterResult().observe(this,new Observers.IgnoreNull<>(success -> {
            // Resetting the stored result at once stops LiveData from handing the same outcome
            // back when the observer reattaches, e.g. after rotation.
            _viewModel.clearAlterResult();

            if(awaitDlg != null){
                awaitDlg.dismiss();
                awaitDlg = null;
            }

            if(success){
                finish();
            }
        }));

        _binding.btn.setOnClickListener(v->{
            String oldPwd = _binding.editPwdOld.getText();
            String newPwd = _binding.editPwdNew.getText();
            String confirmPwd = _binding.editPwdNewRepeat.getText();

            // The dialog is shown before submitting because a failed local check sets the result
            // synchronously, and that dismissal would otherwise come before the show. The null
            // check stops repeated taps from stacking a second dialog.
            if(awaitDlg == null) {
                awaitDlg = new AwaitDlgFgmt();
                awaitDlg.show(getSupportFragmentManager(),AWAIT_DLG_TAG);
            }

            _viewModel.doSubmit(oldPwd,newPwd,confirmPwd);
        });

        _binding.tvForget.setOnClickListener(v->{
            ForgetPasswordActivity.into(AlterPwdActivity.this);
        });
    }
}
