/*
 * Draws a ring: a full background circle, then an arc whose length is progress divided by max,
 * starting at the top and sweeping counterclockwise. onMeasure works out the square the ring sits
 * in and onDraw reads it, so drawing relies on a measure pass having run first. The progress
 * property sets the value at once, logging and redrawing. setProgress with a duration eases
 * linearly from the current value to the target instead.
 */
package so.ttqv2.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.belbefen.common.R
import com.blankj.utilcode.util.ConvertUtils
import kotlin.math.max
import kotlin.math.min

class CircularCountdownProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "CircularProgressView"
    }

    private val mBackPaint = Paint()
    private val mProgPaint = Paint()
    private var mViewWidth = 0// 控件宽
    private var mViewHeight = 0// 控件高
    private var mRectF: RectF? = null// 用于定义的圆弧的形状和大小的界限

    private var mProgress = 0f// 当前进度
    /**
     * This is the divisor for the sweep: progress 25 with max 100 gives -360 * 0.25 = -90 degrees,
     * a quarter ring.
     */
    private var max = 100
    var progress: Float
        get() = mProgress
        set(value) {
            Log.d(TAG, "setProgress: $value")
            mProgress = value
            invalidate()
        }

    fun setMax(max: Int) {
        Log.d(TAG, "setMax: $max")
        this.max = max
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 控件宽
        mViewWidth = measuredWidth
        // 控件高
        mViewHeight = measuredHeight
        // 圆弧实际宽高
        val w = mViewWidth - paddingLeft - paddingRight
        val h = mViewHeight - paddingTop - paddingBottom

        // 确保宽高最小值的圆弧
        val size = (min(w, h) - max(mBackPaint.strokeWidth, mProgPaint.strokeWidth)).toInt()
        val left = paddingLeft + (w - size) / 2   // 矩形左上角x坐标
        val top = paddingTop + (h - size) / 2     // 矩形左上角y坐标

//        mRectF定义的是实际的绘制圆弧的正方形界限
        mRectF = RectF(
            left.toFloat(),
            top.toFloat(),
            (left + size).toFloat(),
            (top + size).toFloat(),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
//        绘制底部的圆弧
        canvas.drawArc(mRectF!!, 0F, 360F, false, mBackPaint)
//        绘制有进度的圆弧
        canvas.drawArc(mRectF!!, -90F, -360 * (progress / max), false, mProgPaint)
    }


    init {
        mBackPaint.style = Paint.Style.STROKE
        mBackPaint.strokeCap = Paint.Cap.ROUND
        mBackPaint.isAntiAlias = true  //设置画笔为抗锯齿
        mBackPaint.isDither = true //设置画笔为防抖动
        mBackPaint.strokeWidth = ConvertUtils.sp2px(1.5F).toFloat()
        mBackPaint.color = ContextCompat.getColor(context, R.color.transparent)


        mProgPaint.style = Paint.Style.STROKE
        mProgPaint.strokeCap = Paint.Cap.ROUND
        mProgPaint.isAntiAlias = true
        mProgPaint.isDither = true
        mProgPaint.strokeWidth = ConvertUtils.sp2px(1.5F).toFloat()
        mProgPaint.color = ContextCompat.getColor(context, R.color.white)
    }

    fun setProgress(progress: Float, animTime: Long) {
        if (animTime <= 0) {
            this.progress = progress
        } else {
            val animator = ValueAnimator.ofFloat(mProgress, progress)
            animator.addUpdateListener { animation ->
                mProgress = (animation.animatedValue as Float)
                invalidate()
            }
            animator.interpolator = LinearInterpolator()
            animator.duration = animTime
            animator.start()
        }
    }
}
