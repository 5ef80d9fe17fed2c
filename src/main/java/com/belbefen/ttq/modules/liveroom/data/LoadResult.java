/*
 * Immutable status value that paging data sources post to report the state of a fetch.
 */
package com.belbefen.ttq.modules.liveroom.data;

public class LoadResult {
    public final State state;

    public LoadResult(State state) {
        this.state = state;
    }

    public enum State {
        LOADING, ERROR,IDLE, EMPTY
    }
}
