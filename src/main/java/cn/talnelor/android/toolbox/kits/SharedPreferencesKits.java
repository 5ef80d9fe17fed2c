/*
 * Opens SharedPreferences by a name taken from a string resource, a plain string or a class name,
 * with MODE_PRIVATE as the default mode. Every overload ends in getSharedPreferences(Context,
 * String, int). Class-based names pass through loadLocalClassName first. getPreferences uses the
 * runtime class of the given context, so the file name follows whichever context class is passed
 * in.
 */
package cn.talnelor.android.toolbox.kits;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesKits {
    private SharedPreferencesKits() {
        throw new RuntimeException("undefinde constructor");
    }

    public static SharedPreferences getSharedPreferences(Context context, int id, int mode) {
        // The resource id is resolved to its string, which becomes the preferences name.
        return getSharedPreferences(context, context.getString(id), mode);
    }

    public static SharedPreferences getSharePreferences(Context context, int id) {
        return getSharedPreferences(context, id, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return getSharedPreferences(context, name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(Context context, Class<?> clazz, int mode) {
        return getSharedPreferences(context,
                loadLocalClassName(context.getPackageName(), clazz.getName()), mode);
    }

    public static SharedPreferences getSharedPreferences(Context context, Class<?> clazz) {
        return getSharedPreferences(context, clazz, Context.MODE_PRIVATE);
    }

    /**
     * <p>
     * default mode is {@link Context#MODE_PRIVATE}
     * </p>
     */
    public static SharedPreferences getPreferences(Context context, int mode) {
        // Different context classes, such as an activity and the application object, resolve to
        // different names and so to different files.
        return getSharedPreferences(context, context.getClass(), mode);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPreferences(context, Context.MODE_PRIVATE);
    }

    /**
     * Strips the package prefix only when a dot follows it, so package "com.a" turns
     * "com.a.ui.Main" into "ui.Main" but leaves "com.ab.Main" and "com.a" itself unchanged.
     */
    static String loadLocalClassName(String packageName, String className) {
        int packageNameLen = packageName.length();
        if (className.startsWith(packageName) && className.length() > packageNameLen
                && className.charAt(packageNameLen) == '.') {
            return className.substring(packageNameLen + 1);
        }
        return className;
    }
}
