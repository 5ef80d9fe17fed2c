/*
 * Handles only module code 2042, by starting the main bottom-navigation activity, and returns
 * false for every other code so the message stays unhandled.
 */
package so.ttq.v4.outMsg;

import android.content.Context;
import android.content.Intent;

import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.push.PushInfo;
import so.ttq.v3.push.module.PushModule;

public class NoticeMsg implements PushModule {
  @Override
  public boolean dispose(Context context, PushInfo entity) {
    switch (entity.moduleCode()) {
      case 2042:
        return dispose5001(context, entity);
      default:
        return false;
    }
  }

  private boolean dispose5001(Context context, PushInfo entity) {
    context.startActivity(new Intent(context, BottomNavigationMainActivity.class));
    return true;
  }
}
