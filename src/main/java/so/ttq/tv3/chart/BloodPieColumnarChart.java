/*
 * Draws four stacked columns under a time axis labelled 00:00 to 24:00, and shows a value label
 * above the column the user touches. setData stores four integer lists and resets the selection.
 * onDraw sums each list, scales every segment against the largest of the four sums, and records
 * each column's x span in xs and its top y in ys. onTouchEvent converts those recorded positions
 * back to view coordinates, hit-tests the touch, stores the hit column in touchItem and redraws.
 * onDraw therefore needs setData first, and touches need at least one draw to have filled xs and
 * ys.
 */
package so.ttq.tv3.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.ArrayList;
import java.util.List;

public class BloodPieColumnarChart extends View {
    /**
     * Segment j of every column uses COLORS[j], so the first entry of each list is drawn at the
     * bottom in this first color.
     */
    private static final int[] COLORS = new int[]{
            Color.rgb(1, 199, 220),// 心率
            Color.rgb(162, 211, 82),// 低压
            Color.rgb(234, 91, 151),// 高压


    };

    private Paint mPaint, mTxPaint;
    /**
     * -1 means no column is selected; a touch that misses every column leaves the previous
     * selection in place.
     */
    private int touchItem = -1;
    private int textWidth, textHeight;
    /**
     * xs holds two entries per column (left x, right x), and ys holds one top y per column in the
     * bottom-origin coordinates used while drawing.
     */
    private List<Integer> xs = new ArrayList<Integer>();
    private List<Integer> ys = new ArrayList<Integer>();
    private List<Integer> ys2 = new ArrayList<Integer>();
    private int itemHeight;
    private int mWidth, mHeight;
    private int tvColor = Color.parseColor("#757575");
    private List<List<Integer>> dataLists = new ArrayList<>();

    public BloodPieColumnarChart(Context context) {
        super(context);
        init();
    }

