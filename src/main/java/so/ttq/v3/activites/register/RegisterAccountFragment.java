/*
 * Drives the account registration screen: it lays out the phone, password, SMS code and invitation
 * fields, keeps the submit button enabled only while the input passes a length rule, and hands
 * work to a presenter that reads the fields back through the getters. The SMS button first checks
 * the account, then shows a sliding-block check, fetches an id string from the view model and
 * passes it to the presenter, which requests the code and starts the countdown. Submitting checks
 * the fields, requires agreement to the service terms (asking through a dialog if the box is
 * unticked), registers the device and only then asks the presenter to submit. The presenter must
 * be set before onResume, and the host activity supplies the completion callback.
 */
package so.ttq.v3.activites.register;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.belbefen.core.kits.ThreadKit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.activites.Login;
import so.ttq.activites.WebActivityTest;
import so.ttq.dialog.imp.AreaCodeDialog;
import so.ttq.dialog.imp.AuthServiceAndPolicyDialog;
import so.ttq.helper.EditHelper;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.ui.weiget.SlidingBlockVerifyDialog;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.main.guest.SingleOnClickListener;
import so.ttq.v3.base.dialog.fragment.status.DefualtWaitingDialogFragment;
import so.ttq.v3.base.fragment.BasisGetSmsFragment;
import so.ttq.v3.utils.Toasts;
import so.ttq.viewmodel.LoginViewModel;
import so.ttqv2.utils.LanguageUtil;

public class RegisterAccountFragment extends BasisGetSmsFragment implements RegisterAccountContarct.View, View.OnClickListener, Runnable {

    /**
     * Bundle keys for onSaveInstanceState and onViewStateRestored; prefixing them with the
     * canonical class name makes clashes with other keys in the same bundle unlikely.
     */
    static final String TAG_AREACODE = RegisterAccountFragment.class.getCanonicalName() + ".AreaCode";
    static final String TAG_ACCOUNT = RegisterAccountFragment.class.getCanonicalName() + ".Account";
    static final String TAG_PASSWORD = RegisterAccountFragment.class.getCanonicalName() + ".Password";
    static final String TAG_INVITATIONCODE = RegisterAccountFragment.class.getCanonicalName() + ".InvitationCode";
    static final String TAG_SMS_CODE = RegisterAccountFragment.class.getCanonicalName() + ".SmsCode";
    static final String TAG_AGREEMENT = RegisterAccountFragment.class.getCanonicalName() + ".Agreement";

    /**
     * Set by the presenter's constructor through setPresenter; released and cleared in onDestroy.
     */
    private RegisterAccountContarct.Presenter mPresenter;
    /**
     * The host activity, cast in onAttach; it stays null if the host does not implement the
     * interface, and complete() needs it set.
     */
    private OnRegisterAccountCallback mCallback;

