/*
 * Chains the message modules into one PushModule. Each message is offered to them in array order,
 * and the first one to return true ends the search. If none does, false is returned.
 */
package so.ttq.v4.outMsg;

import android.content.Context;

import so.ttq.v3.push.PushInfo;
import so.ttq.v3.push.module.PushModule;

public class OutLineModule implements PushModule {

  /**
   * Order matters because the first module that claims a code wins.
   */
  private final PushModule[] modules = new PushModule[]{new CommunityMsg(), new MallMsg(),
    new ChatMsg(), new ArticleMsg(),new MaketAppraiseMsg(), new RecordMsg(), new NoticeMsg()};

  @Override
  public boolean dispose(Context context, PushInfo entity) {
    for (PushModule module : modules) {
      if (module.dispose(context, entity)) {
        return true;
      }
    }
    return false;
  }
}
