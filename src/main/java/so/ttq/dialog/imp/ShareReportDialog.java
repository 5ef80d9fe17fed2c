/*
 * Collects a report: the radio group keeps the chosen reason in type while the dialog is open, and
 * the OK button passes the trimmed text to the Operation before closing. Callers can read
 * getType() inside that callback or after it, since dismissing does not reset it.
 */
package so.ttq.dialog.imp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import so.ttq.R;
import so.ttq.databinding.DialogReportLayoutBinding;
import so.ttq.dialog.BaseDialog;

/**
 * Report form for a post or a comment: one reason out of five and a free text. OK hands the text
 * to the Operation and closes; getType() then gives the reason, 1 to 5, or 0 when none is chosen.
 */
public class ShareReportDialog extends BaseDialog implements View.OnClickListener {

    public interface Operation {
        void report(String summary);
    }

    private DialogReportLayoutBinding binding;
    private Operation operation;
    /**
     * Stays 0 until a radio button is checked.
     */
    private int type = 0;

    public ShareReportDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogReportLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_button_1) {
                type = 1;
            } else if (checkedId == R.id.radio_button_2) {
                type = 2;
            } else if (checkedId == R.id.radio_button_3) {
                type = 3;
            } else if (checkedId == R.id.radio_button_4) {
                type = 4;
            } else if (checkedId == R.id.radio_button_5) {
                type = 5;
            } else {
                // Reached for any other id, such as -1 when the group is cleared, so an unknown
                // choice counts as none.
                type = 0;
            }
        });
        binding.btnOk.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    public void setClicklistener(Operation operation) {
        this.operation = operation;
    }

    public int getType() {
        return type;
    }

    @Override
    public void onClick(View v) {
        // Cancel, or OK with no Operation set, reports nothing; both still close the dialog below.
        if (v.getId() == R.id.btn_ok && operation != null) {
            // The trimmed text may be empty; nothing here stops an empty report.
            operation.report(binding.idEdittext01.getText().toString().trim());
        }
        dismiss();
    }
}
