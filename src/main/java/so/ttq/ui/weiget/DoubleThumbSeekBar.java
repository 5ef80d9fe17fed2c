/*
 * Draws a range slider with two draggable thumbs over the fixed range 3.3 to 13.9. Values map
 * linearly to x positions between half the side padding at each end, through value2Position and
 * its inverse position2Value, which rely on mWidth as set by onDraw. onDraw normalises both
 * values, paints the track, tints the parts outside the range, then draws thumbs and labels and
 * reports the range to the listener. Touch handling picks a thumb on press, drags it within the
 * limits and the minimum gap on move, and releases it on lift.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import so.ttq.R;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.DeminUtils;

/**
 * to draw a seekbar with 2 thumbs
 */

public class DoubleThumbSeekBar extends View {

    /**
     * Called from onDraw on every redraw, always with the smaller value first.
     */
    interface ProgressChangeListener {
        void onProgressChange(double min, double max);
    }

    //slider width
    private int mWidth;
    //slider height
    private int mHeight;
    //paint
    private Paint mPaint;
    //padding (both up and down)
    private int mPaddingTopAndBottom = 0;
    //progress bar top position
    private int mBarTop;
    //progress bar bottom position
    private int mBarBottom;
    //slider minimum value
    private double minLimited = 3.3;
    //slider maximum value
    private double maxLimited = 13.9;
    //minimum gap between the two values
    private double minSpan = 0.1;
    //bitmap
    private BitmapDrawable mIcon;
    //left and right padding
    private int mPaddingLeftAndRight = 0;
    //progress bar icon Id
    private int mIconId = R.drawable.target_thumb;
    //progress bar icon width
    private int mThumbWidth;
    //progress bar icon height
    private int mThumbHeight;
    //progress  icon top
    private int mThumbTop;
    //text
    private TextPaint mTextPaint;
    //text space
    private int mTextLineSpan = 10;
    //text size
    private int mTextSize = 12;
    //text color
    private int mTextColor = Color.BLACK;
    //minimum horizontal distance between the two labels
    private double mTextSpan;
    //value at the left end of the bar
    private double baseValue = minLimited;
    //value range covered by the bar
    private double total = maxLimited - baseValue;
    //progress bar height
    private int mBarHeight = 32;

    /**
     * SRC_ATOP draws only where the destination already has pixels, so the coloured segments stay
     * inside the rounded track.
     */
    public PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

    /**
     * Both start at 0 until setMin, setMax or a drag assigns them.
     */
    private double max;
    private double min;
    //last touch x coordinate 横坐标
    float x = 0;

    private ProgressChangeListener mListener;
    //touch first thumb
    boolean isMinFollow = false;
    //touch second thumb
    boolean isMaxFollow = false;

    public DoubleThumbSeekBar(Context context) {
        this(context, null);
    }

    public DoubleThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mTextPaint = new TextPaint();
        int textsize = DeminUtils.dip2px(getContext(),mTextSize);
        mTextPaint.setTextSize(textsize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        mTextSpan = DeminUtils.dip2px(getContext(),30);
        mIcon = (BitmapDrawable) getContext().getResources().getDrawable(mIconId);
        mThumbWidth = mIcon.getIntrinsicWidth();//拿到目标图片的宽度和高度
        mThumbHeight = mIcon.getIntrinsicHeight();
        // The bar starts below the label line, which is text size plus line space plus padding:
        // 12+10+0 = 22 dp.
        mBarTop = DeminUtils.dip2px(getContext(),mTextSize + mTextLineSpan + mPaddingTopAndBottom);
        mBarBottom = mBarTop + mThumbHeight - DeminUtils.dip2px(getContext(),10);
        // Centres the thumb vertically on the bar: bar middle minus half the thumb height.
        mThumbTop = mBarTop + (mBarBottom - mBarTop) / 2 - mThumbHeight / 2;
        // The side padding is the larger of thumb width and text size, plus 10 px. Half of it sits
        // at each end so a thumb at either limit stays inside the view, and it also serves as the
        // touch reach in ACTION_DOWN.
        mPaddingLeftAndRight = mThumbWidth > textsize ? mThumbWidth + 10 : textsize + 10;
        // Desired height; onDraw only ever raises it to the measured height.
        mHeight = DeminUtils.dip2px(getContext(),mTextSize + mTextLineSpan + mBarHeight + mThumbHeight + mPaddingTopAndBottom * 2);
    }

