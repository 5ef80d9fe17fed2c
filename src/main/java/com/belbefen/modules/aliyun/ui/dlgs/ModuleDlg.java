/*
 * Base for the module's dialogs. Subclasses set a layout resource and a window gravity in their
 * constructors; this class inflates that layout as the content view and applies the gravity to the
 * dialog window when the dialog is created. It registers itself as the dialog's show listener and
 * forwards dismissal, so callers can attach optional no-argument show and dismiss callbacks.
 */
package com.belbefen.modules.aliyun.ui.dlgs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class ModuleDlg extends AppCompatDialogFragment implements Dialog.OnShowListener {

    private OnShowListner mOnShowListener;
    private OnDismissListener mOnDismissListener;
    private int gravity = Gravity.CENTER;
    private int layoutId = 0;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    ModuleDlg() {

    }

    public void setOnShowListener(OnShowListner onShowListener) {
        mOnShowListener = onShowListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means no layout was set, and returning null leaves the dialog without
        // fragment content.
        if (getLayoutId()!=0){
            // Inflating with a null root means the XML root's layout params are not resolved
            // against a parent.
            return inflater.inflate(getLayoutId(), null);
        }
        return null;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Subclasses may override initWindow for more window setup. The gravity must already be
        // set at this point, which the subclass constructors do.
        initWindow(dialog, dialog.getWindow());
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (mOnShowListener != null) {
            mOnShowListener.onShow();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Calls super first so the fragment's own dismissal handling runs before the caller is
        // told.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    protected void initWindow(Dialog dialog, Window window) {
        window.setGravity(getGravity());

    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public final int getGravity() {
        return gravity;
    }

    public interface OnShowListner {
        void onShow();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
