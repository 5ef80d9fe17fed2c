/*
 * Shows the current signature in an edit box and hands the trimmed, edited text to the hosting
 * activity when save is tapped. onAttach takes the host activity as the callback. onViewCreated
 * reads the starting signature from the fragment arguments under DATA_SIGNATURE and puts the
 * cursor at its end. onClick packs the text into a Bundle and passes it, with code 1, through
 * call.
 */
package so.ttq.v3.activites.editsignature.imp;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.v3.activites.editsignature.EditSignatureContarct;
import so.ttq.v3.base.fragment.AbstractFragment;

public class EditSignatureFragment extends AbstractFragment implements EditSignatureContarct.View, View.OnClickListener {

    private EditSignatureContarct.OnCallback mCallback;
    private TextInputEditText mEdit;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement OnCallback, the cast failure is only printed.
            // mCallback then stays null and call drops every save tap.
            mCallback = (EditSignatureContarct.OnCallback) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_signature_v3, null);
        mEdit = (TextInputEditText) ViewUtil.$(view, R.id.id_edit_signature_edit);
        return view;
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // The fragment must be created with arguments; without a Bundle the next line throws
        // NullPointerException.
        Bundle arguments = getArguments();
        String signature = arguments.getString(DATA_SIGNATURE);
        showSignature(signature + "");
        // This runs after showSignature so that length counts the newly set text and the cursor
        // lands after its last character.
        mEdit.setSelection(mEdit.length());
        contentView.findViewById(R.id.id_edit_signature_btn_save).setOnClickListener(this);
    }

    @Override
    public void showSignature(String signature) {
        mEdit.setText(signature);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_edit_signature_btn_save:
                mEdit.clearFocus();
                // Leading and trailing spaces are removed, so "  hi " is sent as "hi".
                String signature = mEdit.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString(DATA_SIGNATURE, signature);
                // Code 1 tells the callback that this Bundle carries a signature to save.
                call(1, bundle);
                break;
        }
    }

    void call(int code, Bundle bundle) {
        if (mCallback != null) {
            mCallback.onCallback(code, bundle);
        }
    }
}
