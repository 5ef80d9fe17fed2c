/*
 * Builds a waiting dialog by reusing the argument Bundle of a WrapContentProgressDlg made with a
 * layout, the given text and INCLUDE_TYPE_MASCOT_RUN.
 */
package so.ttq.v3.base.dialog.fragment.status;

import android.content.Context;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.impl.WrapContentProgressDlg;
import so.ttq.v3.base.dialog.BasisDialogFragment;

/**
 * 等待框: the progress view with the given text.
 */
public class DefualtWaitingDialogFragment extends BasisDialogFragment {

    public static DefualtWaitingDialogFragment newInstance(Context context, int textId) {
        DefualtWaitingDialogFragment f = new DefualtWaitingDialogFragment();
        // Only the arguments are kept, and the temporary WrapContentProgressDlg instance is
        // dropped.
        f.setArguments(WrapContentProgressDlg.newInstace(R.layout.app_include_image_text_vertical,
                context.getString(textId), WrapContentProgressDlg.INCLUDE_TYPE_MASCOT_RUN).getArguments());
        return f;
    }
}
