/*
 * Registers the app's default notification channel on Android 8.0 and later, where notifications
 * must be posted to a channel; on older versions init does nothing. The channel uses minimum
 * importance with lights and badge off.
 */
package so.ttq;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * 消息渠道管理类
 * <p>
 * 推送消息
 */
public class NotifcationChannelConfig {
    public static final String ID_DEFAULT = "notifcationchannel.ttq:default";
    public static final String NAME_DEFAULT = "默认";


    public static void init(Application app) {
        //安卓8.0以后使用渠道管理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            initNotificationChannels(app);
    }

    //安卓8.0版本以上使用
    private static void initNotificationChannels(Application app) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(app);
        // NotificationChannel exists only from API 26, which is why this method is reached only
        // through the version check in init.
        NotificationChannel channel = new NotificationChannel(ID_DEFAULT, NAME_DEFAULT, NotificationManager.IMPORTANCE_MIN);
        channel.enableLights(false);
        channel.setShowBadge(false);
        manager.createNotificationChannel(channel);
    }

    /**
     * Same settings as above, but the given appkey becomes the channel id while the name stays
     * NAME_DEFAULT.
     */
    private static void initNotificationChannels(Application app, String appkey) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(app);
        NotificationChannel channel = new NotificationChannel(appkey, NAME_DEFAULT, NotificationManager.IMPORTANCE_MIN);
        channel.enableLights(false);
        channel.setShowBadge(false);
        manager.createNotificationChannel(channel);
    }
}