    public void setProgressChangeListener(ProgressChangeListener listener){
        mListener = listener;
    }

    public void setMin(double min){
        // Clamps to [3.3, 13.8]: setMin(1) stores 3.3 and setMin(20) stores 13.8. It is not
        // checked against max, which is why the getters order the pair.
        min = Math.min(maxLimited - 0.1,Math.max(minLimited,min));
        this.min = min;
        invalidate();
    }

    public double getMin(){
        // Returns the smaller of the two values, so callers get an ordered pair even when the
        // setters crossed them.
        return Math.min(max,min);
    }

    public void setMax(double max){
        // Clamps to [3.4, 13.9]: setMax(20) stores 13.9 and setMax(0) stores 3.4.
        max = Math.max(Math.min(maxLimited,max),minLimited + 0.1);
        this.max = max;
        invalidate();
    }

    public double getMax(){
        return Math.max(max,min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
       // Both values are stored back after passing through DataFormatUtils, so the drawn, labelled
       // and reported values are all the normalised ones.
       min = DataFormatUtils.saveGiveFraction(min,1);
       max = DataFormatUtils.saveGiveFraction(max,1);
        //first we got the view's width and height
        mWidth = getMeasuredWidth();
        mHeight = Math.max(mHeight,getMeasuredHeight());
        // The offscreen layer gives SRC_ATOP only the track's pixels to draw over; restoreToCount
        // then composites the result onto the canvas.
        int saveCount = canvas.saveLayer(0,0,mWidth,mHeight,null,Canvas.ALL_SAVE_FLAG);

        //draw the whole progress bar

        final RectF rectF = new RectF(mPaddingLeftAndRight / 2, mBarTop, mWidth - mPaddingLeftAndRight / 2, mBarBottom);//绘制圆角矩形
        mPaint.setColor(getResources().getColor(R.color.diray_blood_sugar_mark_normal));
        canvas.drawRoundRect(rectF,
                DeminUtils.dip2px(getContext(), mBarHeight) / 2,
                DeminUtils.dip2px(getContext(), mBarHeight) / 2,
                mPaint);
        //画笔的模式变成 SRC_ATOP
        mPaint.setXfermode(mode);
        //slider 1 progress bar
        mPaint.setColor(getResources().getColor(R.color.diray_blood_sugar_mark_low));
        // The low colour covers the bar from its left end up to the smaller value.
        canvas.drawRect(mPaddingLeftAndRight / 2, mBarTop, (float) value2Position(Math.min(min, max)), mBarBottom, mPaint);
        //slider2 progress bar

        mPaint.setColor(getResources().getColor(R.color.diray_blood_sugar_mark_height));
        // The high colour covers the bar from the larger value to its right end; the span between
        // the thumbs keeps the normal colour.
        canvas.drawRect((float) value2Position(Math.max(max, min)), mBarTop, mWidth - mPaddingLeftAndRight / 2, mBarBottom, mPaint);
        //画笔的模式消失
        mPaint.setXfermode(null);
        canvas.restoreToCount(saveCount);
        //draw the two thumbs
        canvas.drawBitmap(mIcon.getBitmap(), (float) value2Position(min) - mThumbWidth / 2, mThumbTop, null);
        canvas.drawBitmap(mIcon.getBitmap(), (float) value2Position(max) - mThumbWidth / 2, mThumbTop, null);

        double left = value2Position(min);
        double right = value2Position(max);
        // When the labels are closer than mTextSpan, they are spread to exactly that distance
        // around their midpoint. For example, with left 100, right 110 and span 90, mid is 105, so
        // left becomes 60 and right 150.
        if (Math.abs(right-left)<mTextSpan){
            double mid = (left+right)/2;
            if (right>left){
                right = mid+mTextSpan/2;
                left = mid-mTextSpan/2;
            }else {
                right = mid-mTextSpan/2;
                left = mid+mTextSpan/2;
            }
            // After spreading, a label pair too near either edge is shifted inward so both labels
            // stay readable.
            if (right>=mWidth-mTextSpan /2){
                right = mWidth - mTextSpan;
                left = right-mTextSpan;
            }else if (left <=mTextSpan /2){
                left = mTextSpan;
                right = left+mTextSpan;
            }
        }
        String leftValue = String.valueOf(min);
        canvas.drawText(leftValue, (float) left, DeminUtils.dip2px(getContext(),mPaddingTopAndBottom + mTextSize), mTextPaint);
        String rightValue = String.valueOf(max);
        canvas.drawText(rightValue, (float) right, DeminUtils.dip2px(getContext(),mPaddingTopAndBottom + mTextSize), mTextPaint);

        if(mListener != null){
            // Fires on every redraw, not only when a value changes.
            mListener.onProgressChange(Math.min(min,max),Math.max(max,min));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:
                // When the thumbs overlap and both are grabbed, the first move decides: moving
                // right drags the max thumb, moving left drags the min thumb.
                if (isMinFollow&&isMaxFollow){
                    float value = event.getX()-x;
                    if (value>0){
                        isMinFollow = false;
                    }else if (value<0){
                        isMaxFollow = false;
                    }
                }
                x= event.getX();
                if (isMinFollow){
                    double value = position2Value(event.getX());
                    // min is clamped to [minLimited, max-minSpan]; with max 7.0, min can reach at
                    // most 6.9.
                    if (value<minLimited){
                        value = minLimited;
                    }
                    else
                    if (value>max-minSpan)
                    {
                        value = max-minSpan;
                    }
                    min = value;
                    invalidate();
                }else if (isMaxFollow){
                    double value = position2Value(event.getX());
                    // max is clamped to [min+minSpan, maxLimited]; with min 5.0, max can go no
                    // lower than 5.1.
                    if (value>maxLimited){
                        value = maxLimited;
                    }
                    else
                    if (value<min+minSpan)
                    {
                        value = min+minSpan;
                    }
                    max = value;
                    invalidate();

                }else {
                    // A move with no thumb grabbed is not consumed.
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                x=event.getX();
                float y=event.getY();
                //distance from each thumb
                double temp = x - value2Position(min);
                double temp2 = x -value2Position(max);
                // A thumb is grabbed when the press is within mPaddingLeftAndRight px of it
                // horizontally, so both can be grabbed at once when they are close.
                isMinFollow = Math.abs(temp) < mPaddingLeftAndRight;
                isMaxFollow = Math.abs(temp2) < mPaddingLeftAndRight;
                break;
            case MotionEvent.ACTION_UP:
                isMinFollow= false;
                isMaxFollow = false;
                break;
            default:
                break;
        }
        // Returning true on ACTION_DOWN makes the view receive the MOVE and UP events that follow.
        return true;
    }
    //position to value
    public double position2Value(double x){
        // This is the inverse of value2Position. With width 1000 and padding 100, x=50 gives 3.3,
        // x=950 gives 13.9 and x=500 gives 3.3+0.5*10.6 = 8.6.
        return (x - mPaddingLeftAndRight / 2) / (mWidth - mPaddingLeftAndRight) * total + baseValue;
    }
    //value to position
    public double value2Position(double value) {
        // The value's offset from 3.3 is scaled by the usable width and shifted by half the
        // padding: 8.6 with width 1000 and padding 100 gives 0.5*900+50 = 500.
        return (value - baseValue) / total * (mWidth - mPaddingLeftAndRight) + mPaddingLeftAndRight / 2;
    }
}
