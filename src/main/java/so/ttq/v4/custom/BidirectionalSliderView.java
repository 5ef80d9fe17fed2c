/*
 * Horizontal range slider with two thumbs drawn from one bitmap. onDraw paints a rounded bar,
 * tints the part left of the lower value and the part right of the higher value inside an SRC_ATOP
 * layer, and places each thumb at value2Position. A drag moves the thumb that lies within one
 * padding width of the finger and clamps it to that thumb's own range, 10 to 55 for min and 65 to
 * 90 for max, then redraws. Every onDraw reports the ordered pair to the listener.
 * dispatchTouchEvent stops the parent from intercepting drags that are mostly horizontal.
 */
package so.ttq.v4.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import so.ttq.R;

/**
 * 类描述：双向拖动滑竿控件：
 */
public class BidirectionalSliderView extends View {
    private static final String TAG = "BidirectionalSliderView";
    /**
     * Width comes from the measure spec, and height is fixed at 24dp in onMeasure.
     */
    private int mWidth, mHeight;//测量视图的宽高

    private ProgressChangeListener mListener;//滑块滑动监听接口

    private int mBarHeight;     //滑竿高度
    private int mBarTop, mBarBottom;      //滑竿矩形条的顶部，底部
    private int mThumbTop, mThumbHeight, mThumbWidth;//thumb 图标的坐标 宽 高
    /**
     * Used only by setMin and setMax to clamp values set from code.
     */
    private int maxLimited = 100;     //滑竿最大可设置值
    private int minLimited = 0;     //滑竿最小可设置值
    /**
     * Together with total, this maps values onto the bar: baseValue sits at the left end and
     * baseValue + total at the right end.
     */
    private int baseValue = 0;      //滑竿基数
    private int minSpan = 0;     //最小可取区间
    /**
     * Drag limits for the min thumb; setMin ignores them, so a value set from code can lie outside
     * 10 to 55.
     */
    private int lMinValue = 10;      //滑竿 min thumb 可滑动最小值
    private int lMaxValue = 55;      //滑竿 min thumb 可滑动最大值
    /**
     * Drag limits for the max thumb. Because 55 < 65, dragging alone can never make the two thumbs
     * cross.
     */
    private int rMinValue = 65;      //滑竿 max thumb 可滑动最小值
    private int rMaxValue = 90;      //滑竿 max thumb 可滑动最大值

    /**
     * setMin and setMax can make min exceed max, so the getters and onDraw always order the pair.
     */
    private int min = 50; //滑块设置最小值
    private int max = 80;//滑块设置最大值
    private int total = 100; //滑竿总长度

    private int mPaddingTopAndBottom = 0;//顶部，底部+=   两侧是 图标的宽度
    /**
     * Set to the 24dp thumb width; half of it on each side keeps a thumb centred at either end of
     * the bar inside the view.
     */
    private int mPaddingLeftAndRight = 0;//左右边距 ，等于图标的宽度

    private Context context;
    private Paint mPaint;   // 画笔
    private BitmapDrawable mIcon;

