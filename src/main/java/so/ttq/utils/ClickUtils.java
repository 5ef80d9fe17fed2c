/*
 * Debounces taps using one static timestamp shared by all callers.
 */
package so.ttq.utils;

public class ClickUtils {

    public static long clickTime = 0; // 记录上一次点击的时间

    public static long MIN_INTERVAL = 1000L;

    public static boolean isQuickClick(){

        long time = System.currentTimeMillis();
        // clickTime is updated even on quick clicks. Taps 600 ms apart therefore keep counting as
        // quick until a full second passes between two taps.
        boolean flag = (time - clickTime) < MIN_INTERVAL;
        clickTime = System.currentTimeMillis();
        return flag;
    }
}
