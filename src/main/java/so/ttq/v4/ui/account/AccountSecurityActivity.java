/*
 * Account and security screen. It shows the masked mobile and a sugar-coin payment switch, both
 * derived by AccountSecurityViewModel from member config and reloaded on every onResume. Rows log
 * a user action and open the phone, password or cancellation screens. Turning the switch on clears
 * password-free mode if set and opens the pay password screen. Turning it off opens PayExemptPopup
 * to enable password-free mode. Server calls run under ThreadKit behind a wait dialog, and results
 * are applied on the UI thread.
 */
package so.ttq.v4.ui.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.core.widget.popup.PayExemptPopup;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.databinding.ActivityAccountSecurityBinding;
import so.ttq.ui.alter_pwd.AlterPwdActivity;
import so.ttq.utils.PrivacyMaskUtil;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.network.SimpleDataSource;
import so.ttq.v4.ui.dlgs.Dlgs;
import so.ttq.v4.ui.settings.TDPayPasswordAty;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 账号与安全页面
 */
public class AccountSecurityActivity extends BaseActivity_V4 implements View.OnClickListener {

    public static void into(Context context) {
        context.startActivity(new Intent(context, AccountSecurityActivity.class));
    }

    private ActivityAccountSecurityBinding binding;
    private AccountSecurityViewModel viewModel;
    private PayExemptPopup payExemptPopup;

    @Override
    public View initView() {
        binding = ActivityAccountSecurityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initEvent();
        initViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here shows member config values changed while this screen was in the
        // background.
        viewModel.getAccountData();
    }

    private void initEvent() {
        binding.llAccountMobile.setOnClickListener(this);
        binding.llAccountPassword.setOnClickListener(this);
        binding.llAccountCancellation.setOnClickListener(this);

        binding.scAccountSugarPayExempt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checks changed by code, such as setChecked from the sugarPay observer, are not
                // pressed and are ignored, so only user taps act.
                if (!compoundButton.isPressed()) {
                    return;
                }
                // 添加行为点记录
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.ACCOUNT_SECURITY_PAGE, ActionCode.ACCOUNT_SECURITY_PAGE_CLICK_CANDY_BEANS_PAYMENT_PASSWORD);
                if (b) {
                    // A value of 1 means password-free mode is currently on.
                    int isPasswordFree = Config.User.createMemberHelper().get("pass_sugar_coin_pwd", 0);
                    if (isPasswordFree == 1) {
                        // 先关闭免密支付
                        setPayExempt(0, 0, "");
                    }
                    // setPayExempt runs asynchronously, so this screen opens without waiting for
                    // its result.
                    TDPayPasswordAty.createIntent(AccountSecurityActivity.this);
                } else {
                    // The switch now shows off; the popup's hide() reloads account data, which can
                    // turn it back on.
                    showPayExemptPopup();
                }
            }
        });
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(AccountSecurityViewModel.class);
        viewModel.getMobile().observe(this, mobile -> binding.tvAccountMobile.setText(PrivacyMaskUtil.maskMobile(mobile)));
        // setChecked from here is filtered out by the isPressed check in the change listener.
        viewModel.getSugarPay().observe(this, isOpen -> binding.scAccountSugarPayExempt.setChecked(isOpen));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_account_mobile) {
            // 添加行为点记录
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.ACCOUNT_SECURITY_PAGE, ActionCode.ACCOUNT_SECURITY_PAGE_CLICK_PHONE_BINDING);

            ChangBindPhoneActivity.into(mContext);
        } else if (id == R.id.ll_account_password) {
            // 添加行为点记录
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.ACCOUNT_SECURITY_PAGE, ActionCode.ACCOUNT_SECURITY_PAGE_CLICK_PASSWORD_SETTING);

            AlterPwdActivity.into(this);
        } else if (id == R.id.ll_account_cancellation) {
            // 添加行为点记录
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.ACCOUNT_SECURITY_PAGE, ActionCode.ACCOUNT_SECURITY_PAGE_CLICK_CANCEL_ACCOUNT);

            AccountClearActivity.into(mContext);
        }
    }

    /**
     * 显示支付免密支付弹窗
     */
    private void showPayExemptPopup() {
        // Created lazily once and reused for later toggles.
        if (payExemptPopup == null) {
            payExemptPopup = new PayExemptPopup(this);
        }
        payExemptPopup.showPopupWindow(new PayExemptPopup.OnPopupClickListener() {
            @Override
            public void open(int type, String payPwd) {
                // Enables password-free mode (status 1) with the type and password chosen in the
                // popup.
                setPayExempt(type, 1, payPwd);
            }

            @Override
            public void sendYzm() {
                // Sends the code to the mobile stored in member config.
                getYzm(Config.User.createMemberHelper().get("mobile", ""));
            }

            @Override
            public void hide() {
                viewModel.getAccountData();
            }
        });
    }

    /**
     * 设置免密支付
     */
    private void setPayExempt(int type, int status, String payPwd) {
        // Shows the wait dialog, calls SimpleDataSource.setPayExempt under ThreadKit, then updates
        // state on the UI thread. Status 0 turns password-free mode off and 1 turns it on.
        Dlgs.showAwait(getSupportFragmentManager(), true);

        ThreadKit.execute(() -> {
            DataResult result = SimpleDataSource.setPayExempt(type, status, payPwd);

            runOnUiThread(() -> {
                Dlgs.showAwait(getSupportFragmentManager(), false);

                if (result instanceof DataResult.Success) {
                    SSTDeployHelper helper = Config.User.createMemberHelper();
                    // Storing the flag locally means the next getAccountData computes the switch
                    // from it; 1 turns the switch off.
                    helper.put("pass_sugar_coin_pwd", status);
                    helper.save();
                } else {
                    // Rereading stored data puts the switch back to its stored state. The cast
                    // assumes any non-success result is DataResult.Fail.
                    viewModel.getAccountData();

                    Toasts.show(this, ((DataResult.Fail) result).msg);
                }
            });
        });
    }

    /**
     * 发送验证码
     */
    private void getYzm(final String phone) {
        // Requests a payment verification code for the given phone under ThreadKit, with the wait
        // dialog shown until the result arrives.
        Dlgs.showAwait(getSupportFragmentManager(), true);

        ThreadKit.execute(() -> {
            DataResult result = SimpleDataSource.getTDPayYzm(phone);

            runOnUiThread(() -> {
                Dlgs.showAwait(getSupportFragmentManager(), false);

                if (result instanceof DataResult.Success) {
                    Toasts.show(AccountSecurityActivity.this, "验证码发送成功");
                } else {
                    Toasts.show(AccountSecurityActivity.this, ((DataResult.Fail) result).msg);
                }
            });
        });
    }
}
