/*
 * Repeats a Runnable on an Android Handler at a fixed delay until stopped. start() posts this
 * object, each run() executes the wrapped task and then posts itself again, and stop() removes any
 * pending post; the isStart flag makes repeated start or stop calls no-ops.
 */
package com.belbefen.core.helpers;

import android.os.Handler;
import android.util.Log;

public class LoopTask implements Runnable {

    private final Handler handler;
    private final Runnable runnable;
    private long delayMills;
    private boolean isStart;

    public LoopTask(Handler handler, long delayMills, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
        this.delayMills = delayMills;
    }


    public final void start() {
        if (isStart) return;

        isStart = true;
        internalSetToHandler(true);
    }

    public final void stop() {
        if (!isStart) return;

        isStart = false;
        internalSetToHandler(false);
    }


    @Override
    public void run() {
        // Checking the flag keeps a run that was already dequeued when stop() was called from
        // rescheduling itself.
        if (isStart) {
            runnable.run();
            // Rescheduling comes after the task returns, so the interval between starts is the
            // delay plus the task's running time.
            internalSetToHandler(true);
            Log.d("LoopTask","运行任务");
        }
    }


    private void internalSetToHandler(boolean set) {
        if (set) {
            handler.postDelayed(this, delayMills);
        } else {
            handler.removeCallbacks(this);
        }
    }
}
