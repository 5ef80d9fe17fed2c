/*
 * Runs a screen for setting a six-digit payment password, proven either by the account login
 * password or by an SMS code. Two PIN widgets collect the new password and its confirmation, and
 * one text field takes the proof. The view model's type value (1 for password, anything else for
 * code) decides how that field is styled and whether the send-code controls show. Clicks are
 * checked locally and then passed to the view model. Its LiveData results close the screen, start
 * the send-button countdown or toggle a waiting dialog.
 */
package so.ttq.v4.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.databinding.ActivityTdPayPasswordBinding;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.PrivacyMaskUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.ui.account.ChangBindPhoneActivity;
import so.ttq.v4.ui.dlgs.Dlgs;
import so.ttq.v4.ui.widgets.SafeEditorTextView;

public class TDPayPasswordAty extends BaseActivity implements View.OnClickListener {
    private ActivityTdPayPasswordBinding binding;
    private TDPayPasswordViewModel viewModel;

    /**
     * Starts the screen directly from the given context and returns nothing, despite the name.
     */
    public static void createIntent(Context context) {
        Intent intent = new Intent(context, TDPayPasswordAty.class);
        context.startActivity(intent);
    }

    /**
     * The toolbar's up arrow just closes the screen; returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTdPayPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBarUtils.initToolbarAndSetTitleText(this, "糖豆支付密码");
        // The proof field starts masked, matching mode 1, which is applied at the end of onCreate.
        binding.etText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.tvPassword.setOnClickListener(this);
        binding.tvYzm.setOnClickListener(this);
        binding.tvTdPasswordSave.setOnClickListener(this);
        binding.tvSendYzm.setOnClickListener(this);

        // The confirmation line starts uncoloured and is coloured when the widget is tapped or
        // when the first entry reaches six characters.
        binding.petPasswordConfirm.setLineColor(false);
        binding.petPasswordConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.petPasswordConfirm.setLineColor(true);
            }
        });

        binding.petPassword.setInputChangeListener(new SafeEditorTextView.OnInputChangeListener() {
            @Override
            public void onChange(String content) {
                // Typing the sixth digit colours the confirmation line, and deleting back to five
                // clears it again, so the colour follows the current length.
                if (content.length() == 6) {
                    binding.petPasswordConfirm.setLineColor(true);
                } else {
                    binding.petPasswordConfirm.setLineColor(false);
                }
            }

            @Override
            public void onFinish(String content) {

            }
        });

        // An empty string is used when no mobile number is stored; the number is masked before it
        // is put into the tip text.
        String mobile = Config.User.createMemberHelper().get("mobile", "");
        String notSendYzmText = this.getString(R.string.cancellation_16, PrivacyMaskUtil.maskMobile(mobile));
        String zqYzmText = this.getString(R.string.cancellation_17);

        // The span runs from the end of the first part to the total length, so only the appended
        // cancellation_17 text is clickable and opens phone rebinding.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(notSendYzmText + zqYzmText);
        stringBuilder.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                //支持自定义文本连接颜色
                ds.setColor(Color.parseColor("#00B9CD"));
            }

            @Override
            public void onClick(View widget) {
                ChangBindPhoneActivity.into(TDPayPasswordAty.this);
            }
        }, notSendYzmText.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSendTips.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        // Without a link movement method the ClickableSpan would not receive taps.
        binding.tvSendTips.setMovementMethod(CustomLinkMovementMethod.getInstance());

        viewModel = new ViewModelProvider(this).get(TDPayPasswordViewModel.class);
        // Only true closes the screen; false leaves the form open for another try.
        viewModel.getSetup().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });
        viewModel.getType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // Every switch clears the field, so text typed in one mode is never submitted as
                // the other kind of proof.
                if (state == 1) {
                    //密码
                    binding.tvPassword.setBackgroundResource(R.drawable.bg_l_5_80e3ed);
                    binding.tvYzm.setBackgroundResource(R.drawable.bg_r_5_ffffff);
                    binding.tvPassword.setTextColor(ContextCompat.getColor(TDPayPasswordAty.this, R.color.app_white));
                    binding.tvYzm.setTextColor(ContextCompat.getColor(TDPayPasswordAty.this, R.color.color_8d8d8d));
                    binding.etText.setText("");
                    binding.etText.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.etText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.etText.setHint("请输入密码");
                    binding.tvSendYzm.setVisibility(View.GONE);
                    binding.tvSendYzmLine.setVisibility(View.GONE);
                    binding.tvSendTips.setVisibility(View.GONE);
                } else {
                    binding.tvPassword.setBackgroundResource(R.drawable.bg_l_5_ffffff);
                    binding.tvYzm.setBackgroundResource(R.drawable.bg_r_5_80e3ed);
                    binding.tvPassword.setTextColor(ContextCompat.getColor(TDPayPasswordAty.this, R.color.color_8d8d8d));
                    binding.tvYzm.setTextColor(ContextCompat.getColor(TDPayPasswordAty.this, R.color.app_white));
                    binding.etText.setText("");
                    binding.etText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // In code mode the digits are shown in plain text rather than masked.
                    binding.etText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.etText.setHint("请输入验证码");

                    binding.tvSendYzm.setVisibility(View.VISIBLE);
                    binding.tvSendYzmLine.setVisibility(View.VISIBLE);
                    binding.tvSendTips.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each emission from the send result starts a 60-second countdown on the send button,
        // whatever its value.
        viewModel.getSendResult().observe(this, aBoolean -> CommonTools.openCountdown(binding.tvSendYzm, 60));
        // The waiting dialog is shown or hidden according to the emitted flag.
        viewModel.getAwaitState().observe(this, aBoolean -> Dlgs.showAwait(getSupportFragmentManager(), aBoolean));
        // Setting mode 1 here fires the type observer, which applies the password-mode styling on
        // first display.
        viewModel.setType(1);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // The checks run in order: new password length, then the match with the confirmation, then
        // a non-empty proof. The first failure shows a toast and stops.
        if (vid == R.id.tv_td_password_save) {
            //提交信息
            String tdPwd = binding.petPassword.getPwdText();
            if (tdPwd.length() != 6) {
                THintUtil.t("请设置六位数支付密码");
                return;
            }
            String coTdPwd = binding.petPasswordConfirm.getPwdText();
            if (!coTdPwd.equals(tdPwd)) {
                THintUtil.t("两次输入的密码不一致");
                return;
            }
            String inputStr = binding.etText.getText().toString();
            if (TextUtils.isEmpty(inputStr)) {
                // getValue is not null here because onCreate sets the type before any click can
                // arrive; the message depends on the current mode.
                if (viewModel.getType().getValue() == 1) {
                    THintUtil.t("请输入登陆密码");
                } else {
                    THintUtil.t("请输入验证码");
                }
                return;
            }
            // Passes the new password and the proof text to the view model, which reports back
            // through its LiveData.
            viewModel.setupPassword(tdPwd, inputStr);
        } else if (vid == R.id.tv_send_yzm) {
            // The mobile number is read again at click time rather than reused from onCreate.
            viewModel.getTDPayYzm(Config.User.createMemberHelper().get("mobile", ""));
        } else if (vid == R.id.tv_password) {
            viewModel.setType(1);
        } else if (vid == R.id.tv_yzm) {
            viewModel.setType(2);
        }
    }

}
