/*
 * Wraps the Resources set by init for string, array, dimension and color lookups, which throw
 * NullPointerException before init or after release. The screen-size helpers read the Resources
 * passed in instead.
 */
package cn.pelnovia.talnelor.t.tools.utils;

import android.content.res.Resources;

public abstract class ResourcesUtil {

    private static Resources mResources;

    protected static void init(Resources resources) {
        ResourcesUtil.mResources = resources;
    }

    public static String[] getStringArray(int resId) {
        return mResources.getStringArray(resId);
    }

    public static String getString(int resId) {
        return mResources.getString(resId);
    }

    protected static void release() {
        ResourcesUtil.mResources = null;
    }

    public static int heightPixels(Resources resources) {
        return resources.getDisplayMetrics().heightPixels;
    }

    public static int widthPixels(Resources resources) {
        return resources.getDisplayMetrics().widthPixels;
    }

    /**
     * Returns whole pixels, truncating any fraction, so 10.7px becomes 10.
     */
    public static int getDimension(int id) {
        return mResources.getDimensionPixelOffset(id);
    }

    public static int getColor(int id) {
        return mResources.getColor(id);
    }
}
