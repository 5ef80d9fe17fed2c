package so.ttq.tv3.foodlib.widget.scaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

/**
 * A ruler of whole scales (grams) from mMin to mMax that the user scrolls; the scale under the
 * centre pointer is the current one. Subclasses lay the ruler out along their direction.
 */
public abstract class BaseScaleView extends View {
    protected int mMin = 0;
    protected int mMax = 1000;
    /** scale shown before any setCurScale */
    protected int mCountScale = 100;
    /** distance between two ticks, px */
    protected int mScaleMargin;
    protected int mScaleHeight;
    protected Scroller mScroller;
    protected Paint mLinePaint;
    protected Paint mTextPaint;
    protected Paint mPointerPaint;
    protected OnScrollListener mScrollListener;
    protected boolean mMeasured = false;

    public interface OnScrollListener {
        /**
         * The scale under the pointer changed.
         */
        void onScaleScroll(int scale);

        /**
         * The view has its size; setCurScale may be called from here.
         */
        void completeMeasure();
    }

    public BaseScaleView(Context context) {
        this(context, null);
    }

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mScaleMargin = (int) (8 * density);
        mScaleHeight = (int) (10 * density);
        mScroller = new Scroller(context);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#999999"));
        mLinePaint.setStrokeWidth(density);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointerPaint.setColor(Color.parseColor("#ff8a00"));
        mPointerPaint.setStrokeWidth(2 * density);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.mScrollListener = listener;
    }

    /**
     * Moves the ruler so that scale is under the pointer; values outside mMin..mMax are ignored.
     */
    public void setCurScale(int scale) {
        if (scale >= mMin && scale <= mMax) {
            if (!mMeasured) {
                mCountScale = scale;
                return;
            }
            scrollToScale(scale);
            postInvalidate();
        }
    }

    protected void notifyScale(int scale) {
        if (scale != mCountScale) {
            mCountScale = scale;
            if (mMeasured && mScrollListener != null) {
                mScrollListener.onScaleScroll(scale);
            }
        }
    }

    protected void onMeasured() {
        if (!mMeasured) {
            scrollToScale(mCountScale);
            mMeasured = true;
            if (mScrollListener != null) {
                mScrollListener.completeMeasure();
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    protected abstract void scrollToScale(int scale);

    protected abstract void drawScale(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScale(canvas);
    }
}
