/*
 * Opens SharedPreferences either by an explicit name or by class, with MODE_PRIVATE as the default
 * mode. The class-based overloads name the file after the class with the app's package prefix
 * removed. getPreferences uses the context's runtime class, so each Activity subclass gets a
 * separate file.
 */
package cn.pelnovia.talnelor.android.libs.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

public final class SharedPreferencesUtil {
    private SharedPreferencesUtil(){
        throw new UndefinedConstructorException("undefinde constructor");
    }

    /**
     * @see Context#getSharedPreferences(String, int)
     */
    public static SharedPreferences getSharedPreferences(
            Context ctx, String name, int mode) {
        return ctx.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getSharedPreferences(
            Context ctx, String name) {
        return getSharedPreferences(ctx, name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(Context ctx, Class<?> clzz, int mode) {
        return getSharedPreferences(ctx, loadLocalClassName(ctx.getPackageName(), clzz.getName()), mode);
    }

    public static SharedPreferences getSharedPreferences(Context ctx, Class<?> clzz) {
        return getSharedPreferences(ctx, clzz, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context ctx, int mode) {
        return getSharedPreferences(ctx, ctx.getClass(), mode);
    }

    public static SharedPreferences getPreferences(Context ctx) {
        return getPreferences(ctx, Context.MODE_PRIVATE);
    }

    /**
     * Strips pkg and the dot that follows it. With pkg "com.a", "com.a.ui.Main" gives "ui.Main".
     * "com.ab.X" (no dot after the prefix) and "com.a" itself come back unchanged.
     */
    static String loadLocalClassName(String pkg, String cls) {
        final int packageLen = pkg.length();
        if (!cls.startsWith(pkg) || cls.length() <= packageLen
                || cls.charAt(packageLen) != '.') {
            return cls;
        }
        return cls.substring(packageLen + 1);
    }
}
