/*
 * Draws a day of blood sugar readings as a chart that can be stretched and dragged sideways.
 * onDraw recomputes the chart area from text sizes and draws the time axis. It then clips and
 * translates the canvas so that the callback's drawCurves, and the public draw helpers it calls,
 * work in chart-area coordinates of the stretched width. The value axis and the rate label are
 * drawn last. Gestures from TouchView arrive through onTouch as scale and offset, a held finger
 * draws a touch line, and a tap becomes a time and value window for the callback. The helpers turn
 * sensor entities into DybgBean, then into time-sorted BgPoints, and draw curves through
 * BzierHelper.
 */
package so.ttq.ui.weiget.bsecurve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.framework.fragment.FreeStyleLibreBG;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;
import so.ttqv2.repository.entity.LsBgWatchDataEntity;
import so.ttqv2.repository.entity.bgsource.Aidex2DataEntity;
import so.ttqv2.repository.entity.bgsource.GuijiEntity;
import so.ttqv2.repository.entity.bgsource.OttaiDataEntityItem;
import so.ttqv2.repository.entity.bgsource.SinoDataEntityItem;
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity;
import so.ttqv2.repository.entity.bgsource.YuwellGlucoseEntity;

/**
 * 血糖曲线图：横轴是一天的 0:00 到 24:00，纵轴是 0 到血糖上限。
 * 坐标轴、刻度和基础率由本 View 画；目标范围、虚线、各天的曲线和点由 Callback.drawCurves 调本类的
 * draw 方法画。drawCurves 收到的 width、height 是图表区（已按缩放拉宽）的大小，画布原点在图表区左上角，
 * 这两个值要原样传回各 draw 方法。单击把手指附近的时间窗和血糖窗交给 Callback.onClickChart。
 */
public class ChartView extends TouchView {

    /**
     * drawCurves runs inside every onDraw, after the clip and translation and before the value
     * axis is drawn.
     */
    public interface Callback {
        /**
         * Draws the day layers. The canvas origin is the chart area's top left, width is the
         * stretched chart width and height the chart height.
         */
        void drawCurves(Canvas canvas, int width, int height);

        /**
         * Asked while a finger is down, with the time of day in ms under it. A value above 0 is
         * marked on the touch line as a blood sugar value.
         */
        float getBgPointHeight(long timeMills, MotionEvent event);

        /**
         * A tap. begin and end are the time of day in ms at the finger's left and right reach,
         * bgTop and bgBottom the blood sugar values at its upper and lower reach.
         */
        void onClickChart(MotionEvent event, long begin, long end, double bgTop, double bgBottom);
    }

    /**
     * 图表上的一个点：时间、血糖值及其在图表区中的坐标
     */
    public static class BgPoint extends so.ttq.ui.weiget.bsecurve.BgPoint {

        public BgPoint(DybgBean bean, int type) {
            super(bean, type);
        }

        public BgPoint(RecordBean record) {
            super(record);
        }
    }

    /**
     * 数据来源，与 drawCurves 里传来的 touchType 相同：最新数据所在的来源画实线，其余画虚线
     */
    public static final int SOURCE_GUIJI = 1;
    public static final int SOURCE_WEITAI = 2;
    public static final int SOURCE_SINO = 3;
    public static final int SOURCE_BGWATCH = 4;
    public static final int SOURCE_OTTAI = 5;
    public static final int SOURCE_AIDEX2 = 6;
    public static final int SOURCE_YUWELL = 7;

    /**
     * Milliseconds in a day. A reading's x is its time of day divided by this, times the width.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000L;
    /**
     * 纵轴默认上限，数据更高时 setBgMax 抬高到最多 MAX_BG
     */
    public static final double DEFAULT_BG_MAX = 22.2;
    public static final double MAX_BG = 31.4;
    /**
     * 纵轴等分数
     */
    private static final int Y_PARTS = 6;

    private Callback mCallback;
    /**
     * 0 is portrait and 1 is landscape. Only onMeasure reads it.
     */
    private int mOrientation = 0;

    /**
     * The value at the top of the chart, by which every y conversion divides. Through setBgMax it
     * stays between DEFAULT_BG_MAX and MAX_BG.
     */
    private double mBgMax = DEFAULT_BG_MAX;
    private double mTargetMin;
    /**
     * The target band is drawn only when max is above both min and 0.
     */
    private double mTargetMax;

    /**
     * Together with mBasisRate and mRateBeans, gates the basal band and its label. drawRates and
     * drawRateText check the same conditions.
     */
    private boolean mIsPump = true;
    private double mBasisRate;
    private List<RateBean> mRateBeans;

