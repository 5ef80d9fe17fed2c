/*
 * Watches vertical drags in onTouchEvent. While the view is scrolled to the top, a downward drag
 * scales the zoom target from its top centre instead of scrolling, and lifting the finger animates
 * the scale back to 1. mStartY, mZooming and mBackAnimator carry one pull across touch events. A
 * pull starts from the first move seen at the top, not from the down event. Scroll changes are
 * forwarded unchanged to the scroll listener.
 */
package so.ttq.ui.weiget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose top view (the first child of its content) grows when the list is pulled down
 * at the top, and springs back on release. The zoom listener hears when a pull starts and ends;
 * the scroll listener gets every scroll change.
 */
public class BounceZoomScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnZoomActionListener {
        void onStartZoomAction();

        void onEndZoomAction();
    }

    /**
     * A pull of this many pixels adds 100% to the header's scale.
     */
    private static final float ZOOM_DISTANCE = 600f;
    /**
     * Upper limit on the header scale. With ZOOM_DISTANCE at 600, the limit is reached after a
     * 360-pixel pull.
     */
    private static final float MAX_SCALE = 1.6f;

    private OnScrollChangedListener mScrollListener;
    private OnZoomActionListener mZoomListener;
    /**
     * Y of the first move seen at scroll position 0, or -1 when no pull is being tracked. It is
     * reset on lift or cancel, and as soon as the view scrolls away from the top.
     */
    private float mStartY = -1;
    /**
     * True from the first downward move at the top until lift or cancel. This makes the start
     * callback fire once per pull and the spring-back run only after a real pull.
     */
    private boolean mZooming;
    private ValueAnimator mBackAnimator;

    public BounceZoomScrollView(Context context) {
        super(context);
    }

    public BounceZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        mScrollListener = listener;
    }

    public void setOnZoomActionListener(OnZoomActionListener listener) {
        mZoomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Returns the content's first child when the content is a non-empty ViewGroup, and otherwise
     * the content itself. Returns null when the scroll view has no child; touches then go straight
     * to ScrollView.
     */
    private View zoomView() {
        if (getChildCount() == 0) {
            return null;
        }
        View content = getChildAt(0);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return content;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = zoomView();
        if (header == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Once the view is scrolled down, the pull origin is dropped and the move is
                // handled as a normal scroll.
                if (getScrollY() > 0) {
                    mStartY = -1;
                    break;
                }
                if (mStartY < 0) {
                    mStartY = ev.getY();
                }
                // Distance is measured from the pull origin. A move back above that origin skips
                // scaling for that event and goes to ScrollView, while mZooming stays set.
                float distance = ev.getY() - mStartY;
                if (distance > 0) {
                    if (!mZooming) {
                        mZooming = true;
                        if (mBackAnimator != null) {
                            // Stops any spring-back still running, so it cannot overwrite the new
                            // scale.
                            mBackAnimator.cancel();
                        }
                        if (mZoomListener != null) {
                            mZoomListener.onStartZoomAction();
                        }
                    }
                    // Example: a 300-pixel pull gives 1 + 300 / 600 = 1.5. A 480-pixel pull would
                    // give 1.8, which is capped at 1.6.
                    setScale(header, Math.min(MAX_SCALE, 1f + distance / ZOOM_DISTANCE));
                    // Consuming the move keeps ScrollView from also acting on it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mStartY = -1;
                if (mZooming) {
                    mZooming = false;
                    // Returning true keeps ScrollView from handling this lift as the end of its
                    // own gesture.
                    bounceBack(header);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setScale(View header, float scale) {
        header.setPivotX(header.getWidth() / 2f);
        // With the pivot at top centre, the header grows downward and evenly to both sides while
        // its top edge stays in place.
        header.setPivotY(0);
        header.setScaleX(scale);
        header.setScaleY(scale);
    }

    private void bounceBack(final View header) {
        // Animates from the current scale back to 1 over 250 ms. The end callback fires right
        // after the animation starts, not when it finishes.
        mBackAnimator = ValueAnimator.ofFloat(header.getScaleY(), 1f).setDuration(250);
        mBackAnimator.addUpdateListener(animation -> setScale(header, (float) animation.getAnimatedValue()));
        mBackAnimator.start();
        if (mZoomListener != null) {
            mZoomListener.onEndZoomAction();
        }
    }
}
