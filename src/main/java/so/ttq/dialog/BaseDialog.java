/*
 * Base for the app's dialogs. Its $ method returns findViewById's result cast, unchecked, to the
 * View type the caller assigns it to, so a wrong type fails at the caller's assignment.
 */
package so.ttq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Dialog 基类
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @SuppressWarnings("unchecked")
    public final <V extends View> V $(int id) {
        return (V) findViewById(id);
    }
}
