/*
 * The name field is filled from the arguments in onCreateView; after that the fragment only reacts
 * to clicks. The clear icon empties the field. Save packs the trimmed text under DATA_NICKNAME and
 * passes it with ACTION_SAVE to the activity's onCallback. Nothing is sent when the activity does
 * not implement EditNickNameContarct.OnCallback.
 */
package so.ttq.v3.activites.editnickname.imp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.v3.activites.editnickname.EditNickNameContarct;

/**
 * 编辑昵称: the name field, filled from the DATA_NICKNAME argument. Save hands the trimmed name to
 * the hosting activity as ACTION_SAVE.
 */
public class EditNickNameFragment extends Fragment implements EditNickNameContarct.View, View.OnClickListener {

    private EditText mEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_nickname_v3, container, false);
        mEdit = view.findViewById(R.id.v3_alternickname_edit);
        view.findViewById(R.id.iv_clear).setOnClickListener(this);
        view.findViewById(R.id.v3_alternickname_save).setOnClickListener(this);
        Bundle args = getArguments();
        // With no arguments, the field keeps whatever the layout gives it.
        if (args != null) {
            showNickName(args.getString(DATA_NICKNAME));
        }
        return view;
    }

    @Override
    public void showNickName(String nickName) {
        mEdit.setText(nickName);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_clear) {
            mEdit.setText("");
        } else if (v.getId() == R.id.v3_alternickname_save) {
            mEdit.clearFocus();
            if (getActivity() instanceof EditNickNameContarct.OnCallback) {
                Bundle bundle = new Bundle();
                // Trimmed, so a name of only spaces goes on as an empty string; checking it is up
                // to the receiver.
                bundle.putString(DATA_NICKNAME, mEdit.getText().toString().trim());
                ((EditNickNameContarct.OnCallback) getActivity()).onCallback(EditNickNameContarct.ACTION_SAVE, bundle);
            }
        }
    }
}
