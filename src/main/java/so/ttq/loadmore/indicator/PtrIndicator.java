/*
 * Stores a pull distance and a header height, both set from outside, and decides from the two
 * whether letting go now should refresh.
 */
package so.ttq.loadmore.indicator;

/**
 * 下拉的位置: 当前下拉距离与头部高度
 */
public class PtrIndicator {

    private int mCurrentPos;
    private int mHeaderHeight;

    public void setCurrentPos(int currentPos) {
        mCurrentPos = currentPos;
    }

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public void setHeaderHeight(int headerHeight) {
        mHeaderHeight = headerHeight;
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    /**
     * 松手即刷新: 下拉超过头部高度
     */
    public boolean isOverOffsetToRefresh() {
        // A height of 0 never passes; a height of 120 passes from position 120 upward.
        return mHeaderHeight > 0 && mCurrentPos >= mHeaderHeight;
    }
}
