// Stand-in for android-wheel (renamed com.widget), not served here; see the class comment.
package com.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the wheel widget's WheelView (com.widget, no source here): a vertical wheel that
 * draws the adapter's item views around the current one, scrolls and flings by touch, settles on
 * an item and tells its listeners of item changes and of scroll start and end.
 */
public class WheelView extends View {
    private AbstractWheelAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private int itemHeight;
    /** How far the wheel is moved past the current item, in pixels (positive: towards later items). */
    private float scrollOffset;
    private boolean scrolling;
    private int lastScrollerY;
    private Drawable foreground;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final FrameLayout itemParent;
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemViews.clear();
            int count = itemsCount();
            if (count > 0 && currentItem >= count) currentItem = count - 1;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        itemParent = new FrameLayout(context);
        linePaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                doScroll(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                startScrolling();
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public AbstractWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(dataObserver);
        viewAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        dataObserver.onChanged();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    /** A drawable laid over the current item. */
    public void setWheelForeground(int resource) {
        foreground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Moves to the item (ignored when out of range); animated, the wheel scrolls there. */
    public void setCurrentItem(int index, boolean animated) {
        if (index < 0 || index >= itemsCount()) return;
        if (animated && itemHeight > 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, (int) ((index - currentItem) * itemHeight - scrollOffset), 400);
            startScrolling();
            postInvalidateOnAnimation();
        } else {
            scroller.forceFinished(true);
            scrollOffset = 0;
            changeCurrent(index);
            invalidate();
        }
    }

    public void stopScrolling() {
        scroller.forceFinished(true);
        scrollOffset = 0;
        finishScrolling();
        invalidate();
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrent(int index) {
        int old = currentItem;
        currentItem = index;
        if (old != index) for (OnWheelChangedListener listener : changingListeners) listener.onChanged(this, old, index);
    }

    private void startScrolling() {
        if (scrolling) return;
        scrolling = true;
        for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingStarted(this);
    }

    private void finishScrolling() {
        if (!scrolling) return;
        scrolling = false;
        for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingFinished(this);
    }

    /** Moves the wheel; the current item follows, and the ends cannot be passed. */
    private void doScroll(float delta) {
        if (itemHeight == 0 || itemsCount() == 0) return;
        scrollOffset += delta;
        int passed = (int) (scrollOffset / itemHeight);
        int target = Math.max(0, Math.min(itemsCount() - 1, currentItem + passed));
        scrollOffset -= (target - currentItem) * itemHeight;
        changeCurrent(target);
        // The wheel always stops at its first and last item; the library's WheelView can also be
        // made cyclic with setCyclic, which this stub lacks.
        if ((target == 0 && scrollOffset < 0) || (target == itemsCount() - 1 && scrollOffset > 0)) {
            scrollOffset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    private View itemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            view = viewAdapter.getItem(index, null, itemParent);
            itemViews.put(index, view);
        }
        int width = Math.max(getWidth(), 1);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (itemsCount() > 0) {
            View first = viewAdapter.getItem(0, null, itemParent);
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = Math.max(first.getMeasuredHeight(), 1);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) width = Math.min(width > 0 ? width : Integer.MAX_VALUE, first.getMeasuredWidth());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight == 0) return;
        float centerTop = (getHeight() - itemHeight) / 2f;
        int count = itemsCount();
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) continue;
            View view = itemView(index);
            float top = centerTop + i * itemHeight - scrollOffset + (itemHeight - view.getHeight()) / 2f;
            int save = canvas.saveLayerAlpha(0, top, getWidth(), top + view.getHeight(), i == 0 ? 255 : 110);
            canvas.translate(0, top);
            view.draw(canvas);
            canvas.restoreToCount(save);
        }
        // Two thin grey lines frame the centre item and nothing shades the outer items; the
        // library's WheelView draws a centre drawable and top and bottom shadow gradients by
        // default.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
        if (foreground != null) {
            foreground.setBounds(0, (int) centerTop, getWidth(), (int) centerTop + itemHeight);
            foreground.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollerY);
            lastScrollerY = y;
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        if (scrolling && scroller.isFinished()) settle();
    }

    /** Snaps to the nearest item, then ends the scroll. */
    private void settle() {
        if (Math.abs(scrollOffset) >= 1f) {
            float target = Math.abs(scrollOffset) > itemHeight / 2f ? Math.signum(scrollOffset) * itemHeight : 0f;
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, Math.round(target - scrollOffset), 200);
            postInvalidateOnAnimation();
        } else {
            scrollOffset = 0;
            finishScrolling();
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            if (scrolling) {
                settle();
            } else if (action == MotionEvent.ACTION_UP) {
                // A tap on another item scrolls the wheel there with animation; the library's
                // WheelView does not move on a tap but tells its OnWheelClickedListener listeners
                // which item was tapped.
                int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                if (steps != 0) setCurrentItem(currentItem + steps, true);
            }
        }
        return true;
    }
}
