/*
 * Shows a non-cancelable alert with a title, a message and a single finish button, taking their
 * texts from the argument bundle under the three keys below. onCreateView inflates the layout,
 * fills the title bar, content and button bar, and registers this fragment as the button bar's
 * click listener. Pressing finish reports RESULT_OK to the target fragment, if one was set, and
 * then dismisses.
 */
package so.ttq.v3.dialog.dialogfragment;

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
import so.ttq.v3.include.DialogOptionalbar01Includer;
import so.ttq.v3.include.DialogTitlebar02Includer;

public class DefualtAlertDialogFragment extends AppDialogFragment implements DialogOptionalbar01Includer.ClickListener{

    public static final String DATA_TITLE = "DefualtAlertDialogFragment.Data:Title";
    public static final String DATA_CONTENT = "DefualtAlertDialogFragment.Data:Content";
    public static final String DATA_FINISH = "DefualtAlertDialogFragment.Data:Finish";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot close it, so onCallFinish is the only exit and the
        // target always gets its result.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.v3_dialog_alert_defualt, null);
        TextView mDialogContent = (TextView) V.$(root, R.id.v3_dialog_content);
        DialogTitlebar02Includer mTitlebarIncluder = DialogTitlebar02Includer.Builder.get(root);
        DialogOptionalbar01Includer mOptionalbarIncluder = DialogOptionalbar01Includer.Builder.get(root);
        Bundle bundle = getArguments();
        // Without arguments, none of the fallback texts are applied and the layout keeps whatever
        // text it declares.
        if(null != bundle) {
            String title = bundle.getString(DATA_TITLE, "提示");
            String content = bundle.getString(DATA_CONTENT, "警告");
            String finish = bundle.getString(DATA_FINISH, "确定");
            mTitlebarIncluder.showTitle(title);
            mDialogContent.setText(content);
            mOptionalbarIncluder.showFinishText(finish);
        }

        mOptionalbarIncluder.setClickListener(this);
        return root;
    }

    /**
     * Reuses the target fragment's onActivityResult with the stored request code and no data
     * intent; if no target was set, nothing is reported.
     */
    private void disposeResult(){
        Fragment from = getTargetFragment();
        if(null != from){
            from.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
    }

    @Override
    public void onCallFinish() {
        // The result is delivered before dismissing, while the target link is still readable.
        disposeResult();
        dismiss();
    }
}
