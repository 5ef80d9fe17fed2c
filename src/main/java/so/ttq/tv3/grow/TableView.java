/*
 * Draws a grid chart whose axes come from setupCoordinator, with Y labels on both sides at
 * multiples of 5 and X labels under each column, where multiples of 12 show as years. Lines or
 * filled regions added through addWave are drawn as paths over the grid. They are clipped to a
 * rectangle whose right edge grows with an animation progress from 0 to 1. The constructor posts
 * one start of that one-second animation, and each frame invalidates so onDraw redraws the grid
 * and then the waves. Grid sizes are recomputed from the setupCoordinator values on every draw, so
 * that call should come before the first draw.
 */
package so.ttq.tv3.grow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TableView extends View {

    //坐标数据
    private int xStart, xStop, yStart, yStop; //注:此处坐标的Y是倒序的
    /**
     * Defaults of 1 give the step divisions in drawCoordinate a nonzero divisor before
     * setupCoordinator is called.
     */
    private float xSpace = 1, ySpace = 1;
    /*** 底部文字高度 */
    private int mBottomTextHeight;
    /*** 上部（Y轴上）的单位高度 */
    private int mTopUnitHeight;
    /*** 左（Y轴左）右（Y轴右）的单位宽度 */
    private int mLeftTextWidth;
    /*** 网格高 */
    private float mGridHeight;
    /*** 网格宽 */
    private float mGridWidth;

    /*** 全局最大值 */
    private float mGlobalMaxValue;
    /**
     * 坐标线以及label画笔
     */
    private Paint mCoordinatorPaint;
    private Paint mTextPaint;
    /**
     * 折线（线或曲线）路径画笔
     */
    private Paint mWrapPaint;
    /*** 折线和曲线集合 */
    private List<WaveConfigData> mWaves;
    /*** 动画进度 */
    private float mAnimProgress;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

        // Posted so the animation starts after construction, once the view's message queue runs
        // it.
        post(new Runnable() {
            @Override
            public void run() {
                showAnimator();
            }
        });
    }

    private void init() {
        mWaves = new ArrayList<>();
        mBottomTextHeight = dp2px(12);
        mLeftTextWidth = dp2px(20);
        mTopUnitHeight = dp2px(5);

        mCoordinatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mCoordinatorPaint.setColor(Color.LTGRAY);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(sp2px(8));

        mWrapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // Rounds path corners with a 200 px radius, smoothing the polyline into a curve.
        mWrapPaint.setPathEffect(new CornerPathEffect(200));
    }

    /**
     * 建立坐标
     */
    public void setupCoordinator(int xStart, int xStop, float xSpace, int yStart, int yStop, float ySpace) {
        // Only stores the values and does not invalidate; they take effect on the next draw.
        this.xStart = xStart;
        this.xStop = xStop;
        this.xSpace = xSpace;
        this.yStart = yStart;
        this.yStop = yStop;
        this.ySpace = ySpace;
    }

    /**
     * 添加一条曲（折）线
     *
     * @param color         线（面）的颜色
     * @param isCoverRegion true为覆盖区域的线，否则为普通随形的线条
     * @param values        数据
     */
    public void addWave(int color, boolean isCoverRegion, float... values) {
        // The values array is stored as passed, so later changes to it show up in the next draw.
        mWaves.add(new WaveConfigData(color, isCoverRegion, values));

        // Starting at 0 means all-negative data leave the maximum at 0; the view is invalidated
        // only when this wave's maximum reaches the running maximum.
        float tMax = 0;
        for (float v : values) tMax = Math.max(tMax, v);
        if (tMax < mGlobalMaxValue) return;

        mGlobalMaxValue = tMax;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCoordinate(canvas);
        drawWrap(canvas);
    }

    //执行动画
    public void showAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    private void drawCoordinate(Canvas canvas) {
        // Number of horizontal lines, e.g. yStart 0, yStop 100, ySpace 5 gives 20; the height is
        // split into count − 1 gaps, so the last line lands at the top. Columns work alike: xStart
        // 0, xStop 36, xSpace 1 gives 37 columns sharing the width between the two label strips.
        int maxYCount = (int) ((yStop - yStart) / ySpace);
        //网格高 = (控件高 - paddingTop - paddingBottom - 底部文字高度 - 上部（Y轴上）的单位高度) / (纵轴坐标个数 - 1)
        mGridHeight = (getHeight() - getPaddingTop() - getPaddingBottom() - mBottomTextHeight - mTopUnitHeight) / (maxYCount - 1.0f);
        //横坐标个数
        int maxXCount = (int) ((xStop - xStart) / xSpace) + 1;
        //网格宽 = (控件宽 - paddingLeft - paddingRight - 左（Y轴左）右（Y轴右）的单位宽度 * 2) / 横轴坐标个数
        mGridWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mLeftTextWidth * 2) / (float) maxXCount;


        for (int i = 0; i < maxYCount; i++) {
            float startX = getPaddingLeft() + mLeftTextWidth, startY = getHeight() - getPaddingBottom() - mBottomTextHeight - mGridHeight * i;
            float endX = getWidth() - getPaddingRight() - mLeftTextWidth, endY = getHeight() - getPaddingBottom() - mBottomTextHeight - mGridHeight * i;
            // Rows whose value is not a multiple of 5 stop one column short on the right, except
            // the first and last rows, so labelled rows stand out.
            if ((yStart + ySpace * i) % 5 != 0 && i != maxYCount - 1 && i != 0) endX -= mGridWidth;
            //画纵轴刻度
            canvas.drawLine(startX, startY, endX, endY, mCoordinatorPaint);
            // Labels appear only on multiples of 5 and never on the bottom row; the right label
            // sits just past the full-length line end.
            if (i != 0 && (yStart + ySpace * i) % 5 == 0) {
                String txt = String.valueOf((int) (yStart + ySpace * i));
                Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
                // Moves the baseline down by about half the text height so the label is vertically
                // centred on its line.
                float baseline = startY + ((fontMetrics.bottom - fontMetrics.top) / 2 + fontMetrics.bottom) / 2;
                //left
                canvas.drawText(txt, getPaddingLeft() + mLeftTextWidth / 2 - mTextPaint.measureText(txt) / 2, baseline, mTextPaint);
                //right
                canvas.drawText(txt, endX + mLeftTextWidth / 2 - mTextPaint.measureText(txt) / 2, baseline, mTextPaint);
            }
        }

        // One more vertical line than there are columns, so the last column is closed on the
        // right.
        for (int i = 0; i < maxXCount + 1; i++) {
            float startX = getPaddingLeft() + mLeftTextWidth, lineX = mGridWidth * i + startX;
            //画横轴刻度及底部文字
            canvas.drawLine(lineX, getPaddingTop() + mTopUnitHeight, lineX,
                    getHeight() - mBottomTextHeight - getPaddingBottom(), mCoordinatorPaint);
            if (i < maxXCount) {
                int num = (int) (xStart + xSpace * i);
                String txt = "";
                // 0 and values not divisible by 12 print as numbers; 24 prints as 2 followed by 年.
                if (num == 0 || num % 12 != 0) {
                    txt = String.valueOf(num);
                } else {
                    txt = num / 12 + "年";
                }
                Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
                // The same centring offset, applied to the middle of the bottom text strip.
                int baseline = (int) ((fontMetrics.bottom - fontMetrics.top) / 2 + fontMetrics.bottom) / 2;
                canvas.drawText(txt, lineX - mTextPaint.measureText(txt) / 2, getHeight() - getPaddingBottom() - mBottomTextHeight / 2 + baseline, mTextPaint);
            }
        }
    }

    //折线
    private void drawWrap(Canvas canvas) {
        // The right edge scales with mAnimProgress, so waves are revealed from left to right; the
        // clip stays in effect for the rest of this draw.
        canvas.clipRect(new RectF(mLeftTextWidth, getPaddingTop() + mTopUnitHeight, (getRight() - getPaddingRight()) * mAnimProgress,  getHeight() - getPaddingBottom() - mBottomTextHeight));
        // Vertical scale: with a grid height of 10, xStart 0, xStop 36 and xSpace 1 it is 10 × 35
        // = 350 px.
        float maxYAxisLen = mGridHeight * ((xStop - xStart) / xSpace - 1.0f); //实际需要显示区域长度
        // A value equal to yStop is drawn maxYAxisLen above the bottom axis; 50 with yStop 100 and
        // 350 px lands 175 px up.
        float calibration = yStop;
        for (int i = 0; i < mWaves.size(); i++) {
            WaveConfigData waveConfigData = mWaves.get(i);
            Path path = new Path();
            // Every path starts at the view's bottom-left corner.
            path.moveTo(0, getHeight());
            // Starts at 1, so values[0] is not plotted; point j sits at x = mLeftTextWidth + j ×
            // grid width.
            for (int j = 1; j < waveConfigData.values.length; j++)
                path.lineTo(mLeftTextWidth + mGridWidth * j, getHeight() - getPaddingBottom() - mBottomTextHeight - waveConfigData.values[j] / calibration * maxYAxisLen);
            // Filled regions are closed down to the bottom-right corner, so the area under the
            // curve is painted.
            if (waveConfigData.isCoverRegion) {
                mWrapPaint.setStyle(Paint.Style.FILL);
                path.lineTo(getRight() - getPaddingRight(), getHeight());
                path.close();
            } else {
                // Style and width are set for each wave because all waves share one paint.
                mWrapPaint.setStyle(Paint.Style.STROKE);
                mWrapPaint.setStrokeWidth(10);
            }
            mWrapPaint.setColor(waveConfigData.color);
            canvas.drawPath(path, mWrapPaint);
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Holds one wave's colour, fill choice and data points for drawWrap.
     */
    public static class WaveConfigData {
        int color;
        boolean isCoverRegion;
        float[] values;

        public WaveConfigData(int color, boolean isCoverRegion, float[] values) {
            this.color = color;
            this.isCoverRegion = isCoverRegion;
            this.values = values;
        }
    }
}
