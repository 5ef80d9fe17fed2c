/*
 * Screen that sets a new password for the phone account passed in the intent. createViews reads
 * the account and throws if it fails the phone check, so callers must start it through into with a
 * valid number. Submit's clickBegin requires both entries to match and pass the password check,
 * then builds the progress dialog. click sends ForgetProtocol with the new password and dismisses
 * the dialog. On success it returns RESULT_OK and finishes through scrollToFinishActivity.
 */
package so.ttq.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.other.OnClickOfNetWorkListener;

import so.ttq.R;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.CheckHelper;
import so.ttq.helper.EditHelper;
import so.ttq.protocol.ipublic.post.ForgetProtocol;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.utils.THintUtil;

/**
 * 重置/修改密码界面
 */
public class SetPasswrod extends BaseSwipeActivity {

    private CustomEdit passwordEdit;
    private CustomEdit passwordEdit2;
    private TextView submit;

    private Dialog mDialog;

    private String account;
    private String password;

    private CheckHelper mCheckHelper;

    @Override
    protected void createViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setpassword);
        initToolbar(R.string.title_setpassword);

        passwordEdit = (CustomEdit) $(R.id.id_edittext_01);
        passwordEdit2 = (CustomEdit) $(R.id.id_edittext_02);
        submit = (TextView) $(R.id.id_button_01);

        // Both fields get text-password input and a 16-character LengthFilter before
        // EditHelper.passwordInputType is applied to them.
        passwordEdit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        passwordEdit2.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit2.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        EditHelper.passwordInputType(passwordEdit.getEditText());
        EditHelper.passwordInputType(passwordEdit2.getEditText());

        mCheckHelper = CheckHelper.newInstance(this);
        // The account comes from the "account" extra set by into; a value that fails checkPhone
        // makes creation throw.
        account = getIntent().getStringExtra("account");
        if (!mCheckHelper.checkPhone(account)) {
            throw new IllegalArgumentException("account is error");
        }
    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {
        submit.setOnClickListener(new OnClickOfNetWorkListener(submit) {

            @Override
            protected boolean clickBegin(View v) {
                boolean temp = false;
                password = passwordEdit.getText();
                String password2 = passwordEdit2.getText();
                // The mismatch check runs first, so an unequal pair shows only the mismatch hint
                // and never reaches checkPasswordAndNotify; the dialog is built only when both
                // pass.
                if (!password.equals(password2)) {
                    THintUtil.t(getString(R.string.text_setpassword_error));
                } else if (mCheckHelper.checkPasswordAndNotify(password)) {
                    temp = true;
                    mDialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
                }
                return temp;
            }

            @Override
            protected void click() {
                ForgetProtocol foreverProtocol = new ForgetProtocol(password, SetPasswrod.this);

                showDialog(mDialog);
                // The dialog is dismissed in both branches before the toast; on failure, the
                // protocol message is shown and the screen stays open for another try.
                if (foreverProtocol.submit()) {
                    dismissDialog(mDialog);
                    THintUtil.t(SetPasswrod.this, "修改成功");
                    setResult(RESULT_OK);
                    scrollToFinishActivity();
                } else {
                    THintUtil.t(SetPasswrod.this, "" + foreverProtocol.getDataPackage().message);
                    dismissDialog(mDialog);
                }

            }
        });

    }

    /**
     * Started for result with request code 3; on success, the result is RESULT_OK with no data.
     */
    public static void into(Activity context, final String account) {
        Intent intent = new Intent(context, SetPasswrod.class);
        intent.putExtra("account", account);
        context.startActivityForResult(intent, 3);
    }
}
