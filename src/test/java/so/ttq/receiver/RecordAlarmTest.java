package so.ttq.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.activites.AlarmSettingActivity;
import so.ttq.activites.RecordAlarmNotifyActivity;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.ui.weiget.AlarmProgressBar;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.Record.EditRecordv3;

/**
 * A record's reminder: set on the record screen's alarm row, it rings through AlarmReceiver and opens the record again.
 * The reminder settings' monitor and medication reminders ring through it too, with their own texts.
 */
@RunWith(AppTestRunner.class)
public class RecordAlarmTest {

    /** The first row the match finds, scrolling the record screen's list down as the user does. */
    private static View rowWhere(EditRecordv3 edit, Predicate<View> match) {
        RecyclerView rcv = edit.findViewById(R.id.rcv);
        for (int pos = 0; pos < rcv.getAdapter().getItemCount(); pos++) {
            if (pos > 0) {
                rcv.scrollToPosition(pos);
                rcv.measure(View.MeasureSpec.makeMeasureSpec(rcv.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rcv.getHeight(), View.MeasureSpec.EXACTLY));
                rcv.layout(rcv.getLeft(), rcv.getTop(), rcv.getRight(), rcv.getBottom());
            }
            for (int i = 0; i < rcv.getChildCount(); i++) {
                if (match.test(rcv.getChildAt(i))) return rcv.getChildAt(i);
            }
        }
        return null;
    }

    private static void typeGlucose(EditRecordv3 edit, String value) throws Exception {
        String name = edit.getString(R.string.item_message_bloodsugar);
        View row = rowWhere(edit, child -> {
            TextView title = child.findViewById(R.id.id_item_textview_01);
            return title != null && name.contentEquals(title.getText());
        }).findViewById(R.id.id_item_textview_01);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertTrue(row.performClick());
        idle();
        EditText et = edit.getWindow().getDecorView().findViewById(R.id.flt_holder_select_container).findViewById(R.id.et);
        et.setText(value);
        idle();
    }

    private static AlarmProgressBar alarmBar(View v) {
        if (v instanceof AlarmProgressBar) return (AlarmProgressBar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AlarmProgressBar found = alarmBar(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void anAlarmSetOnARecordRingsAndOpensTheRecord() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_insert_record).performClick());
        EditRecordv3 edit = follow(EditRecordv3.class);
        long time = edit.getIntent().getLongExtra("data1", -1);
        typeGlucose(edit, "6.1");
        AlarmProgressBar bar = alarmBar(rowWhere(edit, child -> alarmBar(child) != null));
        assertNotNull("alarm row shown", bar);
        // The scale places its nodes when drawn, as the screen draws it before a finger reaches it.
        bar.draw(new Canvas(Bitmap.createBitmap(Math.max(1, bar.getWidth()), Math.max(1, bar.getHeight()), Bitmap.Config.ARGB_8888)));
        // The finger lifts half way along the scale: a reminder some time after the record's time.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f);
        idle();
        assertTrue(edit.findViewById(R.id.tvw_add).performClick());
        for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
        assertTrue("saved and closed", edit.isFinishing());

        List<RecordBean> day = TTQDBCoreEngine.getInstance().loadOneDayFullRecord(TDateUtil.formatyyyyMMdd(time));
        assertEquals(1, day.size());
        RecordBean record = day.get(0);
        assertTrue(record.mAlarmTimeDiff > 0);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull("reminder set", alarm);
        assertEquals(record.mDateLine + record.mAlarmTimeDiff, alarm.getTriggerAtMs());

        // It rings: the reminder screen opens, and its second button opens the record for editing.
        alarm.operation.send();
        RecordAlarmNotifyActivity notify = follow(RecordAlarmNotifyActivity.class);
        assertTrue(notify.findViewById(R.id.id_dialog_textview_03).performClick());
        EditRecordv3 again = follow(EditRecordv3.class);
        assertEquals(record.mLocalId, again.getIntent().getLongExtra("data1", -1));
    }

    /** A reminder saved from its row on the reminder settings screen with the text, as the user saves it. */
    private static AlarmSettingActivity saveReminder(int row, String text) throws Exception {
        RunApp.startApp();
        AlarmSettingActivity settings = Robolectric.buildActivity(AlarmSettingActivity.class).setup().get();
        assertTrue(settings.findViewById(row).performClick());
        idle();
        View detail = settings.getSupportFragmentManager().findFragmentByTag("AlarmFragment").getView();
        ((EditText) detail.findViewById(R.id.id_edittext_03)).setText(text);
        assertTrue(detail.findViewById(R.id.id_menu_2).performClick());
        idle();
        return settings;
    }

    /** Rings the alarm and gives the texts of the notifications then shown. */
    private static String rung(Context context, ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        idle();
        StringBuilder texts = new StringBuilder();
        for (Notification n : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            texts.append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('|');
        }
        return texts.toString();
    }

    /** The monitor reminder rings when its time is up, as a notification with its own text. */
    @Test
    public void aMonitorReminderRingsWithItsText() throws Exception {
        AlarmSettingActivity settings = saveReminder(R.id.id_include_layout_01, "该测血糖了");
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull("reminder set", alarm);
        assertEquals("该测血糖了|", rung(settings, alarm));
    }

    /** The medication reminder, every day by default: one clock a weekday, each ringing weekly with its text. */
    @Test
    public void aMedicationReminderIsSetForEachWeekdayAndRingsWithItsText() throws Exception {
        AlarmSettingActivity settings = saveReminder(R.id.id_include_layout_02, "该吃药了");
        List<ShadowAlarmManager.ScheduledAlarm> set = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(7, set.size());
        assertEquals(AlarmManager.INTERVAL_DAY * 7, set.get(0).getIntervalMs());
        assertEquals("该吃药了|", rung(settings, set.get(0)));
    }
}
