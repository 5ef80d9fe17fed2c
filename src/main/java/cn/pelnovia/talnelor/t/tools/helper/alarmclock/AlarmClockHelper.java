/*
 * Schedules and cancels wall-clock alarms that deliver a broadcast through AlarmManager. Every
 * open method ends in openCustomClock or openCustomRepeatingClock, which set ACTION_OPEN_CLOCK on
 * the caller's intent and wrap it in a broadcast PendingIntent keyed by an int id. Closing
 * rebuilds that same key to cancel it. Ids come from three places: the fixed Integer.MIN_VALUE
 * single id, an id chosen by the caller, or a counter shared by the whole process. The intent
 * passed in is changed in place.
 */
package cn.pelnovia.talnelor.t.tools.helper.alarmclock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 闹钟控制
 */
public class AlarmClockHelper {

    /**
     * Set on every intent that is scheduled or cancelled here; AlarmClockReceiver acts only on
     * broadcasts that carry it.
     */
    public static final String ACTION_OPEN_CLOCK = "cn.pelnovia.AlarmClock";

    /**
     * 默认单例闹钟
     */
    public static final int ALARMCLOCK_REQUEST_SINGLE_CODE = Integer.MIN_VALUE;

    /**
     * 自增 id
     */
    private static final AtomicInteger mAtomicInteger = new AtomicInteger();

    /**
     * 开启默认单例闹钟
     * @param context
     * @param intent 接受广播的 intent
     * @param mills 触发闹钟的时间 时间戳
     *
     * @return 默认单例的 id ，固定
     */
    public static int openSingleClock(Context context, Intent intent,
                                      long mills) {
        // Calling this again before the alarm fires moves the one single alarm instead of adding a
        // second.
        openCustomClock(context, intent, mills, ALARMCLOCK_REQUEST_SINGLE_CODE,
                0);
        return ALARMCLOCK_REQUEST_SINGLE_CODE;
    }

    /**
     * 开启目标闹钟
     * @param context
     * @param intent
     */
    public static void openAssignClock(Context context, Intent intent, long mills, int sendId) {
        openCustomClock(context, intent, mills, sendId, 0);
    }

    /**
     * 开启
     *
     * @param context
     * @param intent  接受广播的 intent
     * @param mills   任务开始时间的时间戳
     *
     * @return 该闹钟所持有的 id
     */
    public static int openAllotClock(Context context, Intent intent,
                                     long mills) {
        // The first call returns 0, then 1, 2 and so on. The counter is static, so it starts again
        // at 0 in a new process. These ids share one space with ids chosen by callers.
        final int sendId = mAtomicInteger.getAndIncrement();
        openCustomClock(context, intent, mills, sendId, 0);
        return sendId;
    }

    /**
     * mills is wall-clock time in epoch milliseconds, and RTC_WAKEUP wakes the device when that
     * time passes. The caller's flags are ORed with the update and immutable flags.
     */
    public static void openCustomClock(Context context, Intent intent,
                                       long mills, int sendId, int flags) {
        intent.setAction(ACTION_OPEN_CLOCK);
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, mills, pendingIntent(context, intent, sendId, flags));
    }

    /**
     * This overload takes a period in milliseconds, so the alarm repeats instead of firing once.
     */
    public static void openAssignClock(Context context, Intent intent,
                                       long mills, int sendId, long period) {
        openCustomRepeatingClock(context, intent, mills, period, sendId, 0);
    }

    public static void openCustomRepeatingClock(Context context, Intent intent,
                                                long mills, long period, int sendId, int flags) {
        intent.setAction(ACTION_OPEN_CLOCK);
        alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, mills, period,
                pendingIntent(context, intent, sendId, flags));
    }

    /**
     * The intent must match the one the alarm was opened with, because the id alone does not pick
     * out the PendingIntent.
     */
    public static void closeSingleClock(Context context,Intent intent) {
        closeAssignSendCode(context, intent, ALARMCLOCK_REQUEST_SINGLE_CODE);
    }




    public static void closeAssignSendCode(Context context,Intent intent, int sendId) {
        // The clock is found by the same action, component and id it was opened with.
        intent.setAction(ACTION_OPEN_CLOCK);
        PendingIntent operation = PendingIntent.getBroadcast(context, sendId, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        // Null means nothing is pending for this id and intent, so closing twice, or closing an id
        // that was never opened, does nothing.
        if (operation != null) {
            alarmManager(context).cancel(operation);
            // The PendingIntent is cancelled as well, so a later FLAG_NO_CREATE lookup no longer
            // finds it.
            operation.cancel();
        }
    }

    /**
     * Repeating and one-shot alarms are keyed the same way, so the same cancel removes either.
     */
    public static void closeAssignRepeatingSendCode(Context context,Intent intent, int sendId) {
        closeAssignSendCode(context, intent, sendId);
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /** One broadcast per id: opening an id again replaces its intent and time. */
    private static PendingIntent pendingIntent(Context context, Intent intent, int sendId, int flags) {
        return PendingIntent.getBroadcast(context, sendId, intent,
                flags | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
