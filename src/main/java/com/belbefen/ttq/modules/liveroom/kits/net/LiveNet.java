/*
 * Base for the network watchers: each keeps the context and the manager it reports to, and
 * activated and unativated start and stop watching.
 */
package com.belbefen.ttq.modules.liveroom.kits.net;

import android.content.Context;

abstract class LiveNet {
    final LiveNetStateManager mLiveNetStateManager;
    final Context context;

    LiveNet(Context context, LiveNetStateManager liveNetStateManager) {
        this.context = context;
        mLiveNetStateManager = liveNetStateManager;
    }

    public abstract void activated();

    public abstract void unativated();

}
