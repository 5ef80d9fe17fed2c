/*
 * Builds and posts notifications for the push modules. On Android O and later, each build first
 * creates or refreshes a high-importance channel whose sound is the app's raw message_sound
 * resource; below O no channel is made. buildNotification then makes an auto-cancelling
 * notification with the launcher icon, title, text and tap intent. show posts it under the given
 * id.
 */
package so.ttq.v3.push.module;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import so.ttq.AppAgentX;
import so.ttq.R;

public class NotificationKits {
    static final long[] PATTERN = new long[]{0, 100, 1000, 300, 200, 100, 500, 200, 100};
    /**
     * Computed when the class loads, from the application's package name and the raw resource id,
     * so AppAgentX.getApplication() must already return the application by then.
     */
    static final Uri SOUND = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
            + "://" + AppAgentX.getApplication().getPackageName() + "/" + R.raw.message_sound);

    /**
     * 创建一个全局默认 notification channel
     */
    public static void init(Context context) {
        // Channels exist only from Android O on. createNotificationChannel with an existing id
        // updates the name and description but keeps the sound and importance set when the channel
        // was first created, so repeated calls do not change the sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String id = "default";
            String name = "默认";
            NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("默认所有通知");
            notificationChannel.setSound(SOUND, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public static void init(Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel name doubles as its description.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(channelName);
            notificationChannel.setSound(SOUND, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public static Notification buildNotification(Context context, boolean sound, String title, String intro, PendingIntent pendingIntent) {
        // Always targets the "default" channel that init(context) has just created.
        init(context);
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(context, "default")
                .setSmallIcon(R.mipmap.ttq_ic_launcher)
                .setContentTitle("" + title)
                .setContentText(intro + "")
                .setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

    public static Notification buildNotification(Context context, boolean sound, String title, String intro, PendingIntent pendingIntent, String channelId, String channelName) {
        // A null or empty channelId becomes "default" and a null or empty channelName becomes
        // "默认", the same channel that init(Context) creates.
        String resolvedChannelId = channelId == null || channelId.isEmpty() ? "default" : channelId;
        init(context,
                resolvedChannelId,
                channelName == null || channelName.isEmpty() ? "默认" : channelName);
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(context, resolvedChannelId)
                .setSmallIcon(R.mipmap.ttq_ic_launcher)
                .setContentTitle("" + title)
                .setContentText(intro + "")
                .setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

    public static void show(Context context, Notification notification, int requestCode) {
        // Posting again with the same requestCode replaces the earlier notification instead of
        // adding a new one.
        NotificationManagerCompat.from(context).notify(requestCode, notification);
    }
}
