/*
 * Turns pushed tasks and reminders into status-bar notifications. Each path builds a
 * TaskStackBuilder back stack to its target screen. It gets a builder from
 * NotificationBuildFactory.buildNormalNotification, so the stored quiet window decides the sound.
 * It then attaches the PendingIntent and hands the built notification to PopNotificationHelper,
 * keyed by a request code. On Android S and later, every PendingIntent includes FLAG_IMMUTABLE,
 * which that platform requires.
 */
package so.ttq.factory;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import cn.pelnovia.talnelor.t.tools.helper.notification.PopNotificationHelper;

import so.ttq.R;
import so.ttq.activites.RecordAlarmNotifyActivity;
import so.ttq.domain.bean.push.PushChatTaskBean;
import so.ttq.domain.entry.PushTaskEntry;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;

@Deprecated
public final class NotificationFactory {
    /**
     * A pushed task that may be shown as a notification (PushTaskEntry and its beans).
     */
    public interface Notificationable {
        boolean isPopNotification();

        /**
         * Chooses the fallback body when the push carries none. performPopNotification handles 1,
         * 2, 4 and 8 and drops any other type.
         */
        int notificationType();

        /**
         * -1 means no sender. Any other value becomes both the PendingIntent request code and the
         * notification id.
         */
        int sendId();
    }

    /**
     * Shows a pushed task in the notification bar: its alert title and body (the app name and a
     * line by notificationType() when the push has none), opening the main screen. A task with a
     * sender (sendId() other than -1) gets a notification of its own per sender; the others share
     * the single one.
     */
    public static void performPopNotification(Context context, Notificationable notificationable) {
        String title = null;
        String content = null;
        // Only PushTaskEntry carries alert text. Any other implementation starts with a null title
        // and body and falls back below.
        if (notificationable instanceof PushTaskEntry) {
            title = ((PushTaskEntry) notificationable).alertTitle;
            content = ((PushTaskEntry) notificationable).alertBody;
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.ttq_app_name);
        }
        if (TextUtils.isEmpty(content)) {
            // Type 1 requires the object to be a PushChatTaskBean, or the cast throws
            // ClassCastException, and an unknown type returns without showing anything. A
            // non-empty body skips this switch, so in that case any type is shown.
            switch (notificationable.notificationType()) {
                case 1:
                    PushChatTaskBean chat = (PushChatTaskBean) notificationable;
                    content = chat.senderName + "：" + chat.content;
                    break;
                case 2:
                    content = "首页有新的文章";
                    break;
                case 4:
                    content = "您收到了新的评论或赞";
                    break;
                case 8:
                    content = "有人关注了您";
                    break;
                default:
                    return;
            }
        }
        // For example, sendId 42 gives request code 42 and a call to popAssignNotification with
        // 42, while sendId -1 uses SINGLE_ID and popSingleNotification.
        int requestCode = notificationable.sendId() == -1 ? PopNotificationHelper.SINGLE_ID : notificationable.sendId();
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(new Intent(context, BottomNavigationMainActivity.class));
        // With only FLAG_IMMUTABLE on S and later, a PendingIntent that already exists for this
        // request code is returned unchanged. Below S, FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = NotificationBuildFactory.buildNormalNotification(context, title, content);
        builder.setContentIntent(pendingIntent);
        if (requestCode == PopNotificationHelper.SINGLE_ID) {
            PopNotificationHelper.popSingleNotification(context, builder.build());
        } else {
            PopNotificationHelper.popAssignNotification(context, builder.build(), requestCode);
        }
    }

    @Deprecated
    public static void createAlarmNotification(final Context context, String recordType, int requestCode) {
        Intent dressIntent = new Intent(context, EditRecordv3.class);
        dressIntent.putExtra("type", 15);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // addParentStack places the manifest-declared parents of EditRecordv3 under it, so Back
        // leads there. The extra "type" is set to 15, and recordType becomes the notification
        // body.
        stackBuilder.addParentStack(EditRecordv3.class);
        stackBuilder.addNextIntent(dressIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = NotificationBuildFactory.buildNormalNotification(context, context.getResources().getString(R.string.ttq_app_name), recordType);

        builder.setContentIntent(pendingIntent);
        // The caller's requestCode is both the PendingIntent request code and the id given to
        // PopNotificationHelper.pop.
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
        // The back stack holds the manifest parents of BottomNavigationMainActivity beneath
        // RecordAlarmNotifyActivity, which receives the record id as "record_id".
        stackBuilder.addParentStack(BottomNavigationMainActivity.class);
        stackBuilder.addNextIntent(dressIntent);
        // Unlike the other two paths, this one keeps FLAG_UPDATE_CURRENT on S and later too.
        // Reusing a requestCode therefore refreshes the record_id extra for the newer alarm.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = NotificationBuildFactory.buildNormalNotification(context, context.getResources().getString(R.string.ttq_app_name), "糖宝提醒：您设置的测血糖提醒时间到了！");
        builder.setContentIntent(pendingIntent);
        PopNotificationHelper.pop(context, builder.build(), requestCode);
    }
}
