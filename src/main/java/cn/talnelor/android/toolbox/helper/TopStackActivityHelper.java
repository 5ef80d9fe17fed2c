/*
 * Tracks which Activity of an Application is in front by listening to its lifecycle callbacks.
 * Each resume records the activity and raises a counter, and each pause lowers it. The stored
 * activity is dropped once the counter reaches zero. activated() must be called before
 * isForeground() can return true, and unactivated() stops the tracking.
 */
package cn.talnelor.android.toolbox.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 栈顶Activity帮助工具类
 * 增加监听Activity生命周期的"活动计数"
 */
public final class TopStackActivityHelper {

    private final Application application;
    private AtomicInteger resumedCount = new AtomicInteger(0);
    private InnerCallbacks callbacks;

    private Activity foregroundActivity;

    public TopStackActivityHelper(Application application) {
        this.application = application;
    }

    /**
     * Registering only while callbacks is null keeps repeated calls from adding a second listener,
     * which would count every resume twice.
     */
    public void activated() {
        if (callbacks == null) {
            callbacks = new InnerCallbacks();
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public void unactivated() {
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            // The counter and foregroundActivity are not reset here, so a later activated()
            // continues from their old values.
            callbacks = null;
        }
    }

    public final boolean isActivated() {
        return callbacks != null;
    }

    public boolean isForeground() {
        // 激活后，且任务栈仍存在顶端Activity，返回true
        return isActivated() && (resumedCount.get() != 0);
    }

    /**
     * Can still return an activity that has paused, as long as the counter has not dropped to
     * zero.
     */
    public Activity getForegroundActivity() {
        return foregroundActivity;
    }

    private void internalResumedCountChanged() {
        // 任务栈顶端已经没有Activity了，清空方便尽快GC
        if (resumedCount.get() == 0) {
            foregroundActivity = null;
        }
    }

    private class InnerCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Stored before the count changes, so the newly resumed activity is kept even though
            // internalResumedCountChanged runs afterwards.
            foregroundActivity = activity;
            resumedCount.incrementAndGet();
            internalResumedCountChanged();
        }

        @Override
        public void onActivityPaused(Activity activity) {

            // 计数不能小于0
            if (resumedCount.decrementAndGet() < 0) {
                // Example: a pause arriving for an activity that resumed before registration takes
                // the count from 0 to -1, which is reset to 0.
                resumedCount.set(0);
            }

            internalResumedCountChanged();

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
