/*
 * Draws a bar chart over a row of coloured labels, with a dashed line and number marking the scale
 * maximum and, optionally, dots joined by a line. Setup is deferred: the constructor and setters
 * raise bits in mDrawFlag, and onDraw runs each pending step in a fixed order before drawing
 * labels, maximum line, bars and dots. setBarValues, setPointValues and setBarValue store targets
 * or values and call resetMaxValue, which rescales the chart and invalidates it. Bars then move
 * toward their targets a step per frame, each frame invalidating the bar area again until all
 * arrive.
 */
package so.ttq.v3.ui.widget.chart;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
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

@SuppressWarnings("all")
public class EditBasisRateChartView extends View {


    /**
     * Each flag is a single distinct bit (0x01, 0x02 and 0x800 through 0x10000), so steps can be
     * raised, tested and cleared independently.
     */
    static final int DRAW_FLAG_INIT_ALLSIZE = 0x02;
    static final int DRAW_FLAG_INIT_MAXLINE = DRAW_FLAG_INIT_ALLSIZE << 10;
    static final int DRAW_FLAG_INIT_BARS = (DRAW_FLAG_INIT_MAXLINE << 2);
    static final int DRAW_FLAG_INIT_LABLE = (DRAW_FLAG_INIT_MAXLINE << 1);
    static final int DRAW_FLAG_INIT_POINTS = (DRAW_FLAG_INIT_BARS << 1);
    static final int DRAW_FLAG_INIT_BARS_SIZE = (DRAW_FLAG_INIT_POINTS << 1);
    static final int DRAW_FLAG_INIT_POINTS_SIZE = (DRAW_FLAG_INIT_BARS_SIZE << 1);
    static final int DRAW_FLAG_UPDATE_LABLE_TEXTSIZE = 0x01;
    private List<Bar> mBars;
    private List<Lable> mLables;
    private List<CPoint> mPoints;
    private Paint mPaint = new Paint();
    private Paint mMaxLinePaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Path mMaxLinePath = new Path();
    private int mLableTextsId;
    private int mLableBackColorId;
    private int mLableHeight;
    private int mLableTextSize;
    private int mLableTextColor;
    private int mBarColorsId;
    private int mBarSpacing;
    private int mLableToBarMargin;
    // 绘制区域比例
    private float mDrawAreaRatio;
    /**
     * Pixels per unit of value, derived in initAllSize from the drawing height and mBarMaxValue.
     */
    private double mBarRatio = 1.0;
    private double mBarMaxValue = 1.0;
    /**
     * Y pixel of the top of the drawing area, where the maximum line sits; 0 unless mDrawAreaRatio
     * is below 1.
     */
    private int mBarTerminal;
    /**
     * Y pixel of the bars' baseline, just above the label row and its margin.
     */
    private int mBarOrigin;
    /**
     * Number of bars, and of dots when initPoints builds them; replaced by the array length in
     * setBarValues.
     */
    private int mBarCount;
    // 最大值线
    private int mMaxLineTextSize;
    private String mMaxLineTextSuffix;
    private int mMaxLineTextBottomPadding;
    private int mMaxLineTextLeftPadding;
    /**
     * 最大值线的颜色
     */
    private int mMaxLineColor;
    /**
     * 是否开启动画
     */
    private boolean animationEnabled;
    private int mPointRadius;
    private int mPointLineWidth;
    /**
     * 点之间的线的颜色
     */
    private int mPointLineColor;
    /**
     * 点的颜色
     */
    private int mPointColorsId;
    /**
     * 是否显示点线
     */
    private boolean mPointShowLine = false;
    /**
     * Bits of setup steps still pending; each init method clears its own bit once done.
     */
    private int mDrawFlag = 0;

    public EditBasisRateChartView(Context context) {
        this(context, null);
    }

