/*
 * Registration screen that collects a phone account, password, referral code and SMS code,
 * requests an SMS code, then submits the registration and returns the account to the caller. The
 * SMS button checks the phone in clickBegin and disables itself, then sends GetSmsCodeProtocol in
 * click. On success, a 60-step ClockHelper shows the count on the button and re-enables it at end.
 * Submit stays disabled until the agreement checkbox is checked. Its clickBegin validates all four
 * fields and builds the progress dialog that click shows and clickEnd dismisses. The account,
 * password, referralCode, smsCode and dialog fields carry values from clickBegin to click.
 */
package so.ttq.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.other.OnClickOfNetWorkListener;
import cn.pelnovia.talnelor.t.tools.other.OnClickOfSingleListener;

import so.ttq.R;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.CheckHelper;
import so.ttq.helper.ClockHelper;
import so.ttq.helper.EditHelper;
import so.ttq.holder.imp.UserAgreementHolder;
import so.ttq.protocol.ipublic.get.GetSmsCodeProtocol;
import so.ttq.protocol.ipublic.post.RegisterProtocol;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.utils.THintUtil;

@Deprecated
public class Register extends BaseSwipeActivity {
    private CheckHelper mCheckHelper;
    /**
     * Null until the first successful SMS request, which is why onDetachedFromWindow checks it
     * before cancelling.
     */
    private ClockHelper mClockHelper;
    private CustomEdit accountEdit;
    private CustomEdit passwordEdit;
    private CustomEdit referralCodeEdit;
    private CustomEdit smsCodeEdit;

    /**
     * Copied from the edits in clickBegin, so click sends exactly the values that passed
     * validation.
     */
    private String account;
    private String password;
    private String referralCode;
    private String smsCode;
    /**
     * Built in submit's clickBegin, shown in click and dismissed in clickEnd.
     */
    private Dialog dialog;

    /**
     * Minimum time in milliseconds between showing the dialog and leaving click; a 300 ms request
     * is padded with a 700 ms sleep.
     */
    private final static long PAUSETIME = 1000;

    @Override
    protected void createViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        initToolbar(R.string.title_register);

        accountEdit = (CustomEdit) $(R.id.id_edittext_01);
        passwordEdit = (CustomEdit) $(R.id.id_edittext_02);
        referralCodeEdit = (CustomEdit) $(R.id.id_edittext_03);
        smsCodeEdit = (CustomEdit) $(R.id.id_edittext_04);

        EditHelper.accountInputType(accountEdit.getEditText());
        EditHelper.passwordInputType(passwordEdit.getEditText());
        EditHelper.smsCodeInputType(smsCodeEdit.getEditText());
        EditHelper.referralCodeInputType(referralCodeEdit.getEditText());

