/*
 * Moves the account to a new phone number in two steps. The first button validates the entered
 * number, requests an SMS code for it and locks itself behind a 60-step countdown. The second
 * button validates the password and code and submits them through ChangeMobileProtocol. Only the
 * code request sets account; that number is saved into the member settings and returned with
 * RESULT_OK as the "account" extra, so a code must be requested before saving. When the window
 * detaches, the progress dialog and countdown are torn down.
 */
package so.ttq.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.other.OnClickOfNetWorkListener;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.CheckHelper;
import so.ttq.helper.ClockHelper;
import so.ttq.helper.EditHelper;
import so.ttq.protocol.iprivate.post.ChangeMobileProtocol;
import so.ttq.protocol.ipublic.get.GetSmsCodeProtocol;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

@Deprecated
public class ChangeMobile extends AppActivity {

    /**
     * Started for result with request code 6, and the caller reads the new number from the
     * "account" extra.
     */
    public static void into(Activity context) {
        Intent intent = new Intent(context, ChangeMobile.class);
        context.startActivityForResult(intent, 6);
    }

    private TextView smsCodeButton;
    private TextView save;
    private Dialog mDialog;

    private CustomEdit passwordEdit;
    private CustomEdit accountEdit;
    private CustomEdit smsCodeEdit;
    /**
     * Countdown for the code button. It is created only after a code is sent, so it can still be
     * null at teardown.
     */
    private ClockHelper mClockHelper;
    private CheckHelper mCheckHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changemobile);
        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, R.string.title_changemobile);

        // 获取验证码

        smsCodeButton = (TextView) findViewById(R.id.id_button_01);
        save = (TextView) findViewById(R.id.id_button_02);
        passwordEdit = (CustomEdit) findViewById(R.id.id_edittext_01);
        accountEdit = (CustomEdit) findViewById(R.id.id_edittext_02);
        smsCodeEdit = (CustomEdit) findViewById(R.id.id_edittext_03);

        EditHelper.accountInputType(accountEdit.getEditText());
        EditHelper.smsCodeInputType(smsCodeEdit.getEditText());
        EditHelper.passwordInputType(passwordEdit.getEditText());

        mCheckHelper = CheckHelper.newInstance(this);
        smsCodeButton.setOnClickListener(new OnClickOfNetWorkListener(smsCodeButton) {

            @Override
            protected boolean clickBegin(View view) {
                // The number is captured here, not at save time, so editing the field after
                // requesting a code does not change what gets saved.
                account = accountEdit.getText();
                if (mCheckHelper.checkPhoneAndNotify(account)) {
                    // Disabled before the request to block repeat taps. It is enabled again on
                    // failure or when the countdown ends.
                    smsCodeButton.setEnabled(false);
                } else {
                    return false;
                }

                return true;
            }

            @Override
            protected void click() {
                String token = "";
                // The empty token and the value 5 are passed to the protocol as they stand.
                GetSmsCodeProtocol protocol = new GetSmsCodeProtocol(ChangeMobile.this, token, account, 5);
                if (protocol.submit()) {
                    THintUtil.t(ChangeMobile.this, getText(R.string.sended).toString());

                    // update receives the remaining count; for example, 42 shows the code label
                    // followed by "(42)". end restores the plain label and re-enables the button.
                    mClockHelper = ClockHelper.ClockHelperImp.create(60, new ClockHelper.OnClockCallbackListener() {
                        @Override
                        public void update(int times) {
                            smsCodeButton.setText(getText(R.string.edit_message_code) + "(" + times + ")");
                        }

                        @Override
                        public void end() {
                            smsCodeButton.setText(getText(R.string.edit_message_code));
                            smsCodeButton.setEnabled(true);
                        }
                    });
                    mClockHelper.start();

                } else {
                    THintUtil.t(ChangeMobile.this, "" + protocol.getDataPackage().message);
                    // Re-enabling goes through runOnUiThread because the button is a view.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            smsCodeButton.setEnabled(true);
                        }
                    });
                }
            }
        });

        save.setOnClickListener(new OnClickOfNetWorkListener(save) {

            String code = null;
            String password = null;

            @Override
            protected boolean clickBegin(View view) {
                code = smsCodeEdit.getText();
                password = passwordEdit.getText();

                if (!(mCheckHelper.checkPasswordAndNotify(password) && mCheckHelper.checkSmsCodeNotContainChineseAndNotify(code))) {
                    return false;
                }

                // The dialog is only built here; click shows it before submitting.
                mDialog = DialogFactory.optionDialog(ChangeMobile.this, DialogFactory.Type.BAR, 2);
                return true;
            }

            @Override
            protected void click() {
                DialogHelper.showDialog(ChangeMobile.this, mDialog);

                String oldPassword = password;
                String mobile_pstcode = code;
                ChangeMobileProtocol protocol = new ChangeMobileProtocol(ChangeMobile.this, oldPassword, mobile_pstcode);
                if (protocol.submit()) {

                    // On success the new number is written to the local member settings before it
                    // is handed back to the caller.
                    SSTDeployHelper deployHelper = Config.User.createMemberHelper();
                    deployHelper.put("mobile", account);
                    deployHelper.save();

                    Intent intent = new Intent();
                    intent.putExtra("account", account);
                    setResult(Activity.RESULT_OK, intent);
                    DialogHelper.dismissDialog(ChangeMobile.this, mDialog);
                    SystemClock.sleep(200);
                    finish();
                } else {
                    THintUtil.t(ChangeMobile.this, "" + protocol.getDataPackage().message);
                    // On failure the dialog is dismissed but the page stays open, so the user can
                    // correct the password or code and retry.
                    DialogHelper.dismissDialog(ChangeMobile.this, mDialog);
                }

            }
        });
    }

    /**
     * Number from the last code request. It is null until a request is made, and the save path
     * stores and returns it as it is.
     */
    private String account;

    @Override
    public void onDetachedFromWindow() {
        // Dismisses a progress dialog that is still showing and cancels the countdown, whose
        // callbacks write to the code button.
        super.onDetachedFromWindow();
        if (mDialog != null && mDialog.isShowing()) {
            DialogHelper.dismissDialog(this, mDialog);
        }
        if (mClockHelper != null) {
            mClockHelper.cancel();
        }
    }

}
