/*
 * Handles push module code 2042 and returns false for every other code. For a 2042 push flagged as
 * a notification, it bumps the fans counter for the receiving member and posts a share-message
 * event on the EventBus. It then shows a notification whose tap restarts the main screen in a
 * fresh task.
 */
package so.ttq.v3.push.module;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import so.ttq.R;
import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.push.PushInfo;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;

class AccountModule implements PushModule {

    @Override
    public boolean dispose(Context context, PushInfo entity) {
        if (entity.moduleCode() != 2042) {
            return false;
        }
        return dispose2042(context, entity);
    }


    private boolean dispose2042(Context context, PushInfo entity) {
        // A push without the notification flag is still reported as handled, but it leaves the
        // counter, the event and the notification untouched.
        if (!entity.notification()) {
            return true;
        }
        CommunitySharePreferencesWapper.get(entity.receiveMemberId())
                .append(CommunitySharePreferencesWapper.KEY_FANS);
        EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_TYPE_MSG_SHARE));
        // Android 12 (API 31) and later require a mutability flag, so those versions get
        // FLAG_IMMUTABLE and older ones get FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                Intent.makeRestartActivityTask(
                        new ComponentName(context, BottomNavigationMainActivity.class)),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                        PendingIntent.FLAG_IMMUTABLE :
                        PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = NotificationKits.buildNotification(
                context,
                (entity.settings() & 0x1) == 0,
                TextUtils.isEmpty(entity.hintInfo().title()) ? context.getString(R.string.ttq_app_name) : entity.hintInfo().title(),
                entity.hintInfo().content(),
                pendingIntent,
                entity.channelId(),
                entity.channelName());
        // The id is the current time in whole seconds, so pushes in different seconds stack as
        // separate notifications, while two pushes in the same second share an id and the later
        // one replaces the earlier.
        NotificationKits.show(context, notification, (int) (System.currentTimeMillis() / 1000));
        return true;
    }
}
