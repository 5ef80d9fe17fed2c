/*
 * Shows reason choices in a full-width bottom dialog; the confirm button checks that one is
 * picked, closes the dialog and sends the picked button's label to the registered Operation.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import so.ttq.R;
import so.ttq.databinding.DialogMallRefundLayoutBinding;
import so.ttq.utils.THintUtil;

/**
 * Asks for the refund reason: the text of the checked radio button goes to Operation.refund.
 */
public class RefundDialog extends Dialog {
    private Operation operation;

    public RefundDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogMallRefundLayoutBinding binding = DialogMallRefundLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RadioGroup reports View.NO_ID when nothing is checked, so the hint is shown and
                // the dialog stays open.
                int checkedId = binding.radioGroup.getCheckedRadioButtonId();
                if (checkedId == View.NO_ID) {
                    THintUtil.t("请选择退款原因");
                    return;
                }
                // The reason sent is the button's visible text, so changing a label in the layout
                // changes what callers receive.
                RadioButton checked = (RadioButton) binding.radioGroup.findViewById(checkedId);
                // Dismissed before the callback runs, so the dialog is already closing when the
                // refund starts.
                dismiss();
                // Without an Operation the confirm button only closes the dialog.
                if (operation != null) {
                    operation.refund(checked.getText().toString());
                }
            }
        });
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public interface Operation {
        void refund(String content);
    }
}
