// Stand-in for Swipecards (modified), not served here; see the class comment.
package com.lorentzos.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Stand-in for the modified Swipecards SwipeFlingAdapterView (library version lacks the members
 * the app calls): a stack of the adapter's first cards; the top card can be dragged (when swiping
 * is on) or sent off left or right, after which the listener hears of it and removes it.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
    private static final int MAX_VISIBLE = 4;

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent, float scrollXProgressPercent);
    }

    private Adapter adapter;
    private onFlingListener flingListener;
    private boolean needSwipe;
    private boolean flying;
    private View activeCard;
    private float downX, downY;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        requestLayout();
    }

    public void setFlingListener(onFlingListener listener) {
        flingListener = listener;
    }

    /** Whether the top card follows the finger. */
    public void setIsNeedSwipe(boolean needSwipe) {
        this.needSwipe = needSwipe;
    }

    @Override
    public View getSelectedView() {
        return activeCard;
    }

    /**
     * Does nothing here, whereas Swipecards throws UnsupportedOperationException for a selection
     * request.
     */
    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (flying) return;
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE);
        int step = (int) (8 * getResources().getDisplayMetrics().density);
        activeCard = null;
        for (int i = count - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            LayoutParams params = card.getLayoutParams() != null ? card.getLayoutParams() : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addViewInLayout(card, -1, params, true);
            int width = right - left - getPaddingLeft() - getPaddingRight();
            int height = Math.max(0, bottom - top - getPaddingTop() - getPaddingBottom() - step * (MAX_VISIBLE - 1));
            card.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, params.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, params.height));
            int cardLeft = getPaddingLeft() + (width - card.getMeasuredWidth()) / 2;
            int cardTop = getPaddingTop() + i * step;
            card.layout(cardLeft, cardTop, cardLeft + card.getMeasuredWidth(), cardTop + card.getMeasuredHeight());
            card.setScaleX(1f - i * 0.04f);
            if (i == 0) {
                activeCard = card;
                card.setOnTouchListener(this::dragCard);
            }
        }
    }

    private boolean dragCard(View card, MotionEvent event) {
        if (!needSwipe || flying) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                card.setTranslationX(dx);
                card.setTranslationY(event.getRawY() - downY);
                card.setRotation(dx / getWidth() * 15f);
                if (flingListener != null) {
                    float progress = Math.max(-1f, Math.min(1f, dx / (getWidth() / 2f)));
                    flingListener.onScroll(progress, progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getRawX() - downX;
                if (Math.abs(moved) > getWidth() / 4f) {
                    flyOut(moved < 0, 200);
                } else {
                    moveX();
                    if (Math.abs(moved) < 10 && Math.abs(event.getRawY() - downY) < 10) card.performClick();
                }
                return true;
            default:
                return false;
        }
    }

    private void flyOut(boolean left, int duration) {
        View card = activeCard;
        if (card == null || flying) return;
        flying = true;
        Object item = adapter.getItem(0);
        card.animate().translationX(left ? -getWidth() * 1.5f : getWidth() * 1.5f).rotation(left ? -20f : 20f)
                .setDuration(duration).withEndAction(() -> {
                    flying = false;
                    if (flingListener != null) {
                        flingListener.removeFirstObjectInAdapter();
                        if (left) flingListener.onLeftCardExit(item); else flingListener.onRightCardExit(item);
                        flingListener.onAdapterAboutToEmpty(adapter.getCount());
                    }
                    requestLayout();
                }).start();
    }

    public void swipeLeft(int duration) {
        flyOut(true, duration);
    }

    public void swipeRight(int duration) {
        flyOut(false, duration);
    }

    /** Puts the top card back in its place, straight. */
    public void moveX() {
        if (activeCard != null) activeCard.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(150).start();
    }
}
