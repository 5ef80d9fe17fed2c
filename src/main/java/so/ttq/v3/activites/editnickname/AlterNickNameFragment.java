/*
 * Provides the nickname screen's view: an edit field the presenter fills and reads, a clear
 * button, and a save button that hands submission to the presenter. On success it sets the hosting
 * activity's result to the new name.
 */
package so.ttq.v3.activites.editnickname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import so.ttq.R;
import so.ttq.v3.app.mvp.MvpFragment;

public class AlterNickNameFragment extends MvpFragment<AlterNickNameContarct.Presenter> implements AlterNickNameContarct.View, View.OnClickListener {

    private EditText mEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_nickname_v3, null);
        mEdit = view.findViewById(R.id.v3_alternickname_edit);
        view.findViewById(R.id.iv_clear).setOnClickListener(this);
        view.findViewById(R.id.v3_alternickname_save).setOnClickListener(this);
        return view;
    }

    @Override
    public void showNickName(String nickName) {
        mEdit.setText(nickName);
    }

    @Override
    public String getNickName() {
        // Trims surrounding whitespace, so a field of only spaces reads as empty.
        return mEdit.getText().toString().trim();
    }

    @Override
    public void setResult(String nickName) {
        // Only sets the result; closing the screen is left to the presenter's back call.
        Intent intent = new Intent();
        intent.putExtra(AlterNickNameActivity.RESULT, nickName);
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_clear) {
            // Clear only empties the field; nothing is submitted.
            mEdit.setText("");
        } else if (v.getId() == R.id.v3_alternickname_save) {
            mEdit.clearFocus();
            getPresenter().submit();
        }
    }
}
