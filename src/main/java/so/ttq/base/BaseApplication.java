package so.ttq.base;

import android.app.Application;

import so.ttq.AppAgentX;
import so.ttq.ui.LockPatternUtils;

/**
 * The older name of the app's Application; it hands out the one instance, so.ttq.App.
 */
public final class BaseApplication {

    private BaseApplication() {
    }

    public static Application getApplication() {
        return AppAgentX.getApplication();
    }

    public static LockPatternUtils getLockPatternUtils() {
        return new LockPatternUtils(getApplication());
    }
}
