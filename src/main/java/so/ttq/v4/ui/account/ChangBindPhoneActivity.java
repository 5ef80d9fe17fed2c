/*
 * Shows the current mobile, masked, inside the account_info_21 template. Next opens
 * AlterMobileActivity and back closes the screen.
 */
package so.ttq.v4.ui.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.databinding.ActivityChangeBindPhoneBinding;
import so.ttq.utils.PrivacyMaskUtil;
import so.ttq.v3.activites.altermobile.AlterMobileActivity;
import so.ttq.v4.base.BaseActivity_V4;

/**
 * 更换绑定手机号码页面
 */
public class ChangBindPhoneActivity extends BaseActivity_V4 {

    public static void into(Context context) {
        context.startActivity(new Intent(context, ChangBindPhoneActivity.class));
    }

    private ActivityChangeBindPhoneBinding binding;

    @Override
    public View initView() {
        binding = ActivityChangeBindPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initEvent();

        String mobile = Config.User.createMemberHelper().get("mobile", "");
        // Without a stored mobile, the layout's default text stays.
        if (!TextUtils.isEmpty(mobile)) {
            binding.tvAccountMobile.setText(getString(R.string.account_info_21, PrivacyMaskUtil.maskMobile(mobile)));
        }
    }

    private void initEvent() {
        // This screen is not finished here, so returning from AlterMobileActivity lands back on
        // it.
        binding.tvNext.setOnClickListener(view -> AlterMobileActivity.into(ChangBindPhoneActivity.this));
        binding.tvBack.setOnClickListener(view -> finish());
    }
}
