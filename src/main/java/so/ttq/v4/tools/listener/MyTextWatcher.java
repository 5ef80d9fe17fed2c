/*
 * Adapts TextWatcher so that only afterTextChanged is forwarded, tagged with an int id. This lets
 * one callback tell several edit fields apart.
 */
package so.ttq.v4.tools.listener;

import android.text.Editable;
import android.text.TextWatcher;

public class MyTextWatcher implements TextWatcher {

    private OnAfterTextChangedListener listener;
    /**
     * Stays 0 when the single-argument constructor is used.
     */
    private int editId;

    public MyTextWatcher(OnAfterTextChangedListener listener) {
        this.listener = listener;
    }

    public MyTextWatcher(int editId, OnAfterTextChangedListener listener) {
        this.editId = editId;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // With a null listener, text changes are ignored.
        if (listener != null) {
            listener.afterTextChanged(editId, editable);
        }
    }

    public interface OnAfterTextChangedListener {
        void afterTextChanged(int id, Editable editable);
    }
}
