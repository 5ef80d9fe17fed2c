/*
 * Offers a push to seven modules in array order and stops at the first whose dispose returns true.
 * The order matters: CommunityModule runs first and posts its event for every push.
 */
package so.ttq.v3.push.module;

import android.content.Context;

import so.ttq.v3.push.PushInfo;

public final class DefaultPushModule implements PushModule {
    private final PushModule[] modules = new PushModule[]{
            new CommunityModule(),
            new MallModule(),
            new ChatingModule(),
            new ArticleModule(),
            new MaketAppraiseModule(),
            new RecordModule(),
            new AccountModule()
    };

    @Override
    public boolean dispose(Context context, PushInfo entity) {
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].dispose(context, entity)) {
                return true;
            }
        }
        return false;
    }
}
