/*
 * Builds a basic notification showing the launcher icon, a title, text and a tap action, then
 * posts it through the system notification service. Callers pass the result of buildNotification
 * to show.
 */
package so.ttq.v3.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;

import so.ttq.R;

public class NotificationKits {

    public static Notification buildNotification(Context context, String title, String content, PendingIntent pendingIntent){

        // Appending "" turns a null title or content into the text "null" instead of passing null
        // to the builder.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title +"")
                        .setContentText(content +"");
        // The pending intent is what fires when the user taps the notification.
        mBuilder.setContentIntent(pendingIntent);

        return mBuilder.build();
    }

    /**
     * Showing a notification with an id already in use replaces the earlier one instead of adding
     * a second.
     */
    public static void show(Context context, Notification notification, int notifyId){

        // 获取NotificationManager实例
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 用NotificationManage的notify方法通知用户生成标题栏消息通知
        mNotificationManager.notify(notifyId, notification);
    }
}
