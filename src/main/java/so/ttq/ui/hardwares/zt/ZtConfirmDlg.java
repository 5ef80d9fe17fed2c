/*
 * Confirmation dialog with finish and cancel buttons: finish calls the optional listener and then
 * dismisses, while cancel only dismisses.
 */
package so.ttq.ui.hardwares.zt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import so.ttq.R;
import so.ttq.v4.base.AppDlgFgmt;

public class ZtConfirmDlg extends AppDlgFgmt {

    private View finishBtn;
    private View cancelBtn;
    private OnConfirmListener onConfirmListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_zt_confirm, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishBtn = view.findViewById(R.id.app_dlg_finish_btn);
        cancelBtn = view.findViewById(R.id.app_dlg_cancel_btn);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Click listeners are attached here, after onViewCreated has looked up both buttons.
        finishBtn.setOnClickListener(view -> internalClickFinish());
        cancelBtn.setOnClickListener(view -> dismiss());
    }

    private void internalClickFinish() {
        // The listener is optional; without one, finish only dismisses the dialog.
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
        dismiss();
    }

    /**
     * The listener is held only in this field, so it must be set before the dialog is shown to
     * take effect.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    /**
     * Callback run when finish is pressed, before the dialog dismisses.
     */
    public interface OnConfirmListener {
        public void onConfirm();
    }
}
