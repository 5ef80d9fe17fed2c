/*
 * Handles module codes 5001 to 5003. Codes 5001 and 5002 each raise a counter in the
 * SharedPreferences from MallSpUtils; if the push asks for a notification, they post one whose
 * back stack starts at BottomNavigationMainActivity. Code 5003 is consumed without any action. The
 * counters are raised before the notification check, so they grow even for silent pushes.
 */
package so.ttq.v3.push.module;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.tv3.mall.activites.coupon.CouPonActivity;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.push.PushInfo;

class MallModule implements PushModule {
    @Override
    public boolean dispose(Context context, PushInfo entity) {
        switch (entity.moduleCode()) {
            case 5001:
                return dispose5001(context, entity);
            case 5002:
                return dispose5002(context, entity);
            case 5003:
                return dispose5003(context, entity);
        }
        return false;
    }

    private boolean dispose5003(Context context, PushInfo entity) {
        // Returning true stops DefaultPushModule from offering this push to the later modules.
        return true;
    }

    private boolean dispose5002(Context context, PushInfo entity) {
        SharedPreferences preferences = MallSpUtils.getSp(AppAgentX.getApplication());
        // Read-then-write increment: a stored 3 becomes 4, and a missing key counts from 0 to 1.
        // apply writes to disk asynchronously.
        preferences.edit().putInt("ordel_count", preferences.getInt("ordel_count", 0) + 1).apply();
        if (!entity.notification()) {
            return true;
        }
        // The target screen comes from intoUrl. When AnalysisUrlUtil returns null nothing is
        // shown, yet the push still counts as handled.
        Intent intent = AnalysisUrlUtil.createIntent(context, entity.hintInfo().intoUrl());
        if (intent != null) {
            showNotifction(context, 5002, entity,
                    Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)), intent);
        }
        return true;
    }

    /**
     * 优惠券
     */
    private boolean dispose5001(Context context, PushInfo entity) {
        SharedPreferences preferences = MallSpUtils.getSp(AppAgentX.getApplication());
        // Same increment as dispose5002, but under the key quan_count.
        preferences.edit().putInt("quan_count", preferences.getInt("quan_count", 0) + 1).apply();
        if (!entity.notification()) {
            return true;
        }
        showNotifction(context, 5001, entity,
                Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                new Intent(context, CouPonActivity.class));
        return true;
    }


    private void showNotifction(Context context, int requestCode, PushInfo entity, Intent... intents) {
        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The PendingIntent request code is always 0; requestCode is used only as the notification
        // id.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, intents, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = NotificationKits.buildNotification(
                context,
                (entity.settings() & 0x01) == 0,
                TextUtils.isEmpty(entity.hintInfo().title()) ? context.getString(R.string.ttq_app_name) : entity.hintInfo().title(),
                entity.hintInfo().content(),
                pendingIntent,
                entity.channelId(),
                entity.channelName()

        );
        NotificationKits.show(context, notification, requestCode);
    }
}
