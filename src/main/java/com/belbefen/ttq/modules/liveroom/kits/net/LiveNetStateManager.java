/*
 * Owns one network watcher, chosen by Android version, and fans its NetState reports out to
 * registered listeners. Callers register listeners and call activated to start watching.
 * unativated stops the watcher, while clear only drops the listeners and leaves watching running.
 */
package com.belbefen.ttq.modules.liveroom.kits.net;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveNetStateManager {
    private final Context context;
    private final LiveNet liveNet;
    private final List<OnNetStateChangedListener> listenres;

    public LiveNetStateManager(Context context) {
        this.context = context;
        listenres = new CopyOnWriteArrayList<>();

        // The callback watcher relies on registerDefaultNetworkCallback, which exists from API 24
        // (N); older devices get the broadcast watcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            liveNet = new ListenerLiveNet(context, this);
        } else {
            liveNet = new BroadcastLiveNet(context, this);
        }
    }

    public void activated() {
        liveNet.activated();
    }

    public void unativated() {
        liveNet.unativated();
    }

    /**
     * The list accepts duplicates, so a listener added twice is notified twice, and each
     * unregister removes one copy.
     */
    public void registerOnNetStateChangedListener(OnNetStateChangedListener l) {
        listenres.add( l);
    }

    public void unregisterOnNetStateChangedListener(OnNetStateChangedListener l) {
        listenres.remove(l);
    }

    public void clear() {
        listenres.clear();
    }

    void notifyNetStateChanged(NetState state) {
        // The unmodifiable view wraps a copy-on-write list, so iteration runs over a snapshot and
        // listeners may register or unregister while being notified.
        for (OnNetStateChangedListener _OnNetStateChangedListener : Collections.unmodifiableList(listenres)) {
            _OnNetStateChangedListener.onNetStateChanged(state);
        }

        Log.d("LNSM", "notifyNetStateChanged() called with: state = [" + state + "]");
    }

    public interface OnNetStateChangedListener {
        void onNetStateChanged(NetState state);
    }

}
