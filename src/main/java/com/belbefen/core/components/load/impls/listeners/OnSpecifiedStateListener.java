/*
 * Listener base that filters state changes down to one chosen code and calls onSpecifiedState only
 * for it; onStateChange is final, so subclasses cannot bypass the filter.
 */
package com.belbefen.core.components.load.impls.listeners;

import com.belbefen.core.components.load.LoadConsole;

public abstract class OnSpecifiedStateListener implements LoadConsole.OnStateChangeListener {

    private final int mSpecifiedState;

    public OnSpecifiedStateListener(final int state) {
        this.mSpecifiedState = state;
    }


    @Override
    public final void onStateChange(int stateCode) {
        if (mSpecifiedState == stateCode) {
            onSpecifiedState();
        }
    }

    protected abstract void onSpecifiedState();
}
