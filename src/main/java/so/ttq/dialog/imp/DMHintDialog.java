package so.ttq.dialog.imp;

import android.content.Context;
import android.os.Bundle;

import so.ttq.R;
import so.ttq.databinding.DialogDmHintBinding;
import so.ttq.dialog.BaseDialog;

/**
 * Hint shown after a diabetes type other than type 1 is picked; its one button closes it.
 */
public class DMHintDialog extends BaseDialog {

    public DMHintDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogDmHintBinding binding = DialogDmHintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.idButton.setOnClickListener(v -> dismiss());
    }
}
