/*
 * Draws a bar chart: a row of colored text labels along the bottom, bars based just above them, a
 * dashed line at the top of the bar area labeled with the current maximum, and optionally points
 * joined by a line. init reads styled attributes and sets dirty flags, and onDraw runs the pending
 * setup steps in a fixed order before drawing. The setters store values, recompute the maximum,
 * which sets the pixels-per-unit scale, and request a redraw. While animation is on, bars short of
 * their targets are stepped each frame and the view keeps reposting invalidation until all of them
 * arrive.
 */
package so.ttq.v3.ui.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.R;

public class EditBasisRateChartView extends View {
    private int mLableToBarMargin;
    private int mLableTextsId;
    private int mLableBackColorId;
    private int mLableHeight;

    /**
     * Shared by label and bar drawing; its text size is set from mLableTextSize on the first draw.
     */
    private Paint mPaint = new Paint();
    private Paint mMaxLinePaint = new Paint();
    private Path mMaxLinePath = new Path();
    /**
     * Baseline y of the bars, just above the label row and its margin; set in initAllSize.
     */
    private int mBarOrigin;

    private float mDrawAreaRatio;//在高度结尾的地方画线的区域
    /**
     * Top y of the bar area, where the dashed max line is drawn; it is 0 when mDrawAreaRatio is 1
     * or more.
     */
    private int mBarTerminal;

    /**
     * Largest value shown; resetMaxValue keeps it at the largest bar target or shown point value,
     * rounded to two places.
     */
    private double mBarMaxValue = 1;
    /**
     * Pixels per unit of value, (mBarOrigin − mBarTerminal) / mBarMaxValue, used to turn bar and
     * point values into heights.
     */
    private double mBarRatio = 1;
    private int mLableTextSize;
    private int mLableTextColor;
    private boolean animationEnabled;
    private int mBarColorsId;
    private int mBarSpacing;
    private int mMaxLineColor;
    private int mMaxLineTextSize;
    private int mMaxLineTextLeftPadding;
    private int mMaxLineTextBottomPadding;
    private String mMaxLineTextSuffix;
    /**
     * Number of bars and points built; setBarValues replaces it with the array length.
     */
    private int mBarCount;

    private int mPointColorsId;
    private int mPointRadius;
    private boolean mPointShowLine = false;
    private int mPointLineWidth;
    private int mPointLineColor;

    private Paint mPointPaint = new Paint();

    private List<Bar> mBars;
    private List<Lable> mLables;
    private List<CPoint> mPoints;
    /**
     * Bit set of pending setup steps; onDraw runs each step whose bit is set, and the step clears
     * its own bit.
     */
    private int mDrawFlag = 0;

    /**
     * Each flag is a distinct bit, so several can be combined with | and tested independently.
     */
    static final int DRAW_FLAG_UPDATE_LABLE_TEXTSIZE = 1;
    static final int DRAW_FLAG_INIT_ALLSIZE = 1 << 1;
    static final int DRAW_FLAG_INIT_MAXLINE = 1 << 11;
    static final int DRAW_FLAG_INIT_LABLE = 1 << 12;
    static final int DRAW_FLAG_INIT_BARS = 1 << 13;
    static final int DRAW_FLAG_INIT_POINTS = 1 << 14;
    static final int DRAW_FLAG_INIT_BARS_SIZE = 1 << 15;
    static final int DRAW_FLAG_INIT_POINTS_SIZE = 1 << 16;

    public EditBasisRateChartView(Context context) {
        this(context, null);
    }

