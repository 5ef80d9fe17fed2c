/*
 * Reads the screen size in pixels from the resources' display metrics and returns it as a
 * two-element array.
 */
package so.ttq.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 *
 */
public abstract class Util {

    /**
     * @return {屏幕高度, 屏幕宽度} px
     */
    public static int[] getScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.heightPixels, dm.widthPixels};
    }
}
