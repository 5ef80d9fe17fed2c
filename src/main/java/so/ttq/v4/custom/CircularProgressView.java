/*
 * Circular progress ring made of a full grey background circle, a coloured arc whose sweep follows
 * the progress, and an icon in the middle. onMeasure fits a square arc box inside the padding and
 * shrinks it by the stroke width, and onDraw uses that box for both arcs. setProgress either jumps
 * straight to a value or animates to it with an overshoot, and both paths first cancel any
 * animation that is still running.
 */
package so.ttq.v4.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;

import so.ttq.R;

/**
 * 特殊进度条UI
 */
public class CircularProgressView extends View {
    private static final String TAG = "CircularProgressView";
    private int mViewWidth;
    private int mViewHeight;
    private Paint mBackPaint, mProgPaint;
    private RectF mRectF;
    /**
     * A percentage: 100 sweeps the full 360 degrees, and 25 sweeps 90 degrees.
     */
    private float mProgress;
    private ValueAnimator mProgressAnimator;
    private BitmapDrawable bitmapDrawable;
    private int mBitmapWidth, mBitmapHeight;


    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 画背景色
        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        // 设置背景弧的线条宽度为1.5sp,并转换成px
        mBackPaint.setStrokeWidth(ConvertUtils.sp2px(1.5f));
        // 设置背景弧的颜色
        mBackPaint.setColor(ContextCompat.getColor(context, R.color.color_E6E6E6));

        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        // 设置进度弧的线条宽度为1.5sp，并转化为对应的像素
        mProgPaint.setStrokeWidth(ConvertUtils.sp2px(1.5f));
        // 设置进度弧的颜色
        mProgPaint.setColor(ContextCompat.getColor(context, R.color.color_00b9cd));

        bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_fm_03);
        // Intrinsic size is used only to centre the icon in onDraw.
        mBitmapWidth = bitmapDrawable.getIntrinsicWidth();
        mBitmapHeight = bitmapDrawable.getIntrinsicHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Derives the arc box from the measured size. For 100x80px with no padding and a 4px
        // stroke, the diameter is 80-4 = 76, left is (100-76)/2 = 12 and top is (80-76)/2 = 2.
        // Half the stroke lies outside the box, so the ring's outer edge just meets the view
        // bounds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取控件的宽
        mViewWidth = getMeasuredWidth();
        // 获取控件的高
        mViewHeight = getMeasuredHeight();
        // 获取排除padding之后的宽
        int actWidth = mViewWidth - getPaddingLeft() - getPaddingRight();
        // 获取排除padding之后的高
        int actHeight = mViewHeight - getPaddingTop() - getPaddingBottom();
        // 直径
        int diameter = (int) (Math.min(actWidth, actHeight) - Math.max(mBackPaint.getStrokeWidth(), mProgPaint.getStrokeWidth()));
        //绘制区域左上角x坐标
        int left = getPaddingLeft() + (actWidth - diameter) / 2;
        //绘制区域左上角y坐标
        int top = getPaddingTop() + (actHeight - diameter) / 2;
        //绘制区域右下角x坐标
        int right = left + diameter;
        //绘制区域右下角y坐标
        int bottom = top + diameter;
        //圆弧绘制区域
        mRectF = new RectF(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The progress arc starts at 275 degrees, just past twelve o'clock since 270 is the top,
        // and runs clockwise.
        super.onDraw(canvas);
        // 绘制背景弧
        canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
        // 绘制进度
        canvas.drawArc(mRectF, 275, mProgress * 360 / 100, false, mProgPaint);
        // The icon is centred on the whole view rather than the padded area, so uneven padding
        // moves it off the ring's centre.
        canvas.drawBitmap((bitmapDrawable.getBitmap()), mViewWidth / 2f - mBitmapWidth / 2f, mViewHeight / 2f - mBitmapHeight / 2f, null);
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        Log.d(TAG, "setProgress: " + progress);
        if (mProgressAnimator != null) {
            // Cancelling first stops a running animation from overwriting the value set here.
            mProgressAnimator.cancel();
        }
        mProgress = progress;
        invalidate();
    }


    /**
     * 带动画的进度设置
     *
     * @param progress 目标进度
     * @param time     动画时长(毫秒)
     */
    public void setProgress(float progress, long time) {
        // A zero or negative duration falls back to an immediate set.
        if (time <= 0) {
            setProgress(progress);
            return;
        }
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
        // Animates in ints, so fractions are dropped: going from 12.7 to 40.9 starts at 12 and
        // settles at 40, not 40.9.
        ValueAnimator progressAnima = ValueAnimator.ofInt((int) mProgress, (int) progress);
        mProgressAnimator = progressAnima;
        // 添加监听
        progressAnima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The overshoot interpolator briefly carries values past the target before
                // settling, so the arc can pass 100 percent for a moment.
                mProgress = ((int) animation.getAnimatedValue());
                invalidate();
            }
        });
        // 设置回弹插值器
        progressAnima.setInterpolator(new OvershootInterpolator());
        // 设置动画时间
        progressAnima.setDuration(time);
        // 开始动画
        progressAnima.start();
    }

}
