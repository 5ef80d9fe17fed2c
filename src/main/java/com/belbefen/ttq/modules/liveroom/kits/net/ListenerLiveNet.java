/*
 * Watches the default network through ConnectivityManager callbacks and reports each change to the
 * owning LiveNetStateManager as a NetState. activated registers one callback and unativated
 * removes it, so the two can be called again in turn. Availability, link and capability changes
 * recompute the state from the context, while a lost network is reported as NONE.
 */
package com.belbefen.ttq.modules.liveroom.kits.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

class ListenerLiveNet extends LiveNet {
    final ConnectivityManager cm;

    private InnerNetWorkCallback mInnerNetworkCallback;

    ListenerLiveNet(Context context, LiveNetStateManager liveNetStateManager) {
        super(context, liveNetStateManager);

        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void activated() {
        // The null check keeps repeated activation from registering a second callback, which would
        // double every notification.
        if (mInnerNetworkCallback == null) {
            mInnerNetworkCallback = new InnerNetWorkCallback();
            cm.registerDefaultNetworkCallback(mInnerNetworkCallback);
        }
    }

    @Override
    public void unativated() {
        if (mInnerNetworkCallback != null) {
            cm.unregisterNetworkCallback(mInnerNetworkCallback);
            // Clearing the field lets a later activated register a fresh callback instead of
            // returning early.
            mInnerNetworkCallback = null;
        }
    }

    private class InnerNetWorkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // One network switch can fire several of these callbacks, so listeners may receive the
            // same state more than once in a row.
            NetState netState = NetKit.getNetState(context);
            mLiveNetStateManager.notifyNetStateChanged(netState);
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);

            NetState netState = NetKit.getNetState(context);
            mLiveNetStateManager.notifyNetStateChanged(netState);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);

            NetState netState = NetKit.getNetState(context);
            mLiveNetStateManager.notifyNetStateChanged(netState);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // NONE is sent directly here rather than recomputed through NetKit.
            mLiveNetStateManager.notifyNetStateChanged(NetState.NONE);
        }
    }
}
