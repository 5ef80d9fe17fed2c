package so.ttq.v3.include;

import android.view.View;

/**
 * 将被 include 进去
 */
interface Includer {
    /**
     * Binds views from the dialog root. Call it before any other method.
     */
    void initialize(View dialogRootView);
}
