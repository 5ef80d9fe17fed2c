/*
 * Builds a high-priority, auto-cancelling notification. It then chooses between the app's own
 * sound with lights and vibration, or lights alone, from a quiet window kept in member preferences
 * as a start time and a duration. The window values and the current time are compared as minutes
 * on a 1440-minute day. An unset value (-1) in either preference means sound is on.
 */
package so.ttq.factory;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.utils.TDateUtil;

/**
 * @desc 旧版的notification
 */
@Deprecated
public class NotificationBuildFactory {

    public static NotificationCompat.Builder buildNormalNotification(Context context, String title, String content) {
        long disablingStartTime = -1;
        long durationTime = -1;
        int defaultMode;
        long currentTime = TDateUtil.getMillSeconds(System.currentTimeMillis()) / 60000;
        disablingStartTime = Config.User.createMemberHelper().get("disabling_start_time", -1L);
        durationTime = Config.User.createMemberHelper().get("duration_time", -1L);
        // 当前时间减去创建免打扰的时间
        long delta = currentTime - disablingStartTime;
        // Without wrap, the window is inclusive at both ends. Start 600 with duration 60 is quiet
        // for minutes 600 to 660, so 630 is silent and 700 plays sound.
        if (disablingStartTime != -1L && durationTime != -1L) {
            //免打扰时间
            long endTime = disablingStartTime + durationTime;
            //跨越当天23:59
            if (endTime > 1440) {
                // A window that ends past midnight wraps. Start 1380 with duration 480 gives end
                // 1860, which is 420 on the next day. Sound then plays only when the current
                // minute lies strictly between 420 and 1380, such as 600, and stays off at 100 or
                // 1400.
                if (currentTime > (endTime - 1440) && currentTime < disablingStartTime) {
                    //声音消息提醒
                    defaultMode = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND;
                } else
                    //免打扰
                    defaultMode = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
            } else {
                //未跨天
                //在免打扰范围内
                if (delta >= 0 && delta <= durationTime)
                    //免打扰
                    defaultMode = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
                else //默认设置
                    defaultMode = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND;
            }
        } else defaultMode = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true);
        // Sound mode keeps the lights and vibration defaults and plays R.raw.message_sound through
        // an android.resource URI. Quiet mode keeps only the lights default and clears the sound,
        // so it does not vibrate either.
        if ((defaultMode & Notification.DEFAULT_SOUND) != 0)builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + context.getPackageName() + "/" + R.raw.message_sound));
        else builder.setDefaults(Notification.DEFAULT_LIGHTS)
                .setSound(null);
        return builder;
    }
}
