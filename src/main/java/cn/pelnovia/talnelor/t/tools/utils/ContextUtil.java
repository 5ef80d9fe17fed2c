/*
 * Holds the Application given to init as a process-wide Context, and tests whether a Context is a
 * still-live Activity.
 */
package cn.pelnovia.talnelor.t.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public abstract class ContextUtil {

    private static Application mApplication;

    protected static void init(Application application) {
        mApplication = application;
    }

    protected static void release() {
        mApplication = null;
    }

    public static Context getContext() {
        return mApplication;
    }

    public static boolean isContextValid(Context context) {
        // Any non-Activity context, including the Application or null, fails the cast or the call
        // and yields false.
        try {
            return isActivityValid((Activity) context);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isActivityValid(Activity activity) {
        // An Activity counts as valid only while it is neither finishing nor destroyed.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return false;
        }
        return true;
    }
}
