/*
 * Base dialog fragment that shows its window anchored to the bottom with an animation style,
 * closes on outside touch, and reports show and dismiss events to one optional listener. The
 * animation is set once the activity exists. Gravity, outside-touch cancelling and a height
 * correction for one device model are applied on each onStart. Showing through a FragmentManager
 * is skipped once either the fragment or the manager has saved state, and no show event is
 * reported then.
 */
package com.aliyun.aio.avbaseui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 对话框基类
 */
public class AVBaseDialogFragment extends DialogFragment {

    private DialogVisibleListener dismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        if (window != null) {
            // Assigning the attribute field in place sets the enter and exit animation for this
            // dialog's window.
            window.getAttributes().windowAnimations = R.style.ugsv_bottom_dialog_animation;   //添加动画
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        Dialog dialog = getDialog();

        window.setGravity(Gravity.BOTTOM);

        // The display metrics give the full screen size used by the height correction below.
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();

        //默认点击外部关闭，自行取消该效果
        if(dialog != null) {
            dialog.setCanceledOnTouchOutside(true);

            //TECNO CF8适配
            if (Build.MODEL.toUpperCase().contains("TECNO CF8")) {
                // Example: with a display 1600 pixels high, the dialog is laid out 1528 pixels
                // tall and as wide as the display, because getTECNOCF8NotchAndNaviHeight returns
                // 72 for this model.
                params.height = dm.heightPixels - getTECNOCF8NotchAndNaviHeight();
                dialog.getWindow().setLayout(dm.widthPixels, params.height);
            }
        }
    }

    /**
     * 状态已保存时不显示
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Returning here avoids the IllegalStateException that committing after a state save
        // raises, and it also suppresses onDialogShow.
        if (isStateSaved() || manager.isStateSaved()) {
            return;
        }

        super.show(manager, tag);

        // The listener is told after showing here, while the transaction overload below tells it
        // before committing and has no state check.
        if (dismissListener != null) {
            dismissListener.onDialogShow();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (dismissListener != null){
            dismissListener.onDialogShow();
        }

        return super.show(transaction, tag);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismiss();
        }
    }

    /**
     * @param listener Dialog 显示状态监听
     */
    public void setDismissListener(DialogVisibleListener listener) {
        // Replaces any earlier listener, and passing null stops both callbacks.
        dismissListener = listener;
    }

    public interface DialogVisibleListener{
        void onDialogShow();
        void onDialogDismiss();
    }

    /**
     * Returns 72 only for models whose upper-cased name contains TECNO CF8, and 0 otherwise.
     * onStart already tests the same condition before calling it.
     */
    private int getTECNOCF8NotchAndNaviHeight() {
        return Build.MODEL.toUpperCase().contains("TECNO CF8") ? 72 : 0;
    }
}
