/*
 * Bottom-anchored dialog with unbind and cancel buttons, each routed through a replaceable click
 * listener that by default only dismisses. NsAty swaps in an unbind listener that dismisses and
 * then calls NsViewModel.unBind.
 */
package so.ttq.ui.hardwares.ns;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class NsMenuDlg extends AppDialogFragment {
  private View unBindBtn, cancelBtn;
  private View.OnClickListener unBindListener = v -> dismiss();
  private View.OnClickListener cancelListener = v -> dismiss();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.app_dlg_ns_menu, null);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unBindBtn = view.findViewById(R.id.app_dlg_unbind_btn);
    cancelBtn = view.findViewById(R.id.app_dlg_cancel_btn);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The buttons are found in onViewCreated, which runs before this, so both views exist when the
    // listeners attach.
    unBindBtn.setOnClickListener(this::disposeUnBind);
    cancelBtn.setOnClickListener(this::disposeCancel);
  }

  private void disposeUnBind(View view) {
    // A null listener leaves the click with no effect.
    if (unBindListener != null) unBindListener.onClick(view);
  }

  private void disposeCancel(View view) {
    if (cancelListener != null) cancelListener.onClick(view);
  }

  public void setUnBindListener(View.OnClickListener unBindListener) {
    this.unBindListener = unBindListener;
  }

  public void setCancelListener(View.OnClickListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  @Override
  protected int optionGravity() {
    return Gravity.BOTTOM;
  }

  @Override
  protected int optionWidth() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }
}
