package so.ttq.v4.ui.widgets.rule;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Scroller;

import so.ttq.R;

/**
 * A ruler scrolled by touch: one tick per whole value from mMin to mMax, mScaleMargin apart. The
 * subclass lays it out (initVar, onMeasure), draws it and turns the scroll position into the
 * current value (mCountScale), which it reports to the {@link OnScrollListener}.
 */
public abstract class BaseRuleView extends View {

    protected int mMin;
    protected int mMax;
    protected int mScaleMargin;
    protected int mScaleHeight;
    protected int mScaleMaxHeight;
    protected int mRectWidth;
    protected int mRectHeight;
    /**
     * The visible width: the ruler starts and ends half of it from the edges.
     */
    protected int mScaleScrollViewRange;
    protected int mCountScale;
    protected int mTempScale;
    protected int mMidCountScale;
    protected int mScrollLastX;
    protected Scroller mScroller;

    protected Paint highLinePaint;
    protected Paint lowLinePaint;
    protected Paint textPaint;

    protected OnScrollListener mScrollListener;

    public BaseRuleView(Context context) {
        this(context, null);
    }

    public BaseRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseRuleView);
        mMin = array.getInteger(R.styleable.BaseRuleView_rule_view_min, 0);
        mMax = array.getInteger(R.styleable.BaseRuleView_rule_view_max, 200);
        mScaleMargin = array.getDimensionPixelOffset(R.styleable.BaseRuleView_rule_view_margin, dp(10));
        mScaleHeight = array.getDimensionPixelOffset(R.styleable.BaseRuleView_rule_view_height, dp(20));
        mScaleMaxHeight = array.getDimensionPixelOffset(R.styleable.BaseRuleView_rule_view_height_max, dp(30));
        array.recycle();
        mCountScale = mMin;
        mScroller = new Scroller(context);
        initPaint();
        initVar();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initPaint() {
        highLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highLinePaint.setColor(Color.parseColor("#666666"));
        highLinePaint.setStrokeWidth(dp(1.5f));
        lowLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowLinePaint.setColor(Color.parseColor("#999999"));
        lowLinePaint.setStrokeWidth(dp(1));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sizes the ruler from the attributes (called once, from the constructor).
     */
    protected abstract void initVar();

    protected abstract void onDrawLine(Canvas canvas);

    protected abstract void onDrawScale(Canvas canvas);

    /**
     * Works out the value under the pointer and reports a change.
     */
    protected abstract void onDrawPointer(Canvas canvas);

    /**
     * Scrolls so that scale is under the pointer; values outside mMin..mMax are ignored.
     */
    public abstract void scrollToScale(int scale);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawLine(canvas);
        onDrawScale(canvas);
        onDrawPointer(canvas);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
        invalidate();
    }

    public void setCurScale(int scale) {
        scrollToScale(scale);
        postInvalidate();
    }

    public int getCurScale() {
        return mCountScale;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.mScrollListener = listener;
    }

    public interface OnScrollListener {
        void onScaleScroll(int scale);
    }
}
