/*
 * Splits state notifications into six optional callbacks, one for each standard state plus one for
 * any other value. Setters return this so callbacks can be chained, and an unset callback is
 * skipped, so a category with no callback is ignored. The internalCall methods are protected so a
 * subclass can change how each category is delivered.
 */
package com.belbefen.core.components.loader;

/**
 * <p><br><br>功能：分类型通知观察
 */
public class CategoryStateObserver implements LoadOperation.StateObserver {

    /**
     * Each callback field starts null and may be replaced or cleared at any time through its
     * setter; onStateChange reads them on whichever thread delivers the notification.
     */
    private OnLoadCallback mOnLoadCallback;
    private OnErrorCallback mOnErrorCallback;
    private OnIdleCallback mOnIdleCallback;
    private OnOtherCallback mOnOtherCallback;
    private OnEmptyCallback mOnEmptyCallback;
    private OnCompletedCallback mOnCompletedCallback;

    public interface OnLoadCallback {
        public void onShowLoaded();
    }

    public interface OnIdleCallback {
        public void onShowIdled();
    }

    public interface OnEmptyCallback {
        public void onShowEmptyed();
    }

    public interface OnErrorCallback {
        public void onShowErrored();
    }

    public interface OnCompletedCallback {
        public void onShowCompleted();
    }

    public interface OnOtherCallback {
        public void onShowOthered(int customCode);
    }

    /**
     * Completion reaches two callbacks: for state 2 the completed callback runs, then the case
     * falls into default and the other callback runs with code 2. Error, idle, load and empty each
     * reach only their own callback.
     */
    @Override
    public void onStateChange(LoadOperation operation, int state) {
        switch (state) {
            case LoadOperation.STATE_LOAD:
                internalCallLoad();
                break;
            case LoadOperation.STATE_IDLE:
                internalCallIdle();
                break;
            case LoadOperation.STATE_ERROR:
                internalCallError();
                break;
            case LoadOperation.STATE_EMPTY:
                internalCallEmpty();
                break;
            case LoadOperation.STATE_COMPLETE:
                internalCallComplete();
                // 完成状态同时通知其他状态回调
            default:
                // Any value outside the five constants, such as a custom state 5 passed to
                // other(), arrives here unchanged.
                internalCallOther(state);
                break;
        }
    }

    protected void internalCallIdle() {
        if (mOnIdleCallback != null) {
            mOnIdleCallback.onShowIdled();
        }
    }


    protected void internalCallLoad() {
        if (mOnLoadCallback != null) {
            mOnLoadCallback.onShowLoaded();
        }
    }

    protected void internalCallEmpty() {
        if (mOnEmptyCallback != null) {
            mOnEmptyCallback.onShowEmptyed();
        }
    }

    protected void internalCallError() {
        if (mOnErrorCallback != null) {
            mOnErrorCallback.onShowErrored();
        }
    }

    protected void internalCallComplete() {
        if (mOnCompletedCallback != null) {
            mOnCompletedCallback.onShowCompleted();
        }
    }

    protected void internalCallOther(int customCode) {
        if (mOnOtherCallback != null) {
            mOnOtherCallback.onShowOthered(customCode);
        }
    }

    /**
     * Passing null clears the callback. Returning this allows chains like new
     * CategoryStateObserver().setOnLoadCallback(a).setOnErrorCallback(b).
     */
    public final CategoryStateObserver setOnLoadCallback(OnLoadCallback callback) {
        mOnLoadCallback = callback;
        return this;
    }

    public final CategoryStateObserver setOnErrorCallback(OnErrorCallback callback) {
        mOnErrorCallback = callback;
        return this;
    }

    public final CategoryStateObserver setOnIdleCallback(OnIdleCallback callback) {
        mOnIdleCallback = callback;
        return this;
    }

    public final CategoryStateObserver setOnOtherCallback(OnOtherCallback callback) {
        mOnOtherCallback = callback;
        return this;
    }

    public final CategoryStateObserver setOnEmptyCallback(OnEmptyCallback callback) {
        mOnEmptyCallback = callback;
        return this;
    }

    public final CategoryStateObserver setOnCompletedCallback(OnCompletedCallback callback) {
        mOnCompletedCallback = callback;
        return this;
    }

}
