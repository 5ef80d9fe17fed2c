/*
 * Converts dp and sp to pixels and reads screen, status-bar and action-bar sizes from the
 * context's resources and theme.
 */
package so.ttq.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;

/**
 * 尺寸 转换 工具类
 *
 */
public abstract class DeminUtils {

    /**
     * dp 转 px, 四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds: 10dp at density 2.625 is 26.25, plus 0.5 gives
        // 26.75, which becomes 26.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp 转 px, 四舍五入
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 屏幕宽度 px
     */
    public static int getSceenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度 px
     */
    public static int getSceenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 状态栏高度 px, 系统没有给出时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension by name; an id of 0 means the system does not
        // define it.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 主题 ActionBar 高度 px
     */
    public static int getActionBarHeight(Context context) {
        // Reads actionBarSize from the context's theme; if the theme does not set it, the default
        // of 0 is returned.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = a.getDimensionPixelSize(0, 0);
        // TypedArray must be recycled after use.
        a.recycle();
        return height;
    }
}
