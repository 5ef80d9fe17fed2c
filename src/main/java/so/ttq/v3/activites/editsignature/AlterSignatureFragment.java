/*
 * Provides the signature screen's view: an edit field with a counter of characters remaining out
 * of 200, and a save button that hands submission to the presenter. The presenter fills the field
 * once and reads it back trimmed. On success the new text becomes the hosting activity's result.
 */
package so.ttq.v3.activites.editsignature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import so.ttq.R;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v4.tools.listener.MyTextWatcher;

public class AlterSignatureFragment extends MvpFragment<AlterSignatureContarct.Presenter> implements AlterSignatureContarct.View, View.OnClickListener {
    private TextInputEditText mEdit;
    private TextView tvLength;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_fragment_editsignature, null);
        mEdit = view.findViewById(R.id.v3_altersignature_edit);
        mEdit = view.findViewById(R.id.v3_altersignature_edit);
        tvLength = view.findViewById(R.id.tv_length);
        view.findViewById(R.id.v3_altersignature_save).setOnClickListener(this);
        // The counter follows each text change, and the call below sets it to 200 before any text
        // is shown.
        mEdit.addTextChangedListener(new MyTextWatcher((charSequence, editable) -> internalShowEditLength(editable.length())));
        internalShowEditLength(0);
        return view;
    }

    @Override
    public void showSignature(String signature) {
        mEdit.setText(signature);
        // Puts the cursor after the loaded text.
        mEdit.setSelection(mEdit.getText().length());
    }

    @Override
    public void setResult(String content) {
        Intent intent = new Intent();
        intent.putExtra(AlterSignatureActivity.RESULT, content);
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public String getSignature() {
        return mEdit.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.v3_altersignature_save) {
            mEdit.clearFocus();
            getPresenter().submit();
        }
    }

    private void internalShowEditLength(int length) {
        // Shows 200 minus the current length, so 150 characters show 50. The count uses the
        // untrimmed text.
        tvLength.setText(getString(R.string.v3_altersignature_tips, 200 - length));
    }
}
