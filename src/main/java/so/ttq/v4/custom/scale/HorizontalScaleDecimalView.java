/*
 * Draws a horizontal ruler that keeps its values in tenths, so each tick is 0.1 and every tenth
 * tick is a labelled whole number, and lets the user drag it to choose a value. init reads the
 * range and spacing, and onMeasure works out which value sits at the centre before any scroll.
 * onDraw places ticks at content x = index times spacing and derives the selected value from the
 * Scroller's final X. Dragging, the scroll-to-value methods and touch release all move that final
 * X, and computeScroll animates the view's own scroll toward it. The listener gets the selected
 * value in whole units with one decimal on every draw.
 */
package so.ttq.v4.custom.scale;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ConvertUtils;

import so.ttq.R;

/**
 * <p>
 * 描述：支持一位小数的横向刻度尺
 * </p>
 */
public class HorizontalScaleDecimalView extends View {
    public static final String TAG = "HorizontalScaleDecimal";

    private Context context;


    private int textSize;
    private int textUnitSize;
    protected Paint textPaint;//刻度文字
    protected Paint textUnitPaint;//刻度单位
    protected Paint linePaint;//刻度线画笔
    protected Paint pointPaint;//中间指示线画笔

    protected float mTextY;//刻度文字Y点
    protected float mLineY;//线Y点
    protected float mLineWidth;
    /**
     * 刻度值单位
     */
    protected String unit;
    /**
     * 滚动工具
     */
    protected Scroller mScroller;
    /**
     * 上一次点击坐标
     */
    protected int mScrollLastX;

    /**
     * 临时刻度
     */
    protected int mTempScale;
    /**
     * 当前刻度
     */
    protected int mCountScale;
    /**
     * 间距
     */
    protected int mScaleMargin;
    /**
     * 长刻度线高度
     */
    protected int mScaleMaxHeight;
    /**
     * 短刻度线高度
     */
    protected int mScaleHeight;
    /**
     * 最小刻度值
     */
    protected int mMin;
    /**
     * 最大刻度值
     */
    protected int mMax;

    /**
     * 未滚动时中间位置对应的刻度
     */
    protected int mMidCountScale;
    /**
     * 测量前设置的刻度（十分位），测量后再定位
     */
    private float mPendingScale = Float.NaN;
    /**
     * Measured size. A width of 0 before the first measure is how scrollToScale knows it must
     * defer.
     */
    private int mShowWidth;
    private int mShowHeight;
    private boolean isScroll;
    /**
     * 选中位置刻度标识
     */
    private Bitmap indicator;
    /**
     * Vertical bounds of the indicator's destination box. The bitmap is stretched to this 7dp
     * height and keeps its own width.
     */
    private int indicator_top;
    private int indicator_bottom;
    /**
     * 刻度滚动监听事件
     */
    protected OnScrollListener mScrollListener;

    /**
     * 刻度滚动监听器
     */
    public interface OnScrollListener {
        /**
         * curScale is in whole units, e.g. 2.1 for an internal value of 21.
         */
        void onScaleScroll(float curScale);
    }

    public HorizontalScaleDecimalView(Context context) {
        this(context, null);
    }

