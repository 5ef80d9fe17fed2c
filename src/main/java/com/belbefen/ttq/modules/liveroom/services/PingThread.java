/*
 * Background loop that calls a listener with an increasing counter, starting at 1, and then sleeps
 * for the set interval, until stopLoop is called. Set the interval and listener before start; the
 * default interval is one second.
 */
package com.belbefen.ttq.modules.liveroom.services;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class PingThread extends Thread {
    static final String TAG = "PingThread";
    private long pingSpaceTime = 1000L;
    private final AtomicInteger ping = new AtomicInteger(0);
    /**
     * volatile so the flag written by stopLoop on another thread is seen by the loop, which exits
     * only after its current sleep ends.
     */
    private volatile boolean isPingLoop = true;
    private OnPingChangedListener mOnPingChangedListener;

    public PingThread() {
        setName("Ping-Thread");
    }

    public final void setPingSpaceTime(long millis){
        this.pingSpaceTime = millis;
    }

    public final void setOnPingChangedListener(OnPingChangedListener onPingChangedListener){
        mOnPingChangedListener = onPingChangedListener;
    }

    @Override
    public void run() {
        Log.d(TAG, "run() called -ping start");
        while (isPingLoop){
            int newPing = ping.incrementAndGet();
            // Read once per pass so a listener cleared on another thread cannot become null
            // between the check and the call.
            OnPingChangedListener mOnPingChangedListener = this.mOnPingChangedListener;
            if(mOnPingChangedListener!=null){
                mOnPingChangedListener.onPingChanged(newPing);
            }
            Log.d(TAG, "ping -"+newPing);
            // SystemClock.sleep ignores interrupts, so interrupting the thread does not cut the
            // wait short.
            SystemClock.sleep(pingSpaceTime);
        }
        Log.d(TAG, "run() called -ping end");
    }

    public void stopLoop(){
        isPingLoop = false;
    }

    public interface OnPingChangedListener {
        void onPingChanged(int ping);
    }
}
