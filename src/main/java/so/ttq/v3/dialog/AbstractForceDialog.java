/*
 * Declares an empty package-private abstract subclass of AbstractDialog.
 */
package so.ttq.v3.dialog;

abstract class AbstractForceDialog extends AbstractDialog {
}
