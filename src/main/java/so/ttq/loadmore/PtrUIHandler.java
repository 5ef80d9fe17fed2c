package so.ttq.loadmore;

import so.ttq.loadmore.indicator.PtrIndicator;

/**
 * To change the UI representation per offset,
 * so that you could support Style method or something else.
 */
public interface PtrUIHandler {

    /**
     * Returns the UI to its starting state; unlike onUIPositionChange, it gets no status byte or
     * indicator.
     */
    void onUIReset(PtrFrameLayout frame);

    /**
     * When the frame is prepared to refresh
     */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /**
     * When refresh begin
     */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * When refresh complete
     */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * re-render notify when the position changes.
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
