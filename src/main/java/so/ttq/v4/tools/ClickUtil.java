package so.ttq.v4.tools;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public final class ClickUtil {

    private static final long MIN_INTERVAL = 500;

    private static long lastClickTime;

    private ClickUtil() {
    }

    /**
     * @return true when this click follows the previous one within 500 ms (and should be ignored).
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