    public EditBasisRateChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditBasisRateChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public EditBasisRateChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditBasisRateChartView, defStyleAttr, defStyleRes);
        // -1 marks a resource id or size that was not given, and later code picks a built-in
        // default for it.
        mLableTextsId = array.getResourceId(R.styleable.EditBasisRateChartView_lableTextArray, -1);
        mLableBackColorId = array.getResourceId(R.styleable.EditBasisRateChartView_lableBackColorArray, -1);
        mLableHeight = array.getDimensionPixelSize(R.styleable.EditBasisRateChartView_lableHeight, -1);
        mLableTextSize = array.getDimensionPixelSize(R.styleable.EditBasisRateChartView_lableTextSize, -1);
        // An unset text colour falls back to -1, which as an ARGB int is opaque white.
        mLableTextColor = array.getColor(R.styleable.EditBasisRateChartView_lableTextColor, -1);
        mLableToBarMargin = array.getDimensionPixelSize(R.styleable.EditBasisRateChartView_lableToBarMargin, 0);

        mBarColorsId = array.getResourceId(R.styleable.EditBasisRateChartView_barColorArray, -1);
        mBarSpacing = array.getDimensionPixelSize(R.styleable.EditBasisRateChartView_barSpacing, 5);

        // 获取绘图区域的高度百分比
        mDrawAreaRatio = array.getFloat(R.styleable.EditBasisRateChartView_drawAreaRatio, 1f);

        // 默认值最大值
        mBarMaxValue = array.getFloat(R.styleable.EditBasisRateChartView_barMaxValue, 3.3f);

        // 最大值标签字体大小
        mMaxLineTextSize = array.getDimensionPixelSize(R.styleable.EditBasisRateChartView_maxLineTextSize, 30);
        mMaxLineColor = array.getColor(R.styleable.EditBasisRateChartView_maxLineColor, Color.GRAY);

        // 最大值标签边距
        mMaxLineTextBottomPadding = array.getDimensionPixelSize(R.styleable.EditBasisRateChartView_maxLineTextBottomPadding, 10);
        mMaxLineTextLeftPadding = array.getDimensionPixelSize(R.styleable.EditBasisRateChartView_maxLineTextLeftPadding, 10);

        mMaxLineTextSuffix = array.getString(R.styleable.EditBasisRateChartView_maxLineTextSuffix);

        mBarCount = array.getInt(R.styleable.EditBasisRateChartView_barCount, 24);

        animationEnabled = array.getBoolean(R.styleable.EditBasisRateChartView_animationEnabled, true);

        mPointRadius = array.getDimensionPixelSize(R.styleable.EditBasisRateChartView_pointRadius, 10);
        mPointLineWidth = array.getDimensionPixelSize(R.styleable.EditBasisRateChartView_pointLineWidth, 2);
        mPointLineColor = array.getColor(R.styleable.EditBasisRateChartView_pointLineColor, Color.GREEN);
        mPointColorsId = array.getResourceId(R.styleable.EditBasisRateChartView_pointColorArray, -1);
        mPointShowLine = array.getBoolean(R.styleable.EditBasisRateChartView_pointLineShow, false);

        array.recycle();

        if (-1 == mLableHeight) {
            mLableHeight = 100;
        }
        if (-1 == mLableTextSize) {
            mLableTextSize = 50;
        }
        // Rounds to three decimals so the stored maximum matches what drawMaxLine prints; the
        // float 3.3f widens to about 3.29999995, which becomes 3.3.
        mBarMaxValue = new BigDecimal(mBarMaxValue).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();


        // Every setup step except the two dot steps starts pending, and the label text size is
        // applied on the first draw.
        mDrawFlag = DRAW_FLAG_INIT_ALLSIZE | DRAW_FLAG_INIT_MAXLINE | DRAW_FLAG_INIT_BARS
                | DRAW_FLAG_INIT_LABLE | //初始化标签
                DRAW_FLAG_INIT_BARS_SIZE | DRAW_FLAG_UPDATE_LABLE_TEXTSIZE;
        // Showing the line also schedules building and laying out the dots.
        if (mPointShowLine) {
            //最大值可能受点的值影响
            addFlag(DRAW_FLAG_INIT_POINTS);
            addFlag(DRAW_FLAG_INIT_POINTS_SIZE);
        } else {
            checkFlag(DRAW_FLAG_INIT_POINTS);
            checkFlag(DRAW_FLAG_INIT_POINTS_SIZE);
        }

    }

    /**
     * Dots count toward the maximum only while this is true, so toggling it can change the scale.
     */
    public void setPointShowLine(boolean show) {
        this.mPointShowLine = show;
        //要重新计算最大值
        resetMaxValue();
    }

    public boolean getIsShowLine(){
        return mPointShowLine;
    }
    void initMaxLine() {
        // A null or empty suffix becomes an empty string, since concatenating null would print the
        // word null after the number.
        if (TextUtils.isEmpty(mMaxLineTextSuffix)) {
            mMaxLineTextSuffix = "";
        }
        mMaxLinePaint.setStyle(Paint.Style.STROKE);
        //设置画笔颜色
        mMaxLinePaint.setColor(mMaxLineColor);
        //设置字体大小
        mMaxLinePaint.setTextSize(mMaxLineTextSize);
        // Dashes of 10 px with 5 px gaps, starting 1 px into the pattern.
        float[] intervals = {10, 5, 10, 5};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 1);
        mMaxLinePaint.setPathEffect(dashPathEffect);
        clearFlag(DRAW_FLAG_INIT_MAXLINE);
    }

    /**
     * Example: height 600, label height 100 and margin 20 give an origin of 480. A ratio of 0.75
     * sets the terminal at 120, leaving 360 px for bars. With a max of 3.3, mBarRatio is about
     * 109.09 px per unit.
     */
    void initAllSize() {
        //曲线下限
        mBarOrigin = getHeight() - mLableHeight - mLableToBarMargin;
        // 曲线上限
        mBarTerminal = 0;
        if (mDrawAreaRatio < 1f) {
            //CHART Y轴有效高度
            mBarTerminal = (int) (mBarOrigin * (1 - mDrawAreaRatio) + 0.5f);
        }

        // A maximum of -1 makes the scale follow the origin height, so the ratio becomes (origin -
        // terminal) / origin.
        if (-1 == mBarMaxValue) {
            mBarMaxValue = mBarOrigin;
        }

        try {
            // A zero maximum, as when all values are 0, falls back to a ratio of 1.
            mBarRatio = mBarMaxValue != 0 ? (mBarOrigin - mBarTerminal) / mBarMaxValue : 1;
        } catch (Exception e) {
            mBarRatio = 1;
        }
        //处理完成
        clearFlag(DRAW_FLAG_INIT_ALLSIZE);
    }

    /**
     * 初始化每个标签（宽和位置）
     */
    void initLable() {
        // The list is rebuilt on every call, so labels follow the current width and height.
        if (mLables == null) {
            mLables = new ArrayList<>();
        }
        mLables.clear();
        String[] labes;
        if (-1 == mLableTextsId) {
            // Placeholder labels used when no text array was given.
            labes = new String[]{"[1]", "[2]", "[3]", "[4]"};
        } else {
            final Resources res = getResources();
            labes = res.getStringArray(mLableTextsId);
        }

        String[] labColors;
        if (-1 == mLableBackColorId) {
            labColors = new String[]{"#ffff00", "#0000ff"};
        } else {
            final Resources res = getResources();
            labColors = res.getStringArray(mLableBackColorId);
        }

        final int height = getHeight();
        // Labels fill the bottom mLableHeight pixels of the view.
        final int top = height - mLableHeight;
        //每个标签的宽度
        final int width = getWidth() / labes.length;

        // Width comes from integer division, so 1000 px over 3 labels gives 333 each and leaves 1
        // px unused at the right.
        int left;
        for (int i = 0, l = labes.length; i < l; i++) {
            left = i * width;
            Lable lable = new Lable(height, top, left, (i + 1) * width);
            //按顺序循环取背景颜色
            final int color = Color.parseColor(labColors[i % labColors.length]);
            lable.setBackColor(color);
            lable.setTextColor(mLableTextColor);
            lable.setText(labes[i]);
            mLables.add(lable);
        }

        //标签完成
        clearFlag(DRAW_FLAG_INIT_LABLE);
    }

    /**
     * 初始化柱子的尺寸
     */
    void initBarSize() {
        // With no bars it returns before clearing its flag, so the step is retried on later draws.
        if (mBarCount <= 0) {
            return;
        }
        // Spacing also surrounds both ends: width 1000, spacing 5 and 24 bars give bars about
        // 36.46 px wide, the first from 5 to 41.46 and the last ending at 995, 5 px from the edge.
        float barWidth = ((float) getWidth() - (mBarSpacing * (mBarCount + 1))) / mBarCount;
        // Lays out the bars that exist and reads mBarOrigin, so initAllSize and initBars must have
        // run first.
        int size = mBars.size();
        for (int i = 0; i < size; i++) {
            // 左边坐标
            final float left = (float) mBarSpacing + i * mBarSpacing + i * barWidth;
            final float right = left + barWidth;
            Bar bar = mBars.get(i);
            // Top equals bottom at the baseline, so a bar has no height until draw lifts its top.
            bar.set(mBarOrigin, mBarOrigin, left, right);
        }

        clearFlag(DRAW_FLAG_INIT_BARS_SIZE);
    }


    void initPointSize() {
        //初始化画笔
        mPointPaint.setStrokeWidth(mPointLineWidth);
        if (mPoints != null && mPoints.size() > 0) {
            // Indexes bars and dots up to mBarCount, so both lists need at least that many
            // entries; each dot sits over its bar's centre at the baseline, which needs bar sizes
            // laid out first.
            for (int i = 0; i < mBarCount; i++) {
                final float centerX = mBars.get(i).centerX();
                CPoint point = mPoints.get(i);
                point.set(centerX, mBarOrigin);
            }
        }
        clearFlag(DRAW_FLAG_INIT_POINTS_SIZE);
    }

    void initBars() {
        //初始化柱子
        if (mBars == null) {
            mBars = new ArrayList<>();
        }
        // Rebuilding discards earlier bars, so every value and target restarts at 0.
        mBars.clear();
        // As in initBarSize, an empty count returns before the flag is cleared.
        if (mBarCount <= 0) {
            return;
        }
        String[] barColors;
        if (-1 == mBarColorsId) {
            barColors = new String[]{"#ff00ff"};
        } else {
            final Resources res = getResources();
            barColors = res.getStringArray(mBarColorsId);
        }

        for (int i = 0; i < mBarCount; i++) {
            final String color = barColors[i % barColors.length];
            final Bar b = new Bar();
            b.setColor(Color.parseColor(color));
            mBars.add(b);
            // In the layout editor bars get random values in [0, max), cut to three decimals and
            // set as value and target so they show at once.
            if (isInEditMode()) {
                b.setValue(new BigDecimal(Math.random() * (mBarMaxValue - 0) + 0).setScale(3, BigDecimal.ROUND_DOWN).doubleValue());
            }
        }
        //完成初始化
        clearFlag(DRAW_FLAG_INIT_BARS);
    }


    void initPoints() {
        if (mPoints == null) {
            mPoints = new ArrayList<>();
        }
        mPoints.clear();
        if (mBarCount <= 0) {
            return;
        }
        String[] colors;
        if (-1 == mPointColorsId) {
            colors = new String[]{"#ffffff"};
        } else {
            final Resources res = getResources();
            colors = res.getStringArray(mPointColorsId);
        }

        for (int i = 0; i < mBarCount; i++) {
            final String color = colors[i % colors.length];
            final CPoint b = new CPoint();
            b.setRadius(mPointRadius);
            b.setColor(Color.parseColor(color));
            // Dots get the same kind of random preview values in the layout editor.
            if (isInEditMode()) {
                b.setValue(new BigDecimal(Math.random() * (mBarMaxValue - 0) + 0).setScale(3, BigDecimal.ROUND_DOWN).doubleValue());
            }

            mPoints.add(b);
        }
        //完成初始化
        clearFlag(DRAW_FLAG_INIT_POINTS);
    }

    /**
     * The order of setup steps matters: initAllSize sets mBarOrigin before bar sizes use it, bars
     * exist before they are sized, and bar sizes come before dot sizes, which read bar centres.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //更新标签字体大小
        if (checkFlag(DRAW_FLAG_UPDATE_LABLE_TEXTSIZE)) {
            mPaint.setTextSize(mLableTextSize);
            clearFlag(DRAW_FLAG_UPDATE_LABLE_TEXTSIZE);
        }
        //初始化标签
        if (checkFlag(DRAW_FLAG_INIT_LABLE)) {
            initLable();
        }
        //计算尺寸
        if (checkFlag(DRAW_FLAG_INIT_ALLSIZE)) {
            initAllSize();
        }

        //最大值
        if (checkFlag(DRAW_FLAG_INIT_MAXLINE)) {
            initMaxLine();
        }

        if (checkFlag(DRAW_FLAG_INIT_BARS)) {
            initBars();
        }

        if (checkFlag(DRAW_FLAG_INIT_POINTS)) {
            // Outside the editor dots are built by setPointValues, not here.
            if (isInEditMode()) {
                initPoints();
            }
        }

        if (checkFlag(DRAW_FLAG_INIT_BARS_SIZE)) {
            initBarSize();
        }

        if (checkFlag(DRAW_FLAG_INIT_POINTS_SIZE)) {
            initPointSize();
        }


        // Later drawings cover earlier ones, so bars sit over the maximum line and dots with their
        // line sit over the bars.
        drawLable(canvas);
        drawMaxLine(canvas);

        drawBar(canvas);
        if (mPointShowLine) {
            drawPointLine(canvas);
        }


        Log.d("EditBasisRateChartView", "onDraw()");
    }

    /**
     * 绘制点和线
     */
    void drawPointLine(Canvas canvas) {
        if (mPoints == null) {
            return;
        }
        int size = mPoints.size();
        // This pass draws dots and, through CPoint.draw, updates their y positions, which the line
        // pass then reads.
        for (int i = 0; i < size; i++) {
            CPoint b = mPoints.get(i);
            b.draw(canvas, mBarRatio, mPointPaint);
        }
        // The paint is shared with the dots, so the line colour is set only after all dots are
        // drawn.
        mPointPaint.setColor(mPointLineColor);
        // The last pass asks for the index just past the end, which throws
        // IndexOutOfBoundsException; it is caught and logged, so n dots are joined by n - 1
        // segments.
        for (int i = 0; i < mPoints.size(); i++) {
            try {
                CPoint preBar = mPoints.get(i);
                CPoint nextBar = mPoints.get(i + 1);
                canvas.drawLine(preBar.getX(), preBar.getY(), nextBar.getX(), nextBar.getY(), mPointPaint);
            } catch (Exception e) {
                Log.d("EditBasisRateChartView", "drawLine over");
            }
        }
    }

    /**
     * 绘制柱子
     */
    void drawBar(Canvas canvas) {
        if (mBars == null) {
            return;
        }
        int size = mBars.size();
        boolean needUpdate = false;
        for (int i = 0; i < size; i++) {
            Bar b = mBars.get(i);
            //高度动画
            if (!b.isToTargetY()) {
                moveBarValue(b);
            }
            b.draw(canvas, mBarRatio, mPaint);
            //仍未到达目标值，需要继续动画
            if (!b.isToTargetY()) {
                // One unfinished bar is enough to request another frame; that frame redraws only
                // the band from mBarTerminal to mBarOrigin, and the loop stops once all bars
                // arrive, animation is off or the view is in the editor.
                needUpdate = true;
            }
        }

        //根据标签决定是否开启动画
        if (animationEnabled && needUpdate && !isInEditMode()) {
            //重复动画
            postInvalidate(0, mBarTerminal, getWidth(), mBarOrigin);
        } else {
            Log.d("EditBasisRateChartView", "Over");
        }
    }

    /**
     * 移动
     */
    private void moveBarValue(Bar bar) {
        // With animation off, and in the editor, bars jump straight to their targets.
        if (!animationEnabled || isInEditMode()) {
            //直接跳转过程
            bar.toTargetY();
            return;
        }

        // Step size depends on the target, not the distance: targets up to 0.1 step by 0.01, below
        // 1 by 0.1, otherwise by 0.2; a bar rising from 0 to 3.3 takes 17 frames, the last one
        // clamped.
        final double targetY = bar.getTargetY();
        if (targetY <= 0.1) {
            bar.moveTargetY(0.01);
        }

        if (targetY > 0.1 && targetY < 1) {
            bar.moveTargetY(0.1);
        }

        if (targetY >= 1) {
            bar.moveTargetY(0.2);
        }
    }

    /**
     * 绘制标签
     */
    void drawLable(Canvas canvas) {
        // Assumes initLable has run, which onDraw ensures before this call.
        final int size = mLables.size();
        for (int i = 0; i < size; i++) {
            mLables.get(i).draw(canvas, mPaint);
        }

    }

    /**
     * 绘制最大值直线
     */
    void drawMaxLine(Canvas canvas) {
        // Dashed line at the top of the drawing area, with the maximum drawn above it, lifted by
        // the bottom padding, but never above the view's top (a ratio of 1 puts the line at 0).
        mMaxLinePath.reset();
        mMaxLinePath.moveTo(0, mBarTerminal);
        mMaxLinePath.lineTo(this.getWidth(), mBarTerminal);
        canvas.drawPath(mMaxLinePath, mMaxLinePaint);
        // Always three decimals, so a maximum of 3.3 prints as 3.300 before the suffix.
        final DecimalFormat df = new DecimalFormat("0.000");
        // Terminal 120 and padding 10 put the baseline at 110, while terminal 0 and text size 30
        // put it at 30.
        canvas.drawText(df.format(mBarMaxValue) + mMaxLineTextSuffix, mMaxLineTextLeftPadding, Math.max(mBarTerminal - mMaxLineTextBottomPadding, mMaxLineTextSize), mMaxLinePaint);
    }

    private void clearFlag(int flag) {
        // AND with the complement clears just the given bits and leaves the others set.
        mDrawFlag = ~flag & mDrawFlag;
    }

    private void addFlag(int flag) {
        mDrawFlag |= flag;
    }

    private boolean checkFlag(int flag) {
        // True if any bit of flag is pending.
        return ((flag & mDrawFlag) != 0);
    }


    /**
     * A different length rebuilds the bars at 0 and re-lays them out, so they grow from 0; with
     * the same length only targets change, so each bar moves from its current height, e.g. 1.0 to
     * 2.0 in five steps of 0.2.
     */
    public void setBarValues(double[] values) {
        //参数不一致
        if (mBars == null || mBars.size() != values.length) {
            mBarCount = values.length;
            initBars();
            addFlag(DRAW_FLAG_INIT_BARS_SIZE);
        }

        for (int i = 0; i < values.length; i++) {
            final double b = values[i];
            mBars.get(i).setTargetY(b);
        }
        resetMaxValue();
    }

    /**
     * A null array is ignored.
     */
    public void setPointValues(double[] values) {
        if (values == null) {
            return;
        }
        //参数不一致
        if (mPoints == null || values.length != mPoints.size()) {
            // Rebuilt dots number mBarCount, not the array length; only the overlapping part of
            // the array is copied, and dot values jump without animation.
            initPoints();
            addFlag(DRAW_FLAG_INIT_POINTS_SIZE);
        }

        int size = Math.min(mPoints.size(), values.length);
        for (int i = 0; i < size; i++) {
            //批量设置值
            final CPoint cPoint = mPoints.get(i);
            cPoint.setValue(values[i]);
        }
        //重置最大值
        resetMaxValue();
    }

    /**
     * The index must lie within the bars; only the target changes, so the bar animates toward it.
     */
    public void setBarValue(int index, double b) {
        mBars.get(index).setTargetY(b);
        resetMaxValue();
    }

    /**
     * The scale fits the largest bar target and, while the line is shown, the largest point, with
     * a floor of 0. A missing or empty bar list counts as 0.
     */
    private void resetMaxValue() {
        double maxCValue = 0;
        if (mPoints != null && mPoints.size() > 0) {
            if (mPointShowLine) {
                //计算点最大值
                maxCValue = Collections.max(mPoints).getValue();
            }
        }
        double maxBValue = (mBars == null || mBars.isEmpty()) ? 0 : Collections.max(mBars).getTargetY();
        //直接比较大小
        maxCValue = Math.max(maxBValue, maxCValue);
        // The new maximum is rounded to three decimals, e.g. 2.71828 to 2.718, and the size flag
        // makes the next draw recompute mBarRatio.
        if (maxCValue != mBarMaxValue) {
            // 设置最大值，保留3位小数
            mBarMaxValue = new BigDecimal(maxCValue).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            addFlag(DRAW_FLAG_INIT_ALLSIZE);
        }

        // Redraws everything above the baseline and leaves the label row alone.
        postInvalidate(0, 0, getWidth(), mBarOrigin);
    }

}
