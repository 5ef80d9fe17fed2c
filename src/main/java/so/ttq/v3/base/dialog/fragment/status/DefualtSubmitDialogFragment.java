/*
 * Submit dialog that OftenDialogSupport.Factory creates by class name for SUBMIT.
 */
package so.ttq.v3.base.dialog.fragment.status;

import so.ttq.v3.base.dialog.BasisDialogFragment;

public class DefualtSubmitDialogFragment extends BasisDialogFragment{
}
