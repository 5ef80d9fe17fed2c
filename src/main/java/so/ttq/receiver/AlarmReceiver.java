/*
 * Schedules three kinds of alarm clocks through AlarmClockHelper and, in timeOver, turns each
 * firing into a screen or a notification. A record alarm carries the record's local id as a long
 * extra and uses that id, converted to int, as the clock id. Medication and monitor alarms carry a
 * message and an int alarm id instead. Each close method rebuilds an intent for this receiver with
 * no extras and passes only the id, so the close call must use the same id as the open call.
 */
package so.ttq.receiver;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.pelnovia.talnelor.t.tools.helper.alarmclock.AlarmClockHelper;
import cn.pelnovia.talnelor.t.tools.helper.alarmclock.AlarmClockReceiver;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import pellavia.MediaManager;

import so.ttq.R;
import so.ttq.activites.RecordAlarmNotifyActivity;
import so.ttq.factory.NotificationFactory;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.TSystemUtil;

/**
 * 遗忘记录闹钟广播接收
 */
public class AlarmReceiver extends AlarmClockReceiver {
    /**
     * 该类名
     */
    public static final String TAG = "AlarmReceiver";

    /**
     * Intent 标识通知内容
     */
    private static final String ALARM_RECEIVER_DATA_NOTIFY_MESSAGE = "so.ttq.alarm_notify_message";

    /**
     * Intent 标识本地数据库ID遗忘记录ID
     */
    private static final String ALARM_RECEIVER_DATA_RECODE_LOCALID = "so.ttq.alarm_recode_localid";

    /**
     * Intent 标识提醒闹钟ID
     */
    private static final String ALARM_RECEIVER_DATA_ALARM_ID = "so.ttq.alarm_id";

    /**
     * 未取到遗忘记录ID时的默认值
     */
    private static final int DEFUALT_DATA = -1;

    private AlertDialog mDialog;


    /**
     * The message travels as an extra and is read back only in timeOver, where it becomes the
     * notification text. closeMedicationAlarm must be given the same localId.
     */
    public static void openMedicationAlarm(Context context, int localId, long timeMills, String message) {
        // One clock per weekday, ringing again each week.
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(ALARM_RECEIVER_DATA_NOTIFY_MESSAGE, message);
        intent.putExtra(ALARM_RECEIVER_DATA_ALARM_ID, localId);
        AlarmClockHelper.openAssignClock(context, intent, timeMills, localId, AlarmManager.INTERVAL_DAY * 7);
    }

    /**
     * message is not used. The repeating close variant pairs with the repeating open in
     * openMedicationAlarm.
     */
    public static void closeMedicationAlarm(Context context, int localId, String message) {
        AlarmClockHelper.closeAssignRepeatingSendCode(context, new Intent(context, AlarmReceiver.class), localId);
    }

    /**
     * Carries the same extras as the medication alarm but passes no repeat interval.
     */
    public static void openMonitorAlarm(Context context, int localId, long timeMills, String message) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(ALARM_RECEIVER_DATA_NOTIFY_MESSAGE, message);
        intent.putExtra(ALARM_RECEIVER_DATA_ALARM_ID, localId);
        AlarmClockHelper.openAssignClock(context, intent, timeMills, localId);
    }

    /**
     * Pairs with openMonitorAlarm. message is not used.
     */
    public static void closeMonitorAlarm(Context context, int localId, String message) {
        AlarmClockHelper.closeAssignSendCode(context, new Intent(context, AlarmReceiver.class), localId);
    }

    public static void openRecordAlarm(Context context,long localId,long timeMills) {
        // One clock per record: its local id is both the extra and the clock's id.
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(ALARM_RECEIVER_DATA_RECODE_LOCALID, localId);
        // long2int converts the id for the clock, and closeRecordAlarm applies the same conversion
        // so it reaches the same clock.
        AlarmClockHelper.openAssignClock(context, intent, timeMills, DataFormatUtils.long2int(localId));
    }

    /**
     * The id must go through the same long2int conversion as in openRecordAlarm.
     */
    public static void closeRecordAlarm(Context context,long localId) {
        AlarmClockHelper.closeAssignSendCode(context, new Intent(context, AlarmReceiver.class),
                DataFormatUtils.long2int(localId));
    }

    @Override
    protected void timeOver(Context context, Intent intent) {

        // A missing extra yields -1, widened to long: the alarm is not a record's.
        long localId = intent.getLongExtra(ALARM_RECEIVER_DATA_RECODE_LOCALID, DEFUALT_DATA);
        LogManager.e("alarm--receiver---localId=" + localId);

        // An intent that carries neither the record id nor the message falls through both branches
        // and shows nothing.
        if (DEFUALT_DATA != localId) {

            // When isRunningForeground is true, the record screen opens at once and a sound plays.
            // Otherwise a notification is posted instead.
            if (TSystemUtil.isRunningForeground(context)) {
                LogManager.e("alarm localId is foreground");

                Intent i = new Intent(context, RecordAlarmNotifyActivity.class);
                // NEW_TASK is required to start an activity from a receiver's context, which is
                // not an activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Passed on as a long under "record_id".
                i.putExtra("record_id", localId);
                context.startActivity(i);

                //播放提示音
                MediaManager.getInstance(context).play(R.raw.message_sound);

            } else {
                LogManager.e("alarm localId is background");
                // The notification id is the record's id converted to int, the same value that
                // serves as the clock id.
                NotificationFactory.createRecordAlarmNotification(context, localId, DataFormatUtils.long2int(localId));
            }
        } else if (intent.hasExtra(ALARM_RECEIVER_DATA_NOTIFY_MESSAGE)) {
            // A monitor or medication alarm carries its text and its clock's id, not a record: its
            // notification shows the text and opens a new record.
            NotificationFactory.createAlarmNotification(context,
                    intent.getStringExtra(ALARM_RECEIVER_DATA_NOTIFY_MESSAGE),
                    intent.getIntExtra(ALARM_RECEIVER_DATA_ALARM_ID, DEFUALT_DATA));
        }
    }
}