    /**
     * SRC_ATOP paints the tint only where the bar is already drawn, so the tints keep the bar's
     * rounded ends.
     */
    public PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                // Starts a new gesture with zero travel and claims the touch until its direction
                // is known.
                yDistance = xDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // Summed path lengths decide the direction: after moves of 8px across and 3px down
                // the slider keeps the touch, and once the vertical total reaches the horizontal
                // total the parent may intercept, for example to scroll.
                if(xDistance>yDistance){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else{
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:{
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }

            case MotionEvent.ACTION_UP: {
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    public BidirectionalSliderView(Context context) {
        this(context, null);
    }

    public BidirectionalSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BidirectionalSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void init() {
        mThumbWidth = ConvertUtils.dp2px(24);
        mThumbHeight = ConvertUtils.dp2px(24);
        mBarHeight = ConvertUtils.dp2px(5);
        // A 9.5dp top plus the 5dp bar height centres the bar in the 24dp-tall view (9.5 + 5 + 9.5
        // = 24).
        mBarTop = ConvertUtils.dp2px(9.5f);
        mBarBottom = mBarTop + mBarHeight;

        mThumbTop = 0;
        mPaddingLeftAndRight = ConvertUtils.dp2px(24);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // Cast requires the mipmap resource to be a bitmap drawable.
        mIcon = (BitmapDrawable) getContext().getResources().getDrawable(R.mipmap.ic_calculate_slider);
    }


    /**
     * 方法描述：滑块滑动监听接口
     */
    public interface ProgressChangeListener {
        /**
         * 滑动监听数据返回
         *
         * @param minValue 最小滑块数值
         * @param maxValue 最大滑块数值
         */
        void onProgressChange(int minValue, int maxValue);

    }

    public void setProgressChangeListener(ProgressChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * 方法描述： 滑块左滑块可调节的最小值
     */
    public void setMin(int min) {
        // Clamped to minLimited..maxLimited-1, which is 0..99 by default: -5 becomes 0 and 120
        // becomes 99. It is not checked against max.
        this.min = Math.min(maxLimited - 1, Math.max(minLimited, min));
        invalidate();
    }

    /**
     * 方法描述： 左滑块实际最小值
     */
    public int getMin() {
        // Returns the smaller of the two, so callers get an ordered range even after setMin or
        // setMax crossed the thumbs.
        return Math.min(max, min);
    }

    /**
     * 方法描述： 滑块右滑块可调节的最大值
     */
    public void setMax(int max) {
        // Clamped to minLimited+1..maxLimited, which is 1..100: 0 becomes 1 and 150 becomes 100.
        this.max = Math.max(Math.min(maxLimited, max), minLimited + 1);
        invalidate();
    }

    /**
     * 方法描述： 右滑块实际最大值
     */
    public int getMax() {
        return Math.max(max, min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Log.d(TAG, "宽的模式:" + widthMode);
        Log.d(TAG, "高的模式:" + heightMode);
        Log.d(TAG, "宽的尺寸:" + widthSize);
        Log.d(TAG, "高的尺寸:" + heightSize);
        // The spec size is taken as the width whatever the mode, so with wrap_content the slider
        // fills the space the parent offers. Height is fixed to the thumb height.
        mWidth = widthSize;
        mHeight = ConvertUtils.dp2px(24);

        Log.d(TAG, "onMeasure: mWidth = " + mWidth);
        Log.d(TAG, "onMeasure: mHeight = " + mHeight);
        //存储，设置view尺寸
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //设置透明层
        int saved = canvas.saveLayer(0, 0, mWidth, mHeight, null, Canvas.ALL_SAVE_FLAG);

        //画滑竿背景
        RectF backRect = new RectF(mPaddingLeftAndRight / 2f, mBarTop, mWidth - mPaddingLeftAndRight / 2f, mBarBottom);
        mPaint.setColor(getResources().getColor(R.color.color_07C3D6));
        canvas.drawRoundRect(backRect, mBarHeight / 2f, mBarHeight / 2f, mPaint);

        //画滑竿覆盖物
        mPaint.setXfermode(mode);
        mPaint.setColor(getResources().getColor(R.color.color_F7AC39));
        // The left tint ends at the lower value: with a width of 1000px and a padding of 72px, a
        // value of 50 ends it at 50/100*928+36 = 500px.
        canvas.drawRect(mPaddingLeftAndRight / 2f, mBarTop, value2Position(Math.min(min, max)), mBarBottom, mPaint);

        mPaint.setColor(getResources().getColor(R.color.color_A4D351));
        canvas.drawRect(value2Position(Math.max(max, min)), mBarTop, mWidth - mPaddingLeftAndRight / 2f, mBarBottom, mPaint);
        // Cleared so the next frame's background bar draws with normal blending.
        mPaint.setXfermode(null);

        // Restoring composites the tinted bar. The thumbs are drawn afterwards straight onto the
        // canvas, so the SRC_ATOP mode does not touch them.
        canvas.restoreToCount(saved);

        //画thumb
        canvas.drawBitmap((mIcon.getBitmap()), value2Position(min) - mThumbWidth / 2f, mThumbTop, null);
        // Each thumb bitmap is centred horizontally on its value's position and aligned to the top
        // of the view.
        canvas.drawBitmap((mIcon.getBitmap()), value2Position(max) - mThumbWidth / 2f, mThumbTop, null);
        // Fires on every draw, not only during drags, so it also reports changes made with setMin
        // or setMax and any plain redraw.
        if (mListener != null) {
            mListener.onProgressChange(Math.min(min, max), Math.max(max, min));
        }
    }

    /**
     * 方法描述：触摸事件处理
     */
    boolean isMinFollow = false;
    /**
     * Flags for which thumb the current gesture drags; both are true after a down between thumbs
     * closer together than 24dp.
     */
    boolean isMaxFollow = false;
    /**
     * Last touch x, used to tell the drag direction when both thumbs were grabbed.
     */
    float x = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                float y = event.getY();
                double minPosition = value2Position(this.min);
                double maxPosition = value2Position(this.max);
                double minDelta = x - minPosition;
                double maxDelta = x - maxPosition;
                // A thumb is grabbed when the finger is within one padding width (24dp) of its
                // centre.
                isMinFollow = (Math.abs(minDelta)) < mPaddingLeftAndRight;
                isMaxFollow = (Math.abs(maxDelta)) < mPaddingLeftAndRight;
                break;
            case MotionEvent.ACTION_MOVE:
                // When both thumbs are grabbed, the first nonzero move decides: moving right keeps
                // the max thumb and moving left keeps the min thumb. With zero movement both stay
                // set, and the min branch below wins.
                if (isMinFollow && isMaxFollow) {
                    float moveX = event.getX() - x;
                    if (moveX > 0) {
                        isMinFollow = false;
                    } else if (moveX < 0) {
                        isMaxFollow = false;
                    }
                }
                x = event.getX();
                if (isMinFollow) {
                    int value = position2Value(event.getX());
                    // The value is clamped to lMinValue..lMaxValue: a finger at value 70 puts min
                    // at 55, and at value 3 it puts min at 10.
                    if (value >= lMinValue) {
                        if (value > lMaxValue) {
                            value = lMaxValue;
                        }
                    } else {
                        value = lMinValue;
                    }
                    this.min = value;
                    invalidate();


                } else if (isMaxFollow) {
                    int value = position2Value(event.getX());
                    // The value is clamped to rMinValue..rMaxValue, so the max thumb stays between
                    // 65 and 90.
                    if (value <= rMaxValue) {
                        if (value < rMinValue) {
                            value = rMinValue;
                        }
                    } else {
                        value = rMaxValue;
                    }
                    this.max = value;
                    invalidate();
                } else {
                    // With neither thumb held, the move is not consumed and can go to other
                    // handlers.
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Only ACTION_UP clears the flags here, and each ACTION_DOWN recomputes them
                // anyway.
                isMinFollow = false;
                isMaxFollow = false;
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * 方法描述：根据位置获取当前值
     */
    public int position2Value(double position) {
        // Inverse of value2Position, with the half padding taken by integer division. With a width
        // of 1000px and a padding of 72px, position 500 gives (500-36)/928*100 = 50. The result is
        // truncated toward zero.
        return (int) (baseValue + ((position - mPaddingLeftAndRight / 2) / (mWidth - mPaddingLeftAndRight)) * total);
    }

    /**
     * 根据值获取当前的位置
     */
    public int value2Position(double value) {
        // Maps baseValue..baseValue+total onto the bar from padding/2 to width-padding/2: with a
        // width of 1000px and a padding of 72px, value 50 gives 50/100*928+36 = 500px.
        return (int) ((value - baseValue) / total * (mWidth - mPaddingLeftAndRight) + (mPaddingLeftAndRight / 2f));
    }

    /**
     * Gesture state for dispatchTouchEvent: summed absolute travel on each axis and the last
     * coordinates seen.
     */
    private float xDistance, yDistance, xLast, yLast;

}