        mCheckHelper = CheckHelper.newInstance(this);
    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {
        final Button submit = (Button) $(R.id.id_button_02);
        CheckBox checkBox = (CheckBox) $(R.id.id_checkbox_01);
        final TextView smsCodeButton = (TextView) $(R.id.id_button_01);

        // Submit starts disabled; only the checkbox listener below enables it.
        submit.setEnabled(false);

        smsCodeButton.setOnClickListener(new OnClickOfNetWorkListener(smsCodeButton) {

            @Override
            protected boolean clickBegin(View v) {
                boolean bool = false;
                account = accountEdit.getText();
                // The button is disabled only when the phone passes the check, so a bad number
                // leaves it clickable and returns false.
                if (mCheckHelper.checkPhoneAndNotify(account)) {
                    bool = true;
                    smsCodeButton.setEnabled(false);
                }
                return bool;
            }

            @Override
            protected void click() {
                // The account read in clickBegin is sent with the fixed "+86" prefix.
                GetSmsCodeProtocol protocol = new GetSmsCodeProtocol(Register.this, "+86", account, 1);
                if (protocol.submit()) {
                    THintUtil.t(Register.this, getText(R.string.sended).toString());
                    // Each successful request creates a new clock and replaces this field, so
                    // onDetachedFromWindow cancels only the latest one.
                    mClockHelper = ClockHelper.ClockHelperImp.create(60, new ClockHelper.OnClockCallbackListener() {

                        @Override
                        public void update(int c) {
                            // Shows the label with the current count; for example, a count of 42
                            // gives the label followed by (42).
                            smsCodeButton.setText(getText(R.string.edit_message_code) + "(" + c + ")");
                        }

                        @Override
                        public void end() {
                            smsCodeButton.setText(getText(R.string.edit_message_code));
                            smsCodeButton.setEnabled(true);
                        }
                    });

                    mClockHelper.start();
                } else {
                    // Concatenating with "" turns a null message into the text null instead of
                    // throwing; the re-enable is posted through runOnUiThread so the view is
                    // changed on the UI thread.
                    THintUtil.t(Register.this, "" + protocol.getDataPackage().message);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            smsCodeButton.setEnabled(true);
                        }
                    });
                }
            }

        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                submit.setEnabled(isChecked);
            }
        });

        submit.setOnClickListener(new OnClickOfNetWorkListener(submit) {
            @Override
            protected boolean clickBegin(View v) {
                submit.requestFocus();
                account = accountEdit.getText();
                password = passwordEdit.getText();
                referralCode = referralCodeEdit.getText();
                smsCode = smsCodeEdit.getText();

                boolean bool = false;
                // The && chain stops at the first failing check, so only that field's notify runs
                // and later fields are not checked.
                if (mCheckHelper.checkPhoneAndNotify(account) && mCheckHelper.checkPasswordAndNotify(password) && mCheckHelper.checkReferralCodeNotContainChaineseAndNotify(referralCode)
                        && mCheckHelper.checkSmsCodeNotContainChineseAndNotify(smsCode)) {
                    dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
                    // Even when all four checks pass, an empty SMS code still returns false with a
                    // hint.
                    if (smsCode.equals("")) {
                        THintUtil.t(mContext, "验证码有误");
                    } else {
                        bool = true;
                    }
                }
                return bool;
            }

            @Override
            protected void click() {
                RegisterProtocol protocol = new RegisterProtocol(account, password, referralCode, smsCode, mContext);

                showDialog(dialog);
                long time = System.currentTimeMillis();

                if (protocol.submit()) {
                    // Both branches pad the elapsed time up to PAUSETIME, so the dialog stays up
                    // for at least a second; a 1200 ms request gets no sleep.
                    time = System.currentTimeMillis() - time;
                    if (time < PAUSETIME) {
                        SystemClock.sleep(PAUSETIME - time);
                    }
                    // On success, the account is returned under "account" with RESULT_OK and the
                    // activity finishes; the message toast below still runs in both outcomes.
                    Intent intent = new Intent();
                    intent.putExtra("account", account);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    time = System.currentTimeMillis() - time;
                    if (time < PAUSETIME) {
                        SystemClock.sleep(PAUSETIME - time);
                    }
                }
                THintUtil.t(mContext, "" + protocol.getDataPackage().message);
            }

            @Override
            protected void clickEnd() {
                dismissDialog(dialog);
            }

        });

        $(R.id.id_textview_01).setOnClickListener(new OnClickOfSingleListener() {
            @Override
            protected void click(View v) {
                UserAgreementHolder.performDemand(Register.this);
            }
        });

        // If this changes the box's state, the listener set above runs and enables submit; setting
        // it before the listener would leave submit disabled.
        checkBox.setChecked(true);
    }

    /**
     * Started for result with request code 1; on success, the result intent carries the account.
     */
    public static void into(Activity context) {
        Intent intent = new Intent(context, Register.class);
        context.startActivityForResult(intent, 1);
    }

    /**
     * Cancels the SMS countdown, if one was started, when the window detaches.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mClockHelper != null) {
            mClockHelper.cancel();
        }
    }
}