    public EditBasisRateChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public EditBasisRateChartView(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EditBasisRateChartView(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // 1.调用attrs资源类
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.EditBasisRateChartView, defStyleAttr, defStyleRes);
        // 2.读取属性并设置到变量中
        // 文字图标
        this.mLableTextsId = a.getResourceId(R.styleable.EditBasisRateChartView_lableTexts, -1);
        this.mLableBackColorId = a.getResourceId(R.styleable.EditBasisRateChartView_lableBackColor, -1);
        // -1 marks an unset size; label height and text size fall back to 100 and 50 pixels after
        // the array is recycled.
        this.mLableHeight = a.getDimensionPixelSize(R.styleable.EditBasisRateChartView_lableHeight, -1);
        this.mLableTextSize = a.getDimensionPixelSize(R.styleable.EditBasisRateChartView_lableTextSize, -1);
        // A color int of -1 is 0xFFFFFFFF, which is opaque white.
        this.mLableTextColor = a.getColor(R.styleable.EditBasisRateChartView_lableTextColor, -1);
        this.mLableToBarMargin = a.getDimensionPixelSize(R.styleable.EditBasisRateChartView_lableToBarMargin, 0);
        this.mBarColorsId = a.getResourceId(R.styleable.EditBasisRateChartView_barColors, -1);
        this.mBarSpacing = a.getDimensionPixelSize(R.styleable.EditBasisRateChartView_barSpacing, 5);

        this.mDrawAreaRatio = a.getFloat(R.styleable.EditBasisRateChartView_drawAreaRatio, 1);

        // An attribute value of -1 makes initAllSize set the maximum to the bar area's pixel
        // height.
        this.mBarMaxValue = a.getFloat(R.styleable.EditBasisRateChartView_barMaxValue, 3.3f);

        this.mMaxLineTextSize = a.getDimensionPixelSize(R.styleable.EditBasisRateChartView_maxLineTextSize, 30);
        this.mMaxLineColor = a.getColor(R.styleable.EditBasisRateChartView_maxLineColor, Color.GRAY);
        this.mMaxLineTextBottomPadding = a.getDimensionPixelSize(R.styleable.EditBasisRateChartView_maxLineTextBottomPadding, 10);
        this.mMaxLineTextLeftPadding = a.getDimensionPixelSize(R.styleable.EditBasisRateChartView_maxLineTextLetfPadding, 10);
        this.mMaxLineTextSuffix = a.getString(R.styleable.EditBasisRateChartView_maxLineTextSuffix);

        this.mBarCount = a.getInt(R.styleable.EditBasisRateChartView_barCount, 24);
        this.animationEnabled = a.getBoolean(R.styleable.EditBasisRateChartView_barAnimationEnabled, true);

        this.mPointRadius = a.getDimensionPixelSize(R.styleable.EditBasisRateChartView_pointRadius, 10);
        this.mPointLineWidth = a.getDimensionPixelSize(R.styleable.EditBasisRateChartView_lineWidth, 2);
        this.mPointLineColor = a.getColor(R.styleable.EditBasisRateChartView_lineColor, Color.GREEN);
        this.mPointColorsId = a.getResourceId(R.styleable.EditBasisRateChartView_pointColors, -1);
        this.mPointShowLine = a.getBoolean(R.styleable.EditBasisRateChartView_showLine, false);

        // 3.TypedArray类使用完成后，回收
        a.recycle();

        // 设置默认值
        if (-1 == mLableHeight)
            mLableHeight = 100;
        if (-1 == mLableTextSize)
            mLableTextSize = 50;


        // Rounds to two places, half-up: the default 3.3f, widened to 3.2999999523..., becomes
        // 3.30.
        mBarMaxValue = new BigDecimal(mBarMaxValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // 初始化的检查分配
        this.mDrawFlag = DRAW_FLAG_INIT_MAXLINE | DRAW_FLAG_INIT_LABLE
                | DRAW_FLAG_INIT_ALLSIZE | DRAW_FLAG_UPDATE_LABLE_TEXTSIZE
                | DRAW_FLAG_INIT_BARS | DRAW_FLAG_INIT_BARS_SIZE;
        // Point building and sizing are scheduled here only when the line is shown; setPointValues
        // builds points and schedules their sizing later.
        if (mPointShowLine) {
            addFlag(DRAW_FLAG_INIT_POINTS);
            addFlag(DRAW_FLAG_INIT_POINTS_SIZE);
        } else {

            checkFlag(DRAW_FLAG_INIT_POINTS);
            checkFlag(DRAW_FLAG_INIT_POINTS_SIZE);
        }
    }


    public void setPointShowLine(boolean isShow) {
        this.mPointShowLine = isShow;
        // Point values count toward the maximum only while shown, so the maximum is recomputed;
        // with no bars, resetMaxValue returns without requesting a redraw.
        resetMaxValue();
    }

    //是否显示了辅助线
    public boolean getIsShowLine() {
        return this.mPointShowLine;
    }

    void initMaxLine() {
        // An empty suffix keeps the max-line text from ending in "null" when the attribute is
        // absent.
        if (TextUtils.isEmpty(mMaxLineTextSuffix))
            this.mMaxLineTextSuffix = "";

        mMaxLinePaint.setStyle(Paint.Style.STROKE);
        mMaxLinePaint.setColor(mMaxLineColor);
        mMaxLinePaint.setTextSize(mMaxLineTextSize);
        // Dashes of 10 pixels drawn and 5 skipped, with a phase offset of 1.
        PathEffect effects = new DashPathEffect(new float[]{10, 5, 10, 5}, 1);
        mMaxLinePaint.setPathEffect(effects);
        clearFlag(DRAW_FLAG_INIT_MAXLINE);
    }

    /**
     * Needs the view's laid-out height, which is why it runs from onDraw; it sets mBarOrigin,
     * mBarTerminal and mBarRatio, which bars, points and the max line all use.
     */
    void initAllSize() {
        // bar底部的高度就是图的最底下-文字图标高度-文字离bar的间隔
        mBarOrigin = getHeight() - mLableHeight - mLableToBarMargin;
        // Example: origin 400 and ratio 0.8 give a terminal of 400 × 0.2 + 0.5 = 80.5, truncated
        // to 80, so the top fifth of the bar area stays empty.
        if (mDrawAreaRatio >= 1)
            mBarTerminal = 0;
        else
            mBarTerminal = (int) (mBarOrigin * (1 - mDrawAreaRatio) + 0.5f);
        if (-1 == mBarMaxValue) {// 没有控件最大值时，就让最大值正好等于绘制最高值
            mBarMaxValue = mBarOrigin;
        }
        try {
            // A zero maximum would make the ratio infinite, so the ratio falls back to 1. Example:
            // 320 pixels over a maximum of 3.3 gives about 96.97 pixels per unit.
            if (mBarMaxValue == 0)
                mBarRatio = 1;
            else
                mBarRatio = (mBarOrigin - mBarTerminal) / mBarMaxValue;

        } catch (Exception e) {
            mBarRatio = 1;
        }
        clearFlag(DRAW_FLAG_INIT_ALLSIZE);
    }

    // 设置文字图标块的文字
    void initLable() {
        if (mLables == null)
            mLables = new ArrayList<Lable>();
        mLables.clear();

        String[] strings;
        if (-1 == mLableTextsId) {
            // Placeholder texts used when no lableTexts array is set; the number of texts sets the
            // number of equal-width cells.
            strings = new String[]{"[1]", "[2]", "[3]", "[4]"};
        } else {
            strings = getResources().getStringArray(mLableTextsId);
        }

        String[] colorStrings;
        if (-1 == mLableBackColorId) {
            colorStrings = new String[]{"#ffff00", "#0000ff"};
        } else {
            colorStrings = getResources().getStringArray(mLableBackColorId);
        }
        // 设置位置
        int bottom = getHeight();
        int top = bottom - mLableHeight;
        // Integer division: a width of 1000 and three labels give cells of 333 pixels, and the
        // last cell ends at 999.
        int width = getWidth() / strings.length;
        for (int i = 0; i < strings.length; i++) {
            Lable lable = new Lable(bottom, top, i * width, (i + 1) * width);
            // Colors repeat by index modulo their count; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            String colorString = colorStrings[i % colorStrings.length];
            lable.setBackColor(Color.parseColor(colorString));
            lable.setTextColor(mLableTextColor);
            lable.setText(strings[i]);

            mLables.add(lable);
        }
        clearFlag(DRAW_FLAG_INIT_LABLE);
    }

    void initBarSize() {
        if (mBarCount <= 0)
            return;
        // There is a gap before each bar and one after the last, n + 1 in all. A width of 1000,
        // spacing 5 and 24 bars give (1000 − 125) / 24 ≈ 36.46 pixels per bar, with bar i starting
        // at 5 + 5i + 36.46i.
        float allSpacing = mBarSpacing * (mBarCount + 1);
        float barWidth = (getWidth() - allSpacing) / mBarCount;

        int len = mBars.size();
        for (int i = 0; i < len; i++) {
            float left = mBarSpacing + mBarSpacing * i + i * barWidth;
            float right = left + barWidth;

            Bar bar = mBars.get(i);
            // Both vertical arguments are mBarOrigin, so initAllSize must have set it first.
            bar.set(mBarOrigin, mBarOrigin, left, right);
        }
        clearFlag(DRAW_FLAG_INIT_BARS_SIZE);
    }

    void initPointSize() {
        mPointPaint.setStrokeWidth(mPointLineWidth);
        //先初始化
        if (mPoints != null && mPoints.size() > 0) {

            // Indexes both lists up to mBarCount and reads bar centers, so the bars must already
            // be sized and both lists must hold at least mBarCount entries.
            for (int i = 0; i < mBarCount; i++) {
                float x = mBars.get(i).centerX();
                CPoint point = mPoints.get(i);
                // The baseline is the bar base, so CPoint.draw lifts each point by the same scale
                // as its bar.
                point.set(x, mBarOrigin);
            }
        }
        clearFlag(DRAW_FLAG_INIT_POINTS_SIZE);
    }

    void initBars() {
        if (mBars == null)
            mBars = new ArrayList<>();

        mBars.clear();

        // A zero or negative count leaves the list empty and returns before clearing the flag, so
        // onDraw calls initBars again on the next draw.
        if (mBarCount <= 0)
            return;

        String[] colors;
        if (-1 == mBarColorsId) {
            colors = new String[]{"#ff00ff"};
        } else {
            colors = getResources().getStringArray(mBarColorsId);
        }

        for (int i = 0; i < mBarCount; i++) {
            String color = colors[i % colors.length];
            Bar bar = new Bar();
            bar.setColor(Color.parseColor(color));

            mBars.add(bar);

            // In the layout editor each bar gets a random value in [0, max), cut to two decimals,
            // so the preview shows bars.
            if (isInEditMode()) {
                bar.setValue(new BigDecimal(Math.random() * (mBarMaxValue - 0) + 0).setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
            }
        }
        clearFlag(DRAW_FLAG_INIT_BARS);
    }

    void initPoints() {
        if (mPoints == null)
            mPoints = new ArrayList<>();
        mPoints.clear();
        if (mBarCount <= 0)
            return;

        String[] colors;
        if (-1 == mPointColorsId) {
            colors = new String[]{"#ffffff"};
        } else {
            colors = getResources().getStringArray(mPointColorsId);
        }

        for (int i = 0; i < mBarCount; i++) {
            String color = colors[i % colors.length];

            CPoint point = new CPoint();
            point.setRadius(mPointRadius);
            point.setColor(Color.parseColor(color));
            // The same random preview values as the bars, set only in the layout editor.
            if (isInEditMode()) {
                point.setValue(new BigDecimal(Math.random() * (mBarMaxValue - 0) + 0).setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
            }
            mPoints.add(point);
        }
        clearFlag(DRAW_FLAG_INIT_POINTS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 初始化
        if (checkFlag(DRAW_FLAG_UPDATE_LABLE_TEXTSIZE)) {// 强制重新设置画笔字体大小
            mPaint.setTextSize(mLableTextSize);
            clearFlag(DRAW_FLAG_UPDATE_LABLE_TEXTSIZE);
        }

        // Order matters: labels and sizes come first because initAllSize sets the mBarOrigin that
        // bar sizing uses, and bars are sized before points because each point's x comes from its
        // bar's center.
        if (checkFlag(DRAW_FLAG_INIT_LABLE))
            initLable();
        if (checkFlag(DRAW_FLAG_INIT_ALLSIZE))
            initAllSize();
        if (checkFlag(DRAW_FLAG_INIT_MAXLINE))
            initMaxLine();

        if (checkFlag(DRAW_FLAG_INIT_BARS))
            initBars();

        // Outside the layout editor, points are built only by setPointValues; here they are built
        // only for the preview.
        if (checkFlag(DRAW_FLAG_INIT_POINTS) && isInEditMode()) {
            initPoints();
        }

        if (checkFlag(DRAW_FLAG_INIT_BARS_SIZE))
            initBarSize();
        if (checkFlag(DRAW_FLAG_INIT_POINTS_SIZE))
            initPointSize();


        // Labels, then the max line, then bars, with points and their connecting line drawn on
        // top.
        drawLable(canvas);
        drawMaxLine(canvas);
        drawBar(canvas);
        if (mPointShowLine) {
            drawPointLine(canvas);
        }

        Log.d(EditBasisRateChartView.class.getSimpleName(), "onDraw()");
    }


    void drawPointLine(Canvas canvas) {
        if (mPoints == null)
            return;

        // Circles are drawn first because CPoint.draw sets each point's current y, which the
        // connecting segments then use.
        for (int i = 0, len = mPoints.size(); i < len; i++) {
            CPoint point = mPoints.get(i);
            point.draw(canvas, mBarRatio, mPointPaint);
        }
        // Set after the circles, since CPoint.draw changes the paint's color for each point.
        mPointPaint.setColor(mPointLineColor);

        // Each point is joined to the next. For the last point, get(i + 1) throws
        // IndexOutOfBoundsException, which the catch logs, so n points yield n − 1 segments.
        for (int i = 0; i < mPoints.size(); i++) {
            try {
                CPoint point = mPoints.get(i);
                CPoint newPoint = mPoints.get(i + 1);
                canvas.drawLine(point.getX(), point.getY(), newPoint.getX(), newPoint.getY(), mPointPaint);
            } catch (Exception e) {
                Log.d(EditBasisRateChartView.class.getSimpleName(), "drawLine over");
            }
        }

    }

    void drawBar(Canvas canvas) {
        if (mBars == null)
            return;

        boolean repostState = false;

        for (int i = 0, len = mBars.size(); i < len; i++) {
            Bar bar = mBars.get(i);
            // A bar still short of its target moves one step before drawing and is checked again
            // afterwards, so any bar still short keeps the animation going.
            if (!bar.isToTargetY()) {
                moveBarValue(bar);
            }

            bar.draw(canvas, mBarRatio, mPaint);
            if (!bar.isToTargetY()) {
                repostState = true;
            }
        }

        if (animationEnabled && repostState && !isInEditMode()) {
            // Requests another frame only for the strip between the max line and the bar baseline;
            // the reposting stops once every bar reports reaching its target.
            postInvalidate(0, mBarTerminal, getWidth(), mBarOrigin);
        } else {
            Log.d(EditBasisRateChartView.class.getSimpleName(), "Over");
        }
    }

    private void moveBarValue(Bar bar) {
        if (animationEnabled && !isInEditMode()) {
            // The step size depends on the target: 0.01 up to 0.1, 0.1 between 0.1 and 1, and 0.2
            // from 1 upward. The ranges do not overlap, so one step applies per frame; for
            // example, a target of 2.5 takes steps of 0.2.
            double tempTargetY = bar.getTargetY();
            // 按目标值大小分三段选择移动步长
            if (tempTargetY <= 0.1) {
                bar.moveTargetY(0.01);
            }
            if (tempTargetY > 0.1 && tempTargetY < 1) {
                bar.moveTargetY(0.1);
            }
            if (tempTargetY >= 1) {
                bar.moveTargetY(0.2);
            }

        } else {
            // Without animation, or in the layout editor, the bar jumps straight to its target, so
            // drawBar never reposts.
            bar.toTargetY();
        }
    }

    void drawLable(Canvas canvas) {
        // Relies on initLable having run, which onDraw ensures before drawing.
        for (int i = 0, len = mLables.size(); i < len; i++) {
            Lable lable = mLables.get(i);
            lable.draw(canvas, mPaint);
        }
    }

    void drawMaxLine(Canvas canvas) {
        mMaxLinePath.moveTo(0, mBarTerminal);
        mMaxLinePath.lineTo(getWidth(), mBarTerminal);
        canvas.drawPath(mMaxLinePath, mMaxLinePaint);

        // Adds 0.005f before formatting to two decimals: a maximum of 3.3 becomes about
        // 3.30499999989, shown as "3.30" followed by the suffix.
        String text = new DecimalFormat("0.00").format(mBarMaxValue + 0.005f) + mMaxLineTextSuffix;
        // Above the line, but never above the view's top (a ratio of 1 puts the line at 0).
        canvas.drawText(text, mMaxLineTextLeftPadding + 0, Math.max(mBarTerminal
                - mMaxLineTextBottomPadding, mMaxLineTextSize), mMaxLinePaint);
    }

    private void clearFlag(int flag) {
        // Clears only the given bits; checkFlag returns true when any of them is set.
        this.mDrawFlag &= ~flag;
    }

    private void addFlag(int flag) {
        this.mDrawFlag |= flag;
    }

    private boolean checkFlag(int flag) {
        return (this.mDrawFlag & flag) != 0;
    }

    /**
     * 将所有的柱设置为这些值 [3.5,5,6,7]
     */
    public void setBarValues(double[] values) {
        // 如果条目大小有变化，则重新加入脏标记
        if (mBars == null || mBars.size() != values.length) {
            // A new length rebuilds the bars with fresh colors and schedules their sizing.
            // initBars also clears DRAW_FLAG_INIT_BARS, so onDraw keeps these bars. A null array
            // throws NullPointerException at values.length.
            this.mBarCount = values.length;
            initBars();
            addFlag(DRAW_FLAG_INIT_BARS_SIZE);
        }

        // 刷新值
        for (int i = 0; i < values.length; i++) {
            double value = values[i];
            // Sets only the target; drawBar moves the bar toward it frame by frame when animation
            // is on.
            mBars.get(i).setTargetY(value);
        }
        resetMaxValue();
    }

    /**
     * Null is ignored. A new length rebuilds points with mBarCount entries, not values.length; a
     * shorter values array sets only the points it covers.
     */
    public void setPointValues(double[] values) {
        if (values == null)
            return;
        if (mPoints == null || values.length != mPoints.size()) {
            // initPoints builds mBarCount points and clears DRAW_FLAG_INIT_POINTS; sizing is
            // scheduled because new points have no x or baseline yet.
            initPoints();
            addFlag(DRAW_FLAG_INIT_POINTS_SIZE);
        }

        for (int i = 0, len = Math.min(mPoints.size(), values.length); i < len; i++) {
            double value = values[i];
            mPoints.get(i).setValue(value);
        }
        resetMaxValue();
    }

    /**
     * 设置其中某个列的值
     */
    public void setBarValue(int index, double value) {
        // Needs mBars already built, by the first draw or by setBarValues, and an index in range;
        // otherwise the call throws.
        mBars.get(index).setTargetY(value);
        resetMaxValue();
    }

    /**
     * 当值改变时刷新最大值的指示
     */
    private void resetMaxValue() {
        // Max is the largest bar target, plus the largest point value while points are shown;
        // nothing is done while mBars is missing or empty. A changed max marks the sizes for
        // recompute.
        if (mBars == null || mBars.isEmpty())
            return;
        double tempPdouble = 0;
        if (mPoints != null && mPoints.size() > 0 && mPointShowLine) {
            // CPoint orders points by value, so this is the largest point value.
            tempPdouble = Collections.max(mPoints).getValue();
        }
        // Bar's own ordering decides which bar supplies the target used here.
        double tempMax = Math.max(Collections.max(mBars).getTargetY(), tempPdouble);
        if (tempMax != mBarMaxValue) {
            mBarMaxValue = new BigDecimal(tempMax).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Changing the maximum changes only the scale: the max line stays where it is, and
            // mBarRatio is recomputed on the next draw. Rounding is half-up, so 2.456 is stored as
            // 2.46.
            addFlag(DRAW_FLAG_INIT_ALLSIZE);
        }
        // Redraws the area above the bar baseline, which covers the bars, the points and the max
        // line.
        postInvalidate(0, 0, getWidth(), mBarOrigin);
    }
}
