/*
 * Always creates a TTQChartPop and casts it unchecked to whatever PopupWindow type the caller
 * expects.
 */
package so.ttq.factory;

import android.content.Context;
import android.widget.PopupWindow;

import so.ttq.pop.TTQChartPop;

public final class PopWindowFactory {
    private PopWindowFactory() {
    }

    public static <POPWINDOW extends PopupWindow> POPWINDOW optionPopWindow(Context context) {
        return (POPWINDOW) new TTQChartPop(context);
    }
}
