/*
 * Fans network-state changes out to registered listeners. The constructor chooses the watching
 * mechanism by platform level: API 24 (N) and above use the default-network callback, older levels
 * use a broadcast-based LiveNet. activated and unativated are passed straight to that mechanism.
 * Listeners are kept in a copy-on-write list, so adding or removing one during a dispatch affects
 * only later dispatches.
 */
package cn.talnelor.android.toolbox.helper.net;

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
        this.listenres = new CopyOnWriteArrayList<>();
        // registerDefaultNetworkCallback exists only from API 24, so older devices take the other
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.liveNet = new ListenerLiveNet(context, this);
        } else {
            this.liveNet = new BroadcastLiveNet(context, this);
        }
    }

    public void activated() {
        liveNet.activated();
    }

    public void unativated() {
        liveNet.unativated();
    }

    public void registerOnNetStateChangedListener(OnNetStateChangedListener listener) {
        // Duplicates are not checked: adding the same listener twice makes it notified twice, and
        // each remove takes out one occurrence.
        listenres.add(listener);
    }

    public void unregisterOnNetStateChangedListener(OnNetStateChangedListener listener) {
        listenres.remove(listener);
    }

    public void clear() {
        listenres.clear();
    }

    /**
     * 分发状态
     */
    void notifyNetStateChanged(NetState state) {

        // The unmodifiable wrapper is a view of the copy-on-write list, so iteration runs over a
        // snapshot taken when the loop starts.
        for (OnNetStateChangedListener listener : Collections.unmodifiableList(listenres)) {
            // Listeners run in registration order on the thread that delivers the change; an
            // exception thrown by one stops delivery to the rest.
            listener.onNetStateChanged(state);
        }
        Log.d("LNSM", "notifyNetStateChanged() called with: state = [" + state + "]");

    }


    public interface OnNetStateChangedListener {
        void onNetStateChanged(NetState state);
    }
}
