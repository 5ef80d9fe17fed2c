package so.ttq.v4.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * v4 dialog fragment 基类: the layout set with setLayoutId is the content, and onGetArgs gets
 * the saved state first, else the arguments, else an empty Bundle.
 */
public class AppDlgFgmt extends AppCompatDialogFragment {
    /**
     * 0 means no layout; the subclass then builds its own view.
     */
    private int layoutId = 0;
    private DialogInterface.OnDismissListener onDismissListener;

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) { // 保存的参数 优先级高于 自己的参数
            onGetArgs(savedInstanceState);
        } else if (getArguments() != null) {
            onGetArgs(getArguments());
        } else {
            onGetArgs(new Bundle());
        }
    }

    /**
     * Told after the dialog is dismissed, whoever dismissed it.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    protected void onGetArgs(Bundle args) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