    public HorizontalScaleDecimalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScaleDecimalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
        initPaint(context);
    }

    /**
     * 初始化视图参数
     */
    protected void init(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseRuleView);
        mMin = array.getInteger(R.styleable.BaseRuleView_rule_view_min, 0);//最小刻度值
        mMax = array.getInteger(R.styleable.BaseRuleView_rule_view_max, 200);//最大刻度值
        mScaleMargin = array.getDimensionPixelOffset(R.styleable.BaseRuleView_rule_view_margin, ConvertUtils.dp2px(10));//刻度间距
        mScaleHeight = array.getDimensionPixelOffset(R.styleable.BaseRuleView_rule_view_height, ConvertUtils.dp2px(20));//最小刻度线高度
        mScaleMaxHeight = array.getDimensionPixelOffset(R.styleable.BaseRuleView_rule_view_height_max, ConvertUtils.dp2px(30));//最大刻度线高度
        unit = array.getString(R.styleable.BaseRuleView_rule_view_unit);//刻度值单位
        if (TextUtils.isEmpty(unit)) {
            unit = "";
        }
        float mMin_f = array.getFloat(R.styleable.BaseRuleView_rule_view_min_f, 0);//最小刻度值
        float mMax_f = array.getFloat(R.styleable.BaseRuleView_rule_view_max_f, 0);//最大刻度值
        array.recycle();
        // Integer attributes are in whole units and are converted to tenths, so the default max of
        // 200 becomes 2000.
        mMin = mMin * 10;
        mMax = mMax * 10;

        // Float attributes replace the integer range only when the max is positive and the min is
        // not negative. E.g. 0.5 and 12.5 give 5 and 125. The cast truncates, so 12.57 gives 125.
        if (mMin_f >= 0 && mMax_f > 0) {
            mMin = (int) (mMin_f * 10);
            mMax = (int) (mMax_f * 10);
        }

        textSize = ConvertUtils.sp2px(10);
        textUnitSize = ConvertUtils.sp2px(9);

        mScroller = new Scroller(context);
        mLineWidth = (mMax - mMin) * mScaleMargin;

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        indicator = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_scale_indicator);

        indicator_top = 0;
        indicator_bottom = ConvertUtils.dp2px(7);
    }

    /**
     * 初始化画笔
     */
    private void initPaint(Context context) {
        Typeface robotoRegular = ResourcesCompat.getFont(context, com.belbefen.common.R.font.source_regular);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setDither(true);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_333333));
        textPaint.setTypeface(robotoRegular);
        textPaint.setTextAlign(Paint.Align.CENTER);

        textUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textUnitPaint.setTextSize(textUnitSize);
        textUnitPaint.setDither(true);
        textUnitPaint.setColor(ContextCompat.getColor(context, R.color.color_333333));
        textUnitPaint.setTypeface(robotoRegular);
        textUnitPaint.setTextAlign(Paint.Align.CENTER);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(ConvertUtils.dp2px(1.5f));
        linePaint.setDither(true);
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_999999));

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStrokeWidth(ConvertUtils.dp2px(2.5f));
        pointPaint.setDither(true);
        pointPaint.setColor(ContextCompat.getColor(context, R.color.color_00b9cd));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Log.d(TAG, "宽的模式:" + widthMode);
        Log.d(TAG, "高的模式:" + heightMode);
        Log.d(TAG, "宽的尺寸:" + widthSize);
        Log.d(TAG, "高的尺寸:" + heightSize);
        mShowWidth = widthSize;//显示的宽度
        // Height is at least 40dp even when the parent offers less.
        mShowHeight = Math.max(heightSize, ConvertUtils.dp2px(40));//显示的高度
        //刻度值y
        mLineY = mShowHeight * 15 / 50f;
        // Labels centre on 38/50 of the height, below the short ticks, which start at 15/50.
        mTextY = mShowHeight * 38 / 50f;
        // Tick spacings from the left edge to the centre, plus the minimum, is the value under the
        // centre at scroll 0. E.g. width 1080 and spacing 30 give 1080 / 30 / 2 = 18, so with min
        // 0 the centre shows 1.8. mTempScale starts from this value so the first drag has a
        // reference.
        mTempScale = Math.round((float) mShowWidth / mScaleMargin / 2) + mMin;
        mMidCountScale = Math.round((float) mShowWidth / mScaleMargin / 2) + mMin;
        // A value requested before measuring is applied here, once the centre value it is measured
        // against is known.
        if (!Float.isNaN(mPendingScale) && mShowWidth > 0) {
            mScroller.setFinalX((int) ((mPendingScale - mMidCountScale) * mScaleMargin));
            mPendingScale = Float.NaN;
        }
        setMeasuredDimension(mShowWidth, mShowHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //中间位置至屏幕中央 mShowWidth/2
        int mShowWidthHalf = mShowWidth / 2;
        //滚动的最终距离
        int mSX = mScroller.getFinalX();
        //绘制刻度
        for (int i = 0; i <= mMax - mMin; i++) {
            //透明比例
            int alpha = (int) ((1 - Math.abs(i * mScaleMargin + mShowWidthHalf - mShowWidth - mSX) / (float) mShowWidthHalf) * 255);
            // The expression reduces to the distance from the tick to the centre of the target
            // scroll position (final X plus half the width). Alpha is 255 there and falls linearly
            // to 0 half a width away. E.g. width 1080, final X 90, spacing 30: tick 21 at x 630
            // equals 90 + 540, so it is opaque.
            linePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
            textUnitPaint.setAlpha(alpha);
            //整数刻度绘制长刻度线和刻度文字
            if ((mMin + i) % 10 == 0) {
                //长刻度线y起点坐标
                float startLongY = mLineY - (mScaleMaxHeight - mScaleHeight) / 2f;
                // Long ticks are raised by half the height difference, so their midpoint matches
                // that of the short ticks.
                canvas.drawLine(i * mScaleMargin, startLongY, i * mScaleMargin, startLongY + mScaleMaxHeight, linePaint);
                //绘制刻度文字
                String textValue = String.valueOf((mMin + i) / 10);
                this.textPaint.measureText(textValue);
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Shifts the baseline so the middle of the font's top-to-bottom box lands on
                // mTextY.
                float offset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                // Only multiples of ten reach here, so (mMin + i) / 10 is exact. E.g. index 25
                // with min 5 prints 3.
                canvas.drawText(textValue, i * mScaleMargin, mTextY + offset, textPaint);
            } else {
                // Short ticks start at mLineY and hang down by mScaleHeight.
                canvas.drawLine(i * mScaleMargin, mLineY, i * mScaleMargin, mLineY + mScaleHeight, linePaint);//短刻度线
            }
        }

        // Same centre count as in onMeasure, without the minimum added.
        int centerIndex = Math.round((float) mShowWidth / mScaleMargin / 2);
        //刻度值
        mCountScale = (int) Math.rint(mSX / (double) mScaleMargin) + centerIndex + mMin;
        // The selected value is the final X rounded to whole spacings, plus the centre count and
        // the minimum. E.g. final X 95 with spacing 30 gives rint(3.17) = 3, plus 18, plus min 0 =
        // 21, reported as 2.1. Because this runs on every draw, the listener also fires on redraws
        // that do not change the value.
        if (mScrollListener != null) {
            mScrollListener.onScaleScroll(mCountScale / 10f);
        }

        //绘制中间值
        //选中位置刻度标识
        int indicator_centerIndex = centerIndex * mScaleMargin;//刻线中间x轴坐标
        //上面画笔居中
        int indicator_startIndex = indicator_centerIndex + getScrollX();//x
        Log.e(TAG, "onDraw getScrollX: " + getScrollX());
        // Adding getScrollX keeps the indicator and the pointer line at a fixed screen position
        // while the ticks scroll beneath them.
        Rect src = new Rect(0, 0, indicator.getWidth(), indicator.getHeight());
        Rect dst = new Rect(indicator_startIndex - indicator.getWidth() / 2, indicator_top, indicator_startIndex + indicator.getWidth() / 2, indicator_bottom);
        canvas.drawBitmap(indicator, src, dst, null);

        // The pointer line runs from 11/50 to 27/50 of the height.
        canvas.drawLine(centerIndex * mScaleMargin + getScrollX(), mShowHeight * 11 / 50f, centerIndex * mScaleMargin + getScrollX(), mShowHeight * 27 / 50f, pointPaint);
    }

    /**
     * 滚动至当前刻度
     *
     * @param curScale
     */
    public void scrollToScale(float curScale) {
        // Converts the argument to tenths so it matches mMin, mMax and mMidCountScale.
        curScale = curScale * 10;
        // Values outside the range are ignored without any notice.
        if (curScale < mMin || curScale > mMax) {
            return;
        }
        // Before measuring, the centre value is unknown, so the request waits for onMeasure.
        if (mShowWidth <= 0) {
            mPendingScale = curScale;
            return;
        }
        mPendingScale = Float.NaN;
        // Offset from the centre value in ticks, times the spacing. E.g. 2.5 becomes 25; with
        // centre 18 and spacing 30 that is 7 * 30 = 210.
        int mCurrX = (int) ((curScale - mMidCountScale) * mScaleMargin);
        mScroller.setFinalX(mCurrX);
    }

    /**
     * 滚动至起始刻度
     */
    public void setStartScale() {
        // Divides by 10 because setCurScale expects whole units.
        setCurScale(mMin / 10f);
    }

    /**
     * 设置当前刻度
     *
     * @param curScale
     */
    public void setCurScale(float curScale) {
        // Checks the range in tenths against the same bounds that scrollToScale uses.
        if (!(curScale * 10 >= mMin && curScale * 10 <= mMax)) {
            return;
        }
        scrollToScale(curScale);
        //重新绘制
        postInvalidate();
    }

    /**
     * 获取当前选中刻度
     *
     * @return
     */
    public float getCurScale() {
        // Returns the value computed by the last onDraw. Before the first draw it is 0.
        return mCountScale / 10f;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps moving the view's scroll toward the Scroller's target, one frame at a time, until
        // the animation finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        // Starting from the previous target rather than the current position lets rapid drag
        // deltas add up instead of restarting from a lagging position.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
    }

    public void smoothScrollTo(int fx, int fy) {
        // Turns an absolute target into a delta from the current target.
        smoothScrollBy(fx - mScroller.getFinalX(), fy - mScroller.getFinalY());
    }

    /**
     * 设置刻度滚动监听器
     *
     * @param l
     */
    public void setOnScrollListener(OnScrollListener l) {
        this.mScrollListener = l;
    }

    public boolean isScroll() {
        // Only an accepted ACTION_MOVE sets this flag.
        return isScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //滑动中断
                if (mScroller != null && !mScroller.isFinished()) {
                    // Ends any running animation at its target, so the new drag builds on a
                    // settled position.
                    mScroller.abortAnimation();
                }
                mScrollLastX = x;
                // Returning true claims the gesture, so MOVE and UP events are delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The delta is positive when the finger moves left, which scrolls toward larger
                // values.
                int dScrollX = mScrollLastX - x;
                // Direction comes from comparing the value with the one recorded at the last
                // accepted move. At or below the min while moving lower, or at or above the max
                // while moving higher, the drag is passed to the superclass and the ruler does not
                // scroll.
                if (mCountScale - mTempScale < 0) {
                    //已经到左边源头
                    if (mCountScale <= mMin && dScrollX <= 0) {
                        return super.onTouchEvent(event);
                    }
                } else if (mCountScale - mTempScale > 0) {
                    //已经到右边源头
                    if (mCountScale >= mMax && dScrollX >= 0) {
                        return super.onTouchEvent(event);
                    }
                }
                //记录当前点移动的x值
                smoothScrollBy(dScrollX, 0);
                // Resetting the last x makes each move scroll only by the new distance.
                mScrollLastX = x;
                //重新绘制
                postInvalidate();
                //记录上一次刻度
                mTempScale = mCountScale;
                // Records the value for the next direction check and marks that a drag has
                // happened.
                isScroll = true;
                return true;
            case MotionEvent.ACTION_UP:
                //滚动矫正
                if (mCountScale < mMin)
                    mCountScale = mMin;
                if (mCountScale > mMax) {
                    mCountScale = mMax;
                }
                // On release, the value is clamped to the range and the target is snapped exactly
                // onto its tick. E.g. value 21, centre 18, spacing 30 gives a final X of 90.
                int finalX = (int) ((mCountScale - mMidCountScale) * mScaleMargin);
                Log.e(TAG, "onTouchEvent mCountScale: " + mCountScale);
                Log.e(TAG, "onTouchEvent mMidCountScale: " + mMidCountScale);
                Log.e(TAG, "onTouchEvent mScaleMargin: " + mScaleMargin);
                Log.e(TAG, "onTouchEvent finalX: " + finalX);
                mScroller.setFinalX(finalX);
                //重新绘制
                postInvalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int startX;
    private int startY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                //通知父类及以上不要拦截,让此view可以处理触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
