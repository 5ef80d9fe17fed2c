package so.ttq.dialog;

import android.content.Context;

import so.ttq.R;

/**
 * A dialog the user must answer: back and outside touches do not close it.
 */
public abstract class BaseForceDialog extends BaseDialog {

    public BaseForceDialog(Context context) {
        super(context, R.style.Dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
