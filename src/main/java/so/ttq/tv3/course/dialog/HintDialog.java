/*
 * Shows one hint message with a confirm button that only dismisses the dialog.
 */
package so.ttq.tv3.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import so.ttq.R;
import so.ttq.databinding.DialogHintBinding;

/**
 * One line of hint text with a confirm button that dismisses the dialog.
 */
public class HintDialog extends Dialog {
    private DialogHintBinding binding;
    /**
     * Kept so that setHint may be called before show(); onCreate applies it once the views exist.
     */
    private String hint;

    public HintDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogHintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.idHintTextview.setText(hint);
        binding.idHintCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setHint(String hint) {
        this.hint = hint;
        // binding is null until onCreate has run; after that the text is updated in place.
        if (binding != null) {
            binding.idHintTextview.setText(hint);
        }
    }
}
