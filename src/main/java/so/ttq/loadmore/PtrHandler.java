package so.ttq.loadmore;

import android.view.View;

/**
 * The handler to check conditions for refreshing and invoke the callback.
 */
public interface PtrHandler {

    /**
     * Check can pull to refresh or not
     */
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    /**
     * When refresh begin
     */
    void onRefreshBegin(final PtrFrameLayout frame);

}
