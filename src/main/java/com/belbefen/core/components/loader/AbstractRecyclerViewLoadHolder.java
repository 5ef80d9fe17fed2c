/*
 * A RecyclerView holder that observes one LoadOperation and switches its display hooks by state,
 * as the view-based includer does. It also lets an adapter replay the operation's current state
 * into the views on demand.
 */
package com.belbefen.core.components.loader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerViewLoadHolder extends RecyclerView.ViewHolder implements LoadHolder {

    private LoadOperation mOperation;

    AbstractRecyclerViewLoadHolder(View itemView) {
        super(itemView);
        initChildViews(itemView);
    }

    protected abstract void initChildViews(View itemView);

    @Override
    public final void setLoadOperation(LoadOperation operatable) {
        // Unregisters from the previous operation first, so the holder is not left observing an
        // operation it no longer points to; passing null just detaches.
        if (mOperation != null) {
            // 在设置前解除之前的注册
            mOperation.unregister(this);
            mOperation = null;
        }
        if (operatable != null) {
            // 注册刷新动作
            mOperation = operatable;
            operatable.register(this);
        }
    }

    @Override
    public final LoadOperation getLoadOperation() {
        return mOperation;
    }

    @Override
    public void onStateChange(LoadOperation operation, int state) {
        switch (state) {
            case LoadOperation.STATE_LOAD:
                showLoading();
                break;

            case LoadOperation.STATE_ERROR:
                showError();
                break;

            case LoadOperation.STATE_COMPLETE:
                showComplete();
                break;

            case LoadOperation.STATE_IDLE:
                showIdle();
                break;

            case LoadOperation.STATE_EMPTY:
                showEmpty();
                break;

            default:
                showOther(state);
                break;
        }
    }

    public void show() {
        show(getLoadOperation());
    }

    /**
     * Feeds the current state through onStateChange without changing the operation, so a rebound
     * holder shows, for example, the error view for state -1. A null operation leaves the views
     * unchanged.
     */
    public void show(LoadOperation operation) {
        if (operation != null) {
            onStateChange(operation, operation.getState());
        }
    }

    public abstract void showEmpty();

    public abstract void showIdle();

    public abstract void showOther(int state);

    public abstract void showComplete();

    public abstract void showError();

    public abstract void showLoading();
}
