/*
 * Shows a progress layout with one text line that can be set before or after the dialog is
 * created.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import so.ttq.R;
import so.ttq.databinding.DialogProgressbarCircleBinding;

/**
 * Waiting dialog with one line of text, not cancelled by a touch outside.
 */
public class ProgressBarDialog extends Dialog {
    private DialogProgressbarCircleBinding binding;
    /**
     * Kept so that text set before onCreate is applied once the views exist.
     */
    private CharSequence content;

    public ProgressBarDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogProgressbarCircleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.idDialogTextview01.setText(content);
    }

    public void setContent(CharSequence content) {
        this.content = content;
        // binding stays null until onCreate runs on the first show; afterwards the text is updated
        // at once.
        if (binding != null) {
            binding.idDialogTextview01.setText(content);
        }
    }
}
