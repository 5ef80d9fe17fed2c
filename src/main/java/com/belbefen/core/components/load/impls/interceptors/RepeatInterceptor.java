/*
 * Interceptor that blocks a non-forced change whose new state equals the current one.
 */
package com.belbefen.core.components.load.impls.interceptors;

import com.belbefen.core.components.load.LoadConsole;

public class RepeatInterceptor implements LoadConsole.Interceptor {

    @Override
    public boolean onIntercept(int newState, int oldState) {
        if (newState == oldState) return true;
        return false;
    }
}