    private View mSubmit;
    private TextView agreementText;
    private CustomEdit mAccountEdit;
    private CustomEdit mPasswordEdit;
    private CustomEdit mInvitationCodeEdit;
    private CustomEdit mSmsCodeEdit;
    private ImageView cbAgreement;
    private TextView areaCodeText;
    private AreaCodeDialog areaCodeDialog;
    /**
     * Shared submit-enable rule, built in initEvent; the area-code callback also calls it directly
     * with a null Editable, which the rule ignores because it reads the fields through the
     * getters.
     */
    private TextWatcher textWatcher;
    private LoginViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the callback only prints the ClassCastException,
            // leaving mCallback null.
            mCallback = (OnRegisterAccountCallback) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        viewModel = new LoginViewModel();
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed; a
        // true value starts the SMS countdown.
        viewModel.getSendYzm().observe(this, aBoolean -> {
            if (aBoolean) {
                executeCountdown();
            }
        });
    }

    @Override
    public void setPresenter(RegisterAccountContarct.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes setPresenter ran before the fragment resumed; there is no null check here,
        // unlike onDestroy.
        mPresenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Releasing cancels the model's pending tasks, and a cancelled task skips its
            // callback, so no result reaches this fragment after destruction.
            mPresenter.release();
            mPresenter = null;
        }
        mCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout attributes are not resolved against
        // the container.
        View rootView = inflater.inflate(R.layout.v3_fragment_register_account, null);

        // The spacer is sized to the status bar height at runtime so the content starts below it.
        Space statusBar = rootView.findViewById(R.id.status_bar_height_place);
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        lp.height = DeminUtils.getStatusBarHeight(getContext());
        statusBar.setLayoutParams(lp);

        mAccountEdit = (CustomEdit) rootView.findViewById(R.id.id_register_account_account_edit);
        mPasswordEdit = (CustomEdit) rootView.findViewById(R.id.id_register_account_password_edit);
        mInvitationCodeEdit = (CustomEdit) rootView.findViewById(R.id.id_register_account_invitation_code_edit);
        mSmsCodeEdit = (CustomEdit) rootView.findViewById(R.id.id_register_account_sms_code_edit);
        cbAgreement = (ImageView) rootView.findViewById(R.id.iv_policy);


        ImageView image = rootView.findViewById(R.id.title_text);

        // The title is an image, so the traditional Chinese variant needs its own drawable rather
        // than a translated string.
        if (LanguageUtil.INSTANCE.isTraditionalChinese()) {
            image.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_register_title_hk));
        } else {
            image.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_register_title));
        }

        TextView smsCodeButton = (TextView) rootView.findViewById(R.id.id_register_account_sms_code_click);
        mSubmit = rootView.findViewById(R.id.id_register_account_submit);

        areaCodeText = rootView.findViewById(R.id.id_textview_03);

        areaCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap and reused; its callback writes the
                // chosen code and re-runs the submit rule, because setting the label does not pass
                // through any watched edit field.
                if (areaCodeDialog == null) {
                    areaCodeDialog = new AreaCodeDialog(getActivity());
                    areaCodeDialog.setCallBack(new AreaCodeDialog.CallBack() {
                        @Override
                        public void back(String areaCode) {
                            areaCodeText.setText(areaCode);
                            textWatcher.afterTextChanged(null);
                        }
                    });
                }
                areaCodeDialog.show();
            }
        });

        EditHelper.accountInputType(mAccountEdit.getEditText());
        EditHelper.passwordInputType(mPasswordEdit.getEditText());
        EditHelper.smsCodeInputType(mSmsCodeEdit.getEditText());
        EditHelper.referralCodeInputType(mInvitationCodeEdit.getEditText());
        bindSmsButton(smsCodeButton);
        smsCodeButton.setOnClickListener(this);
        // Submit goes through submit() rather than the shared onClick.
        mSubmit.setOnClickListener(new SingleOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });

        rootView.findViewById(R.id.id_register_account_back).setOnClickListener(this);


        agreementText = (TextView) rootView.findViewById(R.id.id_register_account_agreement_click);
        // The agreement hint must contain both app_consent1 and app_consent2 verbatim; if either
        // is missing, indexOf returns -1 and setSpan rejects the negative range.
        String aggStr = getString(R.string.text_register_account_hint_09);
        final SpannableStringBuilder sp = new SpannableStringBuilder(aggStr);

        final String text1 = getString(R.string.app_consent1);
        int st_start = aggStr.indexOf(text1);
        int st_end = st_start + text1.length();

        // Tapping the first phrase opens the service terms page in the web activity.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivityTest.into(getActivity(), WebContract.TTQ_SERVICE);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.fout_color_blue));
            }
        }, st_start, st_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        final String text2 = getString(R.string.app_consent2);
        int pp_start = aggStr.indexOf(text2);
        int pp_end = pp_start + text2.length();
        // Same pattern for the second phrase, which opens the privacy page.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivityTest.into(getActivity(), WebContract.TTQ_PRIVACY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.fout_color_blue));
            }
        }, pp_start, pp_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setText(sp, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the phrases
        // would be coloured but not tappable.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // initEvent must run after the edits and mSubmit are found, since it attaches the watcher
        // to them.
        initEvent();
        return rootView;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onCreateView, so every view exists; setting the three watched fields re-fires
        // the watcher and recomputes the submit state. Missing keys fall back to empty strings and
        // an unticked agreement.
        if (savedInstanceState != null) {
            String areaCode = savedInstanceState.getString(TAG_AREACODE, "");
            String account = savedInstanceState.getString(TAG_ACCOUNT, "");
            String password = savedInstanceState.getString(TAG_PASSWORD, "");
            String invitationCode = savedInstanceState.getString(TAG_INVITATIONCODE, "");
            String smsCode = savedInstanceState.getString(TAG_SMS_CODE, "");
            cbAgreement.setSelected(savedInstanceState.getBoolean(TAG_AGREEMENT, false));
            showAreaCode(areaCode);
            showAccount(account);
            showPassword(password);
            showInvitationCode(invitationCode);
            showSmsCode(smsCode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(TAG_AREACODE, getAreaCode());
        outState.putString(TAG_ACCOUNT, getAccount());
        outState.putString(TAG_PASSWORD, getPassword());
        outState.putString(TAG_INVITATIONCODE, getInvitationCode());
        outState.putString(TAG_SMS_CODE, getSmsCode());
        // The null check covers a save before the view was created; the string getters handle that
        // case by returning empty strings.
        outState.putBoolean(TAG_AGREEMENT, cbAgreement != null && cbAgreement.isSelected());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_policy) {
            v.setSelected(!v.isSelected());//更改选中状态
        } else if (v.getId() == R.id.id_register_account_sms_code_click) {
            // An empty account stops here with a toast, before any verification dialog appears.
            if (checkAccount()) {
                new SlidingBlockVerifyDialog(getContext())
                        .setCallback(isSucceed -> {
                            if (isSucceed) {
                                // After a passed slider check the view model supplies an id string
                                // asynchronously and the SMS request is sent with it; the
                                // presenter reads the area code and account from the fields at
                                // that moment.
                                viewModel.getUniqidStr2(new Function1<String, Unit>() {
                                    @Override
                                    public Unit invoke(String s) {
                                        mPresenter.requestSmsCode(s);
                                        // Returning null satisfies the Kotlin Unit return type.
                                        return null;
                                    }
                                });

                            }
                            return null;
                        })
                        .show();
            }
        } else if (v.getId() == R.id.id_register_account_back) {
            back(1);
        }
    }

    private void submit() {
        // The checks short-circuit in this order, so only the first failing field shows its toast;
        // they test only emptiness, while the length rule lives in the text watcher.
        if (checkAccount() && checkPassword() && checkSmsCode()) {
            if (!cbAgreement.isSelected()) {
                // With the box unticked the terms dialog decides: if the user has agreed by the
                // time it is dismissed, the box is ticked and device registration plus submit run
                // on a ThreadKit worker; dismissing without agreeing does nothing.
                AuthServiceAndPolicyDialog dialog = new AuthServiceAndPolicyDialog(getContext());
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (dialog.isAgree()) {
                            cbAgreement.setSelected(true);
                            ThreadKit.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Device registration counts as successful only when it
                                    // returns a String; any other result shows the failure toast
                                    // and no submit is sent.
                                    if (Login.performRegisterDevice(requireActivity()) instanceof String) {
                                        mPresenter.submit();
                                    } else
                                        Toasts.show(requireContext(), "设备注册失败");

                                }
                            });

                        }
                    }
                });

                dialog.show();
            } else {
                // With the box already ticked, device registration runs directly inside the click
                // handler before submitting.
                if (Login.performRegisterDevice(requireActivity()) instanceof String) {
                    mPresenter.submit();
                } else
                    Toasts.show(requireContext(), "设备注册失败");
            }

        }
    }

    @Override
    public boolean checkAccount() {
        // The getters trim, so whitespace-only input counts as empty here.
        if (TextUtils.isEmpty(getAccount())) {
            ToastUtils.show(getText(R.string.please_enter_the_correct_mobile_phone_number));
            return false;
        }
        return true;
    }

    @Override
    public boolean checkSmsCode() {
        if (TextUtils.isEmpty(getSmsCode())) {
            ToastUtils.show(getText(R.string.text_register_account_error_hint_04));
            return false;
        }
        return true;
    }

    @Override
    public boolean checkPassword() {
        if (TextUtils.isEmpty(getPassword())) {
            ToastUtils.show(getText(R.string.text_register_account_error_hint_05));
            return false;
        }
        return true;
    }

    /**
     * Unlike the edit fields, setting this label does not fire the text watcher.
     */
    public void showAreaCode(String areaCode) {
        areaCodeText.setText(areaCode);
    }

    @Override
    public void showAccount(String account) {
        mAccountEdit.setText(account);
    }

    @Override
    public void showPassword(String password) {
        mPasswordEdit.setText(password);
    }

    @Override
    public void showInvitationCode(String invitationCode) {
        mInvitationCodeEdit.setText(invitationCode);
    }

    @Override
    public void showSmsCode(String smsCode) {
        mSmsCodeEdit.setText(smsCode);
    }

    @Override
    public void showRequestingDialog() {
        // Skips showing when the fragment is not attached or is leaving, since there is then no
        // activity fragment manager to use.
        if (!isAdded() || isDetached() || isRemoving()) return;
        // Shown under the tag requesting in the activity's fragment manager, which is how
        // dimissRequestingDialog finds it again.
        DefualtWaitingDialogFragment
                .newInstance(getContext(), R.string.text_dialog_waiting_submit)
                .show(getActivity().getSupportFragmentManager(), "requesting");
    }

    @Override
    public void dimissRequestingDialog() {
        DialogFragment fragment = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("requesting");
        // Does nothing if no dialog has that tag or the one found is not resumed.
        if (fragment != null && fragment.isResumed()) {
            fragment.dismiss();
        }
    }

    @Override
    public void showVerificationCodeDialog() {

    }

    @Override
    public void showToast(String errerMessage) {
        ToastUtils.show(errerMessage);
    }

    @Override
    public String getAreaCode() {
        // These getters return an empty string before the views exist, which lets
        // onSaveInstanceState call them at any time.
        if (areaCodeText != null) {
            return areaCodeText.getText().toString().trim();
        }
        return "";
    }

    @Override
    public String getAccount() {
        if (mAccountEdit != null) {
            return mAccountEdit.getText().trim();
        }
        return "";
    }

    @Override
    public String getPassword() {
        if (mPasswordEdit != null) {
            return mPasswordEdit.getText().trim();
        }
        return "";
    }

    @Override
    public String getSmsCode() {
        if (mSmsCodeEdit != null) {
            return mSmsCodeEdit.getText().trim();
        }
        return "";
    }

    @Override
    public String getInvitationCode() {
        if (mInvitationCodeEdit != null) {
            return mInvitationCodeEdit.getText().trim();
        }
        return "";
    }

    @Override
    public void complete() {
        // Passes the trimmed account to the host; requires the host to implement
        // OnRegisterAccountCallback.
        mCallback.complete(getAccount());
    }

    private void initEvent() {

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables submit only when the account is non-empty, the password has at least 6
                // characters and the SMS code at least 4. For +86 the account also needs 11
                // characters: with +86, account 1380000 (7 characters), password abcdef and code
                // 1234, the button stays disabled with the lighter background.
                if (!TextUtils.isEmpty(getAccount()) && !TextUtils.isEmpty(getPassword()) && getPassword().length() >= 6 && !TextUtils.isEmpty(getSmsCode()) && getSmsCode().length() >= 4) {
                    if (areaCodeText.getText().equals("+86") && getAccount().length() < 11) {
                        mSubmit.setEnabled(false);
                        mSubmit.setBackgroundResource(R.drawable.bg_22_6dd8e7);
                    } else {
                        mSubmit.setEnabled(true);
                        mSubmit.setBackgroundResource(R.drawable.bg_22_00bfd7);
                    }

                } else {
                    mSubmit.setEnabled(false);
                    mSubmit.setBackgroundResource(R.drawable.bg_22_6dd8e7);
                }
            }
        };
        // These three fields trigger the rule, and so does picking an area code. The invitation
        // code is optional.
        mAccountEdit.getEditText().addTextChangedListener(textWatcher);
        mPasswordEdit.getEditText().addTextChangedListener(textWatcher);
        mSmsCodeEdit.getEditText().addTextChangedListener(textWatcher);
        // Starts disabled until an edit satisfies the rule.
        mSubmit.setEnabled(false);

        // The agreement image toggles its selected state in onClick, and that state is what
        // submit() reads.
        cbAgreement.setOnClickListener(this);

    }
}
