/*
 * Custom chart view that passes its padded drawing bounds to one chart entry, draws that entry,
 * and turns short, nearly still taps into click callbacks carrying the data found under the touch.
 * Padding comes from styled attributes read once at construction. Touches are only tracked while a
 * click callback is set, and setting a new entry schedules a layout pass so that the entry
 * receives its bounds.
 */
package cn.talnelor.dev.sschart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

import cn.talnelor.dev.sschart.chart.SSTChartEntry;
import cn.talnelor.dev.ssgraph.view.SSTGraphicsView;

import so.ttq.R;

public class SSTChartView extends SSTGraphicsView {

    /**
     * Maximum press duration in milliseconds for a touch to still count as a click.
     */
    private static final long CLICK_TIME = 1500;
    /**
     * Maximum movement on each axis between down and up for a click.
     */
    private static final float CLICK_GAP = 10.f;

    private boolean clickEvent;
    private float downX;
    private float downY;
    private long downTime;

    private float chartHeight;

    private int mLeftPadding;
    private int mRightPadding;
    private int mTopPadding;
    private int mBottomPadding;

    private SSTChartClickCallback mSSTChartClickCallback;

    private SSTChartEntry chartEntry;

    public SSTChartView(Context context) {
        this(context, null);
    }

    public SSTChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSTChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        // Attributes are read after init, so the padding is fixed before any size change reaches
        // the entry.
        attrs(context, attrs, defStyleAttr, 0);
    }

    private void attrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SSTChartView,
                defStyleAttr, defStyleRes);
        mLeftPadding = typedArray.getDimensionPixelSize(
                R.styleable.SSTChartView_chartLeftPadding, 0);
        mRightPadding = typedArray.getDimensionPixelSize(
                R.styleable.SSTChartView_chartRightPadding, 0);
        mTopPadding = typedArray.getDimensionPixelSize(
                R.styleable.SSTChartView_chartTopPadding, 0);
        mBottomPadding = typedArray.getDimensionPixelSize(
                R.styleable.SSTChartView_chartBottomPadding, 0);
        typedArray.recycle();
    }

    private void init(Context context) {
        disableHardwareAccelerated();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChange(float left, float top, float right, float bottom) {
        super.onSizeChange(left, top, right, bottom);
        chartHeight = Math.abs(top - bottom);
        if (chartEntry != null) {
            // The entry gets bounds shrunk by the padding; e.g. left 0, right 300, left padding
            // 20, right padding 10 give the entry 20 to 290.
            chartEntry.onSizeChange(left + mLeftPadding, top + mTopPadding,
                    right - mRightPadding, bottom - mBottomPadding);
        }
    }

    @Override
    protected void disposeTouchEvent(MotionEvent event) {
        // With no callback, down and up are ignored, so clicks cannot fire and no touch state is
        // recorded.
        if (mSSTChartClickCallback == null) {
            return;
        }
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();
                clickEvent = true;
                break;
            case MotionEvent.ACTION_UP:
                if (clickEvent) {
                    // A press longer than 1.5 seconds is dropped as a click.
                    if ((System.currentTimeMillis() - downTime) > CLICK_TIME) {
                        clickEvent = false;
                    } else {
                        float moveX = event.getX();
                        float moveY = event.getY();
                        // Both axes must stay under 10; e.g. down at (100,100) and up at (108,95)
                        // fires, up at (111,100) does not.
                        if (Math.abs(moveX - downX) < CLICK_GAP && Math.abs(moveY - downY) < CLICK_GAP) {
                            event(event);
                        }
                    }
                }
                // Reset on every up so that a later up without a new down cannot fire.
                clickEvent = false;
                break;
            default:
                break;
        }
    }

    private void event(MotionEvent event) {
        Object data = null;
        if (this.chartEntry != null) {
            // Only a non-null result from the entry triggers the callback, so taps on empty areas
            // are ignored.
            data = this.chartEntry.findByEvent(event);
            if (data != null) {
                if (mSSTChartClickCallback != null) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    float x = event.getX();
                    float y = event.getY();
                    mSSTChartClickCallback.onCallback(data, rawX, rawY, x, y);
                }
            }
        }
    }

    @Override
    protected void render(Canvas canvas) {
        if (this.chartEntry != null) {
            this.chartEntry.render(canvas);
        }
    }

    public void setSSTChartClickCallback(SSTChartClickCallback callback) {
        mSSTChartClickCallback = callback;
    }

    /**
     * Setting null only clears the field; no layout pass is posted.
     */
    public void setSSTChartEntry(SSTChartEntry chartEntry) {
        this.chartEntry = chartEntry;
        if (this.chartEntry != null) {
            // A layout pass is requested 20 ms later so the size change path runs and the new
            // entry receives its bounds before drawing.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                    // Removes any other posting of this same runnable that is still queued.
                    removeCallbacks(this);
                }
            }, 20);
        }
    }

}
