/*
 * Builds a confirm box from values fixed at construction, wires its buttons in onCreate and
 * refreshes the title in onStart each time it is shown. Both buttons close the dialog before the
 * Operation set through setClicklistener is called, and nothing is called when no Operation is
 * set.
 */
package so.ttq.dialog.imp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import so.ttq.R;
import so.ttq.databinding.AppDlgConfirmBinding;

/**
 * 确认对话框: 内容, 可选的标题, 确定 (文字可换) 和可选的取消按钮. 点任一按钮先关闭, 再回调 Operation.
 * 视图与 v4 的 ConfirmDlgFgmt 相同 (app_dlg_confirm).
 */
public class ConfirmDialog extends Dialog {

    /**
     * Receives the choice: ok comes from the confirm button, and cancel from the cancel button,
     * which is on screen only when showCancel is true.
     */
    public interface Operation {
        void ok();

        void cancel();
    }

    private final Context mContext;
    private final String content;
    private final boolean showCancel;
    private final String okText;
    /**
     * Not final: it is set after construction and read in onStart, so a change shows the next time
     * the dialog starts.
     */
    private String title;
    private Operation operation;
    private AppDlgConfirmBinding binding;

    public ConfirmDialog(Context context, String content, boolean showCancel) {
        this(context, content, showCancel, null);
    }

    public ConfirmDialog(Context context, String content, boolean showCancel, String okText) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.content = content;
        this.showCancel = showCancel;
        this.okText = okText;
    }

    public void setClicklistener(Operation operation) {
        this.operation = operation;
    }

    /**
     * 标题, 空时不显示
     */
    public void setDialogTitel(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppDlgConfirmBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());

        binding.appDlgContentTv.setText(content);
        // A null or empty okText keeps the button text from the layout.
        if (!TextUtils.isEmpty(okText)) {
            binding.appDlgEnterBtn.setText(okText);
        }
        binding.appDlgCancelBtn.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        binding.appDlgEnterBtn.setOnClickListener(v -> {
            // The dialog is already dismissed when ok runs, so the callback sees it closed.
            dismiss();
            if (operation != null) {
                operation.ok();
            }
        });
        binding.appDlgCancelBtn.setOnClickListener(v -> {
            dismiss();
            if (operation != null) {
                operation.cancel();
            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80% of the screen width in pixels, so a screen 1080 px wide gives a dialog
            // 864 px wide.
            params.width = (int) (0.8 * mContext.getResources().getDisplayMetrics().widthPixels);
            window.setAttributes(params);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.appDlgTitleTv.setText(title);
        binding.appDlgTitleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
