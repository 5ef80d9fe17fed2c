package so.ttq.v3.activites.chat.chatsettings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import so.ttq.R;

/**
 * 举报: one reason out of four (bit values 1, 2, 4, 8, as the community report uses) and an
 * optional text. The report goes to reportCallback (text, type) when set, and to the target
 * fragment as RESULT_OK with DATA_TYPE and DATA_TEXT.
 */
public class InformFgmtDialog extends DialogFragment {

    public static final String DATA_TYPE = InformFgmtDialog.class.getCanonicalName() + ".Data:Type";
    public static final String DATA_TEXT = InformFgmtDialog.class.getCanonicalName() + ".Data:Text";

    private static final String[] REASONS = {"含色情内容", "含广告﹑恶意营销", "侮辱、诋毁、人身攻击", "散布谣言"};
    private static final int[] TYPES = {1, 1 << 1, 1 << 2, 1 << 3};

    /**
     * Called with the text and the type when the user reports.
     */
    public Function2<String, Integer, Unit> reportCallback;

    private int checked = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final EditText edit = new EditText(requireContext());
        edit.setHint("补充说明(选填)");
        return new AlertDialog.Builder(requireContext())
                .setTitle("举报")
                .setSingleChoiceItems(REASONS, checked, (dialog, which) -> checked = which)
                .setView(edit)
                .setNegativeButton(R.string.v3_dialog_button_cancal, null)
                .setPositiveButton(R.string.v3_dialog_button_confirm, (dialog, which) -> {
                    int type = TYPES[checked];
                    String text = edit.getText().toString().trim();
                    if (reportCallback != null) {
                        reportCallback.invoke(text, type);
                    }
                    Fragment target = getTargetFragment();
                    if (target != null) {
                        Intent data = new Intent();
                        data.putExtra(DATA_TYPE, type);
                        data.putExtra(DATA_TEXT, text);
                        target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                    }
                })
                .create();
    }
}
