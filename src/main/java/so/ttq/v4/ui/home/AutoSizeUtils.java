/*
 * Converts dp and sp values to pixels with the display metrics of the context's resources. dp2px
 * rounds to the nearest whole pixel, and sp2px returns the exact float.
 */
package so.ttq.v4.ui.home;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp / sp to pixels with the context's display metrics.
 */
public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, 10 dp is
        // 27.5 px, which becomes 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static float sp2px(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                context.getResources().getDisplayMetrics());
    }
}
