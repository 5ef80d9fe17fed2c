/*
 * Abstract PopupWindow base that sizes itself to its content, draws a transparent background,
 * takes focus and lets touches outside the popup dismiss it.
 */
package so.ttq.v4.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class AppPopupWindow extends PopupWindow {

    public AppPopupWindow(Context context) {
        super(context);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
