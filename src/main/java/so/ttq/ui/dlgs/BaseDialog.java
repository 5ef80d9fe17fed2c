/*
 * Subclasses only build the content; the window setup around it happens here in onCreateView and
 * onStart.
 */
package so.ttq.ui.dlgs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 对话框基类: 子类在 createView 里给出内容; 窗口无标题, 背景透明 (由内容自己画), 宽为屏幕的 80%.
 * 需要别的位置或宽度的子类在 onResume 里再改窗口属性.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The no-title feature has to be requested before the content is attached, which is
            // why it happens here and not in onStart.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return createView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog does, so its size and background are set from
        // onStart.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // On a screen 1080 pixels wide this gives 864 pixels; the height follows the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
