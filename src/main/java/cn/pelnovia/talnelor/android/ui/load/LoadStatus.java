/*
 * Integer state codes shared by LazyLayout and LoadLayout. The non-negative codes are none,
 * loading and finish; the negative codes are empty, error and unerror.
 */
package cn.pelnovia.talnelor.android.ui.load;

final class LoadStatus {
    private LoadStatus() {
    }

    static final int STATUS_NONE = 0;
    static final int STATUS_LOADING = 1;
    static final int STATUS_FINISH = 2;
    static final int STATUS_EMPTY = -1;
    static final int STATUS_UNERROR = -3;
    static final int STATUS_ERROR = -2;
}
