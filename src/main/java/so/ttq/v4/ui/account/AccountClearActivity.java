/*
 * Account cancellation screen. It wires its buttons, observes the view model's boolean cancel
 * status and asks the server for the current status. A false status shows the masked mobile and
 * the cancel controls. A true status shows the already-cancelled panel. Buttons submit status 1 or
 * 2, close the screen, or open customer service chat depending on the user's identity.
 */
package so.ttq.v4.ui.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.databinding.ActivityAccountCancellationBinding;
import so.ttq.utils.PrivacyMaskUtil;
import so.ttq.v3.activites.chat.msgs2.ChatRoomsAty2;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.helper.identity.IdentityHelper;
import so.ttq.v4.base.BaseActivity_V4;

/**
 * 账号注销提示页面
 */
public class AccountClearActivity extends BaseActivity_V4 implements View.OnClickListener {

    /**
     * Launches this screen from any context.
     */
    public static void into(Context context) {
        context.startActivity(new Intent(context, AccountClearActivity.class));
    }

    private ActivityAccountCancellationBinding binding;
    private AccountClearViewModel viewModel;

    @Override
    public View initView() {
        binding = ActivityAccountCancellationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initEvent();
        initViewModel();

        // Must follow initViewModel(), since viewModel is null until then.
        viewModel.getCancelStatusData();
    }

    private void initEvent() {
        binding.tvBack01.setOnClickListener(this);
        binding.tvBack02.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
        binding.tvClearCancel.setOnClickListener(this);
        binding.llService.setOnClickListener(this);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(AccountClearViewModel.class);
        // The LiveData starts as false, so the not-yet-cancelled layout is drawn before the server
        // answers.
        viewModel.getCancelStatus().observe(this, cancelStatus -> {
            if (!cancelStatus) {
                binding.ivCancelStatus.setImageResource(R.mipmap.ic_cancel_02);
                String mobile = Config.User.createMemberHelper().get("mobile", "");
                // An empty stored mobile leaves the layout's default text in place.
                if (!TextUtils.isEmpty(mobile)) {
                    binding.tvCancelMobile.setText(getString(R.string.cancellation_02, PrivacyMaskUtil.maskMobile(mobile)));
                }
                binding.tvCancelTips.setText(R.string.cancellation_03);
                binding.tvCancelTips1.setVisibility(View.VISIBLE);
                binding.llClear.setVisibility(View.VISIBLE);
                binding.llCleared.setVisibility(View.GONE);
            } else {
                binding.ivCancelStatus.setImageResource(R.mipmap.ic_cancel_03);
                binding.tvCancelMobile.setText(R.string.cancellation_12);
                binding.tvCancelTips.setText(R.string.cancellation_13);
                binding.tvCancelTips1.setVisibility(View.GONE);
                binding.llClear.setVisibility(View.GONE);
                binding.llCleared.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back_01 || id == R.id.tv_back_02) {
            finish();
        } else if (id == R.id.tv_clear) {
            // Status 1 makes the view model post true on success, which switches to the cancelled
            // layout.
            viewModel.setCancelStatusData(1);
        } else if (id == R.id.tv_clear_cancel) {
            // Status 2 makes the view model post false on success, which restores the cancel
            // controls.
            viewModel.setCancelStatusData(2);
        } else if (id == R.id.ll_service) {
            // The identity is read from member config with a default of 0. Service identities open
            // the chat room list with type 2, while everyone else opens a customer service chat.
            if (IdentityHelper.isService(Config.User.createMemberHelper().get("identity", 0))) {
                ChatRoomsAty2.into(AccountClearActivity.this, "客服列表", 2);
            } else {
                ChatingTransferAty.intoCustomerServiceChating(AccountClearActivity.this);
            }
        }
    }
}
