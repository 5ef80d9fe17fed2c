/*
 * Base for the mechanisms that watch network state. A subclass starts watching in activated, stops
 * in unativated, and reports through the shared LiveNetStateManager.
 */
package cn.talnelor.android.toolbox.helper.net;

import android.content.Context;

abstract class LiveNet {
    final Context context;
    final LiveNetStateManager mLiveNetStateManager;

    LiveNet(Context context, LiveNetStateManager liveNetStateManager) {
        this.context = context;
        this.mLiveNetStateManager = liveNetStateManager;
    }

    public abstract void activated();

    public abstract void unativated();
}
