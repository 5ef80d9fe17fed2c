/*
 * A RecyclerView that tells a listener to load more when the user lifts a finger after an upward
 * swipe while the list is at its bottom. ACTION_DOWN records where the touch started, and
 * ACTION_UP compares the lift point with it. Every event is still passed to RecyclerView, so
 * normal scrolling is unaffected.
 */
package so.ttq.tv3.mall.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreRecycler extends RecyclerView {



    public LoadMoreRecycler(Context context) {
        super(context);
    }

    public LoadMoreRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Y position of the last ACTION_DOWN, kept between events so that ACTION_UP can measure how
     * far the finger travelled.
     */
    private float dy;
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                dy = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The finger must end more than 20 px above where it went down; for example, down
                // at 500 and up at 450 gives 50, which triggers the listener, while a downward
                // drag gives a negative value and does nothing.
                if(isSlideToBottom(this) && dy -e.getY()>20){
                        // With no listener set, the gesture is ignored.
                        if(mLoadMoreListener !=null){
                            mLoadMoreListener.onLoadMore();
                        }
                }
                break;
        }
        // Returns the parent's result whether or not a load was triggered, so flinging and
        // scrolling keep working.
        return super.onTouchEvent(e);
    }

    private LoadMoreListener mLoadMoreListener;

    public void setmLoadMoreListener(LoadMoreListener mLoadMoreListener) {
        this.mLoadMoreListener = mLoadMoreListener;
    }

    public interface LoadMoreListener{
        void onLoadMore();
    }

    /**
     * 判断是否滚动到底部
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // For example, with an extent of 800, an offset of 1200 and a range of 2000, the sum
        // reaches the range and the list counts as at the bottom; a null view counts as not at the
        // bottom.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }
}
