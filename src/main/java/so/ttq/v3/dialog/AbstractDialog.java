/*
 * Declares an empty package-private abstract DialogFragment subclass.
 */
package so.ttq.v3.dialog;

import androidx.fragment.app.DialogFragment;

abstract class AbstractDialog extends DialogFragment {
}
