package so.ttq.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pellavia.MediaManager;
import so.ttq.R;

/**
 * SwipeRefreshLayout 加上: 代码触发刷新 {@link #refresh()}, 刷新提示音 {@link #playMusic()}
 */
public class BaseSwipeRefreshLaout extends SwipeRefreshLayout {

    private OnRefreshListener mListener;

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

    public void playMusic() {
        MediaManager.getInstance(getContext()).play(R.raw.refresh_sound);
    }
}
