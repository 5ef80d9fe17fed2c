/*
 * Draws a seven-column bar chart of blood sugar readings, with value labels on the left axis and
 * two rows of captions under each column. init loads the user's sugar targets once and builds one
 * Range per column, in the same order as xItems. onSizeChanged stores the view size that onDraw
 * lays everything out with. setData replaces the seven values, picks the Y scale from the sixth
 * value and calls invalidate so onDraw repaints. onDraw moves the origin to the bottom edge, so
 * every Y it uses is negative and gets more negative going up.
 */
package so.ttq.tv3.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.domain.bean.other.BloodSugarTargetBean;

public class BloodWaveColumnarChart extends View {
    private Paint mPaint;                 // 画基准线和条形的画笔
    private Paint mTxPaint;               // 画文本的画笔
    private int mWidth;                   // 整个柱状图的宽
    private int mHeight;                  // 整个柱状图的高
    /**
     * Formats the value shown above each bar with one decimal, for example 12.34 becomes "12.3".
     */
    private DecimalFormat m2Format = new DecimalFormat("######0.0");
    private int tvColor = Color.parseColor("#444444"); // 字体的颜色
    private int lineColor = Color.parseColor("#757575"); // 基准线的颜色
    /**
     * Sugar value that maps to the top of the vertical axis; setData switches it between 22.2 and
     * 33.4.
     */
    private float yMax = 22.2f;           // Y轴 最大值
    private double sugarTargetMin;        // 血糖目标值 最小
    private double  sugarTargetMax;        // 血糖目标值 最大
    private static final int[] COLORS = {
            // 显示三种颜色，低于，正常，高于
            Color.rgb(0x01, 0xc7, 0xdc),// 蓝色
            Color.rgb(0xa2, 0xd3, 0x52),// 绿色
            Color.rgb(0xea, 0x5b, 0x97) // 红色
    };

    /**
     * Holds either nothing or exactly seven values, because setData always clears it and adds
     * seven; onDraw reads indexes 0 to 6, one per column.
     */
    private List<Double> datas = new ArrayList<Double>();   // 数据集合
    /**
     * One Range per column, in xItems order: the overall target for the average, highest and
     * lowest columns, and the fasting, after-meal, bedtime and early-morning targets in between.
     */
    private List<Range> ranges = new ArrayList<Range>();   // 范围集合
    private static final String[] xItems = new String[]{
            // 第一行文字
            "平均", "空腹", "餐后", "睡前", "凌晨", "最高", "最低"
    };
    private static final String[] xItems2 = new String[]{
            // 第二行文字
            "血糖", "平均", "平均", "平均", "平均", "血糖", "血糖"
    };

    private BloodSugarTargetBean bean;

    public BloodWaveColumnarChart(Context context) {
        super(context);
        init();
    }

