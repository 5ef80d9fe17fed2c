/*
 * Watches the system default network by registering a ConnectivityManager callback and forwards
 * each change to the LiveNetStateManager. The callback field doubles as the registration flag, so
 * activated and unativated can each be called repeatedly and only the first call of each pair does
 * anything. A lost network is reported as NONE directly. Every other event re-reads the state
 * through NetKit.getNetState.
 */
package cn.talnelor.android.toolbox.helper.net;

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
        // The null check keeps exactly one registration alive, however many times activated is
        // called.
        if (mInnerNetworkCallback == null) {
            mInnerNetworkCallback = new InnerNetWorkCallback();
            cm.registerDefaultNetworkCallback(mInnerNetworkCallback);
        }
    }

    @Override
    public void unativated() {
        if (mInnerNetworkCallback != null) {
            cm.unregisterNetworkCallback(mInnerNetworkCallback);
            // The field is cleared so that a later activated call registers a fresh callback.
            mInnerNetworkCallback = null;
        }
    }

    private class InnerNetWorkCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // NONE is sent without querying NetKit, since the network that was the default is
            // gone.
            mLiveNetStateManager.notifyNetStateChanged(NetState.NONE);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // The state is read again from the active network instead of from the callback
            // arguments. Listeners can therefore receive the same value several times in a row.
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
        public void onAvailable(Network network) {
            super.onAvailable(network);
            NetState netState = NetKit.getNetState(context);
            mLiveNetStateManager.notifyNetStateChanged(netState);
        }
    }
}
