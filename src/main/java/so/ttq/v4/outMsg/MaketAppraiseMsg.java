/*
 * Handles push messages with module code 8001, 8002 or 8003 and returns true for each of them. Any
 * other code returns false, so a caller can try another module. 8001 shows a remind dialog on the
 * top activity. 8002 starts the appraise dialog activity at once when the app is in the
 * foreground; otherwise it posts a notification whose tap rebuilds the main screen with that
 * dialog on top. 8003 turns the JSON payload into a button dialog and shows it through
 * GlobalDlgArgsService.
 */
package so.ttq.v4.outMsg;

import android.app.Activity;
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
import so.ttq.v3.push.module.NotificationKits;
import so.ttq.v3.push.module.PushModule;
import so.ttq.v4.manager.globaldlg.GlobalDlgArgsService;
import so.ttq.v4.ui.dlgs.dynamicbtn.DynamicBtn;
import so.ttq.v4.ui.dlgs.dynamicbtn.DynamicBtnDlg;
import so.ttqv2.ui.dialog.CommonDialogKt;

public class MaketAppraiseMsg implements PushModule {
  @Override
  public boolean dispose(Context context, PushInfo entity) {
    switch (entity.moduleCode()) {
      case 8001:
        return dispose8001(context, entity);
      case 8002:
        return dispose8002(context, entity);
      case 8003:
        return dispose8003(context, entity);
      default:
        return false;
    }
  }

  private boolean dispose8003(Context context, PushInfo entity) {
    // The payload is parsed into Net_PushDlg. Its buttons are mapped one to one into DynamicBtn
    // through a lazy Guava view, and the whole dialog model is then serialized back to JSON for
    // the global dialog service.
    Net_PushDlg dlg = GsonSupport.IMPL.parseJson(entity.moduleJson(), Net_PushDlg.class);
    @SuppressWarnings("ConstantConditions")
    DynamicBtnDlg dlg1 = new DynamicBtnDlg(dlg.title, dlg.content,
      Lists.transform(dlg.btn, btn -> new DynamicBtn(btn.name, btn.action, btn.value)));

    GlobalDlgArgsService.show(context, new GlobalDlgArgsService.Args(7,
      GsonSupport.IMPL.toJson(dlg1)));
    return true;
  }

  private boolean dispose8002(Context context, PushInfo entity) {
    // In the foreground the dialog activity is started directly. FLAG_ACTIVITY_NEW_TASK is set
    // because the passed context need not be an Activity, and starting an activity from a
    // non-Activity context requires that flag.
    if (GestureLockConfig.Tools.isAppOnForeground(context)) {
      //前台运行
      try {
        Intent intent = new Intent(context, NotifyAppraiseDialogAty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } catch (Exception e) {
      }
    } else {
      //后台
      show(context, 8002, entity, new Intent[]{
        Intent.makeRestartActivityTask(
          new ComponentName(context, BottomNavigationMainActivity.class)),
        NotifyAppraiseDialogAty.createIntoIntent(context)
      });
    }
    return true;
  }

  private boolean dispose8001(Context context, PushInfo entity) {
    Activity currentActivity = ActivityUtils.getTopActivity();
    CommonDialogKt.showNewUserPostRemindDialog(currentActivity);
    return true;
  }

  /**
   * Wraps the whole intents array in one PendingIntent, so a tap on the notification rebuilds the
   * stack: the main screen as a fresh task root, then the target on top. FLAG_CANCEL_CURRENT drops
   * an earlier pending intent that matches this one before the new one is created. The code is
   * also passed to NotificationKits.show.
   */
  private void show(Context context, int code, PushInfo info, Intent[] intents) {
    PendingIntent resultPendingIntent = PendingIntent.getActivities(
      context,
      0,
      intents,
      PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
    );
    Notification notification = NotificationKits.buildNotification(
      context,
      (info.settings() & 1) == 0,
      TextUtils.isEmpty(info.hintInfo().title()) ? context.getString(R.string.ttq_app_name) :
        info.hintInfo().title(),
      info.hintInfo().content(),
      resultPendingIntent,
      info.channelId(),
      info.channelName()
    );
    NotificationKits.show(context, notification, code);
    // After the notification is posted, the same intent stack is also started directly.
    context.startActivities(intents);
  }
}
