package so.ttq.dialog.imp.web;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import so.ttq.R;
import so.ttq.databinding.DialogWebinputBinding;
import so.ttq.dialog.BaseDialog;

/**
 * One-line input at the bottom of the screen for web pages and forms. setInputData's type 1 takes
 * text, type 2 a number; "save" hands the trimmed text to the Callback and closes.
 */
public class WebInputDialog extends BaseDialog {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_NUMBER = 2;

    /**
     * Both methods get the same text on save; implement the one that suits.
     */
    public interface Callback {
        default void onCallback(String data) {
        }

        default void onTextResult(String text) {
        }
    }

    private DialogWebinputBinding binding;
    private Callback callback;

    public WebInputDialog(Context context) {
        super(context, R.style.Dialog_Selector_Base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogWebinputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        binding.btnSave.setOnClickListener(v -> {
            String text = binding.etContent.getText().toString().trim();
            if (callback != null) {
                callback.onCallback(text);
                callback.onTextResult(text);
            }
            dismiss();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Call after show(), once the views exist. tip is the hint, content the starting text.
     */
    public void setInputData(int type, String tip, String content) {
        if (binding == null) {
            return;
        }
        binding.etContent.setInputType(type == TYPE_NUMBER
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_TEXT);
        binding.etContent.setHint(tip);
        binding.etContent.setText(content);
        if (!TextUtils.isEmpty(content)) {
            binding.etContent.setSelection(content.length());
        }
        binding.etContent.requestFocus();
    }
}
