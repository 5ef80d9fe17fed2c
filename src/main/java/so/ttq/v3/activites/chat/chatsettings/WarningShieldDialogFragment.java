/*
 * A confirm dialog built on a shared hint layout. onCreateView fills the title, the message and
 * the two buttons, and makes this fragment their click listener. Each button sends its result code
 * to the target fragment through disposeResult, then dismisses.
 */
package so.ttq.v3.activites.chat.chatsettings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.libs.util.V;
import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;
import so.ttq.v3.include.DialogOptionalbar02Includer;
import so.ttq.v3.include.DialogTitlebar02Includer;

/**
 * Asks before a chat is shielded. Confirm reports RESULT_OK to the target fragment, cancel
 * RESULT_CANCELED, so the switch can go back.
 */
public class WarningShieldDialogFragment extends AppDialogFragment implements DialogOptionalbar02Includer.ClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the two buttons close the dialog, so a result is always sent.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied as
        // layout params.
        View root = inflater.inflate(R.layout.v3_dialog_hint_defualt, null);
        TextView content = (TextView) V.$(root, R.id.v3_dialog_content);
        DialogTitlebar02Includer titlebar = DialogTitlebar02Includer.Builder.get(root);
        DialogOptionalbar02Includer optionalbar = DialogOptionalbar02Includer.Builder.get(root);
        titlebar.showTitle(getString(R.string.v3_dialog_title_hint));
        content.setText("屏蔽后，你将不再收到对方的消息");
        optionalbar.showLeft(getString(R.string.v3_dialog_button_cancal));
        optionalbar.showRight(getString(R.string.v3_dialog_button_confirm));
        optionalbar.setClickListener(this);
        return root;
    }

    /**
     * With no target fragment the result is dropped and the dialog only closes. The request code
     * is the one set with the target, and the data is always null, so only the result code carries
     * meaning.
     */
    private void disposeResult(int resultCode) {
        Fragment from = getTargetFragment();
        if (null != from) {
            from.onActivityResult(getTargetRequestCode(), resultCode, null);
        }
    }

    /**
     * Left is the cancel button and right the confirm button, matching the labels set in
     * onCreateView.
     */
    @Override
    public void onClickLeft() {
        disposeResult(Activity.RESULT_CANCELED);
        dismiss();
    }

    @Override
    public void onClickRight() {
        disposeResult(Activity.RESULT_OK);
        dismiss();
    }
}
