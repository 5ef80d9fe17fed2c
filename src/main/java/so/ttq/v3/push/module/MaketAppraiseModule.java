/*
 * Handles module codes 8001 to 8003. Code 8001 shows a reminder dialog on the top activity. Code
 * 8002 opens NotifyAppraiseDialogAty directly while the app is in the foreground, and otherwise
 * posts a notification whose back stack starts at the main screen. Code 8003 turns the JSON
 * payload into a DynamicBtnDlg shown through GlobalDlgArgsService. Each handled code returns true
 * whatever happens inside, so no later module sees it; other codes return false.
 */
package so.ttq.v3.push.module;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.common.collect.Lists;

import so.ttq.R;
import so.ttq.net.outdated.Net_PushDlg;
import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.voicelessons.NotifyAppraiseDialogAty;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.push.PushInfo;
import so.ttq.v4.manager.globaldlg.GlobalDlgArgsService;
import so.ttq.v4.ui.dlgs.dynamicbtn.DynamicBtn;
import so.ttq.v4.ui.dlgs.dynamicbtn.DynamicBtnDlg;
import so.ttqv2.ui.dialog.CommonDialogKt;

class MaketAppraiseModule implements PushModule {
    @Override
    public boolean dispose(Context context, PushInfo entity) {
        switch (entity.moduleCode()) {
            case 8001:
                return dispose8001(context, entity);
            case 8002:
                return dispose8002(context, entity);
            case 8003:
                return dispose8003(context, entity);
        }
        return false;
    }

    /**
     * 动态弹窗
     */
    private boolean dispose8003(Context context, PushInfo entity) {
        // moduleJson is parsed as Net_PushDlg. Its btn list is mapped to DynamicBtn through
        // Guava's Lists.transform, a lazy view that applies the lambda each time the list is read.
        Net_PushDlg fromJson = GsonSupport.IMPL.parseJson(entity.moduleJson(), Net_PushDlg.class);
        DynamicBtnDlg dlg = new DynamicBtnDlg(fromJson.title, fromJson.content,
                Lists.transform(fromJson.btn, input -> new DynamicBtn(input.name, input.action, input.value)));
        // The dialog reaches GlobalDlgArgsService as a JSON string, tagged with the number 7.
        GlobalDlgArgsService.show(context, new GlobalDlgArgsService.Args(7, GsonSupport.IMPL.toJson(dlg)));
        return true;
    }

    private boolean dispose8002(Context context, PushInfo entity) {
        // With notifications turned off the push still counts as handled, so no other module
        // receives it.
        if (!entity.notification()) {
            return true;
        }
        // The foreground check chooses between opening the appraisal screen now and leaving a tray
        // notification.
        if (GestureLockConfig.Tools.isAppOnForeground(context)) {
            try {
                Intent intent = new Intent(context, NotifyAppraiseDialogAty.class);
                // NEW_TASK is required because context need not be an Activity. Any failure to
                // start is swallowed, and true is still returned.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        } else {
            show(context, 8002, entity,
                    Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                    NotifyAppraiseDialogAty.createIntoIntent(context));
        }
        return true;
    }

    private boolean dispose8001(Context context, PushInfo entity) {
        // Uses whatever activity ActivityUtils reports as on top, not the context passed in.
        CommonDialogKt.showNewUserPostRemindDialog(ActivityUtils.getTopActivity());
        return true;
    }


    private void show(Context context, int requestCode, PushInfo entity, Intent... intents) {
        // Repeats the notification check, so show also respects the flag when called without it.
        if (!entity.notification()) {
            return;
        }
        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike the notification id, the PendingIntent request code is fixed at 0.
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
