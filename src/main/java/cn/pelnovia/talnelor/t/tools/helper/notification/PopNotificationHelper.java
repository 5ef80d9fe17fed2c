/*
 * Shows and removes notifications through NotificationManager by int id. Integer.MIN_VALUE is kept
 * as the id of one shared single notification, which each single pop replaces.
 */
package cn.pelnovia.talnelor.t.tools.helper.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * 通知控制
 */
public class PopNotificationHelper {

    /**
     * 默认单例通知
     */
    public static final int SINGLE_ID = Integer.MIN_VALUE;

    /**
     * 默认通知 创建后  默认的ID是 SINGLE_ID 唯一
     * @param context
     * @param notification 构建好的 notifaication
     */
    public static void popSingleNotification(Context context,Notification notification){
        pop(context,notification,SINGLE_ID);
    }

    /**
     * Calling notify with an id that is already showing replaces that notification rather than
     * adding another. Every pop method ends here.
     */
    public static void pop(Context context, Notification notification,int id) {
        final NotificationManager mNManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNManager.notify(id, notification);
    }

    /**
     *
     * @param context
     * @param notification 构建好的 notifaication
     * @param sendId 该通知的 id
     */
    public static void popAssignNotification(Context context,Notification notification,int sendId){
        pop(context,notification,sendId);
    }

    /**
     * 取消默认通知
     * @param context
     */
    public static void cancalSingleNotification(Context context){
        cancal(context,SINGLE_ID);
    }


    /**
     * Takes any id, not only SINGLE_ID. Cancelling an id that is not showing has no effect.
     */
    public static void cancal(Context context, int singleId) {
        final NotificationManager mNManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNManager.cancel(singleId);
    }
}
