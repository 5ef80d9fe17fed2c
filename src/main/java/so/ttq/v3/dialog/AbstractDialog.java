package so.ttq.v3.dialog;

import android.support.v4.app.DialogFragment;

abstract class AbstractDialog extends DialogFragment {
}
