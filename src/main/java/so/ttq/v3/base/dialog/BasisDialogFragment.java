/*
 * Empty abstract layer over AbstractDialogFragment that the status dialog fragments extend.
 */
package so.ttq.v3.base.dialog;

public abstract class BasisDialogFragment extends AbstractDialogFragment {
}
