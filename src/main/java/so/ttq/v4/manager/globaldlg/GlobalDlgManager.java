/*
 * Queues global dialog events and shows them one at a time as dialog fragments on the current
 * foreground activity. Events go into an InnerManager, which hands them to onDispose. There the
 * interceptors can hold an event back, and the default one does so when no activity is in front.
 * The fragment is created and shown on uiHandler, and dismissing it removes its event from the
 * queue. Each time an activity resumes, the queue is told to proceed, so events that were held
 * back get another attempt.
 */
package so.ttq.v4.manager.globaldlg;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import cn.talnelor.android.toolbox.helper.TopStackActivityHelper;
import cn.talnelor.java.toolbox.queueevents.EventQueueManager;
import cn.talnelor.java.toolbox.queueevents.LazyEventQueneManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import so.ttq.v4.base.AppDlgFgmt;

public final class GlobalDlgManager implements EventQueueManager.EventHandler<LazyEventQueneManager.LazyEvent> {
    
    private GlobalDlgFactory factory;
    private final TopStackActivityHelper topStackHelper;
    private final LazyEventQueneManager events;
    private Handler uiHandler;
    private final InnerCallbacks innerCallbacks;

    /**
     * Consulted in insertion order, and the first one returning true wins.
     */
    private final List<GlobalDlgInterceptor> interceptors;
    private final Application application;

    public GlobalDlgManager(Application application, Handler uiHandler, TopStackActivityHelper topStackHelper, GlobalDlgFactory factory) {
        this.topStackHelper = topStackHelper;
        this.uiHandler = uiHandler;
        this.factory = factory;
        this.application = application;
        this.events = new InnerManager(this);
        this.interceptors = new ArrayList<>();
        this.innerCallbacks = new InnerCallbacks();
        //默认拦截器，没有前台Activity时拦截
        this.interceptors.add((activity, event) -> activity == null);

        // Resumed activities reactivate the queue through InnerCallbacks.onActivityResumed.
        this.application.registerActivityLifecycleCallbacks(this.innerCallbacks);
        this.events.action();
    }

    /**
     * Returns true at the first interceptor that intercepts; with an empty list nothing is
     * intercepted.
     */
    private boolean isIntercept(Activity currentActivity, GlobalDlgEvent args) {
        Iterator<GlobalDlgInterceptor> iter = Collections.unmodifiableList(interceptors).iterator();
        while (iter.hasNext()) {
            GlobalDlgInterceptor interceptor = iter.next();
            if (interceptor.onIntercept(currentActivity, args)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The state becomes DISPOSE only after no interceptor objects. The foreground activity is cast
     * to FragmentActivity, so a plain Activity there throws ClassCastException. Inside the posted
     * task: a null fragment drops the head of the queue; a destroyed or finishing activity puts
     * the event back to IDLE and reactivates the queue; otherwise the dialog is shown and removes
     * this event when dismissed.
     */
    @Override
    public void onDispose(LazyEventQueneManager.LazyEvent evt) {
        Activity currentActivity = topStackHelper.getForegroundActivity();
        GlobalDlgEvent args = (GlobalDlgEvent) evt;
        if (isIntercept(currentActivity, args)) {
            return;
        }
        evt.setState(LazyEventQueneManager.LazyState.DISPOSE);
        FragmentActivity activity = (FragmentActivity) currentActivity;
        uiHandler.post(() -> {
            AppDlgFgmt fgmt = (AppDlgFgmt) factory.create(activity, args);
            if (fgmt == null) {
                events.remove();
                return;
            }
            // Checked inside the posted task because the activity can finish between onDispose and
            // the moment this runs.
            if (activity.isDestroyed() || activity.isFinishing()) {
                evt.setState(LazyEventQueneManager.LazyState.IDLE);
                events.activated();
                return;
            }
            // Set before show, so a dialog that is closed right away still removes its event.
            fgmt.setOnDismissListener((dlgInterface) -> events.remove(evt));
            fgmt.show(activity.getSupportFragmentManager(), null);
        });
    }

    public void addInterceptor(GlobalDlgInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public void removeInterceptor(GlobalDlgInterceptor interceptor) {
        interceptors.remove(interceptor);
    }

    public void addEvent(GlobalDlgEvent dlgEvent) {
        events.add(dlgEvent);
    }

    /**
     * Drops the event at the head of the queue and reactivates processing; nothing here closes the
     * fragment itself.
     */
    public void dismissCurrent() {
        events.remove();
    }

    /**
     * Keeps a list in insertion order next to the inherited queue so that events can be looked up
     * by type; both must change together.
     */
    private static class InnerManager extends LazyEventQueneManager {

        private final List<LazyEvent> list;

        public InnerManager(EventQueueManager.EventHandler<LazyEvent> handler) {
            super(handler);
            this.list = new ArrayList<>();
        }

        /**
         * Replaces an earlier queued event of the same type, unless it is the first entry.
         * Example: [A type 2, B type 3] plus C type 3 gives [A, C]; then D type 2 gives [A, C, D].
         */
        @Override
        public synchronized void add(LazyEvent event) {
            int idx = getIndex(event);
            if (idx != -1) {
                LazyEvent rm = this.list.remove(idx);
                queue.remove(rm);
            }
            this.list.add(event);
            super.add(event);
        }

        // the first entry is never replaced
        private int getIndex(LazyEvent event) {
            // Returns the first matching index from 1 onward, or -1. Every queued event must be a
            // GlobalDlgEvent for these casts.
            GlobalDlgEvent e = (GlobalDlgEvent) event;
            for (int i = 0; i < this.list.size(); i++) {
                GlobalDlgEvent item = (GlobalDlgEvent) this.list.get(i);
                if (e.getType() == item.getType() && 0 != i) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Removes the given event from both the list and the inherited queue.
         */
        @Override
        public synchronized void remove(LazyEvent event) {
            this.list.remove(event);
            super.remove(event);
        }

        /**
         * Polls the head from the queue, drops it from the list too, then calls activated so the
         * next event can be dispatched.
         */
        @Override
        public synchronized void remove() {
            LazyEvent evt = queue.poll();
            if (null != evt) {
                list.remove(evt);
            }
            activated();
        }

    }

    /**
     * Only onActivityResumed acts: it asks the queue to proceed, so an event intercepted while no
     * activity was in front can be retried.
     */
    private class InnerCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {
            GlobalDlgManager.this.events.activated();
        }

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}

    }

}
