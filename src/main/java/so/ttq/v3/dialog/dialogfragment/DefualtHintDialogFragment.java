/*
 * Shows a non-cancelable two-button hint dialog whose title, message and button labels come from
 * the argument bundle, falling back to string resources, or an empty message. onCreateView
 * inflates the layout, fills the title bar, content and both buttons, then registers this fragment
 * for the button clicks. The left button only dismisses. The right button opens the gesture
 * password change screen and then dismisses. No result is sent back to any target fragment.
 */
package so.ttq.v3.dialog.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.v3.activites.gesture.alterpassword.GestureAlterActivity;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;
import so.ttq.v3.include.DialogOptionalbar02Includer;
import so.ttq.v3.include.DialogTitlebar02Includer;

public class DefualtHintDialogFragment extends AppDialogFragment implements DialogOptionalbar02Includer.ClickListener{

    public static final String DATA_TITLE = "DefualtHintDialogFragment.Data:Title";
    public static final String DATA_CONTENT = "DefualtHintDialogFragment.Data:Content";
    public static final String DATA_LEFT = "DefualtHintDialogFragment.Data:Left";
    public static final String DATA_RIGHT = "DefualtHintDialogFragment.Data:Right";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks back presses and outside taps, so one of the two buttons must be chosen.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.v3_dialog_hint_defualt, null);
        TextView mDialogContent = (TextView) V.$(root, R.id.v3_dialog_content);
        DialogTitlebar02Includer mTitlebarIncluder = DialogTitlebar02Includer.Builder.get(root);
        DialogOptionalbar02Includer mOptionalbarIncluder = DialogOptionalbar02Includer.Builder.get(root);

        Bundle bundle = getArguments();
        // With no arguments at all, the fallback resources are not applied and the layout's own
        // texts remain.
        if(null != bundle) {
            String title = bundle.getString(DATA_TITLE, getString(R.string.v3_dialog_title_hint));
            String content = bundle.getString(DATA_CONTENT, "");
            String left = bundle.getString(DATA_LEFT, getString(R.string.v3_dialog_button_cancal));
            String right = bundle.getString(DATA_RIGHT, getString(R.string.v3_dialog_button_confirm));
            mDialogContent.setText(content +"");
            mTitlebarIncluder.showTitle(title);
            mOptionalbarIncluder.showLeft(left);
            mOptionalbarIncluder.showRight(right);
        }

        mOptionalbarIncluder.setClickListener(this);
        return root;
    }



    @Override
    public void onClickLeft() {
        dismiss();
    }

    @Override
    public void onClickRight() {
        // Starts the gesture password change screen from the hosting activity before the dialog is
        // dismissed.
        GestureAlterActivity.into(getActivity());
        dismiss();
    }
}
