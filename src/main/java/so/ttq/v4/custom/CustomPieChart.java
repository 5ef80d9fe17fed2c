/*
 * Draws a pie chart from a list of ChartBean slices, each given as a percentage of the circle,
 * with a two-line label centred in each slice. setData replaces the list and invalidates,
 * onSizeChanged records the view size, and onDraw uses both: it translates the canvas to the
 * centre, fills the wedges clockwise from the top, then draws every label in a second pass so no
 * wedge covers text. Nothing is drawn while the list is empty.
 */
package so.ttq.v4.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.belbefen.common.R;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomPieChart extends View {

    private List<ChartBean> data = new ArrayList<>();
    private Paint mPaint;
    private Paint mTextPaint;
    private int mWidth;
    private int mHeight;
    private int centerX;
    private int centerY;

    public CustomPieChart(Context context) {
        super(context);
        init();
    }

    public CustomPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // One fill paint is reused for every wedge; only its colour changes per slice.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.source_regular);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Label text is 8sp, centred horizontally on the x it is drawn at, and takes its colour
        // per slice from ChartBean.getTitleColor in onDraw.
        mTextPaint.setTextSize(ConvertUtils.sp2px(8));
        mTextPaint.setDither(true);
        mTextPaint.setColor(ContextCompat.getColor(getContext(), so.ttq.R.color.color_666666));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(typeface);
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
        if (data.isEmpty()) {
            return;
        }
        centerX = (getRight() - getLeft()) / 2;
        centerY = (getBottom() - getTop()) / 2;
        // Moving the origin to the centre lets the wedge bounds and label positions below be plain
        // offsets from (0, 0).
        canvas.translate(mWidth / 2f, mHeight / 2f);
        // -90 degrees is twelve o'clock, and drawArc sweeps clockwise from there.
        float startAngel = -90;
        // The pie fits the shorter side: a 300 by 200 view gets a radius of 100.
        float mRadius = Math.min(mWidth, mHeight) / 2f;
        RectF rectF = new RectF(-mRadius, -mRadius, mRadius, mRadius);
        // Holds the same starting angle for the label pass, since startAngel is advanced by the
        // wedge loop.
        float selectStart=startAngel;
        for (int i = 0; i < data.size(); i++) {
            ChartBean mChartBean = data.get(i);
            mPaint.setColor(mChartBean.getBgColor());
            // Converts a percentage to degrees: 25 gives 25 * 360 / 100 = 90 degrees.
            float sweepAngle = mChartBean.getAngle() * 360 / 100f;
            // useCenter true draws a filled wedge to the centre; sweeping one degree short of the
            // slice leaves a thin gap before the next wedge.
            canvas.drawArc(rectF, startAngel, sweepAngle - 1, true, mPaint);
            startAngel += sweepAngle;
        }
        //绘制标签文字
        for (int i = 0; i < data.size(); i++) {
            ChartBean mChartBean = data.get(i);
            float sweepAngle = mChartBean.getAngle() * 360 / 100f;
            // Places the label at half the radius on the slice's middle angle; for a first slice
            // of 25 the middle is -90 + 45 = -45 degrees, so x = r/2 * cos(-45°), y = r/2 *
            // sin(-45°).
            double v = (mRadius / 2f) * Math.cos((selectStart + sweepAngle / 2f) * Math.PI / 180);
            double v1 = (mRadius / 2f) * Math.sin((selectStart + sweepAngle / 2f) * Math.PI / 180);
            mTextPaint.setColor(mChartBean.getTitleColor());
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Offset from a vertical centre to the text baseline, computed from the font metrics
            // so both lines are placed relative to the label point rather than to a baseline.
            float v2 = (fm.bottom - fm.top) / 2 - fm.bottom;
            Rect rect = new Rect();
            mTextPaint.getTextBounds(mChartBean.getTitle(), 0, mChartBean.getTitle().length(), rect);
            int height = rect.height();
            // The title sits above the label point and the value below it, each shifted by half
            // the title's measured height plus a small margin (3 above, 2 below).
            canvas.drawText(mChartBean.getTitle(), (float) v, (float) v1 + v2 - (height / 2f + 3), mTextPaint);
            canvas.drawText(mChartBean.getValue(), (float) v, (float) v1 + v2 + (height / 2f + 2), mTextPaint);
            selectStart += sweepAngle;
        }
    }

    public void setData(List<ChartBean> list) {
        // Copies the caller's items into the view's own list, so later changes to the passed list
        // do not reach the chart until setData is called again.
        data.clear();
        data.addAll(list);
        invalidate();
    }

    /**
     * One slice: angle is its share of the circle in percent, bgColor fills the wedge, and
     * titleColor colours both the title and value lines.
     */
    public static class ChartBean {
        private float angle;
        private int bgColor;
        private String title;
        private int titleColor;
        private String value;

        public ChartBean(float angle, int bgColor, String title, int titleColor, String value) {
            this.angle = angle;
            this.bgColor = bgColor;
            this.title = title;
            this.titleColor = titleColor;
            this.value = value;
        }

        public float getAngle() {
            return angle;
        }

        public void setAngle(int angle) {
            this.angle = angle;
        }

        public int getBgColor() {
            return bgColor;
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
