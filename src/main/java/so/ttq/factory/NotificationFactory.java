package so.ttq.factory;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import cn.pelnovia.talnelor.t.tools.helper.notification.PopNotificationHelper;

import so.ttq.R;
import so.ttq.activites.RecordAlarmNotifyActivity;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;

@Deprecated
public final class NotificationFactory {
    /**
     * A pushed task that may be shown as a notification (PushTaskEntry and its beans).
     */
    public interface Notificationable {
        boolean isPopNotification();

        int notificationType();

        int sendId();
    }

    @Deprecated
    public static void createAlarmNotification(final Context context, String recordType, int requestCode) {
        Intent dressIntent = new Intent(context, EditRecordv3.class);
        // The value 15 under "type" is read by EditRecordv3.
        dressIntent.putExtra("type", 15);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for EditRecordv3, so Back from the opened screen
        // goes to its parent instead of leaving the app.
        stackBuilder.addParentStack(EditRecordv3.class);
        stackBuilder.addNextIntent(dressIntent);
        // From Android 12 (S) on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // passed there. Earlier versions use FLAG_UPDATE_CURRENT, which replaces the extras of an
        // existing intent with the same request code.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = NotificationBuildFactory.buildNormalNotification(context, context.getResources().getString(R.string.ttq_app_name), recordType);

        builder.setContentIntent(pendingIntent);
        // The same requestCode is passed to both the pending intent and the pop call.
        PopNotificationHelper.pop(context, builder.build(), requestCode);
    }


    @Deprecated
    public static void createMonitorWarnNotification(final Context context, String recordType, int popNotificationId, int level) {
    }

    @Deprecated
    public static void createRecordAlarmNotification(final Context context, long recordId, int requestCode) {
        Intent dressIntent = new Intent(context, RecordAlarmNotifyActivity.class);
        dressIntent.putExtra("record_id", recordId);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The back stack comes from the main bottom-navigation activity, so Back from the alarm
        // screen returns there.
        stackBuilder.addParentStack(BottomNavigationMainActivity.class);
        stackBuilder.addNextIntent(dressIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = NotificationBuildFactory.buildNormalNotification(context, context.getResources().getString(R.string.ttq_app_name), "糖宝提醒：您设置的测血糖提醒时间到了！");
        builder.setContentIntent(pendingIntent);
        PopNotificationHelper.pop(context, builder.build(), requestCode);
    }
}