    public BloodWaveColumnarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BloodWaveColumnarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor and reads the stored target once, so the band, axis labels and
     * bar colours keep those targets for the life of the view.
     */
    private void init() {
        //! 画基准线的画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);

        //! 文字的画笔和属性
        mTxPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTxPaint.setAntiAlias(true);
        mTxPaint.setTextAlign(Paint.Align.CENTER);
        mTxPaint.setColor(tvColor);
        mTxPaint.setTextSize(20);

        // 从本地读取血糖数据
        bean = Config.User.loadSugarTarget();

        // 读血糖目标
         sugarTargetMin = bean.min;
         sugarTargetMax = bean.max;

        // 获取范围值
        ranges.add(new Range(bean.min,bean.max));
        ranges.add(new Range(bean.mealBeginMin,bean.mealBeginMax));
        ranges.add(new Range(bean.mealEndMin,bean.mealEndMax));
        ranges.add(new Range(bean.sleepMin,bean.sleepMax));
        ranges.add(new Range(bean.dawnBeforeMin,bean.dawnBeforeMax));
        // The highest and lowest columns are judged against the same overall target as the average
        // column.
        ranges.add(new Range(bean.min,bean.max));
        ranges.add(new Range(bean.min,bean.max));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

         // From here on y = 0 is the bottom edge and points above it are negative; with a height
         // of 400 the top edge is -400.
         canvas.translate(0, mHeight); // 画布向下平移，原点移到底部

        mPaint.setColor(lineColor);
        Rect rect = getTextRect(mTxPaint, xItems[0]);
        int lineHeight = rect.height();                                        // 文本高度
        // Baseline for the labels stacked above each bar, two text lines up from the bottom, which
        // is 20 px below the axis line.
        int mLineMarginBottom = - 2*lineHeight;                               // 底部两行文字的上沿
        //! 画基准线
        String tx = "22.0";                                            // 最大值或者最小值
        Rect rect2 = getTextRect(mTxPaint, tx);                               // 文本的高度
        int numberWidth = rect2.width();                                     // 宽度
        int numberHeight = rect2.height();                                   // 高度
        // The axis starts after room for a label as wide as "22.0" plus 6 px on each side.
        int mLineStart = numberWidth + 6*2;                        // 坐标轴的基准线
        int mLineStartY = - 2*lineHeight - 20;  // 基准线起始Y
        float mLineEndY = -(mHeight - 20); // 基准线结束Y
        // Width of one of the seven columns; integer division leaves any remainder unused at the
        // right edge.
        int numOfColumns = (mWidth - mLineStart) / (xItems.length);  // 每列的宽度

        // 横线
        canvas.drawLine(mLineStart, mLineStartY, mWidth, mLineStartY, mPaint);
        // 竖线
        canvas.drawLine(mLineStart, mLineStartY, mLineStart, mLineEndY, mPaint);

        //! 画条形
        int columnWBase = mHeight - lineHeight*2 - 40;     // 竖轴100%高度
        // Maps sugar values to pixels so that yMax lands exactly on the top of the vertical axis,
        // since mLineStartY - columnWBase equals -(mHeight - 20). With a height of 400, a text
        // height of 20 and yMax 22.2, columnWBase is 320 and scale is about 14.4, so a reading of
        // 7.0 rises about 101 px above the axis.
        float scale = columnWBase / yMax;

        /**
         * Y轴 绘制 血糖目标值及最大值
         */
        mTxPaint.setColor(tvColor);
        // Labels are centred in the left margin and moved down by half the text height, so each
        // number sits level with its value on the axis.
        canvas.drawText(""+sugarTargetMin,numberWidth/2,(float)(mLineStartY+numberHeight/2-sugarTargetMin*scale),mTxPaint);
        canvas.drawText(""+sugarTargetMax,numberWidth/2,(float)(mLineStartY+numberHeight/2-sugarTargetMax*scale),mTxPaint);
        canvas.drawText(""+yMax,numberWidth/2,mLineStartY+numberHeight/2-scale*yMax,mTxPaint);

        /**
         *  正常血糖范围值方框绘制
         */
        mPaint.setColor(Color.parseColor("#e9faf6"));
        // Shades the normal band between target min and max across the whole plot before the bars
        // are drawn, so the bars paint over it; the +1 keeps it off the vertical axis line.
        canvas.drawRect(mLineStart+1, (float) (mLineStartY-sugarTargetMax*scale), mWidth,
                (float) (mLineStartY-sugarTargetMin*scale),  mPaint);

        mTxPaint.setColor(lineColor);
        for (int i = 0; i < xItems.length; i++) {
            // 柱型图中间对齐
            int x = mLineStart + ((i * 2 + 1) * numOfColumns) / 2;

            //! 画底部文字
            // 第一行
            canvas.drawText(xItems[i], x, -8 - lineHeight, mTxPaint);
            // 第二行
            canvas.drawText(xItems2[i], x, -5, mTxPaint);

            //! 画条形
            if (datas.size() > 0 && datas.get(i) != 0) {
                // 高于范围为红色，低于范围为蓝色，范围内为绿色
                if (datas.get(i) > ranges.get(i).max) {
                    // Red only above the column's max and blue only below its min, so a value
                    // equal to either bound falls through to green; a value of 0 skips the bar and
                    // its labels.
                    mPaint.setColor(COLORS[2]);
                } else if (datas.get(i) < ranges.get(i).min){
                    mPaint.setColor(COLORS[0]);
                }else{
                    mPaint.setColor(COLORS[1]);
                }

                float top = (float) (mLineStartY - datas.get(i)*scale);
                // Each bar is 40 px wide, centred on the column, and rises from the axis line to
                // the scaled value.
                canvas.drawRect(x-20, top, x+20,  mLineStartY, mPaint);

                //! 画数值
                mTxPaint.setColor(tvColor);
                // The unit sits 10 px above the bar top, because mLineMarginBottom is 20 px above
                // the axis and 30 more is subtracted; the number goes a further text height plus
                // 10 px above the unit.
                canvas.drawText("mmol/L", x, (float) (mLineMarginBottom - 30 - datas.get(i) * scale), mTxPaint);
                int hightTemp = getTextRect(mTxPaint, "mmol/L").height();
                String str = m2Format.format(datas.get(i));
                canvas.drawText(str, x, (float) (mLineMarginBottom - 40 - hightTemp - datas.get(i)*scale), mTxPaint);

            }
        }
    }

    /**
     * 获取文本宽高的工具函数。
     * @param paint 你要画文本的画笔
     * @param txt   你要画的文本
     * @return 文本的边界
     */
    private Rect getTextRect(Paint paint, String txt) {
        // Returns a new Rect filled with the bounds of the whole string as drawn with the given
        // paint.
        Rect rect = new Rect();
        paint.getTextBounds(txt, 0, txt.length(), rect);
        return rect;
    }

    /**
     * Bounds for one column; onDraw treats a value between min and max, both included, as normal.
     */
    static class Range {
        double min;
        double max;
        Range(double min, double max) {
            this.min = min;
            this.max = max;
        }
    }

    /**
     * The seven values fill the columns in xItems order; a value of 0 leaves its column without a
     * bar.
     */
    public void setData(double d1, double d2, double d3, double d4, double d5, double d6, double d7) {
        datas.clear();
        datas.add(d1);
        datas.add(d2);
        datas.add(d3);
        datas.add(d4);
        datas.add(d5);
        datas.add(d6);
        datas.add(d7);

        // Only d6, the "最高" column, picks the scale, and it is compared against the default
        // yMax of 22.2.
        if (d6 > 22.2f){
            yMax = 33.4f;
        }else{
            yMax = 22.2f;
        }

        // Requests a redraw so onDraw uses the new values and scale.
        invalidate();
    }
}