    public BloodPieColumnarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BloodPieColumnarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);

        mTxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTxPaint.setAntiAlias(true);
        mTxPaint.setTextAlign(Paint.Align.CENTER);
        mTxPaint.setColor(tvColor);
        mTxPaint.setTextSize(18);

        // The width of "00:00" at text size 18 becomes the left and right margin of the axis, and
        // its height sets the vertical offsets used below the bars.
        textWidth = getTextRect(mTxPaint, times[0]).width();
        textHeight = getTextRect(mTxPaint, times[0]).height();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * 4份,4
     */
    private static final String[] times = {"00:00", "06:00", "12:00", "18:00", "24:00"};

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //柱状图占总高度的0.8
        int height = (int) ((mHeight - (textHeight + 11)) * 0.8);
        /** 收缩压总和 */
        int totalSPressure = 0;
        /** 舒张压总和 */
        int totalDPressure = 0;
        /** 心率总和 */
        int totalPulse = 0;
        /** 第四组数据总和 */
        int totalLast = 0;
        // Each total is the sum of one whole list, and all four lists are read up to the first
        // list's size. The largest of these sums becomes the full column height.
        for (int i = 0; i < dataLists.get(0).size(); i++) {
            totalSPressure += dataLists.get(0).get(i);
            totalDPressure += dataLists.get(1).get(i);
            totalPulse += dataLists.get(2).get(i);
            totalLast += dataLists.get(3).get(i);

        }

        xs.clear();
        ys.clear();
        // After this translate, y = 0 is the bottom edge and everything above it has a negative y.
        // The labels sit at 0, the axis line at -(textHeight + 10) and the bars start at
        // -(textHeight + 11).
        canvas.translate(0, mHeight);// 将原点移到画布底部
        mPaint.setColor(tvColor);
        // The five ticks split the axis into four equal gaps, e.g. mWidth 440 and textWidth 40
        // give (440 - 80) / 4 = 90, placing ticks at 40, 130, 220, 310 and 400.
        int space = (mWidth - textWidth * 2) / (times.length - 1);

        for (int i = 0; i < times.length; i++) {
            canvas.drawText(times[i], textWidth + i * space, 0, mTxPaint);
            canvas.drawLine(textWidth + i * space, -(textHeight + 10), textWidth + i * space,
                    -(textHeight + 5), mPaint);
        }
        canvas.drawLine(textWidth, -(textHeight + 10), mWidth - textWidth, -(textHeight + 10),
                mPaint);
        // Column i sits midway between tick i and tick i + 1 and is 30 px wide, e.g. with the
        // numbers above column 0 is centred at (40 + 130) / 2 = 85 and spans 70 to 100.
        for (int i = 0; i < times.length - 1; i++) {
            int centerX = (textWidth + i * space + textWidth + (i + 1) * space) / 2;
            int firstX = centerX - 15;
            int lastX = centerX + 15;
            xs.add(firstX);
            xs.add(lastX);
            // Column i stacks the entries of list i (s, d, h, then l), not entry i of each list.
            List<Integer> temp = dataLists.get(i);
            int firstY = -(textHeight + 11);

            for (int j = 0; j < temp.size(); j++) {
                mPaint.setColor(COLORS[j]);
                // Each segment is height * value / maxData pixels tall using integer arithmetic,
                // e.g. height 140, value 25 and maxData 100 give 35 px. When every sum is 0, no
                // bar is drawn.
                int maxData = Math.max(Math.max(Math.max(totalSPressure, totalDPressure), totalPulse), totalLast);
                if (maxData != 0) {
                    canvas.drawRect(firstX, firstY - height * temp.get(j) / maxData, lastX, firstY,
                            mPaint);
                    firstY -= height * temp.get(j) / maxData;
                }
            }

            // firstY now holds the column's top, which onTouchEvent uses as the upper edge of the
            // hit box.
            ys.add(firstY);
            if (touchItem == i) {
                // The label is skipped when the first three entries are all zero, and it prints
                // them in reverse order, third:second:first.
                if (temp.get(0) != 0 || temp.get(1) != 0 || temp.get(2) != 0) {

                    canvas.drawText(temp.get(2) + ":" + temp.get(1) + ":" + temp.get(0), centerX,
                            firstY - 10, mTxPaint);

                }
            }

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        int size = xs.size();
        int size2 = ys.size();

        // This converts back to view coordinates, where the bar bottom lies textHeight + 11 above
        // the view's bottom and a top of ys[i] becomes mHeight + ys[i]. Each column gets a (top,
        // bottom) pair in ys2.
        int temp = mHeight - (textHeight + 11);
        ys2.clear();
        for (int i = 0; i < ys.size(); i++) {
            int temp2 = mHeight + ys.get(i).intValue();
            ys2.add(temp2);
            ys2.add(temp);
        }

        for (int j = 0; j < times.length - 1; j++) {

            LogManager.e("xs.get(j):" + xs.get(j) + "x:" + x + "xs.get(j + 1):" + xs.get(j + 1));
            // The hit box for column j is xs[2j]..xs[2j+1] horizontally and ys2[2j]..ys2[2j+1]
            // vertically. When boxes overlap, the last matching column wins.
            if (xs.get(j * 2) <= x && x <= xs.get(2 * j + 1) && ys2.get(2 * j) <= y && y <= ys2.get(2 * j + 1)) {

                LogManager.e("x:" + x + "y:" + y + "j:" + j);
                touchItem = j;
            }

        }
        invalidate();
        return super.onTouchEvent(event);
    }


    public void setData(List<Integer> s, List<Integer> d, List<Integer> h, List<Integer> l) {

        dataLists.clear();
        dataLists.add(s);
        dataLists.add(d);
        dataLists.add(h);
        dataLists.add(l);
        // Clearing the selection keeps a label from an old data set from being drawn over the new
        // bars.
        touchItem = -1;
        invalidate();
    }


    private Rect getTextRect(Paint mPaint, String text) {
        Rect localRect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), localRect);
        return localRect;
    }
}
