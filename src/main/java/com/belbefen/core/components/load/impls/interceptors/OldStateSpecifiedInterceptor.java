/*
 * Interceptor that blocks every non-forced change while the current state equals the given one;
 * with STATE_COMPLETE, state 2 can only be left by alterStateForce.
 */
package com.belbefen.core.components.load.impls.interceptors;

import com.belbefen.core.components.load.LoadConsole;

public class OldStateSpecifiedInterceptor implements LoadConsole.Interceptor {

    private final int mSpecifiedState;

    public OldStateSpecifiedInterceptor(final int state) {
        this.mSpecifiedState = state;
    }


    @Override
    public boolean onIntercept(int newState, int oldState) {
        if (mSpecifiedState == oldState) return true;
        return false;
    }
}
