/*
 * Returns a normal toast moved to the centre of the screen with no offset; the caller still has to
 * show it.
 */
package so.ttq.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 屏幕中间显示的提示 (如匿名分享不能查看用户)
 */
public class AnonymityToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
