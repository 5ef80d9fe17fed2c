/*
 * Shows a text with one closing button; the text may be set before or after the views exist.
 */
package so.ttq.dialog.imp.web;

import android.content.Context;
import android.os.Bundle;

import so.ttq.R;
import so.ttq.databinding.DialogWebHintBinding;
import so.ttq.dialog.BaseDialog;

/**
 * Message box a web page raises with a text; its confirm button closes it.
 */
public class WebHintDialog extends BaseDialog {

    private DialogWebHintBinding binding;
    /**
     * Kept so that a hint set before show() is applied when onCreate inflates the views.
     */
    private CharSequence hint;

    public WebHintDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogWebHintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.idWebHintTextview.setText(hint);
        binding.idWebHintCommit.setOnClickListener(v -> dismiss());
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        // Before onCreate there is no binding, so only the field is stored; afterwards the view is
        // updated directly.
        if (binding != null) {
            binding.idWebHintTextview.setText(hint);
        }
    }
}
