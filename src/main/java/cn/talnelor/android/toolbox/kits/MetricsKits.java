/*
 * Reads display sizes and the window's visible frame, and converts between dp and pixels using the
 * screen density; KeyboardKits subtracts getDisplayHeight from getScreenHeight to estimate the
 * keyboard height.
 */
package cn.talnelor.android.toolbox.kits;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class MetricsKits {

    /**
     * Fills a fresh DisplayMetrics from the default display on each call, so the width and height
     * are in pixels and reflect the display at call time.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /*
     * 获取窗口可见区域的bottom
     */
    public static int getDisplayHeight(View rootView) {
        // Returns the bottom edge of the visible frame, not its height; the frame's top is
        // ignored.
        return getDisplayRect(rootView).bottom;
    }

    public static Rect getDisplayRect(View rootView) {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);//此rect用于记录输入法弹出来之后的VisibleRect
        return rect;
    }

    /**
     * 根据手机的分辨率从 dp/dip 的单位 转成为 px（像素）
     */
    public static int dpTopx(Resources resources, float dipValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28 px.
        final float scale = resources.getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px（像素）的单位 转成为 dp/dip
     */
    public static int pxTodp(Resources resources, float pxValue) {
        final float scale = resources.getDisplayMetrics().density;
        // Same rounding in reverse: 28 px at density 2.75 is about 10.18, plus 0.5, truncated to
        // 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
