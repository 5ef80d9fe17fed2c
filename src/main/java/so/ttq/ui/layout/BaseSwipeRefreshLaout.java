package so.ttq.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pellavia.MediaManager;
import so.ttq.R;
import so.ttq.tv3.mall.weiget.ScrollableLayout;

/**
 * SwipeRefreshLayout 加上: 代码触发刷新 {@link #refresh()}, 刷新提示音 {@link #playMusic()}
 */
public class BaseSwipeRefreshLaout extends SwipeRefreshLayout {

    private OnRefreshListener mListener;

    /**
     * Set when the content scrolls inside a ScrollableLayout: a pull refreshes only while that
     * layout shows its header in full and its scrolling content is at the top.
     */
    private ScrollableLayout mViewGroup;

    public BaseSwipeRefreshLaout(Context context) {
        super(context);
    }

    public BaseSwipeRefreshLaout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        mListener = listener;
    }

    /**
     * 显示刷新圈并回调 onRefresh, 如同下拉
     */
    public void refresh() {
        if (isRefreshing()) {
            return;
        }
        setRefreshing(true);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void setViewGroup(ScrollableLayout viewGroup) {
        mViewGroup = viewGroup;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mViewGroup != null) {
            return mViewGroup.getScrollY() > 0 || !mViewGroup.getHelper().isTop();
        }
        return super.canChildScrollUp();
    }

    public void playMusic() {
        MediaManager.getInstance(getContext()).play(R.raw.refresh_sound);
    }
}
