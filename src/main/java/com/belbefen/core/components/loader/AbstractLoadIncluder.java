/*
 * Binds a view to one LoadOperation at a time and turns each state the operation reports into a
 * call to one of six display hooks. Subclasses set up their child views and fill in the hooks, and
 * any state value other than the five constants goes to showOther.
 */
package com.belbefen.core.components.loader;

import android.view.View;

public abstract class AbstractLoadIncluder implements LoadHolder {

    private LoadOperation mOperation;

    /**
     * The constructor is package-private, so subclasses must live in this package. initChildViews
     * runs inside it, before subclass field initializers, so fields it assigns must not carry
     * initializers of their own or those would overwrite them.
     */
    AbstractLoadIncluder(View itemView) {
        initChildViews(itemView);
    }

    protected abstract void initChildViews(View itemView);

    @Override
    public void setLoadOperation(LoadOperation operatable) {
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
    public LoadOperation getLoadOperation() {
        return mOperation;
    }

    @Override
    public final void onStateChange(LoadOperation operation, int state) {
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

    public abstract void showEmpty();

    public abstract void showIdle();

    public abstract void showOther(int state);

    public abstract void showComplete();

    public abstract void showError();

    public abstract void showLoading();
}
