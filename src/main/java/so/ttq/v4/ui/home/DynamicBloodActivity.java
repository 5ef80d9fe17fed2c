/*
 * Screen for binding an account by entering an account name and a password. initData creates the
 * NsViewModel, wires the buttons and editors, and then observes the view model's NsUrl LiveData.
 * Once that LiveData carries a non-empty string, the screen toasts success and closes. The bind
 * button is enabled only while both trimmed fields are non-empty, and this is rechecked after
 * every edit.
 */
package so.ttq.v4.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import so.ttq.databinding.ActivityDynamicBloodBinding;
import so.ttq.ui.hardwares.ns.NsViewModel;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v4.base.BaseActivity_V4;

/**
 * 动态血糖
 */
public class DynamicBloodActivity extends BaseActivity_V4 {

    private ActivityDynamicBloodBinding binding;

    private NsViewModel _viewModel;


    public static void into(Context context) {
        context.startActivity(new Intent(context, DynamicBloodActivity.class));
    }

    @Override
    public View initView() {
        binding = ActivityDynamicBloodBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The ViewModelProvider is scoped to this activity, so the same NsViewModel instance
        // survives a configuration change.
        _viewModel = new ViewModelProvider(this).get(NsViewModel.class);
        initEvent();
        // LiveData delivers its current value on observe. If a non-empty URL is already held, the
        // screen toasts and closes right away.
        _viewModel.getNsUrl().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.show("绑定成功!");
                    finish();
                }
            }
        });
    }


    private void initEvent() {

        _viewModel.getNsUrl();

        // 咨询按钮
        binding.consultBtn.setOnClickListener(view -> ChatingTransferAty.intoCustomerServiceChating(DynamicBloodActivity.this));

        // 绑定按钮
        binding.bindBtn.setOnClickListener(view -> {
            // The fields are trimmed before sending, so " abc " is sent as "abc".
            String account = binding.appAccountEditor.getText().toString().trim();
            String password = binding.appPasswordEditor.getText().toString().trim();
            _viewModel.bind(account, password);
        });

        // Both editors re-run the same check after each edit, so typing into either field can
        // toggle the button.
        binding.appAccountEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                disposeBindEnabled();
            }
        });
        binding.appPasswordEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                disposeBindEnabled();
            }
        });

        // Runs once at setup, so the button starts disabled while both fields are empty.
        disposeBindEnabled();
    }

    /**
     * Uses the same trimming as the bind handler, so a field holding only spaces counts as empty
     * and keeps the button disabled.
     */
    private void disposeBindEnabled() {
        String account = binding.appAccountEditor.getText().toString().trim();
        String password = binding.appPasswordEditor.getText().toString().trim();

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            binding.bindBtn.setEnabled(false);
        } else {
            binding.bindBtn.setEnabled(true);
        }
    }
}
