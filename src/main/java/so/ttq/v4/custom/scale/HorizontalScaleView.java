/*
 * Draws a horizontal ruler from mMin to mMax, with a tick every mScaleMargin pixels, a longer
 * labelled tick every ten steps, and an indicator bitmap and line fixed at the view's centre.
 * Touch drags call smoothScrollBy, which moves the Scroller's target x, and computeScroll then
 * scrolls the view toward that target. Each onDraw turns the target into the value under the
 * centre (mCountScale), fades ticks by their distance from the centre and reports the value to the
 * listener. A value set before the first measure is held in mPendingScale and applied in
 * onMeasure, because the target x depends on the measured width. On release the ruler snaps to the
 * nearest tick, clamped to the range.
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

public class HorizontalScaleView extends View {
    public static final String TAG = "HorizontalRuleView";

    /**
     * 控件的宽高
     */
    private int mShowWidth;
    /**
     * Width is the spec size as given; height is at least 40dp (see onMeasure).
     */
    private int mShowHeight;
    /**
     * 尺子的尺寸
     **/
    protected float mLineWidth;
    /**
     * Y of the tick tops and of the label centres, set in onMeasure as fractions of the height.
     */
    protected float mLineY;
    protected float mTextY;
    /**
     * 尺子的最大最小值
     **/
    protected int mMin;
    protected int mMax;
    private int textSize;
    private int textUnitSize;
    protected String unit;
    /**
     * 单位刻度（包括刻度间隔和线的粗细）
     ***/
    protected int mScaleMargin;
    /**
     * Short and long (every tenth) tick lengths in pixels; long ticks stick out equally above and
     * below the short ones, e.g. 20 and 30 give a long tick from mLineY - 5 to mLineY + 25.
     */
    protected int mScaleHeight;
    protected int mScaleMaxHeight;
    /**
     * 当前刻度线
     ***/
    protected int mCountScale;
    /**
     * mCountScale as of the previous ACTION_MOVE, used to tell which way the last drag went when
     * checking the range ends.
     */
    protected int mTempScale;
    /**
     * Value under the centre when scroll x is 0; the scroll x for a value v is (v -
     * mMidCountScale) * mScaleMargin.
     */
    protected int mMidCountScale;
    /**
     * Value asked for before the width was known; null when nothing is waiting.
     */
    private Integer mPendingScale;
    protected Scroller mScroller;
    /**
     * 画笔
     */
    protected Paint textPaint;
    protected Paint textUnitPaint;
    protected Paint linePaint;
    protected Paint pointPaint;

    protected OnScrollListener mScrollListener;


    /**
     * Touch-down point recorded by dispatchTouchEvent.
     */
    private int startX, startY;


    public HorizontalScaleView(Context context) {
        this(context, null);
    }

    public HorizontalScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The field must be set before init, which builds the Scroller from it.
        this.context = context;
        init(attrs);
        initPaint(context);
    }

    /**
     * 初始化默认属性
     */
    protected void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseRuleView);
        mMin = typedArray.getInteger(R.styleable.BaseRuleView_rule_view_min, 0);
        mMax = typedArray.getInteger(R.styleable.BaseRuleView_rule_view_max, 200);
        // Defaults when the attributes are absent: range 0..200, 10dp between ticks, 20dp short
        // and 30dp long ticks.
        mScaleMargin = typedArray.getDimensionPixelOffset(R.styleable.BaseRuleView_rule_view_margin, ConvertUtils.dp2px(10));
        mScaleHeight = typedArray.getDimensionPixelOffset(R.styleable.BaseRuleView_rule_view_height, ConvertUtils.dp2px(20));
        mScaleMaxHeight = typedArray.getDimensionPixelOffset(R.styleable.BaseRuleView_rule_view_height_max, ConvertUtils.dp2px(30));
        unit = typedArray.getString(R.styleable.BaseRuleView_rule_view_unit);
        // A missing unit attribute becomes an empty string, so unit is never null.
        if (TextUtils.isEmpty(unit)) unit = "";
        typedArray.recycle();
        textSize = ConvertUtils.sp2px(10);
        textUnitSize = ConvertUtils.sp2px(9);
        mScroller = new Scroller(context);
        mLineWidth = (mMax - mMin) * mScaleMargin;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        indicator = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_scale_indicator);
        // The indicator bitmap is stretched into the band from 0 to 7dp at the top, keeping its
        // own width.
        indicator_top = 0;
        indicator_bottom = ConvertUtils.dp2px(7f);
    }

    /**
     * 初始化画笔
     */
    private void initPaint(Context context) {
        Typeface typeface = ResourcesCompat.getFont(context, com.belbefen.common.R.font.source_regular);
        //文本画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setDither(true);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_999999));
        textPaint.setTypeface(typeface);
        // Centre alignment makes drawText put each label centred on its tick's x.
        textPaint.setTextAlign(Paint.Align.CENTER);
        //文本单位画笔
        textUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textUnitPaint.setTextSize(textUnitSize);
        textUnitPaint.setDither(true);
        textUnitPaint.setColor(ContextCompat.getColor(context, R.color.color_999999));
        textUnitPaint.setTypeface(typeface);
        textUnitPaint.setTextAlign(Paint.Align.CENTER);
        //刻度画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(ConvertUtils.dp2px(1.5f));
        linePaint.setDither(true);
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_999999));
        //中间指示线
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStrokeWidth(ConvertUtils.dp2px(2.5f));
        pointPaint.setDither(true);
        pointPaint.setColor(ContextCompat.getColor(context, R.color.color_00b9cd));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthndicator = MeasureSpec.getMode(widthMeasureSpec);
        int heightndicator = MeasureSpec.getMode(heightMeasureSpec);

        int widthsize = MeasureSpec.getSize(widthMeasureSpec);
        int heightsize = MeasureSpec.getSize(heightMeasureSpec);

        Log.d(TAG, "宽的模式:" + widthndicator);
        Log.d(TAG, "高的模式:" + heightndicator);
        Log.d(TAG, "宽的尺寸:" + widthsize);
        Log.d(TAG, "高的尺寸:" + heightsize);

        //拿到控件的宽高
        mShowWidth = widthsize;
        // The measure mode is ignored: the width is taken as given and the height is raised to at
        // least 40dp.
        mShowHeight = Math.max(heightsize, ConvertUtils.dp2px(40));
        //尺子线的Y轴
        mLineY = mShowHeight * 15 / 50f;
        //文本的Y轴
        mTextY = mShowHeight * 38 / 50f;
        //当前刻度值
        mTempScale = Math.round(mShowWidth / (float) mScaleMargin / 2) + mMin;

        //开始滚动默认位置，中间位置
        mMidCountScale = Math.round(mShowWidth / (float) mScaleMargin / 2) + mMin;
        // mMidCountScale counts the ticks from the left edge to the centre and adds mMin; e.g.
        // width 1080px and margin 30px give round(18) + 0 = 18. A pending value can only become a
        // scroll x once this is known, so it is applied here once and then cleared.
        if (mPendingScale != null && mShowWidth > 0) {
            int pending = mPendingScale;
            mPendingScale = null;
            scrollToScale(pending);
        }

        setMeasuredDimension(mShowWidth, mShowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width, used as the distance over which ticks fade out.
        int showWidth = mShowWidth / 2;
        // Uses the scroller's target, not the current scroll, so the fading and mCountScale follow
        // where the ruler is heading.
        int scrollX = mScroller.getFinalX();
        // Label of the next long tick, raised by 10 at each one.
        int num = mMin;
        //画刻度和文字
        for (int i = 0; i <= mMax - mMin; i++) {
            //计算透明色值的
            int progressAlpha = (int) ((1 - Math.abs((i * mScaleMargin + showWidth - mShowWidth) - scrollX) / (float) showWidth) * 255);
            //将透明值设置给画笔
            linePaint.setAlpha(progressAlpha);
            // The alpha above is 255 for a tick at the centre (content x = scrollX + half width)
            // and falls linearly to 0 at half a width away; e.g. width 1080 and scrollX 0 give 255
            // for a tick at x 540 and about 127 for one at x 270.
            textPaint.setAlpha(progressAlpha);
            textUnitPaint.setAlpha(progressAlpha);
            //画刻度和文字
            if (i % 10 == 0) {
                //画竖线
                canvas.drawLine(i * mScaleMargin, mLineY - (mScaleMaxHeight - mScaleHeight) / (float) 2, i * mScaleMargin, mLineY + mScaleMaxHeight - (mScaleMaxHeight - mScaleHeight) / (float) 2, linePaint);
                //画刻度数字
                String txt = String.valueOf(num);
                textPaint.measureText(txt);
                // Shifts the baseline so the text's vertical middle sits on mTextY.
                float baseY = mTextY + (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top) / 2 - textPaint.getFontMetrics().bottom;
                canvas.drawText(txt, i * mScaleMargin, baseY, textPaint);
                num += 10;
            } else {
                //画短竖线
                canvas.drawLine(i * mScaleMargin, mLineY, i * mScaleMargin, mLineY + mScaleHeight, linePaint);
            }
        }
        //计算现在处于的刻度值
        int curPos = Math.round(mShowWidth / (float) mScaleMargin / 2);
        // Rounds the target x to whole ticks; with curPos ticks from the left edge to the centre,
        // the centre value is cur + curPos + mMin, e.g. width 1080, margin 30 and target x 150
        // give 5 + 18 + 0 = 23. It is not clamped here.
        int cur = (int) Math.rint((double) scrollX / mScaleMargin);
        mCountScale = cur + curPos + mMin;
        // Called on every draw, so the listener can get the same value many times in a row.
        if (mScrollListener != null) {
            mScrollListener.onScaleScroll(mCountScale);
        }

        //画定位线
        int startX = curPos * mScaleMargin + getScrollX();
        // The indicator and pointer are placed at curPos ticks plus the current scroll, so they
        // stay at the visible centre while the ruler moves under them.
        Rect src = new Rect(0, 0, indicator.getWidth(), indicator.getHeight());
        Rect dst = new Rect(startX - indicator.getWidth() / 2, indicator_top, startX + indicator.getWidth() / 2, indicator_bottom);
        canvas.drawBitmap(indicator, src, dst, null);

        // The pointer line runs from 11/50 to 27/50 of the height.
        canvas.drawLine(curPos * mScaleMargin + getScrollX(), mShowHeight * 11 / 50f, curPos * mScaleMargin + getScrollX(), mShowHeight * 27 / 50f, pointPaint);
    }

    public void scrollToScale(int scale) {
        // Out-of-range values are ignored. Before the first measure the value is parked in
        // mPendingScale. Otherwise only the scroller's target x is set; e.g. mMidCountScale 18,
        // margin 30 and value 23 give x 150.
        if (scale < mMin || scale > mMax) return;
        if (mShowWidth == 0) {
            mPendingScale = scale;
            return;
        }
        int x = (scale - mMidCountScale) * mScaleMargin;
        mScroller.setFinalX(x);
    }

    public void setStartScale() {
        setCurScale(mMin);
    }

    public void setCurScale(int scale) {
        if (scale < mMin || scale > mMax) return;
        // postInvalidate makes the next draw recompute mCountScale from the new target and run
        // computeScroll.
        scrollToScale(scale);
        postInvalidate();
    }

    public int getCurScale() {
        // Value from the last onDraw, so after setCurScale it changes only once the view has drawn
        // again.
        return mCountScale;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the scroller runs, move the view to its current x and redraw, which calls this
        // again on the next frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        // Starts from the previous target rather than the current position, so repeated calls
        // during a drag add up onto one target.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
    }

    public void smoothScrollTo(int fx, int fy) {
        smoothScrollBy(fx - mScroller.getFinalX(), fy - mScroller.getFinalY());
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.mScrollListener = listener;
    }

    protected int mScrollLastX;
    private boolean isScroll;

    public boolean isScroll() {
        return isScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currentX = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch ends any running animation, with the scroller jumping to its target,
                // before the drag begins.
                if (mScroller != null && !mScroller.isFinished()) mScroller.abortAnimation();
                mScrollLastX = currentX;
                break;

            case MotionEvent.ACTION_UP:
                // On release the value is clamped into mMin..mMax and the target is set exactly on
                // that tick, so the ruler snaps and never rests past an end.
                if (mCountScale - mMin < 0) {
                    mCountScale = mMin;
                }
                if (mCountScale - mMax > 0) {
                    mCountScale = mMax;
                }
                mScroller.setFinalX((mCountScale - mMidCountScale) * mScaleMargin);
                postInvalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which raises the value.
                int dScroll = mScrollLastX - currentX;
                // The end checks run only when the value changed on the previous move: falling and
                // at or below mMin while dragging right, or rising and at or above mMax while
                // dragging left, hands the event to super instead of scrolling.
                if (mCountScale - mTempScale < 0) {
                    if (mCountScale <= mMin && dScroll <= 0) {
                        return super.onTouchEvent(event);
                    }
                } else if (mCountScale - mTempScale > 0) {
                    if (mCountScale >= mMax && dScroll >= 0) {
                        return super.onTouchEvent(event);
                    }
                }
                smoothScrollBy(dScroll, 0);
                mScrollLastX = currentX;
                //设置动画，绘制界面
                postInvalidate();
                // Kept for the next move's direction check.
                mTempScale = mCountScale;
                // Stays true once any drag has moved; this class never resets it.
                isScroll = true;
                break;

            default:
                return super.onTouchEvent(event);
        }
        // Consuming ACTION_DOWN makes the later move and up events come here.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // Keeps parent views from taking the gesture while a finger is down; this is
                // released on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Receives the centre value from every onDraw.
     */
    public interface OnScrollListener {
        void onScaleScroll(int scale);
    }

    private Bitmap indicator;
    private Context context;
    /**
     * Top and bottom of the indicator bitmap's target rectangle, in pixels.
     */
    private int indicator_top, indicator_bottom;
}
