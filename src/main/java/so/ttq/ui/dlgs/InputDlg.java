/*
 * A dialog with a text field, a finish button and a cancel button. Finish is enabled only while
 * the trimmed input is non-empty. Tapping it passes the trimmed text to the optional listener and
 * then dismisses. Cancel dismisses without calling the listener. Views are bound in onViewCreated,
 * and the behaviour is wired in onActivityCreated, so the second step relies on the first.
 */
package so.ttq.ui.dlgs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import so.ttq.R;
import so.ttq.v4.base.AppDlgFgmt;

public class InputDlg extends AppDlgFgmt {
    private View cancelBtn, finishBtn;
    private AppCompatEditText inputEdit;
    private OnInputResultListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hardware_dlg_bind_sn, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishBtn = view.findViewById(R.id.app_dlg_finish_btn);
        cancelBtn = view.findViewById(R.id.app_dlg_cancel_btn);
        inputEdit = view.findViewById(R.id.app_dlg_input_edit);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing null disables finish at first, because TextUtils.isEmpty treats null as empty.
        internalShowFinishBtnEnabled(null);
        finishBtn.setOnClickListener(v -> internalClickFinish());
        cancelBtn.setOnClickListener(v -> dismiss());
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming keeps whitespace-only input such as "   " from enabling finish.
                internalShowFinishBtnEnabled(s.toString().trim());
            }
        });
    }

    /**
     * The text is trimmed again here, so the listener gets the same value that decided the button
     * state. The dialog is dismissed whether or not a listener is set.
     */
    private void internalClickFinish() {
        if (listener != null) {
            String input = inputEdit.getText().toString().trim();
            listener.onInputFinish(input);
        }
        dismiss();
    }

    private void internalShowFinishBtnEnabled(String inputContent) {
        // TextUtils.isEmpty is true for both null and "", so either one disables the button.
        finishBtn.setEnabled(!TextUtils.isEmpty(inputContent));
    }

    public void setListener(OnInputResultListener listener) {
        this.listener = listener;
    }

    public interface OnInputResultListener {


        void onInputFinish(String input);
    }
}
