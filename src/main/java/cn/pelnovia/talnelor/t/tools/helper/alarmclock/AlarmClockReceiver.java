/*
 * Base receiver that passes a broadcast to the subclass's timeOver only when it carries
 * ACTION_OPEN_CLOCK; any other action is ignored.
 */
package cn.pelnovia.talnelor.t.tools.helper.alarmclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 配合 AlarmClock 使用
 */
public abstract class AlarmClockReceiver extends BroadcastReceiver {

    /**
     * Final, so a subclass cannot skip the action check.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (AlarmClockHelper.ACTION_OPEN_CLOCK.equals(action)) {
            timeOver(context, intent);
        }
    }

    /**
     * 某个任务的时间到了
     * @param context
     * @param intent
     */
    protected abstract void timeOver(Context context, Intent intent);
}
