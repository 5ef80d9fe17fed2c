package so.ttq.v3.base.dialog;

import so.ttq.v3.app.dialogfragment.impl.WrapContentProgressDlg;

/**
 * Status dialogs (loading, waiting, submitting): the progress view of WrapContentProgressDlg,
 * with the text given in the arguments or "wait...".
 */
public abstract class AbstractDialogFragment extends WrapContentProgressDlg {
}
