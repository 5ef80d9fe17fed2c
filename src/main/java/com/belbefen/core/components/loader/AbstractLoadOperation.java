/*
 * Holds one integer load state and pushes each accepted change to registered observers. Every
 * state method funnels into alterState, which asks onIntercept whether to drop the change, stores
 * the new value through setState, then notifies. Notification runs at once on the main looper's
 * thread and is otherwise posted to the handler given to the constructor. Observers therefore
 * receive the value that was passed, even if the state moves on before they run.
 */
package com.belbefen.core.components.loader;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * <p><br><br>功能：抽象数据操作
 * <p>过程：1，资源的状态
 */
public abstract class AbstractLoadOperation implements LoadOperation {

    private int state = LoadOperation.STATE_IDLE;

    /**
     * Observer list; add, remove and the notification loop all lock on it, and register turns away
     * null and duplicates.
     */
    private final List<StateObserver> mStateObserver = new ArrayList<>();
    private final Handler mMainHandler;

    public AbstractLoadOperation(Handler handler) {
        mMainHandler = handler;
    }

    @Override
    public final void complete() {
        alterState(LoadOperation.STATE_COMPLETE, true);
    }

    @Override
    public final void error() {
        alterState(LoadOperation.STATE_ERROR, true);
    }

    @Override
    public final void empty() {
        alterState(LoadOperation.STATE_EMPTY, true);
    }

    @Override
    public final void load() {
        alterState(LoadOperation.STATE_LOAD, true);
    }

    @Override
    public final void idle() {
        alterState(LoadOperation.STATE_IDLE, true);
    }

    @Override
    public final void other(int customState) {
        alterState(customState, true);
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final void register(StateObserver operatable) {
        if (operatable == null) {
            return;
        }
        if (mStateObserver.contains(operatable)) {
            return;
        }

        synchronized (mStateObserver) {
            mStateObserver.add(operatable);
        }
    }

    @Override
    public final void unregister(StateObserver operatable) {
        if (operatable == null) {
            return;
        }
        if (!mStateObserver.contains(operatable)) {
            return;
        }

        synchronized (mStateObserver) {
            mStateObserver.remove(operatable);
        }
    }

    @Override
    public void alterState(int newState, boolean isNotify) {
        // 在通知状态变化前先更新自身状态
        if (onIntercept(newState)) {
            return;
        }
        // Reached only when onIntercept allowed the change. The value is stored before observers
        // are told, so an observer notified synchronously reads the new value through getState.
        setState(newState);
        // With isNotify false the state still changes but no observer is called, so views keep
        // showing the old state until the next notified change.
        if (isNotify) {
            notifyObserverStateChange0(newState);
        }
    }

    private void notifyObserverStateChange(int state) {
        synchronized (mStateObserver) {
            for (StateObserver obs : mStateObserver) {
                obs.onStateChange(this, state);
            }
        }
    }

    /**
     * 操作拦截
     *
     * @param newState 新状态
     * @return 是否拦截此次状态变更
     */
    protected boolean onIntercept(final int newState) {
        int state = getState();
        if (state == newState) {
            // 相同状态不进行变更
            return true;
        }
        // The default rule drops only repeats: calling load() twice in a row stores and notifies
        // once. Any other value, custom states included, passes.
        return false;
    }

    /**
     * 通知状态观察者发生了变化，
     * 不在主线程时切换到主线程通知
     *
     * @param state 新状态
     */
    protected final void notifyObserverStateChange0(final int state) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            notifyObserverStateChange(state);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyObserverStateChange(state);
                }
            });
        }
    }

    /**
     * 状态统一出口
     *
     * @param newState 新状态
     */
    protected final void setState(int newState) {
        state = newState;
        Log.d("LoadOperation", "状态发生改变->" + state);
    }
}
