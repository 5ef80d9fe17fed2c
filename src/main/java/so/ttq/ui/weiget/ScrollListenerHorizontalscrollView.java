/*
 * Reports each new horizontal scroll offset to a single listener so that other views can follow
 * it. A later setter call replaces the listener, and null stops the reports.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动时把左边位置告诉监听者, 用来让几行一起滚动
 */
public class ScrollListenerHorizontalscrollView extends HorizontalScrollView {

    private OnHorizontalScrollListener mListener;

    public interface OnHorizontalScrollListener {
        void onScrolling(int lefting);
    }

    public ScrollListenerHorizontalscrollView(Context context) {
        super(context);
    }

    public ScrollListenerHorizontalscrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHorizontalscrollChangeListener(OnHorizontalScrollListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Vertical-only changes are skipped because only l, the new scrollX in pixels, is
        // reported.
        if (mListener != null && l != oldl) {
            mListener.onScrolling(l);
        }
    }
}