    //手势
    private float mScaleX = 1;
    /**
     * Offset into the stretched content in chart-area pixels. computeArea keeps it between 0 and
     * mChartW * (mScaleX - 1).
     */
    private float mTransX = 0;
    /**
     * Recomputed on every touch event: true only while exactly one pointer is down.
     */
    private boolean mTouching;
    private float mTouchX;
    /**
     * The value returned by getBgPointHeight. A value of 0 or below hides the marker.
     */
    private float mTouchBg;

    //图表区
    private int mLeft;
    /**
     * Margins around the chart area in pixels, set by computeArea from the text paint. mChartW and
     * mChartH are the area left inside, each at least 1.
     */
    private int mTop;
    private int mRight;
    private int mBottom;
    private int mChartW;
    private int mChartH;

    private Paint mAxisPaint;
    private Paint mTextPaint;
    private Paint mDashPaint;
    private Paint mTargetPaint;
    private Paint mCurvePaint;
    private Paint mPointPaint;
    private Paint mRatePaint;
    private PathEffect mCurveDash;

    private BzierHelper mBzierHelper;
    /**
     * Drawables by resource id, loaded on first use and reused for every point.
     */
    private SparseArray<Drawable> mPointDrawables = new SparseArray<>();
    private DecimalFormat mFormat = new DecimalFormat("0.0");
    private DecimalFormat mRateFormat = new DecimalFormat("0.00");

    /**
     * The dot radius, 3dp. Rings and the touch marker use twice this.
     */
    private float mPointRadius;
    private int mPointSize;
    /**
     * The half-size of a tap window, 16dp each way in both time and value.
     */
    private float mTouchRadius;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPointRadius = DeminUtils.dip2px(context, 3);
        mPointSize = DeminUtils.dip2px(context, 12);
        mTouchRadius = DeminUtils.dip2px(context, 16);

        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setColor(Color.parseColor("#999999"));
        mAxisPaint.setStrokeWidth(DeminUtils.dip2px(context, 1));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(DeminUtils.sp2px(context, 10));

        mDashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDashPaint.setColor(Color.parseColor("#DEDEDE"));
        mDashPaint.setStyle(Paint.Style.STROKE);
        mDashPaint.setStrokeWidth(1);
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));

        mTargetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTargetPaint.setColor(Color.parseColor("#88DDFBAF"));
        mTargetPaint.setStyle(Paint.Style.FILL);

        mCurvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurvePaint.setStyle(Paint.Style.STROKE);
        mCurvePaint.setStrokeWidth(DeminUtils.dip2px(context, 1.5f));
        mCurvePaint.setStrokeCap(Paint.Cap.ROUND);
        mCurveDash = new DashPathEffect(new float[]{12, 8}, 0);

        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setStyle(Paint.Style.FILL);

        // 基础率与 RateBean 同色
        mRatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRatePaint.setStyle(Paint.Style.FILL);
        mRatePaint.setColor(Color.parseColor("#00B9CD"));
        mRatePaint.setAlpha(90);

        mBzierHelper = new BzierHelper();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * 1 is the landscape chart, which takes all the height its parent offers; 0 (default) is
     * portrait, 3:5 of its width high.
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
        // Only measurement depends on orientation, so a new layout is enough.
        requestLayout();
    }

    /**
     * The axis runs to DEFAULT_BG_MAX, or higher for higher data, up to MAX_BG. Values above
     * the axis are cut off.
     */
    public void setBgMax(double bgMax) {
        // Clamps the value: 18 gives 22.2, 25 stays 25, and 40 gives 31.4.
        mBgMax = Math.min(MAX_BG, Math.max(DEFAULT_BG_MAX, bgMax));
    }

    public void setTarget(double min, double max) {
        mTargetMin = min;
        mTargetMax = max;
    }

    public void setIsPump(boolean isPump) {
        mIsPump = isPump;
    }

    /**
     * The rate that fills the basal band's height. 0 hides the band.
     */
    public void setBasisRate(double basisRate) {
        mBasisRate = basisRate;
    }

    public void setRateBeans(List<RateBean> rateBeans) {
        mRateBeans = rateBeans;
    }

    @Override
    public void onTouch(float scaleX, float scaleY, float transX, float transY) {
        // The gesture works on the whole view width; the chart area is stretched by the same scale.
        mScaleX = scaleX;
        // Converts the offset from view width to chart width: view 1080, chart 1000 and transX 540
        // give 500. Before the first layout mChartW is 0, so the offset is kept as given and
        // computeArea clamps it later.
        mTransX = mChartW == 0 ? transX : transX * mChartW / Math.max(1, getWidth());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        // An EXACTLY height always wins, and landscape fills an AT_MOST limit. Otherwise the
        // height is 3/5 of the width, capped by any AT_MOST limit: width 1000 gives 600, or 500
        // under AT_MOST 500.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (mOrientation == 1 && heightMode == MeasureSpec.AT_MOST) {
            height = heightSize;
        } else {
            height = width * 3 / 5;
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    private void computeArea() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textH = fm.bottom - fm.top;
        // The left margin fits a value label of the width of "22.2" plus two spaces. The right
        // margin is half a time label.
        mLeft = (int) (mTextPaint.measureText("22.2") + mTextPaint.measureText(" ") * 2);
        mRight = (int) (mTextPaint.measureText("00:00") / 2);
        mTop = (int) textH;
        // A bottom margin of 1.5 text heights holds the time labels under the axis.
        mBottom = (int) (textH * 1.5f);
        mChartW = Math.max(1, getWidth() - mLeft - mRight);
        mChartH = Math.max(1, getHeight() - mTop - mBottom);
        // A gesture made before the first layout keeps its offset inside the content.
        mTransX = Math.max(0, Math.min(mChartW * (mScaleX - 1), mTransX));
    }

    private int contentWidth() {
        // The stretched width: chart 1000 at scale 2.5 gives 2500.
        return (int) (mChartW * mScaleX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed every frame, so size changes and the mTransX clamp apply before anything is
        // drawn.
        computeArea();
        int w = contentWidth();
        int h = mChartH;

        drawXAxis(canvas, w);

        canvas.save();
        // Hides stretched content outside the visible chart width. The clip starts at y 0, so
        // drawing above the chart top, such as the target max label, still shows.
        canvas.clipRect(mLeft, 0, mLeft + mChartW, mTop + mChartH);
        // From here on, x 0 is the content's start shifted left by mTransX, and y 0 is the chart
        // top.
        canvas.translate(mLeft - mTransX, mTop);
        // The basal band is drawn first, so curves from drawCurves paint over it.
        drawRates(canvas, w, h);
        if (mCallback != null) {
            mCallback.drawCurves(canvas, w, h);
        }
        // The touch line is drawn last inside the clip, above the curves.
        drawTouchLine(canvas, w, h);
        canvas.restore();

        // After drawCurves, which may set a new bgMax.
        drawYAxis(canvas);
        // The rate label is drawn outside the clip, at the right edge of the visible area.
        drawRateText(canvas);
    }

    /**
     * 纵轴：轴线和等分刻度值（目标范围的两个值由 drawTargetBg2 写在带边上）
     */
    private void drawYAxis(Canvas canvas) {
        float bottom = mTop + mChartH;
        canvas.drawLine(mLeft, mTop, mLeft, bottom, mAxisPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The offset from the text's vertical centre to its baseline, so each label is centred on
        // its tick.
        float half = (fm.descent - fm.ascent) / 2 - fm.descent;
        float space = mTextPaint.measureText(" ");
        for (int i = 0; i <= Y_PARTS; i++) {
            // Seven labels from 0 to mBgMax; with 22.2 they step by 3.7.
            double value = mBgMax * i / Y_PARTS;
            String text = mFormat.format(value);
            float y = (float) (bottom - value / mBgMax * mChartH);
            // Right-aligned, one space to the left of the axis line.
            canvas.drawText(text, mLeft - space - mTextPaint.measureText(text), y + half, mTextPaint);
        }
    }

    /**
     * 横轴：轴线和整点时间，随缩放变密、随拖动移动
     */
    private void drawXAxis(Canvas canvas, int w) {
        float bottom = mTop + mChartH;
        canvas.drawLine(mLeft, bottom, mLeft + mChartW, bottom, mAxisPaint);
        int step = hourStep();
        // fm.top is negative, so the tops of the labels sit 2px below the axis line.
        float y = bottom - mTextPaint.getFontMetrics().top + 2;
        for (int hour = 0; hour <= 24; hour += step) {
            String text = (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":00";
            float textW = mTextPaint.measureText(text);
            // Marks move with the drag. For a 1000px chart at scale 2 (w 2000) with mTransX 500,
            // 12:00 sits at mLeft + 500.
            float x = mLeft - mTransX + w * hour / 24f;
            // Marks off the visible area are skipped. A 1px slack keeps 0:00 and 24:00 at the
            // edges despite rounding.
            if (x < mLeft - 1 || x > mLeft + mChartW + 1) {
                continue;
            }
            // The first and last labels stay inside the view.
            float textX = Math.max(0, Math.min(getWidth() - textW, x - textW / 2));
            canvas.drawText(text, textX, y, mTextPaint);
        }
    }

    /**
     * Hours between time marks: 4 at scale 1, fewer when stretched, at least 1.
     */
    private int hourStep() {
        // Scale 1 gives 4. Scale 1.5 gives round(2.67) = 3, which still returns 4. Scale 2 gives
        // 2, and scale 3 or more gives 1. The step is always 4, 2 or 1, each of which divides 24.
        int step = Math.round(4 / mScaleX);
        if (step >= 3) {
            return 4;
        }
        return Math.max(1, step);
    }

    /**
     * 基础率：图表区底部四分之一高的阶梯，最高为 mBasisRate
     */
    private void drawRates(Canvas canvas, int w, int h) {
        if (!mIsPump || mBasisRate <= 0 || mRateBeans == null || mRateBeans.isEmpty()) {
            return;
        }
        // The band is the bottom quarter of the chart, and a rate at or above mBasisRate fills it.
        // With h 400, a rate of 0.5 against a basis of 1.0 gives top 350.
        float bandH = h / 4f;
        int dayMinutes = 24 * 60;
        for (RateBean bean : mRateBeans) {
            // Times are minutes of the day; an end at or before the begin runs to midnight.
            int end = bean.endTime > bean.beginTime ? bean.endTime : dayMinutes;
            // beginTime is in minutes: 360 on w 2000 gives x 500.
            float left = w * bean.beginTime / (float) dayMinutes;
            float right = w * Math.min(end, dayMinutes) / (float) dayMinutes;
            float top = (float) (h - Math.min(bean.value, mBasisRate) / mBasisRate * bandH);
            canvas.drawRect(left, top, right, h, mRatePaint);
        }
    }

    private void drawRateText(Canvas canvas) {
        if (!mIsPump || mBasisRate <= 0 || mRateBeans == null || mRateBeans.isEmpty()) {
            return;
        }
        String text = mRateFormat.format(mBasisRate) + "U/H";
        float x = mLeft + mChartW - mTextPaint.measureText(text);
        // The baseline sits just above the band's top edge, 3/4 of the way down the chart, in view
        // coordinates.
        float y = mTop + mChartH * 3 / 4f - mTextPaint.getFontMetrics().descent;
        canvas.drawText(text, x, y, mTextPaint);
    }

    private void drawTouchLine(Canvas canvas, int w, int h) {
        if (!mTouching) {
            return;
        }
        // Converts the raw finger x into content coordinates that match the translated canvas.
        float x = mTouchX - mLeft + mTransX;
        canvas.drawLine(x, 0, x, h, mAxisPaint);
        if (mTouchBg > 0) {
            mPointPaint.setColor(Color.parseColor("#999999"));
            canvas.drawCircle(x, bg2Y(mTouchBg, h), mPointRadius * 2, mPointPaint);
            mPointPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, bg2Y(mTouchBg, h), mPointRadius, mPointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only single-pointer events show the line; ACTION_POINTER_DOWN below also clears
                // it.
                mTouching = event.getPointerCount() == 1;
                mTouchX = event.getX();
                mTouchBg = 0;
                if (mTouching && mCallback != null) {
                    // The finger's time of day is taken in the stretched content, so it matches
                    // the curve under the finger.
                    mTouchBg = mCallback.getBgPointHeight(x2Time(mTouchX - mLeft + mTransX, contentWidth()), event);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                mTouching = false;
                invalidate();
                break;
        }
        // The return value always comes from TouchView, whose handling also receives every event.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTap(MotionEvent e) {
        if (mCallback == null) {
            return;
        }
        int w = contentWidth();
        float x = e.getX() - mLeft + mTransX;
        float y = e.getY() - mTop;
        // The window runs mTouchRadius either side of the tap. With w 1000, radius 48 and x 500,
        // begin is 452/1000 of a day and end is 548/1000.
        long begin = x2Time(x - mTouchRadius, w);
        long end = x2Time(x + mTouchRadius, w);
        // Higher on screen means a higher value, so y minus the radius gives the upper value.
        double top = y2Bg(y - mTouchRadius, mChartH);
        double bottom = y2Bg(y + mTouchRadius, mChartH);
        mCallback.onClickChart(e, begin, end, top, bottom);
    }

    //坐标换算

    private float time2X(long timeMills, int w) {
        // The fraction of a day from TDateUtil.getMillSeconds, times w: 43200000 gives w / 2.
        return TDateUtil.getMillSeconds(timeMills) * 1.0f / ONE_DAY * w;
    }

    /**
     * Time of day in ms at x; may lie outside 0 to ONE_DAY near the edges.
     */
    private long x2Time(float x, int w) {
        return (long) (x / Math.max(1, w) * ONE_DAY);
    }

    private float bg2Y(double value, int h) {
        // Value 0 maps to h and mBgMax to 0. With h 600 and mBgMax 22.2, 11.1 gives 300, and
        // values above mBgMax come out negative.
        return (float) (h - value / mBgMax * h);
    }

    private double y2Bg(float y, int h) {
        // The inverse of bg2Y. h - y is a float, so the division is not an integer division.
        return (h - y) / h * mBgMax;
    }

    /**
     * The point of a reading in chart-area coordinates for the given width and height.
     */
    public BgPoint bg2Point(long timeMills, double value, int w, int h) {
        // Builds a throwaway DybgBean so that toPoint can be reused.
        DybgBean bean = new DybgBean();
        bean.currentTime = timeMills;
        bean.bgValue = value;
        return toPoint(bean, BgPoint.TYPE_DYBG, w, h);
    }

    private BgPoint toPoint(DybgBean bean, int type, int w, int h) {
        BgPoint point = new BgPoint(bean, type);
        point.x = time2X(bean.currentTime, w);
        point.y = bg2Y(bean.bgValue, h);
        return point;
    }

    /**
     * Where a reading lies on the screen, as {x, y} in raw pixels; for placing a popup.
     */
    public int[] bg2RawLoc(long timeMills, double value) {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        // Before the first draw the area is still zero, so it is computed here.
        if (mChartW == 0) {
            computeArea();
        }
        int w = contentWidth();
        // Adds the same offsets that onDraw applies to the canvas to the view's screen position.
        loc[0] += (int) (mLeft - mTransX + time2X(timeMills, w));
        loc[1] += (int) (mTop + bg2Y(value, mChartH));
        return loc;
    }

    /**
     * Largest bgValue of the list; 0 for a null or empty list.
     */
    public static double getMaxBgValue(List<DybgBean> list) {
        // Starting from 0 means a list of only negative values also gives 0.
        double max = 0;
        if (list != null) {
            for (DybgBean bean : list) {
                if (bean != null && bean.bgValue > max) {
                    max = bean.bgValue;
                }
            }
        }
        return max;
    }

    //画：以下方法由 Callback.drawCurves 调用，w、h 为 drawCurves 收到的宽高

    /**
     * 目标范围：target min 到 max 之间的底色
     */
    public void drawTargetBg2(Canvas canvas, int w, int h) {
        // Draws nothing for an empty or inverted range, such as min 3.9 with max 3.9.
        if (mTargetMax <= mTargetMin || mTargetMax <= 0) {
            return;
        }
        // Clamped to the chart, so a max above mBgMax or a min below 0 stops at the edge.
        float top = Math.max(0, bg2Y(mTargetMax, h));
        float bottom = Math.min(h, bg2Y(mTargetMin, h));
        canvas.drawRect(0, top, w, bottom, mTargetPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The two limits are written at the band's edges, inside the chart's visible left side.
        float textX = mTransX + mTextPaint.measureText(" ");
        // Max is written above the band's top edge and min below its bottom edge.
        canvas.drawText(mFormat.format(mTargetMax), textX, top - fm.descent, mTextPaint);
        canvas.drawText(mFormat.format(mTargetMin), textX, bottom - fm.ascent, mTextPaint);
    }

    /**
     * 虚线：纵轴每个刻度一条横线，横轴每个时间刻度一条竖线
     */
    public void drawDashLine(Canvas canvas, int w, int h) {
        Path path = new Path();
        // Draws one horizontal line per tick above 0; drawXAxis draws the 0 line as the axis.
        for (int i = 1; i <= Y_PARTS; i++) {
            float y = h - h * i / (float) Y_PARTS;
            path.moveTo(0, y);
            path.lineTo(w, y);
        }
        int step = hourStep();
        // Draws vertical lines at the same hour marks as the labels, skipping 0 and 24, which fall
        // on the content's edges.
        for (int hour = step; hour < 24; hour += step) {
            float x = w * hour / 24f;
            path.moveTo(x, 0);
            path.lineTo(x, h);
        }
        canvas.drawPath(path, mDashPaint);
    }

    /**
     * One day: the dynamic readings as a curve, reference readings as rings and records as the
     * point image. A day without dynamic readings draws its records as the curve instead.
     */
    public void drawCurveAndPoint(Canvas canvas, int color, int pointRes, List<DybgBean> dybgs,
                                  List<DybgBean> refbgs, List<RecordBean> records, int w, int h) {
        // Records are converted once and used both as the fallback curve and for the point images.
        List<BgPoint> recordPoints = recordPoints(records, w, h);
        List<BgPoint> curve;
        if (dybgs != null && !dybgs.isEmpty()) {
            curve = dybgPoints(dybgs, BgPoint.TYPE_DYBG, w, h);
        } else {
            curve = recordPoints;
        }
        // A day's curve is always solid.
        drawCurve(canvas, color, curve, true);

        // Reference rings are drawn after the curve, so they sit on top of it.
        List<BgPoint> refPoints = dybgPoints(refbgs, BgPoint.TYPE_REF, w, h);
        for (BgPoint point : refPoints) {
            drawRing(canvas, color, point.x, point.y);
        }
        for (BgPoint point : recordPoints) {
            drawDrawable(canvas, pointRes, point.x, point.y);
        }
    }

    /**
     * FreeStyle Libre readings as a curve, with the point image on the newest reading.
     */
    public void drawCurveAndPoint1(Canvas canvas, int color, int pointRes, List<FreeStyleLibreBG> bgs, int w, int h) {
        List<BgPoint> points = dybgPoints(freeStyleToDybg(bgs), BgPoint.TYPE_DYBG, w, h);
        drawCurve(canvas, color, points, true);
        // After sorting by time, the last point is the newest reading.
        if (!points.isEmpty()) {
            BgPoint last = points.get(points.size() - 1);
            drawDrawable(canvas, pointRes, last.x, last.y);
        }
    }

    /**
     * Does exactly what drawCurveAndPoint1 does.
     */
    public void drawFreeStyleLibreBGLine(Canvas canvas, int color, int pointRes, List<FreeStyleLibreBG> bgs, int w, int h) {
        drawCurveAndPoint1(canvas, color, pointRes, bgs, w, h);
    }

    /**
     * The point image on every FreeStyle Libre reading.
     */
    public void drawBitmapPoints1(Canvas canvas, int pointRes, List<FreeStyleLibreBG> bgs, int w, int h) {
        for (BgPoint point : dybgPoints(freeStyleToDybg(bgs), BgPoint.TYPE_DYBG, w, h)) {
            drawDrawable(canvas, pointRes, point.x, point.y);
        }
    }

    /**
     * Records as filled dots of one colour.
     */
    public void drawColorPoints(Canvas canvas, int color, List<RecordBean> records, int w, int h) {
        mPointPaint.setColor(color);
        for (BgPoint point : recordPoints(records, w, h)) {
            // Dots are 1.5 times the normal radius.
            canvas.drawCircle(point.x, point.y, mPointRadius * 1.5f, mPointPaint);
        }
    }

    /**
     * Points from bg2Point as small dots; points outside 0 to h are left out.
     */
    public void renderRecordPoint(Canvas canvas, List<BgPoint> points, int color, int h) {
        if (points == null) {
            return;
        }
        mPointPaint.setColor(color);
        for (BgPoint point : points) {
            // Only y is checked. When called from drawCurves, the canvas clip hides points beyond
            // the sides.
            if (point.y < 0 || point.y > h) {
                continue;
            }
            canvas.drawCircle(point.x, point.y, mPointRadius, mPointPaint);
        }
    }

    public void drawGuijiPath(Canvas canvas, int color, int pointRes, List<GuijiEntity> list, int touchType, int w, int h) {
        List<DybgBean> beans = new ArrayList<>();
        if (list != null) {
            for (GuijiEntity e : list) {
                // Converts the time from seconds to ms. Unparseable strings become 0, and addBean
                // drops them.
                addBean(beans, parseLong(e.getGlucosetime()) * 1000, parseDouble(e.getGlucosevalue()));
            }
        }
        // touchType names the source with the newest reading, and only that source is drawn solid.
        drawSourcePath(canvas, color, pointRes, beans, touchType == SOURCE_GUIJI, w, h);
    }

    public void drawWeitaiPath(Canvas canvas, int color, int pointRes, List<WeiTaiEntity> list, int touchType, int w, int h) {
        List<DybgBean> beans = new ArrayList<>();
        if (list != null) {
            for (WeiTaiEntity e : list) {
                addBean(beans, parseLong(e.getDevice_time()) * 1000, parseDouble(e.getSensor_glucose()));
            }
        }
        drawSourcePath(canvas, color, pointRes, beans, touchType == SOURCE_WEITAI, w, h);
    }

    public void drawSinoPath(Canvas canvas, int color, int pointRes, List<SinoDataEntityItem> list, int touchType, int w, int h) {
        List<DybgBean> beans = new ArrayList<>();
        if (list != null) {
            for (SinoDataEntityItem e : list) {
                addBean(beans, parseLong(e.getData_time()) * 1000, parseDouble(e.getData_value()));
            }
        }
        drawSourcePath(canvas, color, pointRes, beans, touchType == SOURCE_SINO, w, h);
    }

    /**
     * BgWatch times are already in ms, and blood_sugar is in tenths of mmol/L.
     */
    public void drawBgWatchPath(Canvas canvas, int color, int pointRes, List<LsBgWatchDataEntity.Blood> list, int touchType, int w, int h) {
        List<DybgBean> beans = new ArrayList<>();
        if (list != null) {
            for (LsBgWatchDataEntity.Blood e : list) {
                // blood_sugar "65" gives 6.5.
                addBean(beans, e.getTime(), parseDouble(e.getBlood_sugar()) / 10);
            }
        }
        drawSourcePath(canvas, color, pointRes, beans, touchType == SOURCE_BGWATCH, w, h);
    }

    public void drawOttaiPath(Canvas canvas, int color, int pointRes, List<OttaiDataEntityItem> list, int touchType, int w, int h) {
        List<DybgBean> beans = new ArrayList<>();
        if (list != null) {
            for (OttaiDataEntityItem e : list) {
                addBean(beans, parseLong(e.getData_time()) * 1000, parseDouble(e.getData_value()));
            }
        }
        drawSourcePath(canvas, color, pointRes, beans, touchType == SOURCE_OTTAI, w, h);
    }

    public void drawAidex2Path(Canvas canvas, int color, int pointRes, List<Aidex2DataEntity.Aidex2Data> list, int touchType, int w, int h) {
        List<DybgBean> beans = new ArrayList<>();
        if (list != null) {
            for (Aidex2DataEntity.Aidex2Data e : list) {
                addBean(beans, e.getDevice_time() * 1000, parseDouble(e.getGlucose()));
            }
        }
        drawSourcePath(canvas, color, pointRes, beans, touchType == SOURCE_AIDEX2, w, h);
    }

    public void drawYuwellPath(Canvas canvas, int color, int pointRes, List<YuwellGlucoseEntity.GlucoseEntity> list, int touchType, int w, int h) {
        List<DybgBean> beans = new ArrayList<>();
        if (list != null) {
            for (YuwellGlucoseEntity.GlucoseEntity e : list) {
                addBean(beans, e.getMeasure_date() * 1000, parseDouble(e.getGlucose()));
            }
        }
        drawSourcePath(canvas, color, pointRes, beans, touchType == SOURCE_YUWELL, w, h);
    }

    /**
     * A sensor's day. The source holding the newest reading is drawn solid with the point image
     * on that reading; the others are dashed.
     */
    private void drawSourcePath(Canvas canvas, int color, int pointRes, List<DybgBean> beans, boolean newest, int w, int h) {
        List<BgPoint> points = dybgPoints(beans, BgPoint.TYPE_DYBG, w, h);
        drawCurve(canvas, color, points, newest);
        // The last point after sorting is the newest reading, and only the solid source marks it.
        if (newest && !points.isEmpty()) {
            BgPoint last = points.get(points.size() - 1);
            drawDrawable(canvas, pointRes, last.x, last.y);
        }
    }

    private void addBean(List<DybgBean> beans, long timeMills, double value) {
        // Unreadable or empty readings (value 0) are left out.
        if (timeMills <= 0 || value <= 0 || Double.isNaN(value) || Double.isInfinite(value)) {
            return;
        }
        DybgBean bean = new DybgBean();
        bean.currentTime = timeMills;
        bean.bgValue = value;
        beans.add(bean);
    }

    private static long parseLong(String text) {
        try {
            // Any failure gives 0, including null text or "12.5".
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private List<DybgBean> freeStyleToDybg(List<FreeStyleLibreBG> bgs) {
        List<DybgBean> beans = new ArrayList<>();
        if (bgs != null) {
            for (FreeStyleLibreBG bg : bgs) {
                // record_time is in seconds.
                if (bg != null) {
                    addBean(beans, bg.record_time * 1000, bg.value);
                }
            }
        }
        return beans;
    }

    /**
     * Points sorted by time; readings of 0 or below are left out.
     */
    private List<BgPoint> dybgPoints(List<DybgBean> beans, int type, int w, int h) {
        List<BgPoint> points = new ArrayList<>();
        if (beans != null) {
            for (DybgBean bean : beans) {
                if (bean != null && bean.bgValue > 0) {
                    points.add(toPoint(bean, type, w, h));
                }
            }
        }
        // Sorted so the curve runs left to right and the last point is the newest.
        sortByTime(points);
        return points;
    }

    private List<BgPoint> recordPoints(List<RecordBean> records, int w, int h) {
        List<BgPoint> points = new ArrayList<>();
        if (records != null) {
            for (RecordBean record : records) {
                // Only records that carry a RecordBloodSugarBean with a value above 0 become
                // points.
                if (record == null || !(record.bloodSugarEntry instanceof RecordBloodSugarBean)
                        || ((RecordBloodSugarBean) record.bloodSugarEntry).value <= 0) {
                    continue;
                }
                // x and y are placed from the point's time and value, as toPoint does for
                // readings.
                BgPoint point = new BgPoint(record);
                point.x = time2X(point.time, w);
                point.y = bg2Y(point.value, h);
                points.add(point);
            }
        }
        sortByTime(points);
        return points;
    }

    private static void sortByTime(List<BgPoint> points) {
        Collections.sort(points, new Comparator<BgPoint>() {
            @Override
            public int compare(BgPoint lhs, BgPoint rhs) {
                // Comparing rather than subtracting keeps large time gaps from overflowing an int
                // result.
                return lhs.time > rhs.time ? 1 : (lhs.time < rhs.time ? -1 : 0);
            }
        });
    }

    private void drawCurve(Canvas canvas, int color, List<BgPoint> points, boolean solid) {
        if (points.isEmpty()) {
            return;
        }
        mCurvePaint.setColor(color);
        // The paint is shared by all sources, so the dash is set or cleared on every call.
        mCurvePaint.setPathEffect(solid ? null : mCurveDash);
        // drawBzierCurve takes repeated positions once and builds no curve from a single point.
        mBzierHelper.drawBzierCurve(canvas, points, mCurvePaint);
        if (points.size() == 1) {
            // One reading gives no curve, so it shows as a dot.
            mPointPaint.setColor(color);
            canvas.drawCircle(points.get(0).x, points.get(0).y, mPointRadius, mPointPaint);
        }
    }

    private void drawRing(Canvas canvas, int color, float x, float y) {
        mPointPaint.setColor(color);
        // The white inner circle turns the filled circle into a ring one radius wide.
        canvas.drawCircle(x, y, mPointRadius * 2, mPointPaint);
        mPointPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, mPointRadius, mPointPaint);
    }

    private void drawDrawable(Canvas canvas, int res, float x, float y) {
        // Cached by resource id. A failed load is not cached, so it is tried again on the next
        // call.
        Drawable drawable = mPointDrawables.get(res);
        if (drawable == null) {
            try {
                drawable = ContextCompat.getDrawable(getContext(), res);
            } catch (Exception e) {
                drawable = null;
            }
            if (drawable == null) {
                return;
            }
            mPointDrawables.put(res, drawable);
        }
        // A drawable without an intrinsic size is drawn at 12dp.
        int dw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : mPointSize;
        int dh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : mPointSize;
        // The drawable is centred on the point.
        drawable.setBounds((int) (x - dw / 2f), (int) (y - dh / 2f), (int) (x + dw / 2f), (int) (y + dh / 2f));
        drawable.draw(canvas);
    }

    //截图

    /**
     * The chart on white with the given image (the legend) below it.
     */
    public Bitmap getScreenShotBitmap2(Bitmap below) {
        return screenShot(below, false);
    }

    /**
     * The chart on white with the given image above it.
     */
    public Bitmap getScreenShotBitmap3(Bitmap above) {
        return screenShot(above, true);
    }

    private Bitmap screenShot(Bitmap other, boolean otherOnTop) {
        // Math.max keeps createBitmap from receiving 0 before layout.
        int chartW = Math.max(1, getWidth());
        int chartH = Math.max(1, getHeight());
        int otherW = other == null ? 0 : other.getWidth();
        int otherH = other == null ? 0 : other.getHeight();
        // Takes the width of the wider image and the sum of the heights: a 1080x648 chart with a
        // 1000x200 legend gives 1080x848.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(chartW, otherW), chartH + otherH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white so the image has no transparent areas where nothing is drawn.
        canvas.drawColor(Color.WHITE);
        if (other != null) {
            canvas.drawBitmap(other, 0, otherOnTop ? 0 : chartH, null);
        }
        canvas.save();
        canvas.translate(0, otherOnTop ? otherH : 0);
        // Renders the view at its current scale and offset, touch line included, into the bitmap.
        draw(canvas);
        canvas.restore();
        return bitmap;
    }
}
