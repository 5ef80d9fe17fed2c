/*
 * Dialog that collects an account and a password and hands the trimmed pair to a replaceable
 * listener. Bind stays disabled until both fields hold non-blank text. Both default listeners only
 * dismiss, so a caller's replacement must dismiss the dialog itself if it should close.
 */
package so.ttq.ui.hardwares.ns;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class NsBindEditorDlg extends AppDialogFragment {
  private View cancelBtn, bindBtn;
  private EditText accountEditor, passwordEditor;
  private View.OnClickListener cancelListener = v -> dismiss();

  /**
   * The default dismisses without using the credentials. setOnBindListener replaces it, and a null
   * listener makes the bind button do nothing.
   */
  private OnBindListener onBindListener = (account, password) -> dismiss();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.app_dlg_ns_bind_editor, null);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    accountEditor = view.findViewById(R.id.app_account_editor);
    passwordEditor = view.findViewById(R.id.app_password_editor);
    cancelBtn = view.findViewById(R.id.app_dlg_cancel_btn);
    bindBtn = view.findViewById(R.id.app_dlg_bind_btn);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // The views are looked up in onViewCreated, which runs before this, so the editors and buttons
    // are non-null here.
    super.onActivityCreated(savedInstanceState);

    accountEditor.addTextChangedListener(new TextWatcher() {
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
    passwordEditor.addTextChangedListener(new TextWatcher() {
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
    // The watchers fire only on edits, so this call sets the starting state, which is disabled
    // while the fields are empty.
    disposeBindEnabled();

    cancelBtn.setOnClickListener(this::disposeCancel);
    bindBtn.setOnClickListener(this::disposeBind);
  }

  private void disposeBind(View view) {
    if (onBindListener != null) {
      // Values are trimmed, so "  bob " reaches the listener as "bob".
      String account = accountEditor.getText().toString().trim();
      String password = passwordEditor.getText().toString().trim();
      onBindListener.onBind(account, password);
    }
  }

  private void disposeCancel(View view) {
    // With the cancel listener set to null, the button does nothing, not even dismiss.
    if (cancelListener != null) cancelListener.onClick(view);
  }

  private void disposeBindEnabled() {
    String account = accountEditor.getText().toString().trim();
    String password = passwordEditor.getText().toString().trim();
    // Whitespace-only input trims to empty and keeps bind disabled. For example, account "x" with
    // password "   " gives false.
    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
      bindBtn.setEnabled(true);
    } else {
      bindBtn.setEnabled(false);
    }
  }

  public void setCancelListener(View.OnClickListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  public void setOnBindListener(OnBindListener onBindListener) {
    this.onBindListener = onBindListener;
  }

  public interface OnBindListener {
    void onBind(String account, String password);
  }

}
