/*
 * Bind form shown while the shared NsViewModel holds no URL. It reads the account and password
 * editors and enables the bind button only when both trimmed values are non-empty. It then passes
 * them to the model. On success the model's URL turns non-null and NsAty replaces this fragment
 * with the control screen. A consult button opens the customer service chat instead.
 */
package so.ttq.ui.hardwares.ns;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import so.ttq.databinding.ActivityDynamicBloodBinding;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.app.fragment.AppFragment;

public class NsBindFgmt extends AppFragment {
  private ActivityDynamicBloodBinding binding;
  private NsViewModel _viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ActivityDynamicBloodBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped to the activity, so this is the same model that NsAty and NsControlFgmt observe.
    _viewModel = new ViewModelProvider(requireActivity()).get(NsViewModel.class);

    // The title row of the reused layout is hidden here.
    binding.titleView.setVisibility(View.GONE);

    // One observer per view: a lambda that captures nothing is one shared instance, which a
    // second form's view (after a failed bind) could not add under its own lifecycle.
    _viewModel.getNsUrl().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<String>() {
      @Override
      public void onChanged(String url) {

      }
    });
    initEvent();
  }

  private void initEvent() {
    // Ensures the model's URL LiveData exists before bind adds a source to it. On a model NsAty
    // has already accessed, it returns the existing instance without reloading.
    _viewModel.getNsUrl();
    binding.consultBtn.setOnClickListener(v -> {
      // open customer service chat
      ChatingTransferAty.intoCustomerServiceChating(getContext());
    });
    binding.bindBtn.setOnClickListener(v -> {

      String account = binding.appAccountEditor.getText().toString().trim();
      String password = binding.appPasswordEditor.getText().toString().trim();
      // Blank fields never reach this point, because the button is disabled unless both trimmed
      // values are non-empty. The result arrives only through the URL LiveData.
      _viewModel.bind(account, password);
    });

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
    // Sets the initial enabled state, because the watchers react only to later edits.
    disposeBindEnabled();
  }

  private void disposeBindEnabled() {
    String account = binding.appAccountEditor.getText().toString().trim();
    String password = binding.appPasswordEditor.getText().toString().trim();
    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
      binding.bindBtn.setEnabled(true);
    } else {
      binding.bindBtn.setEnabled(false);
    }
  }
}
