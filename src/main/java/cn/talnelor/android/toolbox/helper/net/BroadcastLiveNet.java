/*
 * LiveNet variant that learns of connectivity changes from a broadcast receiver registered on its
 * context. activated registers the receiver. Each broadcast reads the current state through
 * NetKit.getNetState and passes it to the LiveNetStateManager. unativated unregisters the
 * receiver.
 */
package cn.talnelor.android.toolbox.helper.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Watches network changes through the CONNECTIVITY_ACTION broadcast, for releases below API 24.
 */
class BroadcastLiveNet extends LiveNet {

    /**
     * Non-null exactly while a receiver is registered.
     */
    private BroadcastReceiver mReceiver;

    BroadcastLiveNet(Context context, LiveNetStateManager liveNetStateManager) {
        super(context, liveNetStateManager);
    }

    @Override
    public void activated() {
        // At most one receiver is registered, so repeated activation does nothing.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    mLiveNetStateManager.notifyNetStateChanged(NetKit.getNetState(context));
                }
            };
            context.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void unativated() {
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            // Cleared so that a later activated registers afresh and a repeated unativated does
            // not unregister twice.
            mReceiver = null;
        }
    }
}
