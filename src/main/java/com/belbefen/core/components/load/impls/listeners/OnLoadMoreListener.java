/*
 * Listener that calls onLoadMored each time the console's state becomes STATE_LOAD, and ignores
 * every other state.
 */
package com.belbefen.core.components.load.impls.listeners;

import com.belbefen.core.components.load.LoadConsole;

public abstract class OnLoadMoreListener extends OnSpecifiedStateListener {

    public OnLoadMoreListener() {
        super(LoadConsole.STATE_LOAD);
    }

    @Override
    protected final void onSpecifiedState() {
        onLoadMored();
    }

    protected abstract void onLoadMored();

}
