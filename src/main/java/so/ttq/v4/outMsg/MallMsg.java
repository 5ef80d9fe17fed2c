/*
 * Handles module codes 5001 to 5003 and returns true for all three. 5001 and 5002 each add one to
 * a counter in the mall SharedPreferences, then open a screen above a freshly restarted main
 * activity. 5003 is accepted with no action, which still stops the code from reaching any later
 * module.
 */
package so.ttq.v4.outMsg;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import so.ttq.AppAgentX;
import so.ttq.tv3.mall.activites.coupon.CouPonActivity;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.push.PushInfo;
import so.ttq.v3.push.module.PushModule;

public class MallMsg implements PushModule {
  @Override
  public boolean dispose(Context context, PushInfo entity) {
    switch (entity.moduleCode()) {
      case 5001:
        return dispose5001(context, entity);
      case 5002:
        return dispose5002(context, entity);
      case 5003:
        return dispose5003(context, entity);
      default:
        return false;
    }
  }

  private boolean dispose5002(Context context, PushInfo entity) {
    SharedPreferences sp = MallSpUtils.getSp(AppAgentX.getApplication());
    // Reads the counter, starting from 0 when it is unset, and writes back the value plus one; for
    // example, 2 becomes 3. apply() writes asynchronously.
    sp.edit().putInt("ordel_count", sp.getInt("ordel_count", 0) + 1).apply();
    Intent intent = AnalysisUrlUtil.createIntent(context, entity.hintInfo().intoUrl());
    // When the into URL yields no intent, no screen opens. The counter has already been increased,
    // and the message still counts as handled.
    if (intent != null) {
      context.startActivities(new Intent[]{
        Intent.makeRestartActivityTask(
          new ComponentName(context, BottomNavigationMainActivity.class)),
        intent
      });
    }
    return true;
  }

  private boolean dispose5001(Context context, PushInfo entity) {
    SharedPreferences sp = MallSpUtils.getSp(AppAgentX.getApplication());
    sp.edit().putInt("quan_count", sp.getInt("quan_count", 0) + 1).apply();
    // makeRestartActivityTask clears the task, so the back stack is exactly the main screen
    // followed by the coupon screen.
    context.startActivities(new Intent[]{
      Intent.makeRestartActivityTask(
        new ComponentName(context, BottomNavigationMainActivity.class)),
      new Intent(context, CouPonActivity.class)
    });
    return true;
  }

  private boolean dispose5003(Context context, PushInfo entity) {
    return true;
  }
}
